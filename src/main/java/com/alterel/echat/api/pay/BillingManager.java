package com.alterel.echat.api.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alterel.echat.api.jni.NativeConfig;
import com.alterel.echat.utils.Callback1;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Handles all the interactions with Play Store (via Billing library), maintains connection to
 * it through BillingClient and caches temporary states/data if needed
 */
public class BillingManager implements PurchasesUpdatedListener {

    /**
     * Value of mBillingClientResponseCode until the first setup callback records a real code.
     */
    public static final int BILLING_MANAGER_NOT_INITIALIZED = -1;
    public static final String TAG = "BillingClient";
    private BillingClient mBillingClient;
    private final Activity mActivity;
    private final BillingUpdatesListener mBillingUpdatesListener;
    private boolean mIsServiceConnected;
    private Set<String> mTokensToBeConsumed;
    private int mBillingClientResponseCode = BILLING_MANAGER_NOT_INITIALIZED;
    private String BASE_64_ENCODED_PUBLIC_KEY;

    /**
     * The connection starts right away; onBillingClientSetupFinished is called only if setup
     * returns OK.
     */
    public BillingManager(Activity activity, final BillingUpdatesListener updatesListener) {
        Log.d(TAG, "Creating Billing client.");
        mActivity = activity;
        mBillingUpdatesListener = updatesListener;

        mBillingClient = BillingClient.newBuilder(mActivity)
                .enablePendingPurchases().setListener(this).build();

        Log.d(TAG, "Starting setup.");

        // Start setup. This is asynchronous and the specified listener will be called
        // once setup completes.
        // It also starts to report all the new purchases through onPurchasesUpdated() callback.
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                mBillingUpdatesListener.onBillingClientSetupFinished();
                Log.d(TAG, "Setup successful. ");
            }
        });
    }

    /**
     * Handle a callback that purchases were updated from the Billing library
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Non-OK codes are still forwarded so the listener can tell a cancel from a failure; only
        // the purchase list is filtered.
        int responseCode = result.getResponseCode();
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "onPurchasesUpdated() got unknown resultCode: " + responseCode);
        }

        // handlePurchase turns a null list into an empty one, so the listener never receives null.
        mBillingUpdatesListener.onPurchasesUpdated(result, handlePurchase(purchases));
    }

    /**
     * Start a purchase flow
     */
    public void startBillingFlow(final SkuDetails skuDetails) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "Launching in-app purchase flow. Replace old SKU? " + (skuDetails != null));
                BillingFlowParams purchaseParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails).build();
                mBillingClient.launchBillingFlow(mActivity, purchaseParams);
            }
        });
    }

    public Context getContext() {
        return mActivity;
    }

    /**
     * Clean up the billing manager
     */
    public void destroy() {
        Log.d(TAG, "Destroying the manager.");

        // The client is only ended and cleared when it is ready; otherwise it stays set and
        // usable.
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

    /**
     * If the connection fails, the listener still gets exactly one response: the setup result with
     * an empty details list.
     */
    public void querySkuDetailsAsync(@BillingClient.SkuType final String itemType, final List<String> skuList,
                                     final SkuDetailsResponseListener listener) {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                SkuDetailsParams.Builder p = SkuDetailsParams.newBuilder();
                p.setSkusList(skuList).setType(itemType);
                mBillingClient.querySkuDetailsAsync(p.build(), listener);
            }
        }, new Callback1<BillingResult>() {
            @Override
            public void onCallback(BillingResult result) {
                listener.onSkuDetailsResponse(result, new ArrayList<>());
            }
        });
    }

    private void executeServiceRequest(Runnable runnable) {
        executeServiceRequest(runnable, null);
    }

    /**
     * A token stays in mTokensToBeConsumed until its consume returns OK, so a failed consume can
     * be requested again.
     */
    public void consumeAsync(final String purchaseToken, final String developerPayload,
                             final ConsumeResponseListener listener) {
        // If we've already scheduled to consume this token - no action is needed (this could happen
        // if you received the token when querying purchases inside onReceive() and later from
        // onActivityResult()
        if (mTokensToBeConsumed == null) {
            mTokensToBeConsumed = new HashSet<>();
        } else if (mTokensToBeConsumed.contains(purchaseToken)) {
            Log.i(TAG, "Token was already scheduled to be consumed - skipping...");
            return;
        }
        // The token is recorded before the request is sent, so a second call made before the
        // connection completes is skipped.
        mTokensToBeConsumed.add(purchaseToken);

        // Generating Consume Response listener
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                ConsumeParams params = ConsumeParams.newBuilder()
                        .setDeveloperPayload(developerPayload)
                        .setPurchaseToken(purchaseToken)
                        .build();
                mBillingClient.consumeAsync(params, new ConsumeResponseListener() {
                    /**
                     * Called to notify that a consumption has occurred for a given token.
                     *
                     * @param billingResult The {@link BillingResult} of the consumption.
                     * @param purchaseToken The consumed purchase token
                     */
                    @Override
                    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            // Forget the token once it has been consumed
                            mTokensToBeConsumed.remove(purchaseToken);
                        }
                        listener.onConsumeResponse(billingResult, purchaseToken);
                    }
                });
            }
        });
    }

    public void acknowlegeSubs(Purchase purchase, String appUserId, AcknowledgePurchaseResponseListener listener) {
        // Only PURCHASED purchases are sent; for pending purchases, or ones already acknowledged
        // with a payload, the listener is never called.
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            // Acknowledge the purchase
            if (!purchase.isAcknowledged() || TextUtils.isEmpty(purchase.getDeveloperPayload())) {
                AcknowledgePurchaseParams acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                                .setDeveloperPayload(appUserId)
                                .setPurchaseToken(purchase.getPurchaseToken())
                                .build();
                mBillingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
            }
        }
    }

    public int getBillingClientResponseCode() {
        return mBillingClientResponseCode;
    }

    /**
     * Handles the purchase
     * <p>Note: Notice that for each purchase, we check if signature is valid on the client.
     * It's recommended to move this check into your backend.
     * See {@link Security#verifyPurchase(String, String, String)}
     * </p>
     *
     * @param purchases List of purchases to handle.
     */
    private List<Purchase> handlePurchase(List<Purchase> purchases) {
        // Purchases that fail the signature check are dropped from the returned list without
        // telling the caller.
        List<Purchase> res = new ArrayList<>();
        if (purchases == null) return res;
        for (Purchase purchase : purchases) {
            if (!verifyValidSignature(purchase.getOriginalJson(), purchase.getSignature())) {
                Log.i(TAG, "Got a purchase: " + purchase + "; but signature is bad. Skipping...");
                continue;
            }

            Log.d(TAG, "Got a verified purchase: " + purchase);
            res.add(purchase);
        }
        return res;
    }

    private void onQueryPurchasesFinished(Purchase.PurchasesResult result) {
        // Have we been disposed of in the meantime? If so, or bad result code, then quit
        if (mBillingClient == null || result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "Billing client was null or result code (" + result.getResponseCode()
                    + ") was bad - quitting");
            return;
        }

        Log.d(TAG, "Query inventory was successful.");

        List<Purchase> purchasesList = result.getPurchasesList();
        mBillingUpdatesListener.onQueryFinish(handlePurchase(purchasesList));
    }

    public interface ServiceConnectedListener {
        void onServiceConnected(int resultCode);
    }

    /**
     * Listener to the updates that happen when purchases list was updated or consumption of the
     * item was finished
     */
    public interface BillingUpdatesListener {
        void onBillingClientSetupFinished();

        void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);

        void onQueryFinish(List<Purchase> sucessPurchases);
    }

    /**
     * Calls the client directly, with no reconnect; queryPurchases only calls it from inside a
     * request that is already connected.
     */
    public boolean areSubscriptionsSupported() {
        BillingResult result = mBillingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS);
        int responseCode = result.getResponseCode();
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "areSubscriptionsSupported() got an error response: " + responseCode);
        }
        return responseCode == BillingClient.BillingResponseCode.OK;
    }

    /**
     * Query purchases across various use cases and deliver the result in a formalized way
     */
    public void queryPurchases() {
        executeServiceRequest(new Runnable() {
            @Override
            public void run() {
                // The second timing log also measures from here, so it covers both queries.
                long time = System.currentTimeMillis();
                Purchase.PurchasesResult purchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.INAPP);
                Log.i(TAG, "Querying purchases elapsed time: " + (System.currentTimeMillis() - time)
                        + "ms");

                // If there are subscriptions supported, we add subscription rows as well
                if (areSubscriptionsSupported()) {
                    Purchase.PurchasesResult subscriptionResult
                            = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS);
                    Log.i(TAG, "Querying purchases and subscriptions elapsed time: "
                            + (System.currentTimeMillis() - time) + "ms");

                    // A null subscription list becomes empty only for the size log; the merge
                    // below writes into the in-app result.
                    List<Purchase> subs = subscriptionResult.getPurchasesList();
                    if (subs == null) subs = new ArrayList<>();
                    Log.i(TAG, "Querying subscriptions result code: "
                            + subscriptionResult.getResponseCode()
                            + " res: " + subs.size());
                    if (subscriptionResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Subscriptions are appended to the in-app result's list, so they are lost
                        // if that list is null, and they are discarded if the in-app query failed.
                        if (purchasesResult.getPurchasesList() != null) {
                            purchasesResult.getPurchasesList().addAll(subs);
                        }
                    } else {
                        Log.e(TAG, "Got an error response trying to query subscription purchases");
                    }
                } else if (purchasesResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    Log.i(TAG, "Skipped subscription purchases query since they are not supported");
                } else {
                    Log.w(TAG, "queryPurchases() got an error response code: "
                            + purchasesResult.getResponseCode());
                }
                onQueryPurchasesFinished(purchasesResult);
            }
        });
    }

    /**
     * When connected, the request runs at once on the caller's thread. Otherwise each call starts
     * its own connection and runs the request from the setup callback. On a failed setup there is
     * no retry; error is called if given.
     */
    private void executeServiceRequest(final Runnable runnable, final Callback1<BillingResult> error) {
        if (mIsServiceConnected) {
            runnable.run();
        } else {
            // If billing service was disconnected, we try to reconnect 1 time.
            // (feel free to introduce your retry policy here).
            mBillingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult result) {
                    Log.d(TAG, "Setup finished. Response code: " + result.getResponseCode()
                            + " msg:" + result.getDebugMessage());
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        // Set before running, so requests issued from inside the runnable run
                        // directly instead of reconnecting.
                        mIsServiceConnected = true;
                        if (runnable != null) {
                            runnable.run();
                        }
                    } else {
                        if (error != null) {
                            error.onCallback(result);
                        }
                    }
                    // Recorded after the runnable or error callback has run, so those callbacks
                    // still see the previous code.
                    mBillingClientResponseCode = result.getResponseCode();
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // The next request reconnects through startConnection.
                    mIsServiceConnected = false;
                }
            });
        }
    }


    /**
     * Verifies that the purchase was signed correctly for this developer's public key.
     * <p>Note: It's strongly recommended to perform such check on your backend since hackers can
     * replace this method with "constant true" if they decompile/rebuild your app.
     * </p>
     */
    private boolean verifyValidSignature(String signedData, String signature) {
        // Some sanity checks to see if the developer (that's you!) really followed the
        // instructions to run this sample (don't put these checks on your app!)
        if (BASE_64_ENCODED_PUBLIC_KEY == null) {
            // The key is fetched once and cached for later checks.
            BASE_64_ENCODED_PUBLIC_KEY = NativeConfig.getBillingKey();
        }
        // A key containing the placeholder text throws; the exception propagates out of
        // handlePurchase and the purchase callbacks.
        if (BASE_64_ENCODED_PUBLIC_KEY.contains("CONSTRUCT_YOUR")) {
            throw new RuntimeException("Please update your app's public key at: "
                    + "BASE_64_ENCODED_PUBLIC_KEY");
        }

        return Security.verifyPurchase(BASE_64_ENCODED_PUBLIC_KEY, signedData, signature);
    }

}
