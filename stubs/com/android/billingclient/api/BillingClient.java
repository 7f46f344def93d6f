// Stand-in for the Play Billing library: a store that answers unpaid. It connects, gives details
// for the asked SKUs, ends every purchase flow as not paid (USER_CANCELED, no purchases) and owns
// no purchases. Listeners are called on the main thread. Only a test hands it a purchase, with
// deliverPurchaseForTest; nothing in the app calls that.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
    }

    public @interface FeatureType {
        String SUBSCRIPTIONS = "subscriptions";
    }

    // Clients between startConnection and endConnection.
    private static final List<BillingClient> CONNECTED = Collections.synchronizedList(new ArrayList<>());

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * For tests only: hands every connected client this purchase, as a flow that ended paid.
     */
    public static void deliverPurchaseForTest(String originalJson, String signature) throws JSONException {
        Purchase purchase = new Purchase(originalJson, signature);
        List<BillingClient> clients;
        synchronized (CONNECTED) {
            clients = new ArrayList<>(CONNECTED);
        }
        for (BillingClient client : clients) {
            List<Purchase> purchases = new ArrayList<>();
            purchases.add(purchase);
            client.main.post(() -> client.listener.onPurchasesUpdated(result(BillingResponseCode.OK), purchases));
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        if (!CONNECTED.contains(this)) {
            CONNECTED.add(this);
        }
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() {
        ready = false;
        CONNECTED.remove(this);
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Answers OK for any feature; the library answers by what the device's Play Store supports.
     */
    public BillingResult isFeatureSupported(String feature) {
        return result(BillingResponseCode.OK);
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        // Makes one empty SkuDetails per asked SKU whatever its type; the library returns details
        // only for SKUs the store knows.
        for (String ignored : params.skus) {
            details.add(new SkuDetails());
        }
        main.post(() -> responseListener.onSkuDetailsResponse(result(BillingResponseCode.OK), details));
    }

    /**
     * The flow starts, and ends as not paid.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null));
        return result(BillingResponseCode.OK);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK), new ArrayList<>());
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        main.post(() -> responseListener.onConsumeResponse(result(BillingResponseCode.OK), params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK)));
    }

    private static BillingResult result(int code) {
        return new BillingResult(code, code == BillingResponseCode.OK ? "" : "not paid");
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Builds without checks; the library's build throws when no listener is set or
         * enablePendingPurchases was not called.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
