/*
 * A public-field holder of sender id and account, a type, a message string and a long timestamp.
 */
package com.alterel.echat.bean;

public class MsgPush {
    public String fromUserId;
    public String fromAccount;
    public String type;
    public String message;
    public long timestamp;
}
