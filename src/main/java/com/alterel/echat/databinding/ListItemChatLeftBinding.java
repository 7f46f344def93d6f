/*
 * Gives typed access to the views of the chat row layout list_item_chat_left and holds the four
 * values that row uses: a User, a Message and two ItemClickHandler callbacks for avatar and blog
 * clicks. Callers create it through inflate or bind and then call the abstract setters.
 * ListItemChatLeftBindingImpl implements each setter by storing the value and scheduling a rebind.
 * The getters only return the stored fields.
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
import com.alterel.echat.api.binding.ItemClickHandler;
import com.alterel.echat.api.db.entity.Message;
import com.alterel.echat.api.db.entity.User;

public abstract class ListItemChatLeftBinding extends ViewDataBinding {
  /**
   * Only the views with ids are public here; the other bound views stay private inside
   * ListItemChatLeftBindingImpl.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvTimeStamp;

  /**
   * In ListItemChatLeftBindingImpl, mUser and mMsg feed the views, while the two handler fields
   * are read only when a click arrives.
   */
  @Bindable
  protected User mUser;

  @Bindable
  protected ItemClickHandler mAvatarClick;

  @Bindable
  protected ItemClickHandler mBlogClick;

  @Bindable
  protected Message mMsg;

  /**
   * ListItemChatLeftBindingImpl passes 0 local fields, so nothing observable is watched.
   */
  protected ListItemChatLeftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvTimeStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvTimeStamp = tvTimeStamp;
  }

  public abstract void setUser(@Nullable User user);

  public abstract void setAvatarClick(@Nullable ItemClickHandler avatarClick);

  public abstract void setBlogClick(@Nullable ItemClickHandler blogClick);

  public abstract void setMsg(@Nullable Message msg);

  @Nullable
  public Message getMsg() {
    return mMsg;
  }

  @Nullable
  public User getUser() {
    return mUser;
  }

  @Nullable
  public ItemClickHandler getAvatarClick() {
    return mAvatarClick;
  }

  @Nullable
  public ItemClickHandler getBlogClick() {
    return mBlogClick;
  }

  @NonNull
  public static ListItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component; root is used for
    // layout parameters even when not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.list_item_chat_left through ViewDataBinding, which returns the binding
    // created for that layout.
    return ViewDataBinding.<ListItemChatLeftBinding>inflateInternal(inflater, R.layout.list_item_chat_left, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a container.
    return ViewDataBinding.<ListItemChatLeftBinding>inflateInternal(inflater, R.layout.list_item_chat_left, null, false, component);
  }

  public static ListItemChatLeftBinding bind(@NonNull View view) {
    // For a view already inflated from list_item_chat_left, such as a reused list row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemChatLeftBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of list_item_chat_left.
    return (ListItemChatLeftBinding)bind(component, view, R.layout.list_item_chat_left);
  }
}
