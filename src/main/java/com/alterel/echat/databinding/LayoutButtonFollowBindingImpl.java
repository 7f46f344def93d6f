/*
 * Shows a follow toggle. The user's followed flag chooses the background, icon, checked state and
 * label together, and clicks on btnFollow go through mCallback44 to whatever mOnClickListener is
 * set at click time. Bit 0x1 marks the user, 0x2 the listener and 0x4 a full refresh.
 * executeBindings takes and clears these bits and updates the visuals for 0x1 or 0x4, but attaches
 * the listener only for 0x4.
 */
package com.alterel.echat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.BR;
import com.alterel.echat.R;

public class LayoutButtonFollowBindingImpl extends LayoutButtonFollowBinding implements com.alterel.echat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.CheckedTextView mboundView2;
    @NonNull
    private final android.view.View.OnClickListener mCallback44;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutButtonFollowBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root LinearLayout, 1 the icon ImageView and 2 the CheckedTextView
        // label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutButtonFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[0]);
        this.btnFollow.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.CheckedTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Built once with source id 1. Because clicks read mOnClickListener live, replacing the
        // listener never requires reattaching this one.
        this.mCallback44 = new com.alterel.echat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes both the 0x5 visual check and the 0x4 listener check, so the first pass
            // does everything.
            mDirtyFlags = 0x4L;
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

    /**
     * A known id with a value of the wrong type throws ClassCastException from the cast. An
     * unknown id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((com.alterel.echat.api.db.entity.User) variable);
        } else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setUser(@Nullable com.alterel.echat.api.db.entity.User User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized (this) {
            // 0x2 is outside both masks tested in executeBindings. The new listener works anyway
            // because the click path reads the field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter that runs during the pass leaves its bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String mboundView2android_StringRstring_follow = null;
        com.alterel.echat.api.db.entity.User user = mUser;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        android.graphics.drawable.Drawable imageViewJavaLangObjectNullDraw = null;
        boolean userFollowed = false;
        android.graphics.drawable.Drawable btnFollowJavaLangObjectNullDra = null;

        // The mask 0x5 matches the user bit or a full refresh. For example, after only setUser the
        // flags are 0x1: 0x1 & 0x5 is nonzero, so the visuals update, while 0x1 & 0x4 is zero, so
        // the listener is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null user, userFollowed stays false and the unfollowed look is shown.
                if (user != null) {
                    // read user.followed
                    userFollowed = user.isFollowed();
                }

                // These extra bits only record which branch was taken for each of the three
                // resources, and nothing below reads them.
                if((dirtyFlags & 0x5L) != 0) {
                    if(userFollowed) {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }
                        // For example, a followed user gets R.string.followed, bg_button_followed
                        // and ic_checked, and an unfollowed user gets R.string.follow,
                        // bg_button_follow and ic_add_black_24dp.
                        mboundView2android_StringRstring_follow = ((userFollowed) ? (mboundView2.getResources().getString(R.string.followed)) : (mboundView2.getResources().getString(R.string.follow)));
                        btnFollowJavaLangObjectNullDra = ((userFollowed) ? (getDrawableFromResource(btnFollow, R.drawable.bg_button_followed)) : (getDrawableFromResource(btnFollow, R.drawable.bg_button_follow)));
                        imageViewJavaLangObjectNullDraw = ((userFollowed) ? (getDrawableFromResource(mboundView1, R.drawable.ic_checked)) : (getDrawableFromResource(mboundView1, R.drawable.ic_add_black_24dp)));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btnFollow, btnFollowJavaLangObjectNullDra);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, imageViewJavaLangObjectNullDraw);
            // The checked state follows the same flag, so the checked state and the label always
            // change together.
            this.mboundView2.setChecked(userFollowed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2android_StringRstring_follow);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnFollow.setOnClickListener(mCallback44);
        }
    }

    /**
     * sourceId is ignored because there is only one callback. The click reaches the listener set
     * at this moment, and with none set it is dropped.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        boolean onClickListenerJavaLangObjectNull = false;

        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {
            onClickListener.onClick(callbackArg_0);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
