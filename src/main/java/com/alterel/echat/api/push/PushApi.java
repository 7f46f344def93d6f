/*
 * Sets up push handling and reports this device's push player id to the backend through HttpApi.
 * init registers the open and receive handlers, shows notifications even while the app is in
 * focus, and unsubscribes when notifications are disabled. If a player id is already known, it is
 * sent at once. Otherwise a subscription observer sends it whenever the state changes to
 * subscribed. sendTags forwards key-value tags and only logs the result.
 */
package com.alterel.echat.api.push;

import android.content.Context;
import android.text.TextUtils;

import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.utils.LogUtils;
import com.onesignal.OSSubscriptionState;
import com.onesignal.OneSignal;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;

public class PushApi {

    public static final String TAG = PushApi.class.getSimpleName();

    public static void init(Context context) {
        OneSignal.startInit(context)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .setNotificationOpenedHandler(new NotificationOpenHandler())
                .setNotificationReceivedHandler(new NotificationReceiveHandler())
                .init();

        // Starts empty so that an exception below leads to the observer path.
        String playId = "";
        try {
            playId = OneSignal.getPermissionSubscriptionState().getSubscriptionStatus().getUserId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An id that is null or empty means the device is not registered yet, so the code waits
        // for a subscription change.
        if (TextUtils.isEmpty(playId)) {
            // The observer stays registered, so each later change to a subscribed state posts the
            // id again.
            OneSignal.addSubscriptionObserver(state -> {
                LogUtils.d(TAG, state.toString());
                OSSubscriptionState stateTo = state.getTo();
                if (stateTo.getSubscribed()) {
                    // The backend response body is ignored.
                    HttpApi.get().onesignalPlayId(stateTo.getUserId())
                            .enqueue(new HttpCallback<BaseBean>() {
                                @Override
                                public void onSuccess(Call<BaseBean> call, BaseBean response) {
                                }
                            });
                }
            });
        } else {
            HttpApi.get().onesignalPlayId(playId).enqueue(new HttpCallback<BaseBean>() {
                @Override
                public void onSuccess(Call<BaseBean> call, BaseBean response) {
                }
            });
        }
        // Turns the subscription on at every init, overriding any earlier opt-out.
        OneSignal.setSubscription(true);
    }

    public static void sendTags(Map<String, String> tags) {
        // The map is converted to a JSONObject.
        OneSignal.sendTags(new JSONObject(tags), new OneSignal.ChangeTagsUpdateHandler() {
            @Override
            public void onSuccess(JSONObject tags) {
                LogUtils.d(TAG, "sendTag onSuccess:" + tags);
            }

            @Override
            public void onFailure(OneSignal.SendTagsError error) {
                // The error can be null, so it is logged as the literal text "null".
                LogUtils.d(TAG, "sendTag onFailure:" + (error == null ? "null" : error.getMessage()));
            }
        });
    }
}
