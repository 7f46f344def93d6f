/*
 * Concrete settings binding that wires five rows to one caller-supplied click listener and fills
 * an about label from the app name. Each row gets a fixed callback object, built once in the
 * constructor with an id from 1 to 5. These callbacks pass clicks to _internalCallbackOnClick,
 * which reads the current mOnClickListener and forwards the clicked view. Setters and
 * invalidateAll set bits in mDirtyFlags and request a rebind, and executeBindings clears the flags
 * and updates only what the set bits require.
 */
package com.alterel.echat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.BR;
import com.alterel.echat.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.alterel.echat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the toolbar is found by id, into slot 7; slots 0 to 6 are found by binding tags.
        sViewsWithIds.put(R.id.toolBar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, the five rows, the about label and the toolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: terms is slot 1, about 2, the about label 3,
        // dev 4, feedback 5 and logout 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.itemAbout.setTag(null);
        this.itemDev.setTag(null);
        this.itemLogout.setTag(null);
        this.itemTerms.setTag(null);
        this.itemUploadFeedback.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback16 = new com.alterel.echat.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.alterel.echat.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.alterel.echat.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.alterel.echat.generated.callback.OnClickListener(this, 4);
        mCallback20 = new com.alterel.echat.generated.callback.OnClickListener(this, 5);
        // 0x4 alone makes the first rebind attach the row callbacks and fill the about label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false.
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.app_name == variableId) {
            setAppName((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0 triggers no view work in executeBindings: the callbacks read mOnClickListener
            // at click time, so a new listener takes effect without a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setAppName(@Nullable java.lang.String AppName) {
        this.mAppName = AppName;
        synchronized(this) {
            // Bit 1 makes the next rebind recompute the about label.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.app_name);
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
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        java.lang.String appName = mAppName;
        java.lang.String mboundView3MboundView3ResourcesGetStringRStringAboutSAppName = null;

        // 0x6 means appName or invalidate-all; a null appName is still passed to the about_s
        // format.
        if ((dirtyFlags & 0x6L) != 0) {

                // read @{@string/about_s(appName)}
                mboundView3MboundView3ResourcesGetStringRStringAboutSAppName = mboundView3.getResources().getString(R.string.about_s, appName);
        }
        // Callbacks are attached only on invalidate-all because the callback objects never change;
        // setting the listener alone does not reach this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.itemAbout.setOnClickListener(mCallback17);
            this.itemDev.setOnClickListener(mCallback18);
            this.itemLogout.setOnClickListener(mCallback20);
            this.itemTerms.setOnClickListener(mCallback16);
            this.itemUploadFeedback.setOnClickListener(mCallback19);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // setText skips the write if the label already shows this text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3MboundView3ResourcesGetStringRStringAboutSAppName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): appName
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // All five ids share one path and the id is not passed on, so the listener sees only the
        // clicked view.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                boolean onClickListenerJavaLangObjectNull = false;

                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                // With no listener set, a click does nothing instead of throwing.
                if (onClickListenerJavaLangObjectNull) {

                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
