/*
 * Room table with one row per pair of login user and peer, holding the dialog's display name,
 * cover, the id of its last message, the unread count and a sort order. ChatDetail embeds the same
 * fields under a chat_ column prefix, so queries that fill it must alias Chat's columns with that
 * prefix.
 */
package com.alterel.echat.api.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A dialog with one peer: its last message and unread count; higher order sorts first.
 */
@Entity(primaryKeys = {"loginUserId", "peerUserId"})
public class Chat {
    // Both key fields are non-null columns, and only the pair must be unique, so one login user
    // has many rows and one peer may appear under several login users.
    @NonNull
    private String loginUserId;
    @NonNull
    private String peerUserId;
    private String chatName;
    private String chatCover;
    private long lastMsgId;
    private int newMsgNum;
    private int order;

    @NonNull
    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(@NonNull String loginUserId) {
        this.loginUserId = loginUserId;
    }

    @NonNull
    public String getPeerUserId() {
        return peerUserId;
    }

    public void setPeerUserId(@NonNull String peerUserId) {
        this.peerUserId = peerUserId;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getChatCover() {
        return chatCover;
    }

    public void setChatCover(String chatCover) {
        this.chatCover = chatCover;
    }

    public long getLastMsgId() {
        return lastMsgId;
    }

    public void setLastMsgId(long lastMsgId) {
        this.lastMsgId = lastMsgId;
    }

    public int getNewMsgNum() {
        return newMsgNum;
    }

    public void setNewMsgNum(int newMsgNum) {
        this.newMsgNum = newMsgNum;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }
}
