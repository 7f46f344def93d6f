package com.alterel.echat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.BR;
import com.alterel.echat.R;

/**
 * Binds the signed-in account to the dashboard header and routes six clickable views to one
 * listener. Dirty bits: 0x1 account, 0x2 onClickListener, 0x4 full rebind.
 */
public class FragmentDashboardBindingImpl extends FragmentDashboardBinding implements com.alterel.echat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The banner pager is the only view found by id; it follows the eight tagged slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback60;
    /**
     * Each callback carries a source id from 1 to 6 and reports back to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback61;
    private final android.view.View.OnClickListener mCallback62;
    private final android.view.View.OnClickListener mCallback63;
    private final android.view.View.OnClickListener mCallback64;
    private final android.view.View.OnClickListener mCallback65;

    public FragmentDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: root 0, the tagged views 1 to 8, and the pager at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[9]
            );
        // Clearing the tags drops the binding markers once the views are held in fields.
        this.itemBuyCoins.setTag(null);
        this.itemFollowList.setTag(null);
        this.itemSettings.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivViewProfile.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvNickName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback60 = new com.alterel.echat.generated.callback.OnClickListener(this, 1);
        // The ids match the switch below. Which view gets which id is fixed in executeBindings.
        mCallback61 = new com.alterel.echat.generated.callback.OnClickListener(this, 2);
        mCallback62 = new com.alterel.echat.generated.callback.OnClickListener(this, 3);
        mCallback63 = new com.alterel.echat.generated.callback.OnClickListener(this, 4);
        mCallback64 = new com.alterel.echat.generated.callback.OnClickListener(this, 5);
        mCallback65 = new com.alterel.echat.generated.callback.OnClickListener(this, 6);
        // This must come after the callbacks exist, because the full-rebind pass attaches them to
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone reaches every block: the account blocks test 0x5.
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
        if (BR.account == variableId) {
            setAccount((com.alterel.echat.api.db.entity.Account) variable);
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
    public void setAccount(@Nullable com.alterel.echat.api.db.entity.Account Account) {
        this.mAccount = Account;
        synchronized(this) {
            // Only the account blocks test this bit, which they do through 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // No block tests 0x2, so a new listener redraws nothing. The attached callbacks read
            // it at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Account fields are plain and not observed; changes show after setAccount is called
        // again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock. A set during the pass raises a flag for a
            // later pass and is not lost.
            mDirtyFlags = 0;
        }
        com.alterel.echat.api.db.entity.Account account = mAccount;
        java.lang.String accountAvatarUrl = null;
        java.lang.String accountNickName = null;
        java.lang.String accountGetAccount = null;
        // Stays 0 with no account, so the coin text reads "0".
        int accountCoin = 0;
        java.lang.String idTv = null;
        java.lang.String accountCoinStr = null;

        if ((dirtyFlags & 0x5L) != 0) {

                // With a null account the texts read "ID:null" and "0", as string concatenation
                // writes null as text.
                if (account != null) {
                    // read account.avatarUrl
                    accountAvatarUrl = account.getAvatarUrl();
                    // read account.nickName
                    accountNickName = account.getNickName();
                    // read account.account
                    accountGetAccount = account.getAccount();
                    // read account.coin
                    accountCoin = account.getCoin();
                }
            // read "ID:" + account.account
            idTv = "ID:" + accountGetAccount;
            // read String.valueOf(account.coin)
            accountCoinStr = java.lang.String.valueOf(accountCoin);
        }
        // Callbacks are attached only on a full rebind. They read mOnClickListener at click time,
        // so a new listener needs no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemBuyCoins.setOnClickListener(mCallback63);
            this.itemFollowList.setOnClickListener(mCallback64);
            this.itemSettings.setOnClickListener(mCallback65);
            this.ivAvatar.setOnClickListener(mCallback60);
            this.ivViewProfile.setOnClickListener(mCallback62);
            this.tvNickName.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // With no account the avatar adapter receives a null URL.
            com.alterel.echat.api.binding.DataBindAdapter.setAvatarUrl(this.ivAvatar, accountAvatarUrl);
            // mboundView3 shows the account ID and mboundView6 shows the coin count.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, idTv);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, accountCoinStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, accountNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): account
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All sources share one path and forward the clicked view, so the listener must switch on
        // its id. Callback ids: avatar 1, name 2, view profile 3, coins 4, follow list 5,
        // settings 6.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                boolean onClickListenerJavaLangObjectNull = false;

                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                // A null listener makes the click do nothing, so no crash occurs before
                // setOnClickListener.
                if (onClickListenerJavaLangObjectNull) {

                    // The listener gets the tapped view, not the source id.
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
