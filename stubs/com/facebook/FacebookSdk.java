// Stand-in for the Facebook SDK: its initialisation, which only keeps the context it is given.
package com.facebook;

import android.content.Context;

import java.util.concurrent.Executor;

public final class FacebookSdk {

    public interface InitializeCallback {
        void onInitialized();
    }

    private static volatile Context applicationContext;

    private FacebookSdk() {
    }

    public static boolean isInitialized() {
        return applicationContext != null;
    }

    /**
     * Calls back at once, on the caller's thread.
     */
    public static void sdkInitialize(Context context, InitializeCallback callback) {
        applicationContext = context;
        if (callback != null) {
            callback.onInitialized();
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setIsDebugEnabled(boolean enabled) {
    }

    public static void setExecutor(Executor executor) {
    }
}
