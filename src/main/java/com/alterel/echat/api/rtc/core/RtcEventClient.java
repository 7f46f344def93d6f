/*
 * Receives the RTC engine's callbacks, writes most of them to the log and as database event
 * records, and forwards a subset to the RtcListener by posting to the main thread through
 * AgoraApi. Each forwarded event reads the listener only when its posted task runs, so a listener
 * set or cleared in the meantime decides who receives it. Some events are only logged and two are
 * ignored entirely. onFirstRemoteVideoFrame reaches the listener as onFirstRemoteVideoDecoded.
 */
package com.alterel.echat.api.rtc.core;

import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.rtc.RtcConnectionStatus;
import com.alterel.echat.api.rtc.RtcListener;
import com.alterel.echat.utils.LogUtils;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.Locale;

public class RtcEventClient extends IRtcEngineEventHandler {

    /**
     * Null until setListener is called; while it is null, forwarded events are dropped on the main
     * thread.
     */
    private RtcListener listener;

    public void setListener(RtcListener listener) {
        this.listener = listener;
    }

    public void onFirstRemoteVideoFrame(int uid, int width, int height, int elapsed) {
        // uid & 0xFFFFFFFFL logs the uid as unsigned, so an int uid of -1 is logged as 4294967295.
        logRtcEvent("onFirstRemoteVideoFrame " + (uid & 0xFFFFFFFFL) + " " + width + " " + height + " " + elapsed);
        // AgoraApi.get() is dereferenced here and in every forwarding callback, so AgoraApi.init
        // must run before the engine raises events.
        AgoraApi.get().runOnMainThread(()->{
            if (listener != null) {
                listener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
            }
        });
    }

    public void onConnectionStateChanged(int state, int reason) {
        // Wrapped once, so the log line and the listener see the same labelled status.
        final RtcConnectionStatus status = new RtcConnectionStatus(state, reason);
        logRtcEvent("onConnectionStateChanged RTC:" + status);
        AgoraApi.get().runOnMainThread(()->{
            if (listener != null) {
                listener.onConnectionStateChanged(status);
            }
        });
    }

    public void onFirstLocalVideoFrame(int width, int height, int elapsed) {
        logRtcEvent("onFirstLocalVideoFrame " + width + " " + height + " " + elapsed);
    }

    public void onUserJoined(int uid, int elapsed) {
        // Locale.US keeps the formatted digits ASCII whatever the device locale.
        logRtcEvent(String.format(Locale.US, "onUserJoined %d in %d s", uid, elapsed));
        AgoraApi.get().runOnMainThread(()->{
            if (listener != null) {
                listener.onUserJoined(uid, elapsed);
            }
        });
    }

    public void onUserOffline(int uid, int reason) {
        logRtcEvent("onUserOffline " + uid + " " + reason);
        AgoraApi.get().runOnMainThread(()->{
            if (listener != null) {
                listener.onUserOffline(uid, reason);
            }
        });
    }

    /**
     * Left empty, so volume reports are neither logged nor forwarded.
     */
    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    @Override
    public void onUserMuteAudio(int uid, boolean muted) {
        logRtcEvent("onUserMuteAudio " + (uid & 0xFFFFFFFFL) + " " + muted);
    }

    /**
     * Forwarded without logging, unlike most events here, so stats add no event records.
     */
    @Override
    public void onRtcStats(RtcStats stats) {
        AgoraApi.get().runOnMainThread(()->{
            if (listener != null) {
                listener.onRtcStats(stats);
            }
        });
    }

    @Override
    public void onRemoteVideoStats(RemoteVideoStats stats) {
    }

    @Override
    public void onLeaveChannel(RtcStats stats) {
        // stats is dereferenced here before forwarding, so a null value would throw on the
        // engine's callback thread.
        logRtcEvent("onLeaveChannel " + stats.totalDuration);
        AgoraApi.get().runOnMainThread(()->{
            if (listener != null) {
                listener.onLeaveChannel(stats);
            }
        });
    }

    @Override
    public void onLastmileQuality(int quality) {
        logRtcEvent("onLastmileQuality " + quality);
    }

    @Override
    public void onLastmileProbeResult(LastmileProbeResult result) {
        logRtcEvent("onLastmileProbeResult " + result);
    }

    @Override
    public void onError(int err) {
        // Logs the SDK's text description next to the code, but forwards only the numeric code.
        logRtcEvent("onError " + err + " " + RtcEngine.getErrorDescription(err));
        AgoraApi.get().runOnMainThread(()->{
            if (listener != null) {
                listener.onError(err);
            }
        });
    }

    public void onConnectionLost() {
        logRtcEvent("onConnectionLost");
        AgoraApi.get().runOnMainThread(()->{
            if (listener != null) {
                listener.onConnectionLost();
            }
        });
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        logRtcEvent("onJoinChannelSuccess " + channel + " " + uid + " " + elapsed);
        AgoraApi.get().runOnMainThread(()->{
            if (listener != null) {
                listener.onJoinChannelSuccess(channel, uid, elapsed);
            }
        });
    }

    @Override
    public void onRejoinChannelSuccess(String channel, int uid, int elapsed) {
        // A rejoin is only logged; the listener's onJoinChannelSuccess is not called for it.
        logRtcEvent("onRejoinChannelSuccess " + channel + " " + uid + " " + elapsed);
    }

    @Override
    public void onAudioRouteChanged(int routing) {
        // Written only to the log, not recorded through DatabaseApi like the other logged events.
        LogUtils.d(AgoraApi.TAG, "onAudioRouteChanged " + routing);
    }

    @Override
    public void onFirstRemoteAudioDecoded(int uid, int elapsed) {
        logRtcEvent("onFirstRemoteAudioDecoded " + uid + " " + elapsed);
    }

    @Override
    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
        logRtcEvent(String.format(Locale.US, "onRemoteVideoStateChanged %d %d %d %d", uid, state, reason, elapsed));
        AgoraApi.get().runOnMainThread(()->{
            if (listener != null) {
                listener.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            }
        });
    }

    @Override
    public void onWarning(int warn) {
        logRtcEvent("onWarning " + warn);
    }

    // 写日志并上报事件
    private void logRtcEvent(String message) {
        // Each logged event also becomes a database record of type rtc_event, so DatabaseApi.get()
        // must be ready whenever the engine raises these events.
        LogUtils.d(AgoraApi.TAG, message);
        DatabaseApi.get().getEventDao().reportEvent("rtc_event", message);
    }

}
