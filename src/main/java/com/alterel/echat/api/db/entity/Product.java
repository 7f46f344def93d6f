/*
 * Room table of coin packs, also parsed from JSON by Gson, holding the coin count, a discount
 * rate, a float price, a picture and a newbie string.
 */
package com.alterel.echat.api.db.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A coin pack; id is its Google Play SKU.
 */
@Entity
public class Product {
    /**
     * As the primary key, id must be non-null; Gson fills it from either JSON name, and if both
     * names appear, the one read last wins.
     */
    @PrimaryKey
    // The start pack names its SKU googleProductId.
    @SerializedName(value = "id", alternate = {"googleProductId"})
    @NonNull
    private String id;
    private int coin;
    private int discountRate;
    /**
     * A float here, while Gift keeps its price as an int and SubProduct keeps its price as a
     * double.
     */
    private float originalPrice;
    private String pic;
    private String newbie;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public int getCoin() {
        return coin;
    }

    public void setCoin(int coin) {
        this.coin = coin;
    }

    public int getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(int discountRate) {
        this.discountRate = discountRate;
    }

    public float getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getNewbie() {
        return newbie;
    }

    public void setNewbie(String newbie) {
        this.newbie = newbie;
    }
}
