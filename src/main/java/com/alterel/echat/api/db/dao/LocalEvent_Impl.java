/*
 * Backs the local event log with an Event table. insert and save write through one shared
 * insert-or-replace adapter, and deleteEventsBefore runs a reusable delete statement.
 * getEventCount and getEventsRecent read the table back. Each write runs inside its own
 * transaction on the RoomDatabase given to the constructor, and each read releases its cursor and
 * pooled query in a finally block, so a column lookup that throws doesn't leak them.
 */
package com.alterel.echat.api.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alterel.echat.api.db.entity.Event;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalEvent_Impl extends LocalEvent {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  // Compiled once. deleteEventsBefore acquires it and hands it back on every call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteEventsBefore;

  public LocalEvent_Impl(RoomDatabase __db) {
    this.__db = __db;
    // An id of 0 becomes NULL, so a new event gets the next row id; the export copy saves events
    // with their ids, and one saved twice replaces itself.
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Event` (`id`,`key`,`value`,`time`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        // Position 1 feeds the nullif in the query. Id 0 becomes NULL and gets a new row id, while
        // id 42 is written as 42 and overwrites any existing row 42, whatever its key or time.
        stmt.bindLong(1, value.getId());
        // key and value may be null and are stored as SQL NULL. time is always written as the long
        // it holds.
        if (value.getKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        stmt.bindLong(4, value.getTime());
      }
    };
    this.__preparedStmtOfDeleteEventsBefore = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from event where time<?";
        return _query;
      }
    };
  }

  @Override
  void insert(final Event event) {
    // Room's guard, which throws if this blocking write is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // A single event gets its own transaction, so it commits as soon as this returns. reportEvent
    // in LocalEvent lands here.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEvent.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(final List<Event> events) {
    __db.assertNotSuspendingTransaction();
    // All events of one save commit together. If one insert throws, none of them are kept. An
    // empty list writes nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEvent.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  int deleteEventsBefore(final long time) {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the finally block after the transaction ends, so the next call
    // can reuse it even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEventsBefore.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, time);
    __db.beginTransaction();
    try {
      // The comparison is strict. With a cutoff of 1000, an event at time 999 is deleted and one
      // at 1000 stays. The row count returned here is what deleteOldEvents passes on.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEventsBefore.release(_stmt);
    }
  }

  @Override
  public int getEventCount() {
    final String _sql = "select count(*) from event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always yields one row, so the 0 branch only covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Event> getEventsRecent(final int offset, final int count) {
    // Rows are ordered by id, not by the time column, so newest means highest id. An event saved
    // with its old id sorts by that id.
    final String _sql = "select * from event order by id desc limit ? offset ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // SQL takes limit before offset, so count binds to position 1 and offset to position 2, the
    // reverse of the parameter order. Offset 20 with count 10 returns the 21st to 30th highest
    // ids.
    _statement.bindLong(_argIndex, count);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
      // Each row becomes a fresh Event. An offset past the last row gives an empty list.
      while(_cursor.moveToNext()) {
        final Event _item;
        _item = new Event();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        final long _tmpTime;
        _tmpTime = _cursor.getLong(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
