package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;

/**
 * Liked-user avatar tile; exposes only the image view and declares no binding variables.
 */
public abstract class ListItemDriftResultLikesBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView ivAvatar;

  protected ListItemDriftResultLikesBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull android.widget.ImageView ivAvatar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
  }
  @NonNull
  public static ListItemDriftResultLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overloads taking one directly are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemDriftResultLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only while list_item_drift_result_likes is the layout this binding is
    // generated for.
    return (ListItemDriftResultLikesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_drift_result_likes, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ListItemDriftResultLikesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemDriftResultLikesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ListItemDriftResultLikesBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_drift_result_likes, null, false, bindingComponent);
  }
  @NonNull
  public static ListItemDriftResultLikesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemDriftResultLikesBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of list_item_drift_result_likes for the lookup to return this
    // type.
    return (ListItemDriftResultLikesBinding)bind(bindingComponent, view, R.layout.list_item_drift_result_likes);
  }
}
