/*
 * Converts between the local Message entity and the JSON text sent over the messaging channel,
 * with a few mapping helpers. createRtmContent builds a MessageBean envelope and nests the sender,
 * receiver and body under "data". createMessage and appendMsgContent rebuild a Message from an
 * incoming bean and its content in two steps. appendMsgContent and getPeerAccount both pick
 * whichever side of a message is not the current user.
 */
package com.alterel.echat.utils;

import android.text.TextUtils;

import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.db.entity.Message;
import com.alterel.echat.api.db.entity.part.InvitationUser;
import com.alterel.echat.bean.ImageInfo;
import com.alterel.echat.bean.MessageBean;
import com.alterel.echat.bean.MsgContentBase;
import com.alterel.echat.bean.MsgContentImage;
import com.alterel.echat.bean.RemoteInvitationContent;
import com.google.gson.Gson;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class EntityConvert {
    public static String createRtmContent(Message imMessage) {
        String subtype = imMessage.getSubType();
        MessageBean messageBean = new MessageBean();
        messageBean.setType("IM");
        messageBean.setSubType(subtype);
        // Seconds since the epoch; integer division drops the milliseconds.
        messageBean.setTimestamp(System.currentTimeMillis() / 1000);
        // Fresh 32-character hex id: the hyphens are stripped from the UUID's 36-character form.
        messageBean.setMsgId(UUID.randomUUID().toString().replaceAll("-", ""));
        MsgContentBase contentBase;
        // Image messages carry width, height and URL in imageInfo and no text; every other
        // subtype, including a null one, carries only the text.
        if ("image".equals(subtype)) {
            contentBase = new MsgContentImage();
            MsgContentImage image = (MsgContentImage) contentBase;
            image.imageInfo = new ImageInfo();
            image.imageInfo.setWidth(imMessage.getWidth());
            image.imageInfo.setHeight(imMessage.getHeight());
            image.imageInfo.setImageUrl(imMessage.getImageUrl());
        } else {
            contentBase = new MsgContentBase();
            contentBase.setText(imMessage.getText());
        }
        contentBase.setFromAccount(imMessage.getFromAccount());
        contentBase.setFromUserId(imMessage.getFromUserId());
        contentBase.setToAccount(imMessage.getToAccount());
        contentBase.setToUserId(imMessage.getToUserId());
        String rtmContent = "";
        Gson gson = new Gson();
        try {
            // The bean is serialized first and the content is then put under "data", which
            // replaces any "data" key already in the bean's JSON.
            JSONObject jsonContent = new JSONObject(gson.toJson(messageBean));
            jsonContent.put("data", new JSONObject(gson.toJson(contentBase)));
            rtmContent = jsonContent.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return rtmContent;
    }

    /**
     * Copies only id, type and subtype; appendMsgContent must follow to fill in the parties and
     * peer.
     */
    public static Message createMessage(MessageBean msgBean) {
        Message message = new Message();
        message.setMsgId(msgBean.getMsgId());
        message.setType(msgBean.getType());
        message.setSubType(msgBean.getSubType());
        return message;
    }

    public static void appendMsgContent(Message message, MsgContentBase data) {
        message.setFromUserId(data.getFromUserId());
        message.setFromAccount(data.getFromAccount());
        message.setToUserId(data.getToUserId());
        message.setToAccount(data.getToAccount());
        // When the sender is the local user the peer is the recipient, otherwise the sender; e.g.
        // a message from "5" to "9" with local uid "5" gives peer "9".
        String peerUserId = TextUtils.equals(data.getFromUserId(), DatabaseApi.get().getUid()) ? data.getToUserId() : data.getFromUserId();
        message.setPeerUserId(peerUserId);
    }

    /**
     * The Gson round trip copies fields whose JSON names match; the others keep their defaults.
     */
    public static InvitationUser convert(RemoteInvitationContent content) {
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(content), InvitationUser.class);
    }

    /**
     * Returns the empty string when no account is signed in.
     */
    public static String getPeerAccount(Message message) {
        Account account = VideoApp.account();
        if (account == null) {
            return "";
        }
        return TextUtils.equals(account.getUserId(), message.getFromUserId()) ? message.getToAccount() : message.getFromAccount();
    }
}
