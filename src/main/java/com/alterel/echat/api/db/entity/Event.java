/*
 * Room table of key/value records, each with a time; rows differ only by id, since no index keeps
 * key unique.
 */
package com.alterel.echat.api.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A locally logged event; time is in milliseconds.
 */
@Entity
public class Event {
    /**
     * Left at 0, Room lets SQLite assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String key;
    private String value;
    private long time;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
