/*
 * Carries out AcOpenAuthTokenDao on a Room database by mapping AcOpenAuthToken to and from a
 * fourteen-column row. The constructor builds one insertion adapter and two shared delete
 * statements, one by app id and one for the whole table; each write acquires its statement, runs
 * it in its own transaction and releases it. query takes a pooled one-argument statement, reads
 * the first matching row by column name, and returns null when none matches.
 * AcOpenStorageHelper.removeExpiredAccount and clearAccount nest these transactions in their own,
 * so one failed step rolls back the whole removal.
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
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAuthToken;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AcOpenAuthTokenDao_Impl implements AcOpenAuthTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AcOpenAuthToken> __insertionAdapterOfAcOpenAuthToken;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AcOpenAuthTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAcOpenAuthToken = new EntityInsertionAdapter<AcOpenAuthToken>(__db) {
      @Override
      public String createQuery() {
        // The fourteen placeholders follow this exact column order and bind numbers them from 1,
        // so accessTokenExp, the seventh column, binds at index 7. The table's primary key or
        // unique columns decide which old row a save replaces.
        return "INSERT OR REPLACE INTO `ac_open_auth_token_tb` (`appId`,`idToken`,`accessToken`,`refreshToken`,`pkgSign`,`deviceId`,`accessTokenExp`,`refreshTokenExp`,`accessTokenRfAdv`,`refreshTokenRfAdv`,`id`,`brand`,`country`,`idc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AcOpenAuthToken value) {
        // String columns bind SQL NULL when the field is null, so a token set that lacks, say, a
        // refresh token can still be stored.
        if (value.getAppId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAppId());
        }
        if (value.getIdToken() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdToken());
        }
        if (value.getAccessToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccessToken());
        }
        if (value.getRefreshToken() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRefreshToken());
        }
        if (value.getPkgSign() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPkgSign());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDeviceId());
        }
        // These four values are primitive longs, so they bind directly with no null branch: the
        // two expiry times at indexes 7 and 8, then the two RfAdv times at 9 and 10.
        stmt.bindLong(7, value.getAccessTokenExp());
        stmt.bindLong(8, value.getRefreshTokenExp());
        stmt.bindLong(9, value.getAccessTokenRfAdv());
        stmt.bindLong(10, value.getRefreshTokenRfAdv());
        // The last four strings, id, brand, country and idc, fill indexes 11 to 14 at the end of
        // the column list.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
        if (value.getBrand() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBrand());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCountry());
        }
        if (value.getIdc() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIdc());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement is bound with the app id on each call; a null id binds NULL, which
        // matches no row, so delete(null) removes nothing.
        return "DELETE FROM ac_open_auth_token_tb WHERE appId = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ac_open_auth_token_tb";
      }
    };
  }

  @Override
  public AcOpenAuthToken query(final String appId) {
    final String _sql = "SELECT * FROM ac_open_auth_token_tb WHERE appId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null appId binds NULL and finds nothing, since appId = NULL is never true, so the result
    // is null.
    if (appId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, appId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Every column index is resolved by name before reading; a column missing from the result
      // set throws here, before any field is read.
      final int _cursorIndexOfAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "appId");
      final int _cursorIndexOfIdToken = CursorUtil.getColumnIndexOrThrow(_cursor, "idToken");
      final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
      final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
      final int _cursorIndexOfPkgSign = CursorUtil.getColumnIndexOrThrow(_cursor, "pkgSign");
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfAccessTokenExp = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTokenExp");
      final int _cursorIndexOfRefreshTokenExp = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTokenExp");
      final int _cursorIndexOfAccessTokenRfAdv = CursorUtil.getColumnIndexOrThrow(_cursor, "accessTokenRfAdv");
      final int _cursorIndexOfRefreshTokenRfAdv = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshTokenRfAdv");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBrand = CursorUtil.getColumnIndexOrThrow(_cursor, "brand");
      final int _cursorIndexOfCountry = CursorUtil.getColumnIndexOrThrow(_cursor, "country");
      final int _cursorIndexOfIdc = CursorUtil.getColumnIndexOrThrow(_cursor, "idc");
      final AcOpenAuthToken _result;
      // Only the first matching row is read; no match returns null, which
      // AcOpenStorageHelper.getAcOpenAuthToken passes back as no tokens.
      if (_cursor.moveToFirst()) {
        final String _tmpAppId = _cursor.isNull(_cursorIndexOfAppId) ? null : _cursor.getString(_cursorIndexOfAppId);
        final String _tmpIdToken = _cursor.isNull(_cursorIndexOfIdToken) ? null : _cursor.getString(_cursorIndexOfIdToken);
        final String _tmpAccessToken = _cursor.isNull(_cursorIndexOfAccessToken) ? null : _cursor.getString(_cursorIndexOfAccessToken);
        final String _tmpRefreshToken = _cursor.isNull(_cursorIndexOfRefreshToken) ? null : _cursor.getString(_cursorIndexOfRefreshToken);
        final String _tmpPkgSign = _cursor.isNull(_cursorIndexOfPkgSign) ? null : _cursor.getString(_cursorIndexOfPkgSign);
        final String _tmpDeviceId = _cursor.isNull(_cursorIndexOfDeviceId) ? null : _cursor.getString(_cursorIndexOfDeviceId);
        // The time columns are read straight into longs without the isNull check the string
        // columns get.
        final long _tmpAccessTokenExp = _cursor.getLong(_cursorIndexOfAccessTokenExp);
        final long _tmpRefreshTokenExp = _cursor.getLong(_cursorIndexOfRefreshTokenExp);
        final long _tmpAccessTokenRfAdv = _cursor.getLong(_cursorIndexOfAccessTokenRfAdv);
        final long _tmpRefreshTokenRfAdv = _cursor.getLong(_cursorIndexOfRefreshTokenRfAdv);
        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final String _tmpBrand = _cursor.isNull(_cursorIndexOfBrand) ? null : _cursor.getString(_cursorIndexOfBrand);
        final String _tmpCountry = _cursor.isNull(_cursorIndexOfCountry) ? null : _cursor.getString(_cursorIndexOfCountry);
        final String _tmpIdc = _cursor.isNull(_cursorIndexOfIdc) ? null : _cursor.getString(_cursorIndexOfIdc);
        // The constructor arguments follow the same fourteen-field order as the INSERT statement,
        // appId first and idc last.
        _result = new AcOpenAuthToken(_tmpAppId,_tmpIdToken,_tmpAccessToken,_tmpRefreshToken,_tmpPkgSign,_tmpDeviceId,_tmpAccessTokenExp,_tmpRefreshTokenExp,_tmpAccessTokenRfAdv,_tmpRefreshTokenRfAdv,_tmpId,_tmpBrand,_tmpCountry,_tmpIdc);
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
  public void insert(final AcOpenAuthToken value) {
    __db.assertNotSuspendingTransaction();
    // The insert, replacement included, either commits whole or is rolled back by endTransaction
    // when the adapter throws.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAcOpenAuthToken.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String appId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired and bound before the transaction begins and released in
    // finally, so a failed delete still returns it for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    if (appId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, appId);
    }
    // Inside removeExpiredAccount this transaction nests in the helper's, so the sign-in and this
    // app's tokens are removed together or not at all.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // deleteAll takes no app id and clears every app's tokens; clearAccount runs it with the other
    // table clears in one transaction.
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
