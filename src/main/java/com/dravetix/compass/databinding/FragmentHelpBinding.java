/*
 * Declares typed handles for a layout with an included title bar and two text views; the concrete
 * subclass finds them and passes them in.
 */
package com.dravetix.compass.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentHelpBinding extends ViewDataBinding {
    @NonNull
    public final TitleLayoutBinding titleLayout;

    @NonNull
    public final TextView tvCallPolice;

    @NonNull
    public final TextView tvLocationShare;

    /**
     * The parameter order is titleLayout, tvCallPolice, tvLocationShare, which does not match the
     * slot order.
     */
    protected FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleLayoutBinding titleLayout, TextView tvCallPolice, TextView tvLocationShare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleLayout = titleLayout;
        // Makes this binding the container of the included title binding.
        setContainedBinding(this.titleLayout);
        this.tvCallPolice = tvCallPolice;
        this.tvLocationShare = tvLocationShare;
    }
}
