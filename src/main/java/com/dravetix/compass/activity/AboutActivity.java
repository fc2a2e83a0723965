/*
 * Fills the about screen from the installed package. The icon, name and version come from the
 * package info, and a customer-service QQ number comes from a metadata entry. Two rows open the
 * protocol screen with type 0 or 1.
 */
package com.dravetix.compass.activity;

import android.os.Bundle;
import android.view.View;

import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseActivity;
import com.dravetix.compass.databinding.ActivityAboutBinding;
import com.dravetix.compass.util.PublicUtil;

import java.util.Objects;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    protected int layoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCenter("关于");

        viewBinding.ivIcon.setImageResource(PublicUtil.getAppInfo().applicationInfo.icon);
        viewBinding.tvAppName.setText(PublicUtil.getAppName());
        // The version is shown with a "V " prefix, so a version name of 1.2 reads "V 1.2".
        viewBinding.tvVersions.setText("V " + Objects.requireNonNull(PublicUtil.getAppInfo()).versionName);
        String qq = PublicUtil.metadata("KEFU_QQ");
        viewBinding.tvCustomerService.setText("QQ：" + qq);
        // A null, empty or whitespace-only metadata value hides the whole customer-service row, so
        // no bare label is left showing.
        final boolean empty = qq == null || qq.trim().equals("");
        viewBinding.llCustomerService.setVisibility(empty ? View.GONE : View.VISIBLE);

        viewBinding.llAgreement.setOnClickListener(view -> ProtocolActivity.startActivity(context, 0));

        viewBinding.llPrivacyAgreement.setOnClickListener(view -> ProtocolActivity.startActivity(context, 1));
    }
}
