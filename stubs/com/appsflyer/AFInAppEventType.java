// Stand-in for the AppsFlyer attribution SDK: the event names the app sends.
package com.appsflyer;

public class AFInAppEventType {
    public static final String PURCHASE = "af_purchase";
    public static final String SUBSCRIBE = "af_subscribe";
}
