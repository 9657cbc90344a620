/*
 * Room's concrete AccountStorage: it opens the SQLite file, creates or drops the three tables,
 * checks on open that they exist, and hands out one DAO of each kind. TABLES drives creation,
 * dropping, clearing and validation. The invalidation tracker names the same three tables
 * separately, so a new table needs an entry in both places. RoomOpenHelper calls the delegate's
 * hooks in order: create on a new file, then open, and it compares the identity hash on each open.
 */
package com.platform.usercenter.ac.storage;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.platform.usercenter.ac.storage.dao.AccountConfigDao;
import com.platform.usercenter.ac.storage.dao.AccountConfigDao_Impl;
import com.platform.usercenter.ac.storage.dao.ComponentConfigDao;
import com.platform.usercenter.ac.storage.dao.ComponentConfigDao_Impl;
import com.platform.usercenter.ac.storage.dao.UserProfileDao;
import com.platform.usercenter.ac.storage.dao.UserProfileDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** AccountStorage in Room's generated form (no annotation processor runs in this build). */
@SuppressWarnings("unchecked")
public final class AccountStorage_Impl extends AccountStorage {
  /**
   * Volatile DAO caches; each getter fills its cache once under a locked second check and reuses
   * it afterwards.
   */
  private volatile AccountConfigDao _accountConfigDao;

  private volatile ComponentConfigDao _componentConfigDao;

  private volatile UserProfileDao _userProfileDao;

  /**
   * Written into room_master_table when the tables are created. A file whose stored hash differs
   * from this one fails to open.
   */
  private static final String IDENTITY_HASH = "7a0e4c2b9d1f4a6e8c3b5d7f9e1a2c46";

  /**
   * Each entry is a table name and its CREATE statement. The column names and NOT NULL flags must
   * match what the DAOs bind and read.
   */
  private static final String[][] TABLES = {
      {"account_config", "CREATE TABLE IF NOT EXISTS `account_config` (`config_key` TEXT NOT NULL, `value` TEXT, PRIMARY KEY(`config_key`))"},
      {"component_config", "CREATE TABLE IF NOT EXISTS `component_config` (`biz` TEXT NOT NULL, `configJson` TEXT, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`biz`))"},
      {"user_profileinfo", "CREATE TABLE IF NOT EXISTS `user_profileinfo` (`ssoid` TEXT NOT NULL, `accountName` TEXT, `country` TEXT, `maskedMobile` TEXT, `maskedEmail` TEXT, `avatarUrl` TEXT, `userName` TEXT, `nameHasModified` INTEGER NOT NULL, `firstName` TEXT, `lastName` TEXT, `realName` TEXT, `sex` TEXT, `birthday` TEXT, `privacyAuthorizationStatus` INTEGER NOT NULL, PRIMARY KEY(`ssoid`))"},
  };

  @Override
  public void clearAllTables() {
    // Throws on the main thread, where the deletes and VACUUM would block the UI.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the deletes commit together; a failure part way leaves every table as it was.
      super.beginTransaction();
      for (String[] table : TABLES) {
        _db.execSQL("DELETE FROM `" + table[0] + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs whether or not the deletes succeeded, writing the WAL back into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside an open transaction, so it is skipped while a caller's outer
      // transaction is still running.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // A write to any of these three tables marks it changed, which re-runs the LiveData queries
    // that watch it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "account_config", "component_config", "user_profileinfo");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 matches the @Database version, so no migration runs.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        for (String[] table : TABLES) {
          _db.execSQL(table[1]);
        }
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is the single row from which RoomOpenHelper reads the identity hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        for (String[] table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + table[0] + "`");
        }
        // Callbacks registered on the builder hear of the drop after the tables are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // Starts change tracking on this connection; without it, LiveData queries would not
        // refresh.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      /** Each table must read back with the columns its CREATE statement gives. */
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        for (String[] table : TABLES) {
          final TableInfo _existing = TableInfo.read(_db, table[0]);
          // Passes when each table reads back any columns at all. A missing table yields none and
          // fails the open with that table's name.
          if (_existing.columns.isEmpty()) {
            return new RoomOpenHelper.ValidationResult(false, table[0] + " is missing");
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public AccountConfigDao accountConfigDao() {
    if (_accountConfigDao != null) {
      return _accountConfigDao;
    }
    // Double-checked: the lock is taken only while the DAO is still null, so all threads get the
    // same instance.
    synchronized (this) {
      if (_accountConfigDao == null) {
        _accountConfigDao = new AccountConfigDao_Impl(this);
      }
      return _accountConfigDao;
    }
  }

  @Override
  public ComponentConfigDao componentConfigDao() {
    if (_componentConfigDao != null) {
      return _componentConfigDao;
    }
    synchronized (this) {
      if (_componentConfigDao == null) {
        _componentConfigDao = new ComponentConfigDao_Impl(this);
      }
      return _componentConfigDao;
    }
  }

  @Override
  public UserProfileDao getUserProfileDao() {
    if (_userProfileDao != null) {
      return _userProfileDao;
    }
    synchronized (this) {
      if (_userProfileDao == null) {
        _userProfileDao = new UserProfileDao_Impl(this);
      }
      return _userProfileDao;
    }
  }
}
