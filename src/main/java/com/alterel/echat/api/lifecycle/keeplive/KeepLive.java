package com.alterel.echat.api.lifecycle.keeplive;

import android.app.Application;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alterel.echat.api.lifecycle.keeplive.config.ForegroundNotification;
import com.alterel.echat.api.lifecycle.keeplive.config.KeepLiveService;
import com.alterel.echat.api.lifecycle.keeplive.service.LocalService;
import com.alterel.echat.utils.LogUtils;

/**
 * 保活: keeps a service running for the app's process. LocalService tells the given
 * KeepLiveService when the work starts and when it stops.
 */
public final class KeepLive {
    public static final String TAG = "KeepLive";

    /**
     * ENERGY: the service is not restarted once the system stops it. ROGUE: the system restarts
     * it.
     */
    public enum RunMode {
        ENERGY,
        ROGUE
    }

    public static RunMode runMode;
    /**
     * When set, the service runs in the foreground with this notification.
     */
    public static ForegroundNotification foregroundNotification;
    public static KeepLiveService keepLiveService;

    public static void startWork(@NonNull Application application, @NonNull RunMode runMode,
                                 @Nullable ForegroundNotification foregroundNotification,
                                 @NonNull KeepLiveService keepLiveService) {
        KeepLive.runMode = runMode;
        KeepLive.foregroundNotification = foregroundNotification;
        KeepLive.keepLiveService = keepLiveService;
        Intent intent = new Intent(application, LocalService.class);
        try {
            if (foregroundNotification != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                application.startForegroundService(intent);
            } else {
                application.startService(intent);
            }
        } catch (IllegalStateException e) {
            // Android 8+ refuses to start a background service while the app is in the
            // background, e.g. when a push message started the process.
            LogUtils.e(TAG, "start service failed: " + e.getMessage());
        }
    }
}
