package com.alterel.echat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.BR;
import com.alterel.echat.R;

public class ListItemDialogWithBuyBindingImpl extends ListItemDialogWithBuyBinding implements com.alterel.echat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four binding slots: root 0, container 1, included dialog row 2, cover image 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include sits under slot 0, so its binding lands in bindings[2] and is cast to
        // ListItemDialogBinding below.
        sIncludes.setIncludes(0, 
            new String[] {"list_item_dialog"},
            new int[] {2},
            new int[] {R.layout.list_item_dialog});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCover, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.alterel.echat.databinding.ListItemDialogBinding mboundView01;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public ListItemDialogWithBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemDialogWithBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.alterel.echat.databinding.ListItemDialogBinding) bindings[2];
        // Registering the included binding lets it share lifecycle and rebind scheduling with this
        // one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new com.alterel.echat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x8 marks the pending click-listener attachment; the included row is
                // invalidated too so it redraws on the same pass.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included row counts as pending here, since it is executed from this
        // binding.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((com.alterel.echat.api.binding.ItemClickHandler) variable);
        }
        else if (BR.buyHandler == variableId) {
            setBuyHandler((com.alterel.echat.api.binding.ItemClickHandler) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.alterel.echat.api.db.entity.ChatDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.alterel.echat.api.binding.ItemClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setBuyHandler(@Nullable com.alterel.echat.api.binding.ItemClickHandler BuyHandler) {
        this.mBuyHandler = BuyHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.buyHandler);
        super.requestRebind();
    }
    public void setBean(@Nullable com.alterel.echat.api.db.entity.ChatDetail Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included row observes the same lifecycle as its parent.
        this.mboundView01.setLifecycleOwner(lifecycleOwner);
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
            mDirtyFlags = 0;
        }
        com.alterel.echat.api.binding.ItemClickHandler handler = mHandler;
        com.alterel.echat.api.binding.ItemClickHandler buyHandler = mBuyHandler;
        com.alterel.echat.api.db.entity.ChatDetail bean = mBean;

        // Mask 0xc: bean changes or full invalidation push the bean into the included row.
        if ((dirtyFlags & 0xcL) != 0) {

            this.mboundView01.setBean(bean);
        }
        // Mask 0x9: handler changes or full invalidation; the buy handler bit 0x2 updates no view
        // because it is read only at click time.
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView01.setHandler(handler);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback55);
        }
        // Runs the included row's bindings right after its variables were set, so both rows
        // reflect one consistent state.
        executeBindingsOn(mboundView01);
    }
    /**
     * Clicks on the container go to the buy handler, not the row handler, with the current bean;
     * nothing happens without a buy handler.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // buyHandler
        com.alterel.echat.api.binding.ItemClickHandler buyHandler = mBuyHandler;
        // bean
        com.alterel.echat.api.db.entity.ChatDetail bean = mBean;
        // buyHandler != null
        boolean buyHandlerJavaLangObjectNull = false;



        buyHandlerJavaLangObjectNull = (buyHandler) != (null);
        if (buyHandlerJavaLangObjectNull) {




            buyHandler.onClick(callbackArg_0, bean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): buyHandler
        flag 2 (0x4L): bean
        flag 3 (0x8L): null
    flag mapping end*/
}
