/*
 * Declares the binding type for the dialog_start_packer layout: seven views exposed as public
 * final fields, two of them typed only as View, plus one bindable StartPackBean. A concrete
 * subclass maps the views, passes them to the constructor and implements setBean. The static
 * inflate and bind methods tie a binding to this layout, and the variants without a component
 * argument use DataBindingUtil's default component.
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
import com.alterel.echat.bean.StartPackBean;

public abstract class DialogStartPackerBinding extends ViewDataBinding {
    @NonNull
    public final Button btnPurchase;

    @NonNull
    public final ImageView icGold;

    /**
     * Typed as plain View, so only View methods are available on it unless a caller casts; topBg
     * is the same.
     */
    @NonNull
    public final View infoLayout;

    @NonNull
    public final ImageView ivDismiss;

    @NonNull
    public final View topBg;

    @NonNull
    public final TextView tvDiscount;

    @NonNull
    public final TextView tvPrice;

    /**
     * The subclass's setBean writes this field and getBean returns it unchanged.
     */
    @Bindable
    protected StartPackBean mBean;

    /**
     * The subclass must pass the mapped views in exactly this parameter order.
     */
    protected DialogStartPackerBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button btnPurchase, ImageView icGold, View infoLayout, ImageView ivDismiss,
            View topBg, TextView tvDiscount, TextView tvPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPurchase = btnPurchase;
        this.icGold = icGold;
        this.infoLayout = infoLayout;
        this.ivDismiss = ivDismiss;
        this.topBg = topBg;
        this.tvDiscount = tvDiscount;
        this.tvPrice = tvPrice;
    }

    public abstract void setBean(@Nullable StartPackBean bean);

    @Nullable
    public StartPackBean getBean() {
        return mBean;
    }

    @NonNull
    public static DialogStartPackerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, so callers avoid the deprecated overload that takes
        // a component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStartPackerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root.
        return ViewDataBinding.<DialogStartPackerBinding>inflateInternal(inflater, R.layout.dialog_start_packer, root, attachToRoot, component);
    }

    @NonNull
    public static DialogStartPackerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogStartPackerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return ViewDataBinding.<DialogStartPackerBinding>inflateInternal(inflater, R.layout.dialog_start_packer, null, false, component);
    }

    public static DialogStartPackerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogStartPackerBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from dialog_start_packer rather than inflating a new one.
        return (DialogStartPackerBinding)bind(component, view, R.layout.dialog_start_packer);
    }
}
