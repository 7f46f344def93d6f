package com.alterel.echat.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.BR;
import com.alterel.echat.R;

/**
 * Binds one grouped call log row: the peer's avatar and name, the call status icon and the time of
 * the latest call in the group. The status text and the info click are set by the adapter.
 */
public class ListItemCallRecordBindingImpl extends ListItemCallRecordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 4 carry expressions; the status text and the info icon are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.ivInfo, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ListItemCallRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 covers the root in slot 0, the bound views in slots 1 to 4, and the id-only
        // views in slots 5 and 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListItemCallRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 3 become the avatar and call icon. Slots 2 and 4, the name and time texts,
        // are kept as private fields below. Slot 6 is passed before slot 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.ivAvatar.setTag(null);
        this.ivCallIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag for all views. Together with bit 0 (record) it forms the 0x3
                // mask in executeBindings, so either flag rebinds every view.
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
        // Other ids return false, so a caller can tell that this layout has no such variable.
        if (BR.record == variableId) {
            // A null value is accepted, but a value that is not a CallLog throws
            // ClassCastException here.
            setRecord((com.alterel.echat.api.db.entity.CallLog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only the flag is set under the lock. The views change on the next executeBindings, not
     * during this call.
     */
    @Override
    public void setRecord(@Nullable com.alterel.echat.api.db.entity.CallLog Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding are told that record changed before the rebind runs.
        notifyPropertyChanged(BR.record);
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
            // The flags are copied and cleared under the lock, so a setRecord during this pass
            // marks a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        // The record is read once, so a setRecord arriving mid-bind cannot mix fields from two
        // records.
        com.alterel.echat.api.db.entity.CallLog record = mRecord;
        java.lang.String recordLoginUserId = null;
        java.lang.String recordFromUserId = null;
        java.lang.String recordFromUserAvatarUrl = null;
        java.lang.String recordToUserAvatarUrl = null;
        java.lang.String recordPeerName = null;
        // For example, fromUserId "u1" with loginUserId "u1" makes the row outgoing and shows
        // toUserAvatarUrl. fromUserId "u2" shows fromUserAvatarUrl.
        long recordMaxTime = 0;
        boolean isOutgoing = false;
        java.lang.String peerAvatarUrl = null;
        java.lang.CharSequence maxTimeToDateStr = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null record, every string stays null and the time stays 0.
                // TextUtils.equals(null, null) is true, so such a row counts as outgoing and shows
                // the to-user avatar, which is null.
                if (record != null) {
                    // read record.loginUserId
                    recordLoginUserId = record.getLoginUserId();
                    // read record.fromUserId
                    recordFromUserId = record.getFromUserId();
                    // read record.fromUserAvatarUrl
                    recordFromUserAvatarUrl = record.getFromUserAvatarUrl();
                    // read record.toUserAvatarUrl
                    recordToUserAvatarUrl = record.getToUserAvatarUrl();
                    // read record.peerName
                    recordPeerName = record.getPeerName();
                    // read record.maxTime
                    recordMaxTime = record.getMaxTime();
                }
            // read record.fromUserId equals record.loginUserId
            isOutgoing = TextUtils.equals(recordFromUserId, recordLoginUserId);
            // The peer is the callee of an outgoing call and the caller of an incoming one.
            peerAvatarUrl = (isOutgoing) ? recordToUserAvatarUrl : recordFromUserAvatarUrl;
            // read FormatUtils.formatSameDayTime(record.maxTime)
            maxTimeToDateStr = com.alterel.echat.utils.FormatUtils.formatSameDayTime(recordMaxTime);
        }
        // This is the same mask as above. A record change and a full invalidate both write all
        // four views together.
        if ((dirtyFlags & 0x3L) != 0) {

            com.alterel.echat.api.binding.DataBindAdapter.setAvatarUrl(this.ivAvatar, peerAvatarUrl);
            // setCallStatus reads the record without a null check, so the row needs its record
            // before it binds.
            com.alterel.echat.api.binding.DataBindAdapter.setCallStatus(this.ivCallIcon, record);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, recordPeerName);
            // The time comes from the group's maxTime, which is the latest call and not the first.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, maxTimeToDateStr);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): record
        flag 1 (0x2L): null
    flag mapping end*/
}
