package com.alterel.echat.api.db.entity.part;

/**
 * The caller's profile carried by a call invitation; written into the User table.
 */
public class InvitationUser {
    public String account;
    public String avatarUrl;
    public String birthDate;
    public int gender;
    public int likeCount;
    public String nickName;
    public String region;
    public String userId;
    public String type;
    public String signature;
    /**
     * RemoteInvitationContent has no loginUserId, so the receiver sets it before the row is
     * written.
     */
    private String loginUserId;

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }
}
