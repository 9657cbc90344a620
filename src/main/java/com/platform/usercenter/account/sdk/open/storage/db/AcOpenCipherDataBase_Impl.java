/*
 * Builds and checks the SQLite schema behind AcOpenCipherDataBase and hands out one DAO per table.
 * createOpenHelper wires a RoomOpenHelper delegate that creates eight tables plus Room's master
 * table on a fresh database, drops them on destructive migration, checks each table's columns
 * against the expected layout when Room validates the schema, and forwards lifecycle events to
 * registered callbacks. createInvalidationTracker lists the same eight tables so Room can observe
 * changes, clearAllTables empties them in one transaction, and each DAO getter creates its
 * implementation on first use and caches it.
 */
package com.platform.usercenter.account.sdk.open.storage.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.platform.usercenter.account.sdk.open.storage.dao.AcOldAccountInfoDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOldAccountInfoDao_Impl;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOldSecondaryTokenDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOldSecondaryTokenDao_Impl;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenAccountInfoDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenAccountInfoDao_Impl;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenAccountTokenDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenAccountTokenDao_Impl;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenAuthTokenDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenAuthTokenDao_Impl;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenDeviceInfoDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenDeviceInfoDao_Impl;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenTraceChainDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenTraceChainDao_Impl;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenTraceConfigDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenTraceConfigDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room's implementation of {@link AcOpenCipherDataBase} (schema version 1), written in the form
 * Room generates, since the build runs no annotation processor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AcOpenCipherDataBase_Impl extends AcOpenCipherDataBase {
  // Each DAO field starts null and is filled once by its getter; volatile lets the unsynchronized
  // first check in a getter see an instance that another thread published.
  private volatile AcOpenAccountInfoDao _acOpenAccountInfoDao;
  private volatile AcOpenAccountTokenDao _acOpenAccountTokenDao;
  private volatile AcOpenTraceChainDao _acOpenTraceChainDao;
  private volatile AcOpenTraceConfigDao _acOpenTraceConfigDao;
  private volatile AcOpenAuthTokenDao _acOpenAuthTokenDao;
  private volatile AcOldSecondaryTokenDao _oldSecondaryTokenDao;
  private volatile AcOldAccountInfoDao _oldAccountDao;
  private volatile AcOpenDeviceInfoDao _acOpenDeviceInfoDao;

  // Room calls this while setting up the database; the returned helper opens the file named in the
  // configuration and routes create, open, migrate and validate events to the delegate below.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 is the schema version; Room compares it with the version stored in
    // the file to choose between creating, opening and migrating.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every table has a single-column TEXT primary key; the NOT NULL flags here must agree
        // with the notNull flags in onValidateSchema, or validation fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ac_open_account_token_tb` (`ssoid` TEXT NOT NULL, `idToken` TEXT, `deviceId` TEXT, `secondaryToken` TEXT, `accountName` TEXT, PRIMARY KEY(`ssoid`))");
        // Fourteen columns, all NOT NULL except idToken, including the four INTEGER columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ac_open_auth_token_tb` (`appId` TEXT NOT NULL, `idToken` TEXT, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `pkgSign` TEXT NOT NULL, `deviceId` TEXT NOT NULL, `accessTokenExp` INTEGER NOT NULL, `refreshTokenExp` INTEGER NOT NULL, `accessTokenRfAdv` INTEGER NOT NULL, `refreshTokenRfAdv` INTEGER NOT NULL, `id` TEXT NOT NULL, `brand` TEXT NOT NULL, `country` TEXT NOT NULL, `idc` TEXT NOT NULL, PRIMARY KEY(`appId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ac_open_account_info_tb` (`ssoid` TEXT NOT NULL, `accountName` TEXT, `avatarUrl` TEXT, `country` TEXT, PRIMARY KEY(`ssoid`))");
        // deviceId is the primary key, so AcOpenDeviceInfoDao's INSERT OR REPLACE of the same id
        // overwrites its createTime rather than adding a row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ac_open_device_info_tb` (`deviceId` TEXT NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`deviceId`))");
        // traceId keys the trace chain rows, so inserting an existing traceId replaces its
        // timestamp and chain; chain alone may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ac_open_trace_chain_tb` (`traceId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `chain` TEXT, PRIMARY KEY(`traceId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ac_open_trace_config_tb` (`configKey` TEXT NOT NULL, `configValue` INTEGER NOT NULL, PRIMARY KEY(`configKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ac_old_account_info_tb` (`ssoid` TEXT NOT NULL, `accountName` TEXT, `primaryToken` TEXT, PRIMARY KEY(`ssoid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ac_old_secondary_token_tb` (`pkg` TEXT NOT NULL, `ssoid` TEXT, `secondaryToken` TEXT, PRIMARY KEY(`pkg`))");
        // Room's bookkeeping table holds the schema identity hash and is created alongside the app
        // tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash equals the identity hash passed to RoomOpenHelper below, which Room
        // checks on later opens to detect a file whose schema no longer matches this code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a9d8d570f34b346208c4a2871c2d74a4')");
      }

      // Drops the eight app tables but leaves room_master_table, whose hash createAllTables later
      // overwrites with INSERT OR REPLACE.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ac_open_account_token_tb`");
        _db.execSQL("DROP TABLE IF EXISTS `ac_open_auth_token_tb`");
        _db.execSQL("DROP TABLE IF EXISTS `ac_open_account_info_tb`");
        _db.execSQL("DROP TABLE IF EXISTS `ac_open_device_info_tb`");
        _db.execSQL("DROP TABLE IF EXISTS `ac_open_trace_chain_tb`");
        _db.execSQL("DROP TABLE IF EXISTS `ac_open_trace_config_tb`");
        _db.execSQL("DROP TABLE IF EXISTS `ac_old_account_info_tb`");
        _db.execSQL("DROP TABLE IF EXISTS `ac_old_secondary_token_tb`");
        // The list may be null, so it is checked before each callback in turn is told the tables
        // were dropped.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only forwards the creation event to registered callbacks, in registration order.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Records the open database and sets up change tracking on it; both happen before any
        // callback runs, so a callback sees a fully initialised database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Room removes full-text-search sync triggers before migrating; this schema declares no FTS
      // tables, so it has none of its own to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty because the schema has no FTS tables whose triggers would need recreating after a
      // migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares, table by table, the expected columns with what TableInfo.read finds in the file,
      // and returns at the first mismatch; Room treats an invalid result as a fatal error and
      // throws.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAcOpenAccountTokenTb = new HashMap<String, TableInfo.Column>(5);
        // Column arguments are name, SQL type, notNull, position in the primary key (1 for the key
        // column, 0 for others), default value and origin; for example, ssoid is TEXT, not null
        // and the first key column.
        _columnsAcOpenAccountTokenTb.put("ssoid", new TableInfo.Column("ssoid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenAccountTokenTb.put("idToken", new TableInfo.Column("idToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenAccountTokenTb.put("deviceId", new TableInfo.Column("deviceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenAccountTokenTb.put("secondaryToken", new TableInfo.Column("secondaryToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenAccountTokenTb.put("accountName", new TableInfo.Column("accountName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Expected foreign keys and indices are empty sets, so a table that has gained either no
        // longer matches.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAcOpenAccountTokenTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAcOpenAccountTokenTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAcOpenAccountTokenTb = new TableInfo("ac_open_account_token_tb", _columnsAcOpenAccountTokenTb, _foreignKeysAcOpenAccountTokenTb, _indicesAcOpenAccountTokenTb);
        // Reads the live layout from the open database; a missing table reads back with no columns
        // and also fails the comparison.
        final TableInfo _existingAcOpenAccountTokenTb = TableInfo.read(_db, "ac_open_account_token_tb");
        // equals compares name, columns, foreign keys and indices; the column comparison covers
        // type affinity, nullability and key position.
        if (! _infoAcOpenAccountTokenTb.equals(_existingAcOpenAccountTokenTb)) {
          // The message names the table, the entity class it belongs to, and both the expected and
          // the found layouts, which Room includes in the error it raises.
          return new RoomOpenHelper.ValidationResult(false, "ac_open_account_token_tb(com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountToken).\n"
                  + " Expected:\n" + _infoAcOpenAccountTokenTb + "\n"
                  + " Found:\n" + _existingAcOpenAccountTokenTb);
        }
        // The fourteen-entry map mirrors ac_open_auth_token_tb; only appId is a key column and
        // only idToken may be null.
        final HashMap<String, TableInfo.Column> _columnsAcOpenAuthTokenTb = new HashMap<String, TableInfo.Column>(14);
        _columnsAcOpenAuthTokenTb.put("appId", new TableInfo.Column("appId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenAuthTokenTb.put("idToken", new TableInfo.Column("idToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenAuthTokenTb.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenAuthTokenTb.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenAuthTokenTb.put("pkgSign", new TableInfo.Column("pkgSign", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenAuthTokenTb.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenAuthTokenTb.put("accessTokenExp", new TableInfo.Column("accessTokenExp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenAuthTokenTb.put("refreshTokenExp", new TableInfo.Column("refreshTokenExp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenAuthTokenTb.put("accessTokenRfAdv", new TableInfo.Column("accessTokenRfAdv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenAuthTokenTb.put("refreshTokenRfAdv", new TableInfo.Column("refreshTokenRfAdv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenAuthTokenTb.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenAuthTokenTb.put("brand", new TableInfo.Column("brand", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenAuthTokenTb.put("country", new TableInfo.Column("country", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenAuthTokenTb.put("idc", new TableInfo.Column("idc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAcOpenAuthTokenTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAcOpenAuthTokenTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAcOpenAuthTokenTb = new TableInfo("ac_open_auth_token_tb", _columnsAcOpenAuthTokenTb, _foreignKeysAcOpenAuthTokenTb, _indicesAcOpenAuthTokenTb);
        final TableInfo _existingAcOpenAuthTokenTb = TableInfo.read(_db, "ac_open_auth_token_tb");
        if (! _infoAcOpenAuthTokenTb.equals(_existingAcOpenAuthTokenTb)) {
          return new RoomOpenHelper.ValidationResult(false, "ac_open_auth_token_tb(com.platform.usercenter.account.sdk.open.storage.table.AcOpenAuthToken).\n"
                  + " Expected:\n" + _infoAcOpenAuthTokenTb + "\n"
                  + " Found:\n" + _existingAcOpenAuthTokenTb);
        }
        // Same check for ac_open_account_info_tb: ssoid is the key and the other three text
        // columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsAcOpenAccountInfoTb = new HashMap<String, TableInfo.Column>(4);
        _columnsAcOpenAccountInfoTb.put("ssoid", new TableInfo.Column("ssoid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenAccountInfoTb.put("accountName", new TableInfo.Column("accountName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenAccountInfoTb.put("avatarUrl", new TableInfo.Column("avatarUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenAccountInfoTb.put("country", new TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAcOpenAccountInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAcOpenAccountInfoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAcOpenAccountInfoTb = new TableInfo("ac_open_account_info_tb", _columnsAcOpenAccountInfoTb, _foreignKeysAcOpenAccountInfoTb, _indicesAcOpenAccountInfoTb);
        final TableInfo _existingAcOpenAccountInfoTb = TableInfo.read(_db, "ac_open_account_info_tb");
        if (! _infoAcOpenAccountInfoTb.equals(_existingAcOpenAccountInfoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "ac_open_account_info_tb(com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountInfo).\n"
                  + " Expected:\n" + _infoAcOpenAccountInfoTb + "\n"
                  + " Found:\n" + _existingAcOpenAccountInfoTb);
        }
        // ac_open_device_info_tb must have deviceId as its not-null TEXT key and createTime as a
        // not-null INTEGER.
        final HashMap<String, TableInfo.Column> _columnsAcOpenDeviceInfoTb = new HashMap<String, TableInfo.Column>(2);
        _columnsAcOpenDeviceInfoTb.put("deviceId", new TableInfo.Column("deviceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenDeviceInfoTb.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAcOpenDeviceInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAcOpenDeviceInfoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAcOpenDeviceInfoTb = new TableInfo("ac_open_device_info_tb", _columnsAcOpenDeviceInfoTb, _foreignKeysAcOpenDeviceInfoTb, _indicesAcOpenDeviceInfoTb);
        final TableInfo _existingAcOpenDeviceInfoTb = TableInfo.read(_db, "ac_open_device_info_tb");
        if (! _infoAcOpenDeviceInfoTb.equals(_existingAcOpenDeviceInfoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "ac_open_device_info_tb(com.platform.usercenter.account.sdk.open.storage.table.AcOpenDeviceInfo).\n"
                  + " Expected:\n" + _infoAcOpenDeviceInfoTb + "\n"
                  + " Found:\n" + _existingAcOpenDeviceInfoTb);
        }
        // For the trace chain table, chain is the only column allowed to be null.
        final HashMap<String, TableInfo.Column> _columnsAcOpenTraceChainTb = new HashMap<String, TableInfo.Column>(3);
        _columnsAcOpenTraceChainTb.put("traceId", new TableInfo.Column("traceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenTraceChainTb.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenTraceChainTb.put("chain", new TableInfo.Column("chain", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAcOpenTraceChainTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAcOpenTraceChainTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAcOpenTraceChainTb = new TableInfo("ac_open_trace_chain_tb", _columnsAcOpenTraceChainTb, _foreignKeysAcOpenTraceChainTb, _indicesAcOpenTraceChainTb);
        final TableInfo _existingAcOpenTraceChainTb = TableInfo.read(_db, "ac_open_trace_chain_tb");
        if (! _infoAcOpenTraceChainTb.equals(_existingAcOpenTraceChainTb)) {
          return new RoomOpenHelper.ValidationResult(false, "ac_open_trace_chain_tb(com.platform.usercenter.account.sdk.open.storage.table.AcOpenTraceChain).\n"
                  + " Expected:\n" + _infoAcOpenTraceChainTb + "\n"
                  + " Found:\n" + _existingAcOpenTraceChainTb);
        }
        // The trace config table pairs a TEXT key with a not-null INTEGER value, matching the long
        // that AcOpenTraceConfigDao binds.
        final HashMap<String, TableInfo.Column> _columnsAcOpenTraceConfigTb = new HashMap<String, TableInfo.Column>(2);
        _columnsAcOpenTraceConfigTb.put("configKey", new TableInfo.Column("configKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOpenTraceConfigTb.put("configValue", new TableInfo.Column("configValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAcOpenTraceConfigTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAcOpenTraceConfigTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAcOpenTraceConfigTb = new TableInfo("ac_open_trace_config_tb", _columnsAcOpenTraceConfigTb, _foreignKeysAcOpenTraceConfigTb, _indicesAcOpenTraceConfigTb);
        final TableInfo _existingAcOpenTraceConfigTb = TableInfo.read(_db, "ac_open_trace_config_tb");
        if (! _infoAcOpenTraceConfigTb.equals(_existingAcOpenTraceConfigTb)) {
          return new RoomOpenHelper.ValidationResult(false, "ac_open_trace_config_tb(com.platform.usercenter.account.sdk.open.storage.table.AcOpenTraceConfig).\n"
                  + " Expected:\n" + _infoAcOpenTraceConfigTb + "\n"
                  + " Found:\n" + _existingAcOpenTraceConfigTb);
        }
        // ac_old_account_info_tb has an ssoid key plus two nullable text columns.
        final HashMap<String, TableInfo.Column> _columnsAcOldAccountInfoTb = new HashMap<String, TableInfo.Column>(3);
        _columnsAcOldAccountInfoTb.put("ssoid", new TableInfo.Column("ssoid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOldAccountInfoTb.put("accountName", new TableInfo.Column("accountName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOldAccountInfoTb.put("primaryToken", new TableInfo.Column("primaryToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAcOldAccountInfoTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAcOldAccountInfoTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAcOldAccountInfoTb = new TableInfo("ac_old_account_info_tb", _columnsAcOldAccountInfoTb, _foreignKeysAcOldAccountInfoTb, _indicesAcOldAccountInfoTb);
        final TableInfo _existingAcOldAccountInfoTb = TableInfo.read(_db, "ac_old_account_info_tb");
        if (! _infoAcOldAccountInfoTb.equals(_existingAcOldAccountInfoTb)) {
          return new RoomOpenHelper.ValidationResult(false, "ac_old_account_info_tb(com.platform.usercenter.account.sdk.open.storage.table.AcOldAccountInfo).\n"
                  + " Expected:\n" + _infoAcOldAccountInfoTb + "\n"
                  + " Found:\n" + _existingAcOldAccountInfoTb);
        }
        // ac_old_secondary_token_tb is keyed by pkg rather than ssoid; ssoid here is an ordinary
        // nullable column.
        final HashMap<String, TableInfo.Column> _columnsAcOldSecondaryTokenTb = new HashMap<String, TableInfo.Column>(3);
        _columnsAcOldSecondaryTokenTb.put("pkg", new TableInfo.Column("pkg", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOldSecondaryTokenTb.put("ssoid", new TableInfo.Column("ssoid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAcOldSecondaryTokenTb.put("secondaryToken", new TableInfo.Column("secondaryToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAcOldSecondaryTokenTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAcOldSecondaryTokenTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAcOldSecondaryTokenTb = new TableInfo("ac_old_secondary_token_tb", _columnsAcOldSecondaryTokenTb, _foreignKeysAcOldSecondaryTokenTb, _indicesAcOldSecondaryTokenTb);
        final TableInfo _existingAcOldSecondaryTokenTb = TableInfo.read(_db, "ac_old_secondary_token_tb");
        if (! _infoAcOldSecondaryTokenTb.equals(_existingAcOldSecondaryTokenTb)) {
          return new RoomOpenHelper.ValidationResult(false, "ac_old_secondary_token_tb(com.platform.usercenter.account.sdk.open.storage.table.AcOldSecondaryTokenInfo).\n"
                  + " Expected:\n" + _infoAcOldSecondaryTokenTb + "\n"
                  + " Found:\n" + _existingAcOldSecondaryTokenTb);
        }
        // Reached only when all eight tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a9d8d570f34b346208c4a2871c2d74a4", "101dce7109277b0914f97a676125ea0f");
    // The open helper config carries the context, the database name from the configuration and the
    // RoomOpenHelper callback, while the configuration's factory decides how the file is opened; a
    // null name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper is returned unopened; the file is created or migrated on first access to a
    // readable or writable database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // There are no shadow FTS tables or views, so both maps are empty.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // An observer registered on any of these eight names is notified after writes through the DAOs
    // here.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ac_open_account_token_tb","ac_open_auth_token_tb","ac_open_account_info_tb","ac_open_device_info_tb","ac_open_trace_chain_tb","ac_open_trace_config_tb","ac_old_account_info_tb","ac_old_secondary_token_tb");
  }

  // Empties every app table in one transaction, then compacts the file; assertNotMainThread makes
  // the call fail on the main thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, the transaction is never marked successful, so endTransaction rolls
      // the whole clear back and no table is left partly emptied.
      super.beginTransaction();
      // Deletes rows only; the table definitions and room_master_table stay, so the schema still
      // validates afterwards.
      _db.execSQL("DELETE FROM `ac_open_account_token_tb`");
      _db.execSQL("DELETE FROM `ac_open_auth_token_tb`");
      _db.execSQL("DELETE FROM `ac_open_account_info_tb`");
      _db.execSQL("DELETE FROM `ac_open_device_info_tb`");
      _db.execSQL("DELETE FROM `ac_open_trace_chain_tb`");
      _db.execSQL("DELETE FROM `ac_open_trace_config_tb`");
      _db.execSQL("DELETE FROM `ac_old_account_info_tb`");
      _db.execSQL("DELETE FROM `ac_old_secondary_token_tb`");
      // Marked successful only after all eight DELETEs succeed.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when the caller still has an
      // outer transaction open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the unsynchronized read returns the cached DAO once it is set,
  // and the recheck under the lock stops two threads from each creating one.
  @Override
  public AcOpenAccountInfoDao acOpenAccountInfoDao() {
    if (_acOpenAccountInfoDao != null) {
      return _acOpenAccountInfoDao;
    } else {
      synchronized(this) {
        // The second null check is needed because another thread may have created the DAO while
        // this one waited for the lock.
        if(_acOpenAccountInfoDao == null) {
          _acOpenAccountInfoDao = new AcOpenAccountInfoDao_Impl(this);
        }
        return _acOpenAccountInfoDao;
      }
    }
  }

  @Override
  public AcOpenAccountTokenDao acOpenAccountTokenDao() {
    if (_acOpenAccountTokenDao != null) {
      return _acOpenAccountTokenDao;
    } else {
      synchronized(this) {
        if(_acOpenAccountTokenDao == null) {
          _acOpenAccountTokenDao = new AcOpenAccountTokenDao_Impl(this);
        }
        return _acOpenAccountTokenDao;
      }
    }
  }

  // The trace chain and trace config getters follow the same pattern, so both share this
  // database's connection and transactions through a single cached instance each.
  @Override
  public AcOpenTraceChainDao acOpenTraceChainDao() {
    if (_acOpenTraceChainDao != null) {
      return _acOpenTraceChainDao;
    } else {
      synchronized(this) {
        if(_acOpenTraceChainDao == null) {
          _acOpenTraceChainDao = new AcOpenTraceChainDao_Impl(this);
        }
        return _acOpenTraceChainDao;
      }
    }
  }

  @Override
  public AcOpenTraceConfigDao acOpenTraceConfigDao() {
    if (_acOpenTraceConfigDao != null) {
      return _acOpenTraceConfigDao;
    } else {
      synchronized(this) {
        if(_acOpenTraceConfigDao == null) {
          _acOpenTraceConfigDao = new AcOpenTraceConfigDao_Impl(this);
        }
        return _acOpenTraceConfigDao;
      }
    }
  }

  // acOpenAuthTokenDao caches its implementation the same way, so the auth token table is reached
  // through one object per database.
  @Override
  public AcOpenAuthTokenDao acOpenAuthTokenDao() {
    if (_acOpenAuthTokenDao != null) {
      return _acOpenAuthTokenDao;
    } else {
      synchronized(this) {
        if(_acOpenAuthTokenDao == null) {
          _acOpenAuthTokenDao = new AcOpenAuthTokenDao_Impl(this);
        }
        return _acOpenAuthTokenDao;
      }
    }
  }

  // oldSecondaryTokenDao and oldAccountDao differ from the other getters only in name; each still
  // caches one instance in its volatile field.
  @Override
  public AcOldSecondaryTokenDao oldSecondaryTokenDao() {
    if (_oldSecondaryTokenDao != null) {
      return _oldSecondaryTokenDao;
    } else {
      synchronized(this) {
        if(_oldSecondaryTokenDao == null) {
          _oldSecondaryTokenDao = new AcOldSecondaryTokenDao_Impl(this);
        }
        return _oldSecondaryTokenDao;
      }
    }
  }

  @Override
  public AcOldAccountInfoDao oldAccountDao() {
    if (_oldAccountDao != null) {
      return _oldAccountDao;
    } else {
      synchronized(this) {
        if(_oldAccountDao == null) {
          _oldAccountDao = new AcOldAccountInfoDao_Impl(this);
        }
        return _oldAccountDao;
      }
    }
  }

  // The device info getter uses the same pattern, so every caller gets the one
  // AcOpenDeviceInfoDao_Impl bound to this database.
  @Override
  public AcOpenDeviceInfoDao acOpenDeviceInfoDao() {
    if (_acOpenDeviceInfoDao != null) {
      return _acOpenDeviceInfoDao;
    } else {
      synchronized(this) {
        if(_acOpenDeviceInfoDao == null) {
          _acOpenDeviceInfoDao = new AcOpenDeviceInfoDao_Impl(this);
        }
        return _acOpenDeviceInfoDao;
      }
    }
  }
}
