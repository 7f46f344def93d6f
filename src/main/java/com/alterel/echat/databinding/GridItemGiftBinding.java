/*
 * Typed handle over the grid_item_gift layout, holding two bound variables, a Gift and an
 * ItemClickHandler. Its static factories inflate the layout or attach to an existing view. No view
 * fields are exposed, so the views are driven only through the variables. GridItemGiftBindingImpl
 * implements both setters and wires the click. Every factory resolves the binding through the data
 * binding library with R.layout.grid_item_gift, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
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
import com.alterel.echat.api.db.entity.Gift;

public abstract class GridItemGiftBinding extends ViewDataBinding {

    /**
     * The implementation reads this handler when a tap happens, so replacing it takes effect
     * without redrawing any view.
     */
    @Bindable
    protected ItemClickHandler mItemClick;

    /**
     * Supplies the image, price and free-count text of the cell.
     */
    @Bindable
    protected Gift mGift;

    protected GridItemGiftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
      super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItemClick(@Nullable ItemClickHandler itemclick);

    @Nullable
    public ItemClickHandler getItemClick() {
      return mItemClick;
    }

    /**
     * Implementations store the gift and schedule a rebind; the views update on the next binding
     * pass.
     */
    public abstract void setGift(@Nullable Gift gift);

    @Nullable
    public Gift getGift() {
      return mGift;
    }

    @NonNull
    public static GridItemGiftBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridItemGiftBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // attachToRoot true adds the inflated root to root; false uses root only to resolve layout
      // parameters, as LayoutInflater does.
      return ViewDataBinding.<GridItemGiftBinding>inflateInternal(inflater, R.layout.grid_item_gift, root, attachToRoot, component);
    }

    @NonNull
    public static GridItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridItemGiftBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // With no parent the root is neither attached nor given layout parameters from a container.
      return ViewDataBinding.<GridItemGiftBinding>inflateInternal(inflater, R.layout.grid_item_gift, null, false, component);
    }

    public static GridItemGiftBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GridItemGiftBinding bind(@NonNull View view, @Nullable Object component) {
      // The library's result for R.layout.grid_item_gift is cast to this type.
      return (GridItemGiftBinding)bind(component, view, R.layout.grid_item_gift);
    }
  }
