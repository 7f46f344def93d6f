/*
 * A read-only view that joins each bottle slot with the user stored for the same login. The LEFT
 * JOIN keeps slots whose user is missing, and ORDER BY the slot's auto id returns slots in
 * insertion order. The user columns fill the embedded User, and the slot columns fill the other
 * fields.
 */
package com.alterel.echat.api.db.entity;

import androidx.room.DatabaseView;
import androidx.room.Embedded;

/**
 * A bottle slot with the user found in it, in slot order; userInfo is null for an empty slot.
 */
@DatabaseView(viewName = "bottledetail", value = "SELECT user.*, bottleuser.autoLike, bottleuser.`action`, "
        + "bottleuser.seq, bottleuser.driftId, bottleuser.peerAction FROM bottleuser "
        + "LEFT JOIN user ON user.userId = bottleuser.userId AND user.loginUserId = bottleuser.loginUserId "
        + "ORDER BY bottleuser.id")
public class BottleDetail {
    /**
     * Filled from the user.* columns; Room leaves it null when all of them are NULL, which is what
     * the LEFT JOIN yields when no user matches.
     */
    @Embedded
    private User userInfo;
    private boolean autoLike;
    private String action;
    private long seq;
    private String driftId;
    private String peerAction;

    public User getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(User userInfo) {
        this.userInfo = userInfo;
    }

    public boolean isAutoLike() {
        return autoLike;
    }

    public void setAutoLike(boolean autoLike) {
        this.autoLike = autoLike;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public String getDriftId() {
        return driftId;
    }

    public void setDriftId(String driftId) {
        this.driftId = driftId;
    }

    public String getPeerAction() {
        return peerAction;
    }

    public void setPeerAction(String peerAction) {
        this.peerAction = peerAction;
    }
}
