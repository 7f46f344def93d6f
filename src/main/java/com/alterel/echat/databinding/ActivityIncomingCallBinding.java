/*
 * Holds the answer, refuse and avatar image views of R.layout.activity_incoming_call, together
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.User;

/**
 * Binding for the incoming call screen, shared by the real and the system call: the caller's
 * picture and name, and the answer and refuse buttons, which call the activity's onAnswerClick and
 * onRefuseClick.
 */
public abstract class ActivityIncomingCallBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnAnswer;
    @NonNull
    public final ImageView btnRefuse;
    @NonNull
    public final ImageView ivAvatar;
    @Bindable
    protected User mUser;
    protected ActivityIncomingCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ImageView btnAnswer, ImageView btnRefuse, ImageView ivAvatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAnswer = btnAnswer;
        this.btnRefuse = btnRefuse;
        this.ivAvatar = ivAvatar;
    }
    /**
     * The implementation records a dirty bit and requests a rebind, so the views change on the
     * next bind rather than at once.
     */
    public abstract void setUser(@Nullable User User);
    @Nullable
    public User getUser() {
        return mUser;
    }
    @NonNull
    public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing true adds the inflated root to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityIncomingCallBinding>inflateInternal(inflater, R.layout.activity_incoming_call, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and attachToRoot false return a root that is not yet attached.
        return ViewDataBinding.<ActivityIncomingCallBinding>inflateInternal(inflater, R.layout.activity_incoming_call, null, false, component);
    }
    public static ActivityIncomingCallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityIncomingCallBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding created for view, so view must be the root of
        // activity_incoming_call for the cast to hold.
        return (ActivityIncomingCallBinding)bind(component, view, R.layout.activity_incoming_call);
    }
}
