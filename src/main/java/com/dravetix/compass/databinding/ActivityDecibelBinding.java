/*
 * Gives typed access to the decibel screen's views: an ad container, a DecibelView, title bar
 * images, texts and containers, and three text views for minimum, maximum and average readings.
 * Unlike the compass screens, the title bar parts are direct fields here rather than an included
 * binding, so no child binding is registered. The static inflate and bind overloads all route to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_decibel; overloads without a
 * component use DataBindingUtil.getDefaultComponent(), and those taking one are deprecated. The
 * constructor stores fifteen views and the fields are final, so they are fixed for the binding's
 * life.
 */
package com.dravetix.compass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravetix.compass.R;
import com.dravetix.compass.view.DecibelView;

public abstract class ActivityDecibelBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLayout;

  /**
   * The custom view from the project's view package that the screen uses for the decibel display.
   */
  @NonNull
  public final DecibelView decibelView;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final ImageView ivSoundWave;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final LinearLayout llRight;

  /**
   * Title bar pieces such as titleRoot, ivReturn, tvTitle and tvTitleCenter live in this layout
   * itself, so they are reached directly instead of through a nested binding.
   */
  @NonNull
  public final RelativeLayout titleRoot;

  @NonNull
  public final TextView tvAverage;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCenter;

  /**
   * Views must be passed in the listed parameter order, which is alphabetical by field name, not
   * their order in the layout.
   */
  protected ActivityDecibelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLayout, DecibelView decibelView, ImageView ivReturn, ImageView ivRight,
      ImageView ivSoundWave, LinearLayout llReturn, LinearLayout llRight,
      RelativeLayout titleRoot, TextView tvAverage, TextView tvMax, TextView tvMin,
      TextView tvRight, TextView tvSwitch, TextView tvTitle, TextView tvTitleCenter) {
    // Only the parent is told about local fields; no setContainedBinding call follows because this
    // layout holds no included binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.adLayout = adLayout;
    this.decibelView = decibelView;
    this.ivReturn = ivReturn;
    this.ivRight = ivRight;
    this.ivSoundWave = ivSoundWave;
    this.llReturn = llReturn;
    this.llRight = llRight;
    this.titleRoot = titleRoot;
    this.tvAverage = tvAverage;
    this.tvMax = tvMax;
    this.tvMin = tvMin;
    this.tvRight = tvRight;
    this.tvSwitch = tvSwitch;
    this.tvTitle = tvTitle;
    this.tvTitleCenter = tvTitleCenter;
  }

  @NonNull
  public static ActivityDecibelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDecibelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDecibelBinding>inflateInternal(inflater, R.layout.activity_decibel, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDecibelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDecibelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment so the caller can add the view where it needs.
    return ViewDataBinding.<ActivityDecibelBinding>inflateInternal(inflater, R.layout.activity_decibel, null, false, component);
  }

  public static ActivityDecibelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDecibelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view that came from activity_decibel.
    return (ActivityDecibelBinding)bind(component, view, R.layout.activity_decibel);
  }
}
