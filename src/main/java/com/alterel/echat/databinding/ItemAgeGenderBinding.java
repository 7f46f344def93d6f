/*
 * An abstract binding for the item_age_gender layout that holds one bindable User. Its static
 * inflate and bind methods create the concrete binding through ViewDataBinding, and the shorter
 * overloads pass DataBindingUtil's default component. A subclass implements setUser and stores the
 * value in mUser, which getUser returns.
 */
package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.User;

public abstract class ItemAgeGenderBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setUser, so getUser returns null until a user is set.
   */
  @Bindable
  protected User mUser;

  protected ItemAgeGenderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ItemAgeGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added to root. When it is false, root serves
    // only to supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgeGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal maps R.layout.item_age_gender to its concrete binding class and returns an
    // instance of it.
    return ViewDataBinding.<ItemAgeGenderBinding>inflateInternal(inflater, R.layout.item_age_gender, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAgeGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAgeGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root view gets no layout parameters from a container and
    // is not attached to one.
    return ViewDataBinding.<ItemAgeGenderBinding>inflateInternal(inflater, R.layout.item_age_gender, null, false, component);
  }

  public static ItemAgeGenderBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAgeGenderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAgeGenderBinding)bind(component, view, R.layout.item_age_gender);
  }
}
