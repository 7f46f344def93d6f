/*
 * Declares the views of the profile edit layout and the two bindable variables, an account and a
 * click listener, that a concrete subclass applies to them. The static inflate and bind methods
 * either inflate activity_profile_edit or wrap an existing view, then cast the result to this
 * type.
 */
package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;

/**
 * Provides access to the views of the profile edit layout.
 */
@SuppressWarnings("WeakerAccess")
public abstract class ActivityProfileEditBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Filled once through the constructor by the subclass, from the views found in the inflated
     * layout.
     */
    public final android.widget.LinearLayout profileEditAge;
    public final android.widget.LinearLayout profileEditAvatar;
    public final android.widget.LinearLayout profileEditBio;
    public final android.widget.LinearLayout profileEditName;
    public final androidx.appcompat.widget.Toolbar toolBar;
    // variables
    @Bindable
    protected android.view.View.OnClickListener mOnClickListener;
    /**
     * Set only through the abstract setters; the getters return whatever was stored last, null
     * included.
     */
    @Bindable
    protected com.alterel.echat.api.db.entity.part.ModifyAccount mAccount;

    /**
     * localFieldCount tells the base class how many observable fields the subclass tracks.
     */
    protected ActivityProfileEditBinding(Object bindingComponent, android.view.View root, int localFieldCount
          , android.widget.LinearLayout profileEditAge
          , android.widget.LinearLayout profileEditAvatar
          , android.widget.LinearLayout profileEditBio
          , android.widget.LinearLayout profileEditName
          , androidx.appcompat.widget.Toolbar toolBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.profileEditAge = profileEditAge;
        this.profileEditAvatar = profileEditAvatar;
        this.profileEditBio = profileEditBio;
        this.profileEditName = profileEditName;
        this.toolBar = toolBar;
    }
    /**
     * Implementations are expected to store the value and schedule a rebind; the getter itself
     * does not trigger one.
     */
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    public abstract void setAccount(@Nullable com.alterel.echat.api.db.entity.part.ModifyAccount account);
    @Nullable
    public com.alterel.echat.api.db.entity.part.ModifyAccount getAccount() {
        return mAccount;
    }

    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component; the overloads with an explicit component are
        // deprecated.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout by id, which makes the data binding library construct the matching
        // concrete binding, and casts it to this type.
        return (ActivityProfileEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile_edit, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityProfileEditBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_profile_edit, null, false, component);
    }
    /**
     * Binds a view that is already inflated from activity_profile_edit; the cast assumes the view
     * came from that layout.
     */
    public static ActivityProfileEditBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityProfileEditBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityProfileEditBinding)bind(component, view, R.layout.activity_profile_edit);
    }
}
