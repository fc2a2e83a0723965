/*
 * Declares the typed view handles for a layout with an included title bar and one text view; a
 * concrete subclass resolves the views and passes them in.
 */
package com.dravetix.compass.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityProtocolBinding extends ViewDataBinding {
    @NonNull
    public final TitleLayoutBinding include;

    @NonNull
    public final TextView tvContent;

    protected ActivityProtocolBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleLayoutBinding include, TextView tvContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        // Links the included binding to this one as its containing binding.
        setContainedBinding(this.include);
        this.tvContent = tvContent;
    }
}
