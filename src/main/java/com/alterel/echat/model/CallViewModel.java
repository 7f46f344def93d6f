/*
 * Tracks a call's lifetime with the server. notifyStart reports the start and begins a heartbeat
 * that polls the channel every 3 seconds; notifyEnd reports the end and stops it, and onCleared
 * stops it too. Heartbeat replies feed a failure counter, and goingFinish becomes true when the
 * server says the call is no longer going or after three failed polls in a row. notifyStart sets
 * channelId, and each heartbeat run reads it.
 */
package com.alterel.echat.model;

import android.app.Application;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.config.HttpCode;

import retrofit2.Call;

public class CallViewModel extends AndroidViewModel {

    private MutableLiveData<Boolean> goingFinish = new MutableLiveData<>();
    private String channelId;
    /**
     * Counts consecutive failed heartbeats; any successful poll resets it to 0.
     */
    private int retryGoing = 0;

    public CallViewModel(@NonNull Application application) {
        super(application);

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        handler.removeCallbacks(updateGoing);
    }

    public MutableLiveData<Boolean> getGoingFinish() {
        return goingFinish;
    }

    void report() {

    }

    /**
     * Built with no Looper argument, so it posts to the Looper of the thread that creates the view
     * model.
     */
    private Handler handler = new Handler();

    /**
     * Reschedules itself after each request, so polling continues until notifyEnd or onCleared
     * removes it, whatever the responses.
     */
    private Runnable updateGoing = new Runnable() {
        @Override
        public void run() {
            updateGoing(channelId);
            handler.postDelayed(this, 3000);
        }
    };

    private void updateGoing(String channelId) {
        HttpApi.get().channelGoing(channelId).enqueue(new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, BaseBean bean) {
                if (bean.status == HttpCode.SUCCESS) {
                    retryGoing = 0;
                } else if (bean.status == HttpCode.ERROR_CALL_NOT_GOING) {
                    goingFinish.setValue(true);
                } else {
                    addRetry();
                }
            }

            @Override
            public void onError(Call<BaseBean> call, Throwable t) {
                super.onError(call, t);
                addRetry();
            }
        });
    }

    /**
     * The heartbeat starts at once: run() sends the first poll now and schedules the next one 3000
     * ms later.
     */
    public void notifyStart(String channelId, long startTime) {
        HttpApi.get().callStart(channelId, startTime).enqueue(new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, BaseBean bean) {

            }
        });
        //开启心跳逻辑
        this.channelId = channelId;
        updateGoing.run();
    }

    public void notifyEnd(String channelId, int endReason, String reason) {
        HttpApi.get().callEnd(channelId, endReason, reason).enqueue(new HttpCallback<BaseBean>() {
            @Override
            public void onSuccess(Call<BaseBean> call, BaseBean bean) {

            }
        });
        //停止心跳逻辑
        handler.removeCallbacks(updateGoing);
    }

    /**
     * goingFinish fires only when the count reaches exactly 3. For example, fail, fail, fail
     * signals on the third failure, while fail, success, fail, fail does not, because the success
     * reset the count to 0.
     */
    private void addRetry() {
        retryGoing++;
        if (retryGoing == 3) {
            goingFinish.setValue(true);
        }
    }

}
