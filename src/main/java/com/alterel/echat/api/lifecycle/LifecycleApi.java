/*
 * Tracks whether the app process is in the foreground and passes each change to registered
 * callbacks. The constructor observes the process lifecycle, mapping ON_START to true and ON_STOP
 * to false, while other events are only logged.
 */
package com.alterel.echat.api.lifecycle;

import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.alterel.echat.utils.Callback1;

import java.util.ArrayList;
import java.util.List;

public class LifecycleApi {
    private List<Callback1<Boolean>> data = new ArrayList<>();
    public static final String TAG = LifecycleApi.class.getSimpleName();
    /**
     * Stays false until the first ON_START arrives.
     */
    private boolean isForeground;

    public LifecycleApi() {
        //进程生命周期监听
        ProcessLifecycleOwner.get().getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            Log.d(TAG, "owner:" + source.getClass().getSimpleName() + " " + event.name());
            if (event == Lifecycle.Event.ON_START) {
                notifyForeground(true);
            } else if (event == Lifecycle.Event.ON_STOP) {
                notifyForeground(false);
            }
        });
    }

    public boolean isForeground() {
        return isForeground;
    }

    public void register(Callback1<Boolean> callback) {
        // Duplicates are kept, so a callback added twice is notified twice.
        data.add(callback);
    }

    public void unRegister(Callback1<Boolean> callback) {
        data.remove(callback);
    }

    // 通知其他页面处理程序进入前后台
    private void notifyForeground(boolean isForeground) {
        // The flag is set before callbacks run, so a callback that calls isForeground() sees the
        // new state.
        this.isForeground = isForeground;
        for (Callback1<Boolean> callback : data) {
            callback.onCallback(isForeground);
        }
    }
}
