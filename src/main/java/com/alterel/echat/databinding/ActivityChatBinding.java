/*
 * Gives typed, final access to the chat screen's views and holds four bound values: a click
 * listener, an account, a user id and a load-success flag. A concrete subclass turns those values
 * into view state. Callers get an instance from inflate, which builds R.layout.activity_chat, or
 * from bind, which wraps a view already inflated from that layout. The setters are abstract so the
 * subclass can record what changed and schedule a rebind. The getters only return the protected
 * fields, so a getter can show a new value before the views have caught up with it.
 */
package com.alterel.echat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.Account;

public abstract class ActivityChatBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout btnCall;

  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final LinearLayout btnSendGift;

  @NonNull
  public final ImageView btnSendPic;

  @NonNull
  public final TextView btnVip;

  @NonNull
  public final FrameLayout giftPanel;

  @NonNull
  public final AppCompatEditText inputText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout sendPanel;

  @NonNull
  public final FrameLayout svgContainer;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ConstraintLayout topNotice;

  @NonNull
  public final TextView tvNotice;

  /**
   * One listener serves every clickable view. The subclass reads this field at click time, so a
   * new listener takes effect on the next click without any rebind.
   */
  @Bindable
  protected View.OnClickListener mOnClickListener;

  @Bindable
  protected Account mAccount;

  @Bindable
  protected String mUserId;

  /**
   * Boxed on purpose: null means not yet known, and the subclass unboxes it to false, so null
   * hides the call button just as false does.
   */
  @Bindable
  protected Boolean mUserLoadSuccess;

  /**
   * Each view argument arrives already cast by the subclass and is stored once, so these fields
   * stay valid for the binding's lifetime.
   */
  protected ActivityChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout btnCall, TextView btnRecharge, ImageView btnSend, LinearLayout btnSendGift,
      ImageView btnSendPic, TextView btnVip, FrameLayout giftPanel, AppCompatEditText inputText,
      RecyclerView recyclerView, LinearLayout sendPanel, FrameLayout svgContainer, Toolbar toolBar,
      ConstraintLayout topNotice, TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnRecharge = btnRecharge;
    this.btnSend = btnSend;
    this.btnSendGift = btnSendGift;
    this.btnSendPic = btnSendPic;
    this.btnVip = btnVip;
    this.giftPanel = giftPanel;
    this.inputText = inputText;
    this.recyclerView = recyclerView;
    this.sendPanel = sendPanel;
    this.svgContainer = svgContainer;
    this.toolBar = toolBar;
    this.topNotice = topNotice;
    this.tvNotice = tvNotice;
  }

  /**
   * Abstract so the subclass can set its dirty bit and request a rebind along with storing the
   * value; the getter below only reads the field.
   */
  public abstract void setOnClickListener(@Nullable View.OnClickListener onClickListener);

  @Nullable
  public View.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  public abstract void setAccount(@Nullable Account account);

  @Nullable
  public Account getAccount() {
    return mAccount;
  }

  public abstract void setUserId(@Nullable String userId);

  @Nullable
  public String getUserId() {
    return mUserId;
  }

  public abstract void setUserLoadSuccess(@Nullable Boolean userLoadSuccess);

  @Nullable
  public Boolean getUserLoadSuccess() {
    return mUserLoadSuccess;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChatBinding>inflateInternal(inflater, R.layout.activity_chat, null, false, component);
  }

  /**
   * For a view already inflated from activity_chat; the cast in the overload below assumes the
   * view came from that layout.
   */
  public static ActivityChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChatBinding)bind(component, view, R.layout.activity_chat);
  }
}
