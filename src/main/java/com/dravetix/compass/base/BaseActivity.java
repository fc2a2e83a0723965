/*
 * Base for the app's screens. onCreate stores the context, binds the layout from layoutId, wires
 * the back button if the layout has one, and only then calls initView, so subclasses can use
 * viewBinding and context there. Permission results are passed on to PermissionUtil.
 */
package com.dravetix.compass.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.dravetix.compass.R;
import com.dravetix.compass.util.PermissionUtil;

/**
 * Binds the layout before initView runs. The title bar, an included title_layout or an inline
 * one, is found by its ids.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends FragmentActivity {

    protected T viewBinding;
    protected Context context;

    protected abstract int layoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Must run before the findViewById calls, which would otherwise find nothing.
        viewBinding = DataBindingUtil.setContentView(this, layoutId());
        View llReturn = findViewById(R.id.llReturn);
        // Layouts without a back button skip this step.
        if (llReturn != null) {
            llReturn.setOnClickListener(v -> finish());
        }
        initView();
    }

    protected void setTitleCenter(String title) {
        TextView tvTitleCenter = findViewById(R.id.tvTitleCenter);
        // Does nothing for layouts that have no centre title.
        if (tvTitleCenter != null) {
            tvTitleCenter.setText(title);
        }
    }

    protected void jumpToActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code and grant results are passed on; the permission names are dropped.
        PermissionUtil.onRequestPermissionsResult(requestCode, grantResults);
    }
}
