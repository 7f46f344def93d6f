/*
 * A public-field holder pairing a userId with an int coin value.
 */
package com.alterel.echat.bean;

public class SendGiftBean {
    public String userId;
    public int coin;
}
