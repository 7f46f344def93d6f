/*
 * Callback through which PayApi reports that a purchase attempt has finished.
 */
package com.alterel.echat.api.pay;

public interface PayListener {
    void onComplete();
}
