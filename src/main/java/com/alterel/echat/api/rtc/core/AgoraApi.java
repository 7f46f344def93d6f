/*
 * Single entry point for calls. It wraps one RtmApi for signalling (login, invitations, messages)
 * and one RtcApi for the audio and video engine. Channel join and leave, answer, refuse, message
 * sends and token renewal run on a dedicated background looper, while login, logout, makeCall,
 * hangup and preview call straight through on the caller's thread. The latest signalling state is
 * kept in a field and also posted to a static LiveData.
 */
package com.alterel.echat.api.rtc.core;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.RelativeLayout;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.alterel.echat.VideoApp;
import com.alterel.echat.api.rtc.InListener;
import com.alterel.echat.api.rtc.OutListener;
import com.alterel.echat.api.rtc.RtcListener;
import com.alterel.echat.api.rtc.RtmStatus;
import com.alterel.echat.bean.RemoteInvitationContent;
import com.alterel.echat.utils.LogUtils;

import io.agora.rtm.ResultCallback;

public class AgoraApi {

    public final static String TAG = AgoraApi.class.getSimpleName();
    /**
     * Process-wide instance set by the first init call and null until then; the event classes in
     * this package reach it through get().
     */
    private static AgoraApi mChatApi;
    private RtmApi mRtmApi;
    private RtcApi mRtcApi;
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private WorkerThread workerThread;
    private RtmStatus rtmStatus;
    /**
     * Static, so observers can subscribe before init has run.
     */
    private static MutableLiveData<RtmStatus> rtmStatusObserve = new MutableLiveData<>();

    private AgoraApi(Context context, String appId) {
        mRtmApi = new RtmApi(context, appId);
        mRtcApi = new RtcApi(appId);
        workerThread = new WorkerThread();
        workerThread.start();
    }

    /**
     * Only the first call creates the instance; later calls, even with a different appId, are
     * ignored.
     */
    public static void init(Context context, String appId) {
        if (mChatApi == null) {
            mChatApi = new AgoraApi(context, appId);
        }
    }

    public static AgoraApi get() {
        return mChatApi;
    }

    /**
     * Runs the task inline when the caller is already on the worker looper, so a task started from
     * the worker runs at once instead of queueing behind others; otherwise it posts the task to
     * that looper's handler.
     */
    void runOnWorkThread(Runnable runnable) {
        if (Looper.myLooper() == mChatApi.workerThread.getLooper()) {
            runnable.run();
        } else {
            mChatApi.workerThread.getWorkHandler().post(runnable);
        }
    }

    public void login(String uid, String token, ResultCallback<Void> callback) {
        mRtmApi.login(uid, token, callback);
    }

    public void logout() {
        mRtmApi.logout();
    }

    public void makeCall(String peerId, String channelId, RemoteInvitationContent content) {
        mRtmApi.makeCall(peerId, channelId, content);
    }

    public void answerCall() {
        runOnWorkThread(() -> mRtmApi.answerPrimary());
    }

    public void hangup() {
        mRtmApi.cancelTheCall();
    }

    public void refuseCall(String channelId) {
        runOnWorkThread(() -> mRtmApi.refuseTheCall(channelId));
    }

    RtmApi getRtmApi() {
        return mRtmApi;
    }

    /**
     * account must be a decimal integer string, since it becomes the RTC uid; otherwise parseInt
     * throws on the worker thread and neither channel is joined. The RTC join is issued before the
     * signalling join.
     */
    public void joinChannel(String channel, String token, String account) {
        runOnWorkThread(() -> {
            LogUtils.d(TAG, "joinChannel " + channel + " account=" + account);
            mRtcApi.joinChannel(channel, token, Integer.parseInt(account));
            mRtmApi.joinChannel(channel);
        });
    }

    public void leaveChannel() {
        runOnWorkThread(()->{
            mRtcApi.leaveChannel();
            mRtmApi.leaveChannel();
        });
    }

    /**
     * The field changes at once on the calling thread, while observers get the value later on the
     * main thread; LiveData.postValue delivers only the latest value if several are posted before
     * delivery.
     */
    void setRtmStatus(int state, int reason) {
        rtmStatus = new RtmStatus(state, reason);
        rtmStatusObserve.postValue(rtmStatus);
    }

    /**
     * Returns false before any status has been set; the transitional states also count, so a login
     * still in progress reads as connected.
     */
    public boolean isRtmConnected() {
        if (rtmStatus == null) return false;
        int state = rtmStatus.getState();
        // connected, reconnecting, connecting
        return state == 3
                || state == 4
                || state == 2;
    }

    String getRtmStatus() {
        if (rtmStatus == null) return "null";
        return rtmStatus.toString();
    }

    public static LiveData<RtmStatus> getRtmStatusObserve() {
        return rtmStatusObserve;
    }

    public void preview(RelativeLayout container) {
        mRtcApi.startPreview(container);
    }

    public void stopPreview() {
        mRtcApi.stopPreview();
    }

    public void showRemoteView(RelativeLayout container, int uid) {
        mRtcApi.showRemoteSurface(container, uid);
    }

    public void setOutListener(OutListener listener) {
        if (mRtmApi != null) {
            mRtmApi.getRtmCallClient().setOutListener(listener);
        }
    }

    public void setInListener(String localUid, InListener listener) {
        mRtmApi.getRtmCallClient().bindCallInListener(localUid, listener);
    }

    void runOnMainThread(Runnable runnable) {
        mHandler.post(runnable);
    }

    /**
     * Must run before preview, showRemoteView or joinChannel, because RtcApi creates its engine
     * only here; repeat calls keep the first engine but replace the listener.
     */
    public void createRtc(RtcListener listener) {
        mRtcApi.create(VideoApp.context());
        mRtcApi.getRtcEventClient().setListener(listener);
    }

    public void sendOffLineMessage(String peerId, String message, ResultCallback<Void> listener) {
        sendMessage(peerId, true, message, listener);
    }

    public void sendMessage(String peerId, String message, ResultCallback<Void> listener) {
        sendMessage(peerId, false, message, listener);
    }

    /**
     * Both public overloads end here and differ only in the offline flag passed to RtmApi.
     */
    private void sendMessage(String peerId, boolean offline, String message, ResultCallback<Void> listener) {
        runOnWorkThread(()->{
            mRtmApi.sendMessage(peerId, offline, message, listener);
        });
    }

    void renewToken(String tempToken) {
        runOnWorkThread(()->{
            mRtmApi.reNewToken(tempToken);
        });
    }


    /**
     * Single background looper named "ag_worker". Its handler is created on that thread in
     * onLooperPrepared, so it binds to this looper; until then getWorkHandler makes one on the
     * looper, which getLooper waits for.
     */
    private class WorkerThread extends HandlerThread {
        private volatile Handler handler;

        WorkerThread() {
            super("ag_worker");
        }

        @Override
        protected void onLooperPrepared() {
            handler = new Handler();
        }

        private Handler getWorkHandler() {
            return handler != null ? handler : new Handler(getLooper());
        }
    }
}
