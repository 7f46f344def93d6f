package com.alterel.echat.bean;

/**
 * The caller's profile sent as the content of a call invitation; its fields match InvitationUser
 * so that EntityConvert can copy it.
 */
public class RemoteInvitationContent {
    /**
     * Renaming a field breaks the copy into InvitationUser, which matches fields by name.
     */
    private String account;
    private String avatarUrl;
    private String birthDate;
    private int gender;
    private int likeCount;
    private String nickName;
    private String region;
    private String userId;
    private String type;
    private String signature;

    public String getUserId() {
        return userId;
    }
}
