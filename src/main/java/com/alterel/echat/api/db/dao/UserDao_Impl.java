/*
 * Stores and reads chat user records in a local SQLite database through Room, covering the User,
 * StarUser and BottleUser tables and reading combined rows from bottledetail. The constructor
 * prepares one insert adapter, update adapter or shared statement for each kind of write. Each
 * write method binds its arguments and runs inside a begin, mark-successful, end transaction, so a
 * failure before the mark rolls the write back. Reads bind their arguments into a pooled
 * RoomSQLiteQuery, look up every column index by name, and copy each cursor row into a new User or
 * BottleDetail, turning 0/1 integers into booleans. The LiveData reads rerun their query whenever
 * the invalidation tracker reports a change to the table they observe, and return their pooled
 * query only when the callable is finalized.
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

import com.alterel.echat.api.db.entity.BottleDetail;
import com.alterel.echat.api.db.entity.BottleUser;
import com.alterel.echat.api.db.entity.StarUser;
import com.alterel.echat.api.db.entity.User;
import com.alterel.echat.api.db.entity.part.InvitationUser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract query methods of UserDao against one RoomDatabase. Every field is final
 * and set once in the constructor, so an instance can be shared by all callers of the same
 * database. The package-private methods carry the Impl-suffixed or plain names that UserDao
 * declares, and saveBottleUser delegates to the superclass body inside a transaction.
 */
@SuppressWarnings("unchecked")
public final class UserDao_Impl extends UserDao {
  /**
   * Database handle used by every adapter, shared statement and query below; it owns the
   * connection, the transaction calls and the invalidation tracker that drives the LiveData reads.
   */
  private final RoomDatabase __db;

  /**
   * Writes an InvitationUser into the User table using only its 11 invitation columns; because the
   * insert is OR IGNORE, a row that conflicts on a key or unique constraint is left exactly as it
   * was.
   */
  private final EntityInsertionAdapter<InvitationUser> __insertionAdapterOfInvitationUserAsUser;

  /**
   * Writes a complete User row with all 24 columns; OR REPLACE removes any conflicting row first,
   * so a save overwrites every column, including ones the caller left at their defaults.
   */
  private final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  /**
   * Writes StarUser rows; an id of 0 is sent to SQLite as NULL through nullif, while any other id
   * is stored as given.
   */
  private final EntityInsertionAdapter<StarUser> __insertionAdapterOfStarUser;

  /**
   * Writes BottleUser rows with the same nullif handling of a zero id as the StarUser adapter.
   */
  private final EntityInsertionAdapter<BottleUser> __insertionAdapterOfBottleUser;

  /**
   * Updates the invitation columns of an existing User row, finding it by its loginUserId and
   * userId pair.
   */
  private final EntityDeletionOrUpdateAdapter<InvitationUser> __updateAdapterOfInvitationUserAsUser;

