/*
 * A public-field holder of a boolean signed flag and two int coin values.
 */
package com.alterel.echat.bean;

public class CheckInBean {
    public boolean isSigned;
    public int coin;
    public int signInCoin;
}
