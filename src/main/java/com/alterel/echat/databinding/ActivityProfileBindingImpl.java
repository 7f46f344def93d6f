/*
 * Binds a User and a click listener onto the profile screen's views and onto an included
 * follow-button binding. The setters store a variable, set a bit in mDirtyFlags and request a
 * rebind. Later, executeBindings takes and clears those bits under the lock and derives texts and
 * visibilities from the user. It writes them to the views, then hands the user and listener to the
 * included binding before flushing it. Seven click callbacks are attached on a full rebind, and
 * each one routes through _internalCallbackOnClick to whatever listener is stored at the moment of
 * the click.
 */
package com.alterel.echat.databinding;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.BR;
import com.alterel.echat.R;
import com.alterel.echat.generated.callback.OnClickListener;
import com.alterel.echat.utils.FormatUtils;

/**
 * Acts as the OnClickListener.Listener for its own callbacks, so every click wrapper built in the
 * constructor calls back into _internalCallbackOnClick with its source id.
 */
public class ActivityProfileBindingImpl extends ActivityProfileBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for 19 binding slots, numbered 0 to 18; the setIncludes call says the view in slot
        // 2 holds the layout_button_follow include, whose binding is stored in slot 14.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(2, 
            new String[] {"layout_button_follow"},
            new int[] {14},
            new int[] {R.layout.layout_button_follow});
        // Views that have ids but no binding expressions get slots 15 to 18, so mapBindings can
        // still hand them to the base class constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollContent, 15);
        sViewsWithIds.put(R.id.tvAlbum, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.guideLine, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Child binding for the included follow button; the user and listener are forwarded to it and
     * it is flushed at the end of executeBindings.
     */
    @NonNull
    private final com.alterel.echat.databinding.LayoutButtonFollowBinding mboundView2;
    /**
     * Receives the age text, and its enabled state follows whether gender is 0.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows the formatted per-minute coin price and is hidden when that price is 0.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    private final android.view.View.OnClickListener mCallback11;
    /**
     * The number in each mCallback name is not its source id: mCallback7 to mCallback13 carry ids
     * 1 to 7, in that order, as set in the constructor.
     */
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Bit 0x1 marks the user, 0x2 the click listener and 0x4 a full rebind; starting at -1 sets
     * every bit until invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root and fills a 19-entry array, indexed by slot, that the
     * private constructor then reads.
     */
    public ActivityProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The views are passed by position, so each cast and slot index must match the base class
        // constructor's parameter order and the layout's view types, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout tags that mapBindings used to find these views, so the bound views
        // carry no stale marker.
        this.btnBack.setTag(null);
        this.btnCall.setTag(null);
        this.btnChat.setTag(null);
        this.btnEdit.setTag(null);
        this.btnMore.setTag(null);
        this.btnUploadPic.setTag(null);
        this.infoLayout.setTag(null);
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 14 holds the binding of the include, not a view; setContainedBinding registers it
        // as a child of this binding.
        this.mboundView2 = (com.alterel.echat.databinding.LayoutButtonFollowBinding) bindings[14];
        setContainedBinding(this.mboundView2);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvBio.setTag(null);
        this.tvId.setTag(null);
        this.tvNickName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new com.alterel.echat.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.alterel.echat.generated.callback.OnClickListener(this, 6);
        mCallback9 = new com.alterel.echat.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.alterel.echat.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.alterel.echat.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.alterel.echat.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.alterel.echat.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass so the views are filled even before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x4 rather than OR-ing it is enough, because 0x4 falls inside both masks that
        // executeBindings tests, 0x5 and 0x6, so every section runs.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated as well, so it also rebinds fully.
        mboundView2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has any dirty bit set or if the included binding
        // still has unbound changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id is ignored and reported with false.
        if (BR.user == variableId) {
            setUser((com.alterel.echat.api.db.entity.User) variable);
        }
        else if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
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
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means that changes made while binding set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userGetAccount = null;
        int userCallCoinMin = 0;
        int userGetGender = 0;
        boolean userIsEmptyBio = false;
        boolean userIsNull = false;
        java.lang.String userSignature = null;
        java.lang.String userGetUserId = null;
        int infoLayoutVisibility = 0;
        java.lang.String idTv = null;
        java.lang.String userGetLoginUserId = null;
        int buttonCallVisibility = 0;
        com.alterel.echat.api.db.entity.User user = mUser;
        java.lang.String userBirthDate = null;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String userAvatarUrl = null;
        java.lang.String userNickName = null;
        java.lang.String userAgeStr = null;
        java.lang.String coinsMinText = null;
        boolean callCoinMinIsZero = false;
        boolean genderIsZero = false;
        boolean isOwnProfile = false;
        boolean notOwnProfile = false;
        boolean hideCall = false;
        boolean hideUpload = false;
        int coinsMinVisibility = 0;
        int bioVisibility = 0;
        int buttonMoreVisibility = 0;
        int buttonEditVisibility = 0;
        int buttonUploadVisibility = 0;

        // Runs when the user changed (0x1) or on a full rebind (0x4); with a null user, every read
        // below keeps its default of null, 0 or false.
        if ((dirtyFlags & 0x5L) != 0) {



                if (user != null) {
                    // read user.account
                    userGetAccount = user.getAccount();
                    // read user.callCoinMin
                    userCallCoinMin = user.getCallCoinMin();
                    // read user.signature
                    userSignature = user.getSignature();
                    // read user.gender
                    userGetGender = user.getGender();
                    // read user.loginUserId
                    userGetLoginUserId = user.getLoginUserId();
                    // read user.userId
                    userGetUserId = user.getUserId();
                    // read user.birthDate
                    userBirthDate = user.getBirthDate();
                    // read user.avatarUrl
                    userAvatarUrl = user.getAvatarUrl();
                    // read user.nickName
                    userNickName = user.getNickName();
                }
            // read user == null
            userIsNull = (user == null);
        // These bits record which branch was taken; of them, 0x800 (user present) is the one later
        // tested to compute notOwnProfile.
        if((dirtyFlags & 0x5L) != 0) {
            if(userIsNull) {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x80000L;
            }
        }
            // read "ID:" + user.account
            idTv = "ID:" + userGetAccount;
            // read user.callCoinMin == 0
            callCoinMinIsZero = (userCallCoinMin == 0);
            // read R.string.coins_min
            coinsMinText = mboundView5.getResources().getString(R.string.coins_min, userCallCoinMin);
            // read FormatUtils.isEmpty(user.signature)
            userIsEmptyBio = FormatUtils.isEmpty(userSignature);
            // read user.gender == 0
            genderIsZero = (userGetGender == 0);
            // read user.userId equals user.loginUserId
            isOwnProfile = TextUtils.equals(userGetUserId, userGetLoginUserId);
            // read FormatUtils.getAgeStr(user.birthDate)
            userAgeStr = FormatUtils.getAgeStr(userBirthDate);
            // read user == null ? View.INVISIBLE : View.VISIBLE
            infoLayoutVisibility = (userIsNull) ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        if((dirtyFlags & 0x5L) != 0) {
            if(callCoinMinIsZero) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(userIsEmptyBio) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        if((dirtyFlags & 0x5L) != 0) {
            if(isOwnProfile) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x8000L;
            }
        }

            // Example: a price of 30 and a non-empty signature make both mboundView5 and tvBio
            // VISIBLE; a price of 0 makes mboundView5 GONE.
            coinsMinVisibility = (callCoinMinIsZero) ? android.view.View.GONE : android.view.View.VISIBLE;
            bioVisibility = (userIsEmptyBio) ? android.view.View.GONE : android.view.View.VISIBLE;
            buttonMoreVisibility = (isOwnProfile) ? android.view.View.GONE : android.view.View.VISIBLE;
            buttonEditVisibility = (isOwnProfile) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // only evaluated when the user is set
        notOwnProfile = ((dirtyFlags & 0x800L) != 0) ? !isOwnProfile : false;

        // Example: a loaded user whose userId differs from loginUserId gives hideCall false, so
        // call and chat are VISIBLE.
        if ((dirtyFlags & 0x5L) != 0) {
            // call and chat are hidden without a user and on the own profile
            hideCall = (userIsNull) ? true : isOwnProfile;
        if((dirtyFlags & 0x5L) != 0) {
            if(hideCall) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
            // btnCall and btnChat both take this single value below, so they always show or hide
            // together.
            buttonCallVisibility = (hideCall) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // With a loaded user this reduces to notOwnProfile: on someone else's profile hideUpload
        // is true and the upload button becomes INVISIBLE, which keeps its space instead of
        // collapsing it.
        if ((dirtyFlags & 0x5L) != 0) {
            // uploading pictures is only offered on the own profile
            hideUpload = (userIsNull) ? true : notOwnProfile;
        if((dirtyFlags & 0x5L) != 0) {
            if(hideUpload) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
        }
            buttonUploadVisibility = (hideUpload) ? android.view.View.INVISIBLE : android.view.View.VISIBLE;
        }
        // The click wrappers are attached only on a full rebind, because they read
        // mOnClickListener when clicked; replacing the listener needs no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnBack.setOnClickListener(mCallback8);
            this.btnCall.setOnClickListener(mCallback12);
            this.btnChat.setOnClickListener(mCallback13);
            this.btnEdit.setOnClickListener(mCallback10);
            this.btnMore.setOnClickListener(mCallback9);
            this.btnUploadPic.setOnClickListener(mCallback11);
            this.tvId.setOnClickListener(mCallback7);
        }
        // Every derived value is written together, so one user change refreshes the whole profile
        // area.
        if ((dirtyFlags & 0x5L) != 0) {
            this.btnCall.setVisibility(buttonCallVisibility);
            this.btnChat.setVisibility(buttonCallVisibility);
            this.btnEdit.setVisibility(buttonEditVisibility);
            this.btnMore.setVisibility(buttonMoreVisibility);
            this.btnUploadPic.setVisibility(buttonUploadVisibility);
            this.infoLayout.setVisibility(infoLayoutVisibility);
            com.alterel.echat.api.binding.DataBindAdapter.setImageUrl(this.ivAvatar, userAvatarUrl);
            // Passing the user only stores it in the child; the child applies it when
            // executeBindingsOn runs at the end of this method.
            this.mboundView2.setUser(user);
            // Enabled exactly when gender is 0, so the view's enabled state can select a different
            // look per gender.
            this.mboundView4.setEnabled(genderIsZero);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, userAgeStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, coinsMinText);
            this.mboundView5.setVisibility(coinsMinVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBio, userSignature);
            this.tvBio.setVisibility(bioVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvId, idTv);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, userNickName);
        }
        // The child's listener is refreshed when the listener changed (0x2) or on a full rebind
        // (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView2.setOnClickListener(onClickListener);
        }
        // Flushes the included binding right away, so it shows the user and listener set above in
        // this same pass instead of waiting for its own frame callback.
        executeBindingsOn(mboundView2);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Every source id forwards the clicked view to the one stored listener, which must tell
        // the buttons apart by the view it receives; a null listener makes the click do nothing.
        switch(sourceId) {
            // Source id 1: tvId.
            case 1: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 2: btnBack.
            case 2: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 3: btnMore.
            case 3: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 4: btnEdit.
            case 4: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 5: btnUploadPic.
            case 5: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 6: btnCall.
            case 6: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
            // Source id 7: btnChat.
            case 7: {
                // localize variables for thread safety
                // onClickListener
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                // onClickListener != null
                boolean onClickListenerJavaLangObjectNull = false;



                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                if (onClickListenerJavaLangObjectNull) {
                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
