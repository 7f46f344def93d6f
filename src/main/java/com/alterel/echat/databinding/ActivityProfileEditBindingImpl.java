/*
 * Fills the profile edit screen from a ModifyAccount, showing the avatar, nickname, gender text
 * and signature, and routes clicks on four rows to one listener. setAccount and setOnClickListener
 * store their value, set a dirty bit and request a rebind. executeBindings clears the bits under
 * the lock and writes the account's values when the account changed or on a full rebind. Four
 * click wrappers are attached on a full rebind and call the listener that is stored at the moment
 * of the click.
 */
package com.alterel.echat.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.BR;
import com.alterel.echat.R;
import com.alterel.echat.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener, so its four click wrappers call back into
 * _internalCallbackOnClick with their source id.
 */
public class ActivityProfileEditBindingImpl extends ActivityProfileEditBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes; only the toolbar, which has an id but no binding expression,
        // needs a slot from the id table (slot 9).
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the account's avatar through DataBindAdapter.setAvatarUrl.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Each wrapper's source id matches its name: mCallback1 carries id 1 and so on up to
     * mCallback4 with id 4.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Bit 0x1 marks the account, 0x2 the listener and 0x4 a full rebind; the -1 start sets every
     * bit until invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;

    public ActivityProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills 10 slots, numbered 0 to 9, from the tagged views and the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Positional: slot 6 becomes profileEditAge, 1 profileEditAvatar, 7 profileEditBio, 3
        // profileEditName and 9 toolBar, matching the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.profileEditAge.setTag(null);
        this.profileEditAvatar.setTag(null);
        this.profileEditBio.setTag(null);
        this.profileEditName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.alterel.echat.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.alterel.echat.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.alterel.echat.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.alterel.echat.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks tested in executeBindings, 0x5 and 0x4, so the value
                // section and the listener section both run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so only this binding's own bits decide the answer.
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
        // Anything else returns false.
        if (BR.account == variableId) {
            setAccount((com.alterel.echat.api.db.entity.part.ModifyAccount) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccount(@Nullable com.alterel.echat.api.db.entity.part.ModifyAccount Account) {
        this.mAccount = Account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean accountGenderInt1 = false;
        com.alterel.echat.api.db.entity.part.ModifyAccount account = mAccount;
        java.lang.String accountNickName = null;
        java.lang.String accountAvatarUrl = null;
        java.lang.String genderStr = null;
        java.lang.String accountSignature = null;
        int accountGender = 0;

        // Runs when the account changed (0x1) or on a full rebind (0x4); the account's public
        // fields are read directly.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null account, the strings stay null and gender stays 0.
                if (account != null) {
                    // read account.signature
                    accountSignature = account.signature;
                    // read account.gender
                    accountGender = account.gender;
                    // read account.nickName
                    accountNickName = account.nickName;
                    // read account.avatarUrl
                    accountAvatarUrl = account.avatarUrl;
                }
            // read accountGender == 1
            accountGenderInt1 = (accountGender) == (1);
        // These bits record which branch of the gender test was taken; nothing later in the pass
        // tests them.
        if((dirtyFlags & 0x5L) != 0) {
            if(accountGenderInt1) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

            // read accountGender == 1 ? R.string.male : R.string.female
            genderStr = (accountGenderInt1) ? mboundView5.getResources().getString(R.string.male) : mboundView5.getResources().getString(R.string.female);
        }
        // Example: nickName "Ann", gender 1 and signature "hi" put "Ann", the male string and "hi"
        // into mboundView4, mboundView5 and mboundView8. Gender 0, 2 or any other value shows the
        // female string.
        if ((dirtyFlags & 0x5L) != 0) {
            com.alterel.echat.api.binding.DataBindAdapter.setAvatarUrl(this.mboundView2, accountAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, accountNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, genderStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, accountSignature);
        }
        // Attached only on a full rebind, because the wrappers look up the current listener when a
        // click happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.profileEditAge.setOnClickListener(mCallback3);
            this.profileEditAvatar.setOnClickListener(mCallback1);
            this.profileEditBio.setOnClickListener(mCallback4);
            this.profileEditName.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id passes the clicked row to the same stored listener, which has to tell
        // the rows apart by that view; with no listener set, a click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
