/*
 * Stores and reads rows of the `Account` table through Room, turning `Account` and `ModifyAccount`
 * objects into bound SQL parameters and cursor rows back into `Account` objects. Every write runs
 * in its own transaction, through one of the adapters or shared statements that the constructor
 * builds once and all calls reuse. The reads map columns by name rather than position. The
 * logged-in account is whichever row has a non-null `accessToken`, so `clearToken` and
 * `updateAccessToken(..., null)` decide what `getLoginAccount` and `getAccountLiveData` see. The
 * LiveData query runs again after any write that invalidates the `account` table.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alterel.echat.api.db.entity.Account;
import com.alterel.echat.api.db.entity.part.ModifyAccount;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDao_Impl extends AccountDao {
  // The database that all adapters and statements belong to; it also supplies transactions and the
  // invalidation tracker behind the LiveData query.
  private final RoomDatabase __db;

  // Writes a whole `Account` row; used only by `save`.
  private final EntityInsertionAdapter<Account> __insertionAdapterOfAccount;

  // Updates only the ten profile columns held by `ModifyAccount`; tokens, flags, `freeMsgCount`,
  // `passwd` and `membershipLevel` keep their stored values.
  private final EntityDeletionOrUpdateAdapter<ModifyAccount> __updateAdapterOfModifyAccountAsAccount;

  // Rewrites all nineteen columns of an existing row, matched by `userId`.
  private final EntityDeletionOrUpdateAdapter<Account> __updateAdapterOfAccount;

  // The three shared statements are each acquired before use and released after, so one prepared
  // statement can serve repeated calls.
  private final SharedSQLiteStatement __preparedStmtOfUpdateAccessToken;

  private final SharedSQLiteStatement __preparedStmtOfUpdateRtmToken;

  private final SharedSQLiteStatement __preparedStmtOfClearToken;

  // Every adapter and statement depends on `__db`, so they are all created here against the one
  // database and kept for the DAO's lifetime.
  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccount = new EntityInsertionAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // The column list sets the parameter positions that `bind` fills, 1 to 19. Adding,
        // removing or reordering a column means changing the query and the bind positions
        // together. OR REPLACE means a row that conflicts on a unique constraint is deleted and
        // this row is written in its place, so `save` can act as insert-or-overwrite.
        return "INSERT OR REPLACE INTO `Account` (`userId`,`account`,`avatarUrl`,`gender`,`nickName`,`type`,`coin`,`profitCoin`,`likeCount`,`signature`,`isCommon`,`freeMsgCount`,`accessToken`,`agoraId`,`agoraToken`,`agoraSignalingToken`,`needCompleteProfile`,`passwd`,`membershipLevel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatarUrl());
        }
        stmt.bindLong(4, value.getGender());
        if (value.getNickName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickName());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        stmt.bindLong(7, value.getCoin());
        stmt.bindLong(8, value.getProfitCoin());
        stmt.bindLong(9, value.getLikeCount());
        if (value.getSignature() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSignature());
        }
        final int _tmp;
        // SQLite has no boolean type, so flags are stored as 1 or 0. The readers below turn any
        // non-zero value back into true.
        _tmp = value.isCommon() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getFreeMsgCount());
        if (value.getAccessToken() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAccessToken());
        }
        if (value.getAgoraId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAgoraId());
        }
        if (value.getAgoraToken() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAgoraToken());
        }
        if (value.getAgoraSignalingToken() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAgoraSignalingToken());
        }
        final int _tmp_1;
        // Same 1/0 encoding as `isCommon`, at position 17.
        _tmp_1 = value.isNeedCompleteProfile() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.getPasswd() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPasswd());
        }
        if (value.getMembershipLevel() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMembershipLevel());
        }
      }
    };
    this.__updateAdapterOfModifyAccountAsAccount = new EntityDeletionOrUpdateAdapter<ModifyAccount>(__db) {
      @Override
      public String createQuery() {
        // With OR ABORT, a constraint violation stops the statement and throws. If no row has the
        // given `userId`, zero rows change and nothing is inserted.
        return "UPDATE OR ABORT `Account` SET `userId` = ?,`account` = ?,`avatarUrl` = ?,`gender` = ?,`nickName` = ?,`type` = ?,`coin` = ?,`profitCoin` = ?,`likeCount` = ?,`signature` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ModifyAccount value) {
        // This adapter reads the public fields of `ModifyAccount` directly, while the `Account`
        // adapters go through getters.
        if (value.userId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.userId);
        }
        if (value.account == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.account);
        }
        if (value.avatarUrl == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.avatarUrl);
        }
        stmt.bindLong(4, value.gender);
        if (value.nickName == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.nickName);
        }
        if (value.type == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.type);
        }
        stmt.bindLong(7, value.coin);
        stmt.bindLong(8, value.profitCoin);
        stmt.bindLong(9, value.likeCount);
        if (value.signature == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.signature);
        }
        // Position 11 feeds the WHERE clause. It reuses the same `userId` bound at position 1, so
        // the key is rewritten to its own value and the row is not moved to a new id.
        if (value.userId == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.userId);
        }
      }
    };
    this.__updateAdapterOfAccount = new EntityDeletionOrUpdateAdapter<Account>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE here means that if the new values break a unique constraint held by another
        // row, that other row is deleted and this update goes ahead.
        return "UPDATE OR REPLACE `Account` SET `userId` = ?,`account` = ?,`avatarUrl` = ?,`gender` = ?,`nickName` = ?,`type` = ?,`coin` = ?,`profitCoin` = ?,`likeCount` = ?,`signature` = ?,`isCommon` = ?,`freeMsgCount` = ?,`accessToken` = ?,`agoraId` = ?,`agoraToken` = ?,`agoraSignalingToken` = ?,`needCompleteProfile` = ?,`passwd` = ?,`membershipLevel` = ? WHERE `userId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Account value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatarUrl());
        }
        stmt.bindLong(4, value.getGender());
        if (value.getNickName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNickName());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        stmt.bindLong(7, value.getCoin());
        stmt.bindLong(8, value.getProfitCoin());
        stmt.bindLong(9, value.getLikeCount());
        if (value.getSignature() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSignature());
        }
        final int _tmp;
        _tmp = value.isCommon() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindLong(12, value.getFreeMsgCount());
        if (value.getAccessToken() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAccessToken());
        }
        if (value.getAgoraId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getAgoraId());
        }
        if (value.getAgoraToken() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAgoraToken());
        }
        if (value.getAgoraSignalingToken() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAgoraSignalingToken());
        }
        final int _tmp_1;
        _tmp_1 = value.isNeedCompleteProfile() ? 1 : 0;
        stmt.bindLong(17, _tmp_1);
        if (value.getPasswd() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getPasswd());
        }
        if (value.getMembershipLevel() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMembershipLevel());
        }
        // Position 20 is the WHERE key. A null `userId` binds NULL, and `userId = NULL` is never
        // true, so nothing is updated.
        if (value.getUserId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfUpdateAccessToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite table names ignore case, so `account` here names the same table as `Account` in
        // the adapters.
        final String _query = "update account set accessToken=? where userId=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateRtmToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only `agoraToken`; `agoraId` and `agoraSignalingToken` keep their values.
        final String _query = "update account set agoraToken=? where userId=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearToken = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row loses both tokens. Afterwards no row has a
        // non-null `accessToken`, so `getLoginAccount` returns null. `agoraSignalingToken` is left
        // as it was.
        final String _query = "update account set accessToken=null,agoraToken=null";
        return _query;
      }
    };
  }

  @Override
  void save(final Account account) {
    // Throws if this blocking call is made from inside a suspending (coroutine) Room transaction
    // on this thread, rather than letting it block there.
    __db.assertNotSuspendingTransaction();
    // `endTransaction` commits only if `setTransactionSuccessful` was reached. If `insert` throws,
    // the finally block ends the transaction and the insert is rolled back.
    __db.beginTransaction();
    try {
      // Binds `account` through the adapter's `bind` and runs the INSERT OR REPLACE for this one
      // object.
      __insertionAdapterOfAccount.insert(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ModifyAccount account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // `handle` binds and runs the partial UPDATE. The count of changed rows it returns is
      // ignored, so updating a missing `userId` passes silently.
      __updateAdapterOfModifyAccountAsAccount.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Account account) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the full-row UPDATE. As with the partial update, a `userId` that matches no row
      // changes nothing and raises no error.
      __updateAdapterOfAccount.handle(account);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  void updateAccessToken(final String userId, final String token) {
    __db.assertNotSuspendingTransaction();
    // The acquired statement is shared, so it must be released in the finally block below;
    // otherwise it stays marked as in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAccessToken.acquire();
    int _argIndex = 1;
    // A null token binds NULL, which clears the column. For example, `updateAccessToken("u1",
    // null)` takes user `u1` out of the `accessToken is not null` filter used by the login
    // queries.
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    _argIndex = 2;
    // A null `userId` binds NULL, and `userId=NULL` matches no row, so the call changes nothing.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // Returns the number of rows changed, which is ignored here. When `userId` is the WHERE key,
      // that number is 0 or 1 only if `userId` is unique, which this code does not show.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement is not handed to another caller
      // while this update may still be rolled back.
      __preparedStmtOfUpdateAccessToken.release(_stmt);
    }
  }

  @Override
  void updateRtmToken(final String userId, final String token) {
    __db.assertNotSuspendingTransaction();
    // Same acquire, bind, transaction and release sequence as `updateAccessToken`, applied to the
    // `agoraToken` column.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRtmToken.acquire();
    int _argIndex = 1;
    if (token == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, token);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateRtmToken.release(_stmt);
    }
  }

  @Override
  void clearToken() {
    __db.assertNotSuspendingTransaction();
    // Nothing is bound, because the statement has no parameters.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearToken.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearToken.release(_stmt);
    }
  }

  @Override
  public List<String> getAccountList() {
    // Returns the `account` column of every row. With no ORDER BY the order is whatever SQLite
    // yields, and rows whose `account` is NULL add null entries.
    final String _sql = "select account from account";
    // A pooled query object with zero bind arguments. It goes back to the pool in the finally
    // block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Queries without copying the cursor into memory and without a cancellation signal. The cursor
    // must be closed by the caller, which the finally block does.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sizing the list from the row count avoids growing it while rows are added. An empty table
      // gives an empty list, not null.
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the only selected column.
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Account getLoginAccount() {
    // Several rows may have a token. With no ORDER BY, which of them comes first is not fixed, and
    // only that first row is returned.
    final String _sql = "select * from account where accessToken is not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so `select *` column order does not matter. A missing
      // column, for example after a schema change, throws here before any row is read.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
      final int _cursorIndexOfProfitCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "profitCoin");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfIsCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommon");
      final int _cursorIndexOfFreeMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "freeMsgCount");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfAgoraId = CursorUtil.getColumnIndexOrThrow(_cursor, "agoraId");
      final int _cursorIndexOfAgoraToken = CursorUtil.getColumnIndexOrThrow(_cursor, "agoraToken");
      final int _cursorIndexOfAgoraSignalingToken = CursorUtil.getColumnIndexOrThrow(_cursor, "agoraSignalingToken");
      final int _cursorIndexOfNeedCompleteProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "needCompleteProfile");
      final int _cursorIndexOfPasswd = CursorUtil.getColumnIndexOrThrow(_cursor, "passwd");
      final int _cursorIndexOfMembershipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipLevel");
      final Account _result;
      // Only the first row is mapped. An empty result skips to the else branch.
      if(_cursor.moveToFirst()) {
        _result = new Account();
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setAccount(_cursor.getString(_cursorIndexOfAccount));
        _result.setAvatarUrl(_cursor.getString(_cursorIndexOfAvatarUrl));
        _result.setGender(_cursor.getInt(_cursorIndexOfGender));
        _result.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setCoin(_cursor.getInt(_cursorIndexOfCoin));
        _result.setProfitCoin(_cursor.getInt(_cursorIndexOfProfitCoin));
        _result.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
        _result.setSignature(_cursor.getString(_cursorIndexOfSignature));
        final boolean _tmpIsCommon;
        // Non-zero means true, matching the 1/0 encoding used on write.
        _tmpIsCommon = _cursor.getInt(_cursorIndexOfIsCommon) != 0;
        _result.setCommon(_tmpIsCommon);
        _result.setFreeMsgCount(_cursor.getInt(_cursorIndexOfFreeMsgCount));
        _result.setAccessToken(_cursor.getString(_cursorIndexOfAccessToken));
        _result.setAgoraId(_cursor.getString(_cursorIndexOfAgoraId));
        _result.setAgoraToken(_cursor.getString(_cursorIndexOfAgoraToken));
        _result.setAgoraSignalingToken(_cursor.getString(_cursorIndexOfAgoraSignalingToken));
        final boolean _tmpIsNeedCompleteProfile;
        _tmpIsNeedCompleteProfile = _cursor.getInt(_cursorIndexOfNeedCompleteProfile) != 0;
        _result.setNeedCompleteProfile(_tmpIsNeedCompleteProfile);
        _result.setPasswd(_cursor.getString(_cursorIndexOfPasswd));
        _result.setMembershipLevel(_cursor.getString(_cursorIndexOfMembershipLevel));
      } else {
        // No row with a token yields null. Callers must treat null as "no logged-in account", for
        // example right after `clearToken`.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool on every path, including when
      // a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Account getAccount(final String userId) {
    // One parameter slot for `userId`. Passing null binds NULL, which matches no row, so the
    // method then returns null.
    final String _sql = "select * from account where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // The arguments are bound before the suspending-transaction check, and only the query itself
    // runs after it.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
      final int _cursorIndexOfProfitCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "profitCoin");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfIsCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommon");
      final int _cursorIndexOfFreeMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "freeMsgCount");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfAgoraId = CursorUtil.getColumnIndexOrThrow(_cursor, "agoraId");
      final int _cursorIndexOfAgoraToken = CursorUtil.getColumnIndexOrThrow(_cursor, "agoraToken");
      final int _cursorIndexOfAgoraSignalingToken = CursorUtil.getColumnIndexOrThrow(_cursor, "agoraSignalingToken");
      final int _cursorIndexOfNeedCompleteProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "needCompleteProfile");
      final int _cursorIndexOfPasswd = CursorUtil.getColumnIndexOrThrow(_cursor, "passwd");
      final int _cursorIndexOfMembershipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipLevel");
      final Account _result;
      // If more than one row shared a `userId`, only the first would be mapped.
      if(_cursor.moveToFirst()) {
        _result = new Account();
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setAccount(_cursor.getString(_cursorIndexOfAccount));
        _result.setAvatarUrl(_cursor.getString(_cursorIndexOfAvatarUrl));
        _result.setGender(_cursor.getInt(_cursorIndexOfGender));
        _result.setNickName(_cursor.getString(_cursorIndexOfNickName));
        _result.setType(_cursor.getString(_cursorIndexOfType));
        _result.setCoin(_cursor.getInt(_cursorIndexOfCoin));
        _result.setProfitCoin(_cursor.getInt(_cursorIndexOfProfitCoin));
        _result.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
        _result.setSignature(_cursor.getString(_cursorIndexOfSignature));
        final boolean _tmpIsCommon;
        _tmpIsCommon = _cursor.getInt(_cursorIndexOfIsCommon) != 0;
        _result.setCommon(_tmpIsCommon);
        _result.setFreeMsgCount(_cursor.getInt(_cursorIndexOfFreeMsgCount));
        _result.setAccessToken(_cursor.getString(_cursorIndexOfAccessToken));
        _result.setAgoraId(_cursor.getString(_cursorIndexOfAgoraId));
        _result.setAgoraToken(_cursor.getString(_cursorIndexOfAgoraToken));
        _result.setAgoraSignalingToken(_cursor.getString(_cursorIndexOfAgoraSignalingToken));
        final boolean _tmpIsNeedCompleteProfile;
        _tmpIsNeedCompleteProfile = _cursor.getInt(_cursorIndexOfNeedCompleteProfile) != 0;
        _result.setNeedCompleteProfile(_tmpIsNeedCompleteProfile);
        _result.setPasswd(_cursor.getString(_cursorIndexOfPasswd));
        _result.setMembershipLevel(_cursor.getString(_cursorIndexOfMembershipLevel));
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
  public LiveData<Account> getAccountLiveData() {
    // Same filter as `getLoginAccount`, but the result is observed rather than read once.
    final String _sql = "select * from account where accessToken is not null";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker runs this callable again whenever the `account` table is
    // invalidated, for instance after `save`, an update or `clearToken`. Observers then get the
    // new first logged-in row, or null. The `false` flag means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"account"}, false, new Callable<Account>() {
      @Override
      public Account call() throws Exception {
        // No suspending-transaction check here, because the callable runs on Room's query executor
        // and not on the caller's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
          final int _cursorIndexOfProfitCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "profitCoin");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfIsCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommon");
          final int _cursorIndexOfFreeMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "freeMsgCount");
          final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
          final int _cursorIndexOfAgoraId = CursorUtil.getColumnIndexOrThrow(_cursor, "agoraId");
          final int _cursorIndexOfAgoraToken = CursorUtil.getColumnIndexOrThrow(_cursor, "agoraToken");
          final int _cursorIndexOfAgoraSignalingToken = CursorUtil.getColumnIndexOrThrow(_cursor, "agoraSignalingToken");
          final int _cursorIndexOfNeedCompleteProfile = CursorUtil.getColumnIndexOrThrow(_cursor, "needCompleteProfile");
          final int _cursorIndexOfPasswd = CursorUtil.getColumnIndexOrThrow(_cursor, "passwd");
          final int _cursorIndexOfMembershipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipLevel");
          final Account _result;
          // Each run maps a fresh `Account`, so a value already handed to an observer is not
          // changed by later runs.
          if(_cursor.moveToFirst()) {
            _result = new Account();
            _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
            _result.setAccount(_cursor.getString(_cursorIndexOfAccount));
            _result.setAvatarUrl(_cursor.getString(_cursorIndexOfAvatarUrl));
            _result.setGender(_cursor.getInt(_cursorIndexOfGender));
            _result.setNickName(_cursor.getString(_cursorIndexOfNickName));
            _result.setType(_cursor.getString(_cursorIndexOfType));
            _result.setCoin(_cursor.getInt(_cursorIndexOfCoin));
            _result.setProfitCoin(_cursor.getInt(_cursorIndexOfProfitCoin));
            _result.setLikeCount(_cursor.getInt(_cursorIndexOfLikeCount));
            _result.setSignature(_cursor.getString(_cursorIndexOfSignature));
            final boolean _tmpIsCommon;
            _tmpIsCommon = _cursor.getInt(_cursorIndexOfIsCommon) != 0;
            _result.setCommon(_tmpIsCommon);
            _result.setFreeMsgCount(_cursor.getInt(_cursorIndexOfFreeMsgCount));
            _result.setAccessToken(_cursor.getString(_cursorIndexOfAccessToken));
            _result.setAgoraId(_cursor.getString(_cursorIndexOfAgoraId));
            _result.setAgoraToken(_cursor.getString(_cursorIndexOfAgoraToken));
            _result.setAgoraSignalingToken(_cursor.getString(_cursorIndexOfAgoraSignalingToken));
            final boolean _tmpIsNeedCompleteProfile;
            _tmpIsNeedCompleteProfile = _cursor.getInt(_cursorIndexOfNeedCompleteProfile) != 0;
            _result.setNeedCompleteProfile(_tmpIsNeedCompleteProfile);
            _result.setPasswd(_cursor.getString(_cursorIndexOfPasswd));
            _result.setMembershipLevel(_cursor.getString(_cursorIndexOfMembershipLevel));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The statement must survive, because the callable runs
          // again on each invalidation.
          _cursor.close();
        }
      }

      // The pooled statement is returned only when this callable is garbage-collected, which
      // happens once the LiveData that holds it is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
