/*
 * Gives typed access to the compass settings screen: the included title bar as a nested binding,
 * five row containers and a SwitchButton. Each static inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_compass_settings; the forms
 * without a component fill in DataBindingUtil.getDefaultComponent(), and the forms taking a
 * component are deprecated. Fields are final and set once in the constructor, so callers read them
 * right after inflate or bind.
 */
package com.dravetix.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravetix.compass.R;

public abstract class ActivityCompassSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TitleLayoutBinding include;

  @NonNull
  public final android.widget.LinearLayout llItem1;

  @NonNull
  public final android.widget.LinearLayout llItem2;

  @NonNull
  public final android.widget.LinearLayout llItem3;

  @NonNull
  public final android.widget.LinearLayout llItem4;

  @NonNull
  public final android.widget.LinearLayout llItem5;

  /**
   * The switch is the project's own SwitchButton class from the util package, not a platform
   * widget.
   */
  @NonNull
  public final com.dravetix.compass.util.SwitchButton switchButton;

  /**
   * Parameter order is title bar, llItem1 to llItem5, then switchButton; callers must pass views
   * in this order, which differs from their order in the layout.
   */
  protected ActivityCompassSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitleLayoutBinding include, android.widget.LinearLayout llItem1,
      android.widget.LinearLayout llItem2, android.widget.LinearLayout llItem3,
      android.widget.LinearLayout llItem4, android.widget.LinearLayout llItem5,
      com.dravetix.compass.util.SwitchButton switchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    // Makes the title bar a child binding so lifecycle and rebinds propagate to it.
    setContainedBinding(this.include);
    this.llItem1 = llItem1;
    this.llItem2 = llItem2;
    this.llItem3 = llItem3;
    this.llItem4 = llItem4;
    this.llItem5 = llItem5;
    this.switchButton = switchButton;
  }

  @NonNull
  public static ActivityCompassSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only sized with root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompassSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompassSettingsBinding>inflateInternal(inflater, R.layout.activity_compass_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompassSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompassSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, for a caller that places the view itself.
    return ViewDataBinding.<ActivityCompassSettingsBinding>inflateInternal(inflater, R.layout.activity_compass_settings, null, false, component);
  }

  public static ActivityCompassSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompassSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Only a view inflated from activity_compass_settings yields this type; the cast depends on
    // that layout.
    return (ActivityCompassSettingsBinding)bind(component, view, R.layout.activity_compass_settings);
  }
}
