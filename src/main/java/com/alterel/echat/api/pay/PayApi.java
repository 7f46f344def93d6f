/*
 * Runs the purchase flow as a fragment with no UI. prepare attaches one instance per activity
 * under TAG, and startInAppPay or startSub query a single SKU before launching the billing flow.
 * BillingManager reports signature-checked purchases back through onPurchasesUpdated or
 * onQueryFinish. Each unacknowledged purchase is then verified by the server, the account is
 * updated, and the purchase is consumed if it is in-app or acknowledged if it is a subscription.
 * The fields from, extraValue and currentItemType are set when a purchase starts and read later in
 * the callbacks. onComplete tells a PayListener parent fragment or activity that the attempt has
 * ended.
 */
package com.alterel.echat.api.pay;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.dao.ProductDao;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.db.entity.Product;
import com.alterel.echat.api.db.entity.SubProduct;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.bean.CheckPurchase;
import com.alterel.echat.ui.BaseFragment;
import com.alterel.echat.utils.LogUtils;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;

public class PayApi extends BaseFragment implements BillingManager.BillingUpdatesListener {

    public static final String TAG = "BillingClient";
    private BillingManager manager;
    private String from, extraValue;
    private String currentItemType;
    private BillingLog mBillingLog;

    public PayApi() {
        mBillingLog = new BillingLog();
    }

    /**
     * Reuses the fragment found under TAG, so repeated calls share one BillingManager; the
     * fragment is only added to the manager the first time.
     */
    public static PayApi prepare(FragmentActivity activity) {
        FragmentManager fm = activity.getSupportFragmentManager();
        PayApi api = (PayApi) fm.findFragmentByTag(TAG);
        if (api == null) {
            api = new PayApi();
            api.createBillingManager(activity);
            fm.beginTransaction().add(api, TAG).commit();
        } else {
            api.createBillingManager(activity);
        }
        return api;
    }

    /**
     * Builds the manager once; once it exists, a later call with a different activity leaves it
     * bound to the first one.
     */
    private void createBillingManager(FragmentActivity activity) {
        if (manager == null) {
            manager = new BillingManager(activity, this);
        }
    }

    /**
     * from is overwritten on every start and is attached to the purchase_ok or sub_success event
     * when the result arrives.
     */
    public void startInAppPay(String product, String from) {
        this.from = from;
        LogEventApi.logEvent("purchase_req");
        startBilling(product, BillingClient.SkuType.INAPP);
    }

    public void startSub(String product, String from) {
        this.from = from;
        LogEventApi.logEvent("sub_request");
        startBilling(product, BillingClient.SkuType.SUBS);
    }

    public void setExtraValue(String extraValue) {
        this.extraValue = extraValue;
    }

    /**
     * A failed SKU query logs a string such as "p1,error=3" for product p1 and code 3. When
     * BillingManager cannot connect, it also calls this listener with a non-OK result and an empty
     * list, so that case lands in the same branch.
     */
    private void startBilling(String productId, @BillingClient.SkuType String itemType) {
        LogUtils.d(TAG, "querySkuDetail " + productId);
        showLoading();
        manager.querySkuDetailsAsync(itemType, Collections.singletonList(productId), (billingResult, skuDetailsList) -> {
            dismissLoading();
            int responseCode = billingResult.getResponseCode();
            if (responseCode != BillingClient.BillingResponseCode.OK) {
                String msg = productId + ",error=" + billingResult.getResponseCode();
                if (BillingClient.SkuType.INAPP.equals(itemType)) {
                    LogEventApi.logEvent("purchase_detail_fail", msg);
                } else LogEventApi.logEvent("sub_detail_fail", msg);
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    // The toast goes through runOnUiThread so it shows on the main thread
                    // whichever thread the listener runs on.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(activity, billingResult.getDebugMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                return;
            }
            // currentItemType is set only once a flow is launched; onPurchasesUpdated uses it to
            // choose between cancel and fail names, and if it is null BillingLog treats the
            // purchase as a subscription.
            currentItemType = itemType;
            // Only one SKU was requested, so the first entry is the product to buy.
            manager.startBillingFlow(skuDetailsList.get(0));
        });
    }

    @Override
    public void onBillingClientSetupFinished() {
        LogUtils.d(TAG, "onBillingClientSetupFinished");
    }

    /**
     * Receives the combined in-app and subscription results of queryPurchases. BillingManager
     * always passes a list, never null. An empty list returns before any check, so onComplete is
     * not called for it.
     */
    @Override
    public void onQueryFinish(List<Purchase> sucessPurchases) {
        LogUtils.d(TAG, "onQueryFinish:" + sucessPurchases.size());
        if (sucessPurchases.isEmpty()) return;
        mBillingLog.logStartApp(sucessPurchases);
        checkPurchaseAndConsume(sucessPurchases);
    }

    public void queryPurchase() {
        manager.queryPurchases();
    }

