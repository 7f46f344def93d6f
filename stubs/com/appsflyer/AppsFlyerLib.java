// Stand-in for the AppsFlyer attribution SDK: it takes the calls and records nothing. It reports
// no conversion data, so the conversion listener is never called.
package com.appsflyer;

import android.app.Application;
import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        return this;
    }

    public void startTracking(Application application) {
    }

    public void setCustomerUserId(String userId) {
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }
}
