/*
 * Reports developer mode when the "dev_mode" log tag allows DEBUG logging.
 */
package com.alterel.echat.ui.dev;

import android.util.Log;

public class Dev {

    public static boolean isDevMode() {
        return Log.isLoggable("dev_mode", Log.DEBUG);
    }

}
