/*
 * Runs the drift-bottle feature. loadUser fetches a batch of bottles, scatters them over
 * maxBottleCount slots in the database and starts a two-minute countdown. openBottle, like and
 * disLike record the user's action locally, and the last two also tell the server. Counters such
 * as free throws left and drift counts live in LocalValue; loadUser and getBottleInfo refresh
 * them, and blockThrowIfNeed reads them to decide whether to stop a throw. maxBottleCount must be
 * set before loadUser's reply arrives, since the slot count is read then.
 */
package com.alterel.echat.model;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.api.db.entity.BottleDetail;
import com.alterel.echat.api.db.entity.BottleUser;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.bean.BottleInfo;
import com.alterel.echat.bean.BottleListData;
import com.alterel.echat.ui.BaseActivity;
import com.alterel.echat.ui.main.bottle.NoFreeBottlesDialog;
import com.alterel.echat.ui.purchase.CoinShopActivity;
import com.alterel.echat.utils.CountDownHelper;
import com.alterel.echat.utils.MathUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;

public class DriftViewModel extends AndroidViewModel {

    /**
     * Countdown length: 120 × 1000 = 120000 ms, which is two minutes.
     */
    private static final int MAX_MILLIS = 120 * 1000;
    private MutableLiveData<Long> countDown = new MutableLiveData<>();
    /**
     * Set once per loadUser call: true only when bottles were received and saved, false otherwise.
     */
    private MutableLiveData<Boolean> searchResult = new MutableLiveData<>();
    private CountDownHelper countDownHelper = new CountDownHelper();
    //几个瓶子
    private int maxBottleCount;

    public void setMaxBottleCount(int maxBottleCount) {
        this.maxBottleCount = maxBottleCount;
    }

    public DriftViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reuses the drift id saved under drift_id, or makes a random UUID when the saved value is
     * empty. The saved id is cleared only after a search that stored bottles, so a failed or empty
     * search retries with the same saved id next time.
     */
    public void loadUser() {
        String driftId = LocalValue.get().getUserValue("drift_id", "");
        if (TextUtils.isEmpty(driftId)) {
            driftId = UUID.randomUUID().toString();
        }
        final String finalDriftId = driftId;
        HttpApi.get().searchUser(driftId).enqueue(new HttpCallback<BaseBean<BottleListData>>() {
            private boolean result = false;

            @Override
            public void onSuccess(Call<BaseBean<BottleListData>> call, BaseBean<BottleListData> bean) {
                BottleListData data = bean.getData();
                if (data == null) {
                    return;
                }
                // The coin balance and drift counters are updated even when the reply holds no
                // bottles.
                VideoApp.account().setCoin(data.coin);
                VideoApp.updateAccount();

                LocalValue.get().putUserValue("my_remain_count", String.valueOf(data.leftFreeDriftCount));
                LocalValue.get().putUserValue("my_drift_count", data.driftedCount);
                List<BottleDetail> bottles = data.bottles;
                if (bottles == null || bottles.isEmpty()) {
                    return;
                }
                // Spread the received bottles randomly over the slots; the rest stay empty
                int size = bottles.size();
                // Example: maxBottleCount 5 and 2 bottles, with shuffled indexes [3, 0, 4, 1, 2].
                // Bottle 0 lands at position 1 and bottle 1 at position 3, while positions 0, 2
                // and 4 get empty BottleUsers that hold only the drift id. users always ends with
                // maxBottleCount entries and userInfos with one per bottle used; bottles at or
                // beyond maxBottleCount are never used.
                List<Integer> indexes = new ArrayList<>();
                for (int i = 0; i < maxBottleCount; i++) {
                    indexes.add(i);
                }
                Collections.shuffle(indexes);

                List<BottleUser> users = new ArrayList<>();
                List<User> userInfos = new ArrayList<>();
                for (int i = 0; i < maxBottleCount; i++) {
                    int index = indexes.get(i);
                    if (index < size) {
                        BottleUser bottleUser = new BottleUser();
                        BottleDetail detail = bottles.get(index);
                        bottleUser.setAutoLike(detail.isAutoLike());
                        bottleUser.setUserId(detail.getUserInfo().getUserId());
                        bottleUser.setSeq(detail.getSeq());
                        users.add(bottleUser);
                        bottleUser.setDriftId(finalDriftId);
                        userInfos.add(detail.getUserInfo());
                    } else {
                        BottleUser bottleUser = new BottleUser();
                        bottleUser.setDriftId(finalDriftId);
                        users.add(bottleUser);
                    }
                }
                Log.d("Drift", "get " + users.size());
                // The save happens before result is set, so searchResult reports true only after
                // the slots are stored.
                DatabaseApi.get().getUserDao().saveBottleUser(users, userInfos);
                startCountDown();
                result = true;
                LocalValue.get().putUserValue("drift_id", "");
            }

            @Override
            public void onFinish() {
                super.onFinish();
                searchResult.setValue(result);
            }
        });
    }

    public LiveData<List<BottleDetail>> getBottleLiveData() {
        return DatabaseApi.get().getUserDao().getBottleUsersLive();
    }

