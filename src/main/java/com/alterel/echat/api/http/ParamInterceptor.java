/*
 * Adds auth and device headers to requests bound for API_DOMAIN and passes requests to any other
 * host through unchanged. The access token is added only when a signed-in account has a non-empty
 * token. The version, package name, serial, SDK level and model are handed to
 * NativeConfig.addHeader on every API request.
 */
package com.alterel.echat.api.http;

import android.os.Build;
import android.text.TextUtils;

import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.jni.NativeConfig;
import com.alterel.echat.utils.OsUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class ParamInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // A plain string prefix match, so a full download URL on another host skips all the
        // headers below.
        boolean isAPIServer = chain.request().url().toString().startsWith(HttpApi.API_DOMAIN);
        if (!isAPIServer) {
            return chain.proceed(chain.request());
        }
        Request.Builder builder = chain.request().newBuilder();
        Account account = VideoApp.account();
        // Without an account or token, the request still goes out, carrying only the device
        // headers.
        if (account != null && !TextUtils.isEmpty(account.getAccessToken())) {
            String accessToken = account.getAccessToken();
            NativeConfig.addAccessToken(builder, accessToken);
        }

        String version = "1.0.13";
        String packName = "com.alterel.echat";
        String serial = OsUtils.getSerial();
        String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
        String model = Build.MODEL;
        NativeConfig.addHeader(builder, version, packName, serial, sdkVersion, model);
        return chain.proceed(builder.build());
    }
}
