/*
 * Binds a User and a click listener to the video chat screen. The user's avatar URL goes to two
 * image views through DataBindAdapter, and the nickname and account go to two text views. Setters
 * set dirty bits and request a rebind. executeBindings takes a snapshot of the bits and clears
 * them, reads the three user fields once, and then writes them. It attaches the four click
 * callbacks only on the first pass. Clicks reach _internalCallbackOnClick, which forwards them to
 * the listener held at click time.
 */
package com.alterel.echat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.BR;
import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.generated.callback.OnClickListener;

public class ActivityVideoChatBindingImpl extends ActivityVideoChatBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 9 to 14 are views with ids but no expressions: the camera container, info layout,
        // two log text views, gift panel and svg container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.localCameraContainer, 9);
        sViewsWithIds.put(R.id.infoLayout, 10);
        sViewsWithIds.put(R.id.tvLog, 11);
        sViewsWithIds.put(R.id.tvStatusLog, 12);
        sViewsWithIds.put(R.id.giftPanel, 13);
        sViewsWithIds.put(R.id.svgContainer, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 1, 4 and 5 have expressions but no public field, so they are kept here as private
     * views.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final View.OnClickListener mCallback47;
    /**
     * Source ids: mCallback45→1 (peerContainer), mCallback46→2 (btnReport), mCallback47→3
     * (btnSendGift), mCallback48→4 (btnLeave). The pairing comes from the setOnClickListener calls
     * in executeBindings.
     */
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback45;
    private final View.OnClickListener mCallback46;
    // dirty flag bits: 0x1 user, 0x2 onClickListener, 0x4 initial binding
    private long mDirtyFlags = -1L;

    public ActivityVideoChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 15 covers slots 0 to 14. The highest slot comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityVideoChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the layout tags used to find the views that carry expressions. The slots from
        // sViewsWithIds keep theirs.
        this.btnLeave.setTag(null);
        this.btnReport.setTag(null);
        this.btnSendGift.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.peerContainer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 3);
        mCallback48 = new OnClickListener(this, 4);
        mCallback45 = new OnClickListener(this, 1);
        mCallback46 = new OnClickListener(this, 2);
        // Schedules the first pass with only the initial bit 0x4 set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the starting -1L. Bit 0x4 alone is enough, because both the 0x5 and
                // 0x4 tests accept it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is rejected with false.
        if (BR.user == variableId) {
            // A value of the wrong type throws ClassCastException here instead of returning false.
            setUser((User) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable User User) {
        // The field is written before bit 0x1 is set, so the pass scheduled by requestRebind reads
        // this user.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Bit 0x2 is not tested by executeBindings. The listener is read on each click, so
        // replacing it needs no view update.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset are taken together under the lock. Bits set by a setter during
        // the pass survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        User user = mUser;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String userAccount = null;
        java.lang.String userAvatarUrl = null;
        java.lang.String userNickName = null;

        // Mask 0x5 is the user bit or the initial bit. For example, flags 0x1 give 0x1 & 0x5 = 1,
        // so the user fields are read.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null user, the three strings stay null and are passed to the adapters as
                // null.
                if (user != null) {
                    // read user.account
                    userAccount = user.getAccount();
                    // read user.avatarUrl
                    userAvatarUrl = user.getAvatarUrl();
                    // read user.nickName
                    userNickName = user.getNickName();
                }
        }
        // Only the initial pass attaches the listeners, because the four callback objects are
        // fixed for the object's life.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnLeave.setOnClickListener(mCallback48);
            this.btnReport.setOnClickListener(mCallback46);
            this.btnSendGift.setOnClickListener(mCallback47);
            this.peerContainer.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same avatar URL feeds two adapters: setAvatarUrl for ivAvatar and setImageUrl
            // for mboundView1.
            com.alterel.echat.api.binding.DataBindAdapter.setAvatarUrl(this.ivAvatar, userAvatarUrl);
            com.alterel.echat.api.binding.DataBindAdapter.setImageUrl(this.mboundView1, userAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, userAccount);
        }
    }
    /**
     * The switch only selects the case: every id forwards the clicked view to one listener, which
     * must tell the sources apart by that view. A null listener drops the click.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;



        // Ids outside 1 to 4 match no case and are ignored.
        switch(sourceId) {
            case 3: {
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        return false;
    }
}
