/*
 * Room table of users as seen by one login user, and also a Parcelable, so a User can travel in an
 * Intent or Bundle. Room builds rows through the no-arg constructor and takes columns from the
 * fields. The Parcel constructor and writeToParcel copy the same 24 fields in the same order.
 * Boolean fields map to INTEGER columns named with an is prefix, and every number and boolean
 * column gets a SQL default of 0.
 */
package com.alterel.echat.api.db.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * A user seen by the logged-in user (star lists, chats, calls, bottles); rows are kept per login
 * user.
 */
@Entity(primaryKeys = {"loginUserId", "userId"})
public class User implements Parcelable {
    // anchorLevel, closeNewerCall and the other String columns have no default and stay null
    // unless set.
    private String anchorLevel;
    private String closeNewerCall;
    // The only public field, yet getCoin and setCoin also reach it. The default of 0 applies to
    // SQL inserts that leave the column out, such as rows that existed before a migration added
    // the column; Room's own inserts write every field.
    @ColumnInfo(defaultValue = "0")
    public int coin;
    @ColumnInfo(defaultValue = "0")
    private int freeMsgCount;
    // The column is isCommon but the field is common, so SQL must use isCommon while Java uses
    // isCommon() and setCommon(); the same split holds for followed, calling and online.
    @ColumnInfo(name = "isCommon", defaultValue = "0")
    private boolean common;
    @ColumnInfo(name = "isFollowed", defaultValue = "0")
    private boolean followed;
    @ColumnInfo(defaultValue = "0")
    private int profitCoin;
    private String account;
    private String avatarUrl;
    private String birthDate;
    @ColumnInfo(defaultValue = "0")
    private int callCoinMin;
    private String flag;
    @ColumnInfo(defaultValue = "0")
    private int gender;
    @ColumnInfo(name = "isCalling", defaultValue = "0")
    private boolean calling;
    @ColumnInfo(name = "isOnline", defaultValue = "0")
    private boolean online;
    @ColumnInfo(defaultValue = "0")
    private long joinTime;
    @ColumnInfo(defaultValue = "0")
    private int likeCount;
    private String nickName;
    private String region;
    private String signature;
    private String type;
    // userId and loginUserId form the composite key, so the same person is stored once per login
    // user; both must be non-null.
    @NonNull
    private String userId;
    @NonNull
    private String loginUserId;
    private String membershipLevel;

    // Room creates rows through this constructor, then fills the fields through the setters or the
    // public field.
    public User() {
    }

    // @Ignore hides this constructor from Room. It reads fields in exactly the order writeToParcel
    // writes them. A Parcel holds no names, so swapping two reads, say coin and freeMsgCount,
    // would silently swap those values, and misaligning an int with a string shifts every later
    // field.
    @Ignore
    protected User(Parcel in) {
        this.anchorLevel = in.readString();
        this.closeNewerCall = in.readString();
        this.coin = in.readInt();
        this.freeMsgCount = in.readInt();
        // Booleans travel as one byte: writeToParcel writes 1 or 0, and any nonzero byte reads
        // back as true.
        this.common = in.readByte() != 0;
        this.followed = in.readByte() != 0;
        this.profitCoin = in.readInt();
        this.account = in.readString();
        this.avatarUrl = in.readString();
        this.birthDate = in.readString();
        this.callCoinMin = in.readInt();
        this.flag = in.readString();
        this.gender = in.readInt();
        this.calling = in.readByte() != 0;
        this.online = in.readByte() != 0;
        this.joinTime = in.readLong();
        this.likeCount = in.readInt();
        this.nickName = in.readString();
        this.region = in.readString();
        this.signature = in.readString();
        this.type = in.readString();
        this.userId = in.readString();
        this.loginUserId = in.readString();
        this.membershipLevel = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added to the class must be written here and read in the constructor at the
        // same position, or it is lost when a User crosses a Parcel.
        dest.writeString(this.anchorLevel);
        dest.writeString(this.closeNewerCall);
        dest.writeInt(this.coin);
        dest.writeInt(this.freeMsgCount);
        dest.writeByte(this.common ? (byte) 1 : (byte) 0);
        dest.writeByte(this.followed ? (byte) 1 : (byte) 0);
        dest.writeInt(this.profitCoin);
        dest.writeString(this.account);
        dest.writeString(this.avatarUrl);
        dest.writeString(this.birthDate);
        dest.writeInt(this.callCoinMin);
        dest.writeString(this.flag);
        dest.writeInt(this.gender);
        dest.writeByte(this.calling ? (byte) 1 : (byte) 0);
        dest.writeByte(this.online ? (byte) 1 : (byte) 0);
        dest.writeLong(this.joinTime);
        dest.writeInt(this.likeCount);
        dest.writeString(this.nickName);
        dest.writeString(this.region);
        dest.writeString(this.signature);
        dest.writeString(this.type);
        dest.writeString(this.userId);
        dest.writeString(this.loginUserId);
        dest.writeString(this.membershipLevel);
    }

    // Android rebuilds a User from a Parcel through this static field, which Parcelable requires
    // to be named CREATOR.
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            // Returns an array of nulls for the caller to fill.
            return new User[size];
        }
    };

    public String getAnchorLevel() {
        return anchorLevel;
    }

    public void setAnchorLevel(String anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public String getCloseNewerCall() {
        return closeNewerCall;
    }

    public void setCloseNewerCall(String closeNewerCall) {
        this.closeNewerCall = closeNewerCall;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getFreeMsgCount() {
        return freeMsgCount;
    }

    public void setFreeMsgCount(int freeMsgCount) {
        this.freeMsgCount = freeMsgCount;
    }

    public boolean isCommon() {
        return common;
    }

    public void setCommon(boolean common) {
        this.common = common;
    }

    public boolean isFollowed() {
        return followed;
    }

    public void setFollowed(boolean followed) {
        this.followed = followed;
    }

    public int getProfitCoin() {
        return profitCoin;
    }

    public void setProfitCoin(int profitCoin) {
        this.profitCoin = profitCoin;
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

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public int getCallCoinMin() {
        return callCoinMin;
    }

    public void setCallCoinMin(int callCoinMin) {
        this.callCoinMin = callCoinMin;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public boolean isCalling() {
        return calling;
    }

    public void setCalling(boolean calling) {
        this.calling = calling;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public long getJoinTime() {
        return joinTime;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @NonNull
    public String getUserId() {
        return userId;
    }

    public void setUserId(@NonNull String userId) {
        this.userId = userId;
    }

    @NonNull
    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(@NonNull String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getMembershipLevel() {
        return membershipLevel;
    }

    public void setMembershipLevel(String membershipLevel) {
        this.membershipLevel = membershipLevel;
    }
}
