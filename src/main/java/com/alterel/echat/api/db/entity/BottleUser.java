package com.alterel.echat.api.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A bottle slot of the current drift; userId is null for an empty slot.
 */
@Entity
public class BottleUser {
    /**
     * Leave at 0 on insert so SQLite assigns the next id; slots inserted in list order get rising
     * ids.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String driftId;
    private long seq;
    /**
     * Must match the current login, or the view's join on loginUserId finds no user for this slot.
     */
    private String loginUserId;
    private String userId;
    private boolean autoLike;
    private String action;
    private String peerAction;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getDriftId() {
        return driftId;
    }

    public void setDriftId(String driftId) {
        this.driftId = driftId;
    }

    public long getSeq() {
        return seq;
    }

    public void setSeq(long seq) {
        this.seq = seq;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getPeerAction() {
        return peerAction;
    }

    public void setPeerAction(String peerAction) {
        this.peerAction = peerAction;
    }
}