  /**
   * Cached delete statement for one login user's stars of one type; acquire and release must be
   * paired so the single compiled statement can be reused by the next call.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveOldStarsImpl;

  /**
   * Cached update statement that sets isFollowed for one loginUserId and userId pair.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetFollow;

  /**
   * Cached statement that empties the bottleuser table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteBottleUsers;

  /**
   * Cached statement that sets the action column of bottleuser rows by userId.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetBottleAction;

  /**
   * Cached statement that sets the peerAction column of bottleuser rows by userId.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetBottlePeerAction;

  /**
   * Builds every adapter and shared statement up front against the same database; each createQuery
   * only supplies SQL text, which the adapter or statement compiles when it is first used.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInvitationUserAsUser = new EntityInsertionAdapter<InvitationUser>(__db) {
      // The column list order fixes which value goes to which placeholder, so the 11 columns here
      // must stay in the same order as the 11 bind calls below.
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `User` (`account`,`avatarUrl`,`birthDate`,`gender`,`likeCount`,`nickName`,`region`,`userId`,`type`,`signature`,`loginUserId`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills placeholders 1 to 11 from the invitation's fields; each nullable string is bound as
      // SQL NULL when absent, so a missing nickName, for example, is stored as NULL rather than as
      // an empty string.
      @Override
      public void bind(SupportSQLiteStatement stmt, InvitationUser value) {
        if (value.account == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.account);
        }
        if (value.avatarUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.avatarUrl);
        }
        if (value.birthDate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.birthDate);
        }
        // gender and likeCount are read as primitives and so are always bound as integers, never
        // NULL.
        stmt.bindLong(4, value.gender);
        stmt.bindLong(5, value.likeCount);
        if (value.nickName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.nickName);
        }
        if (value.region == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.region);
        }
        if (value.userId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.userId);
        }
        if (value.type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.type);
        }
        if (value.signature == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.signature);
        }
        // loginUserId is read through its getter while the other values are read as fields
        // directly; either way a null result becomes SQL NULL in the last placeholder.
        if (value.getLoginUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLoginUserId());
        }
      }
    };
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // 24 placeholders, one per column, in the same order as the bind indices 1 to 24 in the
        // method below; adding a User column means changing both.
        return "INSERT OR REPLACE INTO `User` (`anchorLevel`,`closeNewerCall`,`coin`,`freeMsgCount`,`isCommon`,`isFollowed`,`profitCoin`,`account`,`avatarUrl`,`birthDate`,`callCoinMin`,`flag`,`gender`,`isCalling`,`isOnline`,`joinTime`,`likeCount`,`nickName`,`region`,`signature`,`type`,`userId`,`loginUserId`,`membershipLevel`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies every User property into its placeholder: nullable strings become NULL when absent,
      // numbers are bound as integers, and booleans are stored as 1 or 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getAnchorLevel() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAnchorLevel());
        }
        if (value.getCloseNewerCall() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCloseNewerCall());
        }
        // coin is read straight from the field while the other values come from getters; both give
        // the value stored in placeholder 3.
        stmt.bindLong(3, value.coin);
        stmt.bindLong(4, value.getFreeMsgCount());
        // SQLite has no boolean type, so isCommon is written as 1 for true and 0 for false; the
        // readers below turn any non-zero value back into true.
        final int _tmp;
        _tmp = value.isCommon() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isFollowed() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        stmt.bindLong(7, value.getProfitCoin());
        if (value.getAccount() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAccount());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAvatarUrl());
        }
        if (value.getBirthDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBirthDate());
        }
        stmt.bindLong(11, value.getCallCoinMin());
        if (value.getFlag() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFlag());
        }
        // gender is bound as a plain integer, so whatever code the User holds is stored unchanged.
        stmt.bindLong(13, value.getGender());
        final int _tmp_2;
        _tmp_2 = value.isCalling() ? 1 : 0;
        stmt.bindLong(14, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.isOnline() ? 1 : 0;
        stmt.bindLong(15, _tmp_3);
        // joinTime is bound as a 64-bit integer, so its full long range is stored without
        // truncation.
        stmt.bindLong(16, value.getJoinTime());
        stmt.bindLong(17, value.getLikeCount());
        if (value.getNickName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getNickName());
        }
        if (value.getRegion() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getRegion());
        }
        if (value.getSignature() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSignature());
        }
        if (value.getType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getType());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getUserId());
        }
        // loginUserId sits in placeholder 23; together with userId it is the pair the update,
        // setFollow and lookup queries in this class search by.
        if (value.getLoginUserId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLoginUserId());
        }
        if (value.getMembershipLevel() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getMembershipLevel());
        }
      }
    };
    this.__insertionAdapterOfStarUser = new EntityInsertionAdapter<StarUser>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL before the insert, while any non-zero id is
        // kept; for example id 0 is stored as NULL and id 42 as 42.
        return "INSERT OR REPLACE INTO `StarUser` (`id`,`loginUserId`,`userId`,`starType`) VALUES (nullif(?, 0),?,?,?)";
      }

      // Binds the id first so it feeds the nullif placeholder, then the three nullable strings; a
      // null starType is stored as NULL, which removeOldStarsImpl and getStarUserImpl can never
      // match with =.
      @Override
      public void bind(SupportSQLiteStatement stmt, StarUser value) {
        // A new StarUser whose id is still 0 is bound as 0 here and becomes NULL through the
        // nullif in the SQL text.
        stmt.bindLong(1, value.getId());
        if (value.getLoginUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLoginUserId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserId());
        }
        if (value.getStarType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStarType());
        }
      }
    };
    this.__insertionAdapterOfBottleUser = new EntityInsertionAdapter<BottleUser>(__db) {
      @Override
      public String createQuery() {
        // Eight placeholders in column order; the first is again wrapped in nullif so a zero id
        // reaches SQLite as NULL.
        return "INSERT OR REPLACE INTO `BottleUser` (`id`,`driftId`,`seq`,`loginUserId`,`userId`,`autoLike`,`action`,`peerAction`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      // Binds the BottleUser fields by position: the id and seq as longs, autoLike as 1 or 0, and
      // the strings as NULL when absent.
      @Override
      public void bind(SupportSQLiteStatement stmt, BottleUser value) {
        stmt.bindLong(1, value.getId());
        if (value.getDriftId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDriftId());
        }
        // seq is a long and is always bound, so a BottleUser with no sequence set is stored with
        // whatever value the object holds.
        stmt.bindLong(3, value.getSeq());
        if (value.getLoginUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoginUserId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserId());
        }
        // autoLike is stored as 1 or 0; getBottleDetail later reads it back as non-zero meaning
        // true.
        final int _tmp;
        _tmp = value.isAutoLike() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getAction() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAction());
        }
        if (value.getPeerAction() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPeerAction());
        }
      }
    };
    this.__updateAdapterOfInvitationUserAsUser = new EntityDeletionOrUpdateAdapter<InvitationUser>(__db) {
      @Override
      public String createQuery() {
        // Rewrites the invitation columns of the row whose loginUserId and userId match; the SET
        // list also rewrites both key columns with the same values, and OR IGNORE skips the row
        // instead of throwing when the change would break a constraint.
        return "UPDATE OR IGNORE `User` SET `account` = ?,`avatarUrl` = ?,`birthDate` = ?,`gender` = ?,`likeCount` = ?,`nickName` = ?,`region` = ?,`userId` = ?,`type` = ?,`signature` = ?,`loginUserId` = ? WHERE `loginUserId` = ? AND `userId` = ?";
      }

      // Placeholders 1 to 11 carry the new column values and placeholders 12 and 13 select the
      // row, so the same invitation object both supplies the data and names the row it replaces.
      @Override
      public void bind(SupportSQLiteStatement stmt, InvitationUser value) {
        if (value.account == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.account);
        }
        if (value.avatarUrl == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.avatarUrl);
        }
        if (value.birthDate == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.birthDate);
        }
        stmt.bindLong(4, value.gender);
        stmt.bindLong(5, value.likeCount);
        if (value.nickName == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.nickName);
        }
        if (value.region == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.region);
        }
        if (value.userId == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.userId);
        }
        if (value.type == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.type);
        }
        if (value.signature == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.signature);
        }
        // Placeholder 11 writes loginUserId back into the row, and placeholder 12 binds the same
        // value again for the WHERE clause.
        if (value.getLoginUserId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getLoginUserId());
        }
        if (value.getLoginUserId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLoginUserId());
        }
        // userId picks the row in the WHERE clause; when it is null, NULL = NULL is not true in
        // SQL, so no row matches and the update reports 0 rows.
        if (value.userId == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.userId);
        }
      }
    };
    this.__preparedStmtOfRemoveOldStarsImpl = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every star of one type for one login user; a null argument is bound as NULL and
        // matches nothing, so no row is deleted.
        final String _query = "delete from staruser where loginUserId=? and starType=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetFollow = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first placeholder is the new flag and the last two name the row, which is why
        // setFollow binds in that order.
        final String _query = "update user set isFollowed=? where loginUserId=? and userId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteBottleUsers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every bottleuser row for every login user is removed.
        final String _query = "delete from bottleuser";
        return _query;
      }
    };
    this.__preparedStmtOfSetBottleAction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on userId alone, so every bottleuser row for that user is changed, across all
        // drifts and login users.
        final String _query = "update bottleuser set `action`=? where userId=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetBottlePeerAction = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same shape as the action update; every bottleuser row with the given userId gets the new
        // peerAction.
        final String _query = "update bottleuser set `peerAction`=? where userId=?";
        return _query;
      }
    };
  }

  /**
   * Inserts one invitation user in its own transaction; a conflicting existing row is kept
   * unchanged and the conflict is silent, with no exception and no return value.
   */
  @Override
  void save(final InvitationUser user) {
    // Throws when this blocking call is made from inside a suspending Room transaction, where it
    // could not use the connection that transaction holds.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfInvitationUserAsUser.insert(user);
      // Marks the transaction successful only after the insert returns; if the insert throws, this
      // line is skipped and endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction always closes, committing when marked
      // successful and rolling back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * Saves all users in one transaction, so either every row is written or, if any insert throws,
   * none is; an empty list commits with no rows changed.
   */
  @Override
  void saveUsersImpl(final List<User> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-user form of saveUsersImpl using the same OR REPLACE adapter, so an existing row with
   * the same key is fully overwritten.
   */
  @Override
  void saveUsersImpl(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes all stars in one transaction through the OR REPLACE adapter; removeOldStarsImpl exists
   * to delete a type's old stars, and the UserDao superclass decides whether the two run together.
   */
  @Override
  void saveStarsImpl(final List<StarUser> stars) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStarUser.insert(stars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes all bottle users in one transaction; a row whose key matches an existing one replaces
   * it, and rows with id 0 get their id through nullif.
   */
  @Override
  void insertBottleUsers(final List<BottleUser> users) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBottleUser.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns how many rows the update changed: 1 when a row with the invitation's loginUserId and
   * userId exists and the update applies, 0 when no row matches or OR IGNORE skips it.
   */
  @Override
  int update(final InvitationUser user) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns the changed-row count for this one entity, which is added to the total that
      // the method returns.
      _total += __updateAdapterOfInvitationUserAsUser.handle(user);
      __db.setTransactionSuccessful();
      // Returning inside try still runs the finally block, so endTransaction commits after the
      // value is computed.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the superclass's saveBottleUser inside one transaction so all of its writes commit
   * together; any transactions begun by methods it calls nest inside this one, and nothing is
   * committed until this endTransaction.
   */
  @Override
  public void saveBottleUser(final List<BottleUser> bottleUsers, final List<User> users) {
    __db.beginTransaction();
    try {
      super.saveBottleUser(bottleUsers, users);
      // Reached only if the superclass body returns normally; an exception skips it and the whole
      // batch of bottle and user writes is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the stars of one type for one login user; arguments are bound before the transaction
   * begins, and the statement is released after it ends.
   */
  @Override
  void removeOldStarsImpl(final String loginUserId, final String type) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveOldStarsImpl.acquire();
    // Bind order follows the placeholders in the SQL text: loginUserId first, then the star type.
    int _argIndex = 1;
    if (loginUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loginUserId);
    }
    _argIndex = 2;
    if (type == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, type);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which this method discards;
      // deleting zero rows is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens in finally after endTransaction, so the cached statement is handed back
      // even when the delete throws; skipping it would leave the statement held.
      __preparedStmtOfRemoveOldStarsImpl.release(_stmt);
    }
  }

  /**
   * Sets or clears the follow flag of one user as seen by one login user; when no row has that
   * pair, nothing changes and no error is raised.
   */
  @Override
  void setFollow(final String loginUserId, final String userId, final boolean isFollowed) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFollow.acquire();
    int _argIndex = 1;
    final int _tmp;
    // The boolean becomes 1 or 0 so it matches how the User adapter stores isFollowed; for example
    // false is written as 0.
    _tmp = isFollowed ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (loginUserId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, loginUserId);
    }
    // A null loginUserId or userId is bound as NULL, and since NULL never equals anything in SQL
    // the update then changes no rows.
    _argIndex = 3;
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
      __preparedStmtOfSetFollow.release(_stmt);
    }
  }

