// Stand-in for the Facebook SDK: the event names and parameters the app logs.
package com.facebook.appevents;

public class AppEventsConstants {
    public static final String EVENT_NAME_SUBSCRIBE = "Subscribe";
    public static final String EVENT_NAME_ADDED_PAYMENT_INFO = "fb_mobile_add_payment_info";
    public static final String EVENT_PARAM_SUCCESS = "fb_success";
}
