/*
 * Exposes the single ImageView of the banner_image layout, which has no bindable variables. Static
 * factories inflate the layout or attach to an existing view, all resolving to
 * R.layout.banner_image.
 */
package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;

public abstract class BannerImageBinding extends ViewDataBinding {
    /**
     * The only view field, passed in by the subclass constructor.
     */
    @NonNull
    public final ImageView ivBanner;
    /**
     * _localFieldCount is forwarded to ViewDataBinding as the number of observable fields to
     * track.
     */
    protected BannerImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ImageView ivBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBanner = ivBanner;
    }
    @NonNull
    public static BannerImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, a null parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<BannerImageBinding>inflateInternal(inflater, R.layout.banner_image, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static BannerImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The @Deprecated variants take an explicit component and pass it to inflateInternal
        // unchanged.
        return ViewDataBinding.<BannerImageBinding>inflateInternal(inflater, R.layout.banner_image, null, false, component);
    }
    public static BannerImageBinding bind(@NonNull View view) {
        // The view must be the root of an inflated banner_image layout. The result is cast to
        // BannerImageBinding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static BannerImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (BannerImageBinding)bind(component, view, R.layout.banner_image);
    }
}
