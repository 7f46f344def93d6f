package com.alterel.echat.api.lifecycle.keeplive;

import android.app.Application;
import android.content.Intent;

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
     * ENERGY: the service is not restarted once the system stops it.
     */
    public enum RunMode {
        ENERGY
    }

    /**
     * Static so that LocalService can reach it; each startWork call replaces it.
     */
    public static KeepLiveService keepLiveService;

    /**
     * The app passes no notification, so the service runs in the background.
     */
    public static void startWork(@NonNull Application application, @NonNull RunMode runMode,
                                 @Nullable ForegroundNotification foregroundNotification,
                                 @NonNull KeepLiveService keepLiveService) {
        // Set before starting the service, because LocalService.onCreate calls this field and it
        // must not be null by then.
        KeepLive.keepLiveService = keepLiveService;
        try {
            application.startService(new Intent(application, LocalService.class));
        } catch (IllegalStateException e) {
            // Android 8+ refuses to start a background service while the app is in the
            // background, e.g. when a push message started the process.
            LogUtils.e(TAG, "start service failed: " + e.getMessage());
        }
    }
}
