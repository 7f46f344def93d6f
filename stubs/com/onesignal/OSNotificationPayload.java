// Stand-in for the OneSignal push SDK: a notification's content.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    // The sender's custom data.
    public JSONObject additionalData;

    OSNotificationPayload(JSONObject additionalData) {
        this.additionalData = additionalData;
    }
}
