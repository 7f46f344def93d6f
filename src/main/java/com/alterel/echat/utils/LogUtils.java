package com.alterel.echat.utils;

import android.util.Log;

/**
 * Thin wrapper over android.util.Log; messages without a tag go under the app's tag.
 */
public class LogUtils {
    /**
     * The tag used by the one-argument d.
     */
    private static final String TAG = "echat";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // Log refuses a null message, and callers pass values such as getLocalizedMessage().
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        // Same null handling as d.
        Log.e(tag, String.valueOf(msg));
    }
}
