/*
 * Wraps one Agora RTM client for call signalling, peer messages and a single joined channel. The
 * constructor creates the client and its call manager and registers the shared RtmCallClient as
 * the call event listener. Outgoing invitations go through makeCall, and the last one is kept so
 * cancelTheCall can cancel it. Answering and refusing act on the primary incoming invitation held
 * by RtmCallClient. mRtmChannelObj holds at most one channel, and RtmCallClient reads it to decide
 * whether a new call is busy. Most SDK results land in empty callbacks; only failed channel joins
 * and token renewals are reported to the event dao.
 */
package com.alterel.echat.api.rtc.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.bean.RemoteInvitationContent;
import com.alterel.echat.utils.Callback1;
import com.alterel.echat.utils.LogUtils;
import com.google.gson.Gson;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallManager;
import io.agora.rtm.RtmChannel;
import io.agora.rtm.RtmChannelAttribute;
import io.agora.rtm.RtmChannelListener;
import io.agora.rtm.RtmChannelMember;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmMessage;
import io.agora.rtm.SendMessageOptions;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

// 【核心业务】Call 通讯类
class RtmApi {
    private RemoteInvitation mInvitation;
    /**
     * Set only by makeCall and read by cancelTheCall, so a second makeCall replaces it and only
     * the newest outgoing invitation can be cancelled from here.
     */
    private LocalInvitation mLocalInvitation;
    private RtmClient mRtmClient;
    private RtmCallManager rtmCallManager;
    /**
     * Created with the field, before the constructor body runs, so it already exists when it is
     * registered as the call event listener; getRtmCallClient hands out this same instance.
     */
    private final RtmCallClient mRtmCallClient = new RtmCallClient();
    /**
     * The one channel object, or null when none. RtmCallClient treats non-null as busy and refuses
     * new incoming invitations.
     */
    private RtmChannel mRtmChannelObj;

    RtmApi(Context context, String appId) {
        if (mRtmClient == null) {
            try {
                // 初始化 RtmClient，content-Android content, appId-Agora 项目 App ID, rtmMessageClient-RTM 信令客户端
                mRtmClient = RtmClient.createInstance(context, appId, new RtmMessageClientImpl());
                // 初始化 rtmCallManager 实例对象，用来进行 Call 相关操作，建议保存下来
                rtmCallManager = mRtmClient.getRtmCallManager();
                // 添加加 rtmEventListener 监听器
                rtmCallManager.setEventListener(mRtmCallClient);
            } catch (Exception e) {
                // Any SDK creation failure becomes an unchecked exception carrying the stack
                // trace, so construction fails instead of leaving the client and call manager
                // null.
                throw new RuntimeException("NEED TO check rtc sdk init fatal error\n" + Log.getStackTraceString(e));
            }
        }
    }

