/*
 * Holds typed handles for a radar screen: an included title bar binding, a CompassRadarView, a
 * LinearLayout and six text views. The concrete subclass finds each view and passes it in through
 * the protected constructor. The parameter order follows the field names, not the view-tree slots.
 */
package com.dravetix.compass.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravetix.compass.view.CompassRadarView;

public abstract class ActivityRadarBinding extends ViewDataBinding {
    @NonNull
    public final TitleLayoutBinding include;

    @NonNull
    public final CompassRadarView mCompassRadarView;

    @NonNull
    public final TextView notLocationTip;

    @NonNull
    public final LinearLayout satelliteType;

    @NonNull
    public final TextView tvAccuracy;

    @NonNull
    public final TextView tvBottomRadar;

    @NonNull
    public final TextView tvDirection;

    @NonNull
    public final TextView tvLatitude;

    @NonNull
    public final TextView tvLongitude;

    /**
     * include must be the title bar's binding object, not its root view, because it is registered
     * below as a contained binding.
     */
    protected ActivityRadarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TitleLayoutBinding include, CompassRadarView mCompassRadarView,
            TextView notLocationTip, LinearLayout satelliteType, TextView tvAccuracy,
            TextView tvBottomRadar, TextView tvDirection, TextView tvLatitude,
            TextView tvLongitude) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        // From here on, the included binding reports its changes to this binding.
        setContainedBinding(this.include);
        this.mCompassRadarView = mCompassRadarView;
        this.notLocationTip = notLocationTip;
        this.satelliteType = satelliteType;
        this.tvAccuracy = tvAccuracy;
        this.tvBottomRadar = tvBottomRadar;
        this.tvDirection = tvDirection;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
    }
}
