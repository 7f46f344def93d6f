package com.alterel.echat.api.db.entity.part;

/**
 * The profile columns of Account that the modify call returns; written over the account row.
 */
public class ModifyAccount {
    /**
     * Field names must match Account's columns; userId selects the row that is overwritten.
     */
    public String userId;
    public String account;
    public String avatarUrl;
    public int gender;
    public String nickName;
    public String type;
    public int coin;
    public int profitCoin;
    public int likeCount;
    public String signature;
}
