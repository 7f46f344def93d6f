/*
 * Gives typed access to the views of the list_item_call_record layout and holds the CallLog record
 * shown in that row. The static inflate and bind methods pass the layout resource to
 * ViewDataBinding, which builds the concrete binding for it. Callers inflate or bind first and
 * then hand the record to the abstract setRecord; getRecord returns whatever is currently stored
 * in mRecord.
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
import com.alterel.echat.api.db.entity.CallLog;

public abstract class ListItemCallRecordBinding extends ViewDataBinding {
  /**
   * Views that carry ids in the layout; each is assigned once in the constructor and cannot be
   * swapped afterwards.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCallIcon;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected CallLog mRecord;

  /**
   * _localFieldCount is the number of observable fields the concrete binding watches. The four
   * views must be passed in the order the layout maps them.
   */
  protected ListItemCallRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar, ImageView ivCallIcon, ImageView ivInfo, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivCallIcon = ivCallIcon;
    this.ivInfo = ivInfo;
    this.tvStatus = tvStatus;
  }

  public abstract void setRecord(@Nullable CallLog record);

  @Nullable
  public CallLog getRecord() {
    return mRecord;
  }

  @NonNull
  public static ListItemCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. With attachToRoot false, root only supplies
    // layout parameters and the caller adds the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.list_item_call_record and returns the binding created for
    // its root view, typed by the generic argument.
    return ViewDataBinding.<ListItemCallRecordBinding>inflateInternal(inflater, R.layout.list_item_call_record, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCallRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ListItemCallRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container until it is
    // added somewhere.
    return ViewDataBinding.<ListItemCallRecordBinding>inflateInternal(inflater, R.layout.list_item_call_record, null, false, component);
  }

  public static ListItemCallRecordBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, such as a reused list row, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ListItemCallRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of list_item_call_record.
    return (ListItemCallRecordBinding)bind(component, view, R.layout.list_item_call_record);
  }
}
