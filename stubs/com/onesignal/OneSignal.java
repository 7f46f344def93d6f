// Stand-in for the OneSignal push SDK: the init chain, this device's subscription (a user id made
// from the device, subscribed), the subscription observers, tags and handlers. Handlers and
// observers are called on the stand-in's own thread. A test hands it a notification with
// receiveNotificationForTest; nothing in the app calls that.
package com.onesignal;

import android.content.Context;
import android.provider.Settings;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class OneSignal {

    public enum OSInFocusDisplayOption {
        Notification
    }

    public interface NotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenResult result);
    }

    public interface NotificationReceivedHandler {
        void notificationReceived(OSNotification notification);
    }

    public interface ChangeTagsUpdateHandler {
        void onSuccess(JSONObject tags);

        void onFailure(SendTagsError error);
    }

    public static class SendTagsError {
        private final String message;

        SendTagsError(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    private static final ExecutorService EVENTS = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "onesignal");
        thread.setDaemon(true);
        return thread;
    });
    private static final List<OSSubscriptionObserver> OBSERVERS = new ArrayList<>();
    private static volatile NotificationReceivedHandler receivedHandler;
    private static volatile OSSubscriptionState subscription = new OSSubscriptionState(null, false);

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static OSPermissionSubscriptionState getPermissionSubscriptionState() {
        return new OSPermissionSubscriptionState(subscription);
    }

    public static void addSubscriptionObserver(OSSubscriptionObserver observer) {
        synchronized (OBSERVERS) {
            OBSERVERS.add(observer);
        }
    }

    public static void setSubscription(boolean enable) {
        OSSubscriptionState from = subscription;
        if (from.getSubscribed() == enable) {
            return;
        }
        OSSubscriptionState to = new OSSubscriptionState(from.getUserId(), enable);
        subscription = to;
        OSSubscriptionStateChanges changes = new OSSubscriptionStateChanges(from, to);
        List<OSSubscriptionObserver> observers;
        synchronized (OBSERVERS) {
            observers = new ArrayList<>(OBSERVERS);
        }
        for (OSSubscriptionObserver observer : observers) {
            EVENTS.execute(() -> observer.onOSSubscriptionChanged(changes));
        }
    }

    /**
     * No tags leave the device: the handler's onSuccess gets back the same object, while the
     * OneSignal SDK sends the tags to its server.
     */
    public static void sendTags(JSONObject keyValues, ChangeTagsUpdateHandler handler) {
        if (handler != null) {
            EVENTS.execute(() -> handler.onSuccess(keyValues));
        }
    }

    /**
     * For tests only: a notification with this additional data reaches the registered
     * NotificationReceivedHandler. Returns once the handler has run.
     */
    public static void receiveNotificationForTest(JSONObject additionalData) {
        NotificationReceivedHandler handler = receivedHandler;
        if (handler == null) {
            return;
        }
        OSNotification notification = new OSNotification(new OSNotificationPayload(additionalData));
        try {
            EVENTS.submit(() -> handler.notificationReceived(notification)).get();
        } catch (InterruptedException | ExecutionException e) {
            throw new RuntimeException(e);
        }
    }

    // This device's user id: stable for the device.
    private static String deviceUserId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = "onesignal:" + (androidId == null ? "device" : androidId);
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }

    public static class Builder {
        private final Context context;
        private NotificationReceivedHandler receivedHandler;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption displayOption) {
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            return this;
        }

        /**
         * The opened handler is dropped and never called, unlike the OneSignal SDK, which calls it
         * when the user opens a notification.
         */
        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            return this;
        }

        public Builder setNotificationReceivedHandler(NotificationReceivedHandler handler) {
            this.receivedHandler = handler;
            return this;
        }

        /**
         * The device is registered and subscribed from here on.
         */
        public void init() {
            // Registration here is immediate and always subscribed, with the user id ready at
            // once; the OneSignal SDK registers in the background, so the id can be null at first.
            OneSignal.receivedHandler = receivedHandler;
            subscription = new OSSubscriptionState(deviceUserId(context), true);
        }
    }
}
