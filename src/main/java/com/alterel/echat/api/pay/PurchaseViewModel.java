/*
 * Asks the server to verify a purchase and publishes that purchase on LiveData when the response
 * carries data. Observers read it through getCheckedOrder, and each successful check replaces the
 * previous value.
 */
package com.alterel.echat.api.pay;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.bean.CheckPurchase;
import com.android.billingclient.api.Purchase;

import retrofit2.Call;

public class PurchaseViewModel extends AndroidViewModel {
    private MutableLiveData<Purchase> liveData = new MutableLiveData<>();

    public PurchaseViewModel(Application application) {
        super(application);
    }

    void checkOrder(final Purchase purchase) {
        HttpApi.get().checkPurchase(purchase.getPurchaseToken(),
                purchase.getOrderId(), purchase.getSku()).enqueue(new HttpCallback<BaseBean<CheckPurchase>>() {
            @Override
            public void onSuccess(Call<BaseBean<CheckPurchase>> call, BaseBean<CheckPurchase> response) {
                CheckPurchase data = response.getData();
                // No status code is compared here; any response whose data is non-null publishes
                // the purchase.
                if (data != null) {
                    liveData.setValue(purchase);
                }
            }
        });
    }

    MutableLiveData<Purchase> getCheckedOrder() {
        return liveData;
    }
}
