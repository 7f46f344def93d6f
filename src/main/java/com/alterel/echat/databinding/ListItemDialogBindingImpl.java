package com.alterel.echat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.BR;
import com.alterel.echat.R;

/**
 * Binds a chat row: avatar, name, last message, time stamp and an unread counter, and routes root
 * clicks to the handler together with the current bean.
 */
public class ListItemDialogBindingImpl extends ListItemDialogBinding implements com.alterel.echat.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public ListItemDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 6-slot array; the indices used below must match the layout's view
        // order, or the casts fail.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ListItemDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means this binding observes no observable fields; changes arrive
        // only through the setters.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvLastMessage.setTag(null);
        this.tvNickName.setTag(null);
        this.tvTimeStamp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.alterel.echat.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the flag that attaches the click listener; bean and handler flags are
                // raised when those setters run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed, whichever variable caused it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller knows it was not consumed.
        if (BR.handler == variableId) {
            setHandler((com.alterel.echat.api.binding.ItemClickHandler) variable);
        }
        else if (BR.bean == variableId) {
            setBean((com.alterel.echat.api.db.entity.ChatDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.alterel.echat.api.binding.ItemClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // The handler bit alone never triggers a view update in executeBindings; the handler
            // is read at click time instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }
    public void setBean(@Nullable com.alterel.echat.api.db.entity.ChatDetail Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter running during binding
        // re-marks the binding for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.alterel.echat.api.binding.ItemClickHandler handler = mHandler;
        java.lang.CharSequence timeStampToDateStr = null;
        int newMsgVisibility = View.VISIBLE;
        java.lang.String chatCover = null;
        int countInt0 = 0;
        java.lang.String chatName = null;
        com.alterel.echat.api.db.entity.ChatDetail bean = mBean;
        java.lang.String bigGoMsgCount = null;
        long timeStampUnix = 0;
        com.alterel.echat.api.db.entity.Chat chat = null;

        // Mask 0x6 covers the bean and the initial full invalidation; with no bean, the counter is
        // 0, so it is hidden and the time is formatted from 0.
        if ((dirtyFlags & 0x6L) != 0) {



                if (bean != null) {
                    // read bean.chat
                    chat = bean.chat;
                    // read bean.timeStampUnix
                    timeStampUnix = bean.getTimeStampUnix();
                }


                if (chat != null) {
                    // read chat.chatCover
                    chatCover = chat.getChatCover();
                    // read chat.chatName
                    chatName = chat.getChatName();
                    // read chat.newMsgNum
                    countInt0 = chat.getNewMsgNum();
                }
            // read FormatUtils.formatSameDayTime(timeStampUnix)
            timeStampToDateStr = com.alterel.echat.utils.FormatUtils.formatSameDayTime(timeStampUnix);
            // the unread counter is only shown when there are new messages
            newMsgVisibility = countInt0 > 0 ? View.VISIBLE : View.GONE;
            // read mboundView3.getResources().getString(R.string.intToStr, countInt0)
            bigGoMsgCount = mboundView3.getResources().getString(R.string.intToStr, countInt0);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.alterel.echat.api.binding.DataBindAdapter.setAvatarUrl(this.ivAvatar, chatCover);
            this.mboundView3.setVisibility(newMsgVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, bigGoMsgCount);
            com.alterel.echat.api.binding.DataBindAdapter.setLastMsg(this.tvLastMessage, bean);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickName, chatName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTimeStamp, timeStampToDateStr);
        }
        // The listener is attached once, on the invalidateAll pass, since mCallback14 never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback14);
        }
    }
    /**
     * Reads handler and bean into locals once so a setter running concurrently cannot change one
     * between the null check and the call; clicks with no handler are ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        com.alterel.echat.api.binding.ItemClickHandler handler = mHandler;
        // bean
        com.alterel.echat.api.db.entity.ChatDetail bean = mBean;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {




            handler.onClick(callbackArg_0, bean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
