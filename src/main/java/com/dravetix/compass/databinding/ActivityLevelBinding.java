/*
 * Exposes the level screen's views as public final fields: the title bar, a LevelView, several
 * text views, an ad container and the root LinearLayout itself. A subclass supplies all of them
 * through the protected constructor. The static inflate methods create the tree from
 * R.layout.activity_level, and the bind methods wrap a tree that is already inflated. Each variant
 * without a component delegates with DataBindingUtil's default component, and callers then reach
 * views through these fields instead of looking them up.
 */
package com.dravetix.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravetix.compass.R;

public abstract class ActivityLevelBinding extends ViewDataBinding {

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
     * Custom view type from the app's view package; the subclass casts its slot to this class, so
     * the layout must declare the same class.
     */
    @NonNull
    public final com.dravetix.compass.view.LevelView mLevelView;
    /**
     * The root LinearLayout is a public field here, so the subclass keeps no private copy of it.
     */
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout titleRoot;
    @NonNull
    public final android.widget.TextView tvHorz;
    @NonNull
    public final android.widget.TextView tvLevelHorizontal;
    @NonNull
    public final android.widget.TextView tvLevelVertical;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTitleCenter;
    @NonNull
    public final android.widget.TextView tvVert;
    /**
     * tvlHorz and tvlVertical are separate views from tvHorz and tvVert; each of the four has its
     * own slot in the subclass.
     */
    @NonNull
    public final android.widget.TextView tvlHorz;
    @NonNull
    public final android.widget.TextView tvlVertical;

    /**
     * Parameters follow the alphabetical order of field names. Many are TextView, so mixing two of
     * them up would compile but put text in the wrong view.
     */
    protected ActivityLevelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout adLayout
        , android.widget.ImageView ivReturn
        , android.widget.ImageView ivRight
        , android.widget.LinearLayout llReturn
        , android.widget.LinearLayout llRight
        , com.dravetix.compass.view.LevelView mLevelView
        , android.widget.LinearLayout rootLayout
        , android.widget.RelativeLayout titleRoot
        , android.widget.TextView tvHorz
        , android.widget.TextView tvLevelHorizontal
        , android.widget.TextView tvLevelVertical
        , android.widget.TextView tvRight
        , android.widget.TextView tvTitle
        , android.widget.TextView tvTitleCenter
        , android.widget.TextView tvVert
        , android.widget.TextView tvlHorz
        , android.widget.TextView tvlVertical
    ) {
        // _localFieldCount tells the base class how many observed fields to track; the level
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.adLayout = adLayout;
        this.ivReturn = ivReturn;
        this.ivRight = ivRight;
        this.llReturn = llReturn;
        this.llRight = llRight;
        this.mLevelView = mLevelView;
        this.rootLayout = rootLayout;
        this.titleRoot = titleRoot;
        this.tvHorz = tvHorz;
        this.tvLevelHorizontal = tvLevelHorizontal;
        this.tvLevelVertical = tvLevelVertical;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.tvTitleCenter = tvTitleCenter;
        this.tvVert = tvVert;
        this.tvlHorz = tvlHorz;
        this.tvlVertical = tvlVertical;
    }

    @NonNull
    public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Default-component overload; following LayoutInflater's rule, the new tree is attached to
        // root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id picks both the XML to inflate and the binding the library builds for it.
        return androidx.databinding.ViewDataBinding.<ActivityLevelBinding>inflateInternal(inflater, R.layout.activity_level, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the root's layout parameters come only from the XML, and
        // the caller adds the view.
        return androidx.databinding.ViewDataBinding.<ActivityLevelBinding>inflateInternal(inflater, R.layout.activity_level, null, false, component);
    }

    public static ActivityLevelBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLevelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of an activity_level layout.
        return (ActivityLevelBinding)bind(component, view, R.layout.activity_level);
    }
}
