/*
 * Holds direct references to the eight views of R.layout.activity_drift_result and offers static
 * factories that either inflate that layout or bind a root that is already inflated. The eight
 * views are two buttons, a likes container, an empty-likes text, a list and three count texts.
 * Each overload without a component passes DataBindingUtil.getDefaultComponent() to the overload
 * that takes one. That overload hands the layout id to ViewDataBinding.inflateInternal, or to
 * ViewDataBinding's bind. The concrete subclass passes the views to the protected constructor, so
 * the final fields are set once per binding.
 */
package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.R;

/**
 * Binding for the drift result summary. It has no variables, and callers fill the views
 * directly.
 */
public abstract class ActivityDriftResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnThrowAgain;

  @NonNull
  public final LinearLayout layoutLikes;

  @NonNull
  public final TextView layoutNoLikes;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvMatchCount;

  @NonNull
  public final TextView tvTotal;

  /**
   * Each view argument must be the matching view of the layout, because the subclass casts it from
   * a mapped slot in this parameter order. The fields are final, so a binding can't be pointed at
   * other views later.
   */
  protected ActivityDriftResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBack, Button btnThrowAgain, LinearLayout layoutLikes, TextView layoutNoLikes,
      RecyclerView recyclerView, TextView tvLikeCount, TextView tvMatchCount, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnThrowAgain = btnThrowAgain;
    this.layoutLikes = layoutLikes;
    this.layoutNoLikes = layoutNoLikes;
    this.recyclerView = recyclerView;
    this.tvLikeCount = tvLikeCount;
    this.tvMatchCount = tvMatchCount;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static ActivityDriftResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is passed through unchanged: with true the inflated root is added to root, and
    // with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDriftResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDriftResultBinding>inflateInternal(inflater, R.layout.activity_drift_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDriftResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the overload that inflates with a null parent and attachToRoot false, so the
    // returned root is not attached to anything until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityDriftResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDriftResultBinding>inflateInternal(inflater, R.layout.activity_drift_result, null, false, component);
  }

  /**
   * The view must be the root of activity_drift_result.
   */
  public static ActivityDriftResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityDriftResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the library builds for view, so the cast holds only when
    // view is the root of activity_drift_result.
    return (ActivityDriftResultBinding)bind(component, view, R.layout.activity_drift_result);
  }
}
