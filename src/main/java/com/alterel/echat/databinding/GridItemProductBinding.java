/*
 * Typed handle over the grid_item_product layout. It exposes the cover image and the coin text
 * view and holds the bound Product. Its static factories inflate the layout or bind an existing
 * view. GridItemProductBindingImpl implements setProduct and fills these views and two more. Each
 * factory resolves the binding through the data binding library with R.layout.grid_item_product,
 * and overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import com.alterel.echat.api.db.entity.Product;

public abstract class GridItemProductBinding extends ViewDataBinding {

    /**
     * Callers can reach this view directly, but the implementation loads the product picture into
     * it on every binding pass, which replaces an image set by hand.
     */
    @NonNull
    public final ImageView ivCover;

    /**
     * Its text is rewritten from product.coin on every binding pass.
     */
    @NonNull
    public final TextView tvCoins;

    @Bindable
    protected Product mProduct;

    protected GridItemProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivCover, TextView tvCoins) {
      super(_bindingComponent, _root, _localFieldCount);
      this.ivCover = ivCover;
      this.tvCoins = tvCoins;
    }

    /**
     * Implementations store the product and schedule a rebind; views change on the next pass.
     */
    public abstract void setProduct(@Nullable Product product);

    @Nullable
    public Product getProduct() {
      return mProduct;
    }

    @NonNull
    public static GridItemProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridItemProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<GridItemProductBinding>inflateInternal(inflater, R.layout.grid_item_product, root, attachToRoot, component);
    }

    @NonNull
    public static GridItemProductBinding inflate(@NonNull LayoutInflater inflater) {
      // The default component is passed on, and the layout is inflated with no parent and left
      // unattached.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridItemProductBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      return ViewDataBinding.<GridItemProductBinding>inflateInternal(inflater, R.layout.grid_item_product, null, false, component);
    }

    public static GridItemProductBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GridItemProductBinding bind(@NonNull View view, @Nullable Object component) {
      // The library's result for R.layout.grid_item_product is cast to this type.
      return (GridItemProductBinding)bind(component, view, R.layout.grid_item_product);
    }
  }
