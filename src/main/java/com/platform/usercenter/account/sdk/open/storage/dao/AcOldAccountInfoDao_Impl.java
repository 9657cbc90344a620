/*
 * Carries out AcOldAccountInfoDao against the Room database it is given. query maps the first row
 * to an AcOldAccountInfo or returns null, and deleteAll empties the table in its own transaction.
 * The delete statement is built once in the constructor and reused through acquire and release, so
 * each acquire must be paired with a release.
 */
package com.platform.usercenter.account.sdk.open.storage.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.platform.usercenter.account.sdk.open.storage.table.AcOldAccountInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AcOldAccountInfoDao_Impl implements AcOldAccountInfoDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AcOldAccountInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ac_old_account_info_tb";
      }
    };
  }

  @Override
  public AcOldAccountInfo query() {
    final String _sql = "SELECT * FROM ac_old_account_info_tb LIMIT 1";
    // Takes a pooled query with zero bound arguments; the finally block hands it back, so it must
    // not be used after release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so a renamed or missing column throws here rather
      // than reading the wrong value.
      final int _cursorIndexOfSsoid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoid");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
      final int _cursorIndexOfPrimaryToken = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryToken");
      final AcOldAccountInfo _result;
      // An empty table leaves moveToFirst false, so the result is null.
      if (_cursor.moveToFirst()) {
        final String _tmpSsoid = _cursor.isNull(_cursorIndexOfSsoid) ? null : _cursor.getString(_cursorIndexOfSsoid);
        final String _tmpAccountName = _cursor.isNull(_cursorIndexOfAccountName) ? null : _cursor.getString(_cursorIndexOfAccountName);
        final String _tmpPrimaryToken = _cursor.isNull(_cursorIndexOfPrimaryToken) ? null : _cursor.getString(_cursorIndexOfPrimaryToken);
        _result = new AcOldAccountInfo(_tmpSsoid,_tmpAccountName,_tmpPrimaryToken);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // change back; when AcOpenStorageHelper.clearAccount calls this, it joins that outer
    // transaction.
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
