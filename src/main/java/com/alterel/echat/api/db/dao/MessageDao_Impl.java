/*
 * Stores and reads chat message rows in a local SQLite table named Message through a Room database
 * handle. The constructor builds two reusable statement adapters, one that inserts and one that
 * updates by id, and each binds the 23 fields of a Message to numbered placeholders in the table's
 * column order. The two writes wrap their adapter call in a transaction. The two one-shot reads
 * run a bound query, copy cursor rows into new Message objects, then close the cursor and release
 * the statement. The two conversation reads instead return paging factories whose data sources run
 * a pre-bound query one limit/offset page at a time and rebuild Message objects for each page.
 */
package com.alterel.echat.api.db.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alterel.echat.api.db.entity.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete MessageDao whose methods all run against the single database handle passed to the
 * constructor, reusing the two adapters built there for writes.
 */
@SuppressWarnings("unchecked")
public final class MessageDao_Impl extends MessageDao {
  /**
   * Database handle used to open transactions, run queries and, for the paging factories, watch
   * the message table so that writes invalidate loaded pages.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and reused by every insertMessage call, so its SQL text and
   * bind order must keep matching the Message table's columns.
   */
  private final EntityInsertionAdapter<Message> __insertionAdapterOfMessage;

  /**
   * Created once in the constructor and reused by every update call; its statement has one extra
   * placeholder after the 23 column values, for the WHERE id.
   */
  private final EntityDeletionOrUpdateAdapter<Message> __updateAdapterOfMessage;

