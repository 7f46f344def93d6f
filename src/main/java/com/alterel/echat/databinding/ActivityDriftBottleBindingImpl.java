/*
 * Data binding implementation for the drift bottle screen that wires the root frame, two id views
 * and three included stage bindings, and forwards each binding lifecycle call to those includes.
 * mDirtyFlags uses bits 0 to 2 for whole changes reported by the no-result, success and
 * start-drift includes, and bit 3 for a full invalidation. Construction maps the views, links the
 * includes as contained bindings, tags the root, then invalidates everything so that the first
 * pass reaches all three includes. With no variables of its own, executeBindings only clears the
 * flags and runs each include's pending bindings.
 */
package com.alterel.echat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.R;

/**
 * Holds the three included stage bindings. They are watched as local fields 0 to 2, so a change
 * in one marks this binding dirty; there are no variables of its own.
 */
public class ActivityDriftBottleBindingImpl extends ActivityDriftBottleBinding  {

    /**
     * Tells mapBindings which include tags to inflate as child bindings and which slots of the
     * bindings array receive them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All three includes are direct children of the root (slot 0) and take slots 1 to 3 in
        // layout order.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"activity_drift_bottle_start_drift", "activity_drift_bottles_success", "activity_drift_bottle_no_result"},
            new int[] {1, 2, 3},
            new int[] {R.layout.activity_drift_bottle_start_drift,
                R.layout.activity_drift_bottles_success,
                R.layout.activity_drift_bottle_no_result});
        // Id views without expressions take the slots after the includes, ivRules 4 and btnExit 5,
        // giving the 6 slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivRules, 4);
        sViewsWithIds.put(R.id.btnExit, 5);
    }

    public ActivityDriftBottleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityDriftBottleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per included binding.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.alterel.echat.databinding.ActivityDriftBottleNoResultBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (com.alterel.echat.databinding.ActivityDriftBottlesSuccessBinding) bindings[2]
            , (com.alterel.echat.databinding.ActivityDriftBottleStartDriftBinding) bindings[1]
            );
        // Linking each include to this binding routes its rebind requests through this binding's
        // pass, so the includes refresh together with the screen.
        setContainedBinding(this.noResult);
        // Clears the layout tag that mapBindings used to find the root frame; setRootTag then
        // stores this binding on the root view.
        this.rootLayout.setTag(null);
        setContainedBinding(this.searchSuccess);
        setContainedBinding(this.startDrift);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) stands for a full refresh and is the only bit set here; any nonzero
                // value makes hasPendingBindings true.
                mDirtyFlags = 0x8L;
        }
        // Each include keeps its own dirty flags, so each is invalidated as well.
        startDrift.invalidateAll();
        searchSuccess.invalidateAll();
        noResult.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending here; the includes are checked in the
        // order startDrift, searchSuccess, noResult, and the first hit returns.
        if (startDrift.hasPendingBindings()) {
            return true;
        }
        if (searchSuccess.hasPendingBindings()) {
            return true;
        }
        if (noResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, since the screen declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        startDrift.setLifecycleOwner(lifecycleOwner);
        searchSuccess.setLifecycleOwner(lifecycleOwner);
        noResult.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 map to noResult, searchSuccess and startDrift; any other id is
        // ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeNoResult((com.alterel.echat.databinding.ActivityDriftBottleNoResultBinding) object, fieldId);
            case 1 :
                return onChangeSearchSuccess((com.alterel.echat.databinding.ActivityDriftBottlesSuccessBinding) object, fieldId);
            case 2 :
                return onChangeStartDrift((com.alterel.echat.databinding.ActivityDriftBottleStartDriftBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNoResult(com.alterel.echat.databinding.ActivityDriftBottleNoResultBinding NoResult, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0 and reports a change; any other field
        // id returns false and leaves the flags alone.
        if (fieldId == com.alterel.echat.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchSuccess(com.alterel.echat.databinding.ActivityDriftBottlesSuccessBinding SearchSuccess, int fieldId) {
        if (fieldId == com.alterel.echat.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartDrift(com.alterel.echat.databinding.ActivityDriftBottleStartDriftBinding StartDrift, int fieldId) {
        if (fieldId == com.alterel.echat.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so a change arriving during this pass
        // sets fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing is bound here; the includes run their own pending bindings in this pass.
        executeBindingsOn(startDrift);
        executeBindingsOn(searchSuccess);
        executeBindingsOn(noResult);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): noResult
        flag 1 (0x2L): searchSuccess
        flag 2 (0x4L): startDrift
        flag 3 (0x8L): null
    flag mapping end*/
}
