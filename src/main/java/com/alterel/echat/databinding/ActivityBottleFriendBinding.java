/*
 * Declares the typed view handles and bindable variables for the activity_bottle_friend layout,
 * along with static factories that either inflate that layout or attach to a root that is already
 * inflated. Each factory ends in ViewDataBinding.inflateInternal or bind, and those build the
 * concrete subclass. The subclass implements the four abstract setters, stores each value in the
 * matching protected field and pushes it into the views. The getters only read those fields back,
 * so they return the value last set, or null before any set.
 */
package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.db.entity.User;

public abstract class ActivityBottleFriendBinding extends ViewDataBinding {
  /**
   * Every view field is final and non-null. The subclass constructor fills them from the array of
   * views it locates in the inflated layout.
   */
  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnCallEnd;

  @NonNull
  public final LinearLayout btnChat;

  @NonNull
  public final TextView btnExit;

  @NonNull
  public final LinearLayout btnVideoCall;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatarSelf;

  @NonNull
  public final ImageView ivMatchIcon;

  @NonNull
  public final CardView myCard;

  @NonNull
  public final CardView peerCard;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView tvFriendMsg;

  @NonNull
  public final TextView tvViewInfo;

  /**
   * One listener serves all five clickable buttons. Clicks reach it with the clicked view, so a
   * single handler has to tell the buttons apart by that view.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  /**
   * This is boxed and may be null. The subclass treats null as false when it decides which group
   * of buttons is visible.
   */
  @Bindable
  protected Boolean mShowCall;

  @Bindable
  protected User mUser;

  @Bindable
  protected Account mAccount;

  /**
   * _localFieldCount is the number of observable fields watched for inner changes. The subclass
   * passes 0.
   */
  protected ActivityBottleFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCall, ImageView btnCallEnd, LinearLayout btnChat, TextView btnExit,
      LinearLayout btnVideoCall, Guideline guide1, LinearLayout infoLayout, ImageView ivAvatar,
      ImageView ivAvatarSelf, ImageView ivMatchIcon, CardView myCard, CardView peerCard,
      ImageView titleIcon, TextView tvFriendMsg, TextView tvViewInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnCallEnd = btnCallEnd;
    this.btnChat = btnChat;
    this.btnExit = btnExit;
    this.btnVideoCall = btnVideoCall;
    this.guide1 = guide1;
    this.infoLayout = infoLayout;
    this.ivAvatar = ivAvatar;
    this.ivAvatarSelf = ivAvatarSelf;
    this.ivMatchIcon = ivMatchIcon;
    this.myCard = myCard;
    this.peerCard = peerCard;
    this.titleIcon = titleIcon;
    this.tvFriendMsg = tvFriendMsg;
    this.tvViewInfo = tvViewInfo;
  }

  /**
   * The subclass implements this. Besides storing the value, it marks the binding dirty and
   * schedules a rebind. Assigning mOnClickListener directly would skip both steps.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setShowCall(@Nullable Boolean showCall);

  @Nullable
  public Boolean getShowCall() {
    return mShowCall;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setAccount(@Nullable Account account);

  @Nullable
  public Account getAccount() {
    return mAccount;
  }

  /**
   * Uses the default component. With attachToRoot false, the root only supplies layout parameters
   * and the inflated view is not added to it.
   */
  @NonNull
  public static ActivityBottleFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBottleFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBottleFriendBinding>inflateInternal(inflater, R.layout.activity_bottle_friend, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The returned root gets no layout parameters from a container until
   * the caller adds it to one.
   */
  @NonNull
  public static ActivityBottleFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBottleFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBottleFriendBinding>inflateInternal(inflater, R.layout.activity_bottle_friend, null, false, component);
  }

  /**
   * Use this for a view tree already inflated from activity_bottle_friend, so the binding is
   * attached to it rather than a new tree being inflated.
   */
  @NonNull
  public static ActivityBottleFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBottleFriendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBottleFriendBinding)bind(component, view, R.layout.activity_bottle_friend);
  }
}
