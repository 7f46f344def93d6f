/*
 * Gives typed access to the views of the list_item_dialog row and holds the ChatDetail bean and
 * the ItemClickHandler that row uses. The static inflate and bind methods pass the layout resource
 * to ViewDataBinding, which builds the concrete binding. Callers then deliver the bean and handler
 * through the abstract setters, and the getters return what was last stored.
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
import com.alterel.echat.api.db.entity.ChatDetail;

public abstract class ListItemDialogBinding extends ViewDataBinding {
  /**
   * Views with ids in the layout, set once by the constructor.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvLastMessage;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvTimeStamp;

  @Bindable
  protected ChatDetail mBean;

  @Bindable
  protected ItemClickHandler mHandler;

  /**
   * The four views must be supplied in the order the concrete binding maps them from the layout.
   */
  protected ListItemDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, TextView tvLastMessage, TextView tvNickName, TextView tvTimeStamp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvLastMessage = tvLastMessage;
    this.tvNickName = tvNickName;
    this.tvTimeStamp = tvTimeStamp;
  }

  public abstract void setBean(@Nullable ChatDetail bean);

  public abstract void setHandler(@Nullable ItemClickHandler handler);

  @Nullable
  public ChatDetail getBean() {
    return mBean;
  }

  @Nullable
  public ItemClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static ListItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component. root gives layout parameters even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.list_item_dialog and returns the binding created for its
    // root.
    return ViewDataBinding.<ListItemDialogBinding>inflateInternal(inflater, R.layout.list_item_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds the returned root view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root gets no container layout parameters until it is added.
    return ViewDataBinding.<ListItemDialogBinding>inflateInternal(inflater, R.layout.list_item_dialog, null, false, component);
  }

  public static ListItemDialogBinding bind(@NonNull View view) {
    // Reuses a view already inflated from list_item_dialog, such as a recycled row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of list_item_dialog.
    return (ListItemDialogBinding)bind(component, view, R.layout.list_item_dialog);
  }
}
