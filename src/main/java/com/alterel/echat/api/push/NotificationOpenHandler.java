/*
 * Handles notification-open events registered in PushApi.init. Its body is empty, so a tap runs no
 * code here.
 */
package com.alterel.echat.api.push;

import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

class NotificationOpenHandler implements OneSignal.NotificationOpenedHandler {

    @Override
    public void notificationOpened(OSNotificationOpenResult result) {
    }
}
