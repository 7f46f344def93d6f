package com.alterel.echat.api.db.entity;

import android.text.TextUtils;

/**
 * Calls with one peer and one status on one day, grouped: num calls, the latest at maxTime.
 */
public class CallLog extends CallRecord {
    private int num;
    private long maxTime;

    /**
     * Nickname of the other party of the call.
     */
    public String getPeerName() {
        // A peer equal to the caller takes the caller's name; otherwise the callee's name is used.
        // TextUtils.equals is true for two nulls, so a record with both ids null gives
        // fromUserNickName.
        if (TextUtils.equals(getPeerUserId(), getFromUserId())) {
            return getFromUserNickName();
        }
        return getToUserNickName();
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(long maxTime) {
        this.maxTime = maxTime;
    }
}
