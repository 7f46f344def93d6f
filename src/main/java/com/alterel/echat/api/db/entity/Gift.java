/*
 * Room table of gifts keyed by an id that comes with the data, holding prices and a free count as
 * whole ints plus the preview image URL.
 */
package com.alterel.echat.api.db.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A gift that can be sent in chat or in a call.
 */
@Entity
public class Gift {
    /**
     * Not generated, so inserting a second gift with the same id conflicts with the first row.
     */
    @PrimaryKey
    private int id;
    private int originalPrice;
    private int freeCount;
    private String previewUrl;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(int originalPrice) {
        this.originalPrice = originalPrice;
    }

    public int getFreeCount() {
        return freeCount;
    }

    public void setFreeCount(int freeCount) {
        this.freeCount = freeCount;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }
}
