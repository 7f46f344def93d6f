/*
 * Typed holder for one row of the activity_purchase_vip_item layout, exposing the icon view, the
 * price view and the SubProduct shown in the row. The static inflate and bind methods pass that
 * layout to ViewDataBinding and cast the result. The subclass supplies the views through the
 * protected constructor and implements setProduct, and getProduct returns whatever was last set,
 * possibly null.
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
import com.alterel.echat.api.db.entity.SubProduct;

public abstract class ActivityPurchaseVipItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvPrice;

  /**
   * The product for this row; the subclass writes its name into a text view that has no public
   * field here.
   */
  @Bindable
  protected SubProduct mProduct;

  protected ActivityPurchaseVipItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, TextView tvPrice) {
    // The subclass passes 0 for _localFieldCount because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvPrice = tvPrice;
  }

  public abstract void setProduct(@Nullable SubProduct Product);

  @Nullable
  public SubProduct getProduct() {
    return mProduct;
  }

  @NonNull
  public static ActivityPurchaseVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, pass the list as root with attachToRoot false, so the row gets the parent's
    // layout params without being added; the list adds it later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPurchaseVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPurchaseVipItemBinding>inflateInternal(inflater, R.layout.activity_purchase_vip_item, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPurchaseVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row view gets no layout params from a container.
    return ViewDataBinding.<ActivityPurchaseVipItemBinding>inflateInternal(inflater, R.layout.activity_purchase_vip_item, null, false, component);
  }

  public static ActivityPurchaseVipItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPurchaseVipItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from activity_purchase_vip_item.
    return (ActivityPurchaseVipItemBinding)bind(component, view, R.layout.activity_purchase_vip_item);
  }
}
