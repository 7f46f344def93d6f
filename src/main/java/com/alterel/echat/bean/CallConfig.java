/*
 * A public-field holder for call setup data: two user ids, a channel, two tokens, a per-minute
 * coin rate and an invitation object.
 */
package com.alterel.echat.bean;

public class CallConfig {
    public String payUserId;
    public String agoraChannel;
    public String agoraToken;
    public String  oppositeAgoraToken;
    public int coinPerMin;

    public RemoteInvitationContent toAcceptCallVo;
    public String profitUserId;




}
