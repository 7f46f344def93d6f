package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.User;

/**
 * Binding for the profile screen. It holds the header and action views, the album list and two
 * bindable variables, user and onClickListener.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout btnCall;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final LinearLayout btnUploadPic;

  @NonNull
  public final View guideLine;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvBio;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNickName;

  /**
   * The user shown; null until it has loaded, which keeps the info area invisible.
   */
  @Bindable
  protected User mUser;

  /**
   * One listener serves every button here and the follow button; it must tell them apart by the
   * clicked view.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * Each view field is final and set once here, so a binding stays tied to the one view tree it
   * was made from.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, LinearLayout btnCall, ImageView btnChat, ImageView btnEdit,
      ImageView btnMore, LinearLayout btnUploadPic, View guideLine, ConstraintLayout infoLayout,
      ImageView ivAvatar, RecyclerView recyclerView, NestedScrollView scrollContent,
      TextView tvAlbum, TextView tvBio, TextView tvId, TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.btnEdit = btnEdit;
    this.btnMore = btnMore;
    this.btnUploadPic = btnUploadPic;
    this.guideLine = guideLine;
    this.infoLayout = infoLayout;
    this.ivAvatar = ivAvatar;
    this.recyclerView = recyclerView;
    this.scrollContent = scrollContent;
    this.tvAlbum = tvAlbum;
    this.tvBio = tvBio;
    this.tvId = tvId;
    this.tvNickName = tvNickName;
  }

  /**
   * Abstract: the subclass decides how a new user reaches the views.
   */
  public abstract void setUser(@Nullable User user);

  /**
   * Returns the last user set, or null if none has been set.
   */
  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Passing null leaves the buttons without a handler to call.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated root is added to the
   * given parent.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The root's layout parameters are then not resolved against any
   * container until it is added to one.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  /**
   * The view must be the root of activity_profile.
   */
  public static ActivityProfileBinding bind(@NonNull View view) {
    // Uses the default binding component. The cast below holds only if the view's binding is of
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to activity_profile.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
