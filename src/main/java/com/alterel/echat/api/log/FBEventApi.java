/*
 * Sends events, the user id, and purchase and subscription revenue to Facebook App Events through
 * one shared static logger. init creates that logger right away when the SDK is already
 * initialised, or otherwise in the SDK's init callback. Until the logger exists, every logging
 * call silently does nothing. setUserId is the exception, since it goes through a static
 * AppEventsLogger call.
 */
package com.alterel.echat.api.log;

import android.content.Context;
import android.os.Bundle;

import com.android.billingclient.api.Purchase;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Map;
import java.util.concurrent.Executors;

class FBEventApi implements ILog {

    /**
     * Static, so all instances share it; it stays null until init's logger creation has run.
     */
    private static AppEventsLogger sLogger;

    @Override
    public void init(Context context) {
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(context, () -> {
                sLogger = AppEventsLogger.newLogger(context);
            });
        } else {
            sLogger = AppEventsLogger.newLogger(context);
        }
        FacebookSdk.setIsDebugEnabled(false);
        // Pool size is clamped to 2 to 4 threads: 8 cores give min(7, 4) = 4, while 2 cores give
        // min(1, 4) = 1, which is raised to 2.
        FacebookSdk.setExecutor(Executors.newFixedThreadPool(Math.max(2,
                Math.min(Runtime.getRuntime().availableProcessors() - 1, 4))));
    }

    @Override
    public void setUserId(String userId) {
        AppEventsLogger.setUserID(userId);
    }

    @Override
    public void logEvent(String key, String value) {
        if (null != sLogger) {
            Bundle bundle = new Bundle();
            bundle.putString("log_value", value);

            sLogger.logEvent(key, bundle);
        }
    }

    @Override
    public void logEvent(String key) {
        if (null != sLogger) {
            sLogger.logEvent(key);
        }
    }

    @Override
    public void logEvent(String key, Map<String, String> value) {
        // Unlike the other overloads, a null or empty map drops the event entirely.
        if (null != sLogger && null != value && !value.isEmpty()) {
            Bundle bundle = new Bundle();
            for (Map.Entry<String, String> v : value.entrySet()) {
                bundle.putString(v.getKey(), v.getValue());
            }
            sLogger.logEvent(key, bundle);
        }
    }

    @Override
    public void logPurchase(Purchase purchase, double amount) {
        if (null != sLogger) {
            Bundle bundle = new Bundle();
            bundle.putString("fb_currency", "USD");
            bundle.putString("fb_content_type", purchase.getSku());
            bundle.putString("fb_order_id", purchase.getOrderId());
            // BigDecimal.valueOf uses the double's decimal string form, so 9.99 stays 9.99 rather
            // than a long binary expansion.
            sLogger.logPurchase(BigDecimal.valueOf(amount),
                    Currency.getInstance("USD"), bundle);
        }
        // Runs even when sLogger is null, but then returns at its own null check; a purchase
        // always reports success as 1.
        logAddPaymentInfoEvent(true);
    }

    @Override
    public void logSubs(Purchase purchase, double amount) {
        if (null != sLogger) {
            Bundle bundle = new Bundle();
            bundle.putString("fb_currency", "USD");
            bundle.putString("fb_content_type", purchase.getSku());
            bundle.putString("fb_order_id", purchase.getOrderId());
            // Here amount is passed as the event's value to sum rather than as purchase revenue.
            sLogger.logEvent(AppEventsConstants.EVENT_NAME_SUBSCRIBE, amount, bundle);
        }
    }

    private void logAddPaymentInfoEvent(boolean success) {
        if (null == sLogger) {
            return;
        }
        Bundle parameters = new Bundle();
        parameters.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, success ? 1 : 0);
        sLogger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_PAYMENT_INFO, parameters);
    }
}
