/*
 * Receives RTM call events after RtmApi registers it with the call manager. For outgoing
 * invitations it records each outcome in CallRecordData and LogEventApi, then forwards it on the
 * main thread to a single OutListener. An incoming invitation becomes the primary only when no
 * primary exists and no RTM channel is held; any other is refused with "busy". An accepted
 * primary's content is parsed to save the caller and open the incoming-call screen. Later incoming
 * events clear the primary when it is the same object and reach the channel's bound InListener, or
 * DEFAULT_IN when none is bound. Every event is logged and stored through logRtmEvent.
 */
package com.alterel.echat.api.rtc.core;

import android.text.TextUtils;

import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.api.rtc.InListener;
import com.alterel.echat.api.rtc.OutListener;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.bean.RemoteInvitationContent;
import com.alterel.echat.page.CallRecordData;
import com.alterel.echat.ui.call.IncomingCallActivity;
import com.alterel.echat.utils.EntityConvert;
import com.alterel.echat.utils.LogUtils;
import com.google.gson.Gson;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;

class RtmCallClient implements RtmCallEventListener {

    //本地邀请事件
    private OutListener outListener;

    //远端邀请事件，如果没有找到对应的绑定监听，走这个
    private InListener DEFAULT_IN = new DefaultCallInListener();
    //主要的远端邀请
    private RemoteInvitation primaryInvitation = null;
    //远端邀请事件
    private Map<String, InListener> mRemoteInvMap = new HashMap<>();

    void setOutListener(OutListener outListener) {
        this.outListener = outListener;
    }