    /**
     * On OK, onComplete is not called here; it comes from each server check's onFinish. A list
     * whose purchases are all acknowledged therefore produces no onComplete call.
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> sucessPurchases) {
        int responseCode = result.getResponseCode();
        LogUtils.d(TAG, "onPurchase Result:" + responseCode + " " + sucessPurchases.size());
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            mBillingLog.logPurchaseOK(sucessPurchases, from, extraValue);
            checkPurchaseAndConsume(sucessPurchases);
        } else {
            if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                mBillingLog.logPurchaseCancel(currentItemType);
            } else {
                mBillingLog.logPurchaseFailed(currentItemType, String.valueOf(responseCode));
            }
            Toast.makeText(VideoApp.context(), "Error: " + responseCode, Toast.LENGTH_SHORT).show();
            onComplete();
        }
    }

    /**
     * Acknowledged purchases are skipped, so only unprocessed ones reach the server check.
     */
    private void checkPurchaseAndConsume(List<Purchase> sucessPurchases) {
        for (Purchase purchase : sucessPurchases) {
            // First check purchase
            if (!purchase.isAcknowledged()) {
                checkPurchase(purchase);
            }
        }
    }

    /**
     * Sends the token, order id and SKU to the server, where status 2000 means accepted. On
     * acceptance the account's coins and membership level are updated, and the purchase is then
     * consumed or acknowledged. onFinish runs per check, so two purchases produce two loading
     * dismissals and two onComplete calls.
     */
    private void checkPurchase(final Purchase purchase) {
        mBillingLog.logCheckStart(purchase);
        showLoading();
        HttpApi.get().checkPurchase(purchase.getPurchaseToken(),
                purchase.getOrderId(), purchase.getSku()).enqueue(new HttpCallback<BaseBean<CheckPurchase>>() {
            @Override
            public void onSuccess(Call<BaseBean<CheckPurchase>> call, BaseBean<CheckPurchase> response) {
                if (response.status == 2000) {
                    CheckPurchase data = response.getData();
                    if (data != null) {
                        VideoApp.account().setCoin(data.getCoin());
                        VideoApp.account().setMembershipLevel(data.getMembershipLevel());
                        VideoApp.updateAccount();
                    }
                    mBillingLog.logCheckOK(purchase);
                    acknowlege(purchase);
                } else {
                    mBillingLog.logCheckFailed(purchase, String.valueOf(response.status));
                }
                LogUtils.d(TAG, "checkOrder success, " + response.status + " " + response.desc);
            }

            @Override
            public void onError(Call<BaseBean<CheckPurchase>> call, Throwable t) {
                super.onError(call, t);
                String msg = t.getLocalizedMessage();
                LogUtils.d(TAG, "checkOrder onError, " + msg);
                LogEventApi.logEvent("check_purchase_fail", msg);
                mBillingLog.logCheckFailed(purchase, msg);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
                onComplete();
            }
        });
    }


    /**
     * The developer payload is the user id, or "no user" when no account exists. Consumption goes
     * through BillingManager.consumeAsync, which skips tokens already scheduled. acknowlegeSubs
     * only acts on a PURCHASED state that is unacknowledged or has an empty payload; otherwise
     * this listener is never called.
     */
    private void acknowlege(Purchase purchase) {
        Account account = VideoApp.account();
        String developerPayload;
        if (account != null) {
            developerPayload = account.getUserId();
        } else {
            developerPayload = "no user";
        }
        if (mBillingLog.isInApp(purchase)) {
            manager.consumeAsync(purchase.getPurchaseToken(), developerPayload, (billingResult, token) -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    mBillingLog.acknowlegeOK(purchase);
                    ProductDao productDao = DatabaseApi.get().getProductDao();
                    Product product = productDao.getProduct(purchase.getSku());
                    // A product missing from the local table is logged with price 0.
                    LogEventApi.logPurchase(purchase, product == null ? 0.0F : product.getOriginalPrice());
                    removeNewBie(purchase);
                } else {
                    mBillingLog.acknowlegeFailure(purchase, String.valueOf(billingResult.getResponseCode()));
                }
                LogUtils.d(TAG, String.format(Locale.US, "consume end %d", billingResult.getResponseCode()));
            });
        } else {
            manager.acknowlegeSubs(purchase, developerPayload, billingResult -> {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    mBillingLog.acknowlegeOK(purchase);
                    SubProduct product = DatabaseApi.get().getSubProductDao().getProduct(purchase.getSku());
                    LogEventApi.logSubs(purchase, product == null ? 0.0 : product.getPrice());
                } else {
                    mBillingLog.acknowlegeFailure(purchase, String.valueOf(billingResult.getResponseCode()));
                }
                LogUtils.d(TAG, String.format(Locale.US, "ack end %d", billingResult.getResponseCode()));
            });
        }
    }

    // Check if it's a new bie, if yes, then remove it.
    private void removeNewBie(Purchase purchase) {
        // The product row is deleted only when its newbie flag is "1", but the start pack bean is
        // cleared for any product found locally.
        ProductDao productDao = DatabaseApi.get().getProductDao();
        Product product = productDao.getProduct(purchase.getSku());
        if (product == null) return;
        if ("1".equals(product.getNewbie())) {
            productDao.delete(product);
        }
        VideoApp.get().setStartPackBean(null);
    }

    /**
     * A PayListener parent fragment takes priority, and the activity is asked only when the parent
     * is not one. When detached, getActivity is null, the instanceof check fails and nothing is
     * notified.
     */
    private void onComplete() {
        Fragment parent = getParentFragment();
        if (parent instanceof PayListener) {
            ((PayListener) parent).onComplete();
        } else {
            FragmentActivity activity = getActivity();
            if (activity instanceof PayListener) {
                ((PayListener) activity).onComplete();
            }
        }
    }
}
