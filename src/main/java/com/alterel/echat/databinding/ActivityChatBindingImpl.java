/*
 * Turns the chat screen's four bound values into view visibilities and forwards clicks on seven
 * views to one shared listener. Each setter stores its value, sets one bit in mDirtyFlags and asks
 * for a rebind. executeBindings then takes and clears the bits under a lock and recomputes only
 * what depends on them. The gift button and notice bar hide for the support user id, and the VIP
 * button hides for VIP accounts. The call button hides until the user has loaded, or for the
 * support id. Click listeners and the notice text are set only on a full invalidation, bit 0x10.
 */
package com.alterel.echat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.BR;
import com.alterel.echat.R;

public class ActivityChatBindingImpl extends ActivityChatBinding implements com.alterel.echat.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry no expression are found by id and put at slots 10 to 14 of the bindings
     * array; these slot numbers must match the casts in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.sendPanel, 12);
        sViewsWithIds.put(R.id.giftPanel, 13);
        sViewsWithIds.put(R.id.svgContainer, 14);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10. Bits:
     * 0x1 userId, 0x2 onClickListener, 0x4 account, 0x8 userLoadSuccess, 0x10 everything.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each callback carries a source id from 1 to 7 that routes back into
     * _internalCallbackOnClick. The name suffix is not the id: mCallback32 carries 1 and
     * mCallback38 carries 7.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback33;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;

    public ActivityChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array size: slot 0 is the root, 1 to 9 are the views with
        // expressions, and 10 to 14 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parent constructor's parameter order, not slot order; for
        // example, btnCall comes first but is slot 9, and topNotice is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Tags used to find slots 1 to 9 and the root are cleared so these views no longer carry
        // them. setRootTag then links the root back to this binding, which is how bind finds it
        // from the view.
        this.btnCall.setTag(null);
        this.btnRecharge.setTag(null);
        this.btnSend.setTag(null);
        this.btnSendGift.setTag(null);
        this.btnSendPic.setTag(null);
        this.btnVip.setTag(null);
        this.inputText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.topNotice.setTag(null);
        this.tvNotice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new com.alterel.echat.generated.callback.OnClickListener(this, 6);
        mCallback35 = new com.alterel.echat.generated.callback.OnClickListener(this, 4);
        mCallback33 = new com.alterel.echat.generated.callback.OnClickListener(this, 2);
        mCallback38 = new com.alterel.echat.generated.callback.OnClickListener(this, 7);
        mCallback36 = new com.alterel.echat.generated.callback.OnClickListener(this, 5);
        mCallback34 = new com.alterel.echat.generated.callback.OnClickListener(this, 3);
        mCallback32 = new com.alterel.echat.generated.callback.OnClickListener(this, 1);
        // The first pass must set listeners, text and every visibility, and only bit 0x10 covers
        // all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x10 is part of every mask
                // executeBindings tests (0x11, 0x14, 0x19 and 0x10).
                mDirtyFlags = 0x10L;
        }
        // Schedules executeBindings for a later pass instead of running it now, so several setters
        // in a row cost one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a setter or an invalidation has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, and nothing is changed.
        if (BR.userId == variableId) {
            // A value of the wrong type throws ClassCastException here, before anything is stored
            // or flagged.
            setUserId((java.lang.String) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.account == variableId) {
            setAccount((com.alterel.echat.api.db.entity.Account) variable);
        }
        else if (BR.userLoadSuccess == variableId) {
            setUserLoadSuccess((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserId(@Nullable java.lang.String UserId) {
        this.mUserId = UserId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.userId on this binding hear of the change before the views are rebound.
        notifyPropertyChanged(BR.userId);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // No branch in executeBindings tests 0x2. The new listener works because the callbacks
            // read the field when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    public void setAccount(@Nullable com.alterel.echat.api.db.entity.Account Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }
    public void setUserLoadSuccess(@Nullable java.lang.Boolean UserLoadSuccess) {
        // Null is stored as it is; executeBindings unboxes it to false.
        this.mUserLoadSuccess = UserLoadSuccess;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.userLoadSuccess);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter called during this pass sets
        // its bit again and is picked up by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userId = mUserId;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        com.alterel.echat.api.db.entity.Account account = mAccount;
        boolean androidxDatabindingViewDataBindingSafeUnboxUserLoadSuccess = false;
        boolean notUserLoadSuccess = false;
        boolean notUserLoadSuccessOrSupportId = false;
        int ViewGONENotUserLoadSuccessOrSupportId = 0;
        boolean boolean0_Constants_SUPPORT_IDUserId = false;
        java.lang.Boolean userLoadSuccess = mUserLoadSuccess;
        int ViewGONEBoolean0_Constants_SUPPORT_IDUserIdViewVISIBLE = 0;
        int ViewGONEAccountIsVipViewVISIBLE = 0;
        boolean accountIsVip = false;

        // 0x11 means a full invalidation or a userId change. A userId equal to
        // Constants.SUPPORT_ID gives GONE; any other id, null included, gives VISIBLE, because
        // equals(null) is false.
        if ((dirtyFlags & 0x11L) != 0) {



                    // read Constants.SUPPORT_ID.equals(userId)
                    boolean0_Constants_SUPPORT_IDUserId = com.alterel.echat.config.Constants.SUPPORT_ID.equals(userId);
            if((dirtyFlags & 0x11L) != 0) {
                if(boolean0_Constants_SUPPORT_IDUserId) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
                // read Constants.SUPPORT_ID.equals(userId) ? View.GONE : View.VISIBLE
                ViewGONEBoolean0_Constants_SUPPORT_IDUserIdViewVISIBLE = ((boolean0_Constants_SUPPORT_IDUserId) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x14 means a full invalidation or an account change. A null account counts as not VIP,
        // so btnVip stays VISIBLE.
        if ((dirtyFlags & 0x14L) != 0) {



                // read account.isVip()
                accountIsVip = (account != null) ? account.isVip() : false;
            if((dirtyFlags & 0x14L) != 0) {
                if(accountIsVip) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read account.isVip() ? View.GONE : View.VISIBLE
                ViewGONEAccountIsVipViewVISIBLE = ((accountIsVip) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // 0x19 also covers userId, because the call button's result below combines both inputs.
        // safeUnbox turns null into false, so notUserLoadSuccess is true.
        if ((dirtyFlags & 0x19L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(userLoadSuccess)
                androidxDatabindingViewDataBindingSafeUnboxUserLoadSuccess = androidx.databinding.ViewDataBinding.safeUnbox(userLoadSuccess);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(userLoadSuccess)
                notUserLoadSuccess = !androidxDatabindingViewDataBindingSafeUnboxUserLoadSuccess;
            if((dirtyFlags & 0x19L) != 0) {
                if(notUserLoadSuccess) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }


        // Covers the case where the user has loaded but userId did not change. Example: only
        // setUserLoadSuccess(true) ran (0x8), so the 0x11 block above was skipped and the support
        // check is computed here. The inner 0x11 test is then false.
        if((dirtyFlags & 0x800L) != 0) {


                // read Constants.SUPPORT_ID.equals(userId)
                boolean0_Constants_SUPPORT_IDUserId = com.alterel.echat.config.Constants.SUPPORT_ID.equals(userId);
            if((dirtyFlags & 0x11L) != 0) {
                if(boolean0_Constants_SUPPORT_IDUserId) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // Example: with userLoadSuccess null the result is true and the view is GONE whatever the
        // id, so the support check left at its default does not matter. With true and a
        // non-support id the result is false, giving VISIBLE.
        if ((dirtyFlags & 0x19L) != 0) {



                // the call button is hidden until the user has loaded, and always for the support account
                notUserLoadSuccessOrSupportId = ((notUserLoadSuccess) ? (true) : (boolean0_Constants_SUPPORT_IDUserId));
            if((dirtyFlags & 0x19L) != 0) {
                if(notUserLoadSuccessOrSupportId) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                ViewGONENotUserLoadSuccessOrSupportId = ((notUserLoadSuccessOrSupportId) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Each view is touched only under the mask its value was computed under. Outside that mask
        // the local keeps its default 0, which is View.VISIBLE, and applying it would wrongly
        // unhide the view.
        if ((dirtyFlags & 0x11L) != 0) {

            this.btnSendGift.setVisibility(ViewGONEBoolean0_Constants_SUPPORT_IDUserIdViewVISIBLE);
            this.topNotice.setVisibility(ViewGONEBoolean0_Constants_SUPPORT_IDUserIdViewVISIBLE);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.btnVip.setVisibility(ViewGONEAccountIsVipViewVISIBLE);
        }
        // Listeners and notice text depend on no bound variable, so only a full invalidation sets
        // them. The notice uses R.string.chat_free_msg_tip with both format arguments fixed at 5.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnCall.setOnClickListener(mCallback38);
            this.btnRecharge.setOnClickListener(mCallback32);
            this.btnSend.setOnClickListener(mCallback37);
            this.btnSendGift.setOnClickListener(mCallback34);
            this.btnSendPic.setOnClickListener(mCallback35);
            this.btnVip.setOnClickListener(mCallback33);
            this.inputText.setOnClickListener(mCallback36);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNotice, this.tvNotice.getResources().getString(R.string.chat_free_msg_tip, 5, 5));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.btnCall.setVisibility(ViewGONENotUserLoadSuccessOrSupportId);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean listeners = false;
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // With no listener set, the click is silently ignored.
                listeners = (onClickListener) != (null);
                if (listeners) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                listeners = (onClickListener) != (null);
                if (listeners) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                listeners = (onClickListener) != (null);
                if (listeners) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                listeners = (onClickListener) != (null);
                if (listeners) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                listeners = (onClickListener) != (null);
                if (listeners) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                listeners = (onClickListener) != (null);
                if (listeners) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                listeners = (onClickListener) != (null);
                if (listeners) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
