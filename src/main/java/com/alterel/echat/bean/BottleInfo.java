/*
 * A public-field holder with two long counters, each described by its trailing comment.
 */
package com.alterel.echat.bean;

public class BottleInfo {
    public long driftingCount;//扔瓶子的次数
    public long leftFreeDriftCount;//今日剩余可扔免费瓶子的次数

}
