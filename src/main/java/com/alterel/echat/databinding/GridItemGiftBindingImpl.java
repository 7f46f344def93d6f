/*
 * Shows a Gift in a grid cell: a preview image, a price text and a free-count line that is hidden
 * at zero. Taps on the whole cell are forwarded to an ItemClickHandler together with the current
 * gift. The setters mark bits in mDirtyFlags (0x1 for the gift, 0x2 for the handler) and request a
 * rebind, while invalidateAll marks 0x4. executeBindings clears the bits under the lock, refreshes
 * the views for 0x1 or 0x4, and attaches the click listener only on a full pass. The handler is
 * never copied into a view: _internalCallbackOnClick reads it and the gift at the moment of the
 * tap.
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
import com.alterel.echat.api.binding.ItemClickHandler;
import com.alterel.echat.api.db.entity.Gift;

public class GridItemGiftBindingImpl extends GridItemGiftBinding implements com.alterel.echat.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  @NonNull
  private final android.widget.ImageView mboundView1;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;
  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback15;

  public GridItemGiftBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
        // 4 bound views, root included; no view is mapped by id alone, so the id table is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
      }
  private GridItemGiftBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.alterel.echat.generated.callback.OnClickListener(this, 1);
        // Sets 0x4, so the first pass both attaches the listener and fills the views.
        invalidateAll();
    }

  @Override
  public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the only bit that attaches the click listener, so the listener is set on full
            // passes and not on every gift change.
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
        // Other ids return false.
        if (BR.gift == variableId) {
            setGift((Gift) variable);
        }
        else if (BR.itemClick == variableId) {
            setItemClick((ItemClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

  public void setGift(@Nullable Gift Gift) {
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 falls under mask 0x5, so the next pass refreshes all four views.
        notifyPropertyChanged(BR.gift);
        super.requestRebind();
    }
  public void setItemClick(@Nullable ItemClickHandler itemclick) {
        this.mItemClick = itemclick;
        synchronized(this) {
            // Bit 0x2 lies outside both masks, so the pass this requests changes no view; the new
            // handler is used from the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemClick);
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
            // Clearing under the same lock the setters use means a change made during the pass
            // triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String giftPreviewUrl = null;
        int giftOriginalPrice = 0;
        int giftFreeCount = 0;
        // Both variables are read once into locals, so the pass works on one consistent pair.
        com.alterel.echat.api.binding.ItemClickHandler itemClick = mItemClick;
        com.alterel.echat.api.db.entity.Gift gift = mGift;
        java.lang.String mboundView3AndroidStringGiftFreeTimeGiftFreeCount = null;
        int giftFreeCountEqual0ViewGONEVISIBLE = 0;
        java.lang.String javaLangStringGiftOriginalPrice = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null gift the defaults stand: null preview url, price "0" and free count
                // 0, which makes the free line GONE.
                if (gift != null) {
                    // read gift.originalPrice
                    giftOriginalPrice = gift.getOriginalPrice();
                    // read gift.previewUrl
                    giftPreviewUrl = gift.getPreviewUrl();
                    // read gift.freeCount
                    giftFreeCount = gift.getFreeCount();
                }


                // read `` + gift.originalPrice
                javaLangStringGiftOriginalPrice = ("") + (giftOriginalPrice);
                // read gift.freeCount == 0
                boolean giftFreeCountEqual0 = (giftFreeCount) == (0);
            // read R.string.gift_free_time with gift.freeCount
            mboundView3AndroidStringGiftFreeTimeGiftFreeCount = mboundView3.getResources().getString(R.string.gift_free_time, giftFreeCount);
                // read gift.freeCount == 0 ? View.GONE : View.VISIBLE
                giftFreeCountEqual0ViewGONEVISIBLE = ((giftFreeCountEqual0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                if(giftFreeCountEqual0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        // Only a full invalidation reattaches the listener; a gift or handler change leaves it in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.alterel.echat.api.binding.DataBindAdapter.setImageUrl(this.mboundView1, giftPreviewUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringGiftOriginalPrice);
            // The free-count text is formatted from R.string.gift_free_time with the count and is
            // set even when it is about to be hidden. A count of 3 is formatted and stays VISIBLE,
            // while 0 is formatted and becomes GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringGiftFreeTimeGiftFreeCount);
            this.mboundView3.setVisibility(giftFreeCountEqual0ViewGONEVISIBLE);
        }
    }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // itemclick != null
    boolean itemclickJavaLangObjectNull = false;
    // gift
    com.alterel.echat.api.db.entity.Gift gift = mGift;
    // itemclick
    com.alterel.echat.api.binding.ItemClickHandler itemclick = mItemClick;


    // A null handler makes the tap do nothing; the gift is passed as read, so it may be null.
    itemclickJavaLangObjectNull = (itemclick) != (null);
    if (itemclickJavaLangObjectNull) {



        // The tapped view, which is the root, is handed over along with the gift.
        itemclick.onClick(callbackArg_0, gift);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): gift
        flag 1 (0x2L): itemclick
        flag 2 (0x4L): null
        flag 3 (0x8L): gift.freeCount == 0 is false
        flag 4 (0x10L): gift.freeCount == 0 is true
    flag mapping end*/
}
