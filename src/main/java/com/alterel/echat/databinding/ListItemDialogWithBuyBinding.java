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
import com.alterel.echat.api.binding.ItemClickHandler;
import com.alterel.echat.api.db.entity.ChatDetail;

/**
 * Chat row wrapping a dialog item with a second clickable area that goes to a separate buy
 * handler.
 */
public abstract class ListItemDialogWithBuyBinding extends ViewDataBinding {
  // views
  @NonNull
  public final android.widget.ImageView ivCover;
  // variables
  @Bindable
  protected ChatDetail mBean;
  @Bindable
  protected ItemClickHandler mHandler;
  @Bindable
  protected ItemClickHandler mBuyHandler;

  protected ListItemDialogWithBuyBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull android.widget.ImageView ivCover) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
  }
  /**
   * Bean and handler are forwarded to the included dialog row; the buy handler is used only by
   * this layout's own click area.
   */
  public abstract void setBean(@Nullable ChatDetail Bean);
  public ChatDetail getBean() {
    return mBean;
  }
  public abstract void setHandler(@Nullable ItemClickHandler Handler);
  public ItemClickHandler getHandler() {
    return mHandler;
  }
  public abstract void setBuyHandler(@Nullable ItemClickHandler BuyHandler);
  public ItemClickHandler getBuyHandler() {
    return mBuyHandler;
  }
  @NonNull
  public static ListItemDialogWithBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the overloads taking a component are deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemDialogWithBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // The cast holds only while list_item_dialog_with_buy is the layout this binding class is
    // generated for.
    return (ListItemDialogWithBuyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_dialog_with_buy, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ListItemDialogWithBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemDialogWithBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (ListItemDialogWithBuyBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.list_item_dialog_with_buy, null, false, bindingComponent);
  }
  @NonNull
  public static ListItemDialogWithBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static ListItemDialogWithBuyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must be the root of list_item_dialog_with_buy, otherwise the binding lookup does
    // not return this type.
    return (ListItemDialogWithBuyBinding)bind(bindingComponent, view, R.layout.list_item_dialog_with_buy);
  }
}
