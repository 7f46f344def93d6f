package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.Account;

/**
 * Binding for the profile dashboard: the account header, the banner pager and the navigation
 * rows, all reporting clicks to one bindable listener.
 */
public abstract class FragmentDashboardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemBuyCoins;

  @NonNull
  public final LinearLayout itemFollowList;

  @NonNull
  public final LinearLayout itemSettings;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivViewProfile;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The signed-in account. Its fields are not observed, so it is set again on each change.
   */
  @Bindable
  protected Account mAccount;

  /**
   * One listener serves all six clickable views; it must tell them apart by the clicked view.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * All view fields are final and set once, so a binding stays tied to one view tree.
   */
  protected FragmentDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemBuyCoins, LinearLayout itemFollowList, LinearLayout itemSettings,
      ImageView ivAvatar, ImageView ivViewProfile, TextView tvNickName, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBuyCoins = itemBuyCoins;
    this.itemFollowList = itemFollowList;
    this.itemSettings = itemSettings;
    this.ivAvatar = ivAvatar;
    this.ivViewProfile = ivViewProfile;
    this.tvNickName = tvNickName;
    this.viewPager = viewPager;
  }

  /**
   * Abstract: the subclass stores the account and redraws the header on the next pass.
   */
  public abstract void setAccount(@Nullable Account account);

  /**
   * Returns the last account set, or null if none has been set.
   */
  @Nullable
  public Account getAccount() {
    return mAccount;
  }

  /**
   * Passing null turns every click on this screen into a no-op.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  /**
   * Returns the last listener set, or null if none has been set.
   */
  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true, the inflated root is added to
    // the given parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. Layout parameters are resolved only once the root is added to a
   * container.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDashboardBinding>inflateInternal(inflater, R.layout.fragment_dashboard, null, false, component);
  }

  /**
   * The view must be the root of fragment_dashboard.
   */
  public static FragmentDashboardBinding bind(@NonNull View view) {
    // Uses the default binding component. The view must come from fragment_dashboard.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to fragment_dashboard.
    return (FragmentDashboardBinding)bind(component, view, R.layout.fragment_dashboard);
  }
}