  /**
   * Both adapters are built here from the same handle, so they must exist before insertMessage or
   * update can run.
   */
  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter: createQuery supplies the SQL and bind fills its 23 placeholders from one
    // Message each time it is used.
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a Message whose id was never set does not
        // insert a literal 0 key, while any other id goes in as given. OR ABORT makes a constraint
        // clash fail the statement and throw instead of overwriting the existing row.
        return "INSERT OR ABORT INTO `Message` (`id`,`loginUserId`,`peerUserId`,`msgId`,`type`,`subType`,`timestamp`,`fromUserId`,`toUserId`,`fromAccount`,`toAccount`,`text`,`imageUrl`,`width`,`height`,`giftId`,`blogId`,`callStatus`,`secs`,`callType`,`channelId`,`sendStatus`,`sendErrorMsg`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // The id is always bound as a long. The nullif in the SQL, not this code, decides whether
        // 0 becomes NULL.
        stmt.bindLong(1, value.getId());
        // Each String field is bound with bindNull when it is null and with bindString otherwise.
        // The same two-way pattern repeats for every text column below.
        if (value.getLoginUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLoginUserId());
        }
        if (value.getPeerUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPeerUserId());
        }
        if (value.getMsgId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMsgId());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getSubType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubType());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimestamp());
        }
        if (value.getFromUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFromUserId());
        }
        if (value.getToUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getToUserId());
        }
        if (value.getFromAccount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFromAccount());
        }
        if (value.getToAccount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getToAccount());
        }
        if (value.getText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getText());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImageUrl());
        }
        // Width through callType are int getters widened to long for binding. Being primitives,
        // they can never bind NULL and are stored as 0 when unset.
        stmt.bindLong(14, value.getWidth());
        stmt.bindLong(15, value.getHeight());
        stmt.bindLong(16, value.getGiftId());
        stmt.bindLong(17, value.getBlogId());
        stmt.bindLong(18, value.getCallStatus());
        stmt.bindLong(19, value.getSecs());
        stmt.bindLong(20, value.getCallType());
        // channelId is the column that getCallMessage filters on, so the value written here is
        // what that lookup later matches.
        if (value.getChannelId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getChannelId());
        }
        // sendStatus is numeric and always written. sendErrorMsg, next, may be NULL.
        stmt.bindLong(22, value.getSendStatus());
        if (value.getSendErrorMsg() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSendErrorMsg());
        }
      }
    };
    // Update adapter: it writes all 23 columns of the row whose id matches the Message's id, so
    // every field is overwritten, not only the changed ones.
    this.__updateAdapterOfMessage = new EntityDeletionOrUpdateAdapter<Message>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values collide with a different row under a uniqueness
        // constraint, SQLite deletes that other row and lets this update go ahead rather than
        // failing.
        return "UPDATE OR REPLACE `Message` SET `id` = ?,`loginUserId` = ?,`peerUserId` = ?,`msgId` = ?,`type` = ?,`subType` = ?,`timestamp` = ?,`fromUserId` = ?,`toUserId` = ?,`fromAccount` = ?,`toAccount` = ?,`text` = ?,`imageUrl` = ?,`width` = ?,`height` = ?,`giftId` = ?,`blogId` = ?,`callStatus` = ?,`secs` = ?,`callType` = ?,`channelId` = ?,`sendStatus` = ?,`sendErrorMsg` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Message value) {
        // Placeholders 1 to 23 are bound in the same order as the insert, but here the id goes in
        // as a plain value with no nullif.
        stmt.bindLong(1, value.getId());
        if (value.getLoginUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLoginUserId());
        }
        if (value.getPeerUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPeerUserId());
        }
        if (value.getMsgId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMsgId());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getSubType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubType());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTimestamp());
        }
        if (value.getFromUserId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFromUserId());
        }
        if (value.getToUserId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getToUserId());
        }
        if (value.getFromAccount() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFromAccount());
        }
        if (value.getToAccount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getToAccount());
        }
        if (value.getText() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getText());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImageUrl());
        }
        // Numeric columns are widened from int to long as in the insert. blogId is read back with
        // getLong, and the others with getInt.
        stmt.bindLong(14, value.getWidth());
        stmt.bindLong(15, value.getHeight());
        stmt.bindLong(16, value.getGiftId());
        stmt.bindLong(17, value.getBlogId());
        stmt.bindLong(18, value.getCallStatus());
        stmt.bindLong(19, value.getSecs());
        stmt.bindLong(20, value.getCallType());
        if (value.getChannelId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getChannelId());
        }
        stmt.bindLong(22, value.getSendStatus());
        if (value.getSendErrorMsg() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getSendErrorMsg());
        }
        // Placeholder 24 is the WHERE id and receives the same id as placeholder 1, so the row
        // keeps its key. For example, a Message with id 42 becomes SET id = 42, … WHERE id = 42.
        // If no row has id 42, nothing is changed.
        stmt.bindLong(24, value.getId());
      }
    };
  }

  @Override
  long insertMessage(Message message) {
    // Room throws here if the call is made inside a suspending transaction, because mixing that
    // with this blocking transaction is not allowed.
    __db.assertNotSuspendingTransaction();
    // endTransaction sits in finally, so if insertAndReturnId throws (for example on an OR ABORT
    // clash), setTransactionSuccessful is skipped and the insert is rolled back.
    __db.beginTransaction();
    try {
      // insertAndReturnId binds the message through the adapter above, executes the insert and
      // yields the rowid SQLite assigned or used.
      long _result = __insertionAdapterOfMessage.insertAndReturnId(message);
      __db.setTransactionSuccessful();
      // The value is returned before finally runs, but the commit happens in endTransaction, so
      // the row is durable only once finally has completed.
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void update(Message message) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, but the result is dropped, so callers cannot
      // tell whether any row matched.
      __updateAdapterOfMessage.handle(message);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  String getTimeStamp(long timestamp) {
    final String _sql = "select datetime(?,'unixepoch');";
    // acquire takes a pooled query object sized for one argument; it has to be handed back with
    // release once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timestamp);

    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor as the database returns it, without copying it into
    // memory, and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // A bare SELECT of an expression yields one row, so the null branch is reached only if the
      // cursor comes back empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getString(0);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if reading
      // throws. After release the pooled statement must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  DataSource.Factory<Integer, Message> getMessageListReverse(String userId, String peerId) {
    // Ordering by id descending puts the most recently inserted rows first, since new ids come
    // from SQLite's rowid assignment on insert.
    final String _sql = "select * from message where loginUserId=? and peerUserId=? order by id desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding NULL makes loginUserId = NULL in the WHERE clause, which is never true in SQL, so a
    // null user id gives an empty list rather than an error.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The argument index is set directly to 2, matching the second ? in the SQL; the indexes start
    // at 1, not 0.
    _argIndex = 2;
    if (peerId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, peerId);
    }
    // Paging calls create again each time the previous data source is invalidated, and each new
    // source reuses the same bound statement.
    return new DataSource.Factory<Integer, Message>() {
      @Override
      public LimitOffsetDataSource<Message> create() {
        // LimitOffsetDataSource counts the query's rows and reads windows with LIMIT/OFFSET. It
        // watches the message table named here, so any insert or update on it invalidates the
        // source. The false flag means it does not wrap its reads in a transaction.
        return new LimitOffsetDataSource<Message>(__db, _statement, false, "message") {
          @Override
          protected List<Message> convertRows(Cursor cursor) {
            // Column positions are looked up by name on each page. getColumnIndexOrThrow throws if
            // the table lacks a column, so schema and mapping have to stay in step.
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
            // getCount is used only to size the list up front, so the list does not grow while
            // rows are added.
            final List<Message> _result = new ArrayList<Message>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext both advances and ends the
            // loop once rows run out.
            while(cursor.moveToNext()) {
              final Message _item;
              // A fresh Message is built for every row, so entries in the returned list are not
              // shared with earlier pages.
              _item = new Message();
              final long _tmpId;
              // getLong and getInt return 0 for a NULL value, so numeric fields never come back
              // null. getString returns null for a NULL value.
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
              // blogId is read as a long, while giftId and the other numbers are read as int,
              // matching the setter types used here.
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
              // Rows are added in cursor order, which for this query is descending id.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  DataSource.Factory<Integer, Message> getMessageList(String loginUserId, String peerUserId) {
    final String _sql = "select * from message where loginUserId=? and peerUserId=? order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // As in the reverse query, a null loginUserId or peerUserId binds NULL and then matches no
    // rows.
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
    // The factory captures the bound statement, so later changes to the arguments would need a new
    // call to this method.
    return new DataSource.Factory<Integer, Message>() {
      @Override
      public LimitOffsetDataSource<Message> create() {
        // The table name passed here must match the table in the SQL, or writes would not
        // invalidate the pages.
        return new LimitOffsetDataSource<Message>(__db, _statement, false, "message") {
          @Override
          protected List<Message> convertRows(Cursor cursor) {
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
            final List<Message> _result = new ArrayList<Message>(cursor.getCount());
            // Walks only the rows of the current page window chosen by LimitOffsetDataSource.
            while(cursor.moveToNext()) {
              final Message _item;
              _item = new Message();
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
              // The list keeps ascending id order from the query.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  public List<Message> getImageMsgList(String loginUserId, String peerUserId, String subType) {
    // All three conditions must hold. A null argument binds NULL and, since SQL equality with NULL
    // never holds, the call returns an empty list.
    final String _sql = "select * from message where loginUserId=? and peerUserId=? and subType=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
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
    _argIndex = 3;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    // This check runs before the query, for the same reason as in insertMessage.
    __db.assertNotSuspendingTransaction();
    // Unlike the paging queries, the full result is read in one pass, so a large conversation
    // loads entirely into memory.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved once and reused for every row below.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUserId");
      final int _cursorIndexOfPeerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "peerUserId");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subType");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
      final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
      final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccount");
      final int _cursorIndexOfToAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "toAccount");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
      final int _cursorIndexOfBlogId = CursorUtil.getColumnIndexOrThrow(_cursor, "blogId");
      final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
      final int _cursorIndexOfSecs = CursorUtil.getColumnIndexOrThrow(_cursor, "secs");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfSendErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "sendErrorMsg");
      // An empty match gives an empty list, never null.
      final List<Message> _result = new ArrayList<Message>(_cursor.getCount());
      // Each row becomes a new Message filled field by field.
      while(_cursor.moveToNext()) {
        final Message _item;
        _item = new Message();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpLoginUserId;
        _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
        _item.setLoginUserId(_tmpLoginUserId);
        final String _tmpPeerUserId;
        _tmpPeerUserId = _cursor.getString(_cursorIndexOfPeerUserId);
        _item.setPeerUserId(_tmpPeerUserId);
        final String _tmpMsgId;
        _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
        _item.setMsgId(_tmpMsgId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpSubType;
        _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
        _item.setSubType(_tmpSubType);
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        _item.setTimestamp(_tmpTimestamp);
        final String _tmpFromUserId;
        _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
        _item.setFromUserId(_tmpFromUserId);
        final String _tmpToUserId;
        _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
        _item.setToUserId(_tmpToUserId);
        final String _tmpFromAccount;
        _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
        _item.setFromAccount(_tmpFromAccount);
        final String _tmpToAccount;
        _tmpToAccount = _cursor.getString(_cursorIndexOfToAccount);
        _item.setToAccount(_tmpToAccount);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _item.setText(_tmpText);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _item.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _item.setHeight(_tmpHeight);
        final int _tmpGiftId;
        _tmpGiftId = _cursor.getInt(_cursorIndexOfGiftId);
        _item.setGiftId(_tmpGiftId);
        final long _tmpBlogId;
        _tmpBlogId = _cursor.getLong(_cursorIndexOfBlogId);
        _item.setBlogId(_tmpBlogId);
        final int _tmpCallStatus;
        _tmpCallStatus = _cursor.getInt(_cursorIndexOfCallStatus);
        _item.setCallStatus(_tmpCallStatus);
        final int _tmpSecs;
        _tmpSecs = _cursor.getInt(_cursorIndexOfSecs);
        _item.setSecs(_tmpSecs);
        final int _tmpCallType;
        _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
        _item.setCallType(_tmpCallType);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        _item.setSendStatus(_tmpSendStatus);
        final String _tmpSendErrorMsg;
        _tmpSendErrorMsg = _cursor.getString(_cursorIndexOfSendErrorMsg);
        _item.setSendErrorMsg(_tmpSendErrorMsg);
        // Items keep the cursor's order.
        _result.add(_item);
      }
      return _result;
    } finally {
      // Cleanup in finally runs whether mapping succeeds or getColumnIndexOrThrow throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Message getCallMessage(String channelId) {
    final String _sql = "select * from message where channelId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null channelId binds NULL, which matches no row, so the method returns null.
    if (channelId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channelId);
    }
    __db.assertNotSuspendingTransaction();
    // The query may return many rows, but only the first is read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column lookups happen before the emptiness check, so a missing column throws even when no
      // row matches.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUserId");
      final int _cursorIndexOfPeerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "peerUserId");
      final int _cursorIndexOfMsgId = CursorUtil.getColumnIndexOrThrow(_cursor, "msgId");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSubType = CursorUtil.getColumnIndexOrThrow(_cursor, "subType");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
      final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
      final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccount");
      final int _cursorIndexOfToAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "toAccount");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "width");
      final int _cursorIndexOfHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "height");
      final int _cursorIndexOfGiftId = CursorUtil.getColumnIndexOrThrow(_cursor, "giftId");
      final int _cursorIndexOfBlogId = CursorUtil.getColumnIndexOrThrow(_cursor, "blogId");
      final int _cursorIndexOfCallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "callStatus");
      final int _cursorIndexOfSecs = CursorUtil.getColumnIndexOrThrow(_cursor, "secs");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfSendStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "sendStatus");
      final int _cursorIndexOfSendErrorMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "sendErrorMsg");
      final Message _result;
      // moveToFirst returns false on an empty result, which leads to the null branch below.
      if(_cursor.moveToFirst()) {
        // The single result is filled field by field in the same way as the list mappers.
        _result = new Message();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpLoginUserId;
        _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
        _result.setLoginUserId(_tmpLoginUserId);
        final String _tmpPeerUserId;
        _tmpPeerUserId = _cursor.getString(_cursorIndexOfPeerUserId);
        _result.setPeerUserId(_tmpPeerUserId);
        final String _tmpMsgId;
        _tmpMsgId = _cursor.getString(_cursorIndexOfMsgId);
        _result.setMsgId(_tmpMsgId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpSubType;
        _tmpSubType = _cursor.getString(_cursorIndexOfSubType);
        _result.setSubType(_tmpSubType);
        final String _tmpTimestamp;
        _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
        _result.setTimestamp(_tmpTimestamp);
        final String _tmpFromUserId;
        _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
        _result.setFromUserId(_tmpFromUserId);
        final String _tmpToUserId;
        _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
        _result.setToUserId(_tmpToUserId);
        final String _tmpFromAccount;
        _tmpFromAccount = _cursor.getString(_cursorIndexOfFromAccount);
        _result.setFromAccount(_tmpFromAccount);
        final String _tmpToAccount;
        _tmpToAccount = _cursor.getString(_cursorIndexOfToAccount);
        _result.setToAccount(_tmpToAccount);
        final String _tmpText;
        _tmpText = _cursor.getString(_cursorIndexOfText);
        _result.setText(_tmpText);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _result.setImageUrl(_tmpImageUrl);
        final int _tmpWidth;
        _tmpWidth = _cursor.getInt(_cursorIndexOfWidth);
        _result.setWidth(_tmpWidth);
        final int _tmpHeight;
        _tmpHeight = _cursor.getInt(_cursorIndexOfHeight);
        _result.setHeight(_tmpHeight);
        final int _tmpGiftId;
        _tmpGiftId = _cursor.getInt(_cursorIndexOfGiftId);
        _result.setGiftId(_tmpGiftId);
        final long _tmpBlogId;
        _tmpBlogId = _cursor.getLong(_cursorIndexOfBlogId);
        _result.setBlogId(_tmpBlogId);
        final int _tmpCallStatus;
        _tmpCallStatus = _cursor.getInt(_cursorIndexOfCallStatus);
        _result.setCallStatus(_tmpCallStatus);
        final int _tmpSecs;
        _tmpSecs = _cursor.getInt(_cursorIndexOfSecs);
        _result.setSecs(_tmpSecs);
        final int _tmpCallType;
        _tmpCallType = _cursor.getInt(_cursorIndexOfCallType);
        _result.setCallType(_tmpCallType);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _result.setChannelId(_tmpChannelId);
        final int _tmpSendStatus;
        _tmpSendStatus = _cursor.getInt(_cursorIndexOfSendStatus);
        _result.setSendStatus(_tmpSendStatus);
        final String _tmpSendErrorMsg;
        _tmpSendErrorMsg = _cursor.getString(_cursorIndexOfSendErrorMsg);
        _result.setSendErrorMsg(_tmpSendErrorMsg);
      } else {
        // An empty result yields null rather than an exception, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled statement are freed on both the found and the not-found path.
      _cursor.close();
      _statement.release();
    }
  }
}
