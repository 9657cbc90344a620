/*
 * Implements the key-value lookups on the shared RoomDatabase. query binds the key into a pooled
 * SELECT and maps the first matching row into an AcOpenSQLKeyValue or returns null; insert binds
 * both strings into INSERT OR REPLACE inside a transaction, so storing an existing key overwrites
 * its value.
 */
package com.platform.usercenter.account.sdk.open.storage.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenSQLKeyValue;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AcOpenSQLKeyValueDao_Impl implements AcOpenSQLKeyValueDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AcOpenSQLKeyValue> __insertionAdapterOfAcOpenSQLKeyValue;

  public AcOpenSQLKeyValueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAcOpenSQLKeyValue = new EntityInsertionAdapter<AcOpenSQLKeyValue>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ac_open_sql_config_tb` (`sqlKey`,`sqlValue`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AcOpenSQLKeyValue value) {
        // Both columns are nullable strings, so each is bound as SQL NULL when absent, because
        // bindString would reject null.
        if (value.getSqlKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSqlKey());
        }
        if (value.getSqlValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSqlValue());
        }
      }
    };
  }

  @Override
  public AcOpenSQLKeyValue query(final String sqlKey) {
    final String _sql = "SELECT * FROM ac_open_sql_config_tb WHERE sqlKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null key is bound as NULL; since NULL = NULL is never true in SQL, no row matches and the
    // method returns null.
    if (sqlKey == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, sqlKey);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSqlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "sqlKey");
      final int _cursorIndexOfSqlValue = CursorUtil.getColumnIndexOrThrow(_cursor, "sqlValue");
      final AcOpenSQLKeyValue _result;
      // If more than one row matched, only the first would be used.
      if (_cursor.moveToFirst()) {
        final String _tmpSqlKey = _cursor.isNull(_cursorIndexOfSqlKey) ? null : _cursor.getString(_cursorIndexOfSqlKey);
        final String _tmpSqlValue = _cursor.isNull(_cursorIndexOfSqlValue) ? null : _cursor.getString(_cursorIndexOfSqlValue);
        _result = new AcOpenSQLKeyValue(_tmpSqlKey,_tmpSqlValue);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query happen even when a column lookup throws
      // for a missing column.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final AcOpenSQLKeyValue value) {
    __db.assertNotSuspendingTransaction();
    // Without setTransactionSuccessful before endTransaction, the insert would be rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAcOpenSQLKeyValue.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
