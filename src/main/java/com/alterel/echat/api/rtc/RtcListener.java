/*
 * Base listener for RTC engine events with empty method bodies, so a caller overrides only the
 * events it needs; RtcEventClient calls these on the main thread.
 */
package com.alterel.echat.api.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

public class RtcListener {
    public void onRtcStats(IRtcEngineEventHandler.RtcStats stats) {
    }

    public void onNetworkDetectFinish(int result) {
    }

    /**
     * Receives the state and reason codes already wrapped, so getReasonStr and toString give
     * readable labels.
     */
    public void onConnectionStateChanged(RtcConnectionStatus status){

    }

    public void onConnectionLost() {

    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {

    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {}

    public void onUserJoined(int uid, int elapsed) {}

    public void onUserOffline(int uid, int reason) {}

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {}

    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {}

    public void onError(int err) {}
}
