/*
 * Holds a coin count and a membership level, read only through getters; nothing in this class sets
 * them.
 */
package com.alterel.echat.bean;

public class CheckPurchase {
    private int coin;
    private String membershipLevel;

    public int getCoin() {
        return coin;
    }

    public String getMembershipLevel() {
        return membershipLevel;
    }
}
