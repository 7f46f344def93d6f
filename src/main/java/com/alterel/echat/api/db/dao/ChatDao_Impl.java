package com.alterel.echat.api.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alterel.echat.api.db.entity.Chat;
import com.alterel.echat.api.db.entity.ChatDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl extends ChatDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Chat> __insertionAdapterOfChat;

  private final EntityDeletionOrUpdateAdapter<Chat> __updateAdapterOfChat;

  private final SharedSQLiteStatement __preparedStmtOfMsgRead;

  public ChatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChat = new EntityInsertionAdapter<Chat>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: saving a chat that already exists for this login and peer overwrites it.
        return "INSERT OR REPLACE INTO `Chat` (`loginUserId`,`peerUserId`,`chatName`,`chatCover`,`lastMsgId`,`newMsgNum`,`order`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chat value) {
        if (value.getLoginUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoginUserId());
        }
        if (value.getPeerUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPeerUserId());
        }
        if (value.getChatName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChatName());
        }
        if (value.getChatCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChatCover());
        }
        stmt.bindLong(5, value.getLastMsgId());
        stmt.bindLong(6, value.getNewMsgNum());
        stmt.bindLong(7, value.getOrder());
      }
    };
    this.__updateAdapterOfChat = new EntityDeletionOrUpdateAdapter<Chat>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Chat` SET `loginUserId` = ?,`peerUserId` = ?,`chatName` = ?,`chatCover` = ?,`lastMsgId` = ?,`newMsgNum` = ?,`order` = ? WHERE `loginUserId` = ? AND `peerUserId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Chat value) {
        if (value.getLoginUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoginUserId());
        }
        if (value.getPeerUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPeerUserId());
        }
        if (value.getChatName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChatName());
        }
        if (value.getChatCover() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChatCover());
        }
        stmt.bindLong(5, value.getLastMsgId());
        stmt.bindLong(6, value.getNewMsgNum());
        stmt.bindLong(7, value.getOrder());
        // 8 and 9 are the key of the row to update.
        if (value.getLoginUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLoginUserId());
        }
        if (value.getPeerUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPeerUserId());
        }
      }
    };
    this.__preparedStmtOfMsgRead = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "update chat set newMsgNum=0 where loginUserId=? and peerUserId=?";
        return _query;
      }
    };
  }

  /**
   * Returns the row id of the inserted chat.
   */
  @Override
  long insert(final Chat chat) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfChat.insertAndReturnId(chat);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, 0 when the chat is not stored.
   */
  @Override
  long update(final Chat chat) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfChat.handle(chat);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void msgRead(final String loginUserId, final String peerUserId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfMsgRead.acquire();
    int _argIndex = 1;
    if (loginUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loginUserId);
    }
    _argIndex = 2;
    if (peerUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, peerUserId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfMsgRead.release(_stmt);
    }
  }

  /**
   * Returns null when this login has no chat with the peer.
   */
  @Override
  Chat getChat(final String loginUserId, final String peerUserId) {
    final String _sql = "select * from chat where loginUserId=? and peerUserId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (loginUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUserId);
    }
    _argIndex = 2;
    if (peerUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, peerUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUserId");
      final int _cursorIndexOfPeerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "peerUserId");
      final int _cursorIndexOfChatName = CursorUtil.getColumnIndexOrThrow(_cursor, "chatName");
      final int _cursorIndexOfChatCover = CursorUtil.getColumnIndexOrThrow(_cursor, "chatCover");
      final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "lastMsgId");
      final int _cursorIndexOfNewMsgNum = CursorUtil.getColumnIndexOrThrow(_cursor, "newMsgNum");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final Chat _result;
      if(_cursor.moveToFirst()) {
        _result = new Chat();
        final String _tmpLoginUserId;
        _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
        _result.setLoginUserId(_tmpLoginUserId);
        final String _tmpPeerUserId;
        _tmpPeerUserId = _cursor.getString(_cursorIndexOfPeerUserId);
        _result.setPeerUserId(_tmpPeerUserId);
        final String _tmpChatName;
        _tmpChatName = _cursor.getString(_cursorIndexOfChatName);
        _result.setChatName(_tmpChatName);
        final String _tmpChatCover;
        _tmpChatCover = _cursor.getString(_cursorIndexOfChatCover);
        _result.setChatCover(_tmpChatCover);
        final long _tmpLastMsgId;
        _tmpLastMsgId = _cursor.getLong(_cursorIndexOfLastMsgId);
        _result.setLastMsgId(_tmpLastMsgId);
        final int _tmpNewMsgNum;
        _tmpNewMsgNum = _cursor.getInt(_cursorIndexOfNewMsgNum);
        _result.setNewMsgNum(_tmpNewMsgNum);
        final int _tmpOrder;
        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        _result.setOrder(_tmpOrder);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Unread messages over all chats of the login. ifnull makes it 0, not null, when there is no
   * chat, since sum over no rows is NULL.
   */
  @Override
  LiveData<Integer> getNewMsgCount(final String loginUserId) {
    final String _sql = "select ifnull(sum(newMsgNum),0) from chat where loginUserId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loginUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUserId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"chat"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  DataSource.Factory<Integer, Chat> getChatList(final String loginUserId) {
    final String _sql = "select * from chat where loginUserId=? order by `order` desc, lastMsgId desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loginUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUserId);
    }
    return new DataSource.Factory<Integer, Chat>() {
      @Override
      public LimitOffsetDataSource<Chat> create() {
        return new LimitOffsetDataSource<Chat>(__db, _statement, false, "chat") {
          @Override
          protected List<Chat> convertRows(Cursor cursor) {
            final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(cursor, "loginUserId");
            final int _cursorIndexOfPeerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "peerUserId");
            final int _cursorIndexOfChatName = CursorUtil.getColumnIndexOrThrow(cursor, "chatName");
            final int _cursorIndexOfChatCover = CursorUtil.getColumnIndexOrThrow(cursor, "chatCover");
            final int _cursorIndexOfLastMsgId = CursorUtil.getColumnIndexOrThrow(cursor, "lastMsgId");
            final int _cursorIndexOfNewMsgNum = CursorUtil.getColumnIndexOrThrow(cursor, "newMsgNum");
            final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(cursor, "order");
            final List<Chat> _result = new ArrayList<Chat>(cursor.getCount());
            while(cursor.moveToNext()) {
              final Chat _item;
              _item = new Chat();
              final String _tmpLoginUserId;
              _tmpLoginUserId = cursor.getString(_cursorIndexOfLoginUserId);
              _item.setLoginUserId(_tmpLoginUserId);
              final String _tmpPeerUserId;
              _tmpPeerUserId = cursor.getString(_cursorIndexOfPeerUserId);
              _item.setPeerUserId(_tmpPeerUserId);
              final String _tmpChatName;
              _tmpChatName = cursor.getString(_cursorIndexOfChatName);
              _item.setChatName(_tmpChatName);
              final String _tmpChatCover;
              _tmpChatCover = cursor.getString(_cursorIndexOfChatCover);
              _item.setChatCover(_tmpChatCover);
              final long _tmpLastMsgId;
              _tmpLastMsgId = cursor.getLong(_cursorIndexOfLastMsgId);
              _item.setLastMsgId(_tmpLastMsgId);
              final int _tmpNewMsgNum;
              _tmpNewMsgNum = cursor.getInt(_cursorIndexOfNewMsgNum);
              _item.setNewMsgNum(_tmpNewMsgNum);
              final int _tmpOrder;
              _tmpOrder = cursor.getInt(_cursorIndexOfOrder);
              _item.setOrder(_tmpOrder);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Each chat of the login with its last message (the message columns are null for a chat without
   * one); chat columns carry the chat_ prefix. The support chat's order of 100 keeps it first,
   * then the newest message comes first.
   */
  @Override
  DataSource.Factory<Integer, ChatDetail> getChatDetailList(final String loginUserId) {
    final String _sql = "select message.*, chat.loginUserId as chat_loginUserId, chat.peerUserId as chat_peerUserId, chat.chatName as chat_chatName, chat.chatCover as chat_chatCover, chat.lastMsgId as chat_lastMsgId, chat.newMsgNum as chat_newMsgNum, chat.`order` as chat_order, cast(strftime('%s', message.timestamp) as integer) as timeStampUnix from chat left join message on message.id=chat.lastMsgId where chat.loginUserId=? order by chat.`order` desc, timeStampUnix desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (loginUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUserId);
    }
    return new DataSource.Factory<Integer, ChatDetail>() {
      @Override
      public LimitOffsetDataSource<ChatDetail> create() {
        // Both tables are watched: a new message or a changed unread count reloads the list.
        return new LimitOffsetDataSource<ChatDetail>(__db, _statement, false, "chat", "message") {
          @Override
          protected List<ChatDetail> convertRows(Cursor cursor) {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(cursor, "loginUserId");
            final int _cursorIndexOfPeerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "peerUserId");
            final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(cursor, "msgId");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(cursor, "subType");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
            final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(cursor, "toUserId");
            final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(cursor, "fromAccount");
            final int _cursorIndexOfToAccount = CursorUtil.getColumnIndexOrThrow(cursor, "toAccount");
            final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(cursor, "text");
            final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(cursor, "width");
            final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(cursor, "height");
            final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(cursor, "giftId");
            final int _cursorIndexOfBlogId = CursorUtil.getColumnIndexOrThrow(cursor, "blogId");
            final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(cursor, "callStatus");
            final int _cursorIndexOfSecs = CursorUtil.getColumnIndexOrThrow(cursor, "secs");
            final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(cursor, "callType");
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(cursor, "sendStatus");
            final int _cursorIndexOfSendErrorMsg = CursorUtil.getColumnIndexOrThrow(cursor, "sendErrorMsg");
            final int _cursorIndexOfLoginUserId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "chat_loginUserId");
            final int _cursorIndexOfPeerUserId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "chat_peerUserId");
            final int _cursorIndexOfChatName_1 = CursorUtil.getColumnIndexOrThrow(cursor, "chat_chatName");
            final int _cursorIndexOfChatCover_1 = CursorUtil.getColumnIndexOrThrow(cursor, "chat_chatCover");
            final int _cursorIndexOfLastMsgId_1 = CursorUtil.getColumnIndexOrThrow(cursor, "chat_lastMsgId");
            final int _cursorIndexOfNewMsgNum_1 = CursorUtil.getColumnIndexOrThrow(cursor, "chat_newMsgNum");
            final int _cursorIndexOfOrder_1 = CursorUtil.getColumnIndexOrThrow(cursor, "chat_order");
            final int _cursorIndexOfTimeStampUnix = CursorUtil.getColumnIndexOrThrow(cursor, "timeStampUnix");
            final List<ChatDetail> _result = new ArrayList<ChatDetail>(cursor.getCount());
            while(cursor.moveToNext()) {
              final ChatDetail _item;
              final Chat _tmpChat;
              if (! (cursor.isNull(_cursorIndexOfLoginUserId_1) && cursor.isNull(_cursorIndexOfPeerUserId_1) && cursor.isNull(_cursorIndexOfChatName_1) && cursor.isNull(_cursorIndexOfChatCover_1) && cursor.isNull(_cursorIndexOfLastMsgId_1) && cursor.isNull(_cursorIndexOfNewMsgNum_1) && cursor.isNull(_cursorIndexOfOrder_1))) {
                _tmpChat = new Chat();
                final String _tmpLoginUserId_1;
                _tmpLoginUserId_1 = cursor.getString(_cursorIndexOfLoginUserId_1);
                _tmpChat.setLoginUserId(_tmpLoginUserId_1);
                final String _tmpPeerUserId_1;
                _tmpPeerUserId_1 = cursor.getString(_cursorIndexOfPeerUserId_1);
                _tmpChat.setPeerUserId(_tmpPeerUserId_1);
                final String _tmpChatName_1;
                _tmpChatName_1 = cursor.getString(_cursorIndexOfChatName_1);
                _tmpChat.setChatName(_tmpChatName_1);
                final String _tmpChatCover_1;
                _tmpChatCover_1 = cursor.getString(_cursorIndexOfChatCover_1);
                _tmpChat.setChatCover(_tmpChatCover_1);
                final long _tmpLastMsgId_1;
                _tmpLastMsgId_1 = cursor.getLong(_cursorIndexOfLastMsgId_1);
                _tmpChat.setLastMsgId(_tmpLastMsgId_1);
                final int _tmpNewMsgNum_1;
                _tmpNewMsgNum_1 = cursor.getInt(_cursorIndexOfNewMsgNum_1);
                _tmpChat.setNewMsgNum(_tmpNewMsgNum_1);
                final int _tmpOrder_1;
                _tmpOrder_1 = cursor.getInt(_cursorIndexOfOrder_1);
                _tmpChat.setOrder(_tmpOrder_1);
              } else {
                _tmpChat = null;
              }
              _item = new ChatDetail();
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              _item.setId(_tmpId);
              final String _tmpLoginUserId;
              _tmpLoginUserId = cursor.getString(_cursorIndexOfLoginUserId);
              _item.setLoginUserId(_tmpLoginUserId);
              final String _tmpPeerUserId;
              _tmpPeerUserId = cursor.getString(_cursorIndexOfPeerUserId);
              _item.setPeerUserId(_tmpPeerUserId);
              final String _tmpMsgId;
              _tmpMsgId = cursor.getString(_cursorIndexOfMsgId);
              _item.setMsgId(_tmpMsgId);
              final String _tmpType;
              _tmpType = cursor.getString(_cursorIndexOfType);
              _item.setType(_tmpType);
              final String _tmpSubType;
              _tmpSubType = cursor.getString(_cursorIndexOfSubType);
              _item.setSubType(_tmpSubType);
              final String _tmpTimestamp;
              _tmpTimestamp = cursor.getString(_cursorIndexOfTimestamp);
              _item.setTimestamp(_tmpTimestamp);
              final String _tmpFromUserId;
              _tmpFromUserId = cursor.getString(_cursorIndexOfFromUserId);
              _item.setFromUserId(_tmpFromUserId);
              final String _tmpToUserId;
              _tmpToUserId = cursor.getString(_cursorIndexOfToUserId);
              _item.setToUserId(_tmpToUserId);
              final String _tmpFromAccount;
              _tmpFromAccount = cursor.getString(_cursorIndexOfFromAccount);
              _item.setFromAccount(_tmpFromAccount);
              final String _tmpToAccount;
              _tmpToAccount = cursor.getString(_cursorIndexOfToAccount);
              _item.setToAccount(_tmpToAccount);
              final String _tmpText;
              _tmpText = cursor.getString(_cursorIndexOfText);
              _item.setText(_tmpText);
              final String _tmpImageUrl;
              _tmpImageUrl = cursor.getString(_cursorIndexOfImageUrl);
              _item.setImageUrl(_tmpImageUrl);
              final int _tmpWidth;
              _tmpWidth = cursor.getInt(_cursorIndexOfWidth);
              _item.setWidth(_tmpWidth);
              final int _tmpHeight;
              _tmpHeight = cursor.getInt(_cursorIndexOfHeight);
              _item.setHeight(_tmpHeight);
              final int _tmpGiftId;
              _tmpGiftId = cursor.getInt(_cursorIndexOfGiftId);
              _item.setGiftId(_tmpGiftId);
              final long _tmpBlogId;
              _tmpBlogId = cursor.getLong(_cursorIndexOfBlogId);
              _item.setBlogId(_tmpBlogId);
              final int _tmpCallStatus;
              _tmpCallStatus = cursor.getInt(_cursorIndexOfCallStatus);
              _item.setCallStatus(_tmpCallStatus);
              final int _tmpSecs;
              _tmpSecs = cursor.getInt(_cursorIndexOfSecs);
              _item.setSecs(_tmpSecs);
              final int _tmpCallType;
              _tmpCallType = cursor.getInt(_cursorIndexOfCallType);
              _item.setCallType(_tmpCallType);
              final String _tmpChannelId;
              _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              _item.setChannelId(_tmpChannelId);
              final int _tmpSendStatus;
              _tmpSendStatus = cursor.getInt(_cursorIndexOfSendStatus);
              _item.setSendStatus(_tmpSendStatus);
              final String _tmpSendErrorMsg;
              _tmpSendErrorMsg = cursor.getString(_cursorIndexOfSendErrorMsg);
              _item.setSendErrorMsg(_tmpSendErrorMsg);
              final long _tmpTimeStampUnix;
              _tmpTimeStampUnix = cursor.getLong(_cursorIndexOfTimeStampUnix);
              _item.setTimeStampUnix(_tmpTimeStampUnix);
              _item.chat = _tmpChat;
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
