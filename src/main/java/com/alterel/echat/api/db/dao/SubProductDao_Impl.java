/*
 * Implements the subscription product store on a Room database over the SubProduct table. Writes
 * use an insertion adapter and a shared delete statement, and each runs in its own transaction.
 * setProductInfo wraps the base class's delete-then-save in an outer transaction, and the inner
 * ones nest into that single commit. Reads run a query and copy each cursor row into a SubProduct
 * field by field. They close the cursor and release the query in finally.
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

import com.alterel.echat.api.db.entity.SubProduct;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubProductDao_Impl extends SubProductDao {
  // Database that every statement runs on; its transactions wrap each write.
  private final RoomDatabase __db;

  // Binds a SubProduct's six columns into an INSERT OR REPLACE, so a row that clashes with a
  // stored key replaces it instead of failing.
  private final EntityInsertionAdapter<SubProduct> __insertionAdapterOfSubProduct;

  // Reusable DELETE for the whole table, acquired and released around each deleteAll call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SubProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubProduct = new EntityInsertionAdapter<SubProduct>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes 1 to 6 used in bind below.
        return "INSERT OR REPLACE INTO `SubProduct` (`productId`,`name`,`price`,`checkInCoin`,`onceCoin`,`totalCoin`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubProduct value) {
        // Text columns may be null and get bindNull; columns 3 to 6 are bound as numbers with no
        // null check.
        if (value.getProductId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getProductId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        stmt.bindDouble(3, value.getPrice());
        stmt.bindLong(4, value.getCheckInCoin());
        stmt.bindLong(5, value.getOnceCoin());
        stmt.bindLong(6, value.getTotalCoin());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so this removes every row of the
        // SubProduct table.
        final String _query = "delete from subproduct";
        return _query;
      }
    };
  }

  @Override
  void save(final List<SubProduct> products) {
    // Throws if the thread is inside a suspending (coroutine) transaction, where this blocking
    // call must not run.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts the products in list order; an empty list writes nothing but still commits.
      __insertionAdapterOfSubProduct.insert(products);
      // Without this flag, endTransaction rolls back every insert made in this call.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken before the transaction and handed back in finally, even if the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement lets later deleteAll calls reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * The delete and the inserts commit together, so readers never see the table empty.
   */
  @Override
  public void setProductInfo(final List<SubProduct> products) {
    // If save throws, the outer transaction is never marked successful, so the earlier delete is
    // rolled back too and the old rows stay.
    __db.beginTransaction();
    try {
      // Runs deleteAll and then save, in that order, through the base class.
      super.setProductInfo(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getSkuList() {
    // No ORDER BY, so SKUs come back in whatever order SQLite returns them; an empty table gives
    // an empty list.
    final String _sql = "select productId from subproduct";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized by the row count so the list does not have to grow while it is filled.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading throws, so the cursor is closed and the pooled query object goes
      // back to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<SubProduct> getProducts() {
    final String _sql = "select * from subproduct";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up each column position by name once, since select * fixes no order; a missing
      // column throws.
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCheckInCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInCoin");
      final int _cursorIndexOfOnceCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "onceCoin");
      final int _cursorIndexOfTotalCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCoin");
      final List<SubProduct> _result = new ArrayList<SubProduct>(_cursor.getCount());
      // Each row becomes a new SubProduct, filled through its setters.
      while(_cursor.moveToNext()) {
        final SubProduct _item;
        _item = new SubProduct();
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _item.setProductId(_tmpProductId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _item.setPrice(_tmpPrice);
        final int _tmpCheckInCoin;
        _tmpCheckInCoin = _cursor.getInt(_cursorIndexOfCheckInCoin);
        _item.setCheckInCoin(_tmpCheckInCoin);
        final int _tmpOnceCoin;
        _tmpOnceCoin = _cursor.getInt(_cursorIndexOfOnceCoin);
        _item.setOnceCoin(_tmpOnceCoin);
        final int _tmpTotalCoin;
        _tmpTotalCoin = _cursor.getInt(_cursorIndexOfTotalCoin);
        _item.setTotalCoin(_tmpTotalCoin);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns null when the SKU is not stored.
   */
  @Override
  public SubProduct getProduct(final String sku) {
    final String _sql = "select * from subproduct where productId=?";
    // The query has one argument slot, which is bound at index 1 below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sku binds NULL, and productId=NULL is never true in SQL, so the method returns null
    // for it.
    if (sku == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sku);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "productId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
      final int _cursorIndexOfCheckInCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "checkInCoin");
      final int _cursorIndexOfOnceCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "onceCoin");
      final int _cursorIndexOfTotalCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCoin");
      final SubProduct _result;
      // Reads only the first matching row and ignores any others.
      if(_cursor.moveToFirst()) {
        _result = new SubProduct();
        final String _tmpProductId;
        _tmpProductId = _cursor.getString(_cursorIndexOfProductId);
        _result.setProductId(_tmpProductId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final double _tmpPrice;
        _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
        _result.setPrice(_tmpPrice);
        final int _tmpCheckInCoin;
        _tmpCheckInCoin = _cursor.getInt(_cursorIndexOfCheckInCoin);
        _result.setCheckInCoin(_tmpCheckInCoin);
        final int _tmpOnceCoin;
        _tmpOnceCoin = _cursor.getInt(_cursorIndexOfOnceCoin);
        _result.setOnceCoin(_tmpOnceCoin);
        final int _tmpTotalCoin;
        _tmpTotalCoin = _cursor.getInt(_cursorIndexOfTotalCoin);
        _result.setTotalCoin(_tmpTotalCoin);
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
