/*
 * Holds typed references to the flashlight screen's views: the title bar parts, the flashlight
 * image, a text view and an ad container. A subclass hands all of them in through the protected
 * constructor. Static inflate overloads create the view tree from R.layout.activity_flashlight and
 * return its binding, while the bind overloads attach a binding to a view already inflated from
 * that layout. Overloads without a component argument pass DataBindingUtil's default one.
 */
package com.dravetix.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravetix.compass.R;

public abstract class ActivityFlashlightBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout adLayout;
    @NonNull
    public final android.widget.ImageView ivFlashlight;
    @NonNull
    public final android.widget.ImageView ivReturn;
    @NonNull
    public final android.widget.ImageView ivRight;
    @NonNull
    public final android.widget.LinearLayout llReturn;
    @NonNull
    public final android.widget.LinearLayout llRight;
    @NonNull
    public final android.widget.RelativeLayout titleRoot;
    @NonNull
    public final android.widget.TextView tvOppoAndClose;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitleCenter;

    /**
     * Parameters come in alphabetical order of field name. A subclass must pass its views in
     * exactly this order, because several share a type and a swap would still compile.
     */
    protected ActivityFlashlightBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLayout
        , android.widget.ImageView ivFlashlight
        , android.widget.ImageView ivReturn
        , android.widget.ImageView ivRight
        , android.widget.LinearLayout llReturn
        , android.widget.LinearLayout llRight
        , android.widget.RelativeLayout titleRoot
        , android.widget.TextView tvOppoAndClose
        , android.widget.TextView tvRight
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTitleCenter
    ) {
        // _localFieldCount sizes the base class's table of observed fields; the flashlight
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.ivFlashlight = ivFlashlight;
        this.ivReturn = ivReturn;
        this.ivRight = ivRight;
        this.llReturn = llReturn;
        this.llRight = llRight;
        this.titleRoot = titleRoot;
        this.tvOppoAndClose = tvOppoAndClose;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.tvTitleCenter = tvTitleCenter;
    }

    @NonNull
    public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Shortcut for the common case, using whatever default component DataBindingUtil currently
        // holds, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation and view mapping both happen inside inflateInternal for this layout id; the
        // type argument only fixes the return type.
        return androidx.databinding.ViewDataBinding.<ActivityFlashlightBinding>inflateInternal(inflater, R.layout.activity_flashlight, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityFlashlightBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the caller must attach the returned root
        // view itself.
        return androidx.databinding.ViewDataBinding.<ActivityFlashlightBinding>inflateInternal(inflater, R.layout.activity_flashlight, null, false, component);
    }

    public static ActivityFlashlightBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityFlashlightBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an activity_flashlight layout for the binding to match this
        // type.
        return (ActivityFlashlightBinding)bind(component, view, R.layout.activity_flashlight);
    }
}
