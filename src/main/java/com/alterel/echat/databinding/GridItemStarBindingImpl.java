/*
 * Binds a User to a grid cell that shows an avatar, a nickname, an online or offline label and a
 * flag text, and passes avatar clicks to an item-click handler together with the user. The setters
 * store a value, set a bit in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose bits are set. Bit 0x1 marks
 * the handler, 0x2 the user and 0x4 a full refresh, and only a full refresh attaches the click
 * listener. The click path reads mItemClick and mBean when the click happens.
 */
package com.alterel.echat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.BR;
import com.alterel.echat.R;

public class GridItemStarBindingImpl extends GridItemStarBinding implements com.alterel.echat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, but the constructor's invalidateAll replaces it with 0x4 before any
     * binding pass runs.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.view.View.OnClickListener mCallback5;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public GridItemStarBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-slot array: index 0 is the root, 1 the avatar, 2 the nickname
        // view, 3 the status view and 4 the flag view, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private GridItemStarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[4]);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvFlag.setTag(null);
        setRootTag(root);
        this.mCallback5 = new com.alterel.echat.generated.callback.OnClickListener(this, 1);
        // After this, the first executeBindings runs every branch, because 0x4 passes both the 0x6
        // and 0x4 checks.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending bits, which loses nothing because 0x4
            // alone already triggers every update.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bits added by setters that executeBindings never
            // tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the id check, the cast is not guarded, so a value of the wrong type for a known id
     * throws ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (BR.itemClick == variableId) {
            setItemClick((com.alterel.echat.api.binding.ItemClickHandler) variable);
        } else if (BR.bean == variableId) {
            setBean((com.alterel.echat.api.db.entity.User) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemClick(@Nullable com.alterel.echat.api.binding.ItemClickHandler ItemClick) {
        this.mItemClick = ItemClick;
        synchronized (this) {
            // executeBindings never tests 0x1 on its own. The handler takes effect because the
            // click callback reads mItemClick directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemClick);
        super.requestRebind();
    }

    public void setBean(@Nullable com.alterel.echat.api.db.entity.User Bean) {
        this.mBean = Bean;
        synchronized (this) {
            // 0x2 falls inside the 0x6 mask, so the next pass rereads all four user fields and
            // rewrites every text view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside the lock means a setter that runs during this pass sets
            // fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanFlag = null;
        java.lang.String mboundView3android_StringRstring_offline = null;
        com.alterel.echat.api.db.entity.User bean = mBean;
        java.lang.String beanAvatarUrl = null;
        boolean beanOnline = false;
        java.lang.String beanNickName = null;
        com.alterel.echat.api.binding.ItemClickHandler itemClick = mItemClick;

        // The mask 0x6 matches a new user or a full refresh. For example, after only setBean the
        // flags are 0x2: 0x2 & 0x6 is nonzero, so the texts update, but 0x2 & 0x4 is zero, so the
        // listener is not reattached.
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null user every value stays null or false, so the texts are cleared, the
                // status reads offline and the status view is disabled.
                if (bean != null) {
                    // read bean.flag
                    beanFlag = bean.getFlag();
                    // read bean.online
                    beanOnline = bean.isOnline();
                    // read bean.nickName
                    beanNickName = bean.getNickName();
                    // read bean.avatarUrl
                    beanAvatarUrl = bean.getAvatarUrl();
                }

                // Bits 0x8 and 0x10 record which branch the online state took, and nothing later
                // in this method reads them.
                if((dirtyFlags & 0x6L) != 0) {
                    if(beanOnline) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                        // Online picks R.string.online and offline picks R.string.offline, both
                        // looked up through the status view's resources.
                        mboundView3android_StringRstring_offline = ((beanOnline) ? (mboundView3.getResources().getString(R.string.online)) : (mboundView3.getResources().getString(R.string.offline)));
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivAvatar.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The adapter gets the avatar URL, which is null when there is no user, and the
            // constant 10.
            com.alterel.echat.api.binding.DataBindAdapter.setRoundImageUrl(this.ivAvatar, beanAvatarUrl, 10);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanNickName);
            // The enabled state follows the online flag, so offline users and a null user leave
            // the status view disabled.
            this.mboundView3.setEnabled(beanOnline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3android_StringRstring_offline);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFlag, beanFlag);
        }
    }

    /**
     * sourceId is ignored because this binding has only one callback. The handler gets the clicked
     * view and whichever user is set at that moment, which may be null, and if no handler is set
     * the click is dropped.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean itemClickJavaLangObjectNull = false;
        com.alterel.echat.api.binding.ItemClickHandler itemClick = mItemClick;
        com.alterel.echat.api.db.entity.User bean = mBean;

        itemClickJavaLangObjectNull = (itemClick) != (null);
        if (itemClickJavaLangObjectNull) {
            itemClick.onClick(callbackArg_0, bean);
        }
    }

    /**
     * With a local field count of 0 no observable fields are registered, so there is never a field
     * change to handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
