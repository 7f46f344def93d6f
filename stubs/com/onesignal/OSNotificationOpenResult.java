// Stand-in for the OneSignal push SDK: an opened notification (the stand-in opens none; the app's
// open handler does nothing).
package com.onesignal;

public class OSNotificationOpenResult {
}
