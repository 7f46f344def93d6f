/*
 * Holds the hang-up button, avatar image and status text of R.layout.activity_make_call, together
 * with the bindable User, and the static factories that inflate or bind that layout. The abstract
 * setUser is where the subclass stores the user and schedules the views' refresh; getUser only
 * reads mUser back. Overloads without a component supply DataBindingUtil.getDefaultComponent().
 * They delegate to those that pass the layout id to ViewDataBinding.inflateInternal or to
 * ViewDataBinding's bind.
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
import com.alterel.echat.api.db.entity.User;

/**
 * Binding for the outgoing call screen: the callee's picture and name, the call status and the
 * hang-up button.
 */
public abstract class ActivityMakeCallBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnHangup;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvStatus;
    /**
     * BR.user is the property announced to observers for this field, which stays null until
     * setUser is called.
     */
    @Bindable
    protected User mUser;
    protected ActivityMakeCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ImageView btnHangup, ImageView ivAvatar, TextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnHangup = btnHangup;
        this.ivAvatar = ivAvatar;
        this.tvStatus = tvStatus;
    }
    /**
     * The implementation only records a dirty bit and requests a rebind, so the views change on
     * the next bind.
     */
    public abstract void setUser(@Nullable User User);
    @Nullable
    public User getUser() {
        return mUser;
    }
    @NonNull
    public static ActivityMakeCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMakeCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // true adds the inflated root to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMakeCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMakeCallBinding>inflateInternal(inflater, R.layout.activity_make_call, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityMakeCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return a root that is not attached anywhere.
        return ViewDataBinding.<ActivityMakeCallBinding>inflateInternal(inflater, R.layout.activity_make_call, null, false, component);
    }
    public static ActivityMakeCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMakeCallBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of activity_make_call, since the layout id decides which binding
        // the cast receives.
        return (ActivityMakeCallBinding)bind(component, view, R.layout.activity_make_call);
    }
}
