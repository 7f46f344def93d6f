// Stand-in for the Play Billing library: details of one SKU (the app only passes them on to the
// purchase flow).
package com.android.billingclient.api;

public class SkuDetails {

    SkuDetails() {
    }
}
