package com.alterel.echat.api.lifecycle.keeplive.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alterel.echat.api.lifecycle.keeplive.KeepLive;

/**
 * The keep-alive service started by KeepLive.startWork. It reports onWorking when created and
 * onStop when destroyed to KeepLive's KeepLiveService.
 */
public class LocalService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // A start-only service; binding returns no interface.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // keepLiveService must already be set by KeepLive.startWork.
        KeepLive.keepLiveService.onWorking();
    }

    /**
     * RunMode.ENERGY: not restarted once the system stops it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Reported before super.onDestroy, while the service is still alive.
        KeepLive.keepLiveService.onStop();
        super.onDestroy();
    }
}
