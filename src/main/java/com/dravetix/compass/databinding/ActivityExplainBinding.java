/*
 * Declares the typed view fields for the explain layout, plus static entry points that either
 * inflate R.layout.activity_explain or bind an existing view, and return an instance of this
 * abstract type. A subclass supplies the actual views to the protected constructor. Each overload
 * without a component forwards to its component overload with DataBindingUtil's default component.
 */
package com.dravetix.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dravetix.compass.R;

public abstract class ActivityExplainBinding extends ViewDataBinding {

    /**
     * This is the binding of the included title layout, not a view; the title views are reached
     * through its own fields.
     */
    @NonNull
    public final com.dravetix.compass.databinding.TitleLayoutBinding include;
    @NonNull
    public final android.widget.TextView tvOk;
    @NonNull
    public final android.widget.TextView tvProgress;

    protected ActivityExplainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dravetix.compass.databinding.TitleLayoutBinding include
        , android.widget.TextView tvOk
        , android.widget.TextView tvProgress
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.include = include;
        // Registers the include as a child of this binding, so its rebind requests go through this
        // parent instead of being scheduled on their own.
        setContainedBinding(this.include);
        this.tvOk = tvOk;
        this.tvProgress = tvProgress;
    }

    @NonNull
    public static ActivityExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller adds the
        // inflated view itself.
        return androidx.databinding.ViewDataBinding.<ActivityExplainBinding>inflateInternal(inflater, R.layout.activity_explain, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityExplainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the root view takes no layout parameters from a container.
        return androidx.databinding.ViewDataBinding.<ActivityExplainBinding>inflateInternal(inflater, R.layout.activity_explain, null, false, component);
    }

    public static ActivityExplainBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityExplainBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an activity_explain layout; the layout id passed here tells
        // the library which binding to build.
        return (ActivityExplainBinding)bind(component, view, R.layout.activity_explain);
    }
}
