/*
 * A payload class for system messages that has only getters, so it is filled by Gson in
 * handleMessage. Fields missing from the JSON stay null, 0 or, for directToPersonPage, a null
 * Boolean. Its overrides return fromUserId, toUserId, text and fromAccount, which are inherited
 * from MsgContentBase. handleMessage reads giftId for "gift", userId and coin for "coinChanged",
 * msgType and content for "fakeMsg", blog for the blog subtypes, and the profile fields plus
 * coinPerMin for "fakeCall".
 */
package com.alterel.echat.bean;

import com.alterel.echat.api.db.entity.Blog;

public class MsgContentSystem extends MsgContentBase {

    private String channelId;
    private String reason;
    private String status;
    private String userId;
    private Boolean directToPersonPage;
    private String fromUserAvatarUrl;
    private int giftId;
    private String fromUserNickName;
    /**
     * The time values are kept as Strings with no parsing done here.
     */
    private String timestamp;
    private String replyTimeStamp;
    private String toUserNickName;
    private String addTimeStamp;
    private int totalProfit;
    private int coinPerMin;
    private String billStartTime;
    private String currentTime;
    /**
     * Compared by handleMessage as the strings "1" and "2", not as numbers.
     */
    private String msgType;
    private int coin;
    private String avatarUrl;
    private String nickName;
    private String content;
    private String birthDate;
    private String region;
    /**
     * Saved by handleMessage to the blog table after its userId is set to "".
     */
    private Blog blog;
    private int gender;

    @Override
    public String getFromUserId() {
        return fromUserId;
    }

    public String getFromUserNickName() {
        return fromUserNickName;
    }

    public String getAddTimeStamp() {
        return addTimeStamp;
    }

    @Override
    public String getToUserId() {
        return toUserId;
    }

    public String getToUserNickName() {
        return toUserNickName;
    }

    public String getStatus() {
        return status;
    }

    public String getReplyTimeStamp() {
        return replyTimeStamp;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getFromUserAvatarUrl() {
        return fromUserAvatarUrl;
    }

    public int getGiftId() {
        return giftId;
    }

    @Override
    public String getText() {
        return text;
    }

    public Boolean getDirectToPersonPage() {
        return directToPersonPage;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getReason() {
        return reason;
    }

    public String getUserId() {
        return userId;
    }

    public int getCoin() {
        return coin;
    }

    public String getBillStartTime() {
        return billStartTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public int getTotalProfit() {
        return totalProfit;
    }

    public int getCoinPerMin() {
        return coinPerMin;
    }

    public String getMsgType() {
        return msgType;
    }

    @Override
    public String getFromAccount() {
        return fromAccount;
    }

    public String getContent() {
        return content;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public String getRegion() {
        return region;
    }

    public int getGender() {
        return gender;
    }

    public Blog getBlog() {
        return blog;
    }
}
