/*
 * Builds and shows a platform AlertDialog from fixed texts. The constructor takes the required
 * title, message and first button text. The second button and the listener are optional chained
 * calls made before build.
 */
package com.dravetix.compass.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A title, a message and one or two buttons. Each button closes the dialog and then calls its
 * method of the listener.
 */
public class DialogTextViewBuilder {

    public interface DialogOnClickListener {
        void oneClick();

        void twoClick();
    }

    /**
     * A no-op listener used by default, so build works without a call to listener(). Subclass it
     * to override just the button you need.
     */
    public static class ListenerRealize implements DialogOnClickListener {
        @Override
        public void oneClick() {
        }

        @Override
        public void twoClick() {
        }
    }

    public static class Builder {
        private final Context context;
        private final String title;
        private final String content;
        private final String oneButtonText;
        private String twoButtonText;
        private DialogOnClickListener listener = new ListenerRealize();

        public Builder(Context context, String title, String content, String oneButtonText) {
            this.context = context;
            this.title = title;
            this.content = content;
            this.oneButtonText = oneButtonText;
        }

        /**
         * Without this call, twoButtonText stays null and the dialog has only one button.
         */
        public Builder twoButton(String twoButtonText) {
            this.twoButtonText = twoButtonText;
            return this;
        }

        public Builder listener(DialogOnClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Shows the dialog; cancelable lets Back and outside taps close it without an answer.
         */
        public AlertDialog build(boolean cancelable) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setMessage(content)
                    .setCancelable(cancelable)
                    .setPositiveButton(oneButtonText, (dialog, which) -> listener.oneClick());
            if (twoButtonText != null) {
                // The second text becomes the negative button, wired to twoClick; the first text
                // is the positive button, wired to oneClick.
                builder.setNegativeButton(twoButtonText, (dialog, which) -> listener.twoClick());
            }
            // show both creates and displays the dialog, so the returned dialog is already
            // visible.
            return builder.show();
        }
    }
}
