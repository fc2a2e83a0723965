/*
 * Holds typed references to a detail screen: one text view and the binding of an included title
 * layout, which the constructor registers as contained.
 */
package com.dravetix.compass.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityKpDetailedBinding extends ViewDataBinding {
    @NonNull
    public final TitleLayoutBinding include;

    @NonNull
    public final TextView tvDetailed;

    protected ActivityKpDetailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleLayoutBinding include, TextView tvDetailed) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        setContainedBinding(this.include);
        this.tvDetailed = tvDetailed;
    }
}
