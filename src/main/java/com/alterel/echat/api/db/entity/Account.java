/*
 * Holds the signed-in account as a Room row keyed by userId. The row carries profile values, coin
 * counters, a message allowance, several access tokens, a stored password and a membership level.
 * getLoginSchema joins the user id and account into one string that can be compared across logins.
 * isVip decides membership from the level string. Every other member is a plain getter or setter
 * over one field.
 */
package com.alterel.echat.api.db.entity;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The logged-in account; the row that holds an access token is the current login.
 */
@Entity
public class Account {
    /**
     * The only key, so there is one row per userId; the column is NOT NULL.
     */
    @PrimaryKey
    @NonNull
    private String userId;
    private String account;
    private String avatarUrl;
    private int gender;
    private String nickName;
    private String type;
    private int coin;
    private int profitCoin;
    private int likeCount;
    private String signature;
    private boolean isCommon;
    private int freeMsgCount;
    private String accessToken;
    private String agoraId;
    private String agoraToken;
    private String agoraSignalingToken;
    private boolean needCompleteProfile;
    private String passwd;
    private String membershipLevel;

    /**
     * Identity of the login (user and account), without the tokens or profile values that change
     * while logged in.
     */
    public String getLoginSchema() {
        // For example, userId "42" and account "a" give "42/a"; a null part appears as the text
        // "null".
        return userId + "/" + account;
    }

    /**
     * membershipLevel is "0" for no membership and "1".."3" for the VIP levels.
     */
    public boolean isVip() {
        // Null, empty and "0" all count as not VIP; any other text counts as VIP, even a value
        // outside 1 to 3.
        return !TextUtils.isEmpty(membershipLevel) && !"0".equals(membershipLevel);
    }

    /**
     * Never null for a stored row, because it is the primary key.
     */
    @NonNull
    public String getUserId() {
        return userId;
    }

    /**
     * Callers must not pass null, since the key column rejects it on save.
     */
    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getProfitCoin() {
        return profitCoin;
    }

    public void setProfitCoin(int profitCoin) {
        this.profitCoin = profitCoin;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public boolean isCommon() {
        return isCommon;
    }

    public void setCommon(boolean isCommon) {
        this.isCommon = isCommon;
    }

    public int getFreeMsgCount() {
        return freeMsgCount;
    }

    public void setFreeMsgCount(int freeMsgCount) {
        this.freeMsgCount = freeMsgCount;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAgoraId() {
        return agoraId;
    }

    public void setAgoraId(String agoraId) {
        this.agoraId = agoraId;
    }

    public String getAgoraToken() {
        return agoraToken;
    }

    public void setAgoraToken(String agoraToken) {
        this.agoraToken = agoraToken;
    }

    public String getAgoraSignalingToken() {
        return agoraSignalingToken;
    }

    public void setAgoraSignalingToken(String agoraSignalingToken) {
        this.agoraSignalingToken = agoraSignalingToken;
    }

    public boolean isNeedCompleteProfile() {
        return needCompleteProfile;
    }

    public void setNeedCompleteProfile(boolean needCompleteProfile) {
        this.needCompleteProfile = needCompleteProfile;
    }

    public String getPasswd() {
        return passwd;
    }

    public void setPasswd(String passwd) {
        this.passwd = passwd;
    }

    public String getMembershipLevel() {
        return membershipLevel;
    }

    public void setMembershipLevel(String membershipLevel) {
        this.membershipLevel = membershipLevel;
    }
}
