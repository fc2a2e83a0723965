/*
 * Gives typed access to the views of the compass-change screen layout: its included title bar as a
 * nested binding and the RecyclerView that lists compass faces. The static inflate and bind
 * overloads all resolve to ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_compass_change, and the overloads without a component supply
 * DataBindingUtil.getDefaultComponent(); the overloads that take a component are marked
 * deprecated.
 */
package com.dravetix.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravetix.compass.R;

public abstract class ActivityCompassChangeBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayoutBinding include;

  @NonNull
  public final RecyclerView rvCompasss;

  protected ActivityCompassChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleLayoutBinding include, RecyclerView rvCompasss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Registers the title bar binding as a child so lifecycle owner and rebinding requests reach
    // it along with this binding.
    setContainedBinding(this.include);
    this.rvCompasss = rvCompasss;
  }

  @NonNull
  public static ActivityCompassChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing attachToRoot true adds the inflated layout to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompassChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompassChangeBinding>inflateInternal(inflater, R.layout.activity_compass_change, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompassChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompassChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, for callers that add the view themselves.
    return ViewDataBinding.<ActivityCompassChangeBinding>inflateInternal(inflater, R.layout.activity_compass_change, null, false, component);
  }

  public static ActivityCompassChangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompassChangeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_compass_change; a view from another
    // layout does not produce this type.
    return (ActivityCompassChangeBinding)bind(component, view, R.layout.activity_compass_change);
  }
}
