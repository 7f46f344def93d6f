/*
 * Typed access to the activity_setting layout: five clickable row containers, the toolbar, and two
 * variables. These are the app name for the about label and one click listener shared by the rows.
 * The static inflate and bind methods pass the layout to ViewDataBinding and cast the result. The
 * subclass fills the view fields through the protected constructor and implements both setters,
 * and the getters return the last values set.
 */
package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout itemAbout;

  @NonNull
  public final LinearLayout itemDev;

  @NonNull
  public final LinearLayout itemLogout;

  @NonNull
  public final LinearLayout itemTerms;

  @NonNull
  public final LinearLayout itemUploadFeedback;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Formatted into the about label by the subclass; may be null.
   */
  @Bindable
  protected String mAppName;

  /**
   * A single listener serves all five rows; it receives the clicked row view, so it must tell the
   * rows apart by view or id.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout itemAbout, LinearLayout itemDev, LinearLayout itemLogout,
      LinearLayout itemTerms, LinearLayout itemUploadFeedback, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAbout = itemAbout;
    this.itemDev = itemDev;
    this.itemLogout = itemLogout;
    this.itemTerms = itemTerms;
    this.itemUploadFeedback = itemUploadFeedback;
    this.toolBar = toolBar;
  }

  public abstract void setAppName(@Nullable String appName);

  @Nullable
  public String getAppName() {
    return mAppName;
  }

  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_setting; when attachToRoot is true, the new view is added to root.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the root, for example through
    // setContentView.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view comes from activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
