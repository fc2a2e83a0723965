/*
 * Declares the single typed handle of a layout whose root view is a RulerView, with no included
 * title bar.
 */
package com.dravetix.compass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravetix.compass.view.RulerView;

public abstract class ActivityRulerBinding extends ViewDataBinding {
    @NonNull
    public final RulerView rulerView;

    protected ActivityRulerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RulerView rulerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rulerView = rulerView;
    }
}
