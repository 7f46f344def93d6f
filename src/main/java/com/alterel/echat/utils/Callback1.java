/*
 * Single-method callback that hands one value of type T to its receiver.
 */
package com.alterel.echat.utils;

public interface Callback1<T> {
    void onCallback(T obj);
}
