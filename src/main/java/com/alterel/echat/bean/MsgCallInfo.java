/*
 * Carries an int status and a channel id, both read only through getters.
 */
package com.alterel.echat.bean;

public class MsgCallInfo {
    private int status;
    private String channelId;

    public int getStatus() {
        return status;
    }

    public String getChannelId() {
        return channelId;
    }
}
