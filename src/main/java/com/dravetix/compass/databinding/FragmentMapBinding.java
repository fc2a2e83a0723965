/*
 * Gives the map screen's code typed references to its nine views: the map, the compass, the
 * magnetic readouts, three image views and a text view. Each field is final and is set once by the
 * constructor. A concrete subclass calls that constructor after it has located the views in the
 * inflated layout.
 */
package com.dravetix.compass.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.dravetix.compass.view.CompassView;

public abstract class FragmentMapBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMapFar;

    @NonNull
    public final ImageView ivMapNear;

    @NonNull
    public final ImageView ivRestartLocation;

    @NonNull
    public final CompassView mCompassView;

    @NonNull
    public final MapView mMapView;

    @NonNull
    public final TextView tvMagnetic;

    @NonNull
    public final TextView tvMapGaodeNo;

    @NonNull
    public final TextView tvXMagnetic;

    @NonNull
    public final TextView tvYMagnetic;

    /**
     * Arguments arrive in alphabetical order of field name. _localFieldCount tells the base class
     * how many observed fields to track, which is zero for this layout.
     */
    protected FragmentMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivMapFar, ImageView ivMapNear, ImageView ivRestartLocation,
            CompassView mCompassView, MapView mMapView, TextView tvMagnetic, TextView tvMapGaodeNo,
            TextView tvXMagnetic, TextView tvYMagnetic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMapFar = ivMapFar;
        this.ivMapNear = ivMapNear;
        this.ivRestartLocation = ivRestartLocation;
        this.mCompassView = mCompassView;
        this.mMapView = mMapView;
        this.tvMagnetic = tvMagnetic;
        this.tvMapGaodeNo = tvMapGaodeNo;
        this.tvXMagnetic = tvXMagnetic;
        this.tvYMagnetic = tvYMagnetic;
    }
}