    void login(String uid, String token, ResultCallback<Void> callback) {
        LogUtils.d(AgoraApi.TAG, "login rtm uid=" + uid);
        // The token is masked in the log: an empty token logs as empty and any other token logs as
        // "***".
        LogUtils.d(AgoraApi.TAG, "login rtm token=" + (TextUtils.isEmpty(token) ? "" : "***"));
        // Ends any previous session first without waiting for its result; login is issued straight
        // after, and only login's outcome reaches the caller's callback.
        mRtmClient.logout(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });
        mRtmClient.login(token, uid, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                LogUtils.d(AgoraApi.TAG, "login onSuccess");
                callback.onSuccess(aVoid);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtils.d(AgoraApi.TAG, "login failed:" + errorInfo);
                callback.onFailure(errorInfo);
            }
        });
    }

    void logout() {
        mRtmClient.logout(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });
    }

    /**
     * @param remoteUid               remote uid
     * @param channelId               specify the channel.
     * @param remoteInvitationContent extra info
     */
    void makeCall(String remoteUid, String channelId, RemoteInvitationContent remoteInvitationContent) {
        LogUtils.d(AgoraApi.TAG ,"makeCall-->"+remoteUid+" channel");
        // The content is the JSON of RemoteInvitationContent, which the callee's
        // onRemoteInvitationReceived parses back into the same class to show the caller.
        mLocalInvitation = rtmCallManager.createLocalInvitation(remoteUid);
        mLocalInvitation.setChannelId(channelId);
        mLocalInvitation.setContent(new Gson().toJson(remoteInvitationContent));
        // The send result is ignored here; progress is reported through RtmCallClient's
        // onLocalInvitation events to its OutListener.
        mRtmClient.getRtmCallManager().sendLocalInvitation(mLocalInvitation , new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });
    }

    RtmCallClient getRtmCallClient() {
        return mRtmCallClient;
    }

    /**
     * Accepts only the invitation RtmCallClient holds as primary; with none it just logs.
     */
    void answerPrimary() {
        RemoteInvitation remoteInvitation = mRtmCallClient.getPrimaryInv();
        if (remoteInvitation != null) {
            answerTheCall(remoteInvitation);
        } else {
            LogUtils.d(AgoraApi.TAG ,"no remote invitation");
        }
    }

    private void answerTheCall(RemoteInvitation remoteInvitation) {
        LogUtils.d(AgoraApi.TAG, "answerTheCall "+remoteInvitation.getChannelId());
        // The accept result is ignored; RtmCallClient's onRemoteInvitationAccepted clears the
        // primary and notifies the channel's InListener.
        mRtmClient.getRtmCallManager().acceptRemoteInvitation(remoteInvitation, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });
    }

    final void cancelTheCall() {
        RtmCallManager rtmCallManager = mRtmClient.getRtmCallManager();
        rtmCallManager.cancelLocalInvitation(mLocalInvitation, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });
        // Logged right after the request is issued, not after it completes.
        LogUtils.d(AgoraApi.TAG, "hangupTheCall(local) " + mLocalInvitation + " " + rtmCallManager);
    }

    /**
     * Refuses through the SDK only when the primary invitation belongs to this channel. Otherwise
     * no SDK call is made, and the channel's listener gets onRefused(null) so its screen can still
     * close. For example, with the primary on "c1" and a call for "c2", the "c2" listener (or the
     * default) gets onRefused(null).
     */
    final void refuseTheCall(String channelId) {
        RemoteInvitation primaryInv = mRtmCallClient.getPrimaryInv();
        if (primaryInv != null && TextUtils.equals(channelId, primaryInv.getChannelId())) {
            refuseTheCall(primaryInv);
        } else {
            mRtmCallClient.getInListener(channelId).onRefused(null);
        }
    }

    final void refuseTheCall(RemoteInvitation remoteInvitation) {
        RtmCallManager rtmCallManager = mRtmClient.getRtmCallManager();
        // The listener hears of the refusal at once, on the calling thread, before and regardless
        // of the SDK result.
        mRtmCallClient.getInListener(remoteInvitation.getChannelId()).onRefused(remoteInvitation);
        rtmCallManager.refuseRemoteInvitation(remoteInvitation, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {

            }
        });
        LogUtils.d(AgoraApi.TAG, "refuseRemoteInvitation " + remoteInvitation + " " + remoteInvitation.getCallerId() + " " + remoteInvitation.getChannelId() + " ");
    }

    /**
     * check if peer online
     *
     * @param peerId           uid
     * @param onCheckListener response callback
     */
    public final void queryPeersOnlineStatus(final String peerId, final Callback1<Boolean> onCheckListener) {
        // A one-element set is sent, and the result map is then read by that same peer id.
        final HashSet<String> peersId = new HashSet<>();
        peersId.add(peerId);
        mRtmClient.queryPeersOnlineStatus(peersId, new ResultCallback<Map<String, Boolean>>() {
            @Override
            public void onSuccess(Map<String, Boolean> checkResult) {
                Boolean isPeerOnline = checkResult.get(peerId);
                // A missing entry counts as offline. Query failure also reports false, so callers
                // cannot tell an offline peer from a failed query.
                if (isPeerOnline == null)
                    isPeerOnline = false;
                LogUtils.d(AgoraApi.TAG, "queryPeersOnlineStatus-onSuccess " + peerId + " " + isPeerOnline);
                onCheckListener.onCallback(isPeerOnline);
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                LogUtils.d(AgoraApi.TAG, "queryPeersOnlineStatus-onFailure " + peerId + " " + errorInfo);
                onCheckListener.onCallback(false);
            }
        });
    }

    void sendMessage(String remoteUid,boolean offlinePush,String message, ResultCallback<Void> callback) {
        RtmMessage rtmMessage = mRtmClient.createMessage();
        rtmMessage.setText(message);
        SendMessageOptions options = new SendMessageOptions();
        // offlinePush maps directly to enableOfflineMessaging; the caller's callback goes straight
        // to the SDK.
        options.enableOfflineMessaging = offlinePush;
        mRtmClient.sendMessageToPeer(remoteUid, rtmMessage, options, callback);
    }

    void joinChannel(String channelName) {
        // Switching to a different channel leaves and releases the current one first. Joining the
        // same id reuses the object and calls join again.
        if (mRtmChannelObj != null && !(TextUtils.equals(mRtmChannelObj.getId(), channelName))) {
            mRtmChannelObj.leave(new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {

                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {

                }
            });
            mRtmChannelObj.release();
            mRtmChannelObj = null;
        }

        if (mRtmChannelObj == null) {
            // Every new channel gets the shared rtmChannelListener, whose handlers are all empty.
            mRtmChannelObj = mRtmClient.createChannel(channelName, rtmChannelListener);
        }
        mRtmChannelObj.join(new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                // The failure is only recorded under "rtm_channel". mRtmChannelObj stays set, so
                // RtmCallClient still refuses incoming calls as busy.
                DatabaseApi.get().getEventDao().reportEvent("rtm_channel", "join failed:" + errorInfo);
            }
        });
    }

    RtmChannel getRtmChannelObj() {
        return mRtmChannelObj;
    }

    /**
     * Leaves and releases immediately without waiting for the leave result; clearing the field
     * lets later incoming invitations be taken instead of refused as busy.
     */
    final void leaveChannel() {
        if (mRtmChannelObj != null) {
            mRtmChannelObj.leave(new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {

                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {

                }
            });
            mRtmChannelObj.release();
            mRtmChannelObj = null;
        }
    }

    void reNewToken(String token) {
        mRtmClient.renewToken(token, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {

            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                // Only renewal failures are recorded, under "rtm_token".
                DatabaseApi.get().getEventDao().reportEvent("rtm_token", "renew failed:" + errorInfo);
            }
        });
    }

    /**
     * Channel events such as member changes and channel messages are received and ignored.
     */
    private RtmChannelListener rtmChannelListener = new RtmChannelListener() {
        @Override
        public void onMemberCountUpdated(int memberCount) {

        }

        @Override
        public void onAttributesUpdated(List<RtmChannelAttribute> list) {

        }

        @Override
        public void onMessageReceived(RtmMessage rtmMessage, RtmChannelMember rtmChannelMember) {

        }

        @Override
        public void onMemberJoined(RtmChannelMember rtmChannelMember) {

        }

        @Override
        public void onMemberLeft(RtmChannelMember rtmChannelMember) {

        }
    };

    /**
     * Like answerPrimary, but refuses; it is silent when there is no primary invitation.
     */
    void refusePrimary() {
        RemoteInvitation remoteInvitation = mRtmCallClient.getPrimaryInv();
        if (remoteInvitation != null) {
            refuseTheCall(remoteInvitation);
        }
    }
}
