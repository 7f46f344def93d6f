/*
 * Declares the view handles and the single bindable user for the activity_bottle_like layout, plus
 * static factories that inflate it or bind an existing root. The factories hand the layout id to
 * ViewDataBinding, which builds the concrete subclass. That subclass implements setUser, keeps the
 * value in mUser and copies its fields into the views, while getUser simply returns mUser.
 */
package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.User;

public abstract class ActivityBottleLikeBinding extends ViewDataBinding {
  /**
   * Final and non-null. The like, dislike and exit buttons have ids but get no bound click
   * handling, so the caller wires their clicks itself.
   */
  @NonNull
  public final ImageView btnDisLike;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final ImageView btnLike;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvViewInfo;

  /**
   * Null until setUser is called. A null user makes the bound texts receive null.
   */
  @Bindable
  protected User mUser;

  protected ActivityBottleLikeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnDisLike, TextView btnExit, ImageView btnLike, ConstraintLayout infoLayout,
      ImageView ivAvatar, ImageView ivCover, TextView tvViewInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDisLike = btnDisLike;
    this.btnExit = btnExit;
    this.btnLike = btnLike;
    this.infoLayout = infoLayout;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.tvViewInfo = tvViewInfo;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ActivityBottleLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument goes straight to inflateInternal. The overloads that are not deprecated
   * supply DataBindingUtil.getDefaultComponent() instead.
   */
  @NonNull
  @Deprecated
  public static ActivityBottleLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBottleLikeBinding>inflateInternal(inflater, R.layout.activity_bottle_like, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBottleLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBottleLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false, so the caller must add the returned root to a view
    // tree.
    return ViewDataBinding.<ActivityBottleLikeBinding>inflateInternal(inflater, R.layout.activity_bottle_like, null, false, component);
  }

  @NonNull
  public static ActivityBottleLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBottleLikeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBottleLikeBinding)bind(component, view, R.layout.activity_bottle_like);
  }
}
