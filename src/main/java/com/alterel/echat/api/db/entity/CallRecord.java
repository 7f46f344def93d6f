/*
 * Stores one call as a Room row. The row holds both parties' ids, nicknames, accounts and avatars,
 * plus the call type, duration, two status codes and the peer id. The key pairs channelId with
 * loginUserId. The same channel saved under two logins gives two rows, and saving it again for one
 * login targets the same key. Every member is a plain getter or setter.
 */
package com.alterel.echat.api.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * One call from the server's call history; createTime is stored in seconds.
 */
@Entity(primaryKeys = {"channelId", "loginUserId"})
public class CallRecord {
    // Half of the key and NOT NULL, so a record without a channel id cannot be stored.
    @NonNull
    private String channelId;
    private String fromUserId;
    private String fromUserNickName;
    private String fromUserAccount;
    private String fromUserAvatarUrl;
    private String toUserId;
    private String toUserNickName;
    private String toUserAccount;
    private String toUserAvatarUrl;
    private long createTime;
    private int status1;
    private String callType;
    private int duringSec;
    private int status2;
    // CallLog.getPeerName compares this with fromUserId. For example, with peer "7" and from "7"
    // it shows fromUserNickName; otherwise it shows toUserNickName.
    private String peerUserId;
    // The other half of the key; it must be set before saving because the column is NOT NULL.
    @NonNull
    private String loginUserId;

    @NonNull
    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(@NonNull String channelId) {
        this.channelId = channelId;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromUserNickName() {
        return fromUserNickName;
    }

    public void setFromUserNickName(String fromUserNickName) {
        this.fromUserNickName = fromUserNickName;
    }

    public String getFromUserAccount() {
        return fromUserAccount;
    }

    public void setFromUserAccount(String fromUserAccount) {
        this.fromUserAccount = fromUserAccount;
    }

    public String getFromUserAvatarUrl() {
        return fromUserAvatarUrl;
    }

    public void setFromUserAvatarUrl(String fromUserAvatarUrl) {
        this.fromUserAvatarUrl = fromUserAvatarUrl;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToUserNickName() {
        return toUserNickName;
    }

    public void setToUserNickName(String toUserNickName) {
        this.toUserNickName = toUserNickName;
    }

    public String getToUserAccount() {
        return toUserAccount;
    }

    public void setToUserAccount(String toUserAccount) {
        this.toUserAccount = toUserAccount;
    }

    public String getToUserAvatarUrl() {
        return toUserAvatarUrl;
    }

    public void setToUserAvatarUrl(String toUserAvatarUrl) {
        this.toUserAvatarUrl = toUserAvatarUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getStatus1() {
        return status1;
    }

    public void setStatus1(int status1) {
        this.status1 = status1;
    }

    public String getCallType() {
        return callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public int getDuringSec() {
        return duringSec;
    }

    public void setDuringSec(int duringSec) {
        this.duringSec = duringSec;
    }

    public int getStatus2() {
        return status2;
    }

    public void setStatus2(int status2) {
        this.status2 = status2;
    }

    public String getPeerUserId() {
        return peerUserId;
    }

    public void setPeerUserId(String peerUserId) {
        this.peerUserId = peerUserId;
    }

    // Never null for a stored row, because it is part of the key.
    @NonNull
    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(@NonNull String loginUserId) {
        this.loginUserId = loginUserId;
    }
}