    /**
     * One listener per channel id; a later bind replaces the earlier one, and a null listener
     * unbinds the id.
     */
    void bindCallInListener(String channelId, InListener inListener) {
        if (inListener != null) {
            mRemoteInvMap.put(channelId, inListener);
        } else {
            mRemoteInvMap.remove(channelId);
        }
    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
        logRtmEvent("onLocalInvitationReceivedByPeer:" + toString(localInvitation));

        LogEventApi.logEvent("call_out_receive");
        CallRecordData.record(localInvitation.getChannelId(), "invite", "success");
        // The null check runs inside the posted task, so a listener cleared before the task runs
        // is skipped.
        AgoraApi.get().runOnMainThread(() -> {
            if (outListener != null) {
                outListener.onReceivedByPeer(localInvitation);
            }
        });
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String response) {
        logRtmEvent("onLocalInvitationAccepted:" + toString(localInvitation) + "-->" + response);

        LogEventApi.logEvent("call_out_success");
        CallRecordData.record(localInvitation.getChannelId(), "accept", "");
        AgoraApi.get().runOnMainThread(() -> {
            if (outListener != null) {
                outListener.onAccepted(localInvitation, response);
            }
        });
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String response) {
        logRtmEvent("onLocalInvitationRefused:" + toString(localInvitation) + "-->" + response);
        // Maps the response to a record reason: an empty response gives "unknown", "busy" gives
        // "busy", and any other text, such as "declined", gives "hangup". The analytics event
        // below uses only busy versus everything else, so an empty response logs call_out_refuse.
        String recodeReason = "unknown";
        if (TextUtils.isEmpty(response)) {
            //无响应内容，保持 unknown
        } else if (TextUtils.equals(response, "busy")) {
            recodeReason = "busy";
        } else {
            //对方挂断等情况
            recodeReason = "hangup";
        }
        CallRecordData.record(localInvitation.getChannelId(), "decline", recodeReason);
        if (TextUtils.equals(response, "busy")) {
            LogEventApi.logEvent("call_out_busy");
        } else {
            LogEventApi.logEvent("call_out_refuse");
        }
        AgoraApi.get().runOnMainThread(() -> {
            if (outListener != null) {
                outListener.onRefused(localInvitation, response);
            }
        });
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        logRtmEvent("onLocalInvitationCanceled:" + toString(localInvitation));

        CallRecordData.record(localInvitation.getChannelId(), "cancel", "");
        LogEventApi.logEvent("call_out_cancel");
        AgoraApi.get().runOnMainThread(() -> {
            if (outListener != null) {
                outListener.onCanceled(localInvitation);
            }
        });
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode) {
        logRtmEvent("onLocalInvitationFailure:" + toString(localInvitation) + "-->" + errorCode);
        // The error code is folded into the reason; for example, code 3 records "local_fail_3".
        String recodeReason = "local_fail_" + errorCode;
        CallRecordData.record(localInvitation.getChannelId(), "invite", recodeReason);
        LogEventApi.logEvent("call_out_failed");
        AgoraApi.get().runOnMainThread(() -> {
            if (outListener != null) {
                outListener.onFailure(localInvitation, errorCode);
            }
        });
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
        logRtmEvent("onRemoteInvitationReceived:" + toString(remoteInvitation));
        CallRecordData.record(remoteInvitation.getChannelId(), "receive", "");

        // Accepts only when idle: no primary and no RTM channel object. A call arriving during
        // another call gets response "busy", which the caller's onLocalInvitationRefused records
        // as "busy". It is refused and never becomes primary.
        if (!(primaryInvitation == null && AgoraApi.get().getRtmApi().getRtmChannelObj() == null)) {

            remoteInvitation.setResponse("busy");
            logRtmEvent("Busy");
            AgoraApi.get().getRtmApi().refuseTheCall(remoteInvitation);
            return;
        }
        // The primary is set before parsing, so even unreadable content blocks other invitations
        // until this one is refused.
        primaryInvitation = remoteInvitation;
        RemoteInvitationContent remoteContent;
        try {
            // requireNonNull sends a null parse result down the same catch path as malformed JSON.
            remoteContent = Objects.requireNonNull(new Gson().fromJson(remoteInvitation.getContent(), RemoteInvitationContent.class));
        } catch (RuntimeException e) {
            // Empty or non-JSON content names no caller; the call is refused, which clears the primary.
            AgoraApi.get().getRtmApi().refuseTheCall(remoteInvitation);
            return;
        }
        //邀请通讯录
        DatabaseApi.get().getUserDao().saveInvitationUser(EntityConvert.convert(remoteContent));
        //获取用户信息
        HttpApi.get().getUserInfo(remoteContent.getUserId()).enqueue(new HttpCallback<BaseBean<User>>() {

            @Override
            public void onSuccess(Call<BaseBean<User>> call, BaseBean<User> httpResult) {
                User user = httpResult.getData();
                if (user != null) {
                    DatabaseApi.get().getUserDao().saveUser(user);
                }
            }
        });
        // The incoming-call screen starts before the channel's listener is notified; both happen
        // in one main-thread task.
        AgoraApi.get().runOnMainThread(() -> {
            IncomingCallActivity.start(VideoApp.context(), remoteInvitation.getChannelId(), remoteContent);
            getInListener(remoteInvitation.getChannelId()).onReceived(remoteInvitation);
        });
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
        logRtmEvent("onRemoteInvitationAccepted:" + toString(remoteInvitation));
        // The primary is cleared only for the same object, so events for a busy-refused invitation
        // leave the current primary intact.
        removePrimaryInvitationIfNeed(remoteInvitation);
        AgoraApi.get().runOnMainThread(() -> getInListener(remoteInvitation.getChannelId()).onAccepted(remoteInvitation));
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
        logRtmEvent("onRemoteInvitationRefused:" + toString(remoteInvitation));
        removePrimaryInvitationIfNeed(remoteInvitation);
        AgoraApi.get().runOnMainThread(() -> getInListener(remoteInvitation.getChannelId()).onRefused(remoteInvitation));
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        logRtmEvent("onRemoteInvitationCanceled:" + toString(remoteInvitation));
        removePrimaryInvitationIfNeed(remoteInvitation);
        AgoraApi.get().runOnMainThread(() -> getInListener(remoteInvitation.getChannelId()).onCanceled(remoteInvitation));
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode) {
        logRtmEvent("onRemoteInvitationFailure:" + toString(remoteInvitation) + "-->" + errorCode);
        removePrimaryInvitationIfNeed(remoteInvitation);
        AgoraApi.get().runOnMainThread(() -> getInListener(remoteInvitation.getChannelId()).onFailure(remoteInvitation, errorCode));
    }

    RemoteInvitation getPrimaryInv() {
        return primaryInvitation;
    }

    private void removePrimaryInvitationIfNeed(RemoteInvitation remoteInvitation) {
        // This is a reference comparison: a different RemoteInvitation object for the same channel
        // does not clear the primary.
        if (primaryInvitation == remoteInvitation) {
            primaryInvitation = null;

            logRtmEvent("set primary to null ");
        }
    }

    /**
     * Never returns null, so callers can invoke the result directly.
     */
    InListener getInListener(String channelId) {
        InListener listener = mRemoteInvMap.get(channelId);
        return listener != null ? listener : DEFAULT_IN;
    }

    /**
     * Builds log text for call events, adding the invitation's content.
     */
    private String toString(LocalInvitation li) {
        return li + "-->" + li.getContent();
    }

    private String toString(RemoteInvitation ri) {
        return "-->" + ri + "";
    }

    /**
     * Writes to logcat and stores an "rtm_call" event, so every call event handled here is
     * persisted in order of arrival.
     */
    private void logRtmEvent(String value) {
        LogUtils.d(AgoraApi.TAG, value);
        DatabaseApi.get().getEventDao().reportEvent("rtm_call", value);
    }
}
