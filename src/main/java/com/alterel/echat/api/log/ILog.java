/*
 * Declares the contract that LogEventApi fans out to: init, a user id, three event shapes, and
 * purchase and subscription reporting.
 */
package com.alterel.echat.api.log;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.Map;

interface ILog {
    void init(Context context);

    void setUserId(String userId);

    void logEvent(String key, String value);

    void logEvent(String key);

    void logEvent(String key, Map<String, String> value);

    void logPurchase(Purchase purchase, double amount);

    void logSubs(Purchase purchase, double amount);
}
