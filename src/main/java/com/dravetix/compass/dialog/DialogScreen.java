/*
 * Shows a captured screen bitmap in a centered dialog that cannot be cancelled, and on confirm
 * asks the hosting fragment for storage permission before writing the bitmap as a PNG. The
 * constructor stores the fragment, context and bitmap before building the view, because init reads
 * them. The dialog closes only through the close button or a successful save. A failed write or a
 * refused permission leaves it open.
 */
package com.dravetix.compass.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseFragment;
import com.dravetix.compass.util.FileUtils;
import com.dravetix.compass.util.PermissionUtil;
import com.dravetix.compass.util.ScreenUtils;

import java.io.IOException;

/**
 * 截屏预览与保存
 */
public class DialogScreen extends Dialog implements View.OnClickListener {

    private ImageView mScreenIv;
    private Bitmap screenBitmap;
    private Context context;
    private BaseFragment fragment;

    public DialogScreen(BaseFragment fragment, Context context, Bitmap screenBitmap) {
        super(context, R.style.mDialog);
        this.context = context;
        this.screenBitmap = screenBitmap;
        this.fragment = fragment;
        init();

    }

    private void init() {
        // Back presses and outside touches do not dismiss, so the two buttons are the only exits.
        setCancelable(false);

        setContentView(R.layout.dialog_screen);
        Window window = getWindow();
        WindowManager.LayoutParams p = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            p = window.getAttributes();
        }
        if (p != null) {
            // Width is the screen width less 50 dp, and height follows the content. For example,
            // if 50 dp converts to 150 px, a 1080 px screen gives a 930 px dialog.
            p.width = ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(getContext(), 50);
            p.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(p);
        }

        mScreenIv = findViewById(R.id.iv_screen);


        findViewById(R.id.tvConfirm).setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
        // Because the bitmap is set as the background, it is stretched to the image view's bounds.
        mScreenIv.setBackground(new BitmapDrawable(screenBitmap));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.tvConfirm:
                PermissionUtil.requestPermission(fragment, "存储照片", PermissionUtil.filePermission, new PermissionUtil.OnGrantedListener() {
                    @Override
                    public void onConsent() {
                        // The file name is the current time in milliseconds, so saves made in
                        // different milliseconds each get a new PNG under Pictures on external
                        // storage.
                        saveBitmap(screenBitmap, Environment.getExternalStorageDirectory().getAbsolutePath() + "/Pictures/" + System.currentTimeMillis() + ".png");
                    }

                    @Override
                    public void onReject() {

                    }
                });

                break;

        }

    }


    /**
     * 保存图片
     */
    public void saveBitmap(Bitmap bitmap, String path) {
        try {
            FileUtils.saveImageToSDCard(bitmap, path);
        } catch (IOException e) {
            e.printStackTrace();
            // On a write error the user sees a failure toast and the dialog stays open for another
            // try.
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Reached only when the write succeeded.
        FileUtils.mediaScanner(path);
        Toast.makeText(context, "图片已保存", Toast.LENGTH_SHORT).show();
        dismiss();
    }
}
