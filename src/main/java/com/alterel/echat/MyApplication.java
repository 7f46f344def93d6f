/*
 * An Application subclass whose startup passes itself to VideoApp.init.
 */
package com.alterel.echat;

import android.app.Application;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        VideoApp.init(this);
    }
}
