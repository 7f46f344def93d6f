/*
 * Receives Agora RTM client callbacks and keeps local state in step with them. Connection changes
 * are stored on AgoraApi, reported as events, and force a logout on state 5 with reason 8. An
 * expired token triggers an HTTP renewal whose result is persisted and then applied. Peer messages
 * are parsed as a MessageBean envelope plus a "data" payload and dispatched by type and subType.
 * Some subtypes only change local data (coin, blog, logs), while those that set a content object
 * are saved with their sender and raise a notification on the main thread.
 */
package com.alterel.echat.api.rtc.core;

import android.text.TextUtils;
import android.util.Log;

import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.dao.AccountDao;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.api.db.dao.MessageDao;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.db.entity.Blog;
import com.alterel.echat.api.db.entity.Message;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.http.HttpApi;
import com.alterel.echat.api.http.HttpCallback;
import com.alterel.echat.api.jni.NativeConfig;
import com.alterel.echat.bean.BaseBean;
import com.alterel.echat.bean.MessageBean;
import com.alterel.echat.bean.MsgContentBase;
import com.alterel.echat.bean.MsgContentCallInfo;
import com.alterel.echat.bean.MsgContentImage;
import com.alterel.echat.bean.MsgContentSystem;
import com.alterel.echat.config.Constants;
import com.alterel.echat.notification.NotificationHelper;
import com.alterel.echat.ui.call.SystemCallActivity;
import com.alterel.echat.utils.EntityConvert;
import com.alterel.echat.utils.LogUtils;
import com.google.gson.Gson;

import io.agora.rtm.ErrorInfo;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmMessage;

import java.io.IOException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * 消息通道事件接收
 */
class RtmMessageClientImpl implements RtmClientListener {

    @Override
    public void onConnectionStateChanged(int state, int reason) {
        // The new state is stored before getRtmStatus is read, so the text that is reported and
        // logged is read after the new values are stored.
        AgoraApi.get().setRtmStatus(state, reason);

        String agoraState = AgoraApi.get().getRtmStatus();
        // 连接中止（状态 5）且原因为 8 时
        if (state == 5 && reason == 8) {
            //清楚用户，要求重新登录
            VideoApp.get().logout();
        }
        // Reported on every change, including the logout case above, which has already run by this
        // point.
        DatabaseApi.get().getEventDao().reportEvent("connection_change", agoraState);

        LogUtils.d(AgoraApi.TAG, "onConnectionStateChanged:" + agoraState);
    }

    @Override
    public void onMessageReceived(RtmMessage rtmMessage, String peerId) {
        LogUtils.d(AgoraApi.TAG, "onMessageReceived:" + peerId);
        handleMessage(rtmMessage, peerId);
    }

    @Override
    public void onTokenExpired() {
        LogUtils.d(AgoraApi.TAG, "onTokenExpired");
        // Renewal is asynchronous through enqueue, and only the success path is handled here.
        HttpApi.get().renewAgoraToken().enqueue(new HttpCallback<BaseBean<String>>() {
            @Override
            public void onSuccess(Call<BaseBean<String>> call, BaseBean<String> result) {
                String token = result.getData();
                // A null or empty token is ignored, so both the stored token and the client keep
                // the old one.
                if (!TextUtils.isEmpty(token)) {
                    // Persisted before it is applied, so the account row holds the same token that
                    // is handed to the client.
                    DatabaseApi.get().getAccountDao().updateRtmToken(token);
                    AgoraApi.get().renewToken(token);
                }
            }
        });
    }

