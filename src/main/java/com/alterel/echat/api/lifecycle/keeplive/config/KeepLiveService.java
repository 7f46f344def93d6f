package com.alterel.echat.api.lifecycle.keeplive.config;

/**
 * 前台服务执行的任务
 */
public interface KeepLiveService {


    /**
     * 执行任务
     */
    void onWorking();


    /**
     * 停止任务
     */
    void onStop();

}
