/*
 * Binds a StartPackBean to the start-pack dialog: the coin count goes to an unnamed text view and
 * the original price, prefixed with "$ ", goes to tvPrice. setBean sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the bits under the lock and
 * rewrites both texts when either bit is set. The other mapped views get no values here and are
 * reached directly through the parent's fields.
 */
package com.alterel.echat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.BR;
import com.alterel.echat.R;
import com.alterel.echat.bean.StartPackBean;

public class DialogStartPackerBindingImpl extends DialogStartPackerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no bound value and take slots 3 to 8; slots 0 to 2 are the
        // root, the coin text and tvPrice.
        sViewsWithIds.put(R.id.topBg, 3);
        sViewsWithIds.put(R.id.infoLayout, 4);
        sViewsWithIds.put(R.id.tvDiscount, 5);
        sViewsWithIds.put(R.id.icGold, 6);
        sViewsWithIds.put(R.id.btnPurchase, 7);
        sViewsWithIds.put(R.id.ivDismiss, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public DialogStartPackerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, match the highest index used in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogStartPackerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 has no public field and is reached only by this binding, which writes the
        // coin count into it.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so both texts are written on the first pass
                // even with no bean, as "0" and "$ 0.0".
                mDirtyFlags = 0x2L;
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
        if (BR.bean == variableId) {
            setBean((StartPackBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable StartPackBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x1 marks the bean as changed without dropping a pending full-invalidate bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field changes inside a bean already set are not observed; calling setBean again is what
        // refreshes the texts.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a setBean during binding schedule
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alterel.echat.bean.StartPackBean bean = mBean;
        int beanCoin = 0;
        float beanOriginalPrice = 0;
        java.lang.String beanCoinJavaLangString = null;
        java.lang.String beanOriginalPriceJava = null;

        // Mask 0x3 covers the bean bit 0x1 or the full-invalidate bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null bean leaves the zero defaults, so the views show "0" and "$ 0.0".
            if (bean != null) {
                beanCoin = bean.getCoin();
                beanOriginalPrice = bean.getOriginalPrice();
            }
            beanCoinJavaLangString = "" + beanCoin;
            // Unlike the price tiles in the insufficient-balance dialog, a space follows the
            // dollar sign: 4.99f gives "$ 4.99" and 5f gives "$ 5.0".
            beanOriginalPriceJava = "$ " + beanOriginalPrice;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, beanCoinJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, beanOriginalPriceJava);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
