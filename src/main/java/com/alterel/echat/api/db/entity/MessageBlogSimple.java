package com.alterel.echat.api.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Listed in the database; no code reads or writes it.
 */
@Entity
public class MessageBlogSimple {
    /**
     * An id of 0 makes Room assign a new one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