  /**
   * Empties bottleuser in one transaction; the deleted-row count from executeUpdateDelete is
   * discarded.
   */
  @Override
  public void deleteBottleUsers() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBottleUsers.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBottleUsers.release(_stmt);
    }
  }

  /**
   * Binds action to placeholder 1 and userId to placeholder 2, the reverse of the parameter order,
   * because that is how the placeholders appear in the SQL text.
   */
  @Override
  public void setBottleAction(final String userId, final String action) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetBottleAction.acquire();
    int _argIndex = 1;
    if (action == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, action);
    }
    _argIndex = 2;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      // Every bottleuser row with this userId is updated at once; a userId with no rows updates
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetBottleAction.release(_stmt);
    }
  }

  /**
   * Same flow as setBottleAction but writes the peerAction column; peerAction goes to placeholder
   * 1 and userId to placeholder 2.
   */
  @Override
  public void setBottlePeerAction(final String userId, final String peerAction) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetBottlePeerAction.acquire();
    int _argIndex = 1;
    if (peerAction == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, peerAction);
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
      // Released after endTransaction in finally, so the statement returns to the cache whether or
      // not the update succeeded.
      __preparedStmtOfSetBottlePeerAction.release(_stmt);
    }
  }

  /**
   * Returns a LiveData that emits the User with this loginUserId and userId, or null when no such
   * row exists, and re-emits after any write to the user table.
   */
  @Override
  LiveData<User> getUserLiveImpl(final String loginUserId, final String userId) {
    final String _sql = "select * from user where loginUserId=? and userId=?";
    // Takes a query object from Room's pool with room for 2 arguments; the bindings made here stay
    // with it for every later run of the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    // The tracker watches the user table and reruns the callable when that table changes while the
    // LiveData is active; false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user"}, false, new Callable<User>() {
      @Override
      public User call() throws Exception {
        // Runs on each refresh; the cursor is opened fresh every time from the same bound
        // statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found by name on each run, and a missing column throws rather
          // than reading the wrong field.
          final int _cursorIndexOfAnchorLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorLevel");
          final int _cursorIndexOfCloseNewerCall = CursorUtil.getColumnIndexOrThrow(_cursor, "closeNewerCall");
          final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
          final int _cursorIndexOfFreeMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "freeMsgCount");
          final int _cursorIndexOfCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommon");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
          final int _cursorIndexOfProfitCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "profitCoin");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
          final int _cursorIndexOfCallCoinMin = CursorUtil.getColumnIndexOrThrow(_cursor, "callCoinMin");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfCalling = CursorUtil.getColumnIndexOrThrow(_cursor, "isCalling");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "joinTime");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUserId");
          final int _cursorIndexOfMembershipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipLevel");
          final User _result;
          // Only the first matching row is read; if more than one row shared the same pair, the
          // rest would be ignored.
          if(_cursor.moveToFirst()) {
            _result = new User();
            final String _tmpAnchorLevel;
            _tmpAnchorLevel = _cursor.getString(_cursorIndexOfAnchorLevel);
            _result.setAnchorLevel(_tmpAnchorLevel);
            final String _tmpCloseNewerCall;
            _tmpCloseNewerCall = _cursor.getString(_cursorIndexOfCloseNewerCall);
            _result.setCloseNewerCall(_tmpCloseNewerCall);
            final int _tmpCoin;
            _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
            // coin is assigned directly to the field, while the other columns go through setters.
            _result.coin = _tmpCoin;
            final int _tmpFreeMsgCount;
            _tmpFreeMsgCount = _cursor.getInt(_cursorIndexOfFreeMsgCount);
            _result.setFreeMsgCount(_tmpFreeMsgCount);
            final boolean _tmpCommon;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCommon);
            // Any non-zero integer counts as true, so a stored 1 becomes true and a stored 0
            // becomes false.
            _tmpCommon = _tmp != 0;
            _result.setCommon(_tmpCommon);
            final boolean _tmpFollowed;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfFollowed);
            _tmpFollowed = _tmp_1 != 0;
            _result.setFollowed(_tmpFollowed);
            final int _tmpProfitCoin;
            _tmpProfitCoin = _cursor.getInt(_cursorIndexOfProfitCoin);
            _result.setProfitCoin(_tmpProfitCoin);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            _result.setAccount(_tmpAccount);
            final String _tmpAvatarUrl;
            _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
            _result.setAvatarUrl(_tmpAvatarUrl);
            final String _tmpBirthDate;
            _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
            _result.setBirthDate(_tmpBirthDate);
            final int _tmpCallCoinMin;
            _tmpCallCoinMin = _cursor.getInt(_cursorIndexOfCallCoinMin);
            _result.setCallCoinMin(_tmpCallCoinMin);
            final String _tmpFlag;
            _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
            _result.setFlag(_tmpFlag);
            final int _tmpGender;
            _tmpGender = _cursor.getInt(_cursorIndexOfGender);
            _result.setGender(_tmpGender);
            final boolean _tmpCalling;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCalling);
            _tmpCalling = _tmp_2 != 0;
            _result.setCalling(_tmpCalling);
            final boolean _tmpOnline;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
            _tmpOnline = _tmp_3 != 0;
            _result.setOnline(_tmpOnline);
            final long _tmpJoinTime;
            _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
            _result.setJoinTime(_tmpJoinTime);
            final int _tmpLikeCount;
            _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
            _result.setLikeCount(_tmpLikeCount);
            final String _tmpNickName;
            _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
            _result.setNickName(_tmpNickName);
            final String _tmpRegion;
            _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
            _result.setRegion(_tmpRegion);
            final String _tmpSignature;
            _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            _result.setSignature(_tmpSignature);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _result.setUserId(_tmpUserId);
            final String _tmpLoginUserId;
            _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
            _result.setLoginUserId(_tmpLoginUserId);
            final String _tmpMembershipLevel;
            _tmpMembershipLevel = _cursor.getString(_cursorIndexOfMembershipLevel);
            _result.setMembershipLevel(_tmpMembershipLevel);
          } else {
            // With no matching row the result is null, so observers must handle a null User, such
            // as before the first save.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run but the statement is kept, since the LiveData may
          // call this again after the next change.
          _cursor.close();
        }
      }

      // The pooled query is returned only when the callable is garbage collected, because it must
      // stay bound for as long as the LiveData can refresh.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Looks up one User by loginUserId and userId on the calling thread and returns it, or null when
   * no row matches.
   */
  @Override
  User getUserImpl(final String loginUserId, final String userId) {
    final String _sql = "select * from user where loginUserId=? and userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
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
    // The check runs after the arguments are bound but before the query, so a call from inside a
    // suspending transaction throws before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // Runs synchronously, so this must not be called where blocking database work is disallowed,
    // such as the main thread under Room's default settings.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAnchorLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorLevel");
      final int _cursorIndexOfCloseNewerCall = CursorUtil.getColumnIndexOrThrow(_cursor, "closeNewerCall");
      final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
      final int _cursorIndexOfFreeMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "freeMsgCount");
      final int _cursorIndexOfCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommon");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
      final int _cursorIndexOfProfitCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "profitCoin");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfCallCoinMin = CursorUtil.getColumnIndexOrThrow(_cursor, "callCoinMin");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfCalling = CursorUtil.getColumnIndexOrThrow(_cursor, "isCalling");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "joinTime");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUserId");
      final int _cursorIndexOfMembershipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipLevel");
      final User _result;
      // Only the first row is used; the two WHERE keys are expected to pick at most one user.
      if(_cursor.moveToFirst()) {
        _result = new User();
        final String _tmpAnchorLevel;
        _tmpAnchorLevel = _cursor.getString(_cursorIndexOfAnchorLevel);
        _result.setAnchorLevel(_tmpAnchorLevel);
        final String _tmpCloseNewerCall;
        _tmpCloseNewerCall = _cursor.getString(_cursorIndexOfCloseNewerCall);
        _result.setCloseNewerCall(_tmpCloseNewerCall);
        final int _tmpCoin;
        _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
        _result.coin = _tmpCoin;
        final int _tmpFreeMsgCount;
        _tmpFreeMsgCount = _cursor.getInt(_cursorIndexOfFreeMsgCount);
        _result.setFreeMsgCount(_tmpFreeMsgCount);
        final boolean _tmpCommon;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCommon);
        _tmpCommon = _tmp != 0;
        _result.setCommon(_tmpCommon);
        final boolean _tmpFollowed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFollowed);
        _tmpFollowed = _tmp_1 != 0;
        _result.setFollowed(_tmpFollowed);
        final int _tmpProfitCoin;
        _tmpProfitCoin = _cursor.getInt(_cursorIndexOfProfitCoin);
        _result.setProfitCoin(_tmpProfitCoin);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        _result.setAvatarUrl(_tmpAvatarUrl);
        final String _tmpBirthDate;
        _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        _result.setBirthDate(_tmpBirthDate);
        final int _tmpCallCoinMin;
        _tmpCallCoinMin = _cursor.getInt(_cursorIndexOfCallCoinMin);
        _result.setCallCoinMin(_tmpCallCoinMin);
        final String _tmpFlag;
        _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        _result.setFlag(_tmpFlag);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final boolean _tmpCalling;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCalling);
        _tmpCalling = _tmp_2 != 0;
        _result.setCalling(_tmpCalling);
        final boolean _tmpOnline;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
        _tmpOnline = _tmp_3 != 0;
        _result.setOnline(_tmpOnline);
        final long _tmpJoinTime;
        _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
        _result.setJoinTime(_tmpJoinTime);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.setLikeCount(_tmpLikeCount);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _result.setNickName(_tmpNickName);
        final String _tmpRegion;
        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        _result.setRegion(_tmpRegion);
        final String _tmpSignature;
        _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        _result.setSignature(_tmpSignature);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpLoginUserId;
        _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
        _result.setLoginUserId(_tmpLoginUserId);
        final String _tmpMembershipLevel;
        _tmpMembershipLevel = _cursor.getString(_cursorIndexOfMembershipLevel);
        _result.setMembershipLevel(_tmpMembershipLevel);
      } else {
        // No matching row gives null rather than an empty User.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed first and then the query goes back to the pool; both sit in finally
      // so they run even if a column lookup throws.
      _statement.release();
    }
  }

  /**
   * Same row mapping as getUserImpl but searches by account; when several rows share an account
   * for this login user, the first row SQLite returns is used, and no ORDER BY fixes which one.
   */
  @Override
  User getUserByAccountImpl(final String loginUserId, final String account) {
    final String _sql = "select * from user where loginUserId=? and account=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (loginUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUserId);
    }
    _argIndex = 2;
    // A null account is bound as NULL, which no row matches with =, so the result is null.
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAnchorLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorLevel");
      final int _cursorIndexOfCloseNewerCall = CursorUtil.getColumnIndexOrThrow(_cursor, "closeNewerCall");
      final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
      final int _cursorIndexOfFreeMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "freeMsgCount");
      final int _cursorIndexOfCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommon");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
      final int _cursorIndexOfProfitCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "profitCoin");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfCallCoinMin = CursorUtil.getColumnIndexOrThrow(_cursor, "callCoinMin");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfCalling = CursorUtil.getColumnIndexOrThrow(_cursor, "isCalling");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "joinTime");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUserId");
      final int _cursorIndexOfMembershipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipLevel");
      final User _result;
      if(_cursor.moveToFirst()) {
        _result = new User();
        final String _tmpAnchorLevel;
        _tmpAnchorLevel = _cursor.getString(_cursorIndexOfAnchorLevel);
        _result.setAnchorLevel(_tmpAnchorLevel);
        final String _tmpCloseNewerCall;
        _tmpCloseNewerCall = _cursor.getString(_cursorIndexOfCloseNewerCall);
        _result.setCloseNewerCall(_tmpCloseNewerCall);
        final int _tmpCoin;
        _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
        _result.coin = _tmpCoin;
        final int _tmpFreeMsgCount;
        _tmpFreeMsgCount = _cursor.getInt(_cursorIndexOfFreeMsgCount);
        _result.setFreeMsgCount(_tmpFreeMsgCount);
        final boolean _tmpCommon;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCommon);
        _tmpCommon = _tmp != 0;
        _result.setCommon(_tmpCommon);
        final boolean _tmpFollowed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFollowed);
        _tmpFollowed = _tmp_1 != 0;
        _result.setFollowed(_tmpFollowed);
        final int _tmpProfitCoin;
        _tmpProfitCoin = _cursor.getInt(_cursorIndexOfProfitCoin);
        _result.setProfitCoin(_tmpProfitCoin);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        _result.setAvatarUrl(_tmpAvatarUrl);
        final String _tmpBirthDate;
        _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        _result.setBirthDate(_tmpBirthDate);
        final int _tmpCallCoinMin;
        _tmpCallCoinMin = _cursor.getInt(_cursorIndexOfCallCoinMin);
        _result.setCallCoinMin(_tmpCallCoinMin);
        final String _tmpFlag;
        _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        _result.setFlag(_tmpFlag);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _result.setGender(_tmpGender);
        final boolean _tmpCalling;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCalling);
        _tmpCalling = _tmp_2 != 0;
        _result.setCalling(_tmpCalling);
        final boolean _tmpOnline;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
        _tmpOnline = _tmp_3 != 0;
        _result.setOnline(_tmpOnline);
        final long _tmpJoinTime;
        _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
        _result.setJoinTime(_tmpJoinTime);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _result.setLikeCount(_tmpLikeCount);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _result.setNickName(_tmpNickName);
        final String _tmpRegion;
        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        _result.setRegion(_tmpRegion);
        final String _tmpSignature;
        _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        _result.setSignature(_tmpSignature);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpLoginUserId;
        _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
        _result.setLoginUserId(_tmpLoginUserId);
        final String _tmpMembershipLevel;
        _tmpMembershipLevel = _cursor.getString(_cursorIndexOfMembershipLevel);
        _result.setMembershipLevel(_tmpMembershipLevel);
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
   * Returns the users starred with the given type by the given login user, ordered by ascending
   * id; an empty list, not null, when there are none.
   */
  @Override
  List<User> getStarUserImpl(final String loginUserId, final String starType) {
    // The join keeps a User row only when staruser has a row with the same userId, the same
    // loginUserId and the requested starType; only user columns are selected, and the order
    // follows the id column.
    final String _sql = "select user.* from User join staruser on(user.userId=staruser.userId and user.loginUserId=staruser.loginUserId and staruser.starType=?) where user.loginUserId=? order by id asc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The star type is bound first because its placeholder comes first in the join condition,
    // before the WHERE placeholder for loginUserId.
    int _argIndex = 1;
    if (starType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, starType);
    }
    _argIndex = 2;
    if (loginUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, loginUserId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAnchorLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorLevel");
      final int _cursorIndexOfCloseNewerCall = CursorUtil.getColumnIndexOrThrow(_cursor, "closeNewerCall");
      final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
      final int _cursorIndexOfFreeMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "freeMsgCount");
      final int _cursorIndexOfCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommon");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
      final int _cursorIndexOfProfitCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "profitCoin");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfCallCoinMin = CursorUtil.getColumnIndexOrThrow(_cursor, "callCoinMin");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfCalling = CursorUtil.getColumnIndexOrThrow(_cursor, "isCalling");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "joinTime");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUserId");
      final int _cursorIndexOfMembershipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipLevel");
      // Sized from the cursor's row count so the list does not grow while rows are added.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      // Each row becomes a new User; with no matching rows the loop never runs and the empty list
      // is returned.
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final String _tmpAnchorLevel;
        _tmpAnchorLevel = _cursor.getString(_cursorIndexOfAnchorLevel);
        _item.setAnchorLevel(_tmpAnchorLevel);
        final String _tmpCloseNewerCall;
        _tmpCloseNewerCall = _cursor.getString(_cursorIndexOfCloseNewerCall);
        _item.setCloseNewerCall(_tmpCloseNewerCall);
        final int _tmpCoin;
        _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
        _item.coin = _tmpCoin;
        final int _tmpFreeMsgCount;
        _tmpFreeMsgCount = _cursor.getInt(_cursorIndexOfFreeMsgCount);
        _item.setFreeMsgCount(_tmpFreeMsgCount);
        final boolean _tmpCommon;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCommon);
        _tmpCommon = _tmp != 0;
        _item.setCommon(_tmpCommon);
        final boolean _tmpFollowed;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFollowed);
        _tmpFollowed = _tmp_1 != 0;
        _item.setFollowed(_tmpFollowed);
        final int _tmpProfitCoin;
        _tmpProfitCoin = _cursor.getInt(_cursorIndexOfProfitCoin);
        _item.setProfitCoin(_tmpProfitCoin);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final String _tmpAvatarUrl;
        _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
        _item.setAvatarUrl(_tmpAvatarUrl);
        final String _tmpBirthDate;
        _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        _item.setBirthDate(_tmpBirthDate);
        final int _tmpCallCoinMin;
        _tmpCallCoinMin = _cursor.getInt(_cursorIndexOfCallCoinMin);
        _item.setCallCoinMin(_tmpCallCoinMin);
        final String _tmpFlag;
        _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
        _item.setFlag(_tmpFlag);
        final int _tmpGender;
        _tmpGender = _cursor.getInt(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final boolean _tmpCalling;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfCalling);
        _tmpCalling = _tmp_2 != 0;
        _item.setCalling(_tmpCalling);
        final boolean _tmpOnline;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
        _tmpOnline = _tmp_3 != 0;
        _item.setOnline(_tmpOnline);
        final long _tmpJoinTime;
        _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
        _item.setJoinTime(_tmpJoinTime);
        final int _tmpLikeCount;
        _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
        _item.setLikeCount(_tmpLikeCount);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _item.setNickName(_tmpNickName);
        final String _tmpRegion;
        _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        _item.setRegion(_tmpRegion);
        final String _tmpSignature;
        _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
        _item.setSignature(_tmpSignature);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpLoginUserId;
        _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
        _item.setLoginUserId(_tmpLoginUserId);
        final String _tmpMembershipLevel;
        _tmpMembershipLevel = _cursor.getString(_cursorIndexOfMembershipLevel);
        _item.setMembershipLevel(_tmpMembershipLevel);
        // Rows are added in cursor order, so the list keeps the ascending id order from the query.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the single bottledetail row for a userId, combining bottle columns with a nested User,
   * or returns null when there is no row.
   */
  @Override
  public BottleDetail getBottleDetail(final String userId) {
    final String _sql = "select * from bottledetail where userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAnchorLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorLevel");
      final int _cursorIndexOfCloseNewerCall = CursorUtil.getColumnIndexOrThrow(_cursor, "closeNewerCall");
      final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
      final int _cursorIndexOfFreeMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "freeMsgCount");
      final int _cursorIndexOfCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommon");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
      final int _cursorIndexOfProfitCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "profitCoin");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfCallCoinMin = CursorUtil.getColumnIndexOrThrow(_cursor, "callCoinMin");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfCalling = CursorUtil.getColumnIndexOrThrow(_cursor, "isCalling");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "joinTime");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUserId");
      final int _cursorIndexOfMembershipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipLevel");
      // These five bottle columns are read in addition to the 24 user columns; a missing one
      // throws here before any row is read.
      final int _cursorIndexOfAutoLike = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLike");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfDriftId = CursorUtil.getColumnIndexOrThrow(_cursor, "driftId");
      final int _cursorIndexOfPeerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "peerAction");
      final BottleDetail _result;
      if(_cursor.moveToFirst()) {
        final User _tmpUserInfo;
        // The nested User is built only if at least one of its 24 columns is non-null; when all
        // are NULL, as for a row with no user data, userInfo stays null instead of holding an
        // empty User.
        if (! (_cursor.isNull(_cursorIndexOfAnchorLevel) && _cursor.isNull(_cursorIndexOfCloseNewerCall) && _cursor.isNull(_cursorIndexOfCoin) && _cursor.isNull(_cursorIndexOfFreeMsgCount) && _cursor.isNull(_cursorIndexOfCommon) && _cursor.isNull(_cursorIndexOfFollowed) && _cursor.isNull(_cursorIndexOfProfitCoin) && _cursor.isNull(_cursorIndexOfAccount) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfBirthDate) && _cursor.isNull(_cursorIndexOfCallCoinMin) && _cursor.isNull(_cursorIndexOfFlag) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfCalling) && _cursor.isNull(_cursorIndexOfOnline) && _cursor.isNull(_cursorIndexOfJoinTime) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfNickName) && _cursor.isNull(_cursorIndexOfRegion) && _cursor.isNull(_cursorIndexOfSignature) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfLoginUserId) && _cursor.isNull(_cursorIndexOfMembershipLevel))) {
          _tmpUserInfo = new User();
          final String _tmpAnchorLevel;
          _tmpAnchorLevel = _cursor.getString(_cursorIndexOfAnchorLevel);
          _tmpUserInfo.setAnchorLevel(_tmpAnchorLevel);
          final String _tmpCloseNewerCall;
          _tmpCloseNewerCall = _cursor.getString(_cursorIndexOfCloseNewerCall);
          _tmpUserInfo.setCloseNewerCall(_tmpCloseNewerCall);
          final int _tmpCoin;
          _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
          // As in the other readers, coin is set on the field itself while the rest use setters.
          _tmpUserInfo.coin = _tmpCoin;
          final int _tmpFreeMsgCount;
          _tmpFreeMsgCount = _cursor.getInt(_cursorIndexOfFreeMsgCount);
          _tmpUserInfo.setFreeMsgCount(_tmpFreeMsgCount);
          final boolean _tmpCommon;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCommon);
          _tmpCommon = _tmp != 0;
          _tmpUserInfo.setCommon(_tmpCommon);
          final boolean _tmpFollowed;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFollowed);
          _tmpFollowed = _tmp_1 != 0;
          _tmpUserInfo.setFollowed(_tmpFollowed);
          final int _tmpProfitCoin;
          _tmpProfitCoin = _cursor.getInt(_cursorIndexOfProfitCoin);
          _tmpUserInfo.setProfitCoin(_tmpProfitCoin);
          final String _tmpAccount;
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
          _tmpUserInfo.setAccount(_tmpAccount);
          final String _tmpAvatarUrl;
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
          _tmpUserInfo.setAvatarUrl(_tmpAvatarUrl);
          final String _tmpBirthDate;
          _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
          _tmpUserInfo.setBirthDate(_tmpBirthDate);
          final int _tmpCallCoinMin;
          _tmpCallCoinMin = _cursor.getInt(_cursorIndexOfCallCoinMin);
          _tmpUserInfo.setCallCoinMin(_tmpCallCoinMin);
          final String _tmpFlag;
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
          _tmpUserInfo.setFlag(_tmpFlag);
          final int _tmpGender;
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
          _tmpUserInfo.setGender(_tmpGender);
          final boolean _tmpCalling;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfCalling);
          _tmpCalling = _tmp_2 != 0;
          _tmpUserInfo.setCalling(_tmpCalling);
          final boolean _tmpOnline;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
          _tmpOnline = _tmp_3 != 0;
          _tmpUserInfo.setOnline(_tmpOnline);
          final long _tmpJoinTime;
          _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
          _tmpUserInfo.setJoinTime(_tmpJoinTime);
          final int _tmpLikeCount;
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
          _tmpUserInfo.setLikeCount(_tmpLikeCount);
          final String _tmpNickName;
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
          _tmpUserInfo.setNickName(_tmpNickName);
          final String _tmpRegion;
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
          _tmpUserInfo.setRegion(_tmpRegion);
          final String _tmpSignature;
          _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
          _tmpUserInfo.setSignature(_tmpSignature);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          _tmpUserInfo.setType(_tmpType);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          _tmpUserInfo.setUserId(_tmpUserId);
          final String _tmpLoginUserId;
          _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
          _tmpUserInfo.setLoginUserId(_tmpLoginUserId);
          final String _tmpMembershipLevel;
          _tmpMembershipLevel = _cursor.getString(_cursorIndexOfMembershipLevel);
          _tmpUserInfo.setMembershipLevel(_tmpMembershipLevel);
        } else {
          _tmpUserInfo = null;
        }
        // The BottleDetail is created whether or not user data was present, so its bottle fields
        // are always filled when a row exists.
        _result = new BottleDetail();
        final boolean _tmpAutoLike;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoLike);
        // autoLike is read as non-zero means true, matching the 1 or 0 that the BottleUser adapter
        // writes.
        _tmpAutoLike = _tmp_4 != 0;
        _result.setAutoLike(_tmpAutoLike);
        final String _tmpAction;
        _tmpAction = _cursor.getString(_cursorIndexOfAction);
        _result.setAction(_tmpAction);
        final long _tmpSeq;
        // seq is read as a long, matching how insertBottleUsers binds it.
        _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
        _result.setSeq(_tmpSeq);
        final String _tmpDriftId;
        _tmpDriftId = _cursor.getString(_cursorIndexOfDriftId);
        _result.setDriftId(_tmpDriftId);
        final String _tmpPeerAction;
        _tmpPeerAction = _cursor.getString(_cursorIndexOfPeerAction);
        _result.setPeerAction(_tmpPeerAction);
        // userInfo is attached last and may be null, so callers must check it before reading user
        // fields.
        _result.setUserInfo(_tmpUserInfo);
      } else {
        // No bottledetail row for this userId gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every bottledetail row as a BottleDetail, each with its nested User or a null
   * userInfo; the query has no ORDER BY, so the list order is SQLite's.
   */
  @Override
  public List<BottleDetail> getBottleDetailList() {
    final String _sql = "select * from bottledetail";
    // Zero arguments, so nothing is bound before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAnchorLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorLevel");
      final int _cursorIndexOfCloseNewerCall = CursorUtil.getColumnIndexOrThrow(_cursor, "closeNewerCall");
      final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
      final int _cursorIndexOfFreeMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "freeMsgCount");
      final int _cursorIndexOfCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommon");
      final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
      final int _cursorIndexOfProfitCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "profitCoin");
      final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
      final int _cursorIndexOfCallCoinMin = CursorUtil.getColumnIndexOrThrow(_cursor, "callCoinMin");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfCalling = CursorUtil.getColumnIndexOrThrow(_cursor, "isCalling");
      final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
      final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "joinTime");
      final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
      final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUserId");
      final int _cursorIndexOfMembershipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipLevel");
      final int _cursorIndexOfAutoLike = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLike");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
      final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
      final int _cursorIndexOfDriftId = CursorUtil.getColumnIndexOrThrow(_cursor, "driftId");
      final int _cursorIndexOfPeerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "peerAction");
      // Sized from the cursor count; an empty bottledetail gives an empty list.
      final List<BottleDetail> _result = new ArrayList<BottleDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BottleDetail _item;
        final User _tmpUserInfo;
        // The all-columns-null test is made per row, so in the same list some items can carry a
        // User and others a null userInfo.
        if (! (_cursor.isNull(_cursorIndexOfAnchorLevel) && _cursor.isNull(_cursorIndexOfCloseNewerCall) && _cursor.isNull(_cursorIndexOfCoin) && _cursor.isNull(_cursorIndexOfFreeMsgCount) && _cursor.isNull(_cursorIndexOfCommon) && _cursor.isNull(_cursorIndexOfFollowed) && _cursor.isNull(_cursorIndexOfProfitCoin) && _cursor.isNull(_cursorIndexOfAccount) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfBirthDate) && _cursor.isNull(_cursorIndexOfCallCoinMin) && _cursor.isNull(_cursorIndexOfFlag) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfCalling) && _cursor.isNull(_cursorIndexOfOnline) && _cursor.isNull(_cursorIndexOfJoinTime) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfNickName) && _cursor.isNull(_cursorIndexOfRegion) && _cursor.isNull(_cursorIndexOfSignature) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfLoginUserId) && _cursor.isNull(_cursorIndexOfMembershipLevel))) {
          _tmpUserInfo = new User();
          final String _tmpAnchorLevel;
          _tmpAnchorLevel = _cursor.getString(_cursorIndexOfAnchorLevel);
          _tmpUserInfo.setAnchorLevel(_tmpAnchorLevel);
          final String _tmpCloseNewerCall;
          _tmpCloseNewerCall = _cursor.getString(_cursorIndexOfCloseNewerCall);
          _tmpUserInfo.setCloseNewerCall(_tmpCloseNewerCall);
          final int _tmpCoin;
          _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
          _tmpUserInfo.coin = _tmpCoin;
          final int _tmpFreeMsgCount;
          _tmpFreeMsgCount = _cursor.getInt(_cursorIndexOfFreeMsgCount);
          _tmpUserInfo.setFreeMsgCount(_tmpFreeMsgCount);
          final boolean _tmpCommon;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfCommon);
          _tmpCommon = _tmp != 0;
          _tmpUserInfo.setCommon(_tmpCommon);
          final boolean _tmpFollowed;
          final int _tmp_1;
          _tmp_1 = _cursor.getInt(_cursorIndexOfFollowed);
          _tmpFollowed = _tmp_1 != 0;
          _tmpUserInfo.setFollowed(_tmpFollowed);
          final int _tmpProfitCoin;
          _tmpProfitCoin = _cursor.getInt(_cursorIndexOfProfitCoin);
          _tmpUserInfo.setProfitCoin(_tmpProfitCoin);
          final String _tmpAccount;
          _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
          _tmpUserInfo.setAccount(_tmpAccount);
          final String _tmpAvatarUrl;
          _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
          _tmpUserInfo.setAvatarUrl(_tmpAvatarUrl);
          final String _tmpBirthDate;
          _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
          _tmpUserInfo.setBirthDate(_tmpBirthDate);
          final int _tmpCallCoinMin;
          _tmpCallCoinMin = _cursor.getInt(_cursorIndexOfCallCoinMin);
          _tmpUserInfo.setCallCoinMin(_tmpCallCoinMin);
          final String _tmpFlag;
          _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
          _tmpUserInfo.setFlag(_tmpFlag);
          final int _tmpGender;
          _tmpGender = _cursor.getInt(_cursorIndexOfGender);
          _tmpUserInfo.setGender(_tmpGender);
          final boolean _tmpCalling;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfCalling);
          _tmpCalling = _tmp_2 != 0;
          _tmpUserInfo.setCalling(_tmpCalling);
          final boolean _tmpOnline;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
          _tmpOnline = _tmp_3 != 0;
          _tmpUserInfo.setOnline(_tmpOnline);
          final long _tmpJoinTime;
          _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
          _tmpUserInfo.setJoinTime(_tmpJoinTime);
          final int _tmpLikeCount;
          _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
          _tmpUserInfo.setLikeCount(_tmpLikeCount);
          final String _tmpNickName;
          _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
          _tmpUserInfo.setNickName(_tmpNickName);
          final String _tmpRegion;
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
          _tmpUserInfo.setRegion(_tmpRegion);
          final String _tmpSignature;
          _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
          _tmpUserInfo.setSignature(_tmpSignature);
          final String _tmpType;
          _tmpType = _cursor.getString(_cursorIndexOfType);
          _tmpUserInfo.setType(_tmpType);
          final String _tmpUserId;
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
          _tmpUserInfo.setUserId(_tmpUserId);
          final String _tmpLoginUserId;
          _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
          _tmpUserInfo.setLoginUserId(_tmpLoginUserId);
          final String _tmpMembershipLevel;
          _tmpMembershipLevel = _cursor.getString(_cursorIndexOfMembershipLevel);
          _tmpUserInfo.setMembershipLevel(_tmpMembershipLevel);
        } else {
          _tmpUserInfo = null;
        }
        _item = new BottleDetail();
        final boolean _tmpAutoLike;
        final int _tmp_4;
        _tmp_4 = _cursor.getInt(_cursorIndexOfAutoLike);
        _tmpAutoLike = _tmp_4 != 0;
        _item.setAutoLike(_tmpAutoLike);
        final String _tmpAction;
        _tmpAction = _cursor.getString(_cursorIndexOfAction);
        _item.setAction(_tmpAction);
        final long _tmpSeq;
        _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
        _item.setSeq(_tmpSeq);
        final String _tmpDriftId;
        _tmpDriftId = _cursor.getString(_cursorIndexOfDriftId);
        _item.setDriftId(_tmpDriftId);
        final String _tmpPeerAction;
        _tmpPeerAction = _cursor.getString(_cursorIndexOfPeerAction);
        _item.setPeerAction(_tmpPeerAction);
        // The nested User, or null, is attached to each item before the item is added to the list.
        _item.setUserInfo(_tmpUserInfo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a LiveData of the whole bottledetail list that is refreshed when the tracker reports a
   * change to bottledetail; each emission is a new list built the same way as getBottleDetailList.
   */
  @Override
  public LiveData<List<BottleDetail>> getBottleUsersLive() {
    final String _sql = "select * from bottledetail";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only bottledetail is named as the observed table, so refreshes follow whatever changes the
    // tracker links to that name.
    return __db.getInvalidationTracker().createLiveData(new String[]{"bottledetail"}, false, new Callable<List<BottleDetail>>() {
      @Override
      public List<BottleDetail> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAnchorLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorLevel");
          final int _cursorIndexOfCloseNewerCall = CursorUtil.getColumnIndexOrThrow(_cursor, "closeNewerCall");
          final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
          final int _cursorIndexOfFreeMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "freeMsgCount");
          final int _cursorIndexOfCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommon");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
          final int _cursorIndexOfProfitCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "profitCoin");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
          final int _cursorIndexOfCallCoinMin = CursorUtil.getColumnIndexOrThrow(_cursor, "callCoinMin");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfCalling = CursorUtil.getColumnIndexOrThrow(_cursor, "isCalling");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "joinTime");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUserId");
          final int _cursorIndexOfMembershipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipLevel");
          final int _cursorIndexOfAutoLike = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLike");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          final int _cursorIndexOfDriftId = CursorUtil.getColumnIndexOrThrow(_cursor, "driftId");
          final int _cursorIndexOfPeerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "peerAction");
          final List<BottleDetail> _result = new ArrayList<BottleDetail>(_cursor.getCount());
          // Each refresh builds a fresh list of new objects, so earlier emissions are not changed
          // by later ones.
          while(_cursor.moveToNext()) {
            final BottleDetail _item;
            final User _tmpUserInfo;
            if (! (_cursor.isNull(_cursorIndexOfAnchorLevel) && _cursor.isNull(_cursorIndexOfCloseNewerCall) && _cursor.isNull(_cursorIndexOfCoin) && _cursor.isNull(_cursorIndexOfFreeMsgCount) && _cursor.isNull(_cursorIndexOfCommon) && _cursor.isNull(_cursorIndexOfFollowed) && _cursor.isNull(_cursorIndexOfProfitCoin) && _cursor.isNull(_cursorIndexOfAccount) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfBirthDate) && _cursor.isNull(_cursorIndexOfCallCoinMin) && _cursor.isNull(_cursorIndexOfFlag) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfCalling) && _cursor.isNull(_cursorIndexOfOnline) && _cursor.isNull(_cursorIndexOfJoinTime) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfNickName) && _cursor.isNull(_cursorIndexOfRegion) && _cursor.isNull(_cursorIndexOfSignature) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfLoginUserId) && _cursor.isNull(_cursorIndexOfMembershipLevel))) {
              _tmpUserInfo = new User();
              final String _tmpAnchorLevel;
              _tmpAnchorLevel = _cursor.getString(_cursorIndexOfAnchorLevel);
              _tmpUserInfo.setAnchorLevel(_tmpAnchorLevel);
              final String _tmpCloseNewerCall;
              _tmpCloseNewerCall = _cursor.getString(_cursorIndexOfCloseNewerCall);
              _tmpUserInfo.setCloseNewerCall(_tmpCloseNewerCall);
              final int _tmpCoin;
              _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
              _tmpUserInfo.coin = _tmpCoin;
              final int _tmpFreeMsgCount;
              _tmpFreeMsgCount = _cursor.getInt(_cursorIndexOfFreeMsgCount);
              _tmpUserInfo.setFreeMsgCount(_tmpFreeMsgCount);
              final boolean _tmpCommon;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfCommon);
              _tmpCommon = _tmp != 0;
              _tmpUserInfo.setCommon(_tmpCommon);
              final boolean _tmpFollowed;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFollowed);
              _tmpFollowed = _tmp_1 != 0;
              _tmpUserInfo.setFollowed(_tmpFollowed);
              final int _tmpProfitCoin;
              _tmpProfitCoin = _cursor.getInt(_cursorIndexOfProfitCoin);
              _tmpUserInfo.setProfitCoin(_tmpProfitCoin);
              final String _tmpAccount;
              _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
              _tmpUserInfo.setAccount(_tmpAccount);
              final String _tmpAvatarUrl;
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
              _tmpUserInfo.setAvatarUrl(_tmpAvatarUrl);
              final String _tmpBirthDate;
              _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
              _tmpUserInfo.setBirthDate(_tmpBirthDate);
              final int _tmpCallCoinMin;
              _tmpCallCoinMin = _cursor.getInt(_cursorIndexOfCallCoinMin);
              _tmpUserInfo.setCallCoinMin(_tmpCallCoinMin);
              final String _tmpFlag;
              _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
              _tmpUserInfo.setFlag(_tmpFlag);
              final int _tmpGender;
              _tmpGender = _cursor.getInt(_cursorIndexOfGender);
              _tmpUserInfo.setGender(_tmpGender);
              final boolean _tmpCalling;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfCalling);
              _tmpCalling = _tmp_2 != 0;
              _tmpUserInfo.setCalling(_tmpCalling);
              final boolean _tmpOnline;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
              _tmpOnline = _tmp_3 != 0;
              _tmpUserInfo.setOnline(_tmpOnline);
              final long _tmpJoinTime;
              _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
              _tmpUserInfo.setJoinTime(_tmpJoinTime);
              final int _tmpLikeCount;
              _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
              _tmpUserInfo.setLikeCount(_tmpLikeCount);
              final String _tmpNickName;
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
              _tmpUserInfo.setNickName(_tmpNickName);
              final String _tmpRegion;
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
              _tmpUserInfo.setRegion(_tmpRegion);
              final String _tmpSignature;
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
              _tmpUserInfo.setSignature(_tmpSignature);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              _tmpUserInfo.setType(_tmpType);
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              _tmpUserInfo.setUserId(_tmpUserId);
              final String _tmpLoginUserId;
              _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
              _tmpUserInfo.setLoginUserId(_tmpLoginUserId);
              final String _tmpMembershipLevel;
              _tmpMembershipLevel = _cursor.getString(_cursorIndexOfMembershipLevel);
              _tmpUserInfo.setMembershipLevel(_tmpMembershipLevel);
            } else {
              _tmpUserInfo = null;
            }
            _item = new BottleDetail();
            final boolean _tmpAutoLike;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAutoLike);
            _tmpAutoLike = _tmp_4 != 0;
            _item.setAutoLike(_tmpAutoLike);
            final String _tmpAction;
            _tmpAction = _cursor.getString(_cursorIndexOfAction);
            _item.setAction(_tmpAction);
            final long _tmpSeq;
            _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
            _item.setSeq(_tmpSeq);
            final String _tmpDriftId;
            _tmpDriftId = _cursor.getString(_cursorIndexOfDriftId);
            _item.setDriftId(_tmpDriftId);
            final String _tmpPeerAction;
            _tmpPeerAction = _cursor.getString(_cursorIndexOfPeerAction);
            _item.setPeerAction(_tmpPeerAction);
            _item.setUserInfo(_tmpUserInfo);
            _result.add(_item);
          }
          // An empty table emits an empty list rather than null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the callable is collected, after the LiveData can no longer
      // refresh.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a LiveData of the bottledetail row for one userId, or null when there is none,
   * refreshed on changes to bottledetail.
   */
  @Override
  public LiveData<BottleDetail> getBottleDetailLive(final String userId) {
    final String _sql = "select * from bottledetail where userId=?";
    // One argument slot for the userId; a null userId is bound as NULL, matches no row, and every
    // emission is null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"bottledetail"}, false, new Callable<BottleDetail>() {
      @Override
      public BottleDetail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAnchorLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "anchorLevel");
          final int _cursorIndexOfCloseNewerCall = CursorUtil.getColumnIndexOrThrow(_cursor, "closeNewerCall");
          final int _cursorIndexOfCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "coin");
          final int _cursorIndexOfFreeMsgCount = CursorUtil.getColumnIndexOrThrow(_cursor, "freeMsgCount");
          final int _cursorIndexOfCommon = CursorUtil.getColumnIndexOrThrow(_cursor, "isCommon");
          final int _cursorIndexOfFollowed = CursorUtil.getColumnIndexOrThrow(_cursor, "isFollowed");
          final int _cursorIndexOfProfitCoin = CursorUtil.getColumnIndexOrThrow(_cursor, "profitCoin");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
          final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birthDate");
          final int _cursorIndexOfCallCoinMin = CursorUtil.getColumnIndexOrThrow(_cursor, "callCoinMin");
          final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
          final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
          final int _cursorIndexOfCalling = CursorUtil.getColumnIndexOrThrow(_cursor, "isCalling");
          final int _cursorIndexOfOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfJoinTime = CursorUtil.getColumnIndexOrThrow(_cursor, "joinTime");
          final int _cursorIndexOfLikeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "likeCount");
          final int _cursorIndexOfNickName = CursorUtil.getColumnIndexOrThrow(_cursor, "nickName");
          final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfLoginUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "loginUserId");
          final int _cursorIndexOfMembershipLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipLevel");
          final int _cursorIndexOfAutoLike = CursorUtil.getColumnIndexOrThrow(_cursor, "autoLike");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
          final int _cursorIndexOfSeq = CursorUtil.getColumnIndexOrThrow(_cursor, "seq");
          final int _cursorIndexOfDriftId = CursorUtil.getColumnIndexOrThrow(_cursor, "driftId");
          final int _cursorIndexOfPeerAction = CursorUtil.getColumnIndexOrThrow(_cursor, "peerAction");
          final BottleDetail _result;
          // Only the first row for the userId is read, as in getBottleDetail.
          if(_cursor.moveToFirst()) {
            final User _tmpUserInfo;
            // Same rule as the other bottle readers: a User is built only when at least one user
            // column is non-null.
            if (! (_cursor.isNull(_cursorIndexOfAnchorLevel) && _cursor.isNull(_cursorIndexOfCloseNewerCall) && _cursor.isNull(_cursorIndexOfCoin) && _cursor.isNull(_cursorIndexOfFreeMsgCount) && _cursor.isNull(_cursorIndexOfCommon) && _cursor.isNull(_cursorIndexOfFollowed) && _cursor.isNull(_cursorIndexOfProfitCoin) && _cursor.isNull(_cursorIndexOfAccount) && _cursor.isNull(_cursorIndexOfAvatarUrl) && _cursor.isNull(_cursorIndexOfBirthDate) && _cursor.isNull(_cursorIndexOfCallCoinMin) && _cursor.isNull(_cursorIndexOfFlag) && _cursor.isNull(_cursorIndexOfGender) && _cursor.isNull(_cursorIndexOfCalling) && _cursor.isNull(_cursorIndexOfOnline) && _cursor.isNull(_cursorIndexOfJoinTime) && _cursor.isNull(_cursorIndexOfLikeCount) && _cursor.isNull(_cursorIndexOfNickName) && _cursor.isNull(_cursorIndexOfRegion) && _cursor.isNull(_cursorIndexOfSignature) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfUserId) && _cursor.isNull(_cursorIndexOfLoginUserId) && _cursor.isNull(_cursorIndexOfMembershipLevel))) {
              _tmpUserInfo = new User();
              final String _tmpAnchorLevel;
              _tmpAnchorLevel = _cursor.getString(_cursorIndexOfAnchorLevel);
              _tmpUserInfo.setAnchorLevel(_tmpAnchorLevel);
              final String _tmpCloseNewerCall;
              _tmpCloseNewerCall = _cursor.getString(_cursorIndexOfCloseNewerCall);
              _tmpUserInfo.setCloseNewerCall(_tmpCloseNewerCall);
              final int _tmpCoin;
              _tmpCoin = _cursor.getInt(_cursorIndexOfCoin);
              _tmpUserInfo.coin = _tmpCoin;
              final int _tmpFreeMsgCount;
              _tmpFreeMsgCount = _cursor.getInt(_cursorIndexOfFreeMsgCount);
              _tmpUserInfo.setFreeMsgCount(_tmpFreeMsgCount);
              final boolean _tmpCommon;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfCommon);
              _tmpCommon = _tmp != 0;
              _tmpUserInfo.setCommon(_tmpCommon);
              final boolean _tmpFollowed;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfFollowed);
              _tmpFollowed = _tmp_1 != 0;
              _tmpUserInfo.setFollowed(_tmpFollowed);
              final int _tmpProfitCoin;
              _tmpProfitCoin = _cursor.getInt(_cursorIndexOfProfitCoin);
              _tmpUserInfo.setProfitCoin(_tmpProfitCoin);
              final String _tmpAccount;
              _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
              _tmpUserInfo.setAccount(_tmpAccount);
              final String _tmpAvatarUrl;
              _tmpAvatarUrl = _cursor.getString(_cursorIndexOfAvatarUrl);
              _tmpUserInfo.setAvatarUrl(_tmpAvatarUrl);
              final String _tmpBirthDate;
              _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
              _tmpUserInfo.setBirthDate(_tmpBirthDate);
              final int _tmpCallCoinMin;
              _tmpCallCoinMin = _cursor.getInt(_cursorIndexOfCallCoinMin);
              _tmpUserInfo.setCallCoinMin(_tmpCallCoinMin);
              final String _tmpFlag;
              _tmpFlag = _cursor.getString(_cursorIndexOfFlag);
              _tmpUserInfo.setFlag(_tmpFlag);
              final int _tmpGender;
              _tmpGender = _cursor.getInt(_cursorIndexOfGender);
              _tmpUserInfo.setGender(_tmpGender);
              final boolean _tmpCalling;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfCalling);
              _tmpCalling = _tmp_2 != 0;
              _tmpUserInfo.setCalling(_tmpCalling);
              final boolean _tmpOnline;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfOnline);
              _tmpOnline = _tmp_3 != 0;
              _tmpUserInfo.setOnline(_tmpOnline);
              final long _tmpJoinTime;
              _tmpJoinTime = _cursor.getLong(_cursorIndexOfJoinTime);
              _tmpUserInfo.setJoinTime(_tmpJoinTime);
              final int _tmpLikeCount;
              _tmpLikeCount = _cursor.getInt(_cursorIndexOfLikeCount);
              _tmpUserInfo.setLikeCount(_tmpLikeCount);
              final String _tmpNickName;
              _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
              _tmpUserInfo.setNickName(_tmpNickName);
              final String _tmpRegion;
              _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
              _tmpUserInfo.setRegion(_tmpRegion);
              final String _tmpSignature;
              _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
              _tmpUserInfo.setSignature(_tmpSignature);
              final String _tmpType;
              _tmpType = _cursor.getString(_cursorIndexOfType);
              _tmpUserInfo.setType(_tmpType);
              final String _tmpUserId;
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
              _tmpUserInfo.setUserId(_tmpUserId);
              final String _tmpLoginUserId;
              _tmpLoginUserId = _cursor.getString(_cursorIndexOfLoginUserId);
              _tmpUserInfo.setLoginUserId(_tmpLoginUserId);
              final String _tmpMembershipLevel;
              _tmpMembershipLevel = _cursor.getString(_cursorIndexOfMembershipLevel);
              _tmpUserInfo.setMembershipLevel(_tmpMembershipLevel);
            } else {
              _tmpUserInfo = null;
            }
            _result = new BottleDetail();
            final boolean _tmpAutoLike;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfAutoLike);
            _tmpAutoLike = _tmp_4 != 0;
            _result.setAutoLike(_tmpAutoLike);
            final String _tmpAction;
            _tmpAction = _cursor.getString(_cursorIndexOfAction);
            _result.setAction(_tmpAction);
            final long _tmpSeq;
            _tmpSeq = _cursor.getLong(_cursorIndexOfSeq);
            _result.setSeq(_tmpSeq);
            final String _tmpDriftId;
            _tmpDriftId = _cursor.getString(_cursorIndexOfDriftId);
            _result.setDriftId(_tmpDriftId);
            final String _tmpPeerAction;
            _tmpPeerAction = _cursor.getString(_cursorIndexOfPeerAction);
            _result.setPeerAction(_tmpPeerAction);
            // The nested User is attached after the bottle fields, and is null when the row had no
            // user data.
            _result.setUserInfo(_tmpUserInfo);
          } else {
            // Emits null while no bottledetail row exists for this userId, and a value again once
            // one appears.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the bound query back to the pool only once the callable is unreachable, since
        // every refresh reuses it.
        _statement.release();
      }
    });
  }
}
