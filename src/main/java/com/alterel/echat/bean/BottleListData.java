/*
 * A public-field holder that pairs a list of BottleDetail entries with counts and a coin value.
 * driftedCount is a String, unlike the int fields.
 */
package com.alterel.echat.bean;

import com.alterel.echat.api.db.entity.BottleDetail;

import java.util.List;

public class BottleListData {
    public int leftFreeDriftCount;
    public String driftedCount;
    public int coin;
    public List<BottleDetail> bottles;
}
