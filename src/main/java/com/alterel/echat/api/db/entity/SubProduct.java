/*
 * Room table of subscriptions keyed by product id, each with a name, a double price and three coin
 * amounts.
 */
package com.alterel.echat.api.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A VIP subscription; productId is its Google Play SKU.
 */
@Entity
public class SubProduct {
    /**
     * Room needs the key to be non-null; inserting a second row with the same productId conflicts
     * with the first.
     */
    @PrimaryKey
    @NonNull
    private String productId;
    private String name;
    private double price;
    /**
     * checkInCoin, onceCoin and totalCoin are stored as given; no code here derives totalCoin from
     * the other two.
     */
    private int checkInCoin;
    private int onceCoin;
    private int totalCoin;

    @NonNull
    public String getProductId() {
        return productId;
    }

    public void setProductId(@NonNull String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getCheckInCoin() {
        return checkInCoin;
    }

    public void setCheckInCoin(int checkInCoin) {
        this.checkInCoin = checkInCoin;
    }

    public int getOnceCoin() {
        return onceCoin;
    }

    public void setOnceCoin(int onceCoin) {
        this.onceCoin = onceCoin;
    }

    public int getTotalCoin() {
        return totalCoin;
    }

    public void setTotalCoin(int totalCoin) {
        this.totalCoin = totalCoin;
    }
}
