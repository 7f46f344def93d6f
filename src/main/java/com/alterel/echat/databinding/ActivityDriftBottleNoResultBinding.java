package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;

/**
 * Binding for the stage shown when a throw finds no bottle. It has no variables.
 */
public abstract class ActivityDriftBottleNoResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btnTryAgain;

  /**
   * _localFieldCount is the number of watched fields. The subclass passes 0.
   */
  protected ActivityDriftBottleNoResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnTryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnTryAgain = btnTryAgain;
  }

  @NonNull
  public static ActivityDriftBottleNoResultBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityDriftBottleNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityDriftBottleNoResultBinding>inflateInternal(inflater, R.layout.activity_drift_bottle_no_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDriftBottleNoResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDriftBottleNoResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityDriftBottleNoResultBinding>inflateInternal(inflater, R.layout.activity_drift_bottle_no_result, null, false, component);
  }

  /**
   * The view must be the root of activity_drift_bottle_no_result.
   */
  public static ActivityDriftBottleNoResultBinding bind(@NonNull View view) {
    // The default component is used, as in inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDriftBottleNoResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for a root of this layout.
    return (ActivityDriftBottleNoResultBinding)bind(component, view, R.layout.activity_drift_bottle_no_result);
  }
}
