package com.alterel.echat.api.db.entity;

import androidx.room.Embedded;

/**
 * A row of the dialog list: the chat with its last message; timeStampUnix is that message's time
 * in seconds.
 */
public class ChatDetail extends Message {
    /**
     * The chat_ prefix keeps Chat's loginUserId and peerUserId columns apart from Message's
     * columns of the same names in one result row.
     */
    @Embedded(prefix = "chat_")
    public Chat chat;
    private long timeStampUnix;

    public long getTimeStampUnix() {
        return timeStampUnix;
    }

    public void setTimeStampUnix(long timeStampUnix) {
        this.timeStampUnix = timeStampUnix;
    }
}
