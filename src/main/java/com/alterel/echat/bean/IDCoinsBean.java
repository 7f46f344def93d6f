/*
 * Carries a single coin count that can be read but not set from this class.
 */
package com.alterel.echat.bean;

public class IDCoinsBean {
    private int coin;

    public int getCoin() {
        return coin;
    }
}
