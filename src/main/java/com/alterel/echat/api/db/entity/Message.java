/*
 * Room table that holds every kind of message in one row shape. Text, image size, gift and blog
 * ids, call fields and send state sit side by side, and any field left unset keeps Java's default
 * of null or 0. ChatDetail extends this class, so these columns also form each dialog-list row.
 */
package com.alterel.echat.api.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A chat message of the logged-in user with one peer; timestamp is UTC "YYYY-MM-DD HH:MM:SS".
 */
@Entity
public class Message {
    /**
     * Local key that SQLite assigns when the row is inserted with 0; it is separate from msgId and
     * is a long, like Chat.lastMsgId.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * Together with peerUserId this names the dialog, the same pair that keys Chat; here the pair
     * is not a key and has no index, so all rows of one dialog repeat it.
     */
    private String loginUserId;
    private String peerUserId;
    /**
     * A plain column with no unique index, so the same msgId can be inserted twice.
     */
    private String msgId;
    private String type;
    private String subType;
    /**
     * Kept as text; because the format is fixed width and runs from year down to second, ordering
     * by this column orders by time.
     */
    private String timestamp;
    private String fromUserId;
    private String toUserId;
    private String fromAccount;
    private String toAccount;
    private String text;
    private String imageUrl;
    /**
     * Both are 0 unless set, as is every int here.
     */
    private int width;
    private int height;
    /**
     * An int, the same type as Gift.id.
     */
    private int giftId;
    private long blogId;
    /**
     * callStatus, secs, callType and channelId are plain columns beside the others; no rule here
     * ties them to a message type.
     */
    private int callStatus;
    private int secs;
    private int callType;
    private String channelId;
    /**
     * sendStatus is an int that starts at 0; sendErrorMsg stays null unless it is set.
     */
    private int sendStatus;
    private String sendErrorMsg;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getPeerUserId() {
        return peerUserId;
    }

    public void setPeerUserId(String peerUserId) {
        this.peerUserId = peerUserId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getToAccount() {
        return toAccount;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getGiftId() {
        return giftId;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public long getBlogId() {
        return blogId;
    }

    public void setBlogId(long blogId) {
        this.blogId = blogId;
    }

    public int getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public int getSecs() {
        return secs;
    }

    public void setSecs(int secs) {
        this.secs = secs;
    }

    public int getCallType() {
        return callType;
    }

    public void setCallType(int callType) {
        this.callType = callType;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public String getSendErrorMsg() {
        return sendErrorMsg;
    }

    public void setSendErrorMsg(String sendErrorMsg) {
        this.sendErrorMsg = sendErrorMsg;
    }
}
