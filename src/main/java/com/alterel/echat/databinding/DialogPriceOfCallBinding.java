/*
 * Declares the binding type for the dialog_price_of_call layout: seven views exposed as public
 * final fields, plus one bindable User. A concrete subclass supplies the mapped views through the
 * constructor and implements setUser. The static inflate and bind methods create or attach the
 * binding for that layout, and the variants without a component argument use DataBindingUtil's
 * default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.User;

public abstract class DialogPriceOfCallBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bgDialog;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnPurchase;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivAvatarOverlay;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * setUser in the subclass writes this field, and getUser returns it as is, null included.
     */
    @Bindable
    protected User mUser;

    /**
     * Views arrive already mapped by the subclass, which must pass them in this parameter order.
     */
    protected DialogPriceOfCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bgDialog, Button btnCancel, Button btnPurchase, ImageView ivAvatar,
            ImageView ivAvatarOverlay, TextView tvSubTitle, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgDialog = bgDialog;
        this.btnCancel = btnCancel;
        this.btnPurchase = btnPurchase;
        this.ivAvatar = ivAvatar;
        this.ivAvatarOverlay = ivAvatarOverlay;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }

    public abstract void setUser(@Nullable User user);

    @Nullable
    public User getUser() {
        return mUser;
    }

    @NonNull
    public static DialogPriceOfCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument overload with the default binding component,
        // which keeps that overload reachable through a non-deprecated entry point.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPriceOfCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root.
        return ViewDataBinding.<DialogPriceOfCallBinding>inflateInternal(inflater, R.layout.dialog_price_of_call, root, attachToRoot, component);
    }

    @NonNull
    public static DialogPriceOfCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogPriceOfCallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The layout is inflated without a parent and not attached, so layout params that need a
        // parent are not applied.
        return ViewDataBinding.<DialogPriceOfCallBinding>inflateInternal(inflater, R.layout.dialog_price_of_call, null, false, component);
    }

    public static DialogPriceOfCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPriceOfCallBinding bind(@NonNull View view, @Nullable Object component) {
        // Attaches to a view that is already inflated, with R.layout.dialog_price_of_call naming
        // the layout the view is expected to come from.
        return (DialogPriceOfCallBinding)bind(component, view, R.layout.dialog_price_of_call);
    }
}
