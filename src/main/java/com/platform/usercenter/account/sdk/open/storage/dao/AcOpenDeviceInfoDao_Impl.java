/*
 * Implements the device id queries on the shared RoomDatabase. insert binds an entity's two fields
 * into INSERT OR REPLACE inside a transaction; query borrows a pooled statement and maps the first
 * row, if any, into an AcOpenDeviceInfo.
 */
package com.platform.usercenter.account.sdk.open.storage.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenDeviceInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AcOpenDeviceInfoDao_Impl implements AcOpenDeviceInfoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AcOpenDeviceInfo> __insertionAdapterOfAcOpenDeviceInfo;

  public AcOpenDeviceInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAcOpenDeviceInfo = new EntityInsertionAdapter<AcOpenDeviceInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ac_open_device_info_tb` (`deviceId`,`createTime`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AcOpenDeviceInfo value) {
        // SQLite's bindString rejects null, so a missing id is bound as SQL NULL instead.
        if (value.getDeviceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceId());
        }
        stmt.bindLong(2, value.getCreateTime());
      }
    };
  }

  @Override
  public AcOpenDeviceInfo query() {
    final String _sql = "SELECT * FROM ac_open_device_info_tb LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room rejects this blocking read when it is called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfDeviceId = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceId");
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
      final AcOpenDeviceInfo _result;
      // Only the first row is read; with no rows at all the method returns null rather than
      // throwing.
      if (_cursor.moveToFirst()) {
        final String _tmpDeviceId = _cursor.isNull(_cursorIndexOfDeviceId) ? null : _cursor.getString(_cursorIndexOfDeviceId);
        final long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _result = new AcOpenDeviceInfo(_tmpDeviceId,_tmpCreateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even if mapping throws, closing the cursor and handing the query back to Room's pool;
      // skipping release would leave pooled query objects checked out.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final AcOpenDeviceInfo value) {
    __db.assertNotSuspendingTransaction();
    // The write commits only if insert returns normally; on an exception endTransaction rolls it
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAcOpenDeviceInfo.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
