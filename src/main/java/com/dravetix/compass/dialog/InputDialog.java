package com.dravetix.compass.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.dravetix.compass.R;
import com.dravetix.compass.util.T;

/**
 * A text field with a confirm button that hands the trimmed text on; an empty field is refused
 * with a toast. The dialog stays open until the receiver dismisses it.
 */
abstract class InputDialog extends Dialog {

    InputDialog(Context context, String title, String hint, String emptyTip) {
        super(context, R.style.mDialog);
        setContentView(R.layout.dialog_input);
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        EditText etInput = findViewById(R.id.etInput);
        etInput.setHint(hint);
        findViewById(R.id.tvCancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            String value = etInput.getText().toString().trim();
            if (value.isEmpty()) {
                T.s(emptyTip);
                return;
            }
            onInput(value);
        });
    }

    abstract void onInput(String value);
}
