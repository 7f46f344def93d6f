/*
 * Concrete row binding that writes a SubProduct's name and price into two text views. setProduct
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then clears the
 * flags under the lock, and when either bit was set it copies the name into a private text view
 * and a dollar-prefixed price into tvPrice. The icon is only located, never written.
 */
package com.alterel.echat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.BR;
import com.alterel.echat.R;

public class ActivityPurchaseVipItemBindingImpl extends ActivityPurchaseVipItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the icon is found by id, into slot 3; slots 0 to 2 (the root, the name text and
        // tvPrice) are found by their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityPurchaseVipItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root, the name text, the price text and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseVipItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Kept privately because the parent class has no field for the name text.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // Sets the invalidate-all bit, so the texts are filled on the first rebind even if no
        // product is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, which alone satisfies the 0x3 check in executeBindings.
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
        // BR.product is shared with the purchase screen binding, so the same setVariable call
        // works on both.
        if (BR.product == variableId) {
            setProduct((com.alterel.echat.api.db.entity.SubProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.alterel.echat.api.db.entity.SubProduct Product) {
        // requestRebind defers the view update, so a list adapter that needs the row text at once
        // must call executePendingBindings after this.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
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
            // Reads and zeroes the flags under the lock, so a setter that runs concurrently keeps
            // its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double productPrice = 0.0;
        // A local copy keeps the price and the name from the same product.
        com.alterel.echat.api.db.entity.SubProduct product = mProduct;
        java.lang.String productName = null;
        java.lang.String productTvPriceAndroidStringProductPriceTvPriceAndroidViewViewAndroidPricePlaceholderProductPrice = null;

        // Either the product bit or invalidate-all triggers this; the price text is "$ " plus
        // Java's double string, so 4.99 gives "$ 4.99" and 5 gives "$ 5.0", with no rounding or
        // currency formatting.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null product leaves the name null and the price 0.0, so the row shows an empty
                // name and "$ 0.0".
                if (product != null) {
                    // read product.price
                    productPrice = product.getPrice();
                    // read product.name
                    productName = product.getName();
                }

            // read @{"$ "+product.price}
            productTvPriceAndroidStringProductPriceTvPriceAndroidViewViewAndroidPricePlaceholderProductPrice = "$ "+productPrice;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productName);
            // setText skips the write when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, productTvPriceAndroidStringProductPriceTvPriceAndroidViewViewAndroidPricePlaceholderProductPrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
