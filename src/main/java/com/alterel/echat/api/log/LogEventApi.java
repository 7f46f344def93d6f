/*
 * Static facade that forwards each call to every registered sink in list order, so one call
 * reaches every sink.
 */
package com.alterel.echat.api.log;

import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogEventApi {

    public static final String TAG = LogEventApi.class.getSimpleName();

    private static List<ILog> logList = new ArrayList<>();

    static {
        // Order matters: init runs the Facebook sink first, which AFEventApi's init relies on. An
        // exception thrown by one sink stops the sinks after it.
        logList.add(new FBEventApi());
        logList.add(new LocalEventApi());
        logList.add(new AFEventApi());
        logList.add(new UMLogApi());
    }

    public static void init(Context context) {
        for (ILog log : logList) {
            log.init(context);
        }
    }

    public static void setUserId(String userId) {
        for (ILog log : logList) {
            log.setUserId(userId);
        }
    }

    /**
     * String.valueOf turns a null value into "null" before any sink sees it; an argument typed
     * Map<String, String> binds to the Map overload instead.
     */
    public static void logEvent(String key, Object value) {
        for (ILog log : logList) {
            log.logEvent(key, String.valueOf(value));
        }
    }

    public static void logEvent(String key) {
        for (ILog log : logList) {
            log.logEvent(key);
        }
    }

    public static void logEvent(String key, Map<String, String> value) {
        for (ILog log : logList) {
            log.logEvent(key, value);
        }
    }

    /**
     * Each sink applies its own rules, so the local and UM sinks ignore purchases.
     */
    public static void logPurchase(Purchase purchase, double amount) {
        for (ILog log : logList) {
            log.logPurchase(purchase, amount);
        }
    }

    public static void logSubs(Purchase purchase, double amount) {
        for (ILog log : logList) {
            log.logSubs(purchase, amount);
        }
    }
}
