/*
 * Turns incoming push payloads of type "ONLINE" into stored system messages. The payload's
 * additional data is parsed with Gson into MsgPush. Other types, or the case with no account,
 * store nothing. Any exception, such as missing additional data or malformed JSON, is printed and
 * logged as a "push_error" event.
 */
package com.alterel.echat.api.push;

import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.db.entity.Message;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.log.LogEventApi;
import com.alterel.echat.bean.MsgPush;
import com.alterel.echat.config.Constants;
import com.google.gson.Gson;
import com.onesignal.OSNotification;
import com.onesignal.OneSignal;

class NotificationReceiveHandler implements OneSignal.NotificationReceivedHandler {
    @Override
    public void notificationReceived(OSNotification notification) {
        try {
            // If additionalData is null, this throws, and the catch below records it as a push
            // error.
            String data = notification.payload.additionalData.toString();
            MsgPush msgPush = new Gson().fromJson(data, MsgPush.class);
            Account account = VideoApp.account();
            if ("ONLINE".equals(msgPush.type) && account != null) {
                Message message = new Message();
                // The message is stored as coming from the support account to the current account,
                // with the support account also set as the peer.
                message.setFromAccount(Constants.SUPPORT_ID);
                message.setFromUserId(Constants.SUPPORT_ID);
                message.setToUserId(account.getUserId());
                message.setToAccount(account.getAccount());
                message.setPeerUserId(Constants.SUPPORT_ID);
                message.setType("system");
                message.setSubType("ONLINE");
                // The message text is the whole raw JSON payload, not a display string.
                message.setText(data);
                User user = DatabaseApi.get().getUserDao().getUser(Constants.SUPPORT_ID);
                // The push timestamp is passed in alongside the message and the support user.
                DatabaseApi.get().getMsgDao().saveMessage(message, user, msgPush.timestamp);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogEventApi.logEvent("push_error", e.getLocalizedMessage());
        }
    }

}
