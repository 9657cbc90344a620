/*
 * Reads and writes account_config rows keyed by config_key, each write in its own transaction.
 * Inserts replace any row with the same key, and deletes reuse one shared prepared statement. Both
 * reads decode only the first row through read and return null when the key is absent.
 */
package com.platform.usercenter.ac.storage.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.platform.usercenter.ac.storage.table.AccountConfig;

import java.util.concurrent.Callable;

/** AccountConfigDao over account_config, in Room's generated form (no annotation processor runs in this build). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountConfigDao_Impl implements AccountConfigDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE, so inserting an existing key overwrites its value instead of failing.
  private final EntityInsertionAdapter<AccountConfig> __insertionAdapterOfAccountConfig;

  private final SharedSQLiteStatement __preparedStmtOfDeleteConfigByKey;

  public AccountConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccountConfig = new EntityInsertionAdapter<AccountConfig>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `account_config` (`config_key`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountConfig value) {
        // config_key is NOT NULL, so the key is bound directly, while the value may be bound as
        // null.
        stmt.bindString(1, value.getKey());
        if (value.getConfigValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConfigValue());
        }
      }
    };
    this.__preparedStmtOfDeleteConfigByKey = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM account_config WHERE config_key = ?";
      }
    };
  }

  @Override
  public void insertConfig(final AccountConfig config) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountConfig.insert(config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final String key, final AccountConfig config) {
    __db.beginTransaction();
    try {
      // Runs the interface's default insertOrUpdate inside this transaction, so whatever
      // statements it issues commit together or not at all.
      AccountConfigDao.DefaultImpls.insertOrUpdate(AccountConfigDao_Impl.this, key, config);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteConfigByKey(final String key) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement. The finally block releases it after the transaction
    // so the next call can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConfigByKey.acquire();
    _stmt.bindString(1, key);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteConfigByKey.release(_stmt);
    }
  }

  @Override
  public AccountConfig syncQuery(final String key) {
    // Blocking lookup; the SELECT matches at most one row because config_key is the primary key.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM account_config WHERE config_key = ?", 1);
    _statement.bindString(1, key);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return read(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<AccountConfig> getConfigByKey(final String key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM account_config WHERE config_key = ?", 1);
    _statement.bindString(1, key);
    // Re-runs the query on a background thread each time account_config changes while the LiveData
    // is active, and emits null when no row matches.
    return __db.getInvalidationTracker().createLiveData(new String[]{"account_config"}, false, new Callable<AccountConfig>() {
      @Override
      public AccountConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return read(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement belongs to this callable, so it is freed only when the callable is
        // garbage-collected.
        _statement.release();
      }
    });
  }

  private static AccountConfig read(Cursor _cursor) {
    // Column indexes are looked up before the cursor moves, so a cursor missing either column
    // throws even when it is empty.
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "config_key");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
    if (!_cursor.moveToFirst()) {
      return null;
    }
    return new AccountConfig(_cursor.getString(_cursorIndexOfKey),
        _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue));
  }
}
