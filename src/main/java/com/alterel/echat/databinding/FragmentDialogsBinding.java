package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.R;

/**
 * Binding for the chats tab: one list and no variables.
 */
public abstract class FragmentDialogsBinding extends ViewDataBinding {
  /**
   * The list is also the root view of fragment_dialogs, so getRoot() returns the same object as
   * this field.
   */
  @NonNull
  public final RecyclerView recyclerView;

  protected FragmentDialogsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentDialogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the view
    // itself, as a fragment's onCreateView requires.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogsBinding>inflateInternal(inflater, R.layout.fragment_dialogs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params set on the root element have nothing to resolve
    // against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogsBinding>inflateInternal(inflater, R.layout.fragment_dialogs, null, false, component);
  }

  /**
   * The view must be the root of fragment_dialogs.
   */
  public static FragmentDialogsBinding bind(@NonNull View view) {
    // The view must be the root of fragment_dialogs itself, not one of its children.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDialogsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_dialogs.
    return (FragmentDialogsBinding)bind(component, view, R.layout.fragment_dialogs);
  }
}
