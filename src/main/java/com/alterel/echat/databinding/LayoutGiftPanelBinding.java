/*
 * An abstract binding for the gift-panel layout. It exposes five views (purchase button, divider,
 * dots indicator, hot label and a ViewPager2) and two bindable values: a click listener and an
 * Account. The subclass passes the views in from its mapped view array, they are fixed for the
 * life of the binding, and the static factories inflate or bind against
 * R.layout.layout_gift_panel.
 */
package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.Account;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public abstract class LayoutGiftPanelBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnPurchase;

  @NonNull
  public final View divider;

  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final TextView hot;

  @NonNull
  public final ViewPager2 viewPager;

  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected Account mAccount;

  /**
   * The view arguments must arrive in this order: button, divider, indicator, hot label, pager.
   * The subclass supplies them from specific array slots, not in array order.
   */
  protected LayoutGiftPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnPurchase, View divider, DotsIndicator dotsIndicator, TextView hot,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPurchase = btnPurchase;
    this.divider = divider;
    this.dotsIndicator = dotsIndicator;
    this.hot = hot;
    this.viewPager = viewPager;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setAccount(@Nullable Account account);

  @Nullable
  public Account getAccount() {
    return mAccount;
  }

  @NonNull
  public static LayoutGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, and adds the view to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGiftPanelBinding>inflateInternal(inflater, R.layout.layout_gift_panel, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutGiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutGiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the root view.
    return ViewDataBinding.<LayoutGiftPanelBinding>inflateInternal(inflater, R.layout.layout_gift_panel, null, false, component);
  }

  public static LayoutGiftPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGiftPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from R.layout.layout_gift_panel.
    return (LayoutGiftPanelBinding)bind(component, view, R.layout.layout_gift_panel);
  }
}
