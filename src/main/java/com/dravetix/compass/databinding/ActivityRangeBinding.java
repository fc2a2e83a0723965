/*
 * Declares typed handles for a layout with an included title bar, a SurfaceView and a distance
 * text view; the concrete subclass fills them in.
 */
package com.dravetix.compass.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRangeBinding extends ViewDataBinding {
    @NonNull
    public final TitleLayoutBinding include;

    @NonNull
    public final SurfaceView svPreview;

    @NonNull
    public final TextView tvDistance;

    protected ActivityRangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleLayoutBinding include, SurfaceView svPreview, TextView tvDistance) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        // Makes this binding the container of the included title binding.
        setContainedBinding(this.include);
        this.svPreview = svPreview;
        this.tvDistance = tvDistance;
    }
}
