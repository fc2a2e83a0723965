/*
 * Covers two dialogs. The screenshot dialog shows a bitmap and saves it as a PNG once storage
 * permission is granted. The first-run consent dialog has two links that open ProtocolActivity and
 * two buttons that report to a listener. The screenshot dialog is built on a hosted ToolsFragment,
 * whose activity receives the permission request and its result.
 */
package com.dravetix.compass.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.dravetix.compass.AppTest;
import com.dravetix.compass.R;
import com.dravetix.compass.activity.ProtocolActivity;
import com.dravetix.compass.fragments.ToolsFragment;
import com.dravetix.compass.util.PermissionUtil;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

public class DialogsTest extends AppTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenshotIsShownThenSavedAfterTheStoragePermission() throws Exception {
        ToolsFragment page = host(new ToolsFragment());
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        DialogScreen dialog = new DialogScreen(page, page.requireContext(), bitmap);
        dialog.show();
        // The bitmap passed in must be the very one set as the image view's background.
        assertSame(bitmap, ((BitmapDrawable) dialog.findViewById(R.id.iv_screen).getBackground()).getBitmap());
        dialog.findViewById(R.id.tvConfirm).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(page.requireActivity()).getLastRequestedPermission();
        grant(PermissionUtil.filePermission);
        // The result marks both requested storage permissions as granted; 0 is
        // PackageManager.PERMISSION_GRANTED.
        page.requireActivity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{0, 0});
        idle();
        assertEquals("图片已保存", toast());
        assertFalse(dialog.isShowing());
        // Exactly one PNG must land in Pictures, and decoding it must give the source height of
        // 30, so the whole bitmap was written.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Pictures").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        byte[] png = Files.readAllBytes(saved[0].toPath());
        assertEquals(30, BitmapFactory.decodeByteArray(png, 0, png.length).getHeight());

        // a write that fails keeps the dialog open and says so
        File notAFolder = new File(Environment.getExternalStorageDirectory(), "full");
        assertTrue(notAFolder.createNewFile());
        dialog.show();
        dialog.saveBitmap(bitmap, notAFolder + "/shot.png");
        assertEquals("图片保存失败", toast());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void consentLinksOpenTheProtocolsAndButtonsReachTheListener() {
        StringBuilder answers = new StringBuilder();
        // Appends in call order, so the final string shows which callback ran and that each ran
        // once.
        FirstProtocolDialog.ProtocolClickListener listener = new FirstProtocolDialog.ProtocolClickListener() {
            @Override
            public void onConsent() {
                answers.append("agree ");
            }

            @Override
            public void onReject() {
                answers.append("disagree");
            }
        };
        try (ActivityController<Activity> c = Robolectric.buildActivity(Activity.class).setup()) {
            FirstProtocolDialog dialog = new FirstProtocolDialog(c.get()).setListener(listener);
            dialog.show();
            TextView content = dialog.findViewById(R.id.tvContent);
            Spanned text = (Spanned) content.getText();
            ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
            String[] names = {"《用户协议》", "《隐私政策》"};
            for (int i = 0; i < 2; i++) {
                assertEquals(names[i], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
                links[i].onClick(content);
                try (ActivityController<ProtocolActivity> p = Robolectric.buildActivity(ProtocolActivity.class, nextStarted()).setup()) {
                    // substring(1, 5) strips the book-title brackets from the six-character name,
                    // leaving the title the protocol page shows.
                    assertEquals(names[i].substring(1, 5), p.get().<TextView>findViewById(R.id.tvTitleCenter).getText().toString());
                }
            }
            // The primary button consents and closes the dialog, so a second dialog is needed to
            // test the secondary button.
            dialog.findViewById(R.id.tvPrimary).performClick();
            assertFalse(dialog.isShowing());
            FirstProtocolDialog second = new FirstProtocolDialog(c.get()).setListener(listener);
            second.show();
            second.findViewById(R.id.tvSecondary).performClick();
            assertEquals("agree disagree", answers.toString());
        }
    }
}
