/*
 * A public-field record of one call, holding channel, time, call type and duration, plus account,
 * avatar, nickname and id for both the caller and the callee.
 */
package com.alterel.echat.bean;

/**
 * 我的通话的数据类
 */
public class CallRecordBean {

    public String channelId;
    /**
     * A long, unlike the String timestamps used in the message beans.
     */
    public long createTime;
    public String fromUserAccount;
    public String fromUserAvatarUrl;
    public String fromUserNickName;
    public String fromUserId;
    public String toUserAccount;
    public String toUserAvatarUrl;
    public String toUserNickName;
    public String toUserId;
    public String callType;

    /**
     * status1表示打电话者的状态，status2表示收电话者的状态
     */
    public int status1;
    public int status2;

    public int duringSec;
}
