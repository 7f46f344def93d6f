/*
 * Exposes the toolbar and the FrameLayout container of R.layout.activity_follow_list, plus the
 * static factories that create or attach the binding for that layout. Overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to those that take one.
 * Those pass the layout id to ViewDataBinding.inflateInternal or to ViewDataBinding's bind. The
 * concrete subclass supplies both views to the protected constructor.
 */
package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;

/**
 * Binding for R.layout.activity_follow_list: a toolbar and the container of the follow list
 * fragment. It has no variables.
 */
public abstract class ActivityFollowListBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Parameter order is container then toolbar, and the subclass must keep it when it casts its
   * slots.
   */
  protected ActivityFollowListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout fragmentContainer, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot goes through unchanged: with false, root only supplies layout parameters and
    // the result is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFollowListBinding>inflateInternal(inflater, R.layout.activity_follow_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFollowListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached for the caller to
    // place.
    return ViewDataBinding.<ActivityFollowListBinding>inflateInternal(inflater, R.layout.activity_follow_list, null, false, component);
  }

  public static ActivityFollowListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFollowListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_follow_list, since the layout id
    // decides which binding is created.
    return (ActivityFollowListBinding)bind(component, view, R.layout.activity_follow_list);
  }
}
