/*
 * Forwards app events, a customer user id and purchase or subscription revenue to AppsFlyer, and
 * on startup records the install's attribution. init registers a conversion listener and starts
 * tracking. The listener logs the first non-empty status and media source through the LogEventApi
 * facade and saves each in LocalValue, which stops repeats on later callbacks. The event methods
 * attach values under fixed keys, so callers only pass names and plain strings.
 */
package com.alterel.echat.api.log;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.api.jni.NativeConfig;
import com.alterel.echat.utils.LogUtils;
import com.android.billingclient.api.Purchase;
import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.facebook.FacebookSdk;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

class AFEventApi implements ILog {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
        // Only onConversionDataSuccess acts; the other three callbacks are empty, so failed
        // attribution and app-open attribution are ignored.
        AppsFlyerConversionListener conversionDataListener =
                new AppsFlyerConversionListener() {

                    @Override
                    public void onConversionDataSuccess(Map<String, Object> map) {
                        if (null != map) {
                            // media source
                            Object sourceObj = map.get("media_source");
                            // String.valueOf turns a missing status into the text "null", which is
                            // not empty, so it is stored as "null"; a missing source stays empty
                            // and is not stored.
                            String status = String.valueOf(map.get("af_status"));
                            String source = sourceObj == null ? "" : String.valueOf(sourceObj);
                            if (!TextUtils.isEmpty(status)) {
                                String newStatus = status.toLowerCase(Locale.getDefault());
                                // Each value is logged and saved only while nothing is stored
                                // under its key, so the first callback wins: a first map with
                                // af_status "Organic" logs and stores "organic", and a later
                                // "Non-organic" is dropped.
                                if (TextUtils.isEmpty(LocalValue.get().getGlobalValue("af_status", ""))) {
                                    // LogEventApi fans this out to every registered sink,
                                    // including this one, where it reaches AppsFlyer as an
                                    // af_status event carrying entry_point.
                                    LogEventApi.logEvent("af_status", newStatus);
                                    LocalValue.get().putGlobalValues("af_status", newStatus);
                                }
                            }
                            if (!TextUtils.isEmpty(source)) {
                                String newSource = source.toLowerCase(Locale.getDefault());
                                // The value is stored under media_source but logged under the
                                // event name af_media_source.
                                if (TextUtils.isEmpty(LocalValue.get().getGlobalValue("media_source", ""))) {
                                    LogEventApi.logEvent("af_media_source", newSource);
                                    LocalValue.get().putGlobalValues("media_source", newSource);
                                }
                            }

                            LogUtils.d(LogEventApi.TAG, "onConversionDataSuccess : " + map);
                        }
                    }

                    @Override
                    public void onConversionDataFail(String s) {

                    }

                    @Override
                    public void onAppOpenAttribution(Map<String, String> map) {

                    }

                    @Override
                    public void onAttributionFailure(String s) {

                    }
                };


        // FacebookSdk.getApplicationContext() assumes the Facebook SDK has been set up;
        // LogEventApi initialises FBEventApi before this class.
        AppsFlyerLib.getInstance().init(NativeConfig.getAFKey(), conversionDataListener, FacebookSdk.getApplicationContext());
        // The cast requires init to be given an Application; any other Context throws
        // ClassCastException.
        AppsFlyerLib.getInstance().startTracking((Application) context);
    }

    @Override
    public void setUserId(String userId) {
        AppsFlyerLib.getInstance().setCustomerUserId(userId);
    }

    @Override
    public void logEvent(String key, String value) {
        // The single value is always sent under the key entry_point, whatever the event name.
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("entry_point", value);
        AppsFlyerLib.getInstance().trackEvent(VideoApp.context(), key, eventValue);
    }

    @Override
    public void logEvent(String key) {
        AppsFlyerLib.getInstance().trackEvent(VideoApp.context(), key, null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void logEvent(String key, Map<String, String> value) {
        // The map is copied into a raw HashMap to match the Map<String, Object> parameter; a null
        // map throws NullPointerException in the copy constructor.
        AppsFlyerLib.getInstance().trackEvent(VideoApp.context(), key, new HashMap(value));
    }

    @Override
    public void logPurchase(Purchase purchase, double amount) {
        Map<String, Object> eventValue = new HashMap<>();
        // Currency is hard-coded to USD and the SKU is sent as the content id; logSubs builds the
        // same map under the subscribe event.
        eventValue.put(AFInAppEventParameterName.REVENUE, amount);
        eventValue.put(AFInAppEventParameterName.CONTENT_ID, purchase.getSku());
        eventValue.put(AFInAppEventParameterName.CURRENCY, "USD");
        // Uses the context kept by init rather than VideoApp.context(), so it relies on init
        // having run.
        AppsFlyerLib.getInstance().trackEvent(context, AFInAppEventType.PURCHASE, eventValue);
    }

    @Override
    public void logSubs(Purchase purchase, double amount) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put(AFInAppEventParameterName.REVENUE, amount);
        eventValue.put(AFInAppEventParameterName.CONTENT_ID, purchase.getSku());
        eventValue.put(AFInAppEventParameterName.CURRENCY, "USD");
        AppsFlyerLib.getInstance().trackEvent(VideoApp.context(), AFInAppEventType.SUBSCRIBE, eventValue);
    }
}
