/*
 * Declares the views and bindable variables for the dialog_insufficient layout. There are three
 * Product slots, an ItemClickHandler, a dismiss image, and price and discount text views for each
 * of the three products. Static factories inflate the layout or attach to an inflated root. A
 * subclass supplies the abstract setters and the bind pass.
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
import com.alterel.echat.api.binding.ItemClickHandler;
import com.alterel.echat.api.db.entity.Product;

public abstract class DialogInsufficientBinding extends ViewDataBinding {
    /**
     * The three products are independent slots, each with its own setter and getter. The numbered
     * price and discount views share their product's number.
     */
    @Bindable
    protected Product mProduct1;
    @Bindable
    protected Product mProduct2;
    @Bindable
    protected Product mProduct3;
    /**
     * The handler is kept under the name mOnItemCLick, and setOnItemCLick and getOnItemCLick use
     * the same spelling.
     */
    @Bindable
    protected ItemClickHandler mOnItemCLick;
    /**
     * Each view field is final and assigned once from the subclass's resolved views.
     */
    public final ImageView ivDismiss;
    public final TextView tvDiscount1;
    public final TextView tvDiscount2;
    public final TextView tvDiscount3;
    public final TextView tvPrice1;
    public final TextView tvPrice2;
    public final TextView tvPrice3;
    /**
     * _localFieldCount is forwarded to ViewDataBinding as the count of observable fields to track.
     */
    protected DialogInsufficientBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ImageView ivDismiss, TextView tvDiscount1, TextView tvDiscount2, TextView tvDiscount3,
         TextView tvPrice1, TextView tvPrice2, TextView tvPrice3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDismiss = ivDismiss;
        this.tvDiscount1 = tvDiscount1;
        this.tvDiscount2 = tvDiscount2;
        this.tvDiscount3 = tvDiscount3;
        this.tvPrice1 = tvPrice1;
        this.tvPrice2 = tvPrice2;
        this.tvPrice3 = tvPrice3;
    }
    /**
     * Implementations must store the product and schedule a rebind. Null is accepted.
     */
    public abstract void setProduct1(@Nullable Product Product);
    @Nullable
    public Product getProduct1() {
        return mProduct1;
    }
    public abstract void setProduct2(@Nullable Product Product);
    @Nullable
    public Product getProduct2() {
        return mProduct2;
    }
    public abstract void setProduct3(@Nullable Product Product);
    @Nullable
    public Product getProduct3() {
        return mProduct3;
    }
    /**
     * Like the product setters, this is abstract. Implementations store the handler for click
     * handling.
     */
    public abstract void setOnItemCLick(@Nullable ItemClickHandler OnItemCLick);
    @Nullable
    public ItemClickHandler getOnItemCLick() {
        return mOnItemCLick;
    }
    @NonNull
    public static DialogInsufficientBinding inflate(@NonNull LayoutInflater inflater) {
        // Every inflate overload ends in inflateInternal with R.layout.dialog_insufficient. This
        // form uses the default component, a null parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogInsufficientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent and attach flag are passed through unchanged with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogInsufficientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The @Deprecated overloads take an explicit component and give it to inflateInternal.
        return ViewDataBinding.<DialogInsufficientBinding>inflateInternal(inflater, R.layout.dialog_insufficient, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DialogInsufficientBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogInsufficientBinding>inflateInternal(inflater, R.layout.dialog_insufficient, null, false, component);
    }
    public static DialogInsufficientBinding bind(@NonNull View view) {
        // The view must be the root of an inflated dialog_insufficient layout. The result is cast
        // to DialogInsufficientBinding.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogInsufficientBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogInsufficientBinding)bind(component, view, R.layout.dialog_insufficient);
    }
}
