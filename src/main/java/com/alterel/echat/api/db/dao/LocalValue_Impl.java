/*
 * Implements LocalValue on a Room database, backing each abstract method with fixed SQL on the
 * value table (columns id, v_user_id, key, value). Writes run inside a transaction begun and ended
 * on __db. setConfigs wraps the inherited delete-then-insert loop in one outer transaction, so the
 * nested transactions of deleteValues and saveValue join it. Reads bind key and user id, run the
 * query through DBUtil and map a cursor row into a Value by column name. getLiveValue hands that
 * mapping to Room's invalidation tracker, so the query reruns when the table changes.
 */
package com.alterel.echat.api.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alterel.echat.api.db.entity.Value;
import com.alterel.echat.bean.ConfigBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class LocalValue_Impl extends LocalValue {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every saveValue call.
   */
  private final EntityInsertionAdapter<Value> __insertionAdapterOfValue;

  /**
   * SharedSQLiteStatement compiles the delete once and lends the same statement to callers through
   * acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteValues;

  public LocalValue_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfValue = new EntityInsertionAdapter<Value>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id. Any other id is
        // written as given, and OR REPLACE replaces an existing row that conflicts on a key or
        // unique constraint.
        return "INSERT OR REPLACE INTO `Value` (`id`,`v_user_id`,`key`,`value`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Value value) {
        // Parameter indexes start at 1 and follow the column order in createQuery.
        stmt.bindLong(1, value.getId());
        // A null string is bound as SQL NULL, because bindString does not accept null.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getKey() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getKey());
        }
        if (value.getValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getValue());
        }
      }
    };
    this.__preparedStmtOfDeleteValues = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from value where `key` like ?";
        return _query;
      }
    };
  }

  @Override
  void saveValue(Value value) {
    // Room rejects this blocking write when it is called inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfValue.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void setConfigs(List<ConfigBean> configBeans) {
    // The outer transaction commits the delete and every insert together. The begin/end pairs in
    // deleteValues and saveValue nest inside it, so an exception from any of them rolls back the
    // whole config replacement.
    __db.beginTransaction();
    try {
      super.setConfigs(configBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteValues(String key) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValues.acquire();
    // The key is used in LIKE, so % and _ in it act as wildcards rather than literal characters.
    if (key == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, key);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is released only after the transaction ends, so the next caller can
      // acquire it again.
      __preparedStmtOfDeleteValues.release(_stmt);
    }
  }

  @Override
  Value readValue(String userId, String key) {
    // Both conditions use =, so a NULL key or user id never matches; global values must be read
    // with the empty string, as LocalValue does.
    final String _sql = "select * from value where `key`=? and v_user_id=?";
    // The second argument is the number of bind parameters; the pooled query object is released in
    // the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once; a missing column throws instead of reading the
      // wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "v_user_id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final Value _result;
      // Only the first matching row is read; any further rows with the same key and user id are
      // ignored.
      if(_cursor.moveToFirst()) {
        _result = new Value();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _result.setKey(_tmpKey);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _result.setValue(_tmpValue);
      } else {
        // No matching row yields null, which getValueImpl turns into the caller's default value.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Value> getValueList() {
    final String _sql = "select * from value";
    // The query has no parameters and returns every stored value, both global and per user.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "v_user_id");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // The list is sized from the row count; an empty table gives an empty list, not null.
      final List<Value> _result = new ArrayList<Value>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Value _item;
        _item = new Value();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        _item.setValue(_tmpValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  LiveData<Value> getLiveValue(String userId, String key) {
    // Parameters are bound once, here, and the Callable below reruns the same statement each time
    // the tracker reports a change to the value table.
    final String _sql = "select * from value where `key`=? and v_user_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, key);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The false argument means the refresh query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"value"}, false, new Callable<Value>() {
      @Override
      public Value call() throws Exception {
        // Each refresh opens a new cursor and closes it afterwards, but keeps the statement for
        // the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "v_user_id");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final Value _result;
          if(_cursor.moveToFirst()) {
            _result = new Value();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            _result.setKey(_tmpKey);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            _result.setValue(_tmpValue);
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
}
