package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alterel.echat.R;

/**
 * Binding for one star list page: a refreshable grid with no variables.
 */
public abstract class FragmentStarListBinding extends ViewDataBinding {
  /**
   * The grid is slot 1 and sits inside the refresh layout, which is the root.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the root view, so getRoot() returns this same object.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  protected FragmentStarListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentStarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the pager or fragment
    // adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStarListBinding>inflateInternal(inflater, R.layout.fragment_star_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStarListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params on the refresh root are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentStarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStarListBinding>inflateInternal(inflater, R.layout.fragment_star_list, null, false, component);
  }

  /**
   * The view must be the root of fragment_star_list.
   */
  public static FragmentStarListBinding bind(@NonNull View view) {
    // Pass the SwipeRefreshLayout root itself, not the grid inside it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentStarListBinding bind(@NonNull View view, @Nullable Object component) {
    // Any view not inflated from fragment_star_list fails this cast.
    return (FragmentStarListBinding)bind(component, view, R.layout.fragment_star_list);
  }
}
