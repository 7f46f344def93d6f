/*
 * Stores chat messages and keeps the matching chat row in step with them. saveSendMsg fills in
 * sender, recipient, a random message id and a send status from the logged-in account, then calls
 * saveMessage. saveMessage stamps the time, inserts the row, copies the generated id back and
 * calls saveOrUpdateChat. That step creates a chat for the peer if none exists, refreshes its name
 * and cover from the peer's user record, and points it at the new message. It also counts the
 * message as unread when it did not come from the logged-in user.
 */
package com.alterel.echat.api.db.dao;

import android.text.TextUtils;

import androidx.paging.DataSource;

import com.alterel.echat.VideoApp;
import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.db.entity.Chat;
import com.alterel.echat.api.db.entity.Message;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.config.Constants;
import com.alterel.echat.utils.EntityConvert;

import java.util.List;
import java.util.UUID;

public abstract class MessageDao {

    abstract long insertMessage(Message message);

    abstract void update(Message message);

    abstract DataSource.Factory<Integer, Message> getMessageList(String loginUserId, String toUserId);

    abstract DataSource.Factory<Integer, Message> getMessageListReverse(String loginUserId, String toUserId);

    abstract String getTimeStamp(long time);

    public abstract Message getCallMessage(String channelId);

    public abstract List<Message> getImageMsgList(String loginUserId, String peerUserId, String subType);


    public void updateMessage(Message message) {
        update(message);
    }

    /**
     * 存储在本地
     *
     * @param message
     * @param toUser
     */
    public void saveSendMsg(Message message, User toUser) {
        // The sender fields come from VideoApp's current account, while the peer user id is set to
        // the recipient, because this is an outgoing message.
        Account account = VideoApp.account();
        message.setFromAccount(account.getAccount());
        message.setFromUserId(account.getUserId());
        message.setToAccount(toUser.getAccount());
        message.setToUserId(toUser.getUserId());
        message.setPeerUserId(toUser.getUserId());
        // Each call draws a new UUID, so saving the same Message object again gives it a new
        // message id.
        message.setMsgId(UUID.randomUUID().toString());
        message.setSendStatus(1);
        long startTime = System.currentTimeMillis();
        saveMessage(message, toUser, startTime);
    }

    /**
     * Get Message List
     *
     * @param toUserId peer user id
     * @param asc      true for the reversed list
     * @return PagedListProvider
     */
    public DataSource.Factory<Integer, Message> getMessageList(String toUserId, boolean asc) {
        // The login user id is read at call time, so the returned factory keeps listing that
        // user's messages even after the login changes.
        String loginUserId = DatabaseApi.get().getUid();
        return asc
                ? getMessageListReverse(loginUserId, toUserId)
                : getMessageList(loginUserId, toUserId);
    }

    /**
     * Saves a message and updates its chat.
     *
     * @param message
     * @param toUser
     * @param nowTime time in milliseconds
     */
    public void saveMessage(Message message, User toUser, long nowTime) {
        // Only an empty login user id is filled from the current uid, so a message that already
        // names its owner keeps it.
        if (TextUtils.isEmpty(message.getLoginUserId())) {
            message.setLoginUserId(DatabaseApi.get().getUid());
        }
        // getTimeStamp receives whole seconds: 12345 ms becomes 12 by integer division.
        message.setTimestamp(getTimeStamp(nowTime / 1000));
        // The row id from the insert is copied back so saveOrUpdateChat can record it as the
        // chat's last message id.
        long id = insertMessage(message);
        message.setId(id);
        saveOrUpdateChat(message, toUser);
    }

    /**
     * Creates or updates the chat of the message's peer.
     *
     * @param msg
     * @param toUser
     */
    private void saveOrUpdateChat(Message msg, User toUser) {
        String loginUserId = msg.getLoginUserId();
        String toUserId = msg.getPeerUserId();
        // Without a User passed in, the peer is looked up by id and may still be null if it is not
        // stored locally.
        if (toUser == null) {
            toUser = DatabaseApi.get().getUserDao().getUser(toUserId);
        }
        Chat chat = DatabaseApi.get().getChatDao().getChat(toUserId);
        if (chat == null) {
            chat = new Chat();
            chat.setLoginUserId(loginUserId);
            chat.setPeerUserId(toUserId);
            // This default name comes from the message; it is replaced below when the peer's user
            // record is known.
            chat.setChatName(EntityConvert.getPeerAccount(msg));
            if (Constants.SUPPORT_ID.equals(toUserId)) {
                // The support conversation gets order 100 only when its chat is first created, not
                // on later updates.
                chat.setOrder(100);
            }
        }

        // When a user record is available, its avatar and nickname overwrite the cover and name
        // each time a message is saved.
        if (toUser != null) {
            chat.setChatCover(toUser.getAvatarUrl());
            chat.setChatName(toUser.getNickName());
        }
        chat.setLastMsgId(msg.getId());
        // A message from anyone other than the login user adds one to the unread count; the user's
        // own messages leave it unchanged.
        if (!TextUtils.equals(msg.getFromUserId(), loginUserId)) {
            chat.setNewMsgNum(chat.getNewMsgNum() + 1);
        }
        DatabaseApi.get().getChatDao().saveChat(chat);
    }

}
