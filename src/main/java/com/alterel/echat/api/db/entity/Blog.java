/*
 * Caches one posted item as a Room row, together with its owner, cover, coin price, like count,
 * and like and unlock flags. The key pairs loginUserId with blogId. Each login therefore holds its
 * own copy, and two logins can cache the same blogId without clashing. Every member is a plain
 * getter or setter.
 */
package com.alterel.echat.api.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A photo or video posted by a user; cached per login user.
 */
@Entity(primaryKeys = {"loginUserId", "blogId"})
public class Blog {
    // Part of the key, so it must be set before saving; the column is NOT NULL.
    @NonNull
    private String loginUserId;
    private String userId;
    // A primitive long, so an unset id is saved as 0 and would clash with another unset blog of
    // the same login.
    private long blogId;
    private String authStatus;
    private String blogStatus;
    private int coin;
    private String coverUrl;
    private long createTime;
    private boolean isLike;
    private boolean isUnlocked;
    private int likeCount;
    private String type;
    private String url;

    @NonNull
    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(@NonNull String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getBlogId() {
        return blogId;
    }

    public void setBlogId(long blogId) {
        this.blogId = blogId;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getBlogStatus() {
        return blogStatus;
    }

    public void setBlogStatus(String blogStatus) {
        this.blogStatus = blogStatus;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean isLike) {
        this.isLike = isLike;
    }

    public boolean isUnlocked() {
        return isUnlocked;
    }

    public void setUnlocked(boolean isUnlocked) {
        this.isUnlocked = isUnlocked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