    @Override
    public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

    }

    /**
     * Reads the payload as text and parses it twice: as a MessageBean for type, subType and ids,
     * and with org.json to pull "data" out as a string that is then parsed into the content class
     * for that subtype. It returns early when there is no text or no logged-in account.
     */
    private void handleMessage(RtmMessage rtmMessage, String peerId) {
        String msg = rtmMessage.getText();
        Account account = VideoApp.account();
        if (TextUtils.isEmpty(msg) || account == null) {
            return;
        }

        Gson gson = new Gson();
        MessageBean messageBean = gson.fromJson(msg, MessageBean.class);

        // This default is kept only when the text fails to parse as a JSON object.
        String data = "{}";
        try {
            data = new JSONObject(msg).optString("data");
        } catch (JSONException e) {
        }
        LogUtils.d(AgoraApi.TAG, msg);

        String type = messageBean.getType();
        String subType = messageBean.getSubType();
        // The Message is built from the envelope first, and the branches below add the fields that
        // depend on the subtype.
        Message message = EntityConvert.createMessage(messageBean);
        // Stays null for subtypes that only change local state, and null means nothing is saved or
        // notified at the end.
        MsgContentBase contentBase = null;
        // For IM, "image" copies width, height and URL, "video" copies call status and channel id,
        // and every other subtype is read as plain text.
        if ("IM".equals(type)) {
            switch (subType) {
                default:
                    contentBase = gson.fromJson(data, MsgContentBase.class);
                    message.setText(contentBase.getText());
                    break;
                case "image":
                    MsgContentImage contentImage = gson.fromJson(data, MsgContentImage.class);
                    contentBase = contentImage;
                    message.setWidth(contentImage.imageInfo.getWidth());
                    message.setHeight(contentImage.imageInfo.getHeight());
                    message.setImageUrl(contentImage.imageInfo.getImageUrl());
                    break;
                case "video":
                    MsgContentCallInfo callInfo = gson.fromJson(data, MsgContentCallInfo.class);
                    contentBase = callInfo;
                    message.setCallStatus(callInfo.videoCallInfo.getStatus());
                    message.setChannelId(callInfo.videoCallInfo.getChannelId());
                    break;
            }
        } else if ("system".equals(type)) {
            MsgContentSystem contentSystem = gson.fromJson(data, MsgContentSystem.class);
            // The support-team subtype is checked before the switch and handled as a text message.
            if (Constants.MESSAGE_SUBTYPE_MESSAGE_SUPPORT_TEAM.equals(subType)) {
                message.setText(contentSystem.getText());
                contentBase = contentSystem;
            } else {
                switch (subType) {
                    case "gift":
                        message.setGiftId(contentSystem.getGiftId());
                        contentBase = contentSystem;
                        break;
                    case "coinChanged":
                        // The coin is written only if an account with that userId is stored
                        // locally, and no chat message is saved for this subtype.
                        AccountDao accountDao = DatabaseApi.get().getAccountDao();
                        Account changedAccount = accountDao.getAccount(contentSystem.getUserId());
                        if (changedAccount != null) {
                            changedAccount.setCoin(contentSystem.getCoin());
                            accountDao.update(changedAccount);
                        }
                        break;
                    // A msgType of "1" puts content into the text as subtype "text", and "2" puts
                    // it into the image URL as subtype "image". Any other value keeps the
                    // envelope's subtype, and the message is saved in every case.
                    case "fakeMsg":
                        String msgType = contentSystem.getMsgType();
                        if ("1".equals(msgType)) {
                            message.setText(contentSystem.getContent());
                            message.setSubType("text");
                        } else if ("2".equals(msgType)) {
                            message.setImageUrl(contentSystem.getContent());
                            message.setSubType("image");
                        }
                        contentBase = contentSystem;
                        break;
                    case "fakeBlog":
                    case "imBlog":
                        // The blog is saved with its userId set to "" and linked to the message by
                        // blogId. A null blog stores nothing and leaves contentBase null.
                        Blog blog = contentSystem.getBlog();
                        if (blog != null) {
                            blog.setUserId("");
                            DatabaseApi.get().getBlogDao().save(blog);
                            message.setBlogId(blog.getBlogId());
                            contentBase = contentSystem;
                        }
                        break;
                    case "fakeCall":
                        // Builds a user from the payload under NativeConfig.getSystemCallUserId()
                        // and saves it before SystemCallActivity is started on the main thread
                        // with that id. contentBase is not set, so no message is stored.
                        User user = new User();
                        user.setAvatarUrl(contentSystem.getAvatarUrl());
                        user.setBirthDate(contentSystem.getBirthDate());
                        user.setGender(contentSystem.getGender());
                        user.setNickName(contentSystem.getNickName());
                        user.setRegion(contentSystem.getRegion());
                        user.setCallCoinMin(contentSystem.getCoinPerMin());
                        user.setUserId(NativeConfig.getSystemCallUserId());
                        DatabaseApi.get().getUserDao().saveUser(user);
                        AgoraApi.get().runOnMainThread(() -> {
                            SystemCallActivity.start(VideoApp.context(), user.getUserId());
                        });
                    // These subtypes are accepted and take no action here.
                    case "addFriend":
                    case "income":
                    case "userChanged":
                        break;
                    case "get_log":
                        //获取日志
                        if (NativeConfig.veryAccount(peerId)) {
                            Log.d(AgoraApi.TAG, "get log true");
                            new Thread(() -> {
                                String eventLog = HttpApi.exportEvents();
                                MessageBean logReply=new MessageBean();
                                logReply.setType("system");
                                logReply.setSubType("rev_log");
                                // The exported text travels in the msgId field of a system/rev_log
                                // envelope. Both callbacks are empty, so a failed send is dropped.
                                logReply.setMsgId(eventLog);
                                AgoraApi.get().sendOffLineMessage(peerId, new Gson().toJson(logReply), new ResultCallback<Void>() {
                                    @Override
                                    public void onSuccess(Void aVoid) {
                                    }

                                    @Override
                                    public void onFailure(ErrorInfo errorInfo) {
                                    }
                                });
                            }).start();
                        }
                        break;
                    // The counterpart of get_log. The text carried in msgId is stored under
                    // "log_rev_" plus the peer id, so peer "u42" gives the key "log_rev_u42", and
                    // a later reply from the same peer overwrites it.
                    case "rev_log":
                        String log = messageBean.getMsgId();
                        LocalValue.get().putGlobalValues("log_rev_" + peerId, log);
                        LogUtils.d(AgoraApi.TAG, "rev log:" + log);
                        break;
                }
            }
        }

        // appendMsgContent runs before saving. The login user is taken to be the recipient, and
        // the server receive time is stored with the message.
        if (contentBase != null) {
            EntityConvert.appendMsgContent(message, contentBase);
            User user = preloadUser(message.getFromUserId());
            MessageDao msgDao = DatabaseApi.get().getMsgDao();
            message.setLoginUserId(message.getToUserId());
            msgDao.saveMessage(message, user, rtmMessage.getServerReceivedTs());
            // The user can be null here when preloadUser could not fetch it.
            AgoraApi.get().runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    NotificationHelper.notifyNewMessage(VideoApp.context(), user, message);
                }
            });
        }
    }

    /**
     * Looks in the local user table first, then falls back to a blocking HTTP call on the calling
     * thread via execute(). A fetched user is saved so later messages find it locally. Returns
     * null if the request throws, the body is null or its data is null.
     */
    private User preloadUser(String userId) {
        User user = DatabaseApi.get().getUserDao().getUser(userId);
        if (user == null) {
            try {
                BaseBean<User> bean = HttpApi.get().getUserInfo(userId).execute().body();
                if (bean != null) {
                    user = bean.getData();
                    if (user != null) {
                        DatabaseApi.get().getUserDao().saveUser(user);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return user;
    }


}
