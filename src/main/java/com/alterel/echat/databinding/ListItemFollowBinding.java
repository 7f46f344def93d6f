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
 * Follow row exposing only the nickname view; it declares no binding variables, so text is set
 * from code.
 */
public abstract class ListItemFollowBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.TextView tvNickName;

  protected ListItemFollowBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull android.widget.TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNickName = tvNickName;
  }
  @NonNull
  public static ListItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overloads taking one directly are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast holds only while list_item_follow is the layout this binding is generated for.
    return (ListItemFollowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_follow, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ListItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ListItemFollowBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_follow, null, false, bindingComponent);
  }
  @NonNull
  public static ListItemFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemFollowBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of list_item_follow for the lookup to return this type.
    return (ListItemFollowBinding)bind(bindingComponent, view, R.layout.list_item_follow);
  }
}
