/*
 * Stores and reads call records for the logged-in user through Room. `save` writes a batch of
 * `CallRecord` rows with `INSERT OR REPLACE` inside one transaction. Every read filters on
 * `loginUserId`. The paged `get(uid)` folds records into `CallLog` summaries, one per UTC calendar
 * day, `peerUserId` and `status1`. `get(uid, day, userId, status)` returns the individual records
 * behind one such summary. `getLatest` and `getRecord` return a single row or null, and each
 * blocking read closes its cursor and releases its pooled statement in a `finally` block.
 */
package com.alterel.echat.api.db.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alterel.echat.api.db.entity.CallLog;
import com.alterel.echat.api.db.entity.CallRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The overridden methods are package-private, because an override cannot narrow visibility, so
 * code outside the dao package cannot call them directly.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CallRecordDao_Impl extends CallRecordDao {
  // Shared database handle, used for every transaction and query here, and also handed to the
  // insertion adapter and to each paged data source so they all work on the same database.
  private final RoomDatabase __db;

  // Built once in the constructor. It binds each `CallRecord` into the statement produced by
  // `createQuery`.
  private final EntityInsertionAdapter<CallRecord> __insertionAdapterOfCallRecord;

  public CallRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCallRecord = new EntityInsertionAdapter<CallRecord>(__db) {
      @Override
      public String createQuery() {
        // `OR REPLACE` makes a row that clashes with an existing row's key or unique constraint
        // replace that row instead of failing the insert. The 16 placeholders match the 16 listed
        // columns by position, and `bind` below must use the same indices: `channelId` is 1 and
        // `loginUserId` is 16.
        return "INSERT OR REPLACE INTO `CallRecord` (`channelId`,`fromUserId`,`fromUserNickName`,`fromUserAccount`,`fromUserAvatarUrl`,`toUserId`,`toUserNickName`,`toUserAccount`,`toUserAvatarUrl`,`createTime`,`status1`,`callType`,`duringSec`,`status2`,`peerUserId`,`loginUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CallRecord value) {
        if (value.getChannelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelId());
        }
        if (value.getFromUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFromUserId());
        }
        if (value.getFromUserNickName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFromUserNickName());
        }
        if (value.getFromUserAccount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFromUserAccount());
        }
        if (value.getFromUserAvatarUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFromUserAvatarUrl());
        }
        if (value.getToUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToUserId());
        }
        if (value.getToUserNickName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getToUserNickName());
        }
        if (value.getToUserAccount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getToUserAccount());
        }
        if (value.getToUserAvatarUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getToUserAvatarUrl());
        }
        // `createTime`, `status1`, `duringSec` and `status2` are bound without a null branch. The
        // queries read `createTime` through `date(createTime,'unixepoch')`, so it is treated as
        // seconds since the epoch: 86400 maps to the day 1970-01-02.
        stmt.bindLong(10, value.getCreateTime());
        stmt.bindLong(11, value.getStatus1());
        if (value.getCallType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCallType());
        }
        stmt.bindLong(13, value.getDuringSec());
        stmt.bindLong(14, value.getStatus2());
        if (value.getPeerUserId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPeerUserId());
        }
        if (value.getLoginUserId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLoginUserId());
        }
      }
    };
  }

  @Override
  void save(List<CallRecord> list) {
    // Room's guard, which makes this blocking call fail instead of running inside a suspending
    // (coroutine) transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCallRecord.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  DataSource.Factory<Integer, CallLog> get(String uid) {
    final String _sql = "select *,count(*) as num,date(createTime,'unixepoch') as time,max(createTime) as maxTime from callrecord where loginUserId=? group by time,peerUserId,status1 order by createTime desc";
    // Bound once here. Every data source this factory creates reuses this statement, so the uid is
    // fixed for the factory's lifetime.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null uid binds NULL, and `loginUserId=NULL` is never true in SQL, so the result is empty
    // rather than every user's rows.
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    return new DataSource.Factory<Integer, CallLog>() {
      @Override
      public LimitOffsetDataSource<CallLog> create() {
        return new LimitOffsetDataSource<CallLog>(__db, _statement, false, "callrecord") {
          @Override
          protected List<CallLog> convertRows(Cursor cursor) {
            final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "channelId");
            final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserId");
            final int _cursorIndexOfFromUserNickName = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserNickName");
            final int _cursorIndexOfFromUserAccount = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserAccount");
            final int _cursorIndexOfFromUserAvatarUrl = CursorUtil.getColumnIndexOrThrow(cursor, "fromUserAvatarUrl");
            final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(cursor, "toUserId");
            final int _cursorIndexOfToUserNickName = CursorUtil.getColumnIndexOrThrow(cursor, "toUserNickName");
            final int _cursorIndexOfToUserAccount = CursorUtil.getColumnIndexOrThrow(cursor, "toUserAccount");
            final int _cursorIndexOfToUserAvatarUrl = CursorUtil.getColumnIndexOrThrow(cursor, "toUserAvatarUrl");
            final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(cursor, "createTime");
            final int _cursorIndexOfStatus1 = CursorUtil.getColumnIndexOrThrow(cursor, "status1");
            final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(cursor, "callType");
            final int _cursorIndexOfDuringSec = CursorUtil.getColumnIndexOrThrow(cursor, "duringSec");
            final int _cursorIndexOfStatus2 = CursorUtil.getColumnIndexOrThrow(cursor, "status2");
            final int _cursorIndexOfPeerUserId = CursorUtil.getColumnIndexOrThrow(cursor, "peerUserId");
            final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(cursor, "loginUserId");
            final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
            final int _cursorIndexOfMaxTime = CursorUtil.getColumnIndexOrThrow(cursor, "maxTime");
            // Presized to the page's row count, since each cursor row adds exactly one item.
            final List<CallLog> _result = new ArrayList<CallLog>(cursor.getCount());
            while(cursor.moveToNext()) {
              final CallLog _item;
              _item = new CallLog();
              final String _tmpChannelId;
              _tmpChannelId = cursor.getString(_cursorIndexOfChannelId);
              _item.setChannelId(_tmpChannelId);
              final String _tmpFromUserId;
              _tmpFromUserId = cursor.getString(_cursorIndexOfFromUserId);
              _item.setFromUserId(_tmpFromUserId);
              final String _tmpFromUserNickName;
              _tmpFromUserNickName = cursor.getString(_cursorIndexOfFromUserNickName);
              _item.setFromUserNickName(_tmpFromUserNickName);
              final String _tmpFromUserAccount;
              _tmpFromUserAccount = cursor.getString(_cursorIndexOfFromUserAccount);
              _item.setFromUserAccount(_tmpFromUserAccount);
              final String _tmpFromUserAvatarUrl;
              _tmpFromUserAvatarUrl = cursor.getString(_cursorIndexOfFromUserAvatarUrl);
              _item.setFromUserAvatarUrl(_tmpFromUserAvatarUrl);
              final String _tmpToUserId;
              _tmpToUserId = cursor.getString(_cursorIndexOfToUserId);
              _item.setToUserId(_tmpToUserId);
              final String _tmpToUserNickName;
              _tmpToUserNickName = cursor.getString(_cursorIndexOfToUserNickName);
              _item.setToUserNickName(_tmpToUserNickName);
              final String _tmpToUserAccount;
              _tmpToUserAccount = cursor.getString(_cursorIndexOfToUserAccount);
              _item.setToUserAccount(_tmpToUserAccount);
              final String _tmpToUserAvatarUrl;
              _tmpToUserAvatarUrl = cursor.getString(_cursorIndexOfToUserAvatarUrl);
              _item.setToUserAvatarUrl(_tmpToUserAvatarUrl);
              final long _tmpCreateTime;
              _tmpCreateTime = cursor.getLong(_cursorIndexOfCreateTime);
              _item.setCreateTime(_tmpCreateTime);
              final int _tmpStatus1;
              _tmpStatus1 = cursor.getInt(_cursorIndexOfStatus1);
              _item.setStatus1(_tmpStatus1);
              final String _tmpCallType;
              _tmpCallType = cursor.getString(_cursorIndexOfCallType);
              _item.setCallType(_tmpCallType);
              final int _tmpDuringSec;
              _tmpDuringSec = cursor.getInt(_cursorIndexOfDuringSec);
              _item.setDuringSec(_tmpDuringSec);
              final int _tmpStatus2;
              _tmpStatus2 = cursor.getInt(_cursorIndexOfStatus2);
              _item.setStatus2(_tmpStatus2);
              final String _tmpPeerUserId;
              _tmpPeerUserId = cursor.getString(_cursorIndexOfPeerUserId);
              _item.setPeerUserId(_tmpPeerUserId);
              final String _tmpLoginUserId;
              _tmpLoginUserId = cursor.getString(_cursorIndexOfLoginUserId);
              _item.setLoginUserId(_tmpLoginUserId);
              final int _tmpNum;
              // How many call records were folded into this summary row.
              _tmpNum = cursor.getInt(_cursorIndexOfNum);
              _item.setNum(_tmpNum);
              final long _tmpMaxTime;
              // Equals this row's `createTime`, since the bare columns come from the row holding
              // the maximum.
              _tmpMaxTime = cursor.getLong(_cursorIndexOfMaxTime);
              _item.setMaxTime(_tmpMaxTime);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  @Override
  List<CallRecord> get(String uid, long day, String userId, int status) {
    final String _sql = "select * from callrecord where loginUserId=? and date(createTime,'unixepoch')=date(?,'unixepoch') and peerUserId=? and status1=? order by createTime desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    // Bound as an integer so that `date(?,'unixepoch')` reads it as epoch seconds, the same way as
    // the column.
    _statement.bindLong(2, day);
    if (userId == null) {
      _statement.bindNull(3);
    } else {
      _statement.bindString(3, userId);
    }
    // Compared against `status1`; the int widens to long for `bindLong`.
    _statement.bindLong(4, status);
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread. `false` keeps the cursor uncopied, and there is no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    // The `finally` block closes the cursor and returns the statement to Room's pool even if
    // mapping throws. The statement must not be touched after `release`.
    try {
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
      final int _cursorIndexOfFromUserNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserNickName");
      final int _cursorIndexOfFromUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserAccount");
      final int _cursorIndexOfFromUserAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserAvatarUrl");
      final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
      final int _cursorIndexOfToUserNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserNickName");
      final int _cursorIndexOfToUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserAccount");
      final int _cursorIndexOfToUserAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserAvatarUrl");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStatus1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status1");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
      final int _cursorIndexOfDuringSec = CursorUtil.getColumnIndexOrThrow(_cursor, "duringSec");
      final int _cursorIndexOfStatus2 = CursorUtil.getColumnIndexOrThrow(_cursor, "status2");
      final int _cursorIndexOfPeerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "peerUserId");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUserId");
      // With no matching rows the loop never runs and an empty list is returned, never null.
      final List<CallRecord> _result = new ArrayList<CallRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CallRecord _item;
        _item = new CallRecord();
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
        final String _tmpFromUserId;
        _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
        _item.setFromUserId(_tmpFromUserId);
        final String _tmpFromUserNickName;
        _tmpFromUserNickName = _cursor.getString(_cursorIndexOfFromUserNickName);
        _item.setFromUserNickName(_tmpFromUserNickName);
        final String _tmpFromUserAccount;
        _tmpFromUserAccount = _cursor.getString(_cursorIndexOfFromUserAccount);
        _item.setFromUserAccount(_tmpFromUserAccount);
        final String _tmpFromUserAvatarUrl;
        _tmpFromUserAvatarUrl = _cursor.getString(_cursorIndexOfFromUserAvatarUrl);
        _item.setFromUserAvatarUrl(_tmpFromUserAvatarUrl);
        final String _tmpToUserId;
        _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
        _item.setToUserId(_tmpToUserId);
        final String _tmpToUserNickName;
        _tmpToUserNickName = _cursor.getString(_cursorIndexOfToUserNickName);
        _item.setToUserNickName(_tmpToUserNickName);
        final String _tmpToUserAccount;
        _tmpToUserAccount = _cursor.getString(_cursorIndexOfToUserAccount);
        _item.setToUserAccount(_tmpToUserAccount);
        final String _tmpToUserAvatarUrl;
        _tmpToUserAvatarUrl = _cursor.getString(_cursorIndexOfToUserAvatarUrl);
        _item.setToUserAvatarUrl(_tmpToUserAvatarUrl);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final int _tmpStatus1;
        _tmpStatus1 = _cursor.getInt(_cursorIndexOfStatus1);
        _item.setStatus1(_tmpStatus1);
        final String _tmpCallType;
        _tmpCallType = _cursor.getString(_cursorIndexOfCallType);
        _item.setCallType(_tmpCallType);
        final int _tmpDuringSec;
        _tmpDuringSec = _cursor.getInt(_cursorIndexOfDuringSec);
        _item.setDuringSec(_tmpDuringSec);
        final int _tmpStatus2;
        _tmpStatus2 = _cursor.getInt(_cursorIndexOfStatus2);
        _item.setStatus2(_tmpStatus2);
        final String _tmpPeerUserId;
        _tmpPeerUserId = _cursor.getString(_cursorIndexOfPeerUserId);
        _item.setPeerUserId(_tmpPeerUserId);
        final String _tmpLoginUserId;
        _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
        _item.setLoginUserId(_tmpLoginUserId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  CallRecord getLatest(String uid) {
    final String _sql = "select * from callrecord where loginUserId=? order by createTime desc limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null uid matches nothing, so the result is null.
    if (uid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
      final int _cursorIndexOfFromUserNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserNickName");
      final int _cursorIndexOfFromUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserAccount");
      final int _cursorIndexOfFromUserAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserAvatarUrl");
      final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
      final int _cursorIndexOfToUserNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserNickName");
      final int _cursorIndexOfToUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserAccount");
      final int _cursorIndexOfToUserAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserAvatarUrl");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStatus1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status1");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
      final int _cursorIndexOfDuringSec = CursorUtil.getColumnIndexOrThrow(_cursor, "duringSec");
      final int _cursorIndexOfStatus2 = CursorUtil.getColumnIndexOrThrow(_cursor, "status2");
      final int _cursorIndexOfPeerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "peerUserId");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUserId");
      final CallRecord _result;
      // `moveToFirst` is false for an empty cursor, which is the only path to the null result.
      if (_cursor.moveToFirst()) {
        _result = new CallRecord();
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _result.setChannelId(_tmpChannelId);
        final String _tmpFromUserId;
        _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
        _result.setFromUserId(_tmpFromUserId);
        final String _tmpFromUserNickName;
        _tmpFromUserNickName = _cursor.getString(_cursorIndexOfFromUserNickName);
        _result.setFromUserNickName(_tmpFromUserNickName);
        final String _tmpFromUserAccount;
        _tmpFromUserAccount = _cursor.getString(_cursorIndexOfFromUserAccount);
        _result.setFromUserAccount(_tmpFromUserAccount);
        final String _tmpFromUserAvatarUrl;
        _tmpFromUserAvatarUrl = _cursor.getString(_cursorIndexOfFromUserAvatarUrl);
        _result.setFromUserAvatarUrl(_tmpFromUserAvatarUrl);
        final String _tmpToUserId;
        _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
        _result.setToUserId(_tmpToUserId);
        final String _tmpToUserNickName;
        _tmpToUserNickName = _cursor.getString(_cursorIndexOfToUserNickName);
        _result.setToUserNickName(_tmpToUserNickName);
        final String _tmpToUserAccount;
        _tmpToUserAccount = _cursor.getString(_cursorIndexOfToUserAccount);
        _result.setToUserAccount(_tmpToUserAccount);
        final String _tmpToUserAvatarUrl;
        _tmpToUserAvatarUrl = _cursor.getString(_cursorIndexOfToUserAvatarUrl);
        _result.setToUserAvatarUrl(_tmpToUserAvatarUrl);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpStatus1;
        _tmpStatus1 = _cursor.getInt(_cursorIndexOfStatus1);
        _result.setStatus1(_tmpStatus1);
        final String _tmpCallType;
        _tmpCallType = _cursor.getString(_cursorIndexOfCallType);
        _result.setCallType(_tmpCallType);
        final int _tmpDuringSec;
        _tmpDuringSec = _cursor.getInt(_cursorIndexOfDuringSec);
        _result.setDuringSec(_tmpDuringSec);
        final int _tmpStatus2;
        _tmpStatus2 = _cursor.getInt(_cursorIndexOfStatus2);
        _result.setStatus2(_tmpStatus2);
        final String _tmpPeerUserId;
        _tmpPeerUserId = _cursor.getString(_cursorIndexOfPeerUserId);
        _result.setPeerUserId(_tmpPeerUserId);
        final String _tmpLoginUserId;
        _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
        _result.setLoginUserId(_tmpLoginUserId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  CallRecord getRecord(String uid, String channelId) {
    final String _sql = "select * from callrecord where channelId=? and loginUserId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    if (channelId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, channelId);
    }
    if (uid == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, uid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfFromUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserId");
      final int _cursorIndexOfFromUserNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserNickName");
      final int _cursorIndexOfFromUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserAccount");
      final int _cursorIndexOfFromUserAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fromUserAvatarUrl");
      final int _cursorIndexOfToUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserId");
      final int _cursorIndexOfToUserNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserNickName");
      final int _cursorIndexOfToUserAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserAccount");
      final int _cursorIndexOfToUserAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "toUserAvatarUrl");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfStatus1 = CursorUtil.getColumnIndexOrThrow(_cursor, "status1");
      final int _cursorIndexOfCallType = CursorUtil.getColumnIndexOrThrow(_cursor, "callType");
      final int _cursorIndexOfDuringSec = CursorUtil.getColumnIndexOrThrow(_cursor, "duringSec");
      final int _cursorIndexOfStatus2 = CursorUtil.getColumnIndexOrThrow(_cursor, "status2");
      final int _cursorIndexOfPeerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "peerUserId");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUserId");
      final CallRecord _result;
      // Only the first row is read; if several rows share the channel and user, the one returned
      // is not defined by the SQL.
      if (_cursor.moveToFirst()) {
        _result = new CallRecord();
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _result.setChannelId(_tmpChannelId);
        final String _tmpFromUserId;
        _tmpFromUserId = _cursor.getString(_cursorIndexOfFromUserId);
        _result.setFromUserId(_tmpFromUserId);
        final String _tmpFromUserNickName;
        _tmpFromUserNickName = _cursor.getString(_cursorIndexOfFromUserNickName);
        _result.setFromUserNickName(_tmpFromUserNickName);
        final String _tmpFromUserAccount;
        _tmpFromUserAccount = _cursor.getString(_cursorIndexOfFromUserAccount);
        _result.setFromUserAccount(_tmpFromUserAccount);
        final String _tmpFromUserAvatarUrl;
        _tmpFromUserAvatarUrl = _cursor.getString(_cursorIndexOfFromUserAvatarUrl);
        _result.setFromUserAvatarUrl(_tmpFromUserAvatarUrl);
        final String _tmpToUserId;
        _tmpToUserId = _cursor.getString(_cursorIndexOfToUserId);
        _result.setToUserId(_tmpToUserId);
        final String _tmpToUserNickName;
        _tmpToUserNickName = _cursor.getString(_cursorIndexOfToUserNickName);
        _result.setToUserNickName(_tmpToUserNickName);
        final String _tmpToUserAccount;
        _tmpToUserAccount = _cursor.getString(_cursorIndexOfToUserAccount);
        _result.setToUserAccount(_tmpToUserAccount);
        final String _tmpToUserAvatarUrl;
        _tmpToUserAvatarUrl = _cursor.getString(_cursorIndexOfToUserAvatarUrl);
        _result.setToUserAvatarUrl(_tmpToUserAvatarUrl);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final int _tmpStatus1;
        _tmpStatus1 = _cursor.getInt(_cursorIndexOfStatus1);
        _result.setStatus1(_tmpStatus1);
        final String _tmpCallType;
        _tmpCallType = _cursor.getString(_cursorIndexOfCallType);
        _result.setCallType(_tmpCallType);
        final int _tmpDuringSec;
        _tmpDuringSec = _cursor.getInt(_cursorIndexOfDuringSec);
        _result.setDuringSec(_tmpDuringSec);
        final int _tmpStatus2;
        _tmpStatus2 = _cursor.getInt(_cursorIndexOfStatus2);
        _result.setStatus2(_tmpStatus2);
        final String _tmpPeerUserId;
        _tmpPeerUserId = _cursor.getString(_cursorIndexOfPeerUserId);
        _result.setPeerUserId(_tmpPeerUserId);
        final String _tmpLoginUserId;
        _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
        _result.setLoginUserId(_tmpLoginUserId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
