/*
 * Gives Java access to values and request-header helpers implemented in the native library
 * "config", which is loaded once when the class is first initialized.
 */
package com.alterel.echat.api.jni;

import okhttp3.Request;

// 此类于存放与 Native 层交互工具方法
public class NativeConfig {

    // Decrypt server response message
    public static native String getDecryptKey();

    static {
        //载入 libconfig
        System.loadLibrary("config");
    }

    /**
     * Static initializers run in textual order, so this native call comes after the library load
     * above; placed earlier, the method would not yet be bound.
     */
    public static final String DECRYPT_KEY = getDecryptKey();

    public static native String getHost();

    public static native String getBillingKey();


    public static native String getPolicyUrl();

    public static native String getTermsUrl();

    public static native String getSupportId();

    public static native String getSupportAvatar();

    public static native String getSystemCallUserId();

    public static native void addHeader(Request.Builder builder, String version, String packageName, String serial, String sdkVersion, String model);

    public static native String getSubTypeTeam();

    public static native void addAccessToken(Request.Builder builder,String accessToken);

    public static native String getAFKey();

    public static native boolean veryAccount(String apiKey);

}
