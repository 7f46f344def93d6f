/*
 * Typed access to the activity_unlock_content layout: a back image, unlock and VIP text views,
 * cover and lock images, and a lock description. It also holds two variables, a Blog and a click
 * listener. The static inflate and bind methods pass that layout to ViewDataBinding and cast the
 * result. A subclass supplies the views through the protected constructor and implements setBlog
 * and setOnClickListener, and the getters return what was last set.
 */
package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.Blog;

public abstract class ActivityUnlockContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnUnlock;

  @NonNull
  public final TextView btnVip;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivLock;

  @NonNull
  public final TextView tvLockDesc;

  /**
   * The Blog for this screen; null until the subclass setter stores one.
   */
  @Bindable
  protected Blog mBlog;

  /**
   * getOnClickListener returns null until the subclass setter stores a listener.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivityUnlockContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnBack, TextView btnUnlock, TextView btnVip,
      ImageView ivCover, ImageView ivLock, TextView tvLockDesc) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnUnlock = btnUnlock;
    this.btnVip = btnVip;
    this.ivCover = ivCover;
    this.ivLock = ivLock;
    this.tvLockDesc = tvLockDesc;
  }

  public abstract void setBlog(@Nullable Blog blog);

  @Nullable
  public Blog getBlog() {
    return mBlog;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivityUnlockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUnlockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_unlock_content; with attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<ActivityUnlockContentBinding>inflateInternal(inflater, R.layout.activity_unlock_content, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUnlockContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityUnlockContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityUnlockContentBinding>inflateInternal(inflater, R.layout.activity_unlock_content, null, false, component);
  }

  public static ActivityUnlockContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityUnlockContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_unlock_content.
    return (ActivityUnlockContentBinding)bind(component, view, R.layout.activity_unlock_content);
  }
}
