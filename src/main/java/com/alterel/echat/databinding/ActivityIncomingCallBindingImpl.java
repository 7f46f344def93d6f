/*
 * Maps the incoming call layout into six slots and copies the current user into three views
 * whenever a bind runs. setUser, or setVariable with BR.user, stores the user, sets dirty bit 0x1
 * and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the
 * bits under the lock. When either bit is set, it reads the avatar URL and nickname and passes
 * them to the image and text adapters. The answer and refuse buttons are looked up by id and get
 * no values here.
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
import com.alterel.echat.api.db.entity.User;

/**
 * Implements the incoming call binding; the dirty bits are 0x1 user, 0x2 initial bind.
 */
public class ActivityIncomingCallBindingImpl extends ActivityIncomingCallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, and slots 1 to 3 are the tagged views with expressions, read back as
        // mboundView1, ivAvatar and mboundView3.
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 4 and 5, after the bound views at 1 to 3.
        sViewsWithIds.put(R.id.btnAnswer, 4);
        sViewsWithIds.put(R.id.btnRefuse, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // dirty flag bits: 0x1 user, 0x2 initial binding
    private long mDirtyFlags = -1L;

    public ActivityIncomingCallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root, the three bound views and the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityIncomingCallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags the layout left on each bound view; afterwards setRootTag gives the root
        // this binding as its tag.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
            invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, but executeBindings tests the mask 0x3, so this still rewrites
                // all three views from the current mUser.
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
        // Any other id is rejected with false.
        if (BR.user == variableId) {
            // A value of another type fails this cast with ClassCastException.
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable User User) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells BR.user observers at once, while the views wait for the
        // rebind requested next.
        notifyPropertyChanged(BR.user);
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
            mDirtyFlags = 0;
        }
        // mUser is read after the flags are cleared, so a setUser that lands after that sets 0x1
        // again; at worst the same user is bound twice.
        User user = mUser;
        java.lang.String userAvatarUrl = null;
        java.lang.String userNickName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user both strings stay null and the adapters receive null. For
                // example, after setUser(null) the three views are set from null values.
                if (user != null) {
                    // read user.avatarUrl
                    userAvatarUrl = user.getAvatarUrl();
                    // read user.nickName
                    userNickName = user.getNickName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // One URL drives two views: ivAvatar through setAvatarUrl and mboundView1 through
            // setImageUrl.
            com.alterel.echat.api.binding.DataBindAdapter.setAvatarUrl(this.ivAvatar, userAvatarUrl);
            com.alterel.echat.api.binding.DataBindAdapter.setImageUrl(this.mboundView1, userAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userNickName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
