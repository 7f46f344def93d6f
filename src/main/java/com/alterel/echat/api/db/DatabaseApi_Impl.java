/*
 * Builds, checks and resets the SQLite schema behind DatabaseApi, and hands out its DAOs.
 * createOpenHelper gives Room a delegate for schema version 14 whose callbacks create or drop the
 * fourteen tables and the bottledetail view, pass lifecycle events on to registered callbacks, and
 * compare the file's schema with the expected one. createInvalidationTracker names the tables Room
 * watches for writes, including the two that feed the view. clearAllTables empties every table in
 * one transaction. Each DAO getter builds its *_Impl against this database on first use and caches
 * it, so all callers share one instance.
 */
package com.alterel.echat.api.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import com.alterel.echat.api.db.dao.AccountDao;
import com.alterel.echat.api.db.dao.AccountDao_Impl;
import com.alterel.echat.api.db.dao.BlogDao;
import com.alterel.echat.api.db.dao.BlogDao_Impl;
import com.alterel.echat.api.db.dao.CallRecordDao;
import com.alterel.echat.api.db.dao.CallRecordDao_Impl;
import com.alterel.echat.api.db.dao.ChatDao;
import com.alterel.echat.api.db.dao.ChatDao_Impl;
import com.alterel.echat.api.db.dao.GiftDao;
import com.alterel.echat.api.db.dao.GiftDao_Impl;
import com.alterel.echat.api.db.dao.LocalEvent;
import com.alterel.echat.api.db.dao.LocalEvent_Impl;
import com.alterel.echat.api.db.dao.LocalValue;
import com.alterel.echat.api.db.dao.LocalValue_Impl;
import com.alterel.echat.api.db.dao.MessageDao;
import com.alterel.echat.api.db.dao.MessageDao_Impl;
import com.alterel.echat.api.db.dao.ProductDao;
import com.alterel.echat.api.db.dao.ProductDao_Impl;
import com.alterel.echat.api.db.dao.SubProductDao;
import com.alterel.echat.api.db.dao.SubProductDao_Impl;
import com.alterel.echat.api.db.dao.UserDao;
import com.alterel.echat.api.db.dao.UserDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DatabaseApi_Impl extends DatabaseApi {
  // Each DAO field starts null and is filled once by its getter. volatile makes a DAO built under
  // the lock visible to threads that read the field without taking the lock, and the unlocked
  // first check in each getter depends on that.
  private volatile AccountDao _accountDao;

  private volatile UserDao _userDao;

  private volatile MessageDao _messageDao;

  private volatile ChatDao _chatDao;

  private volatile CallRecordDao _callRecordDao;

  private volatile ProductDao _productDao;

  private volatile SubProductDao _subProductDao;

  private volatile GiftDao _giftDao;

  private volatile LocalEvent _localEvent;

  private volatile BlogDao _blogDao;

  private volatile LocalValue _localValue;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 14 is the schema version Room compares with the file's stored version to decide
    // whether to create, migrate or open as is. The two strings passed after the delegate are the
    // identity hash and a legacy hash. On open, Room reads room_master_table and throws when the
    // stored hash matches neither, which is why createAllTables writes the same identity string.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(14) {
      // Runs on a database with no tables, and again after dropAllTables during a destructive
      // migration. The table, column and key definitions here must agree with the TableInfo
      // objects in onValidateSchema, because Room validates right after creating. Changing only
      // one side makes every fresh install fail validation.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // User's numbers default to 0, so a partial insert (a call invitation) that leaves them out
        // is kept. The unique index on Value makes a second put of a key replace the first. The
        // bottle view is a LEFT JOIN, so empty slots appear too, in slot order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loginUserId` TEXT, `peerUserId` TEXT, `msgId` TEXT, `type` TEXT, `subType` TEXT, `timestamp` TEXT, `fromUserId` TEXT, `toUserId` TEXT, `fromAccount` TEXT, `toAccount` TEXT, `text` TEXT, `imageUrl` TEXT, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `giftId` INTEGER NOT NULL, `blogId` INTEGER NOT NULL, `callStatus` INTEGER NOT NULL, `secs` INTEGER NOT NULL, `callType` INTEGER NOT NULL, `channelId` TEXT, `sendStatus` INTEGER NOT NULL, `sendErrorMsg` TEXT)");
        // Keyed by the pair (loginUserId, userId), so the same profile is stored once per
        // logged-in account. Both key columns are NOT NULL, so a row missing either id is
        // rejected.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`anchorLevel` TEXT, `closeNewerCall` TEXT, `coin` INTEGER NOT NULL DEFAULT 0, `freeMsgCount` INTEGER NOT NULL DEFAULT 0, `isCommon` INTEGER NOT NULL DEFAULT 0, `isFollowed` INTEGER NOT NULL DEFAULT 0, `profitCoin` INTEGER NOT NULL DEFAULT 0, `account` TEXT, `avatarUrl` TEXT, `birthDate` TEXT, `callCoinMin` INTEGER NOT NULL DEFAULT 0, `flag` TEXT, `gender` INTEGER NOT NULL DEFAULT 0, `isCalling` INTEGER NOT NULL DEFAULT 0, `isOnline` INTEGER NOT NULL DEFAULT 0, `joinTime` INTEGER NOT NULL DEFAULT 0, `likeCount` INTEGER NOT NULL DEFAULT 0, `nickName` TEXT, `region` TEXT, `signature` TEXT, `type` TEXT, `userId` TEXT NOT NULL, `loginUserId` TEXT NOT NULL, `membershipLevel` TEXT, PRIMARY KEY(`loginUserId`, `userId`))");
        // Holds only its autoincrement id and has no other columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MessageBlogSimple` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Keyed by (channelId, loginUserId), with channelId first, so one call channel gets one
        // record per logged-in account. Here callType is TEXT, while the Message table stores a
        // column of the same name as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CallRecord` (`channelId` TEXT NOT NULL, `fromUserId` TEXT, `fromUserNickName` TEXT, `fromUserAccount` TEXT, `fromUserAvatarUrl` TEXT, `toUserId` TEXT, `toUserNickName` TEXT, `toUserAccount` TEXT, `toUserAvatarUrl` TEXT, `createTime` INTEGER NOT NULL, `status1` INTEGER NOT NULL, `callType` TEXT, `duringSec` INTEGER NOT NULL, `status2` INTEGER NOT NULL, `peerUserId` TEXT, `loginUserId` TEXT NOT NULL, PRIMARY KEY(`channelId`, `loginUserId`))");
        // Keyed by a caller-supplied text id. originalPrice is REAL, so it is read back as a
        // floating-point value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Product` (`id` TEXT NOT NULL, `coin` INTEGER NOT NULL, `discountRate` INTEGER NOT NULL, `originalPrice` REAL NOT NULL, `pic` TEXT, `newbie` TEXT, PRIMARY KEY(`id`))");
        // Gift ids are plain INTEGER keys without AUTOINCREMENT, so rows keep the ids they are
        // inserted with, and a second row with the same id conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Gift` (`id` INTEGER NOT NULL, `originalPrice` INTEGER NOT NULL, `freeCount` INTEGER NOT NULL, `previewUrl` TEXT, PRIMARY KEY(`id`))");
        // Keyed by userId alone, unlike User, so there is one Account row per user id whichever
        // account is logged in. None of its NOT NULL integer columns has a default, so an insert
        // that leaves one out fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Account` (`userId` TEXT NOT NULL, `account` TEXT, `avatarUrl` TEXT, `gender` INTEGER NOT NULL, `nickName` TEXT, `type` TEXT, `coin` INTEGER NOT NULL, `profitCoin` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `signature` TEXT, `isCommon` INTEGER NOT NULL, `freeMsgCount` INTEGER NOT NULL, `accessToken` TEXT, `agoraId` TEXT, `agoraToken` TEXT, `agoraSignalingToken` TEXT, `needCompleteProfile` INTEGER NOT NULL, `passwd` TEXT, `membershipLevel` TEXT, PRIMARY KEY(`userId`))");
        // order is quoted because ORDER is an SQL keyword, and the statement would not parse
        // without the backticks. The key (loginUserId, peerUserId) allows one chat row per peer
        // for each logged-in account.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Chat` (`loginUserId` TEXT NOT NULL, `peerUserId` TEXT NOT NULL, `chatName` TEXT, `chatCover` TEXT, `lastMsgId` INTEGER NOT NULL, `newMsgNum` INTEGER NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`loginUserId`, `peerUserId`))");
        // Events get an autoincrement id and have no uniqueness rule, so the same key can be
        // recorded many times. time is NOT NULL and must be given on every insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Event` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `value` TEXT, `time` INTEGER NOT NULL)");
        // Keyed by productId, a caller-supplied text id. price is REAL, while the three coin
        // columns are INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SubProduct` (`productId` TEXT NOT NULL, `name` TEXT, `price` REAL NOT NULL, `checkInCoin` INTEGER NOT NULL, `onceCoin` INTEGER NOT NULL, `totalCoin` INTEGER NOT NULL, PRIMARY KEY(`productId`))");
        // Keyed by (loginUserId, blogId), so one blog is cached separately for each logged-in
        // account. userId is outside the key and may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Blog` (`loginUserId` TEXT NOT NULL, `userId` TEXT, `blogId` INTEGER NOT NULL, `authStatus` TEXT, `blogStatus` TEXT, `coin` INTEGER NOT NULL, `coverUrl` TEXT, `createTime` INTEGER NOT NULL, `isLike` INTEGER NOT NULL, `isUnlocked` INTEGER NOT NULL, `likeCount` INTEGER NOT NULL, `type` TEXT, `url` TEXT, PRIMARY KEY(`loginUserId`, `blogId`))");
        // Both v_user_id and key are nullable; the only uniqueness comes from the index created
        // next.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Value` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `v_user_id` TEXT, `key` TEXT, `value` TEXT)");
        // SQLite treats NULLs as distinct in a unique index. For example, two rows with the same
        // key and a NULL v_user_id do not collide, and both are kept.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Value_v_user_id_key` ON `Value` (`v_user_id`, `key`)");
        // No unique constraint covers loginUserId, userId and starType, so the same triple can be
        // stored twice under different ids.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `StarUser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `loginUserId` TEXT, `userId` TEXT, `starType` TEXT)");
        // Each bottle slot is one row with an AUTOINCREMENT id, and the view below orders by that
        // id. seq and autoLike are NOT NULL, and nothing here stops two rows from sharing a
        // driftId and seq.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BottleUser` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `driftId` TEXT, `seq` INTEGER NOT NULL, `loginUserId` TEXT, `userId` TEXT, `autoLike` INTEGER NOT NULL, `action` TEXT, `peerAction` TEXT)");
        // Unlike the tables, this statement has no IF NOT EXISTS, so it depends on the view being
        // absent, as it is in a new file and after dropAllTables. The join needs both userId and
        // loginUserId to match, so a User row cached under another login does not fill the row.
        // action is quoted because ACTION is an SQLite keyword. The text must equal the string in
        // onValidateSchema exactly, because the view is validated by its stored SQL.
        _db.execSQL("CREATE VIEW `bottledetail` AS SELECT user.*, bottleuser.autoLike, bottleuser.`action`, bottleuser.seq, bottleuser.driftId, bottleuser.peerAction FROM bottleuser LEFT JOIN user ON user.userId = bottleuser.userId AND user.loginUserId = bottleuser.loginUserId ORDER BY bottleuser.id");
        // Room keeps its schema identity in this table and looks up the row with id 42. INSERT OR
        // REPLACE overwrites that row, so the table never holds more than one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here must match the identity hash passed to RoomOpenHelper, or the next
        // open fails the identity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'daa897e4bd162c6a48dcb1cc94f8ef0e')");
      }

      // Called for a destructive fallback when no migration covers a version change. It removes
      // every table and the view, and then createAllTables rebuilds them empty. room_master_table
      // stays in place, and createAllTables replaces its row.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Message`");
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `MessageBlogSimple`");
        _db.execSQL("DROP TABLE IF EXISTS `CallRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `Product`");
        _db.execSQL("DROP TABLE IF EXISTS `Gift`");
        _db.execSQL("DROP TABLE IF EXISTS `Account`");
        _db.execSQL("DROP TABLE IF EXISTS `Chat`");
        _db.execSQL("DROP TABLE IF EXISTS `Event`");
        _db.execSQL("DROP TABLE IF EXISTS `SubProduct`");
        _db.execSQL("DROP TABLE IF EXISTS `Blog`");
        _db.execSQL("DROP TABLE IF EXISTS `Value`");
        _db.execSQL("DROP TABLE IF EXISTS `StarUser`");
        _db.execSQL("DROP TABLE IF EXISTS `BottleUser`");
        // The view is dropped last. SQLite lets a table be dropped while a view still refers to
        // it, so this order does not make the earlier drops fail.
        _db.execSQL("DROP VIEW IF EXISTS `bottledetail`");
        // mCallbacks holds the callbacks registered on the database builder and is null when none
        // were registered. Each callback is told that its data was wiped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a newly created file, after the tables exist and have passed validation, so
      // callbacks can seed rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // mDatabase is set first because the invalidation tracker set up next works through this
      // database. Callbacks run last, so their onOpen sees a database whose change tracking is
      // already in place.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Lets the invalidation tracker set up its bookkeeping on this connection before any
        // callback or query runs.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's full-text-search sync triggers before migrations run. This schema has no
      // FTS tables (the shadow table map is empty), so the call only clears any such triggers left
      // in the file.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // There are no FTS tables, so nothing needs to be rebuilt after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table from the entity definitions, reads the actual
      // shape from the file with TableInfo.read, and compares them one table at a time in a fixed
      // order. It stops at the first mismatch, so a later broken table is reported only after the
      // earlier ones match. Room turns a false result into an exception carrying the
      // Expected/Found text. Every check here must stay in step with the DDL in createAllTables.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's initial capacity, 23, equals the number of Message columns put into it.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(23);
        // Column arguments are: name, type affinity, NOT NULL flag, position in the primary key (0
        // means outside it, 1 is the first key column), default value as SQL text, and where the
        // definition came from. Here id is NOT NULL and makes up the whole key at position 1.
        _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("loginUserId", new TableInfo.Column("loginUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("peerUserId", new TableInfo.Column("peerUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("msgId", new TableInfo.Column("msgId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("subType", new TableInfo.Column("subType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("fromUserId", new TableInfo.Column("fromUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("toUserId", new TableInfo.Column("toUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("fromAccount", new TableInfo.Column("fromAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("toAccount", new TableInfo.Column("toAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // width through sendStatus are expected as NOT NULL INTEGER columns without defaults,
        // matching the DDL, so a found column that allows NULL fails the comparison.
        _columnsMessage.put("width", new TableInfo.Column("width", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("giftId", new TableInfo.Column("giftId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("blogId", new TableInfo.Column("blogId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("callStatus", new TableInfo.Column("callStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("secs", new TableInfo.Column("secs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("callType", new TableInfo.Column("callType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("channelId", new TableInfo.Column("channelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sendStatus", new TableInfo.Column("sendStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("sendErrorMsg", new TableInfo.Column("sendErrorMsg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Message declares no foreign keys or indices. TableInfo.read collects both from the file,
        // so an index or foreign key present there but not here makes equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessage = new TableInfo("Message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        // Reads the columns, keys and indices as the file has them now. A missing table reads back
        // with no columns, so it never equals the expected info.
        final TableInfo _existingMessage = TableInfo.read(_db, "Message");
        // A false equals returns at once and leaves the remaining tables unchecked.
        if (! _infoMessage.equals(_existingMessage)) {
          // The message names the table and its entity class, then gives both descriptions, so a
          // failed migration shows which columns differ.
          return new RoomOpenHelper.ValidationResult(false, "Message(com.alterel.echat.api.db.entity.Message).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // 24 is the number of User columns.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(24);
        _columnsUser.put("anchorLevel", new TableInfo.Column("anchorLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("closeNewerCall", new TableInfo.Column("closeNewerCall", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Unlike the other tables, User's INTEGER columns carry a default of "0" here, mirroring
        // DEFAULT 0 in the DDL. For columns defined from the entity, a non-null expected default
        // is checked against the one the file reports.
        _columnsUser.put("coin", new TableInfo.Column("coin", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("freeMsgCount", new TableInfo.Column("freeMsgCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isCommon", new TableInfo.Column("isCommon", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isFollowed", new TableInfo.Column("isFollowed", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("profitCoin", new TableInfo.Column("profitCoin", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("birthDate", new TableInfo.Column("birthDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("callCoinMin", new TableInfo.Column("callCoinMin", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("flag", new TableInfo.Column("flag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isCalling", new TableInfo.Column("isCalling", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("joinTime", new TableInfo.Column("joinTime", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key positions follow the PRIMARY KEY clause, not the order of the puts: loginUserId is 1
        // and userId is 2. Swapping the clause's order in the DDL would make the found positions
        // differ from these.
        _columnsUser.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("loginUserId", new TableInfo.Column("loginUserId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("membershipLevel", new TableInfo.Column("membershipLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(_db, "User");
        if (! _infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "User(com.alterel.echat.api.db.entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // A one-column check: the table must hold exactly the id key column and nothing else.
        final HashMap<String, TableInfo.Column> _columnsMessageBlogSimple = new HashMap<String, TableInfo.Column>(1);
        _columnsMessageBlogSimple.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessageBlogSimple = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessageBlogSimple = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMessageBlogSimple = new TableInfo("MessageBlogSimple", _columnsMessageBlogSimple, _foreignKeysMessageBlogSimple, _indicesMessageBlogSimple);
        final TableInfo _existingMessageBlogSimple = TableInfo.read(_db, "MessageBlogSimple");
        if (! _infoMessageBlogSimple.equals(_existingMessageBlogSimple)) {
          return new RoomOpenHelper.ValidationResult(false, "MessageBlogSimple(com.alterel.echat.api.db.entity.MessageBlogSimple).\n"
                  + " Expected:\n" + _infoMessageBlogSimple + "\n"
                  + " Found:\n" + _existingMessageBlogSimple);
        }
        final HashMap<String, TableInfo.Column> _columnsCallRecord = new HashMap<String, TableInfo.Column>(16);
        // channelId is key position 1, and loginUserId, added last, is position 2, matching
        // PRIMARY KEY(channelId, loginUserId).
        _columnsCallRecord.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecord.put("fromUserId", new TableInfo.Column("fromUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecord.put("fromUserNickName", new TableInfo.Column("fromUserNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecord.put("fromUserAccount", new TableInfo.Column("fromUserAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecord.put("fromUserAvatarUrl", new TableInfo.Column("fromUserAvatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecord.put("toUserId", new TableInfo.Column("toUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecord.put("toUserNickName", new TableInfo.Column("toUserNickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecord.put("toUserAccount", new TableInfo.Column("toUserAccount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecord.put("toUserAvatarUrl", new TableInfo.Column("toUserAvatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecord.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecord.put("status1", new TableInfo.Column("status1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // callType is expected as TEXT in this table, so reusing the INTEGER definition from
        // Message here would fail.
        _columnsCallRecord.put("callType", new TableInfo.Column("callType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecord.put("duringSec", new TableInfo.Column("duringSec", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecord.put("status2", new TableInfo.Column("status2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecord.put("peerUserId", new TableInfo.Column("peerUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCallRecord.put("loginUserId", new TableInfo.Column("loginUserId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallRecord = new TableInfo("CallRecord", _columnsCallRecord, _foreignKeysCallRecord, _indicesCallRecord);
        final TableInfo _existingCallRecord = TableInfo.read(_db, "CallRecord");
        if (! _infoCallRecord.equals(_existingCallRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "CallRecord(com.alterel.echat.api.db.entity.CallRecord).\n"
                  + " Expected:\n" + _infoCallRecord + "\n"
                  + " Found:\n" + _existingCallRecord);
        }
        // Product's check expects six columns, with only id in the key.
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(6);
        _columnsProduct.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("coin", new TableInfo.Column("coin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("discountRate", new TableInfo.Column("discountRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Columns are compared by SQLite type affinity, so a column declared DOUBLE would still
        // match REAL here.
        _columnsProduct.put("originalPrice", new TableInfo.Column("originalPrice", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("pic", new TableInfo.Column("pic", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduct.put("newbie", new TableInfo.Column("newbie", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduct = new TableInfo("Product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(_db, "Product");
        if (! _infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "Product(com.alterel.echat.api.db.entity.Product).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsGift = new HashMap<String, TableInfo.Column>(4);
        // Gift's check expects four columns, and previewUrl is the only one allowed to be NULL.
        _columnsGift.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGift.put("originalPrice", new TableInfo.Column("originalPrice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGift.put("freeCount", new TableInfo.Column("freeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGift.put("previewUrl", new TableInfo.Column("previewUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGift = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGift = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGift = new TableInfo("Gift", _columnsGift, _foreignKeysGift, _indicesGift);
        final TableInfo _existingGift = TableInfo.read(_db, "Gift");
        if (! _infoGift.equals(_existingGift)) {
          return new RoomOpenHelper.ValidationResult(false, "Gift(com.alterel.echat.api.db.entity.Gift).\n"
                  + " Expected:\n" + _infoGift + "\n"
                  + " Found:\n" + _existingGift);
        }
        // Account has 19 columns and none of them has a default value, unlike the matching User
        // columns, so the two tables are checked differently even where column names overlap.
        final HashMap<String, TableInfo.Column> _columnsAccount = new HashMap<String, TableInfo.Column>(19);
        _columnsAccount.put("userId", new TableInfo.Column("userId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("account", new TableInfo.Column("account", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("gender", new TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("coin", new TableInfo.Column("coin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("profitCoin", new TableInfo.Column("profitCoin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("signature", new TableInfo.Column("signature", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("isCommon", new TableInfo.Column("isCommon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("freeMsgCount", new TableInfo.Column("freeMsgCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("agoraId", new TableInfo.Column("agoraId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("agoraToken", new TableInfo.Column("agoraToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("agoraSignalingToken", new TableInfo.Column("agoraSignalingToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("needCompleteProfile", new TableInfo.Column("needCompleteProfile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("passwd", new TableInfo.Column("passwd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccount.put("membershipLevel", new TableInfo.Column("membershipLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccount = new TableInfo("Account", _columnsAccount, _foreignKeysAccount, _indicesAccount);
        final TableInfo _existingAccount = TableInfo.read(_db, "Account");
        if (! _infoAccount.equals(_existingAccount)) {
          return new RoomOpenHelper.ValidationResult(false, "Account(com.alterel.echat.api.db.entity.Account).\n"
                  + " Expected:\n" + _infoAccount + "\n"
                  + " Found:\n" + _existingAccount);
        }
        final HashMap<String, TableInfo.Column> _columnsChat = new HashMap<String, TableInfo.Column>(7);
        // Chat's key puts loginUserId at position 1 and peerUserId at position 2.
        _columnsChat.put("loginUserId", new TableInfo.Column("loginUserId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("peerUserId", new TableInfo.Column("peerUserId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chatName", new TableInfo.Column("chatName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("chatCover", new TableInfo.Column("chatCover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("lastMsgId", new TableInfo.Column("lastMsgId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChat.put("newMsgNum", new TableInfo.Column("newMsgNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The map key and column name are the bare word order; quoting is only needed inside SQL
        // text.
        _columnsChat.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChat = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChat = new TableInfo("Chat", _columnsChat, _foreignKeysChat, _indicesChat);
        final TableInfo _existingChat = TableInfo.read(_db, "Chat");
        if (! _infoChat.equals(_existingChat)) {
          return new RoomOpenHelper.ValidationResult(false, "Chat(com.alterel.echat.api.db.entity.Chat).\n"
                  + " Expected:\n" + _infoChat + "\n"
                  + " Found:\n" + _existingChat);
        }
        // Event has four columns: id is the only key column, and time is the only NOT NULL value
        // column.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(4);
        _columnsEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("Event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(_db, "Event");
        if (! _infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "Event(com.alterel.echat.api.db.entity.Event).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        // SubProduct is keyed by productId alone.
        final HashMap<String, TableInfo.Column> _columnsSubProduct = new HashMap<String, TableInfo.Column>(6);
        _columnsSubProduct.put("productId", new TableInfo.Column("productId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubProduct.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubProduct.put("price", new TableInfo.Column("price", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubProduct.put("checkInCoin", new TableInfo.Column("checkInCoin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubProduct.put("onceCoin", new TableInfo.Column("onceCoin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubProduct.put("totalCoin", new TableInfo.Column("totalCoin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubProduct = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubProduct = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubProduct = new TableInfo("SubProduct", _columnsSubProduct, _foreignKeysSubProduct, _indicesSubProduct);
        final TableInfo _existingSubProduct = TableInfo.read(_db, "SubProduct");
        if (! _infoSubProduct.equals(_existingSubProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "SubProduct(com.alterel.echat.api.db.entity.SubProduct).\n"
                  + " Expected:\n" + _infoSubProduct + "\n"
                  + " Found:\n" + _existingSubProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsBlog = new HashMap<String, TableInfo.Column>(13);
        // Blog's key puts loginUserId at position 1 and blogId at position 2; userId sits between
        // them but is not part of the key.
        _columnsBlog.put("loginUserId", new TableInfo.Column("loginUserId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlog.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlog.put("blogId", new TableInfo.Column("blogId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlog.put("authStatus", new TableInfo.Column("authStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlog.put("blogStatus", new TableInfo.Column("blogStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlog.put("coin", new TableInfo.Column("coin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlog.put("coverUrl", new TableInfo.Column("coverUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlog.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlog.put("isLike", new TableInfo.Column("isLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlog.put("isUnlocked", new TableInfo.Column("isUnlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlog.put("likeCount", new TableInfo.Column("likeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlog.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBlog.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBlog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBlog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBlog = new TableInfo("Blog", _columnsBlog, _foreignKeysBlog, _indicesBlog);
        final TableInfo _existingBlog = TableInfo.read(_db, "Blog");
        if (! _infoBlog.equals(_existingBlog)) {
          return new RoomOpenHelper.ValidationResult(false, "Blog(com.alterel.echat.api.db.entity.Blog).\n"
                  + " Expected:\n" + _infoBlog + "\n"
                  + " Found:\n" + _existingBlog);
        }
        final HashMap<String, TableInfo.Column> _columnsValue = new HashMap<String, TableInfo.Column>(4);
        _columnsValue.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValue.put("v_user_id", new TableInfo.Column("v_user_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValue.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValue.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValue = new HashSet<TableInfo.ForeignKey>(0);
        // Value is the only table expected to carry an index.
        final HashSet<TableInfo.Index> _indicesValue = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag and the ordered column list. The file's index must
        // have the same name, be unique, and cover v_user_id then key, as created in
        // createAllTables.
        _indicesValue.add(new TableInfo.Index("index_Value_v_user_id_key", true, Arrays.asList("v_user_id","key")));
        final TableInfo _infoValue = new TableInfo("Value", _columnsValue, _foreignKeysValue, _indicesValue);
        // The found info includes the file's indices, so a missing or non-unique
        // index_Value_v_user_id_key fails here even when all columns match.
        final TableInfo _existingValue = TableInfo.read(_db, "Value");
        if (! _infoValue.equals(_existingValue)) {
          return new RoomOpenHelper.ValidationResult(false, "Value(com.alterel.echat.api.db.entity.Value).\n"
                  + " Expected:\n" + _infoValue + "\n"
                  + " Found:\n" + _existingValue);
        }
        // StarUser expects four columns, and every value column is nullable.
        final HashMap<String, TableInfo.Column> _columnsStarUser = new HashMap<String, TableInfo.Column>(4);
        _columnsStarUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarUser.put("loginUserId", new TableInfo.Column("loginUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarUser.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStarUser.put("starType", new TableInfo.Column("starType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStarUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStarUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStarUser = new TableInfo("StarUser", _columnsStarUser, _foreignKeysStarUser, _indicesStarUser);
        final TableInfo _existingStarUser = TableInfo.read(_db, "StarUser");
        if (! _infoStarUser.equals(_existingStarUser)) {
          return new RoomOpenHelper.ValidationResult(false, "StarUser(com.alterel.echat.api.db.entity.StarUser).\n"
                  + " Expected:\n" + _infoStarUser + "\n"
                  + " Found:\n" + _existingStarUser);
        }
        // BottleUser expects eight columns. seq and autoLike are NOT NULL, and the other value
        // columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsBottleUser = new HashMap<String, TableInfo.Column>(8);
        _columnsBottleUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottleUser.put("driftId", new TableInfo.Column("driftId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottleUser.put("seq", new TableInfo.Column("seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottleUser.put("loginUserId", new TableInfo.Column("loginUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottleUser.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottleUser.put("autoLike", new TableInfo.Column("autoLike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottleUser.put("action", new TableInfo.Column("action", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottleUser.put("peerAction", new TableInfo.Column("peerAction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBottleUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBottleUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBottleUser = new TableInfo("BottleUser", _columnsBottleUser, _foreignKeysBottleUser, _indicesBottleUser);
        final TableInfo _existingBottleUser = TableInfo.read(_db, "BottleUser");
        if (! _infoBottleUser.equals(_existingBottleUser)) {
          return new RoomOpenHelper.ValidationResult(false, "BottleUser(com.alterel.echat.api.db.entity.BottleUser).\n"
                  + " Expected:\n" + _infoBottleUser + "\n"
                  + " Found:\n" + _existingBottleUser);
        }
        // Views are checked by name and stored CREATE VIEW text rather than by columns. This
        // string must stay identical to the one executed in createAllTables, spacing and quoting
        // included.
        final ViewInfo _infoBottleDetail = new ViewInfo("bottledetail", "CREATE VIEW `bottledetail` AS SELECT user.*, bottleuser.autoLike, bottleuser.`action`, bottleuser.seq, bottleuser.driftId, bottleuser.peerAction FROM bottleuser LEFT JOIN user ON user.userId = bottleuser.userId AND user.loginUserId = bottleuser.loginUserId ORDER BY bottleuser.id");
        // ViewInfo.read takes the SQL that the file records for the view.
        final ViewInfo _existingBottleDetail = ViewInfo.read(_db, "bottledetail");
        if (! _infoBottleDetail.equals(_existingBottleDetail)) {
          return new RoomOpenHelper.ValidationResult(false, "bottledetail(com.alterel.echat.api.db.entity.BottleDetail).\n"
                  + " Expected:\n" + _infoBottleDetail + "\n"
                  + " Found:\n" + _existingBottleDetail);
        }
        // Reached only when every table and the view match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "daa897e4bd162c6a48dcb1cc94f8ef0e", "24042029bf0da5035556dcd7ece89e98");
    // The helper takes the file name from the Room configuration. A null name, as used for
    // in-memory databases, means no file is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration creates the helper. The database itself opens when
    // getWritableDatabase or getReadableDatabase is first called, and that is when the callback
    // above runs.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes are reported to observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because no FTS table has shadow tables to map back to a content table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Observers of the bottle view are told of writes to the tables it reads.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
    // These names are lowercase, while the tables were created as User and BottleUser. SQLite
    // identifiers are not case sensitive, so both forms refer to the same tables.
    HashSet<String> _tables = new HashSet<String>(2);
    _tables.add("user");
    _tables.add("bottleuser");
    _viewTables.put("bottledetail", _tables);
    // Names all fourteen tables created in createAllTables; a table left off this list could not
    // be observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Message","User","MessageBlogSimple","CallRecord","Product","Gift","Account","Chat","Event","SubProduct","Blog","Value","StarUser","BottleUser");
  }

  // Empties every table but keeps the schema and room_master_table, so the identity check still
  // passes on the next open. The bottledetail view needs no delete because it holds no rows of its
  // own.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes and VACUUM below block.
    super.assertNotMainThread();
    // If nothing has opened the database yet, opening it here can trigger creation or migration
    // through the open helper.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All fourteen deletes share one transaction, so either every table is emptied or, if a
      // delete throws, none are.
      super.beginTransaction();
      // DELETE does not reset SQLite's AUTOINCREMENT counters. Message ids, for example, continue
      // above the highest id ever used instead of restarting at 1.
      _db.execSQL("DELETE FROM `Message`");
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `MessageBlogSimple`");
      _db.execSQL("DELETE FROM `CallRecord`");
      _db.execSQL("DELETE FROM `Product`");
      _db.execSQL("DELETE FROM `Gift`");
      _db.execSQL("DELETE FROM `Account`");
      _db.execSQL("DELETE FROM `Chat`");
      _db.execSQL("DELETE FROM `Event`");
      _db.execSQL("DELETE FROM `SubProduct`");
      _db.execSQL("DELETE FROM `Blog`");
      _db.execSQL("DELETE FROM `Value`");
      _db.execSQL("DELETE FROM `StarUser`");
      _db.execSQL("DELETE FROM `BottleUser`");
      // Marks the transaction to commit. If any delete threw, this is skipped and endTransaction
      // rolls back.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure. If an outer transaction is still open, this does not commit
      // yet.
      super.endTransaction();
      // A full checkpoint copies write-ahead-log pages back into the main file. The returned
      // cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open. VACUUM then rebuilds the file to give back the space freed by the deletes.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation. The unlocked read returns a cached DAO without locking, and the
  // second check under the lock stops two threads that both saw null from building two instances.
  // The DAO is built with this database and reused for its lifetime.
  @Override
  public AccountDao getAccountDao() {
    if (_accountDao != null) {
      return _accountDao;
    } else {
      // Locks on the database object itself, the same monitor every getter here uses, so creating
      // one DAO briefly blocks creating any other.
      synchronized(this) {
        if(_accountDao == null) {
          _accountDao = new AccountDao_Impl(this);
        }
        // Returns from inside the lock, so the value returned is the one this thread saw or set
        // while holding it.
        return _accountDao;
      }
    }
  }

  // Same lazy, lock-guarded pattern as getAccountDao, caching UserDao_Impl in _userDao.
  @Override
  public UserDao getUserDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // The method is named getMsgDao, but it caches and returns a MessageDao_Impl.
  @Override
  public MessageDao getMsgDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  // Builds ChatDao_Impl on the first call; later calls return the cached instance without locking.
  @Override
  public ChatDao getChatDao() {
    if (_chatDao != null) {
      return _chatDao;
    } else {
      synchronized(this) {
        if(_chatDao == null) {
          _chatDao = new ChatDao_Impl(this);
        }
        return _chatDao;
      }
    }
  }

  // getRecordDao returns the CallRecordDao_Impl, created on the first call.
  @Override
  public CallRecordDao getRecordDao() {
    if (_callRecordDao != null) {
      return _callRecordDao;
    } else {
      synchronized(this) {
        if(_callRecordDao == null) {
          _callRecordDao = new CallRecordDao_Impl(this);
        }
        return _callRecordDao;
      }
    }
  }

  // Caches ProductDao_Impl in _productDao on the first call.
  @Override
  public ProductDao getProductDao() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  // Caches SubProductDao_Impl on the first call; it is separate from the ProductDao instance.
  @Override
  public SubProductDao getSubProductDao() {
    if (_subProductDao != null) {
      return _subProductDao;
    } else {
      synchronized(this) {
        if(_subProductDao == null) {
          _subProductDao = new SubProductDao_Impl(this);
        }
        return _subProductDao;
      }
    }
  }

  // Builds GiftDao_Impl once and reuses it on later calls.
  @Override
  public GiftDao getGiftDao() {
    if (_giftDao != null) {
      return _giftDao;
    } else {
      synchronized(this) {
        if(_giftDao == null) {
          _giftDao = new GiftDao_Impl(this);
        }
        return _giftDao;
      }
    }
  }

  // getEventDao returns a LocalEvent_Impl, built under the shared lock on the first call.
  @Override
  public LocalEvent getEventDao() {
    if (_localEvent != null) {
      return _localEvent;
    } else {
      synchronized(this) {
        if(_localEvent == null) {
          _localEvent = new LocalEvent_Impl(this);
        }
        return _localEvent;
      }
    }
  }

  // Caches BlogDao_Impl in _blogDao on the first call.
  @Override
  public BlogDao getBlogDao() {
    if (_blogDao != null) {
      return _blogDao;
    } else {
      synchronized(this) {
        if(_blogDao == null) {
          _blogDao = new BlogDao_Impl(this);
        }
        return _blogDao;
      }
    }
  }

  // getValueDao returns a LocalValue_Impl, built once under the shared lock and reused afterwards.
  @Override
  public LocalValue getValueDao() {
    if (_localValue != null) {
      return _localValue;
    } else {
      synchronized(this) {
        if(_localValue == null) {
          _localValue = new LocalValue_Impl(this);
        }
        return _localValue;
      }
    }
  }
}
