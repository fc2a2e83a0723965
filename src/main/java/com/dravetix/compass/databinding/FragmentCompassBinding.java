/*
 * Declares typed handles for a compass layout: a CompassView, an image view, an included title bar
 * binding and seven text views, some paired as key and value. The concrete subclass finds them in
 * the view tree and passes them through the protected constructor, which registers the included
 * binding as contained.
 */
package com.dravetix.compass.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravetix.compass.view.CompassView;

public abstract class FragmentCompassBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivGokp;

    @NonNull
    public final CompassView mCompassView;

    @NonNull
    public final TextView notLocationTip;

    @NonNull
    public final TitleLayoutBinding titleLayout;

    @NonNull
    public final TextView tvAngleKey;

    @NonNull
    public final TextView tvAngleValue;

    @NonNull
    public final TextView tvLatitude;

    @NonNull
    public final TextView tvLatitudeKey;

    @NonNull
    public final TextView tvLongitude;

    @NonNull
    public final TextView tvLongitudeKey;

    /**
     * Parameters follow the field names in alphabetical order, which is unrelated to the view-tree
     * slot numbers.
     */
    protected FragmentCompassBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivGokp, CompassView mCompassView, TextView notLocationTip,
            TitleLayoutBinding titleLayout, TextView tvAngleKey, TextView tvAngleValue,
            TextView tvLatitude, TextView tvLatitudeKey, TextView tvLongitude,
            TextView tvLongitudeKey) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGokp = ivGokp;
        this.mCompassView = mCompassView;
        this.notLocationTip = notLocationTip;
        this.titleLayout = titleLayout;
        // Registers titleLayout so that its changes propagate to this binding.
        setContainedBinding(this.titleLayout);
        this.tvAngleKey = tvAngleKey;
        this.tvAngleValue = tvAngleValue;
        this.tvLatitude = tvLatitude;
        this.tvLatitudeKey = tvLatitudeKey;
        this.tvLongitude = tvLongitude;
        this.tvLongitudeKey = tvLongitudeKey;
    }
}
