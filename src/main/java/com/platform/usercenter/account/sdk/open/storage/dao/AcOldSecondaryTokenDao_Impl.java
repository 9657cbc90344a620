/*
 * Carries out AcOldSecondaryTokenDao over the given Room database. query binds the package name
 * into a one-argument lookup and maps the first match to an AcOldSecondaryTokenInfo. deleteAll
 * empties the table inside its own transaction. AcOpenStorageHelper passes its own package name,
 * so each app reads only its own row.
 */
package com.platform.usercenter.account.sdk.open.storage.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.platform.usercenter.account.sdk.open.storage.table.AcOldSecondaryTokenInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AcOldSecondaryTokenDao_Impl implements AcOldSecondaryTokenDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AcOldSecondaryTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ac_old_secondary_token_tb";
      }
    };
  }

  @Override
  public AcOldSecondaryTokenInfo query(final String pkg) {
    final String _sql = "SELECT * FROM ac_old_secondary_token_tb WHERE pkg = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null package binds SQL NULL, and since pkg = NULL is never true the query then finds no
    // row and returns null.
    if (pkg == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, pkg);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "pkg");
      final int _cursorIndexOfSsoid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoid");
      final int _cursorIndexOfSecondaryToken = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryToken");
      final AcOldSecondaryTokenInfo _result;
      // With no matching package, moveToFirst is false and null is returned, which the helper
      // reports as no token from before H5.
      if (_cursor.moveToFirst()) {
        final String _tmpPkg = _cursor.isNull(_cursorIndexOfPkg) ? null : _cursor.getString(_cursorIndexOfPkg);
        final String _tmpSsoid = _cursor.isNull(_cursorIndexOfSsoid) ? null : _cursor.getString(_cursorIndexOfSsoid);
        final String _tmpSecondaryToken = _cursor.isNull(_cursorIndexOfSecondaryToken) ? null : _cursor.getString(_cursorIndexOfSecondaryToken);
        _result = new AcOldSecondaryTokenInfo(_tmpPkg,_tmpSsoid,_tmpSecondaryToken);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query run even when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // A thrown delete skips setTransactionSuccessful, so endTransaction undoes it; inside
    // clearAccount this call nests in the helper's transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
