/*
 * Concrete binding for the purchase screen: it locates the layout's views, hands them to the
 * parent's fields, and writes two HTML-formatted info texts from the current SubProduct. Setting a
 * product or calling invalidateAll raises a bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock, and when either bit is
 * set it reads the product's three coin counts and pushes the formatted strings into tvInfoTitle
 * and tvInfoContent. Every other view is only exposed to callers and is not written here.
 */
package com.alterel.echat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.BR;
import com.alterel.echat.R;

public class ActivityPurchaseVipBindingImpl extends ActivityPurchaseVipBinding {

    /**
     * No included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Puts views with ids into slots 3 to 9 of the bindings array; slots 0 to 2 (the root,
        // tvInfoTitle and tvInfoContent) are found by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivTopBg, 3);
        sViewsWithIds.put(R.id.toolBar, 4);
        sViewsWithIds.put(R.id.contentLayout, 5);
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.ivInfo, 7);
        sViewsWithIds.put(R.id.bottom, 8);
        sViewsWithIds.put(R.id.buyVip, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPurchaseVipBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the slot count: the root, the two info texts and the seven id-mapped views listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseVipBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that located these views during mapping, so the tags are free for other
        // code.
        this.mboundView0.setTag(null);
        this.tvInfoContent.setTag(null);
        this.tvInfoTitle.setTag(null);
        setRootTag(root);
        // Starts with the invalidate-all bit, so the first executeBindings fills both texts even
        // if no product has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, but 0x2 alone already passes the 0x3 test in
                // executeBindings, so dropping a pending product bit loses nothing.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from the moment a setter or invalidateAll runs until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is refused so the caller can try another binding.
        if (BR.product == variableId) {
            setProduct((com.alterel.echat.api.db.entity.SubProduct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.alterel.echat.api.db.entity.SubProduct Product) {
        // The field is written before the flag is raised, so a rebind that sees bit 0 through the
        // lock also sees the new product.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers right away; the view update itself is deferred by
        // requestRebind.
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
            // Reads and zeroes the flags in one locked step, so a setter that runs during this
            // pass leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all three counts come from the same product even if
        // setProduct runs meanwhile.
        com.alterel.echat.api.db.entity.SubProduct product = mProduct;
        android.text.Spanned productTotalCoinTvInfoTitleAndroidStringVipInfoTitleProductTotalCoinTvInfoTitleAndroidViewViewAndroidStringVipInfoTitleProductTotalCoin = null;
        android.text.Spanned productCheckInCoinTvInfoContentAndroidStringVipInfoProductOnceCoinProductCheckInCoinTvInfoContentAndroidViewViewAndroidStringVipInfoProductOnceCoinProductCheckInCoin = null;
        int productCheckInCoin = 0;
        java.lang.String productTotalCoinTvInfoTitleAndroidStringVipInfoTitleProductTotalCoin = null;
        int productOnceCoin = 0;
        int productTotalCoin = 0;
        java.lang.String productCheckInCoinTvInfoContentAndroidStringVipInfoProductOnceCoinProductCheckInCoin = null;

        // 0x3 covers the product bit and invalidate-all; either one recomputes both texts.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null product all counts stay 0, so the texts are still formatted, using
                // zeros, rather than skipped.
                if (product != null) {
                    // read product.checkInCoin
                    productCheckInCoin = product.getCheckInCoin();
                    // read product.onceCoin
                    productOnceCoin = product.getOnceCoin();
                    // read product.totalCoin
                    productTotalCoin = product.getTotalCoin();
                }


                // read @{@string/vip_info(product.onceCoin, product.checkInCoin)}
                productCheckInCoinTvInfoContentAndroidStringVipInfoProductOnceCoinProductCheckInCoin = tvInfoContent.getResources().getString(R.string.vip_info, productOnceCoin, productCheckInCoin);
                // read @{@string/vip_info_title(product.totalCoin)}
                productTotalCoinTvInfoTitleAndroidStringVipInfoTitleProductTotalCoin = tvInfoTitle.getResources().getString(R.string.vip_info_title, productTotalCoin);

                // read Html.fromHtml(@{@string/vip_info(product.onceCoin, product.checkInCoin)})
                productCheckInCoinTvInfoContentAndroidStringVipInfoProductOnceCoinProductCheckInCoinTvInfoContentAndroidViewViewAndroidStringVipInfoProductOnceCoinProductCheckInCoin = android.text.Html.fromHtml(productCheckInCoinTvInfoContentAndroidStringVipInfoProductOnceCoinProductCheckInCoin);
                // read Html.fromHtml(@{@string/vip_info_title(product.totalCoin)})
                productTotalCoinTvInfoTitleAndroidStringVipInfoTitleProductTotalCoinTvInfoTitleAndroidViewViewAndroidStringVipInfoTitleProductTotalCoin = android.text.Html.fromHtml(productTotalCoinTvInfoTitleAndroidStringVipInfoTitleProductTotalCoin);
        }
        // Same mask as above, so the views are written only when their texts were just recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfoContent, productCheckInCoinTvInfoContentAndroidStringVipInfoProductOnceCoinProductCheckInCoinTvInfoContentAndroidViewViewAndroidStringVipInfoProductOnceCoinProductCheckInCoin);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfoTitle, productTotalCoinTvInfoTitleAndroidStringVipInfoTitleProductTotalCoinTvInfoTitleAndroidViewViewAndroidStringVipInfoTitleProductTotalCoin);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
