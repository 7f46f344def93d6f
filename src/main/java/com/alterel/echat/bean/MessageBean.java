package com.alterel.echat.bean;

/**
 * The envelope of a peer message; its content travels beside it under "data".
 */
public class MessageBean {
    /**
     * type and subType decide which MsgContentBase subclass the "data" part is read as.
     */
    private String type;
    private String subType;
    /**
     * Seconds since the epoch.
     */
    private long timestamp;
    private String msgId;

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

    /**
     * Pass seconds here: divide System.currentTimeMillis() by 1000.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
