/*
 * Stores and reads Gift rows through the RoomDatabase given to the constructor. saveGiftList
 * writes a whole list in one transaction through an insert-or-replace adapter that is built once
 * and reused. getGift and getGiftList run SELECT queries and copy each cursor row into a new Gift,
 * finding each field by column name. Each read closes its cursor and releases its pooled query in
 * a finally block.
 */
package com.alterel.echat.api.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alterel.echat.api.db.entity.Gift;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GiftDao_Impl extends GiftDao {
  // Every query and transaction here runs on this instance, and the insertion adapter below is
  // bound to the same one.
  private final RoomDatabase __db;

  // The adapter extends SharedSQLiteStatement, so its compiled INSERT is reused by each
  // saveGiftList call rather than rebuilt.
  private final EntityInsertionAdapter<Gift> __insertionAdapterOfGift;

  public GiftDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGift = new EntityInsertionAdapter<Gift>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Gift` (`id`,`originalPrice`,`freeCount`,`previewUrl`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Gift value) {
        // Bind positions follow the column list in createQuery: id 1, originalPrice 2, freeCount
        // 3, previewUrl 4. Reordering one without the other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOriginalPrice());
        stmt.bindLong(3, value.getFreeCount());
        // A null previewUrl is stored as SQL NULL and comes back as null from getGift and
        // getGiftList.
        if (value.getPreviewUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPreviewUrl());
        }
      }
    };
  }

  @Override
  public void saveGiftList(final List<Gift> gifts) {
    // Room's guard, which throws if this blocking write is called from inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction. If any row fails, endTransaction runs without the
    // success mark and every row of this call is rolled back. An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGift.insert(gifts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns null when the gift list has no such id.
   */
  @Override
  public Gift getGift(final int id) {
    // Only the first matching row is mapped, so the result is a single Gift or null.
    final String _sql = "select * from gift where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name, so the mapping works whatever column order select *
      // returns. A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPrice");
      final int _cursorIndexOfFreeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "freeCount");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      final Gift _result;
      if(_cursor.moveToFirst()) {
        _result = new Gift();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpOriginalPrice;
        _tmpOriginalPrice = _cursor.getInt(_cursorIndexOfOriginalPrice);
        _result.setOriginalPrice(_tmpOriginalPrice);
        final int _tmpFreeCount;
        _tmpFreeCount = _cursor.getInt(_cursorIndexOfFreeCount);
        _result.setFreeCount(_tmpFreeCount);
        final String _tmpPreviewUrl;
        _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        _result.setPreviewUrl(_tmpPreviewUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // This runs even when mapping throws. After release the query goes back to a shared pool, so
      // _statement must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Gift> getGiftList() {
    // Each call returns fresh Gift objects, so changes made to them reach the table only when they
    // are passed to saveGiftList again.
    final String _sql = "select * from gift order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPrice");
      final int _cursorIndexOfFreeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "freeCount");
      final int _cursorIndexOfPreviewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "previewUrl");
      // The list is presized to the row count. An empty table gives an empty list, not null.
      final List<Gift> _result = new ArrayList<Gift>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Gift _item;
        _item = new Gift();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpOriginalPrice;
        _tmpOriginalPrice = _cursor.getInt(_cursorIndexOfOriginalPrice);
        _item.setOriginalPrice(_tmpOriginalPrice);
        final int _tmpFreeCount;
        _tmpFreeCount = _cursor.getInt(_cursorIndexOfFreeCount);
        _item.setFreeCount(_tmpFreeCount);
        final String _tmpPreviewUrl;
        _tmpPreviewUrl = _cursor.getString(_cursorIndexOfPreviewUrl);
        _item.setPreviewUrl(_tmpPreviewUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
