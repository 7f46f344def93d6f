/*
 * Room table of key/value settings with a generated id as the primary key; SQL must name the user
 * column v_user_id, which the unique index also uses.
 */
package com.alterel.echat.api.db.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A stored setting; userId is empty for a global value. One row per user and key.
 */
@Entity(indices = {@Index(value = {"v_user_id", "key"}, unique = true)})
public class Value {
    @PrimaryKey(autoGenerate = true)
    private long id;
    // SQLite treats NULLs as distinct in a unique index, so only rows with a non-null userId are
    // held to one row per key.
    @ColumnInfo(name = "v_user_id")
    private String userId;
    private String key;
    private String value;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
