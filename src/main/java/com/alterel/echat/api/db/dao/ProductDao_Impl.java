/*
 * Keeps a product table keyed by a SKU string. addProduct and save share one insert-or-replace
 * adapter. delete removes a row matched by id alone, deleteAll clears the table, and
 * setProductInfo wraps the parent class's replacement step in one outer transaction. Reads return
 * one product, all SKUs, up to n SKUs outside a given list, or products in ascending coin order.
 * The two list-taking queries build their SQL at call time, with one placeholder per entry. Every
 * write ends its transaction in a finally block, and every read closes its cursor and releases its
 * pooled query there too.
 */
package com.alterel.echat.api.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alterel.echat.api.db.entity.Product;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl extends ProductDao {
  private final RoomDatabase __db;

  // Shared by addProduct and save, so a single product and a list follow the same replace rule.
  private final EntityInsertionAdapter<Product> __insertionAdapterOfProduct;

  // Matches on id only. The other fields of the product passed in play no part in which row is
  // removed.
  private final EntityDeletionOrUpdateAdapter<Product> __deletionAdapterOfProduct;

  // Compiled once and handed out on each deleteAll call. It removes every row.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // OR REPLACE: a product saved again under the same SKU overwrites the stored one.
    this.__insertionAdapterOfProduct = new EntityInsertionAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Product` (`id`,`coin`,`discountRate`,`originalPrice`,`pic`,`newbie`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // The id is the SKU string that delete and getProduct match on. A null id is bound as SQL
        // NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getCoin());
        stmt.bindLong(3, value.getDiscountRate());
        // Bound as a double here, but the reads below take it back with getFloat into a float
        // field.
        stmt.bindDouble(4, value.getOriginalPrice());
        if (value.getPic() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPic());
        }
        // pic and newbie are nullable text and are stored as SQL NULL when absent.
        if (value.getNewbie() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getNewbie());
        }
      }
    };
    this.__deletionAdapterOfProduct = new EntityDeletionOrUpdateAdapter<Product>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Product` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Product value) {
        // With a null id the WHERE becomes id = NULL, which matches no row, so nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from product";
        return _query;
      }
    };
  }

  @Override
  public void addProduct(final Product product) {
    // Room's guard, which throws if this blocking write runs inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Its own transaction lets the single insert commit at once. It is rolled back only if the
    // insert throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProduct.insert(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void save(final List<Product> products) {
    __db.assertNotSuspendingTransaction();
    // The whole list is one transaction, so a failing insert rolls back the rows this call already
    // wrote. The method is package-private, so only code in this package calls it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfProduct.insert(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Product product) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, which is dropped here. A product that is not
      // stored is a no-op.
      __deletionAdapterOfProduct.handle(product);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is released in the finally block after the transaction ends, so it is freed
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * The delete and the inserts commit together, so readers never see the table empty.
   */
  @Override
  public void setProductInfo(final List<Product> products) {
    // Any transactions the parent's code opens through this DAO's methods nest inside this one. On
    // Android, a nested transaction that ends without the success mark fails the outer one, so a
    // failure anywhere rolls back the whole replacement.
    __db.beginTransaction();
    try {
      // The success mark is set only if super returns normally. An exception skips it, and
      // endTransaction rolls everything back.
      super.setProductInfo(products);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns null when the SKU is not stored.
   */
  @Override
  public Product getProduct(final String sku) {
    // A null sku binds NULL, and id = NULL is never true, so getProduct(null) returns null.
    final String _sql = "select * from product where id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sku == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sku);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by column name, so the mapping holds whatever column order select *
      // returns. A missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
      final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountRate");
      final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPrice");
      final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
      final int _cursorIndexOfNewbie = CursorUtil.getColumnIndexOrThrow(_cursor, "newbie");
      final Product _result;
      // Only the first row is mapped. Any further rows with the same id are ignored.
      if(_cursor.moveToFirst()) {
        _result = new Product();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final int _tmpCoin;
        _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
        _result.setCoin(_tmpCoin);
        final int _tmpDiscountRate;
        _tmpDiscountRate = _cursor.getInt(_cursorIndexOfDiscountRate);
        _result.setDiscountRate(_tmpDiscountRate);
        final float _tmpOriginalPrice;
        _tmpOriginalPrice = _cursor.getFloat(_cursorIndexOfOriginalPrice);
        _result.setOriginalPrice(_tmpOriginalPrice);
        final String _tmpPic;
        _tmpPic = _cursor.getString(_cursorIndexOfPic);
        _result.setPic(_tmpPic);
        final String _tmpNewbie;
        _tmpNewbie = _cursor.getString(_cursorIndexOfNewbie);
        _result.setNewbie(_tmpNewbie);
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
  public List<String> getSkuList() {
    // The query has no order by, so the order of the SKUs is not defined.
    final String _sql = "select id from product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is id, the only selected column.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * At most n SKUs that are not in the given list.
   */
  @Override
  public List<String> getSkuWithout(final List<String> sku, final int n) {
    // The SQL is built per call because the IN list needs one placeholder per SKU. Three SKUs and
    // n = 5 give "select id from product where id not in (?,?,?) limit ?", with the SKUs at
    // positions 1 to 3 and n at position 4.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select id from product where id not in (");
    final int _inputSize = sku.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") limit ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : sku) {
      // A null entry is bound as NULL. A NULL in a NOT IN list makes the test unknown for every id
      // that isn't otherwise listed, so the query then returns no rows.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // n goes in the slot after the last SKU, at position size + 1, matching the trailing limit
    // placeholder.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, n);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Up to n ids come back in no defined order, since the query has no order by.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item_1;
        _item_1 = _cursor.getString(0);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Cheapest pack first; callers pick packs by position.
   */
  @Override
  public List<Product> getProducts() {
    // Packs with equal coin have no defined order between them, so their positions can differ
    // between calls.
    final String _sql = "select * from product order by coin asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
      final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountRate");
      final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPrice");
      final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
      final int _cursorIndexOfNewbie = CursorUtil.getColumnIndexOrThrow(_cursor, "newbie");
      // Each row becomes a new Product. An empty table gives an empty list.
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Product _item;
        _item = new Product();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpCoin;
        _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
        _item.setCoin(_tmpCoin);
        final int _tmpDiscountRate;
        _tmpDiscountRate = _cursor.getInt(_cursorIndexOfDiscountRate);
        _item.setDiscountRate(_tmpDiscountRate);
        final float _tmpOriginalPrice;
        _tmpOriginalPrice = _cursor.getFloat(_cursorIndexOfOriginalPrice);
        _item.setOriginalPrice(_tmpOriginalPrice);
        final String _tmpPic;
        _tmpPic = _cursor.getString(_cursorIndexOfPic);
        _item.setPic(_tmpPic);
        final String _tmpNewbie;
        _tmpNewbie = _cursor.getString(_cursorIndexOfNewbie);
        _item.setNewbie(_tmpNewbie);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * One placeholder per SKU; products come in coin order like getProducts().
   */
  @Override
  public List<Product> getProducts(final List<String> skus) {
    // Two SKUs give "select * from product where id in (?,?) order by coin asc", with the SKUs at
    // positions 1 and 2. There is no other argument, hence 0 + size.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from product where id in (");
    final int _inputSize = skus.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") order by coin asc");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A SKU listed twice still yields its product once, since IN only tests membership. A null
    // entry matches nothing.
    for (String _item : skus) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
      final int _cursorIndexOfDiscountRate = CursorUtil.getColumnIndexOrThrow(_cursor, "discountRate");
      final int _cursorIndexOfOriginalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPrice");
      final int _cursorIndexOfPic = CursorUtil.getColumnIndexOrThrow(_cursor, "pic");
      final int _cursorIndexOfNewbie = CursorUtil.getColumnIndexOrThrow(_cursor, "newbie");
      final List<Product> _result = new ArrayList<Product>(_cursor.getCount());
      // SKUs that are not stored are simply absent, so the result can be shorter than skus and
      // does not follow its order.
      while(_cursor.moveToNext()) {
        final Product _item_1;
        _item_1 = new Product();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final int _tmpCoin;
        _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
        _item_1.setCoin(_tmpCoin);
        final int _tmpDiscountRate;
        _tmpDiscountRate = _cursor.getInt(_cursorIndexOfDiscountRate);
        _item_1.setDiscountRate(_tmpDiscountRate);
        final float _tmpOriginalPrice;
        _tmpOriginalPrice = _cursor.getFloat(_cursorIndexOfOriginalPrice);
        _item_1.setOriginalPrice(_tmpOriginalPrice);
        final String _tmpPic;
        _tmpPic = _cursor.getString(_cursorIndexOfPic);
        _item_1.setPic(_tmpPic);
        final String _tmpNewbie;
        _tmpNewbie = _cursor.getString(_cursorIndexOfNewbie);
        _item_1.setNewbie(_tmpNewbie);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed even when a column lookup or a row read throws.
      _cursor.close();
      _statement.release();
    }
  }
}
