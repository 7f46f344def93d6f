/*
 * Binds a chat row's views to a User, a Message and two click handlers, refreshing only the views
 * whose inputs changed. Each setter stores its value, ORs a bit into mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits under the lock and updates just the
 * matching views, mostly through DataBindAdapter. Both click listeners are callback objects that
 * route back into _internalCallbackOnClick, which reads the current handler fields when the click
 * happens. The constructor maps the views first and then calls invalidateAll, so the first pass
 * binds everything.
 */
package com.alterel.echat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.BR;
import com.alterel.echat.R;

public class ListItemChatLeftBindingImpl extends ListItemChatLeftBinding implements com.alterel.echat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tvTimeStamp has an id but no binding expression, so it is located by id and placed in
        // slot 8. Slots 0 to 7 hold the root and the views that have expressions.
        sViewsWithIds.put(R.id.tvTimeStamp, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback31;

    public ListItemChatLeftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a nine-element array, one slot per bound
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemChatLeftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are registered, which is why onFieldChange
        // has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root, so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback30 = new com.alterel.echat.generated.callback.OnClickListener(this, 1);
        mCallback31 = new com.alterel.echat.generated.callback.OnClickListener(this, 2);
        // Must run last: it schedules the first full pass only after every view field and listener
        // exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x10 alone stands for a full pass, because every
                // group test in executeBindings (0x11, 0x10, 0x18) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell the variable was not accepted.
        boolean variableSet = true;
        // The casts are not checked against the id, so a value of the wrong type for a known id
        // throws ClassCastException.
        if (BR.user == variableId) {
            setUser((com.alterel.echat.api.db.entity.User) variable);
        }
        else if (BR.avatarClick == variableId) {
            setAvatarClick((com.alterel.echat.api.binding.ItemClickHandler) variable);
        }
        else if (BR.blogClick == variableId) {
            setBlogClick((com.alterel.echat.api.binding.ItemClickHandler) variable);
        }
        else if (BR.msg == variableId) {
            setMsg((com.alterel.echat.api.db.entity.Message) variable);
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
            // Bit 0x1 marks only the avatar image as stale. notifyPropertyChanged tells listeners
            // on this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Override
    public void setAvatarClick(@Nullable com.alterel.echat.api.binding.ItemClickHandler AvatarClick) {
        this.mAvatarClick = AvatarClick;
        synchronized(this) {
            // Bits 0x2 and 0x4 are not tested in executeBindings, because the click path reads
            // mAvatarClick and mBlogClick at click time. Swapping a handler changes behaviour
            // without touching any view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.avatarClick);
        super.requestRebind();
    }
    @Override
    public void setBlogClick(@Nullable com.alterel.echat.api.binding.ItemClickHandler BlogClick) {
        this.mBlogClick = BlogClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.blogClick);
        super.requestRebind();
    }
    @Override
    public void setMsg(@Nullable com.alterel.echat.api.db.entity.Message Msg) {
        this.mMsg = Msg;
        synchronized(this) {
            // Bit 0x8 refreshes the six message views. For example, flags 0x8 pass the 0x18 test
            // but fail 0x11 and 0x10, so the avatar and the listeners are left alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.msg);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no field change can arrive.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together means a setter that runs during this pass sets a
        // fresh bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields to locals makes the whole pass use one consistent set of values.
        com.alterel.echat.api.db.entity.User user = mUser;
        com.alterel.echat.api.binding.ItemClickHandler avatarClick = mAvatarClick;
        com.alterel.echat.api.binding.ItemClickHandler blogClick = mBlogClick;
        com.alterel.echat.api.db.entity.Message msg = mMsg;
        java.lang.String userAvatarUrl = null;

        if ((dirtyFlags & 0x11L) != 0) {



                // A null user leaves userAvatarUrl null, and setAvatarUrl is still called with
                // that null.
                if (user != null) {
                    // read user.avatarUrl
                    userAvatarUrl = user.getAvatarUrl();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            com.alterel.echat.api.binding.DataBindAdapter.setAvatarUrl(this.ivAvatar, userAvatarUrl);
        }
        // Listeners are attached only on a full pass (0x10). They never need replacing because
        // they delegate to the handler fields.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivAvatar.setOnClickListener(mCallback30);
            this.mboundView6.setOnClickListener(mCallback31);
        }
        // Every adapter gets the whole Message, including null, rather than single properties.
        if ((dirtyFlags & 0x18L) != 0) {

            com.alterel.echat.api.binding.DataBindAdapter.setGiftId(this.mboundView2, msg);
            com.alterel.echat.api.binding.DataBindAdapter.setMsgText(this.mboundView3, msg);
            com.alterel.echat.api.binding.DataBindAdapter.setMsgImage(this.mboundView4, msg);
            com.alterel.echat.api.binding.DataBindAdapter.setCallMsg(this.mboundView5, msg);
            com.alterel.echat.api.binding.DataBindAdapter.setBlogMsg(this.mboundView6, msg);
            com.alterel.echat.api.binding.DataBindAdapter.setMsgPlay(this.mboundView7, msg);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // user
        com.alterel.echat.api.db.entity.User user = mUser;
        // avatarClick
        com.alterel.echat.api.binding.ItemClickHandler avatarClick = mAvatarClick;
        boolean baseAdaptersJavaLangObjectNull = false;
        // blogClick
        com.alterel.echat.api.binding.ItemClickHandler blogClick = mBlogClick;
        // msg
        com.alterel.echat.api.db.entity.Message msg = mMsg;



        // Any sourceId other than 1 or 2 does nothing.
        switch(sourceId) {
            case 1: {
                // avatarClick != null
                baseAdaptersJavaLangObjectNull = (avatarClick) != (null);
                // A click with no handler set is ignored instead of throwing.
                if (baseAdaptersJavaLangObjectNull) {


                    // The avatar click passes the current user, which may be null, not the
                    // message.
                    avatarClick.onClick(callbackArg_0, user);
                }
                break;
            }
            case 2: {
                // blogClick != null
                baseAdaptersJavaLangObjectNull = (blogClick) != (null);
                if (baseAdaptersJavaLangObjectNull) {


                    // A click on mboundView6 passes the current message to the blog handler.
                    blogClick.onClick(callbackArg_0, msg);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): avatarClick
        flag 2 (0x4L): blogClick
        flag 3 (0x8L): msg
        flag 4 (0x10L): null
    flag mapping end*/
}
