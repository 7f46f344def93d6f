/*
 * Callback for a click on the foreground service notification, given the context and intent.
 */
package com.alterel.echat.api.lifecycle.keeplive.config;

import android.content.Context;
import android.content.Intent;

/**
 * 前台服务通知点击事件监听
 */
public interface ForegroundNotificationClickListener {

    void foregroundNotificationClick(Context context, Intent intent);



}
