/*
 * Holds typed references to a screen made of five item rows, plus the binding of an included title
 * layout. A subclass finds the views and passes them to the constructor, which registers the title
 * binding as contained in this one.
 */
package com.dravetix.compass.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityKepuBinding extends ViewDataBinding {
    /**
     * This is a binding object, not a View; the title layout's own views are reached through it.
     */
    @NonNull
    public final TitleLayoutBinding include;

    @NonNull
    public final LinearLayout llItem1;

    @NonNull
    public final LinearLayout llItem2;

    @NonNull
    public final LinearLayout llItem3;

    @NonNull
    public final LinearLayout llItem4;

    @NonNull
    public final LinearLayout llItem5;

    protected ActivityKepuBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleLayoutBinding include, LinearLayout llItem1, LinearLayout llItem2,
            LinearLayout llItem3, LinearLayout llItem4, LinearLayout llItem5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        // Called right after assignment so that the containing link is made from the stored field.
        setContainedBinding(this.include);
        this.llItem1 = llItem1;
        this.llItem2 = llItem2;
        this.llItem3 = llItem3;
        this.llItem4 = llItem4;
        this.llItem5 = llItem5;
    }
}
