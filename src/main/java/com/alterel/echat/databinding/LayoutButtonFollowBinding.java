/*
 * An abstract binding for the follow-button layout. It exposes the root LinearLayout btnFollow
 * plus two bindable values: a User whose followed state drives the look, and a click listener. Its
 * static factories inflate or bind against R.layout.layout_button_follow, and a subclass
 * implements both setters by storing into the protected fields that the getters return.
 */
package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.User;

public abstract class LayoutButtonFollowBinding extends ViewDataBinding {
  /**
   * The layout's root view (slot 0 in the subclass), so its background and click listener belong
   * to the whole button.
   */
  @NonNull
  public final LinearLayout btnFollow;

  @Bindable
  protected User mUser;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected LayoutButtonFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnFollow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFollow = btnFollow;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static LayoutButtonFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and attaches to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutButtonFollowBinding>inflateInternal(inflater, R.layout.layout_button_follow, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutButtonFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutButtonFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller adds the view itself.
    return ViewDataBinding.<LayoutButtonFollowBinding>inflateInternal(inflater, R.layout.layout_button_follow, null, false, component);
  }

  public static LayoutButtonFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutButtonFollowBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from R.layout.layout_button_follow.
    return (LayoutButtonFollowBinding)bind(component, view, R.layout.layout_button_follow);
  }
}
