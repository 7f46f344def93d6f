/*
 * Turns billing lifecycle steps into analytics events, picking an in-app or a subscription event
 * name for each. Most methods decide the kind from the Purchase through isInApp, which tests its
 * SKU against the subscription SKU list read from the database once, at construction. Cancel and
 * failure logging take an item type string instead. PayApi owns one instance and calls it at each
 * stage: the start-up query, the purchase result, the server check, and the consume or acknowledge
 * step.
 */
package com.alterel.echat.api.pay;

import android.text.TextUtils;

import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.log.LogEventApi;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillingLog {
    /**
     * Snapshot of subscription SKUs; any SKU added to the database after construction is not seen
     * here and so counts as in-app.
     */
    private List<String> subSkuList;

    public BillingLog() {
        subSkuList = DatabaseApi.get().getSubProductDao().getSkuList();
    }

    /**
     * Any SKU missing from the subscription list counts as in-app, so an unknown SKU logs the
     * in-app event names.
     */
    boolean isInApp(Purchase purchase) {
        return !subSkuList.contains(purchase.getSku());
    }

    /**
     * Logs one event per in-app purchase found at start-up; subscriptions log nothing here.
     */
    void logStartApp(List<Purchase> p) {
        for (Purchase purchase : p) {
            if (isInApp(purchase)) {
                LogEventApi.logEvent("purchase_start_app");
            }
        }
    }

    /**
     * Only an exact INAPP match logs purchase_cancel; any other value, null included, logs
     * sub_cancel.
     */
    void logPurchaseCancel(String itemType) {
        if (TextUtils.equals(itemType, BillingClient.SkuType.INAPP)) {
            LogEventApi.logEvent("purchase_cancel");
        } else {
            LogEventApi.logEvent("sub_cancel");
        }
    }

    void logPurchaseFailed(String itemType, String message) {
        if (TextUtils.equals(itemType, BillingClient.SkuType.INAPP)) {
            LogEventApi.logEvent("purchase_fail", message);
        } else {
            LogEventApi.logEvent("sub_fail", message);
        }
    }

    void logPurchaseOK(List<Purchase> p, String from, String extraValue) {
        Map<String, String> values = new HashMap<>();
        values.put("from", from);
        values.put("extra_value", extraValue);
        for (Purchase purchase : p) {
            if (isInApp(purchase)) {
                LogEventApi.logEvent("purchase_ok", values);
            } else {
                LogEventApi.logEvent("sub_success", values);
            }
        }
    }

    void logCheckOK(Purchase purchase) {
        if (isInApp(purchase)) {
            LogEventApi.logEvent("check_purchase_ok");
        } else {
            LogEventApi.logEvent("check_sub_ok");
        }
    }

    void logCheckFailed(Purchase purchase, String message) {
        if (isInApp(purchase)) {
            LogEventApi.logEvent("check_purchase_fail", message);
        } else {
            LogEventApi.logEvent("check_sub_fail", message);
        }
    }

    void acknowlegeOK(Purchase purchase) {
        if (isInApp(purchase)) {
            LogEventApi.logEvent("consume_ok");
        } else {
            LogEventApi.logEvent("acknowlege_ok");
        }
    }

    void acknowlegeFailure(Purchase purchase, String message) {
        if (isInApp(purchase)) {
            LogEventApi.logEvent("consume_fail", message);
        } else {
            LogEventApi.logEvent("acknowlege_fail", message);
        }
    }

    public void logCheckStart(Purchase purchase) {
        if (isInApp(purchase)) {
            LogEventApi.logEvent("check_purchase");
        } else {
            LogEventApi.logEvent("check_sub");
        }
    }
}
