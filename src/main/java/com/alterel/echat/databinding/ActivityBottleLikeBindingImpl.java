/*
 * Concrete binding for activity_bottle_like. It locates the layout's views, holds one bound User
 * and copies its account, avatar url and nick name into the views. setUser stores the user, sets
 * bit 0x1 under the object lock and requests a rebind. executeBindings takes and clears the bits
 * together, and when 0x1 or the all bit 0x2 is set it rewrites every bound view. The constructor
 * ends with invalidateAll, so the first pass fills the views even if no user has been set.
 */
package com.alterel.echat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.BR;
import com.alterel.echat.R;

public class ActivityBottleLikeBindingImpl extends ActivityBottleLikeBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no bindings take slots 5 to 10, after the bound views at 0 to 4. That
        // gives the 11 slots requested from mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCover, 5);
        sViewsWithIds.put(R.id.infoLayout, 6);
        sViewsWithIds.put(R.id.tvViewInfo, 7);
        sViewsWithIds.put(R.id.btnDisLike, 8);
        sViewsWithIds.put(R.id.btnLike, 9);
        sViewsWithIds.put(R.id.btnExit, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 2 and 4 both show the nick name and slot 3 shows the account text. None of them has an
     * id, so these fields are the only handles to them.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ActivityBottleLikeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityBottleLikeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, so nothing is watched beyond what setUser reports.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the bound views before setRootTag links the root to this binding.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough, because both checks in executeBindings use the mask 0x3.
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
        // Any other id is ignored and false is returned.
        if (BR.user == variableId) {
            setUser((com.alterel.echat.api.db.entity.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.alterel.echat.api.db.entity.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Taken and zeroed together, so a setUser that runs during the pass sets the bit again and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alterel.echat.api.db.entity.User user = mUser;
        java.lang.String userAvatarUrl = null;
        java.lang.String userAccount = null;
        java.lang.String userNickName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user all three strings stay null and are still written. This clears
                // the texts rather than leaving a previous user's data in them.
                if (user != null) {
                    // read user.getAccount()
                    userAccount = user.getAccount();
                    // read user.getAvatarUrl()
                    userAvatarUrl = user.getAvatarUrl();
                    // read user.getNickName()
                    userNickName = user.getNickName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Uses setAvatarUrl, whereas the avatars on the friend screen go through setImageUrl
            // and setTransformImageUrl.
            com.alterel.echat.api.binding.DataBindAdapter.setAvatarUrl(this.ivAvatar, userAvatarUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, userAccount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userNickName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
    flag mapping end*/
}
