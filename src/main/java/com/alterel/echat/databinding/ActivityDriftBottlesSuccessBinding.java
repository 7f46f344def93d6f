package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;

/**
 * Binding for the results stage. Every child of bottleLayout is a FrameLayout slot for one
 * bottle; callers fill the views directly.
 */
public abstract class ActivityDriftBottlesSuccessBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout allDisliked;

  /**
   * A ConstraintLayout, so slot children are placed by constraints rather than in sequence.
   */
  @NonNull
  public final ConstraintLayout bottleLayout;

  @NonNull
  public final Button btnThrowAgain;

  /**
   * Typed as a plain View. Only View methods are available without a cast.
   */
  @NonNull
  public final View progress;

  @NonNull
  public final TextView tvBottleCount;

  @NonNull
  public final TextView tvSecs;

  /**
   * The parameters are in name order, not slot order. The subclass passes slots 5, 4, 6, 3, 1 and
   * 2.
   */
  protected ActivityDriftBottlesSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout allDisliked, ConstraintLayout bottleLayout,
      Button btnThrowAgain, View progress, TextView tvBottleCount, TextView tvSecs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allDisliked = allDisliked;
    this.bottleLayout = bottleLayout;
    this.btnThrowAgain = btnThrowAgain;
    this.progress = progress;
    this.tvBottleCount = tvBottleCount;
    this.tvSecs = tvSecs;
  }

  @NonNull
  public static ActivityDriftBottlesSuccessBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ActivityDriftBottlesSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout params.
    return ViewDataBinding.<ActivityDriftBottlesSuccessBinding>inflateInternal(inflater, R.layout.activity_drift_bottles_success, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDriftBottlesSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDriftBottlesSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container.
    return ViewDataBinding.<ActivityDriftBottlesSuccessBinding>inflateInternal(inflater, R.layout.activity_drift_bottles_success, null, false, component);
  }

  /**
   * The view must be the root of activity_drift_bottles_success.
   */
  public static ActivityDriftBottlesSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDriftBottlesSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the cast holds only for a root of this layout.
    return (ActivityDriftBottlesSuccessBinding)bind(component, view, R.layout.activity_drift_bottles_success);
  }
}
