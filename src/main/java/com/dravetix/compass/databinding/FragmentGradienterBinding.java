/*
 * Declares typed handles for a layout with a LevelView, two text views and an included title bar
 * binding; the concrete subclass resolves them and passes them in.
 */
package com.dravetix.compass.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravetix.compass.view.LevelView;

public abstract class FragmentGradienterBinding extends ViewDataBinding {
    @NonNull
    public final LevelView mLevelView;

    @NonNull
    public final TitleLayoutBinding titleLayout;

    @NonNull
    public final TextView tvHorz;

    @NonNull
    public final TextView tvVert;

    protected FragmentGradienterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LevelView mLevelView, TitleLayoutBinding titleLayout, TextView tvHorz,
            TextView tvVert) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mLevelView = mLevelView;
        // titleLayout is stored, then registered as a contained binding of this one.
        this.titleLayout = titleLayout;
        setContainedBinding(this.titleLayout);
        this.tvHorz = tvHorz;
        this.tvVert = tvVert;
    }
}
