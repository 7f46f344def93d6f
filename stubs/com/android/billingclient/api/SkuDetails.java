// Stand-in for the Play Billing library: details of one SKU (the app only passes them on to the
// purchase flow).
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    @Override
    public String toString() {
        return "SkuDetails{" + type + ":" + sku + "}";
    }
}
