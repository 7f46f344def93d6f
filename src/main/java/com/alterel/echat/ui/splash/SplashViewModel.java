/*
 * Decides whether the saved account can skip login, and prefetches data used after startup.
 * checkImportantData runs a chain of blocking checks on a worker thread: token renewal, in-app
 * products, the three-product list and subscription products. It posts false into importantData at
 * the first failure, or true at the end, and the splash screen observes that value. Each product
 * check fetches synchronously only when its local copy is empty; otherwise it refreshes in the
 * background and passes at once. loadGlobalData and loadUserData fire independent requests whose
 * callbacks write into the database, LocalValue and the app's account.
 */
package com.alterel.echat.ui.splash;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.api.db.dao.ProductDao;
import com.alterel.echat.api.db.entity.Gift;
import com.alterel.echat.api.db.entity.Product;
import com.alterel.echat.api.db.entity.SubProduct;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.api.push.PushApi;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.bean.CheckInBean;
import com.alterel.echat.bean.StartPackBean;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class SplashViewModel extends AndroidViewModel {
    /**
     * Result of checkImportantData: true when the stored account passed every check; holds no
     * value until a check finishes.
     */
    private MutableLiveData<Boolean> importantData = new MutableLiveData<>();

    public SplashViewModel(Application application) {
        super(application);
    }

    void checkImportantData() {
        // With no account, the result is set at once with setValue on the caller's thread, so this
        // must be called from the main thread; the remaining checks use the network and post from
        // a worker thread.
        if (VideoApp.account() == null) {
            importantData.setValue(false);
            return;
        }
        // Checks run in order and stop at the first failure, so no later check makes a request
        // once an earlier one fails.
        new Thread(() -> {
            if (isTokenExpired()) {
                importantData.postValue(false);
                return;
            }
            if (!isInAppProductLoaded()) {
                importantData.postValue(false);
                return;
            }
            if (!isProduct3Loaded()) {
                importantData.postValue(false);
                return;
            }
            if (!isSubProductLoaded()) {
                importantData.postValue(false);
                return;
            }

            importantData.postValue(true);
        }).start();
    }

    void loadGlobalData() {
        new Thread(() -> {
            try {
                // Blocking call on a background thread; any exception, including one from a
                // missing body, is only logged and leaves the stored configs unchanged.
                BaseBean bean = HttpApi.get().getSystemInfoList().execute().body();
                List configs = (List) bean.getData();
                // A null data field keeps the previously stored configs.
                if (configs != null) {
                    LocalValue.get().setConfigs(configs);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Reads VideoApp.account() without a null check; the splash calls this only after a true
     * result, which requires a non-null account at check time.
     */
    void loadUserData() {
        // Only onSuccess is handled in these callbacks, so a failed request leaves stored data as
        // it was; the requests complete in no fixed order.
        HttpApi.get().getGiftList().enqueue(new HttpCallback<BaseBean<List<Gift>>>() {
            @Override
            public void onSuccess(Call<BaseBean<List<Gift>>> call, BaseBean<List<Gift>> response) {
                List<Gift> giftList = response.getData();
                if (giftList != null) {
                    DatabaseApi.get().getGiftDao().saveGiftList(giftList);
                }
            }
        });

        HttpApi.get().getUserInfo(VideoApp.account().getUserId()).enqueue(new HttpCallback<BaseBean<User>>() {
            @Override
            public void onSuccess(Call<BaseBean<User>> call, BaseBean<User> response) {
                User user = response.getData();
                if (user != null) {
                    // Only the coin balance is copied from the fetched user into the cached
                    // account before VideoApp.updateAccount runs.
                    VideoApp.account().setCoin(user.getCoin());
                    VideoApp.updateAccount();
                }
            }
        });

        HttpApi.get().getStartPacker().enqueue(new HttpCallback<BaseBean<StartPackBean>>() {
            @Override
            public void onSuccess(Call<BaseBean<StartPackBean>> call, BaseBean<StartPackBean> response) {
                StartPackBean startPackBean = response.getData();
                if (startPackBean != null) {
                    Gson gson = new Gson();
                    // Round-trips the start pack through JSON so that fields with matching names
                    // land on a Product, which is then stored.
                    Product product = gson.fromJson(gson.toJson(startPackBean), Product.class);
                    DatabaseApi.get().getProductDao().addProduct(product);
                    VideoApp.get().setStartPackBean(startPackBean);
                } else {
                    // With no start pack and status 2000, sends the push tag buyCoins=1 and clears
                    // the app's start pack; any other status leaves the app's start pack as it
                    // was.
                    if (response.status == 2000) {
                        Map<String, String> buyCoins = new HashMap<>();
                        buyCoins.put("buyCoins", "1");
                        PushApi.sendTags(buyCoins);
                        VideoApp.get().setStartPackBean(null);
                    }
                }
            }
        });

        // Reset before the request so that a value from an earlier run does not remain; it becomes
        // "1" only for a VIP whose check-in response has isSigned false.
        LocalValue.get().putUserValue("vip_check_in", "");
        if (VideoApp.account().isVip()) {
            HttpApi.get().isCheckIn().enqueue(new HttpCallback<BaseBean<CheckInBean>>() {
                @Override
                public void onSuccess(Call<BaseBean<CheckInBean>> call, BaseBean<CheckInBean> response) {
                    if (response.data != null) {
                        if (!response.data.isSigned) {
                            LocalValue.get().putUserValue("vip_check_in", "1");
                        }
                    }
                }
            });
        }
    }

    MutableLiveData<Boolean> getImportantData() {
        return importantData;
    }

    /**
     * Returns true only when renewal answers status 3001. Status 2000 stores the returned token.
     * Any other status, a null body or an IOException counts as not expired, so a network failure
     * does not force a login.
     */
    private boolean isTokenExpired() {
        try {
            BaseBean<String> response = HttpApi.get().renewToken().execute().body();
            if (response != null) {
                if (response.status == 3001) {
                    return true;
                }
                if (response.status == 2000) {
                    DatabaseApi.get().getAccountDao().updateAccessToken(response.data);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * With an empty local table, a blocking fetch must save a non-empty list to pass. Otherwise
     * the cached products are accepted at once and refreshed in the background.
     */
    private boolean isInAppProductLoaded() {
        ProductDao productDao = DatabaseApi.get().getProductDao();
        if (productDao.getProducts().isEmpty()) {
            try {
                BaseBean<List<Product>> response = HttpApi.get().getProductList().execute().body();
                if (response != null) {
                    List<Product> productList = response.getData();
                    if (productList != null && !productList.isEmpty()) {
                        productDao.setProductInfo(productList);
                        return true;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            HttpApi.get().getProductList().enqueue(new HttpCallback<BaseBean<List<Product>>>() {
                @Override
                public void onSuccess(Call<BaseBean<List<Product>>> call, BaseBean<List<Product>> response) {
                    List<Product> productList = response.getData();
                    if (productList != null) {
                        productDao.setProductInfo(productList);
                    }
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Same pattern, keyed on the "product_list3" user value: a blocking fetch passes only when
     * fillProduct3 ends with at least three ids.
     */
    private boolean isProduct3Loaded() {
        if (TextUtils.isEmpty(LocalValue.get().getUserValue("product_list3", ""))) {
            try {
                BaseBean<List<Product>> response = HttpApi.get().getProductList3().execute().body();
                if (response != null) {
                    List<Product> productList = response.getData();
                    if (fillProduct3(productList)) {
                        return true;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            HttpApi.get().getProductList3().enqueue(new HttpCallback<BaseBean<List<Product>>>() {
                @Override
                public void onSuccess(Call<BaseBean<List<Product>>> call, BaseBean<List<Product>> response) {
                    List<Product> productList = response.getData();
                    fillProduct3(productList);
                }
            });
            return true;
        }
        return false;
    }

    /**
     * Same pattern on the subscription SKU table, but the method returns true on every path,
     * including a failed or empty blocking fetch.
     */
    private boolean isSubProductLoaded() {
        if (DatabaseApi.get().getSubProductDao().getSkuList().isEmpty()) {
            try {
                // A null body throws here and is caught by the broad catch below, just like an
                // IOException.
                List<SubProduct> productList = HttpApi.get().getSubList().execute().body().data;
                if (productList != null && !productList.isEmpty()) {
                    DatabaseApi.get().getSubProductDao().setProductInfo(productList);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            HttpApi.get().getSubList().enqueue(new HttpCallback<BaseBean<List<SubProduct>>>() {
                @Override
                public void onSuccess(Call<BaseBean<List<SubProduct>>> call, BaseBean<List<SubProduct>> response) {
                    List<SubProduct> productList = response.getData();
                    if (productList != null) {
                        DatabaseApi.get().getSubProductDao().setProductInfo(productList);
                    }
                }
            });
        }
        return true;
    }

    /**
     * Stores every product, collects their ids in order, then asks getSkuWithout for enough other
     * SKUs to reach three. Example: one product "a" leads to getSkuWithout(["a"], 2). Two ids back
     * give three and true; one id back gives two and false.
     */
    private boolean fillProduct3(List<Product> productList) {
        if (productList != null && !productList.isEmpty()) {
            int listSize = productList.size();
            List<String> productIdList = new ArrayList<>();
            for (int i = 0; i < listSize; i++) {
                Product product = productList.get(i);
                DatabaseApi.get().getProductDao().addProduct(product);
                productIdList.add(product.getId());
            }
            if (listSize < 3) {
                List<String> otherProductIdList = DatabaseApi.get().getProductDao().getSkuWithout(productIdList, 3 - listSize);
                productIdList.addAll(otherProductIdList);
            }
            LocalValue.get().putUserValue("product_list3", new Gson().toJson(productIdList));
            // The id list is saved even when shorter than three, so the user value is non-empty
            // and the next launch takes the background-refresh path.
            return productIdList.size() >= 3;
        }
        return false;
    }
}
