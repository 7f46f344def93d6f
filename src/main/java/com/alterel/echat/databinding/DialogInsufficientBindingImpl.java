/*
 * Binds three Product objects to three price tiles in a dialog, and routes taps on each tile back
 * to one shared click handler. Each tile shows the coin count, the original price with a dollar
 * sign and a "% OFF" label that is hidden when the discount rate is zero. The setters store a
 * variable, set its dirty bit and request a rebind. executeBindings takes and clears those bits
 * under the object lock, then refreshes only the tiles whose bit is set, or every tile when the
 * full-invalidate bit 0x10 is set. Taps reach _internalCallbackOnClick through listeners numbered
 * 1 to 3, and the number picks the product passed to the handler.
 */
package com.alterel.echat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.BR;
import com.alterel.echat.R;

/**
 * Besides binding data, the class acts as the listener target for the three per-tile click
 * callbacks, so one instance serves all three tiles.
 */
public class DialogInsufficientBindingImpl extends DialogInsufficientBinding implements com.alterel.echat.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are merged into this binding, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Lists views that have an id but no binding expression, with their slot in the bindings
        // array; only the dismiss icon needs one, at slot 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivDismiss, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    /**
     * Forwards clicks with source id 1, which the switch in _internalCallbackOnClick maps to
     * product1; mCallback50 and mCallback51 use ids 2 and 3.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    /**
     * mapBindings walks the inflated tree and fills an array of 14 slots, 0 to 13, which the
     * private constructor unpacks by index.
     */
    public DialogInsufficientBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogInsufficientBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, so no observable fields are tracked; the array
        // indices must match the slots mapBindings assigned to each view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each mapped view's tag removes the marker the layout used to find it, leaving
        // tags free for other uses.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDiscount1.setTag(null);
        this.tvDiscount2.setTag(null);
        this.tvDiscount3.setTag(null);
        this.tvPrice1.setTag(null);
        this.tvPrice2.setTag(null);
        this.tvPrice3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.alterel.echat.generated.callback.OnClickListener(this, 1);
        mCallback50 = new com.alterel.echat.generated.callback.OnClickListener(this, 2);
        mCallback51 = new com.alterel.echat.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty so the first binding pass fills all three tiles and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit, and each tile mask includes it: 0x10 & 0x11,
                // 0x10 & 0x12 and 0x10 & 0x14 are all nonzero, so every block in executeBindings
                // runs.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or from invalidateAll, means executeBindings has work
            // still to apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and leaves the state unchanged.
        if (BR.product2 == variableId) {
            setProduct2((com.alterel.echat.api.db.entity.Product) variable);
        }
        else if (BR.product3 == variableId) {
            setProduct3((com.alterel.echat.api.db.entity.Product) variable);
        }
        else if (BR.product1 == variableId) {
            setProduct1((com.alterel.echat.api.db.entity.Product) variable);
        }
        else if (BR.onItemCLick == variableId) {
            setOnItemCLick((com.alterel.echat.api.binding.ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct2(@Nullable com.alterel.echat.api.db.entity.Product Product2) {
        // product2 owns bit 0x1, product3 owns 0x2, product1 owns 0x4 and onItemCLick owns 0x8, so
        // the product-1 tile can be refreshed without touching the others.
        this.mProduct2 = Product2;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own bindable property, separately from scheduling
        // the view refresh.
        notifyPropertyChanged(BR.product2);
        // The refresh is deferred; the views change only when executeBindings later runs, and
        // repeated setter calls before then are merged into one pass by their ORed bits.
        super.requestRebind();
    }
    @Override
    public void setProduct3(@Nullable com.alterel.echat.api.db.entity.Product Product3) {
        this.mProduct3 = Product3;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.product3);
        super.requestRebind();
    }
    @Override
    public void setProduct1(@Nullable com.alterel.echat.api.db.entity.Product Product1) {
        this.mProduct1 = Product1;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.product1);
        super.requestRebind();
    }
    @Override
    public void setOnItemCLick(@Nullable com.alterel.echat.api.binding.ItemClickHandler OnItemCLick) {
        this.mOnItemCLick = OnItemCLick;
        synchronized(this) {
            // Bit 0x8 is in none of the masks checked in executeBindings, because the click
            // callbacks read mOnItemCLick at tap time rather than at bind time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onItemCLick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change inside a Product already set does not reach the views;
        // setting the product again is what triggers a refresh.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits together under the lock means a setter that runs during
        // binding sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one binding pass consistent even if a setter replaces a field midway.
        com.alterel.echat.api.db.entity.Product product2 = mProduct2;
        com.alterel.echat.api.db.entity.Product product3 = mProduct3;
        com.alterel.echat.api.db.entity.Product product1 = mProduct1;
        com.alterel.echat.api.binding.ItemClickHandler onItemCLick = mOnItemCLick;
        // These zero defaults are what a null product shows, e.g. product2 null gives "0", "$0.0"
        // and a hidden "0% OFF" label, since a rate of 0 means GONE.
        int product2Coin = 0;
        float product2OriginalPrice = 0;
        int product2DiscountRate = 0;
        java.lang.String product2CoinJavaLangString = null;
        java.lang.String product2OriginalPriceJava = null;
        java.lang.String product2DiscountRateJava = null;
        boolean product2DiscountRateInt0 = false;
        int product2DiscountRateInt0ViewGONEViewVISIBLE = 0;
        int product3Coin = 0;
        float product3OriginalPrice = 0;
        int product3DiscountRate = 0;
        java.lang.String product3CoinJavaLangString = null;
        java.lang.String product3OriginalPriceJava = null;
        java.lang.String product3DiscountRateJava = null;
        boolean product3DiscountRateInt0 = false;
        int product3DiscountRateInt0ViewGONEViewVISIBLE = 0;
        int product1Coin = 0;
        float product1OriginalPrice = 0;
        int product1DiscountRate = 0;
        java.lang.String product1CoinJavaLangString = null;
        java.lang.String product1OriginalPriceJava = null;
        java.lang.String product1DiscountRateJava = null;
        boolean product1DiscountRateInt0 = false;
        int product1DiscountRateInt0ViewGONEViewVISIBLE = 0;

        // Mask 0x11 is product2's bit 0x1 or the full-invalidate bit 0x10.
        if ((dirtyFlags & 0x11L) != 0) {
            if (product2 != null) {
                product2Coin = product2.getCoin();
                product2OriginalPrice = product2.getOriginalPrice();
                product2DiscountRate = product2.getDiscountRate();
            }
            product2CoinJavaLangString = "" + product2Coin;
            // Concatenating a float uses Java's float-to-string form, so 4.99f becomes "$4.99" and
            // 5f becomes "$5.0"; no currency formatting or rounding is applied.
            product2OriginalPriceJava = "$" + product2OriginalPrice;
            // The label text is always built, even when the rate is 0 and the label is then
            // hidden.
            product2DiscountRateJava = product2DiscountRate + "% OFF";
            product2DiscountRateInt0 = product2DiscountRate == 0;
            if ((dirtyFlags & 0x11L) != 0) {
                if (product2DiscountRateInt0) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            // the discount label is hidden when there is no discount
            product2DiscountRateInt0ViewGONEViewVISIBLE = product2DiscountRateInt0 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0x12 covers product3's bit 0x2 or the full-invalidate bit.
        if ((dirtyFlags & 0x12L) != 0) {
            if (product3 != null) {
                product3DiscountRate = product3.getDiscountRate();
                product3OriginalPrice = product3.getOriginalPrice();
                product3Coin = product3.getCoin();
            }
            product3DiscountRateInt0 = product3DiscountRate == 0;
            product3DiscountRateJava = product3DiscountRate + "% OFF";
            product3OriginalPriceJava = "$" + product3OriginalPrice;
            product3CoinJavaLangString = "" + product3Coin;
            if ((dirtyFlags & 0x12L) != 0) {
                if (product3DiscountRateInt0) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            product3DiscountRateInt0ViewGONEViewVISIBLE = product3DiscountRateInt0 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Mask 0x14 covers product1's bit 0x4 or the full-invalidate bit.
        if ((dirtyFlags & 0x14L) != 0) {
            if (product1 != null) {
                product1OriginalPrice = product1.getOriginalPrice();
                product1Coin = product1.getCoin();
                product1DiscountRate = product1.getDiscountRate();
            }
            product1OriginalPriceJava = "$" + product1OriginalPrice;
            product1CoinJavaLangString = "" + product1Coin;
            product1DiscountRateJava = product1DiscountRate + "% OFF";
            product1DiscountRateInt0 = product1DiscountRate == 0;
            if ((dirtyFlags & 0x14L) != 0) {
                if (product1DiscountRateInt0) {
                    dirtyFlags |= 0x400L;
                }
                else {
                    dirtyFlags |= 0x200L;
                }
            }
            product1DiscountRateInt0ViewGONEViewVISIBLE = product1DiscountRateInt0 ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The listeners never change, so they are attached only on a full invalidation and not on
        // each product update.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView1.setOnClickListener(mCallback49);
            this.mboundView5.setOnClickListener(mCallback50);
            this.mboundView9.setOnClickListener(mCallback51);
        }
        // The product-3 tile's coin count is mboundView10, while product1 uses mboundView2 and
        // product2 uses mboundView6.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, product3CoinJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount3, product3DiscountRateJava);
            this.tvDiscount3.setVisibility(product3DiscountRateInt0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice3, product3OriginalPriceJava);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, product1CoinJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount1, product1DiscountRateJava);
            this.tvDiscount1.setVisibility(product1DiscountRateInt0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice1, product1OriginalPriceJava);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, product2CoinJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount2, product2DiscountRateJava);
            this.tvDiscount2.setVisibility(product2DiscountRateInt0ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice2, product2OriginalPriceJava);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onItemCLick
        com.alterel.echat.api.binding.ItemClickHandler onItemCLick = mOnItemCLick;
        // product1
        com.alterel.echat.api.db.entity.Product product1 = mProduct1;
        // product2
        com.alterel.echat.api.db.entity.Product product2 = mProduct2;
        // product3
        com.alterel.echat.api.db.entity.Product product3 = mProduct3;
        // onItemCLick != null
        boolean onItemCLickJavaLangObjectNull = false;

        // The product is chosen by the callback's source id. A null handler makes the tap a no-op,
        // and a product that is still null is passed to the handler as null.
        switch(sourceId) {
            case 2: {
                // onItemCLick != null
                onItemCLickJavaLangObjectNull = (onItemCLick) != (null);
                if (onItemCLickJavaLangObjectNull) {
                    onItemCLick.onClick(callbackArg_0, product2);
                }
                break;
            }
            case 3: {
                // onItemCLick != null
                onItemCLickJavaLangObjectNull = (onItemCLick) != (null);
                if (onItemCLickJavaLangObjectNull) {
                    onItemCLick.onClick(callbackArg_0, product3);
                }
                break;
            }
            case 1: {
                // onItemCLick != null
                onItemCLickJavaLangObjectNull = (onItemCLick) != (null);
                if (onItemCLickJavaLangObjectNull) {
                    onItemCLick.onClick(callbackArg_0, product1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
