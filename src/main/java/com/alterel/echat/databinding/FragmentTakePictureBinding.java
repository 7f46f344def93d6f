/*
 * Declares the camera screen's binding type: six public view references, each set once in the
 * constructor, plus static factories that inflate or bind the fragment_take_picture layout. Each
 * inflate overload without a component passes DataBindingUtil's default component to its
 * Object-typed twin. That twin calls inflateInternal with the layout id. bind looks the view up
 * against that same layout and casts the result.
 */
package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.CameraView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;

/**
 * Binding for the camera tab. It has no variables, and callers fill the views directly.
 */
public abstract class FragmentTakePictureBinding extends ViewDataBinding {
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final Button tackPicture;

  @NonNull
  public final TextView takingPictureTip;

  @NonNull
  public final TextView tvBottleCount;

  @NonNull
  public final TextView tvGlobalBottles;

  /**
   * Subclasses pass the views they have already found in the layout, in this parameter order,
   * along with the count of observed fields.
   */
  protected FragmentTakePictureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraView cameraView, ImageView ivCover, Button tackPicture, TextView takingPictureTip,
      TextView tvBottleCount, TextView tvGlobalBottles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.ivCover = ivCover;
    this.tackPicture = tackPicture;
    this.takingPictureTip = takingPictureTip;
    this.tvBottleCount = tvBottleCount;
    this.tvGlobalBottles = tvGlobalBottles;
  }

  @NonNull
  public static FragmentTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new view is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTakePictureBinding>inflateInternal(inflater, R.layout.fragment_take_picture, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentTakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the root has no parent until the
    // caller adds getRoot() to a container.
    return ViewDataBinding.<FragmentTakePictureBinding>inflateInternal(inflater, R.layout.fragment_take_picture, null, false, component);
  }

  /**
   * The view must be the root of fragment_take_picture.
   */
  public static FragmentTakePictureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentTakePictureBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library lookup for this layout id. The cast relies on that lookup returning
    // a binding of this layout.
    return (FragmentTakePictureBinding)bind(component, view, R.layout.fragment_take_picture);
  }
}
