package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;

/**
 * Binding for the messaging connection bar: a status text that callers fill directly.
 */
public abstract class FragmentRtmStatusBinding extends ViewDataBinding {
  /**
   * The text is found by id and written by callers. No binding expression touches it.
   */
  @NonNull
  public final TextView tvRtmStatus;

  protected FragmentRtmStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvRtmStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRtmStatus = tvRtmStatus;
  }

  @NonNull
  public static FragmentRtmStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only lends layout params and the caller attaches the
    // bar.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRtmStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRtmStatusBinding>inflateInternal(inflater, R.layout.fragment_rtm_status, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRtmStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params on the root FrameLayout are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentRtmStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRtmStatusBinding>inflateInternal(inflater, R.layout.fragment_rtm_status, null, false, component);
  }

  /**
   * The view must be the root of fragment_rtm_status.
   */
  public static FragmentRtmStatusBinding bind(@NonNull View view) {
    // The view must be the root FrameLayout of fragment_rtm_status.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentRtmStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // This cast fails for a view from any other layout.
    return (FragmentRtmStatusBinding)bind(component, view, R.layout.fragment_rtm_status);
  }
}
