/*
 * Settings hub with three rows that open the calibration, compass-style and background pages, plus
 * a switch that keeps the "tianxin" flag in preferences.
 */
package com.dravetix.compass.activity;

import android.os.Bundle;

import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseActivity;
import com.dravetix.compass.databinding.ActivityCompassSettingsBinding;
import com.dravetix.compass.util.SpUtils;
import com.dravetix.compass.util.SwitchButton;

/**
 * 设置页面
 */
public class CompassSettingsActivity extends BaseActivity<ActivityCompassSettingsBinding> {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setTitleCenter("智能罗盘");
        viewBinding.llItem1.setOnClickListener(view -> jumpToActivity(ExplainActivity.class));
        viewBinding.llItem2.setOnClickListener(view -> jumpToActivity(CompassChangeActivity.class));
        viewBinding.llItem3.setOnClickListener(view -> jumpToActivity(BgmChangeActivity.class));

        // The switch starts from the saved flag, false when unset. Each toggle writes the new
        // state straight back, so the flag reads the same on the next visit.
        boolean tianxin = (boolean) SpUtils.get("tianxin", false);
        viewBinding.switchButton.setChecked(tianxin);
        viewBinding.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SpUtils.put("tianxin", isChecked);
            }
        });
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_compass_settings;
    }

}
