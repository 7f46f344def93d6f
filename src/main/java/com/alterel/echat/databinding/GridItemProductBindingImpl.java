/*
 * Fills a product card with four things: the picture, a discount label shown only when the rate is
 * positive, the original price prefixed with "$ ", and the coin amount formatted through a string
 * resource. setProduct raises bit 0x1 and invalidateAll sets 0x2. Either bit under mask 0x3 makes
 * executeBindings read the product once and rewrite all five views. The views come from the array
 * that mapBindings builds, with slot 2 as the cover and slot 3 as the coin text handed to the
 * parent class.
 */
package com.alterel.echat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.BR;
import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.Product;

public class GridItemProductBindingImpl extends GridItemProductBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView4;

  public GridItemProductBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
        // 5 slots: root card, discount text, cover, coins and price; no view is mapped by id
        // alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
      }
  private GridItemProductBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
        // Slots 2 and 3 become the parent's public ivCover and tvCoins.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivCover.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvCoins.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

  @Override
  public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 is enough for a full refresh, since executeBindings tests with mask
            // 0x3.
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
        // Other ids return false.
        if (BR.product == variableId) {
            setProduct((Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

  public void setProduct(@Nullable Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x1 falls under mask 0x3, so the scheduled pass rewrites every view.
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
            dirtyFlags = mDirtyFlags;
            // The bits are taken and cleared in one lock, so a setProduct during the pass
            // schedules another one.
            mDirtyFlags = 0;
        }
        float productOriginalPrice = 0;
        java.lang.String productPic = null;
        int productDiscountRate = 0;
        java.lang.String productDiscountRateProductDiscountRateOFF = null;
        boolean productDiscountRateGreaterThan0 = false;
        int productDiscountRateGreaterThan0ViewVISIVISIGONE = 0;
        java.lang.String javaLangStringProductOriginalPrice = null;
        int productCoin = 0;
        java.lang.String tvCoinsAndroidStringIntToStrProductCoin = null;
        // mProduct is read once, so all derived values come from one object.
        com.alterel.echat.api.db.entity.Product product = mProduct;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null product leaves pic null and every number zero: the price reads "$ 0.0",
                // coin 0 is formatted and the discount label is hidden.
                if (product != null) {
                    // read product.originalPrice
                    productOriginalPrice = product.getOriginalPrice();
                    // read product.pic
                    productPic = product.getPic();
                    // read product.discountRate
                    productDiscountRate = product.getDiscountRate();
                    // read product.coin
                    productCoin = product.getCoin();
                }


                // read R.string.intToStr with product.coin
                tvCoinsAndroidStringIntToStrProductCoin = tvCoins.getResources().getString(R.string.intToStr, productCoin);
                // read product.discountRate > 0
                productDiscountRateGreaterThan0 = (productDiscountRate) > (0);
            // read product.discountRate + "% OFF"
            productDiscountRateProductDiscountRateOFF = ("" + productDiscountRate) + ("% OFF");
        if((dirtyFlags & 0x3L) != 0) {
                if(productDiscountRateGreaterThan0) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        // String.valueOf on a float keeps a decimal part, so 9.99f gives "$ 9.99" and 5f gives "$
        // 5.0".
        javaLangStringProductOriginalPrice = ("$ ") + (java.lang.String.valueOf(productOriginalPrice));
        // read productDiscountRate > 0 ? View.VISIBLE : View.GONE
        productDiscountRateGreaterThan0ViewVISIVISIGONE = ((productDiscountRateGreaterThan0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        if ((dirtyFlags & 0x3L) != 0) {
            // The third argument is the constant 0 here, whatever the product.
            com.alterel.echat.api.binding.DataBindAdapter.setTransformImageUrl(this.ivCover, productPic, 0);
            // The label is built for any rate: 20 gives "20% OFF" and stays VISIBLE, while 0 gives
            // "0% OFF" and the next line makes it GONE, as it does for a negative rate.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, productDiscountRateProductDiscountRateOFF);
            this.mboundView1.setVisibility(productDiscountRateGreaterThan0ViewVISIVISIGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, javaLangStringProductOriginalPrice);
            // The coin text is R.string.intToStr formatted with the int, using tvCoins' resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCoins, tvCoinsAndroidStringIntToStrProductCoin);
        }
    }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
        flag 2 (0x4L): product.discountRate > 0 is false
        flag 3 (0x8L): product.discountRate > 0 is true
    flag mapping end*/
}
