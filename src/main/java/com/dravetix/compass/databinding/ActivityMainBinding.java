/*
 * Holds typed references to the main screen's views: a ViewPager, three menu rows each with an
 * icon, and an initialisation tip area with its text. Unlike the screens with a title layout, it
 * includes no other binding, so the constructor only stores the views that a subclass passes in.
 */
package com.dravetix.compass.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMenu1;

    @NonNull
    public final ImageView ivMenu2;

    @NonNull
    public final ImageView ivMenu3;

    @NonNull
    public final LinearLayout llInitTip;

    @NonNull
    public final ViewPager mViewPager;

    @NonNull
    public final LinearLayout menu1;

    @NonNull
    public final LinearLayout menu2;

    @NonNull
    public final LinearLayout menu3;

    @NonNull
    public final TextView tvInit;

    /**
     * Parameters are in alphabetical order of field name; a subclass must pass each view in this
     * order.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivMenu1, ImageView ivMenu2, ImageView ivMenu3, LinearLayout llInitTip,
            ViewPager mViewPager, LinearLayout menu1, LinearLayout menu2, LinearLayout menu3,
            TextView tvInit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMenu1 = ivMenu1;
        this.ivMenu2 = ivMenu2;
        this.ivMenu3 = ivMenu3;
        this.llInitTip = llInitTip;
        this.mViewPager = mViewPager;
        this.menu1 = menu1;
        this.menu2 = menu2;
        this.menu3 = menu3;
        this.tvInit = tvInit;
    }
}
