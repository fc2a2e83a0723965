/*
 * Holds typed references to the pay screen: one text view and the binding of an included title
 * layout, which the constructor registers as contained in this one.
 */
package com.dravetix.compass.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPayBinding extends ViewDataBinding {
    @NonNull
    public final TitleLayoutBinding include;

    @NonNull
    public final TextView tvPay;

    protected ActivityPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleLayoutBinding include, TextView tvPay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        setContainedBinding(this.include);
        this.tvPay = tvPay;
    }
}
