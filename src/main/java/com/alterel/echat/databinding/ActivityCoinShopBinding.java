/*
 * Exposes the five id-bearing views of the coin shop layout as final fields and holds no bound
 * variables, so callers fill the views from their own code. inflate builds
 * R.layout.activity_coin_shop with or without a parent, and bind wraps a view already inflated
 * from that layout. Every static path ends in a ViewDataBinding call that takes that layout id,
 * and the subclass supplies the views.
 */
package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.R;

public abstract class ActivityCoinShopBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout serviceLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvCoins;

  @NonNull
  public final TextView tvCustomerService;

  /**
   * The five views arrive already cast and are stored once, so callers can keep the references for
   * the binding's lifetime.
   */
  protected ActivityCoinShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, LinearLayout serviceLayout, Toolbar toolBar, TextView tvCoins,
      TextView tvCustomerService) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.serviceLayout = serviceLayout;
    this.toolBar = toolBar;
    this.tvCoins = tvCoins;
    this.tvCustomerService = tvCustomerService;
  }

  @NonNull
  public static ActivityCoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCoinShopBinding>inflateInternal(inflater, R.layout.activity_coin_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCoinShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCoinShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCoinShopBinding>inflateInternal(inflater, R.layout.activity_coin_shop, null, false, component);
  }

  /**
   * Use this for a view already inflated from activity_coin_shop; the cast below assumes that
   * layout.
   */
  public static ActivityCoinShopBinding bind(@NonNull android.view.View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCoinShopBinding bind(@NonNull android.view.View view,
      @Nullable Object component) {
    return (ActivityCoinShopBinding)bind(component, view, R.layout.activity_coin_shop);
  }
}
