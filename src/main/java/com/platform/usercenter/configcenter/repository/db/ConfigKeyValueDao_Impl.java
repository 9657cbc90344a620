/*
 * Runs the DAO's SQL on config_key_value. Insert and update each go through a Room adapter inside
 * their own transaction, and selectByKey reads at most one row through a pooled query. bindPo
 * fills the first two placeholders, which both adapters share.
 */
package com.platform.usercenter.configcenter.repository.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/** ConfigKeyValueDao over config_key_value, in Room's generated form (no annotation processor runs in this build). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigKeyValueDao_Impl implements ConfigKeyValueDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ConfigKeyValuePo> __insertionAdapterOfConfigKeyValuePo;

  private final EntityDeletionOrUpdateAdapter<ConfigKeyValuePo> __updateAdapterOfConfigKeyValuePo;

  public ConfigKeyValueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigKeyValuePo = new EntityInsertionAdapter<ConfigKeyValuePo>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: inserting a key already present violates the primary key, and the insert fails
        // with an exception.
        return "INSERT OR ABORT INTO `config_key_value` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigKeyValuePo value) {
        bindPo(stmt, value);
      }
    };
    this.__updateAdapterOfConfigKeyValuePo = new EntityDeletionOrUpdateAdapter<ConfigKeyValuePo>(__db) {
      @Override
      public String createQuery() {
        // The key is bound to both SET and WHERE, so an update never renames a row; a key with no
        // row changes nothing.
        return "UPDATE OR ABORT `config_key_value` SET `key` = ?,`value` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ConfigKeyValuePo value) {
        bindPo(stmt, value);
        // The third placeholder is the WHERE key, the same as the first.
        stmt.bindString(3, value.key);
      }
    };
  }

  private static void bindPo(SupportSQLiteStatement stmt, ConfigKeyValuePo value) {
    // key is NOT NULL in the table, so it must be set.
    stmt.bindString(1, value.key);
    // A null value is stored as SQL NULL.
    if (value.value == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.value);
    }
  }

  @Override
  public void insert(final ConfigKeyValuePo po) {
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, and end in finally, so an exception in the adapter rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfConfigKeyValuePo.insert(po);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ConfigKeyValuePo po) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfConfigKeyValuePo.handle(po);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public ConfigKeyValuePo selectByKey(final String key) {
    final String _sql = "SELECT * FROM config_key_value WHERE `key` = ?";
    // A pooled query with one argument, released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null key binds NULL, which `key = ?` never matches, so the answer is null.
    if (key == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, key);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      // No row gives null. Since key is the primary key, there is at most one row.
      if (!_cursor.moveToFirst()) {
        return null;
      }
      // A NULL value column reads back as null.
      return new ConfigKeyValuePo(_cursor.getString(_cursorIndexOfKey),
          _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue));
    } finally {
      // The cursor is closed and the statement released even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