    public MutableLiveData<Boolean> getSearchResult() {
        return searchResult;
    }

    /**
     * Ticks every 200 ms over MAX_MILLIS. The tick that sees 0 or less stops the helper and drops
     * its listener, but still posts that last value so observers see the end.
     */
    private void startCountDown() {
        countDownHelper.setMaxMillis(MAX_MILLIS);
        countDownHelper.setUpdateInterval(200);
        countDownHelper.setOnTickListener(helper -> {
            long remainMillis = helper.getRemainMillis();
            if (remainMillis <= 0) {
                helper.stop();
                helper.setOnTickListener(null);
            }
            countDown.setValue(remainMillis);
        });
        countDownHelper.start();
    }


    public LiveData<Long> getCountDownData() {
        return countDown;
    }

    public void clearData() {
        DatabaseApi.get().getUserDao().deleteBottleUsers();
    }

    public void setPeerAction(String userId, String action) {
        DatabaseApi.get().getUserDao().setBottlePeerAction(userId, action);
    }

    /**
     * The action is stored locally before the request is sent, and the empty onSuccess leaves it
     * as it is whatever the server replies.
     */
    public void like(BottleDetail detail) {
        DatabaseApi.get().getUserDao().setBottleAction(detail.getUserInfo().getUserId(), "like");
        HttpApi.get().bottleLike(detail.getSeq(), detail.getDriftId()).enqueue(new
                                                                                       HttpCallback<BaseBean<BottleListData>>() {
                                                                                           @Override
                                                                                           public void onSuccess(
                                                                                                   Call<BaseBean<BottleListData>> call,
                                                                                                   BaseBean<BottleListData> bean) {

                                                                                           }
                                                                                       });
    }

    public void disLike(BottleDetail detail) {
        DatabaseApi.get().getUserDao().setBottleAction(detail.getUserInfo().getUserId(), "dislike");
        HttpApi.get().bottleDislike(detail.getSeq(), detail.getDriftId())
                 .enqueue(new HttpCallback<BaseBean<BottleListData>>() {
                     @Override
                     public void onSuccess(Call<BaseBean<BottleListData>> call, BaseBean<BottleListData> bean) {

                     }
                 });
    }

    /**
     * Refreshes the free-throw count and the global drifting count in LocalValue; a reply without
     * data changes nothing.
     */
    public void getBottleInfo() {
        HttpApi.get().bottleInfo().enqueue(new HttpCallback<BaseBean<BottleInfo>>() {
            @Override
            public void onSuccess(Call<BaseBean<BottleInfo>> call, BaseBean<BottleInfo> bean) {
                BottleInfo data = bean.getData();
                if (data != null) {
                    LocalValue.get()
                             .putUserValue("my_remain_count", String.valueOf(data.leftFreeDriftCount));
                    LocalValue.get().putUserValue("global_drift_count", String.valueOf(data.driftingCount));
                }
            }
        });
    }

    /**
     * Returns the same cache path on every call; the file itself is not created here.
     */
    public File getPictureFile() {
        return new File(getApplication().getCacheDir(), "drift.jpeg");
    }

    /**
     * A match needs both sides to have liked: the local action and the peer action must both be
     * "like". A null detail gives false.
     */
    public static boolean isMatchedDetail(BottleDetail detail) {
        if (detail == null) {
            return false;
        }
        return "like".equals(detail.getAction()) && "like".equals(detail
                                                                           .getPeerAction());
    }

    /**
     * Returns true when the throw must be blocked: no free throws left and fewer coins than one
     * turn costs. For example, with a cost of 1, remaining 0 and 0 coins blocks; remaining 0 with
     * 5 coins, or remaining 1 with 0 coins, does not. The first block ever shows the
     * no-free-bottles dialog and sets a global flag; later blocks open the coin shop, tagged with
     * the user's drift count.
     */
    public boolean blockThrowIfNeed(BaseActivity activity) {
        int remainCount = MathUtils.getInt(LocalValue.get().getUserValue("my_remain_count", "0"), 0);
        int coinPerTurn = MathUtils.getInt(LocalValue.get()
                                                   .getConfig("bottle_coin_per_turn", "1"), 1);
        boolean blockThrow = remainCount == 0 && VideoApp.account().getCoin() < coinPerTurn;

        if (blockThrow) {
            if (TextUtils.isEmpty(LocalValue.get().getGlobalValue("BOTTLE_GUIDE_NO_FREE", ""))) {
                LocalValue.get().putGlobalValues("BOTTLE_GUIDE_NO_FREE", "1");
                activity.showDialogSafe(new NoFreeBottlesDialog());
            } else {
                CoinShopActivity.start(activity, "no_bottles", "drift_" + LocalValue.get().getUserValue(
                        "my_drift_count",
                        "0"));
            }
        }
        return blockThrow;

    }

    public void openBottle(BottleDetail detail) {
        DatabaseApi.get().getUserDao().setBottleAction(detail.getUserInfo().getUserId(), "open");
    }

    public int getMaxMillis() {
        return MAX_MILLIS;
    }
}
