/*
 * Gives typed access to the views of the chat row layout list_item_chat_right and holds five
 * values: a Message, an error-click handler, a User, an Account and an Integer message type.
 * Callers inflate or bind it, then pass values through the abstract setters that
 * ListItemChatRightBindingImpl implements. The getters return whatever was last stored. The
 * inflate and bind methods pass R.layout.list_item_chat_right to ViewDataBinding, which builds the
 * concrete binding.
 */
package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;
import com.alterel.echat.api.binding.ItemClickHandler;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.db.entity.Message;
import com.alterel.echat.api.db.entity.User;

public abstract class ListItemChatRightBinding extends ViewDataBinding {
  /**
   * ListItemChatRightBindingImpl shows ivError only for a send status of -1 and forwards its
   * clicks to the error handler. msgContent and tvTimeStamp have ids but no expressions.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final FrameLayout msgContent;

  @NonNull
  public final TextView tvTimeStamp;

  /**
   * ListItemChatRightBindingImpl takes the avatar from mAccount and reads mErrorClick only when
   * ivError is clicked.
   */
  @Bindable
  protected Message mMsg;

  @Bindable
  protected ItemClickHandler mErrorClick;

  @Bindable
  protected User mUser;

  @Bindable
  protected Account mAccount;

  /**
   * Boxed Integer, so the message type can be null.
   */
  @Bindable
  protected Integer mMsgType;

  /**
   * The implementation passes these views from its bindings array in slot order 1, 2, 8, 7,
   * matching the parameter order.
   */
  protected ListItemChatRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivError, FrameLayout msgContent, TextView tvTimeStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivError = ivError;
    this.msgContent = msgContent;
    this.tvTimeStamp = tvTimeStamp;
  }

  public abstract void setMsg(@Nullable Message msg);

  public abstract void setErrorClick(@Nullable ItemClickHandler errorClick);

  public abstract void setUser(@Nullable User user);

  public abstract void setAccount(@Nullable Account account);

  public abstract void setMsgType(@Nullable Integer msgType);

  @Nullable
  public ItemClickHandler getErrorClick() {
    return mErrorClick;
  }

  @Nullable
  public Message getMsg() {
    return mMsg;
  }

  @Nullable
  public User getUser() {
    return mUser;
  }

  @Nullable
  public Account getAccount() {
    return mAccount;
  }

  @Nullable
  public Integer getMsgType() {
    return mMsgType;
  }

  @NonNull
  public static ListItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. When attachToRoot is false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its root view.
    return ViewDataBinding.<ListItemChatRightBinding>inflateInternal(inflater, R.layout.list_item_chat_right, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent the root has no container layout parameters until the caller adds it.
    return ViewDataBinding.<ListItemChatRightBinding>inflateInternal(inflater, R.layout.list_item_chat_right, null, false, component);
  }

  public static ListItemChatRightBinding bind(@NonNull View view) {
    // Binds a view already inflated from list_item_chat_right, for example a reused row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemChatRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of list_item_chat_right.
    return (ListItemChatRightBinding)bind(component, view, R.layout.list_item_chat_right);
  }
}
