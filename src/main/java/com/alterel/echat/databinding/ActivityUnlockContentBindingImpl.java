/*
 * Binds a Blog and a click listener to the unlock screen. Each setter stores its value, sets a
 * dirty bit and requests a rebind. executeBindings takes a snapshot of the bits and clears them,
 * then writes the coin price text when the blog or initial bit is set. It attaches the three
 * button callbacks only on the initial pass. Clicks go through _internalCallbackOnClick, which
 * forwards them to whatever listener is current at click time.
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
import com.alterel.echat.generated.callback.OnClickListener;

public class ActivityUnlockContentBindingImpl extends ActivityUnlockContentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Holds views that have ids but no expressions, with their slots in the bindings array.
        // The constructor reads slots 5 and 6 as the two image views registered here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCover, 5);
        sViewsWithIds.put(R.id.ivLock, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback54;
    /**
     * Each callback wraps this object with a fixed source id (mCallback52→1, mCallback53→2,
     * mCallback54→3). _internalCallbackOnClick switches on that id. The callbacks are built once
     * and reused by every rebind.
     */
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback53;
    // dirty flag bits: 0x1 blog, 0x2 onClickListener, 0x4 initial binding
    private long mDirtyFlags = -1L;

    public ActivityUnlockContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 7 covers slots 0 to 6: slot 0 is the root layout, and slots 5 and 6 come
        // from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityUnlockContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags that located these views, now that they are held in fields.
        this.btnBack.setTag(null);
        this.btnUnlock.setTag(null);
        this.btnVip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvLockDesc.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new OnClickListener(this, 3);
        mCallback52 = new OnClickListener(this, 1);
        mCallback53 = new OnClickListener(this, 2);
        // Runs last so the first pass sees the initial bit 0x4 and both attaches the listeners and
        // fills the price text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the starting -1L. Nothing is lost,
                // because bit 0x4 also passes the 0x5 mask used for the text.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x2, which executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false instead of throwing.
        if (BR.blog == variableId) {
            setBlog((com.alterel.echat.api.db.entity.Blog) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBlog(@Nullable com.alterel.echat.api.db.entity.Blog Blog) {
        // The field is written before the bit is set, so the scheduled pass reads the new Blog. A
        // null Blog is accepted and formats a price of 0.
        this.mBlog = Blog;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.blog);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Only the field and bit 0x2 change here. Clicks read mOnClickListener when they happen,
        // so a new listener takes effect without rebinding any view.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and the reset happen under one lock. A setter called during this pass
            // therefore sets bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alterel.echat.api.db.entity.Blog blog = mBlog;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String blogLockDescInt = null;
        int blogCoin = 0;

        // Mask 0x5 means the blog bit or the initial bit. For example, flags 0x2 (listener only)
        // give 0x2 & 0x5 = 0, so the text is left alone.
        if ((dirtyFlags & 0x5L) != 0) {



                if (blog != null) {
                    // read blog.coin
                    blogCoin = blog.getCoin();
                }


                // Formats R.string.unlock_price with the coin count as its argument. Coin is 0
                // when blog is null.
                blogLockDescInt = tvLockDesc.getResources().getString(R.string.unlock_price, blogCoin);
        }
        // Only the initial pass attaches the listeners, since the callback objects never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btnBack.setOnClickListener(mCallback52);
            this.btnUnlock.setOnClickListener(mCallback53);
            this.btnVip.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLockDesc, blogLockDescInt);
        }
    }
    /**
     * All three ids forward the same clicked view to the same listener. The listener must tell the
     * buttons apart by that view. A null listener drops the click.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;



        // A sourceId other than 1 to 3 matches no case and does nothing.
        switch(sourceId) {
            case 3: {
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {



                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so field changes never
        // trigger a rebind.
        return false;
    }
}
