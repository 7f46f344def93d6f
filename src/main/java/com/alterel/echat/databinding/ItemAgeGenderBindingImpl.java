/*
 * Shows an age string derived from the user's birth date in a single TextView, which is the layout
 * root. setUser sets bit 0x1 and invalidateAll sets bit 0x2, and each requests a rebind.
 * executeBindings recomputes the text whenever either bit is set.
 */
package com.alterel.echat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.BR;

public class ItemAgeGenderBindingImpl extends ItemAgeGenderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.TextView mboundView0;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemAgeGenderBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only: index 0 is the root TextView that receives the age text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemAgeGenderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.TextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh and sits inside the 0x3 mask, so the first pass always
            // writes the text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false.
        if (BR.user == variableId) {
            setUser((com.alterel.echat.api.db.entity.User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(@Nullable com.alterel.echat.api.db.entity.User User) {
        this.mUser = User;
        synchronized (this) {
            // 0x1 also falls inside the 0x3 mask, so every setUser call, even with the same user,
            // recomputes the age.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock keeps a setUser that runs during this pass from being lost,
            // because its bit lands in the now-cleared field.
            mDirtyFlags = 0;
        }
        java.lang.String userBirthDateJavaLangObjectNullUserBirthDate = null;
        com.alterel.echat.api.db.entity.User user = mUser;
        java.lang.String userBirthDate = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With no user, userBirthDate stays null and is still passed to getAgeStr, so that
                // method decides what a missing birth date shows.
                if (user != null) {
                    // read user.birthDate
                    userBirthDate = user.getBirthDate();
                }
                // read (getAgeStr(user.birthDate))
                userBirthDateJavaLangObjectNullUserBirthDate = (com.alterel.echat.utils.FormatUtils.getAgeStr(userBirthDate));
        }
        // This test matches the one above, so the text is written only on a pass where the age was
        // just computed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, userBirthDateJavaLangObjectNullUserBirthDate);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
