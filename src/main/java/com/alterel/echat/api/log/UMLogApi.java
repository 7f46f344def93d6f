/*
 * Registered with LogEventApi like the other sinks, but every method has an empty body, so each
 * call forwarded to it records nothing and has no effect. It is the only public sink in this
 * package.
 */
package com.alterel.echat.api.log;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.Map;

public class UMLogApi implements ILog{
    @Override
    public void init(Context context) {

    }

    @Override
    public void setUserId(String userId) {

    }

    @Override
    public void logEvent(String key, String value) {

    }

    @Override
    public void logEvent(String key) {

    }

    @Override
    public void logEvent(String key, Map<String, String> value) {

    }

    @Override
    public void logPurchase(Purchase purchase, double amount) {

    }

    @Override
    public void logSubs(Purchase purchase, double amount) {

    }
}
