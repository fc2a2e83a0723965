/*
 * Shows a menu of five articles, and each row opens the detail screen with its own zero-based
 * index, which that screen uses to pick the text.
 */
package com.dravetix.compass.activity;

import android.os.Bundle;

import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseActivity;
import com.dravetix.compass.databinding.ActivityKepuBinding;

public class KePuActivity extends BaseActivity<ActivityKepuBinding> {

    @Override
    protected int layoutId() {
        return R.layout.activity_kepu;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCenter("科普罗盘");

        // Indexes 0 to 4 must stay within the size of the list the detail screen reads, since it
        // looks up the text by that position.
        viewBinding.llItem1.setOnClickListener(view -> KePuDetailedActivity.startActivity(KePuActivity.this, 0));
        viewBinding.llItem2.setOnClickListener(view -> KePuDetailedActivity.startActivity(KePuActivity.this, 1));
        viewBinding.llItem3.setOnClickListener(view -> KePuDetailedActivity.startActivity(KePuActivity.this, 2));
        viewBinding.llItem4.setOnClickListener(view -> KePuDetailedActivity.startActivity(KePuActivity.this, 3));
        viewBinding.llItem5.setOnClickListener(view -> KePuDetailedActivity.startActivity(KePuActivity.this, 4));
    }

}
