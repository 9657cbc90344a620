/*
 * Carries out AcOpenAccountInfoDao on the given Room database with pieces made once in the
 * constructor: an insertion adapter that binds an AcOpenAccountInfo into an INSERT OR REPLACE, and
 * a shared delete-all statement. The ssoid lookup takes a pooled query on each call instead. Each
 * write opens and closes its own transaction, and reads map SQL NULL columns back to Java null.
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
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AcOpenAccountInfoDao_Impl implements AcOpenAccountInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AcOpenAccountInfo> __insertionAdapterOfAcOpenAccountInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AcOpenAccountInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAcOpenAccountInfo = new EntityInsertionAdapter<AcOpenAccountInfo>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any existing row that clashes on the primary key or a unique
        // column before inserting, so a clashing save replaces the old values instead of throwing.
        return "INSERT OR REPLACE INTO `ac_open_account_info_tb` (`ssoid`,`accountName`,`avatarUrl`,`country`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AcOpenAccountInfo value) {
        // Placeholders are numbered from 1 in the column order of the statement above (1 ssoid, 2
        // accountName, 3 avatarUrl, 4 country), and each null field is bound as SQL NULL instead
        // of going through bindString.
        if (value.getSsoid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSsoid());
        }
        if (value.getAccountName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccountName());
        }
        if (value.getAvatarUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAvatarUrl());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCountry());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ac_open_account_info_tb";
      }
    };
  }

  @Override
  public AcOpenAccountInfo query(final String ssoid) {
    final String _sql = "SELECT * FROM ac_open_account_info_tb WHERE ssoid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null ssoid binds NULL, which no row equals, so the lookup returns null.
    if (ssoid == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, ssoid);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSsoid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoid");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
      final int _cursorIndexOfAvatarUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarUrl");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final AcOpenAccountInfo _result;
      // With no row for the ssoid, moveToFirst is false and the result is null; otherwise the four
      // columns are read in constructor order.
      if (_cursor.moveToFirst()) {
        final String _tmpSsoid = _cursor.isNull(_cursorIndexOfSsoid) ? null : _cursor.getString(_cursorIndexOfSsoid);
        final String _tmpAccountName = _cursor.isNull(_cursorIndexOfAccountName) ? null : _cursor.getString(_cursorIndexOfAccountName);
        final String _tmpAvatarUrl = _cursor.isNull(_cursorIndexOfAvatarUrl) ? null : _cursor.getString(_cursorIndexOfAvatarUrl);
        final String _tmpCountry = _cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry);
        _result = new AcOpenAccountInfo(_tmpSsoid,_tmpAccountName,_tmpAvatarUrl,_tmpCountry);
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
  public void insert(final AcOpenAccountInfo value) {
    __db.assertNotSuspendingTransaction();
    // The adapter runs inside this transaction, so when endTransaction rolls back after a failed
    // insert, the table is left unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAcOpenAccountInfo.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // This follows the same commit-or-roll-back pattern as insert, and the statement goes back to
    // its pool in the finally block whatever happens.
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
