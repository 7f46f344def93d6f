/*
 * Holds the message text and a user id and account for both sender and receiver, each as a plain
 * getter and setter pair. The fields are protected, so subclasses may read and write them directly
 * without the setters.
 */
package com.alterel.echat.bean;

/**
 * The "data" part of a peer message: sender, receiver and text. Subclasses add the fields of their
 * sub type.
 */
public class MsgContentBase {
    /**
     * Every field stays null until it is set; no getter substitutes a default.
     */
    protected String text;
    protected String fromUserId;
    protected String fromAccount;
    protected String toUserId;
    protected String toAccount;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToAccount() {
        return toAccount;
    }

    public void setToAccount(String toAccount) {
        this.toAccount = toAccount;
    }
}
