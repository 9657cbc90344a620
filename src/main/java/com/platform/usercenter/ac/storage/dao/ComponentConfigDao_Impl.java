/*
 * Stores and reads component configuration rows keyed by biz in the component_config table through
 * Room. The constructor builds one insert adapter and one shared delete statement over the given
 * database. Each write method runs inside its own transaction. The read returns LiveData that
 * reruns its query whenever component_config changes. Rows map to ComponentConfig as biz,
 * configJson (taken from getConfigMap) and updateTime.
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

import com.platform.usercenter.ac.storage.table.ComponentConfig;

import java.util.concurrent.Callable;

/** ComponentConfigDao over component_config, in Room's generated form (no annotation processor runs in this build). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ComponentConfigDao_Impl implements ComponentConfigDao {
  private final RoomDatabase __db;

  // Writes all three columns with INSERT OR REPLACE, so a row that clashes with an existing row on
  // a unique constraint replaces that row instead of failing.
  private final EntityInsertionAdapter<ComponentConfig> __insertionAdapterOfComponentConfig;

  // One compiled DELETE kept for reuse; each use must pair acquire with release so the next call
  // can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteComponentConfigByBiz;

  public ComponentConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfComponentConfig = new EntityInsertionAdapter<ComponentConfig>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `component_config` (`biz`,`configJson`,`updateTime`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ComponentConfig value) {
        stmt.bindString(1, value.getBiz());
        // Only configJson may be NULL here; biz and updateTime are bound straight from the entity
        // without a null check.
        if (value.getConfigMap() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getConfigMap());
        }
        stmt.bindLong(3, value.getUpdateTime());
      }
    };
    this.__preparedStmtOfDeleteComponentConfigByBiz = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM component_config WHERE biz = ?";
      }
    };
  }

  @Override
  public void insertComponentConfig(final ComponentConfig componentConfig) {
    // Room's check that this blocking call is not made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfComponentConfig.insert(componentConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final ComponentConfig componentConfig) {
    // The insert-or-update logic lives in the interface's default body; wrapping it in this
    // transaction makes all its reads and writes commit together or roll back together.
    __db.beginTransaction();
    try {
      ComponentConfigDao.DefaultImpls.insertOrUpdate(ComponentConfigDao_Impl.this, componentConfig);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteComponentConfigByBiz(final String biz) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteComponentConfigByBiz.acquire();
    _stmt.bindString(1, biz);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction even when the delete throws, so the shared statement is
      // never left held.
      __preparedStmtOfDeleteComponentConfigByBiz.release(_stmt);
    }
  }

  @Override
  public LiveData<ComponentConfig> getComponentConfigByBiz(final String biz) {
    // Acquired once per returned LiveData and reused on every rerun; it is released only in
    // finalize below, when the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM component_config WHERE biz = ?", 1);
    _statement.bindString(1, biz);
    // false means the query runs without a transaction of its own; the LiveData recomputes each
    // time component_config is invalidated.
    return __db.getInvalidationTracker().createLiveData(new String[]{"component_config"}, false, new Callable<ComponentConfig>() {
      @Override
      public ComponentConfig call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBiz = CursorUtil.getColumnIndexOrThrow(_cursor, "biz");
          final int _cursorIndexOfConfigJson = CursorUtil.getColumnIndexOrThrow(_cursor, "configJson");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          // No matching row yields null; with several matches only the first row is read.
          if (!_cursor.moveToFirst()) {
            return null;
          }
          return new ComponentConfig(_cursor.getString(_cursorIndexOfBiz),
              _cursor.isNull(_cursorIndexOfConfigJson) ? null : _cursor.getString(_cursorIndexOfConfigJson),
              _cursor.getLong(_cursorIndexOfUpdateTime));
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
