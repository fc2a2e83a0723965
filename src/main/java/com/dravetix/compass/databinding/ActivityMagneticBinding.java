/*
 * Gives typed, public final references to the magnetic screen's views: the title bar, a
 * ProgressView, text views for the X, Y and Z readings, min, max, status and content, and an ad
 * container. A subclass resolves these views and hands them to the protected constructor, which
 * only stores them. The static inflate overloads build the tree from R.layout.activity_magnetic,
 * and the bind overloads attach a binding to an existing tree. Overloads without a component use
 * DataBindingUtil's default one.
 */
package com.dravetix.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravetix.compass.R;

public abstract class ActivityMagneticBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout adLayout;
    @NonNull
    public final android.widget.ImageView ivReturn;
    @NonNull
    public final android.widget.ImageView ivRight;
    @NonNull
    public final android.widget.LinearLayout llReturn;
    @NonNull
    public final android.widget.LinearLayout llRight;
    /**
     * Custom view from the app's view package; the layout must declare this class for a subclass
     * cast to it to hold.
     */
    @NonNull
    public final com.dravetix.compass.view.ProgressView mProgressView;
    @NonNull
    public final android.widget.RelativeLayout titleRoot;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvMaxMagnetic;
    @NonNull
    public final android.widget.TextView tvMinMagnetic;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.TextView tvStatus;
    @NonNull
    public final android.widget.TextView tvStatusTitle;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitleCenter;
    @NonNull
    public final android.widget.TextView tvXMagnetic;
    @NonNull
    public final android.widget.TextView tvYMagnetic;
    /**
     * tvYMagneticTitle is separate from tvYMagnetic; of the three axes, only Y has its own title
     * field here.
     */
    @NonNull
    public final android.widget.TextView tvYMagneticTitle;
    @NonNull
    public final android.widget.TextView tvZMagnetic;

    /**
     * Nineteen views come in alphabetical order of field name. Most are TextView, so passing them
     * out of order still compiles but shows values in the wrong places.
     */
    protected ActivityMagneticBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLayout
        , android.widget.ImageView ivReturn
        , android.widget.ImageView ivRight
        , android.widget.LinearLayout llReturn
        , android.widget.LinearLayout llRight
        , com.dravetix.compass.view.ProgressView mProgressView
        , android.widget.RelativeLayout titleRoot
        , android.widget.TextView tvContent
        , android.widget.TextView tvMaxMagnetic
        , android.widget.TextView tvMinMagnetic
        , android.widget.TextView tvRight
        , android.widget.TextView tvStatus
        , android.widget.TextView tvStatusTitle
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTitleCenter
        , android.widget.TextView tvXMagnetic
        , android.widget.TextView tvYMagnetic
        , android.widget.TextView tvYMagneticTitle
        , android.widget.TextView tvZMagnetic
    ) {
        // _localFieldCount sets how many observable fields the base class tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.ivReturn = ivReturn;
        this.ivRight = ivRight;
        this.llReturn = llReturn;
        this.llRight = llRight;
        this.mProgressView = mProgressView;
        this.titleRoot = titleRoot;
        this.tvContent = tvContent;
        this.tvMaxMagnetic = tvMaxMagnetic;
        this.tvMinMagnetic = tvMinMagnetic;
        this.tvRight = tvRight;
        this.tvStatus = tvStatus;
        this.tvStatusTitle = tvStatusTitle;
        this.tvTitle = tvTitle;
        this.tvTitleCenter = tvTitleCenter;
        this.tvXMagnetic = tvXMagnetic;
        this.tvYMagnetic = tvYMagnetic;
        this.tvYMagneticTitle = tvYMagneticTitle;
        this.tvZMagnetic = tvZMagnetic;
    }

    @NonNull
    public static ActivityMagneticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Shortcut that supplies DataBindingUtil's default component; attachToRoot decides whether
        // the new tree is added to root.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMagneticBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and maps its views in one call; the type argument
        // only fixes the return type.
        return androidx.databinding.ViewDataBinding.<ActivityMagneticBinding>inflateInternal(inflater, R.layout.activity_magnetic, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMagneticBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMagneticBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false, so the caller gets a detached root and must add it to
        // a container.
        return androidx.databinding.ViewDataBinding.<ActivityMagneticBinding>inflateInternal(inflater, R.layout.activity_magnetic, null, false, component);
    }

    public static ActivityMagneticBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMagneticBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of an activity_magnetic layout; the layout id tells the
        // library which binding to build.
        return (ActivityMagneticBinding)bind(component, view, R.layout.activity_magnetic);
    }
}
