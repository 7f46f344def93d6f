/*
 * Implements the Blog persistence operations on a Room database. Writes go through insert,
 * delete-by-key and update adapters built once in the constructor, plus one shared statement for
 * bulk deletes. Reads build parameterized SELECTs over the blog table and copy each cursor row,
 * field by field, into a new Blog. Every operation runs against the single RoomDatabase held in
 * __db. Each write runs in its own transaction, and the list save wraps the superclass's save in
 * one outer transaction so that everything it does commits or rolls back as one. Two reads return
 * LiveData that re-queries whenever the blog table changes; the others query once on the calling
 * thread.
 */
package com.alterel.echat.api.db.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alterel.echat.api.db.entity.Blog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class BlogDao_Impl extends BlogDao {
  /**
   * Every statement and query runs against this database, which also provides the transactions and
   * the invalidation tracker used by the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE: a row that conflicts on a unique key is replaced by the new one rather than
   * making the insert fail.
   */
  private final EntityInsertionAdapter<Blog> __insertionAdapterOfBlog;

  /**
   * Matches rows by the pair loginUserId and blogId, the same key the update adapter uses in its
   * WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Blog> __deletionAdapterOfBlog;

  private final EntityDeletionOrUpdateAdapter<Blog> __updateAdapterOfBlog;

  /**
   * One statement object shared across calls of delete(String, String); it is acquired before each
   * use and released afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public BlogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBlog = new EntityInsertionAdapter<Blog>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes 1 to 13 that bind() below must
        // follow.
        return "INSERT OR REPLACE INTO `Blog` (`loginUserId`,`userId`,`blogId`,`authStatus`,`blogStatus`,`coin`,`coverUrl`,`createTime`,`isLike`,`isUnlocked`,`likeCount`,`type`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Blog value) {
        // Each nullable String column gets bindNull when its value is null and bindString
        // otherwise; the same pattern repeats for every String field.
        if (value.getLoginUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoginUserId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        // Primitive fields cannot be null, so they are bound directly.
        stmt.bindLong(3, value.getBlogId());
        if (value.getAuthStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthStatus());
        }
        if (value.getBlogStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBlogStatus());
        }
        stmt.bindLong(6, value.getCoin());
        if (value.getCoverUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCoverUrl());
        }
        stmt.bindLong(8, value.getCreateTime());
        // Booleans are stored as 1 or 0, and the read paths decode any nonzero value as true.
        final int _tmp;
        _tmp = value.isLike() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUnlocked() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        stmt.bindLong(11, value.getLikeCount());
        if (value.getType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getType());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUrl());
        }
      }
    };
    this.__deletionAdapterOfBlog = new EntityDeletionOrUpdateAdapter<Blog>(__db) {
      @Override
      public String createQuery() {
        // Only the key values are bound; all other fields of the Blog passed in are ignored.
        return "DELETE FROM `Blog` WHERE `loginUserId` = ? AND `blogId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Blog value) {
        if (value.getLoginUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoginUserId());
        }
        stmt.bindLong(2, value.getBlogId());
      }
    };
    this.__updateAdapterOfBlog = new EntityDeletionOrUpdateAdapter<Blog>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint conflict fail the statement. The key is bound twice,
        // once in SET and once in WHERE, with the same values, so an update can never move a row
        // to a different key. For example, a Blog with loginUserId "a" and blogId 7 rewrites only
        // row a/7, and if that row does not exist nothing changes.
        return "UPDATE OR ABORT `Blog` SET `loginUserId` = ?,`userId` = ?,`blogId` = ?,`authStatus` = ?,`blogStatus` = ?,`coin` = ?,`coverUrl` = ?,`createTime` = ?,`isLike` = ?,`isUnlocked` = ?,`likeCount` = ?,`type` = ?,`url` = ? WHERE `loginUserId` = ? AND `blogId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Blog value) {
        if (value.getLoginUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLoginUserId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        stmt.bindLong(3, value.getBlogId());
        if (value.getAuthStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthStatus());
        }
        if (value.getBlogStatus() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBlogStatus());
        }
        stmt.bindLong(6, value.getCoin());
        if (value.getCoverUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCoverUrl());
        }
        stmt.bindLong(8, value.getCreateTime());
        final int _tmp;
        _tmp = value.isLike() ? 1 : 0;
        stmt.bindLong(9, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isUnlocked() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        stmt.bindLong(11, value.getLikeCount());
        if (value.getType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getType());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUrl());
        }
        // Positions 14 and 15 repeat the key for the WHERE clause; they must stay last, in this
        // order.
        if (value.getLoginUserId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLoginUserId());
        }
        stmt.bindLong(15, value.getBlogId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The lowercase table name still matches `Blog`, because SQLite compares table names
        // without regard to case.
        final String _query = "delete from blog where loginUserId=? and userId=?";
        return _query;
      }
    };
  }

  @Override
  void saveImpl(Blog blog) {
    // Checks that no suspending transaction is active before this blocking work runs.
    __db.assertNotSuspendingTransaction();
    // The transaction is marked successful only after the insert returns. If the insert throws,
    // endTransaction in the finally block rolls it back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBlog.insert(blog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void saveImpl(List<Blog> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted in one transaction, so a failure on any row leaves none of them
      // saved.
      __insertionAdapterOfBlog.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void deleteImpl(Blog blog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes the row matching the entity's loginUserId and blogId; if no row matches, nothing
      // is deleted and no error is raised.
      __deletionAdapterOfBlog.handle(blog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(Blog blog) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites every column of the row matching the entity's key, using the bindings set up by
      // the update adapter.
      __updateAdapterOfBlog.handle(blog);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void save(List<Blog> list) {
    // Transactions nest in SQLite as Room uses them. Any transaction the superclass's save opens
    // joins this one, so if any inner step fails or throws, the whole batch rolls back when this
    // transaction ends.
    __db.beginTransaction();
    try {
      super.save(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void delete(String loginUserId, String userId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement, and release in the finally block returns it, so it
    // must be released exactly once on every path.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    // If either argument is null, it is bound as NULL. In SQL, `= NULL` matches no row, so nothing
    // is deleted.
    if (loginUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loginUserId);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // Arguments are bound before the transaction opens; only executeUpdateDelete runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after endTransaction and inside finally, so it goes back even
      // when the delete throws.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  LiveData<List<Blog>> getBlogImpl(String loginUserId, String userId) {
    final String _sql = "select * from blog where loginUserId=? and userId=?";
    // Takes a pooled query object sized for exactly two arguments, which must match the two
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null argument is bound as NULL. Because `= NULL` never matches, the query then returns an
    // empty list.
    if (loginUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUserId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The LiveData watches the blog table and re-runs the Callable each time that table is
    // invalidated while it has active observers. The bound statement is kept for those re-runs
    // rather than released after the first.
    return __db.getInvalidationTracker().createLiveData(new String[] {"blog"}, false, new Callable<List<Blog>>() {
      @Override
      public List<Blog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, before the row loop; a missing
          // column throws instead of reading a wrong field.
          final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUserId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfBlogId = CursorUtil.getColumnIndexOrThrow(_cursor, "blogId");
          final int _cursorIndexOfAuthStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "authStatus");
          final int _cursorIndexOfBlogStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "blogStatus");
          final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
          final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlocked");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          // The list capacity is preset to the row count. When no row matches, an empty list is
          // returned, never null.
          final List<Blog> _result = new ArrayList<Blog>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Blog _item;
            _item = new Blog();
            final String _tmpLoginUserId;
            _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
            _item.setLoginUserId(_tmpLoginUserId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final long _tmpBlogId;
            _tmpBlogId = _cursor.getLong(_cursorIndexOfBlogId);
            _item.setBlogId(_tmpBlogId);
            final String _tmpAuthStatus;
            _tmpAuthStatus = _cursor.getString(_cursorIndexOfAuthStatus);
            _item.setAuthStatus(_tmpAuthStatus);
            final String _tmpBlogStatus;
            _tmpBlogStatus = _cursor.getString(_cursorIndexOfBlogStatus);
            _item.setBlogStatus(_tmpBlogStatus);
            final int _tmpCoin;
            _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
            _item.setCoin(_tmpCoin);
            final String _tmpCoverUrl;
            _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            _item.setCoverUrl(_tmpCoverUrl);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final boolean _tmpIsLike;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLike);
            // Any nonzero stored integer reads as true, matching the 1 or 0 written by the
            // adapters.
            _tmpIsLike = _tmp != 0;
            _item.setLike(_tmpIsLike);
            final boolean _tmpIsUnlocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnlocked);
            _tmpIsUnlocked = _tmp_1 != 0;
            _item.setUnlocked(_tmpIsUnlocked);
            final int _tmpLikeCount;
            _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _item.setLikeCount(_tmpLikeCount);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays open for the next
          // re-query.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when this Callable is finalized, since every re-query of
        // the LiveData reuses it.
        _statement.release();
      }
    });
  }

  @Override
  List<Blog> getUnLockedBlogList(String loginUserId, String userId, String[] types) {
    // The SQL is built at runtime because the number of placeholders in the IN list depends on how
    // long the types array is.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select ");
    _stringBuilder.append("*");
    _stringBuilder.append(" from blog where loginUserId=");
    _stringBuilder.append("?");
    _stringBuilder.append(" and userId=");
    _stringBuilder.append("?");
    // isUnlocked=1 selects only rows whose stored flag is exactly 1, which is the value the
    // adapters write for true.
    _stringBuilder.append(" and isUnlocked=1 and type in (");
    // A null types array throws NullPointerException here, before any query runs.
    final int _inputSize = types.length;
    // Writes one comma-separated ? per type. For example, types {"x","y"} produce "in (?,?)" and
    // an argument count of 4. An empty array produces "in ()", which SQLite accepts as matching
    // nothing, so the result is an empty list.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The count is the two fixed user arguments plus one per type; it must equal the placeholders
    // appended above.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (loginUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUserId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 3;
    // Types are bound from index 3 upward in array order, and _argIndex advances after every
    // element so each one lands on its own placeholder.
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The check comes after binding and before the blocking query, which runs on the caller's
    // thread.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUserId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfBlogId = CursorUtil.getColumnIndexOrThrow(_cursor, "blogId");
      final int _cursorIndexOfAuthStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "authStatus");
      final int _cursorIndexOfBlogStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "blogStatus");
      final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
      final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlocked");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // The result holds one Blog per matching row, in cursor order; no ORDER BY is given, so the
      // order is whatever SQLite returns.
      final List<Blog> _result = new ArrayList<Blog>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Blog _item_1;
        _item_1 = new Blog();
        final String _tmpLoginUserId;
        _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
        _item_1.setLoginUserId(_tmpLoginUserId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item_1.setUserId(_tmpUserId);
        final long _tmpBlogId;
        _tmpBlogId = _cursor.getLong(_cursorIndexOfBlogId);
        _item_1.setBlogId(_tmpBlogId);
        final String _tmpAuthStatus;
        _tmpAuthStatus = _cursor.getString(_cursorIndexOfAuthStatus);
        _item_1.setAuthStatus(_tmpAuthStatus);
        final String _tmpBlogStatus;
        _tmpBlogStatus = _cursor.getString(_cursorIndexOfBlogStatus);
        _item_1.setBlogStatus(_tmpBlogStatus);
        final int _tmpCoin;
        _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
        _item_1.setCoin(_tmpCoin);
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _item_1.setCoverUrl(_tmpCoverUrl);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item_1.setCreateTime(_tmpCreateTime);
        final boolean _tmpIsLike;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLike);
        _tmpIsLike = _tmp != 0;
        _item_1.setLike(_tmpIsLike);
        final boolean _tmpIsUnlocked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnlocked);
        _tmpIsUnlocked = _tmp_1 != 0;
        _item_1.setUnlocked(_tmpIsUnlocked);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item_1.setLikeCount(_tmpLikeCount);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item_1.setType(_tmpType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item_1.setUrl(_tmpUrl);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // This is a one-shot query, so the statement goes back to the pool as soon as the cursor is
      // closed, even if mapping threw.
      _statement.release();
    }
  }

  @Override
  Blog getBlogImpl(String loginUserId, long blogId) {
    // The query filters on the loginUserId and blogId pair, the same key the delete and update
    // adapters use.
    final String _sql = "select * from blog where loginUserId=? and blogId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (loginUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUserId);
    }
    _argIndex = 2;
    // blogId is a primitive, so it is always bound as a value and never as NULL.
    _statement.bindLong(_argIndex, blogId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUserId");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfBlogId = CursorUtil.getColumnIndexOrThrow(_cursor, "blogId");
      final int _cursorIndexOfAuthStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "authStatus");
      final int _cursorIndexOfBlogStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "blogStatus");
      final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
      final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlocked");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final Blog _result;
      // Only the first row is read. If no row matches, the method returns null, so callers must
      // handle a missing blog.
      if(_cursor.moveToFirst()) {
        _result = new Blog();
        final String _tmpLoginUserId;
        _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
        _result.setLoginUserId(_tmpLoginUserId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final long _tmpBlogId;
        _tmpBlogId = _cursor.getLong(_cursorIndexOfBlogId);
        _result.setBlogId(_tmpBlogId);
        final String _tmpAuthStatus;
        _tmpAuthStatus = _cursor.getString(_cursorIndexOfAuthStatus);
        _result.setAuthStatus(_tmpAuthStatus);
        final String _tmpBlogStatus;
        _tmpBlogStatus = _cursor.getString(_cursorIndexOfBlogStatus);
        _result.setBlogStatus(_tmpBlogStatus);
        final int _tmpCoin;
        _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
        _result.setCoin(_tmpCoin);
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _result.setCoverUrl(_tmpCoverUrl);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result.setCreateTime(_tmpCreateTime);
        final boolean _tmpIsLike;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsLike);
        _tmpIsLike = _tmp != 0;
        _result.setLike(_tmpIsLike);
        final boolean _tmpIsUnlocked;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnlocked);
        _tmpIsUnlocked = _tmp_1 != 0;
        _result.setUnlocked(_tmpIsUnlocked);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.setLikeCount(_tmpLikeCount);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _result.setUrl(_tmpUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Both the cursor and the pooled statement are released in finally, whether the row was
      // found or not.
      _statement.release();
    }
  }

  @Override
  LiveData<Blog> getBlogLiveDataImpl(String loginUserId, long blogId) {
    // This runs the same query as the synchronous getBlogImpl(String, long), but as an observable
    // result.
    final String _sql = "select * from blog where loginUserId=? and blogId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (loginUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUserId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, blogId);
    // The LiveData re-queries on any change to the blog table, not only changes to this row. It
    // emits null whenever the row is absent, including after it has been deleted.
    return __db.getInvalidationTracker().createLiveData(new String[] {"blog"}, false, new Callable<Blog>() {
      @Override
      public Blog call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUserId");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfBlogId = CursorUtil.getColumnIndexOrThrow(_cursor, "blogId");
          final int _cursorIndexOfAuthStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "authStatus");
          final int _cursorIndexOfBlogStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "blogStatus");
          final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
          final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "coverUrl");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfIsLike = CursorUtil.getColumnIndexOrThrow(_cursor, "isLike");
          final int _cursorIndexOfIsUnlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "isUnlocked");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final Blog _result;
          // A missing row yields null here instead of throwing, and observers receive that null.
          if(_cursor.moveToFirst()) {
            _result = new Blog();
            final String _tmpLoginUserId;
            _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
            _result.setLoginUserId(_tmpLoginUserId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final long _tmpBlogId;
            _tmpBlogId = _cursor.getLong(_cursorIndexOfBlogId);
            _result.setBlogId(_tmpBlogId);
            final String _tmpAuthStatus;
            _tmpAuthStatus = _cursor.getString(_cursorIndexOfAuthStatus);
            _result.setAuthStatus(_tmpAuthStatus);
            final String _tmpBlogStatus;
            _tmpBlogStatus = _cursor.getString(_cursorIndexOfBlogStatus);
            _result.setBlogStatus(_tmpBlogStatus);
            final int _tmpCoin;
            _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
            _result.setCoin(_tmpCoin);
            final String _tmpCoverUrl;
            _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
            _result.setCoverUrl(_tmpCoverUrl);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.setCreateTime(_tmpCreateTime);
            final boolean _tmpIsLike;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsLike);
            _tmpIsLike = _tmp != 0;
            _result.setLike(_tmpIsLike);
            final boolean _tmpIsUnlocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsUnlocked);
            _tmpIsUnlocked = _tmp_1 != 0;
            _result.setUnlocked(_tmpIsUnlocked);
            final int _tmpLikeCount;
            _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _result.setLikeCount(_tmpLikeCount);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _result.setUrl(_tmpUrl);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must outlive this run for later
          // re-queries.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released at finalization because the LiveData may call this Callable
        // again at any time before then.
        _statement.release();
      }
    });
  }
}
