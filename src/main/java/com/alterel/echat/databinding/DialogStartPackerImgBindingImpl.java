/*
 * Holds the start pack dialog's views and pushes the bean's picture URL into the image view.
 * setBean stores the bean, marks a dirty bit and asks for a rebind. executeBindings then takes and
 * clears the bits and hands bean.getPic() to DataBindAdapter.setImageUrl. The root and the picture
 * sit at slots 0 and 1 of the bindings array, and the two buttons found by id take slots 2 and 3.
 */
package com.alterel.echat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.BR;
import com.alterel.echat.R;
import com.alterel.echat.bean.StartPackBean;

/**
 * Binds the start pack bean's picture into the dialog. The buttons are found by id and wired by
 * the dialog itself.
 */
public class DialogStartPackerImgBindingImpl extends DialogStartPackerImgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btnPurchase, 2);
        // These slots must match the casts in the private constructor and stay below the array
        // size of 4.
        sViewsWithIds.put(R.id.ivDismiss, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public DialogStartPackerImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogStartPackerImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // A full rebind is queued at once, so setImageUrl runs once with a null URL even before
        // any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh. executeBindings tests 0x3, so either bit causes
                // the image to be set.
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
        // Only BR.bean is handled, and its value must be a StartPackBean or null or the cast
        // throws. Other ids return false.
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
        // The bean is stored before the bit is raised, so a bind that sees the bit reads this
        // bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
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
            // Taking and clearing the flags under the lock keeps a setBean made during this bind
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alterel.echat.bean.StartPackBean bean = mBean;
        java.lang.String beanPic = null;

        // For example, after setBean(b) the flags are 0x1, and 0x1 & 0x3 = 1, so b.getPic() is
        // read and passed on.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no bean the picture URL stays null and only the placeholder shows.
                if (bean != null) {
                    // read bean.pic
                    beanPic = bean.getPic();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // This runs on every dirty pass, even when the URL is null.
            com.alterel.echat.api.binding.DataBindAdapter.setImageUrl(this.mboundView1, beanPic);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
