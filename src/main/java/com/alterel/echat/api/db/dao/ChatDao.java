/*
 * Exposes chat storage scoped to the current login. Each public method reads the uid from
 * `DatabaseApi.get().getUid()` at call time and passes it to a package-private abstract query or
 * write implemented by a subclass. Writes stamp that uid onto the chat first, so later reads for
 * the same uid find it.
 */
package com.alterel.echat.api.db.dao;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;

import com.alterel.echat.api.db.DatabaseApi;
import com.alterel.echat.api.db.entity.Chat;
import com.alterel.echat.api.db.entity.ChatDetail;

public abstract class ChatDao {

    abstract long insert(Chat chat);

    abstract long update(Chat chat);

    public void saveChat(Chat chat) {
        // Overwrites any `loginUserId` already on the chat. The row id returned by `insert` is
        // discarded.
        chat.setLoginUserId(DatabaseApi.get().getUid());
        insert(chat);
    }

    public void updateChat(Chat chat) {
        // The uid is stamped before `update`, so the written row carries the current user's id.
        chat.setLoginUserId(DatabaseApi.get().getUid());
        update(chat);
    }

    abstract Chat getChat(String loginUserId, String peerUserId);

    public Chat getChat(String peerUserId) {
        return getChat(DatabaseApi.get().getUid(), peerUserId);
    }

    abstract void msgRead(String loginUserId, String peerUserId);

    public void msgRead(String peerUserId) {
        msgRead(DatabaseApi.get().getUid(), peerUserId);
    }

    abstract LiveData<Integer> getNewMsgCount(String loginUserId);

    /**
     * Bound to the uid at call time; a `LiveData` obtained before a user switch keeps following
     * the previous uid.
     */
    public LiveData<Integer> getNewMsgCount() {
        return getNewMsgCount(DatabaseApi.get().getUid());
    }

    abstract DataSource.Factory<Integer, Chat> getChatList(String loginUserId);

    public DataSource.Factory<Integer, Chat> getChatList() {
        return getChatList(DatabaseApi.get().getUid());
    }

    abstract DataSource.Factory<Integer, ChatDetail> getChatDetailList(String loginUserId);

    public DataSource.Factory<Integer, ChatDetail> getChatDetailList() {
        return getChatDetailList(DatabaseApi.get().getUid());
    }
}
