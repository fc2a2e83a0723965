package com.dravetix.compass.activity;

import android.view.WindowManager;

import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseActivity;
import com.dravetix.compass.databinding.ActivityRulerBinding;

/**
 * 直尺页面
 */
public class RulerActivity extends BaseActivity<ActivityRulerBinding> {

    @Override
    protected int layoutId() {
        return R.layout.activity_ruler;
    }

    @Override
    protected void initView() {
        // RulerView lays out its scale over the display's full width and height.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
