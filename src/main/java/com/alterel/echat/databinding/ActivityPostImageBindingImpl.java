/*
 * Holds the post photo layout's views and turns the file variable into the post button's enabled
 * state. setFile stores the value, marks a dirty bit and asks for a rebind. executeBindings later
 * takes and clears those bits and writes the view. The root and the button sit at slots 0 and 1 of
 * the bindings array, and the three views found only by id take slots 2 to 4.
 */
package com.alterel.echat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.BR;
import com.alterel.echat.R;

/**
 * Binds the chosen file to the post button's enabled state. The buttons' clicks are plain
 * android:onClick attributes handled by the activity, not binding expressions.
 */
public class ActivityPostImageBindingImpl extends ActivityPostImageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is a slot in the bindings array, so it must match the cast in the private
        // constructor and stay below the array size of 5.
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.ivCover, 3);
        sViewsWithIds.put(R.id.btnSelectImage, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView1;

    public ActivityPostImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityPostImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Button) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // A full rebind is queued at once, so the button's enabled state is written even if
        // setFile is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh. executeBindings tests 0x3, so either bit
                // makes it write.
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
        // Only BR.file is handled, and its value must be a File or null or the cast throws. Any
        // other id leaves state alone and returns false.
        if (BR.file == variableId) {
            setFile((java.io.File) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFile(@Nullable java.io.File File) {
        // The field is set before the bit, so a bind that sees the bit also reads the new file.
        this.mFile = File;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.file);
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
            // Copying and zeroing under the lock means a setFile that runs during this bind leaves
            // a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.io.File file = mFile;
        boolean fileJavaLangObjectNull = false;

        // After setFile(f) the flags are 0x1, and 0x1 & 0x3 = 1, so the button is enabled when f
        // is non-null and disabled when it is null.
        if ((dirtyFlags & 0x3L) != 0) {

                // read file != null
                fileJavaLangObjectNull = (file) != (null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Posting needs a file, so the button stays disabled until one is chosen.
            this.mboundView1.setEnabled(fileJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): file
        flag 1 (0x2L): null
    flag mapping end*/
}
