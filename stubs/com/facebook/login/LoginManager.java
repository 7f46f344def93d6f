// Stand-in for the Facebook SDK: sign-in. There is no dialog: the sign-in answers at once, on
// the main thread, for this device's user (a token and user id made from the device, the same
// each time), through the fragment's onActivityResult, as the real dialog's result comes back.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.CallbackManagerImpl;
import com.facebook.FacebookCallback;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class LoginManager {
    private static final int LOGIN_REQUEST_CODE = 64206;
    private static final String EXTRA_TOKEN = "token";
    private static final String EXTRA_USER_ID = "user_id";
    private static final String EXTRA_EXPIRES = "expires";
    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK || data == null) {
                callback.onCancel();
                return true;
            }
            AccessToken token = new AccessToken(data.getStringExtra(EXTRA_TOKEN),
                    data.getStringExtra(EXTRA_USER_ID), new Date(data.getLongExtra(EXTRA_EXPIRES, 0)));
            AccessToken.setCurrentAccessToken(token);
            callback.onSuccess(new LoginResult());
            return true;
        });
    }

    /**
     * The permissions are ignored and no dialog is shown, unlike the Facebook SDK, which asks the
     * user; here the result is always RESULT_OK, with a token and user id derived from the
     * device's ANDROID_ID.
     */
    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        Context context = fragment.requireContext();
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID device = UUID.nameUUIDFromBytes(("facebook:" + (androidId == null ? "device" : androidId))
                .getBytes(StandardCharsets.UTF_8));
        Intent data = new Intent();
        data.putExtra(EXTRA_TOKEN, "fbtoken-" + device.toString().replace("-", ""));
        data.putExtra(EXTRA_USER_ID, String.valueOf(100000000000000L + Math.abs(device.getMostSignificantBits() % 900000000000000L)));
        data.putExtra(EXTRA_EXPIRES, System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60));
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(LOGIN_REQUEST_CODE, Activity.RESULT_OK, data));
    }
}
