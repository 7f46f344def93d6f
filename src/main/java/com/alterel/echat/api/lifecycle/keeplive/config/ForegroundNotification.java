package com.alterel.echat.api.lifecycle.keeplive.config;

/**
 * 前台服务通知: the notification of a keep-alive service run in the foreground; the app passes
 * none.
 */
public class ForegroundNotification {
}
