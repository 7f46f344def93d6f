/*
 * Implements the login binding by wrapping all four clickable views in click callbacks that route
 * to _internalCallbackOnClick. That method forwards the click to whatever mOnClickListener holds
 * at that moment. The constructor maps the root and the four tagged views, creates the callbacks
 * with source ids 1 to 4, and calls invalidateAll, which sets dirty bit 0x2 and requests a bind.
 * executeBindings attaches the callbacks only when 0x2 is set. setOnClickListener just stores the
 * listener and sets bit 0x1, so a new listener works on the next click without rewiring any view.
 */
package com.alterel.echat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.alterel.echat.BR;
import com.alterel.echat.R;

/**
 * Implementing the Listener interface lets each callback object call back into this binding with
 * its source id.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements com.alterel.echat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback24;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // All four views carry click expressions, so they are tagged slots 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            );
        // Clears the tags the layout left on the four tagged views; setRootTag then gives the root
        // this binding as its tag.
        this.itemTerms.setTag(null);
        this.ivIcon.setTag(null);
        this.loginFacebook.setTag(null);
        this.loginVisitor.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new com.alterel.echat.generated.callback.OnClickListener(this, 1);
        // Each callback holds this binding and a source id, with 2 to 4 here after 1 above.
        // _internalCallbackOnClick switches on that id, so its cases must cover every id created.
        mCallback22 = new com.alterel.echat.generated.callback.OnClickListener(this, 2);
        mCallback23 = new com.alterel.echat.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.alterel.echat.generated.callback.OnClickListener(this, 4);
        // Runs only after the callbacks exist, because the first executeBindings attaches them to
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x2 bit alone gates click wiring, so the callbacks are set only on a full
                // invalidation.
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
        if (BR.onClickListener == variableId) {
            // A value of another type fails this cast with ClassCastException; ids other than
            // BR.onClickListener return false.
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Only the reference changes; the views keep the same callback objects, which read this
        // field at click time.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings true and triggers a bind, though executeBindings
            // acts only on 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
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
        // The listener bit is ignored here, since the callbacks look up mOnClickListener on every
        // click.
        if ((dirtyFlags & 0x2L) != 0) {

            // Callback ids: icon 1, facebook 2, visitor 3, terms 4.
            this.itemTerms.setOnClickListener(mCallback24);
            // Example: a tap on ivIcon reaches _internalCallbackOnClick with sourceId 1, which
            // calls mOnClickListener.onClick with ivIcon as the view.
            this.ivIcon.setOnClickListener(mCallback21);
            this.loginFacebook.setOnClickListener(mCallback22);
            this.loginVisitor.setOnClickListener(mCallback23);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Any id outside 1 to 4 matches no case, and the click is ignored.
        switch (sourceId) {
            case 1:
            case 2:
            case 3:
            case 4: {
                // localize variables for thread safety
                android.view.View.OnClickListener onClickListener = mOnClickListener;
                boolean onClickListenerJavaLangObjectNull = false;

                onClickListenerJavaLangObjectNull = (onClickListener) != (null);
                // With no listener set, the click is dropped without error.
                if (onClickListenerJavaLangObjectNull) {

                    onClickListener.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
}
