/*
 * Binds a User to the price-of-call dialog by loading the user's avatar URL into the avatar image
 * through DataBindAdapter.setAvatarUrl. setUser records the user, sets dirty bit 0x1 and requests
 * a rebind, while invalidateAll sets bit 0x2 to force a full pass. executeBindings takes and
 * clears the bits under the lock and applies the avatar when either bit is set. Only the avatar is
 * bound; the other views are mapped for direct access and receive no values here.
 */
package com.alterel.echat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.BR;
import com.alterel.echat.R;
import com.alterel.echat.api.db.entity.User;

public class DialogPriceOfCallBindingImpl extends DialogPriceOfCallBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no bound value and take slots 2 to 7; the avatar at slot 1 and
        // the root at slot 0 are found through their binding tags instead.
        sViewsWithIds.put(R.id.bgDialog, 2);
        sViewsWithIds.put(R.id.ivAvatarOverlay, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.tvSubTitle, 5);
        sViewsWithIds.put(R.id.btnPurchase, 6);
        sViewsWithIds.put(R.id.btnCancel, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogPriceOfCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, cover the root, the avatar and the six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogPriceOfCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The button argument order is cancel then purchase, taken from slots 7 and 6, matching
        // the parent constructor's parameters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidate bit 0x2 alone is enough to pass the 0x3 mask in
                // executeBindings, so a fresh binding sets the avatar even before any user is set.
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
        if (BR.user == variableId) {
            setUser((User) variable);
        }
        else {
            // An unknown variable id leaves the state unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 marks only the user as changed; it combines with any pending 0x2 through the
            // OR.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change inside a User already set does not
        // refresh the avatar until setUser is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared together so that a setUser during binding schedules
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alterel.echat.api.db.entity.User user = mUser;
        java.lang.String userAvatarUrl = null;

        // Mask 0x3 is the user bit 0x1 or the full-invalidate bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null user the URL stays null, and that null is what gets passed on to
                // setAvatarUrl.
                if (user != null) {
                    // read user.avatarUrl
                    userAvatarUrl = user.getAvatarUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.alterel.echat.api.binding.DataBindAdapter.setAvatarUrl(this.ivAvatar, userAvatarUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
