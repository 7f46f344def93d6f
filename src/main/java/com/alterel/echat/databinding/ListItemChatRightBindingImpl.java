/*
 * Binds a chat row's views to a Message, an Account and an error-click handler, redrawing only the
 * views whose inputs changed. setAccount, setErrorClick and setMsg store the value, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under the lock
 * and updates the matching view groups: the avatar from the account, and the error icon, text and
 * message views from the message. One click callback on ivError routes into
 * _internalCallbackOnClick, which hands the current message to the current handler. The
 * constructor ends with invalidateAll, so the first pass binds everything.
 */
package com.alterel.echat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.BR;
import com.alterel.echat.R;

public class ListItemChatRightBindingImpl extends ListItemChatRightBinding implements com.alterel.echat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-only views take the slots after the expression views: tvTimeStamp is slot 7 and
        // msgContent is slot 8. Slots 0 to 6 are the root and the six views with expressions.
        sViewsWithIds.put(R.id.tvTimeStamp, 7);
        sViewsWithIds.put(R.id.msgContent, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback6;

    public ListItemChatRightBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, six expression views and the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemChatRightBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so nothing observable is watched and onFieldChange stays inert.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.ivAvatar.setTag(null);
        this.ivError.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        // Records this binding on the root view, so it can be recovered from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new com.alterel.echat.generated.callback.OnClickListener(this, 1);
        // Runs last, so the first pass is scheduled only after all view fields and the callback
        // exist.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone requests a full pass, because each group test in executeBindings
                // (0x30, 0x24, 0x20) contains it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false.
        boolean variableSet = true;
        // A value of the wrong type for a known id throws ClassCastException from the cast.
        if (BR.user == variableId) {
            setUser((com.alterel.echat.api.db.entity.User) variable);
        }
        else if (BR.msgType == variableId) {
            setMsgType((java.lang.Integer) variable);
        }
        else if (BR.account == variableId) {
            setAccount((com.alterel.echat.api.db.entity.Account) variable);
        }
        else if (BR.errorClick == variableId) {
            setErrorClick((com.alterel.echat.api.binding.ItemClickHandler) variable);
        }
        else if (BR.msg == variableId) {
            setMsg((com.alterel.echat.api.db.entity.Message) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.alterel.echat.api.db.entity.User User) {
        this.mUser = User;
    }
    @Override
    public void setMsgType(@Nullable java.lang.Integer MsgType) {
        this.mMsgType = MsgType;
    }
    @Override
    public void setAccount(@Nullable com.alterel.echat.api.db.entity.Account Account) {
        this.mAccount = Account;
        synchronized(this) {
            // Bit 0x4 reloads only the avatar. For example, 0x4 passes the 0x24 test and fails
            // 0x30 and 0x20.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }
    @Override
    public void setErrorClick(@Nullable com.alterel.echat.api.binding.ItemClickHandler ErrorClick) {
        this.mErrorClick = ErrorClick;
        synchronized(this) {
            // Bit 0x8 matches no group test, because the callback reads mErrorClick at click time
            // and so no view needs redrawing.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.errorClick);
        super.requestRebind();
    }
    @Override
    public void setMsg(@Nullable com.alterel.echat.api.db.entity.Message Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            // Bit 0x10 refreshes ivError's visibility, the text and the three adapter views. For
            // example, 0x10 passes 0x30 but fails 0x24 and 0x20.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.msg);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so there are no field changes to handle.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags in one locked step means a setter that runs mid-pass marks
        // a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep the whole pass on one consistent set of values.
        com.alterel.echat.api.db.entity.Account account = mAccount;
        com.alterel.echat.api.binding.ItemClickHandler errorClick = mErrorClick;
        com.alterel.echat.api.db.entity.Message msg = mMsg;
        java.lang.String msgText = null;
        java.lang.String accountAvatarUrl = null;
        int msgSendVISIBILITYGONEVISIBLE = 0;
        int msgSendStatus = 0;
        boolean msgSend = false;

        // Only sendStatus -1 shows ivError. For example, -1 gives View.VISIBLE, while 0 or any
        // other value gives View.GONE.
        if ((dirtyFlags & 0x30L) != 0) {



                // With msg null, sendStatus stays 0 and msgText stays null, so ivError is hidden
                // and mboundView3 gets null text.
                if (msg != null) {
                    // read msg.sendStatus
                    msgSendStatus = msg.getSendStatus();
                    // read msg.text
                    msgText = msg.getText();
                }


                // read msg.sendStatus==-1
                msgSend = (msgSendStatus) == (-1);
            if((dirtyFlags & 0x30L) != 0) {
                if(msgSend) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read msg.sendStatus==-1? View.VISIBLE : View.GONE
                msgSendVISIBILITYGONEVISIBLE = ((msgSend) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x24L) != 0) {



                // A null account leaves the URL null; setAvatarUrl is still called with it.
                if (account != null) {
                    // read account.avatarUrl
                    accountAvatarUrl = account.getAvatarUrl();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {

            com.alterel.echat.api.binding.DataBindAdapter.setAvatarUrl(this.ivAvatar, accountAvatarUrl);
        }
        // Attached only on a full pass. The listener delegates to mErrorClick, so it never needs
        // replacing.
        if ((dirtyFlags & 0x20L) != 0) {

            this.ivError.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.ivError.setVisibility(msgSendVISIBILITYGONEVISIBLE);
            // mboundView3 gets the plain text, while the other three views receive the whole
            // Message, including null, through DataBindAdapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, msgText);
            com.alterel.echat.api.binding.DataBindAdapter.setGiftId(this.mboundView4, msg);
            com.alterel.echat.api.binding.DataBindAdapter.setMsgImage(this.mboundView5, msg);
            com.alterel.echat.api.binding.DataBindAdapter.setCallMsg(this.mboundView6, msg);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // msg
        com.alterel.echat.api.db.entity.Message msg = mMsg;
        // errorClick
        com.alterel.echat.api.binding.ItemClickHandler errorClick = mErrorClick;
        // errorClick != null
        boolean errorClickJavaLangObjectNull = false;



        // ErrorClick.onClick(ivError, msg)
        errorClickJavaLangObjectNull = (errorClick) != (null);
        // A click with no handler set is ignored. sourceId is not checked because 1 is the only
        // source.
        if (errorClickJavaLangObjectNull) {


            // Passes the clicked view and the current message, the one whose send status made
            // ivError visible.
            errorClick.onClick(callbackArg_0, msg);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): msgType
        flag 2 (0x4L): account
        flag 3 (0x8L): errorClick
        flag 4 (0x10L): msg
        flag 5 (0x20L): null
        flag 6 (0x40L): msg.sendStatus==-1? View.VISIBLE : View.GONE
        flag 7 (0x80L): msg.sendStatus==-1? View.VISIBLE : View.GONE
    flag mapping end*/
}
