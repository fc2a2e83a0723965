/*
 * Displays one article, chosen by an integer passed in the launch intent, by looking it up by
 * position in a list of texts.
 */
package com.dravetix.compass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dravetix.compass.R;
import com.dravetix.compass.base.BaseActivity;
import com.dravetix.compass.databinding.ActivityKpDetailedBinding;
import com.dravetix.compass.util.KepuUtils;

import java.util.List;

public class KePuDetailedActivity extends BaseActivity<ActivityKpDetailedBinding> {

    /**
     * Callers pass the article's position, and onCreate reads it back under the same extra key, so
     * the two keys must stay in step.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, KePuDetailedActivity.class);
        intent.putExtra("EXTRA_TYPE", type);
        context.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_kp_detailed;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleCenter("罗盘透解");

        // A missing extra falls back to the first article, and a value outside the list size makes
        // the lookup throw.
        int type = getIntent().getIntExtra("EXTRA_TYPE", 0);
        List<String> data = KepuUtils.getData();
        viewBinding.tvDetailed.setText(data.get(type));
    }
}
