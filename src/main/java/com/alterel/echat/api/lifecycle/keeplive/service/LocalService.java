package com.alterel.echat.api.lifecycle.keeplive.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.alterel.echat.api.lifecycle.keeplive.KeepLive;
import com.alterel.echat.api.lifecycle.keeplive.config.ForegroundNotification;
import com.alterel.echat.api.lifecycle.keeplive.config.ForegroundNotificationClickListener;

/**
 * The keep-alive service started by KeepLive.startWork. It reports onWorking when created and
 * onStop when destroyed to KeepLive's KeepLiveService.
 */
public class LocalService extends Service {
    private static final String ACTION_CLICK_NOTIFICATION = "com.alterel.echat.keeplive.CLICK_NOTIFICATION";
    private static final String CHANNEL_ID = "keep_live";
    private static final int NOTIFICATION_ID = 13691;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (KeepLive.foregroundNotification != null) {
            startForeground(NOTIFICATION_ID, createNotification(KeepLive.foregroundNotification));
        }
        if (KeepLive.keepLiveService != null) {
            KeepLive.keepLiveService.onWorking();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A tap on the foreground notification comes back here as a start with the click action.
        if (intent != null && ACTION_CLICK_NOTIFICATION.equals(intent.getAction())
                && KeepLive.foregroundNotification != null) {
            ForegroundNotificationClickListener listener =
                    KeepLive.foregroundNotification.getForegroundNotificationClickListener();
            if (listener != null) {
                listener.foregroundNotificationClick(this, intent);
            }
        }
        return KeepLive.runMode == KeepLive.RunMode.ROGUE ? START_STICKY : START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if (KeepLive.keepLiveService != null) {
            KeepLive.keepLiveService.onStop();
        }
        super.onDestroy();
    }

    private Notification createNotification(ForegroundNotification foregroundNotification) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    foregroundNotification.getTitle(), NotificationManager.IMPORTANCE_MIN);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
        Intent click = new Intent(this, LocalService.class).setAction(ACTION_CLICK_NOTIFICATION);
        PendingIntent pendingIntent = PendingIntent.getService(this, 0, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        return new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(foregroundNotification.getTitle())
                .setContentText(foregroundNotification.getDescription())
                .setSmallIcon(foregroundNotification.getIconRes())
                .setContentIntent(pendingIntent)
                .setOngoing(true)
                .build();
    }
}
