/*
 * Declares the typed view fields and two bindable variables, a User and a click listener, for the
 * activity_video_chat layout. It also provides static factories that either inflate that layout or
 * attach to an already inflated view. Subclasses implement the setters and fill the view fields
 * through the constructor.
 */
package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.User;

public abstract class ActivityVideoChatBinding extends ViewDataBinding {
    /**
     * Holds the value that the subclass's bind pass reads. It is written only through the abstract
     * setUser, and getUser returns it as is.
     */
    @Bindable
    protected User mUser;
    @Bindable
    protected View.OnClickListener mOnClickListener;
    /**
     * Each view field is final and assigned once, in the constructor, from the subclass's resolved
     * views.
     */
    public final ImageView btnLeave;
    public final ImageView btnReport;
    public final LinearLayout btnSendGift;
    public final FrameLayout giftPanel;
    public final ConstraintLayout infoLayout;
    public final ImageView ivAvatar;
    public final RelativeLayout localCameraContainer;
    public final RelativeLayout peerContainer;
    public final FrameLayout svgContainer;
    public final TextView tvLog;
    public final TextView tvStatusLog;
    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable fields to track.
     * The subclass passes 0.
     */
    protected ActivityVideoChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ImageView btnLeave, ImageView btnReport, LinearLayout btnSendGift, FrameLayout giftPanel,
         ConstraintLayout infoLayout, ImageView ivAvatar, RelativeLayout localCameraContainer,
         RelativeLayout peerContainer, FrameLayout svgContainer, TextView tvLog, TextView tvStatusLog) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLeave = btnLeave;
        this.btnReport = btnReport;
        this.btnSendGift = btnSendGift;
        this.giftPanel = giftPanel;
        this.infoLayout = infoLayout;
        this.ivAvatar = ivAvatar;
        this.localCameraContainer = localCameraContainer;
        this.peerContainer = peerContainer;
        this.svgContainer = svgContainer;
        this.tvLog = tvLog;
        this.tvStatusLog = tvStatusLog;
    }
    /**
     * Implementations must store the user and schedule a rebind. Null is allowed.
     */
    public abstract void setUser(@Nullable User User);
    @Nullable
    public User getUser() {
        return mUser;
    }
    public abstract void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener);
    @Nullable
    public android.view.View.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    @NonNull
    public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater) {
        // Every inflate overload ends in inflateInternal with R.layout.activity_video_chat. This
        // form uses the default component, a null parent and no attach.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent and attachToRoot are passed straight through to the inflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityVideoChatBinding>inflateInternal(inflater, R.layout.activity_video_chat, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static ActivityVideoChatBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the overload above, with a null parent and attachToRoot set to false.
        return ViewDataBinding.<ActivityVideoChatBinding>inflateInternal(inflater, R.layout.activity_video_chat, null, false, component);
    }
    public static ActivityVideoChatBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_video_chat layout. The result is cast
        // to this type.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityVideoChatBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityVideoChatBinding)bind(component, view, R.layout.activity_video_chat);
    }
}
