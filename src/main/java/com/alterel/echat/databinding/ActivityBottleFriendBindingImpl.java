/*
 * Concrete binding for activity_bottle_friend. It locates the layout's views, keeps the four bound
 * variables and writes them into the views in executeBindings. Each setter stores its value, sets
 * one bit in mDirtyFlags under the object lock and requests a rebind. executeBindings then takes
 * and clears those bits in one locked step and refreshes only the views whose inputs changed.
 * Clicks on the five buttons arrive through OnClickListener objects created with ids 1 to 5; they
 * call _internalCallbackOnClick, which forwards the view to whatever mOnClickListener holds at
 * that moment.
 */
package com.alterel.echat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.BR;
import com.alterel.echat.R;
import com.alterel.echat.generated.callback.OnClickListener;

public class ActivityBottleFriendBindingImpl extends ActivityBottleFriendBinding implements com.alterel.echat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views that have an id but no binding expression to slots 12 to 17, after the
        // bound views at 0 to 11. mapBindings fills an array of 18 slots using this map.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleIcon, 12);
        sViewsWithIds.put(R.id.peerCard, 13);
        sViewsWithIds.put(R.id.myCard, 14);
        sViewsWithIds.put(R.id.ivMatchIcon, 15);
        sViewsWithIds.put(R.id.tvViewInfo, 16);
        sViewsWithIds.put(R.id.guide1, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 1 shows the user's avatar through setTransformImageUrl and slot 6 shows the nick name.
     * Neither has an id, so these fields are the only handles to them.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Source ids run in field order: mCallback39 is 1, 40 is 2, 41 is 3, 42 is 4 and 43 is 5. They
     * are attached to btnCallEnd, btnCall, btnVideoCall, btnChat and btnExit in that order.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;

    public ActivityBottleFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, one slot for each index from 0 to 17 used in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityBottleFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, so no variable here is watched for inner changes. The views go
        // to the base constructor in its parameter order; for example, btnCall comes from slot 8
        // and tvFriendMsg from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[15]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tag on each bound view, which the layout used to mark it for mapBindings.
        // setRootTag then ties the root to this binding.
        this.btnCall.setTag(null);
        this.btnCallEnd.setTag(null);
        this.btnChat.setTag(null);
        this.btnExit.setTag(null);
        this.btnVideoCall.setTag(null);
        this.infoLayout.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivAvatarSelf.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvFriendMsg.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 1);
        mCallback43 = new OnClickListener(this, 5);
        mCallback42 = new OnClickListener(this, 4);
        mCallback40 = new OnClickListener(this, 2);
        mCallback41 = new OnClickListener(this, 3);
        // Must come last, so that the first executeBindings sees the all bit and binds every view,
        // click handlers included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than OR-ing them in. 0x10 alone matches every mask
                // tested in executeBindings (0x10, 0x12, 0x14 and 0x18), so every view refreshes.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from any setter call until executeBindings clears the bits. This layout
            // has no nested bindings to consult.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id this layout does not declare, so the caller can tell it was
        // ignored.
        if (BR.onClickListener == variableId) {
            // A null value passes these casts. An object of the wrong type for the id fails with a
            // ClassCastException instead of being ignored.
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.showCall == variableId) {
            setShowCall((java.lang.Boolean) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.alterel.echat.api.db.entity.User) variable);
        }
        else if (BR.account == variableId) {
            setAccount((com.alterel.echat.api.db.entity.Account) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // No block in executeBindings tests bit 0x1. The click callbacks read mOnClickListener
            // when a click happens, so a new listener takes effect without the views being
            // rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setShowCall(@Nullable java.lang.Boolean ShowCall) {
        this.mShowCall = ShowCall;
        synchronized(this) {
            // Bit 0x2 matches the 0x12 checks, so the visibility of all six call, chat and info
            // views is recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showCall);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.alterel.echat.api.db.entity.User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x4 matches the 0x14 checks, which rebind both views of the peer's avatar, the
            // nick name and the friend message.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Override
    public void setAccount(@Nullable com.alterel.echat.api.db.entity.Account Account) {
        this.mAccount = Account;
        synchronized(this) {
            // Bit 0x8 reaches only the 0x18 check, which reloads ivAvatarSelf.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 observed fields registered, there is never an inner change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and resetting the bits under the lock means a setter that runs during this pass
        // sets a fresh bit and causes another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every view in this pass sees the same
        // values.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.Boolean showCall = mShowCall;
        com.alterel.echat.api.db.entity.User user = mUser;
        com.alterel.echat.api.db.entity.Account account = mAccount;
        java.lang.String userAvatarUrl = null;
        int showCallViewVISIBLEViewGONE = 0;
        java.lang.String userNickName = null;
        int showCallViewGONEViewVISIBLE = 0;
        java.lang.String friendMsg = null;
        java.lang.String accountAvatarUrl = null;

        // Example: showCall true makes btnCall, btnCallEnd and infoLayout VISIBLE and makes
        // btnChat, btnExit and btnVideoCall GONE. False or null gives the reverse, so exactly one
        // of the two groups is shown.
        if ((dirtyFlags & 0x12L) != 0) {



                // a null showCall counts as false
                boolean safeUnboxShowCall = ViewDataBinding.safeUnbox(showCall);
                if((dirtyFlags & 0x12L) != 0) {
                    if(safeUnboxShowCall) {
                            dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                }


                // read showCall ? View.VISIBLE : View.GONE
                showCallViewVISIBLEViewGONE = ((safeUnboxShowCall) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read showCall ? View.GONE : View.VISIBLE
                showCallViewGONEViewVISIBLE = ((safeUnboxShowCall) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        if ((dirtyFlags & 0x14L) != 0) {



                // A null user leaves the url and the nick name null. The friend message is still
                // built, with null passed as its format argument.
                if (user != null) {
                    // read user.getAvatarUrl()
                    userAvatarUrl = user.getAvatarUrl();
                    // read user.getNickName()
                    userNickName = user.getNickName();
                }


                // read @string/become_friend_msg
                friendMsg = tvFriendMsg.getResources().getString(R.string.become_friend_msg, userNickName);
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // A null account leaves ivAvatarSelf bound to a null url.
                if (account != null) {
                    // read account.getAvatarUrl()
                    accountAvatarUrl = account.getAvatarUrl();
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only on a full invalidation, because the callback objects never change
            // after construction.
            this.btnCall.setOnClickListener(mCallback40);
            this.btnCallEnd.setOnClickListener(mCallback39);
            this.btnChat.setOnClickListener(mCallback42);
            this.btnExit.setOnClickListener(mCallback43);
            this.btnVideoCall.setOnClickListener(mCallback41);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.btnCall.setVisibility(showCallViewVISIBLEViewGONE);
            this.btnCallEnd.setVisibility(showCallViewVISIBLEViewGONE);
            this.btnChat.setVisibility(showCallViewGONEViewVISIBLE);
            this.btnExit.setVisibility(showCallViewGONEViewVISIBLE);
            this.btnVideoCall.setVisibility(showCallViewGONEViewVISIBLE);
            this.infoLayout.setVisibility(showCallViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.alterel.echat.api.binding.DataBindAdapter.setImageUrl(this.ivAvatar, userAvatarUrl);
            // Uses the same url as ivAvatar, but goes through setTransformImageUrl with an extra
            // argument of 8.
            com.alterel.echat.api.binding.DataBindAdapter.setTransformImageUrl(this.mboundView1, userAvatarUrl, (int)8);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, userNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFriendMsg, friendMsg);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.alterel.echat.api.binding.DataBindAdapter.setImageUrl(this.ivAvatarSelf, accountAvatarUrl);
        }
    }
    /**
     * Runs when any of the five buttons is clicked, and the source id chooses the case. Every case
     * forwards the clicked view to the current listener, so all five buttons behave alike. A null
     * listener turns the click into a no-op. Reading the field once into a local keeps the null
     * check and the call on the same object.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // android.view.View.OnClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // android.view.View.OnClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // android.view.View.OnClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // android.view.View.OnClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // android.view.View.OnClickListener != null
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): showCall
        flag 2 (0x4L): user
        flag 3 (0x8L): account
        flag 4 (0x10L): all
        flag 5 (0x20L): showCall ? View.VISIBLE : View.GONE
        flag 6 (0x40L): showCall ? View.VISIBLE : View.GONE
        flag 7 (0x80L): showCall ? View.GONE : View.VISIBLE
        flag 8 (0x100L): showCall ? View.GONE : View.VISIBLE
    flag mapping end*/
}
