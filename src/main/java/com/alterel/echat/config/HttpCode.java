/*
 * Names the numeric result codes as int constants, grouped by range: SUCCESS is 2000, 1000 to 1004
 * cover timeout, connect, unknown-host, JSON and other network errors, and 3000 and up cover
 * parameter, token, permission, user, coin, order, blacklist and anchor errors.
 */
package com.alterel.echat.config;

public class HttpCode {
    public static final int SUCCESS = 2000;
    public static final int ERROR_SOCKET_TIMEOUT = 1000;
    public static final int ERROR_CONNECT = 1001;
    public static final int ERROR_UNKNOWN_HOST = 1002;
    public static final int ERROR_JSON = 1003;
    public static final int ERROR_OTHER_NETWORK_ERROR = 1004;

    /**
     * Codes in the gaps, such as 3002 or 8003, have no name here, so a switch over these constants
     * passes them to its default branch, if it has one.
     */
    public static final int ERROR_PARAM_ERROR = 3000;
    public static final int ERROR_TOKEN_EXPIRED = 3001;
    public static final int ERROR_FORBIDDEN = 3003;
    public static final int ERROR_USER_NO = 6002;
    public static final int ERROR_GIFT_NO = 6003;

    public static final int ERROR_IMG_ILLEGAL = 6006;
    public static final int ERROR_COIN_NO = 7001;

    public static final int ERROR_INVALID_ORDER = 7002;
    public static final int ERROR_INVALID_SKU = 7003;

    public static final int ERROR_ORDER_CANCELED = 7004;
    public static final int ERROR_ORDER_PENDING = 7005;
    public static final int ERROR_ORDER_PACKAGE = 7006;

    public static final int ERROR_ADD = 7102;
    public static final int ERROR_NO_FREE_CALL = 7106;
    public static final int ERROR_USER_IS_OPPOSTIE_BLACKLIST = 8001;
    public static final int ERROR_OPPOSTIE_IS_USER_BLACKLIST = 8002;

    public static final int ERROR_CALL_NOT_GOING = 8005;
    public static final int ERROR_ANCHOR_ERROR = 8007;
    public static final int ERROR_USER_ERROR = 8008;
    public static final int ERROR_USER_UPLOAD_ERROR = 8009;

    public static final int ERROR_ANCHOR_CALLING = 8010;
    public static final int ERROR_ANCHOR_OFF = 8011;
    public static final int ERROR_ANCHOR_NO_WALL = 8012;
    public static final int ERROR_ANCHOR_NO_CALL_USE = 8014;
}
