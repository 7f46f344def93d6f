/*
 * Typed handle over the grid_item_star layout. It exposes the avatar image and the flag text view
 * and holds two bindable variables: a User named bean and an ItemClickHandler. Its static
 * factories inflate the layout or bind an existing view. Because setBean and setItemClick are
 * abstract, storing the values and refreshing the views falls to a subclass, and the getters only
 * return the last stored values. Each factory resolves the binding through the data binding
 * library with R.layout.grid_item_star, and overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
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
import com.alterel.echat.api.db.entity.User;

public abstract class GridItemStarBinding extends ViewDataBinding {

    /**
     * Stored for a subclass to use; this class only returns it.
     */
    @Bindable
    protected ItemClickHandler mItemClick;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final TextView tvFlag;

    /**
     * The user the cell shows, written through setBean and returned unchanged by getBean.
     */
    @Bindable
    protected User mBean;

    /**
     * The two views are found by the subclass's mapping and handed in; this constructor only keeps
     * them.
     */
    protected GridItemStarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivAvatar, TextView tvFlag) {
      super(_bindingComponent, _root, _localFieldCount);
      this.ivAvatar = ivAvatar;
      this.tvFlag = tvFlag;
    }

    /**
     * Abstract, so what a handler change does to the cell is decided by the implementation.
     */
    public abstract void setItemClick(@Nullable ItemClickHandler itemclick);

    @Nullable
    public ItemClickHandler getItemClick() {
      return mItemClick;
    }

    public abstract void setBean(@Nullable User bean);

    @Nullable
    public User getBean() {
      return mBean;
    }

    @NonNull
    public static GridItemStarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridItemStarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // attachToRoot true adds the inflated root to root; false uses root only for layout
      // parameters.
      return ViewDataBinding.<GridItemStarBinding>inflateInternal(inflater, R.layout.grid_item_star, root, attachToRoot, component);
    }

    @NonNull
    public static GridItemStarBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static GridItemStarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
      // Inflates without a parent and never attaches; the caller adds the root later.
      return ViewDataBinding.<GridItemStarBinding>inflateInternal(inflater, R.layout.grid_item_star, null, false, component);
    }

    public static GridItemStarBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GridItemStarBinding bind(@NonNull View view, @Nullable Object component) {
      // The library's result for R.layout.grid_item_star is cast to this type.
      return (GridItemStarBinding)bind(component, view, R.layout.grid_item_star);
    }
  }
