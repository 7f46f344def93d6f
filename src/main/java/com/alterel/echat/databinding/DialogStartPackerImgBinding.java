package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;
import com.alterel.echat.bean.StartPackBean;

/**
 * Binding for the start pack offer drawn as one picture, with a buy and a close button.
 */
public abstract class DialogStartPackerImgBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPurchase;

  @NonNull
  public final ImageView ivDismiss;

  /**
   * The offered pack; its picture fills the dialog.
   */
  @Bindable
  protected StartPackBean mBean;

  /**
   * Both views are final and set once, so the dialog wires the same button and icon for its whole
   * life.
   */
  protected DialogStartPackerImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnPurchase, ImageView ivDismiss) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPurchase = btnPurchase;
    this.ivDismiss = ivDismiss;
  }

  /**
   * Abstract: the subclass stores the bean and decides when the picture is redrawn.
   */
  public abstract void setBean(@Nullable StartPackBean bean);

  /**
   * Returns the last bean set, or null if none has been set.
   */
  @Nullable
  public StartPackBean getBean() {
    return mBean;
  }

  /**
   * Uses the default binding component. With attachToRoot true, the inflated root is added to the
   * given parent.
   */
  @NonNull
  public static DialogStartPackerImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogStartPackerImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogStartPackerImgBinding>inflateInternal(inflater, R.layout.dialog_start_packer_img, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, which suits a dialog that supplies its own window.
   */
  @NonNull
  public static DialogStartPackerImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static DialogStartPackerImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogStartPackerImgBinding>inflateInternal(inflater, R.layout.dialog_start_packer_img, null, false, component);
  }

  /**
   * The view must be the root of dialog_start_packer_img.
   */
  public static DialogStartPackerImgBinding bind(@NonNull View view) {
    // Uses the default binding component. The view must come from dialog_start_packer_img.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static DialogStartPackerImgBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogStartPackerImgBinding)bind(component, view, R.layout.dialog_start_packer_img);
  }
}
