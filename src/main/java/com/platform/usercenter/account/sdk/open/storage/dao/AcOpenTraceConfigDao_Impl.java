/*
 * Implements the trace config lookups on the shared RoomDatabase, where each row pairs a string
 * key with a long value. insert and delete run their compiled statements inside a transaction,
 * while query borrows a pooled SELECT and maps the first match into an AcOpenTraceConfig or
 * returns null.
 */
package com.platform.usercenter.account.sdk.open.storage.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenTraceConfig;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AcOpenTraceConfigDao_Impl implements AcOpenTraceConfigDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AcOpenTraceConfig> __insertionAdapterOfAcOpenTraceConfig;

  // Compiled once, then acquired and released around each delete call.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AcOpenTraceConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAcOpenTraceConfig = new EntityInsertionAdapter<AcOpenTraceConfig>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ac_open_trace_config_tb` (`configKey`,`configValue`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AcOpenTraceConfig value) {
        if (value.getConfigKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getConfigKey());
        }
        // configValue is a primitive long and is bound directly; a value such as 0 is stored as 0,
        // not NULL.
        stmt.bindLong(2, value.getConfigValue());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ac_open_trace_config_tb WHERE configKey = ?";
      }
    };
  }

  @Override
  public AcOpenTraceConfig query(final String configKey) {
    final String _sql = "SELECT * FROM ac_open_trace_config_tb WHERE configKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null key binds NULL, which no row can equal in SQL, so the lookup returns null.
    if (configKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, configKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfConfigKey = CursorUtil.getColumnIndexOrThrow(_cursor, "configKey");
      final int _cursorIndexOfConfigValue = CursorUtil.getColumnIndexOrThrow(_cursor, "configValue");
      final AcOpenTraceConfig _result;
      // Only the first matching row is used; with no match the result is null, so callers must
      // handle a missing entry.
      if (_cursor.moveToFirst()) {
        final String _tmpConfigKey = _cursor.isNull(_cursorIndexOfConfigKey) ? null : _cursor.getString(_cursorIndexOfConfigKey);
        final long _tmpConfigValue = _cursor.getLong(_cursorIndexOfConfigValue);
        _result = new AcOpenTraceConfig(_tmpConfigKey,_tmpConfigValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final AcOpenTraceConfig value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAcOpenTraceConfig.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String configKey) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (configKey == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, configKey);
    }
    // The delete runs in its own transaction and commits only when executeUpdateDelete returns
    // normally; deleting an absent key changes zero rows and is not an error.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction, so the shared statement is free for the next delete
      // even after a failure.
      __preparedStmtOfDelete.release(_stmt);
    }
  }
}
