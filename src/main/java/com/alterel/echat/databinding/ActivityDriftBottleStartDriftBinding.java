package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;

/**
 * Binding for the throwing stage: the photo bottle that flies out and the loading videos behind
 * it. It has no variables.
 */
public abstract class ActivityDriftBottleStartDriftBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout driftContainer;

  /**
   * Final and set once in the constructor. The same holds for the other view fields.
   */
  @NonNull
  public final ImageView ivBottle;

  /**
   * Declared as a FrameLayout, not as a video view.
   */
  @NonNull
  public final FrameLayout videoView;

  /**
   * The parameters are in name order, not slot order. The subclass passes slots 2, 3 and 1.
   */
  protected ActivityDriftBottleStartDriftBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout driftContainer, ImageView ivBottle, FrameLayout videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driftContainer = driftContainer;
    this.ivBottle = ivBottle;
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityDriftBottleStartDriftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDriftBottleStartDriftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityDriftBottleStartDriftBinding>inflateInternal(inflater, R.layout.activity_drift_bottle_start_drift, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDriftBottleStartDriftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDriftBottleStartDriftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityDriftBottleStartDriftBinding>inflateInternal(inflater, R.layout.activity_drift_bottle_start_drift, null, false, component);
  }

  /**
   * The view must be the root of activity_drift_bottle_start_drift.
   */
  public static ActivityDriftBottleStartDriftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDriftBottleStartDriftBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for a root of this layout.
    return (ActivityDriftBottleStartDriftBinding)bind(component, view, R.layout.activity_drift_bottle_start_drift);
  }
}
