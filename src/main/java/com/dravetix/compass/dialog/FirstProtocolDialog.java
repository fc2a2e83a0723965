/*
 * Shows a consent dialog that the back key cannot cancel, sized to 82% of screen width and 420dp
 * tall. Its body text holds two tappable bracketed titles that open ProtocolActivity with index 0
 * or 1. The text is built in a SpannableStringBuilder, and the click and colour spans sit at fixed
 * character offsets shifted by the app name's length, so the wording and those offsets must change
 * together. Each of the two buttons dismisses the dialog and then reports consent or rejection to
 * the ProtocolClickListener given through setListener.
 */
package com.dravetix.compass.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dravetix.compass.R;
import com.dravetix.compass.activity.ProtocolActivity;
import com.dravetix.compass.util.PublicUtil;

public class FirstProtocolDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    public FirstProtocolDialog(Context context) {
        super(context, R.style.dialog_translation);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_first_protocol);
        // With cancel disabled, back presses and outside taps do nothing, so the user leaves the
        // dialog through one of the two buttons.
        setCancelable(false);

        final Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The scaled width is truncated by the cast: a 1080 px wide screen gives 885.6, stored
            // as 885.
            lp.width = (int) (getScreenWidth(mContext) * 0.82);
            lp.height = dp2px(mContext, 420);
            window.setAttributes(lp);
        }

        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvContent = findViewById(R.id.tvContent);

        TextPaint tp = tvTitle.getPaint();
        tp.setFakeBoldText(true);

        SpannableStringBuilder style=new SpannableStringBuilder();
        String appName = PublicUtil.getAppName();
        style.append("欢迎您使用").append(appName).append("，请您充分阅读并理解\n" +
                "《用户协议》和《隐私政策》，点击同意按钮表示您同意以上协议\n");
        style.append("1、指南针、地图、求助页面功能中需获取定位权限，用于显示实时位置经纬度、位置信息；\n");
        style.append("2、求组页面报警功能需要拨号权限，用于呼叫报警求组；\n");
        style.append("3、计步功能需要获取开机广播，可能会触发应用自启动，记录用户步数显示在该界面\n");
        style.append("4、我们不会从第三方获取、共享或对外提供您的信息；");

        ClickableSpan clickUserProtocolable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Index 0 is tied to the first bracketed title and 1 to the second, so
                // ProtocolActivity is told which text to show by that number alone.
                ProtocolActivity.startActivity(mContext, 0);
            }
        };
        ClickableSpan clickPrivacyable = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ProtocolActivity.startActivity(mContext, 1);
            }
        };

        int appNameLength = appName.length();
        // Offsets count chars: the 5-char greeting, then appName, then the 11-char run ending in
        // the newline put the opening bracket of the first title at 16+len; that title is 6 chars
        // with its brackets, so the span ends (exclusive) at 22+len.
        int start1 = 16+appNameLength;
        int end1 = 22+appNameLength;
        style.setSpan(clickUserProtocolable,start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // One joining char follows end1, so the second 6-char bracketed title runs from 23+len to
        // 29+len, brackets included.
        int start2 = 23+appNameLength;
        int end2 = 29+appNameLength;
        style.setSpan(clickPrivacyable,start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(style);

        // 45+len is the index of the newline closing the intro sentence, so black covers the whole
        // intro; the blue spans added next lie over the two titles inside it.
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),0,45+appNameLength,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#005BDD")),start1,end1,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#005BDD")),start2,end2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; this last setText, made
        // after every span is in place, is what the view ends up showing.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(style);

        findViewById(R.id.tvPrimary).setOnClickListener(this);
        findViewById(R.id.tvSecondary).setOnClickListener(this);
    }

    public static int getScreenWidth(Context c) {
        final DisplayMetrics dm = c.getApplicationContext().getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context c) {
        final DisplayMetrics dm = c.getApplicationContext().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to nearest: 420dp at density
        // 2.625 is 1102.5, which becomes 1103.
        return (int) (dpValue * scale + 0.5f);
    }


    private ProtocolClickListener listener;
    /**
     * Returns this so the call can be chained on the constructor before show().
     */
    public FirstProtocolDialog setListener(ProtocolClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the callback runs; a listener must have been set, since
        // both branches call it without a null check.
        dismiss();
        int id = view.getId();
        if (id == R.id.tvPrimary) {
            listener.onConsent();
        } else if (id == R.id.tvSecondary) {
            listener.onReject();
        }
    }

    public interface ProtocolClickListener {
        void onConsent();

        void onReject();
    }
}
