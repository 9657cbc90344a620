/*
 * Implements a Room database with one key/value table, ac_open_sql_config_tb, whose text primary
 * key is sqlKey and whose text value is sqlValue. createOpenHelper wraps a schema-version-1
 * delegate in a RoomOpenHelper and passes it to the configured open-helper factory; the delegate
 * creates, drops and validates the table and forwards lifecycle events to registered callbacks.
 * The invalidation tracker watches the same table, clearAllTables empties it, and
 * acOpenSQLConfigDao lazily creates one DAO per database instance. An existing file opens without
 * migration only when the identity hash stored in room_master_table matches the one given to
 * RoomOpenHelper.
 */
package com.platform.usercenter.account.sdk.open.storage.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenSQLKeyValueDao;
import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenSQLKeyValueDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AcUserCenterDataBase_Impl extends AcUserCenterDataBase {
  // Volatile for the double-checked lock in acOpenSQLConfigDao.
  private volatile AcOpenSQLKeyValueDao _acOpenSQLKeyValueDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 is the schema version; when a file stores a different version, the migration settings
    // from the builder apply.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ac_open_sql_config_tb` (`sqlKey` TEXT NOT NULL, `sqlValue` TEXT NOT NULL, PRIMARY KEY(`sqlKey`))");
        // room_master_table keeps the identity hash in a fixed row, id 42, which RoomOpenHelper
        // reads on later opens to detect a changed schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '74e22991e06e4d8840993c403b16fcfa')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The table is dropped first, and then each callback learns that the data was destroyed.
        _db.execSQL("DROP TABLE IF EXISTS `ac_open_sql_config_tb`");
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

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
        // Stored before the tracker is initialised, so tracking and the callbacks work on this
        // open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's FTS sync triggers are removed before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsAcOpenSqlConfigTb = new HashMap<String, TableInfo.Column>(2);
        // The fourth argument is the primary-key position: sqlKey is key column 1, and the 0 for
        // sqlValue means it is not part of the key; true marks both columns NOT NULL.
        _columnsAcOpenSqlConfigTb.put("sqlKey", new TableInfo.Column("sqlKey", "TEXT", true, 1, null, 1));
        _columnsAcOpenSqlConfigTb.put("sqlValue", new TableInfo.Column("sqlValue", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAcOpenSqlConfigTb = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAcOpenSqlConfigTb = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAcOpenSqlConfigTb = new TableInfo("ac_open_sql_config_tb", _columnsAcOpenSqlConfigTb, _foreignKeysAcOpenSqlConfigTb, _indicesAcOpenSqlConfigTb);
        final TableInfo _existingAcOpenSqlConfigTb = TableInfo.read(_db, "ac_open_sql_config_tb");
        // Any difference, such as a missing column, a changed type or a changed nullability,
        // returns a failure listing the expected and found layouts, and Room then refuses to open
        // the database.
        if (! _infoAcOpenSqlConfigTb.equals(_existingAcOpenSqlConfigTb)) {
          return new RoomOpenHelper.ValidationResult(false, "ac_open_sql_config_tb(com.platform.usercenter.account.sdk.open.storage.table.AcOpenSQLKeyValue).\n"
                  + " Expected:\n" + _infoAcOpenSqlConfigTb + "\n"
                  + " Found:\n" + _existingAcOpenSqlConfigTb);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "74e22991e06e4d8840993c403b16fcfa", "0c78bad49dc4f5c21749b5edf10034d6");
    // Only the name and the callback are passed on; the factory from the configuration decides
    // which SQLite implementation opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because this schema has no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ac_open_sql_config_tb");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete, the checkpoint and the VACUUM all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `ac_open_sql_config_tb`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint moves WAL content into the main file before VACUUM rebuilds it to
      // reclaim the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AcOpenSQLKeyValueDao acOpenSQLConfigDao() {
    // Fast path without locking once the DAO exists; the synchronized block makes sure only one
    // DAO is ever created.
    if (_acOpenSQLKeyValueDao != null) {
      return _acOpenSQLKeyValueDao;
    } else {
      synchronized(this) {
        if(_acOpenSQLKeyValueDao == null) {
          _acOpenSQLKeyValueDao = new AcOpenSQLKeyValueDao_Impl(this);
        }
        return _acOpenSQLKeyValueDao;
      }
    }
  }
}
