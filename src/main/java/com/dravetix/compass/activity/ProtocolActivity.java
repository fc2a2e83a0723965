/*
 * Shows either the user agreement or the privacy policy, chosen by an int extra that the static
 * startActivity helper writes under EXTRA_TYPE and initView reads back.
 */
package com.dravetix.compass.activity;

import android.content.Context;
import android.content.Intent;

import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseActivity;
import com.dravetix.compass.databinding.ActivityProtocolBinding;

/**
 * 用户协议（type 0）和隐私政策（type 1）页面
 */
public class ProtocolActivity extends BaseActivity<ActivityProtocolBinding> {

    /**
     * The key is shared by the writer in startActivity and the reader in initView, so both must
     * use this constant.
     */
    private static final String EXTRA_TYPE = "EXTRA_TYPE";

    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, ProtocolActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initView() {
        // Only type 1 selects the privacy policy. Any other value, including a missing extra,
        // which defaults to 0, shows the user agreement; for example, type 2 shows the agreement.
        if (getIntent().getIntExtra(EXTRA_TYPE, 0) == 1) {
            setTitleCenter("隐私政策");
            viewBinding.tvContent.setText(R.string.privacy_policy);
        } else {
            setTitleCenter("用户协议");
            viewBinding.tvContent.setText(R.string.user_agreement);
        }
    }
}
