/*
 * Holds typed references to the views of the activity_purchase_vip layout and to the SubProduct
 * whose coin counts fill its info texts. Instances come from the static inflate and bind methods,
 * which pass that layout to ViewDataBinding and cast the result. The concrete subclass fills the
 * view fields through the protected constructor and implements setProduct, and getProduct returns
 * whatever that setter last stored.
 */
package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.SubProduct;

public abstract class ActivityPurchaseVipBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottom;

  @NonNull
  public final Button buyVip;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvInfoContent;

  @NonNull
  public final TextView tvInfoTitle;

  /**
   * The product shown on the screen, possibly null; the subclass setter writes it, and
   * executeBindings reads it to build both info texts.
   */
  @Bindable
  protected SubProduct mProduct;

  protected ActivityPurchaseVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottom, Button buyVip, LinearLayout contentLayout, ImageView ivInfo,
      ImageView ivTopBg, RecyclerView recyclerView, Toolbar toolBar, TextView tvInfoContent,
      TextView tvInfoTitle) {
    // The subclass passes 0 for _localFieldCount because it observes no fields, which is why its
    // onFieldChange just returns false.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottom = bottom;
    this.buyVip = buyVip;
    this.contentLayout = contentLayout;
    this.ivInfo = ivInfo;
    this.ivTopBg = ivTopBg;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.tvInfoContent = tvInfoContent;
    this.tvInfoTitle = tvInfoTitle;
  }

  public abstract void setProduct(@Nullable SubProduct Product);

  @Nullable
  public SubProduct getProduct() {
    return mProduct;
  }

  @NonNull
  public static ActivityPurchaseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPurchaseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_purchase_vip; when attachToRoot is false, root only supplies layout params
    // and the view is not added to it.
    return ViewDataBinding.<ActivityPurchaseVipBinding>inflateInternal(inflater, R.layout.activity_purchase_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPurchaseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself, for example by
    // passing getRoot() to setContentView.
    return ViewDataBinding.<ActivityPurchaseVipBinding>inflateInternal(inflater, R.layout.activity_purchase_vip, null, false, component);
  }

  public static ActivityPurchaseVipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPurchaseVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_purchase_vip.
    return (ActivityPurchaseVipBinding)bind(component, view, R.layout.activity_purchase_vip);
  }
}
