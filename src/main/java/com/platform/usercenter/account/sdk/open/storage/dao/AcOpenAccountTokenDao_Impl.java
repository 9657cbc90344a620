/*
 * Carries out AcOpenAccountTokenDao on a Room database: insert writes an AcOpenAccountToken
 * through an INSERT OR REPLACE adapter, query reads the first row back into one, and deleteAll
 * empties the table. AcOpenStorageHelper.saveAcOpenAccountToken calls deleteAll then insert inside
 * runInTransaction. The transactions opened here therefore nest in that outer one, and a failure
 * in either step rolls back both.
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
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAccountToken;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AcOpenAccountTokenDao_Impl implements AcOpenAccountTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AcOpenAccountToken> __insertionAdapterOfAcOpenAccountToken;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AcOpenAccountTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAcOpenAccountToken = new EntityInsertionAdapter<AcOpenAccountToken>(__db) {
      @Override
      public String createQuery() {
        // The five placeholders follow this column order, so bind must use 1 ssoid, 2 idToken, 3
        // deviceId, 4 secondaryToken and 5 accountName; swapping two indexes would store each
        // value in the other's column without any error.
        return "INSERT OR REPLACE INTO `ac_open_account_token_tb` (`ssoid`,`idToken`,`deviceId`,`secondaryToken`,`accountName`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AcOpenAccountToken value) {
        // Each string field is checked for null and bound as SQL NULL, so a sign-in that lacks,
        // for instance, its secondary token is still stored.
        if (value.getSsoid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSsoid());
        }
        if (value.getIdToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdToken());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceId());
        }
        if (value.getSecondaryToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSecondaryToken());
        }
        if (value.getAccountName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAccountName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ac_open_account_token_tb";
      }
    };
  }

  @Override
  public AcOpenAccountToken query() {
    // LIMIT 1 returns one row even if the table holds several. SQLite gives no ordering guarantee
    // without ORDER BY, so the helper's delete-before-insert is what makes the returned row the
    // latest sign-in.
    final String _sql = "SELECT * FROM ac_open_account_token_tb LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfSsoid = CursorUtil.getColumnIndexOrThrow(_cursor, "ssoid");
      final int _cursorIndexOfIdToken = CursorUtil.getColumnIndexOrThrow(_cursor, "idToken");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfSecondaryToken = CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryToken");
      final int _cursorIndexOfAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, "accountName");
      final AcOpenAccountToken _result;
      // An empty table, as after clearAccount or removeExpiredAccount, returns null, which the
      // helper passes on as no sign-in.
      if (_cursor.moveToFirst()) {
        final String _tmpSsoid = _cursor.isNull(_cursorIndexOfSsoid) ? null : _cursor.getString(_cursorIndexOfSsoid);
        final String _tmpIdToken = _cursor.isNull(_cursorIndexOfIdToken) ? null : _cursor.getString(_cursorIndexOfIdToken);
        final String _tmpDeviceId = _cursor.isNull(_cursorIndexOfDeviceId) ? null : _cursor.getString(_cursorIndexOfDeviceId);
        final String _tmpSecondaryToken = _cursor.isNull(_cursorIndexOfSecondaryToken) ? null : _cursor.getString(_cursorIndexOfSecondaryToken);
        final String _tmpAccountName = _cursor.isNull(_cursorIndexOfAccountName) ? null : _cursor.getString(_cursorIndexOfAccountName);
        _result = new AcOpenAccountToken(_tmpSsoid,_tmpIdToken,_tmpDeviceId,_tmpSecondaryToken,_tmpAccountName);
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
  public void insert(final AcOpenAccountToken value) {
    __db.assertNotSuspendingTransaction();
    // A thrown insert skips setTransactionSuccessful, so endTransaction rolls it back rather than
    // committing a partial write.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAcOpenAccountToken.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // The shared statement is taken before the transaction and released in finally, so it returns
    // for reuse even if the delete fails.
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
