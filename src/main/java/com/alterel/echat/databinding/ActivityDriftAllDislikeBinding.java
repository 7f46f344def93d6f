/*
 * Gives typed access to the single btnThrowAgain button of the drift-all-dislike layout and holds
 * no bound variables. inflate builds R.layout.activity_drift_all_dislike with or without a parent,
 * and bind wraps a view already inflated from it. Every static path passes that layout id to
 * ViewDataBinding, and the subclass supplies the button.
 */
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

public abstract class ActivityDriftAllDislikeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnThrowAgain;

  /**
   * The button arrives already cast and is stored once; callers attach their own listeners to it.
   */
  protected ActivityDriftAllDislikeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnThrowAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnThrowAgain = btnThrowAgain;
  }

  @NonNull
  public static ActivityDriftAllDislikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriftAllDislikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDriftAllDislikeBinding>inflateInternal(inflater, R.layout.activity_drift_all_dislike, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDriftAllDislikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDriftAllDislikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDriftAllDislikeBinding>inflateInternal(inflater, R.layout.activity_drift_all_dislike, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_drift_all_dislike; the cast below assumes
   * that layout.
   */
  public static ActivityDriftAllDislikeBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDriftAllDislikeBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    return (ActivityDriftAllDislikeBinding)bind(component, view, R.layout.activity_drift_all_dislike);
  }
}
