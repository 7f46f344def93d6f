package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;

/**
 * Binding for the drift bottle screen. The three stages (throwing, results, no result) are
 * included layouts with their own bindings; the screen itself has no variables.
 */
public abstract class ActivityDriftBottleBinding extends ViewDataBinding {
  @NonNull
  public final Button btnExit;

  @NonNull
  public final ImageView ivRules;

  /**
   * noResult, searchSuccess and startDrift bind the included layouts, and their views are reached
   * through them.
   */
  @NonNull
  public final ActivityDriftBottleNoResultBinding noResult;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final ActivityDriftBottlesSuccessBinding searchSuccess;

  @NonNull
  public final ActivityDriftBottleStartDriftBinding startDrift;

  /**
   * Called by the generated subclass with views already found in the inflated layout.
   */
  protected ActivityDriftBottleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnExit, ImageView ivRules, ActivityDriftBottleNoResultBinding noResult,
      FrameLayout rootLayout, ActivityDriftBottlesSuccessBinding searchSuccess,
      ActivityDriftBottleStartDriftBinding startDrift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnExit = btnExit;
    this.ivRules = ivRules;
    this.noResult = noResult;
    this.rootLayout = rootLayout;
    this.searchSuccess = searchSuccess;
    this.startDrift = startDrift;
  }

  @NonNull
  public static ActivityDriftBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set with DataBindingUtil.setDefaultComponent, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDriftBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root.
    return ViewDataBinding.<ActivityDriftBottleBinding>inflateInternal(inflater, R.layout.activity_drift_bottle, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDriftBottleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDriftBottleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Not attached to any parent; pass getRoot() to setContentView or add it to a parent.
    return ViewDataBinding.<ActivityDriftBottleBinding>inflateInternal(inflater, R.layout.activity_drift_bottle, null, false, component);
  }

  /**
   * The view must be the root of activity_drift_bottle.
   */
  public static ActivityDriftBottleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDriftBottleBinding bind(@NonNull View view, @Nullable Object component) {
    // Fails if the view's tag belongs to another layout; otherwise returns the binding built for
    // this layout.
    return (ActivityDriftBottleBinding)bind(component, view, R.layout.activity_drift_bottle);
  }
}
