/*
 * Shows the account's coin balance in one text view and sends purchase-button clicks to the
 * current click listener. The hot label, pager, indicator and divider have no bound values, so
 * they are located by id through sViewsWithIds and only exposed as fields. Bit 0x1 marks the
 * listener, 0x2 the account and 0x4 a full refresh. executeBindings rewrites the balance for 0x2
 * or 0x4 and attaches the button callback only for 0x4.
 */
package com.alterel.echat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.BR;
import com.alterel.echat.R;

public class LayoutGiftPanelBindingImpl extends LayoutGiftPanelBinding implements com.alterel.echat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.view.View.OnClickListener mCallback59;

    static {
        sIncludes = null;
        // Maps view ids to array slots 3 to 6 so that mapBindings places views that are found by
        // id rather than by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.hot, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
        sViewsWithIds.put(R.id.dotsIndicator, 5);
        sViewsWithIds.put(R.id.divider, 6);
    }

    public LayoutGiftPanelBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 the coin text, 2 the purchase button, and 3 to 6 are the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutGiftPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not array order: button from 2, divider from 6,
        // indicator from 5, hot label from 3 and pager from 4.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.view.View) bindings[6]
            , (com.tbuonomo.viewpagerdotsindicator.DotsIndicator) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.btnPurchase.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Built once with source id 1 and attached to btnPurchase only during a full refresh.
        this.mCallback59 = new com.alterel.echat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x6 and 0x4 checks, so the first pass attaches the callback and
            // writes the balance.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A known id with a value of the wrong type throws ClassCastException from the cast. An
        // unknown id returns false.
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else if (BR.account == variableId) {
            setAccount((com.alterel.echat.api.db.entity.Account) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // No mask in executeBindings includes 0x1. The listener is read directly when a click
            // happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    public void setAccount(@Nullable com.alterel.echat.api.db.entity.Account Account) {
        this.mAccount = Account;
        synchronized (this) {
            // 0x2 falls inside the 0x6 mask, so the next pass rewrites the balance text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.account);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps bits set by a concurrent setter for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String accountCoinJavaLangObjectNullAccountCoin = null;
        com.alterel.echat.api.db.entity.Account account = mAccount;
        int accountCoin = 0;

        // For example, after only setAccount the flags are 0x2: 0x2 & 0x6 is nonzero, so the
        // balance is recomputed, while 0x2 & 0x4 is zero, so the button callback is not
        // reattached.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null account, accountCoin stays 0 and the formatted 0 is shown. For a
                // coin value of 250, Integer 250 is passed as the format argument of
                // R.string.intToStr.
                if (account != null) {
                    // read account.coin
                    accountCoin = account.getCoin();
                }
                // format account.coin for display
                accountCoinJavaLangObjectNullAccountCoin = (mboundView1.getResources().getString(R.string.intToStr, java.lang.Integer.valueOf(accountCoin)));
        }
        // Happens only on a full refresh, because the callback reads the listener at click time.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnPurchase.setOnClickListener(mCallback59);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, accountCoinJavaLangObjectNullAccountCoin);
        }
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is ignored because the only callback comes from the purchase button. A null
        // listener drops the click.
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean onClickListenerJavaLangObjectNull = false;

        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {
            onClickListener.onClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
