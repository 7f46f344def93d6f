package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import java.io.File;

import com.alterel.echat.R;

/**
 * Binding for the post photo screen. The post button is enabled only once a file is set.
 */
public abstract class ActivityPostImageBinding extends ViewDataBinding {
  /**
   * No expression drives this button; only code using the field changes it.
   */
  @NonNull
  public final TextView btnSelectImage;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The chosen photo; null until one is picked.
   */
  @Bindable
  protected File mFile;

  /**
   * Views arrive in field order: select button, cover, toolbar.
   */
  protected ActivityPostImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnSelectImage, ImageView ivCover, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelectImage = btnSelectImage;
    this.ivCover = ivCover;
    this.toolBar = toolBar;
  }

  /**
   * Implemented by the subclass; setting null disables the post button again.
   */
  public abstract void setFile(@Nullable File file);

  @Nullable
  public File getFile() {
    // Returns the last file set, or null; nothing here checks that the file exists.
    return mFile;
  }

  @NonNull
  public static ActivityPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root receives the view only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with activity_post_image.
    return ViewDataBinding.<ActivityPostImageBinding>inflateInternal(inflater, R.layout.activity_post_image, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller must place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPostImageBinding>inflateInternal(inflater, R.layout.activity_post_image, null, false, component);
  }

  /**
   * The view must be the root of activity_post_image.
   */
  public static ActivityPostImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityPostImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityPostImageBinding)bind(component, view, R.layout.activity_post_image);
  }
}
