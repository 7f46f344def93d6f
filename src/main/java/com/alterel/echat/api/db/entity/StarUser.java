/*
 * Room table of star-list entries, each naming a user, the login user who owns the list and the
 * list type.
 */
package com.alterel.echat.api.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Position of a user in a star list of one type; the list reads in id order.
 */
@Entity
public class StarUser {
    /**
     * Left at 0, ids rise with each insert, so insert order becomes list order; no unique index
     * stops a user from appearing twice in one list.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String loginUserId;
    private String userId;
    private String starType;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getLoginUserId() {
        return loginUserId;
    }

    public void setLoginUserId(String loginUserId) {
        this.loginUserId = loginUserId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getStarType() {
        return starType;
    }

    public void setStarType(String starType) {
        this.starType = starType;
    }
}
