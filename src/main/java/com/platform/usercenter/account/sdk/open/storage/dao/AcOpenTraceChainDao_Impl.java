/*
 * Implements the trace chain queries on the shared RoomDatabase. Each write path borrows a
 * compiled statement (the insertion adapter or one of two shared DELETEs), binds arguments, runs
 * it in a transaction and hands it back; queryAll borrows a pooled SELECT and maps every row into
 * a list. All four methods run synchronously on the caller's thread.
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
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenTraceChain;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AcOpenTraceChainDao_Impl implements AcOpenTraceChainDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AcOpenTraceChain> __insertionAdapterOfAcOpenTraceChain;

  // Each shared statement compiles its DELETE once and is reused across calls; every acquire must
  // be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AcOpenTraceChainDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAcOpenTraceChain = new EntityInsertionAdapter<AcOpenTraceChain>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `ac_open_trace_chain_tb` (`traceId`,`timestamp`,`chain`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AcOpenTraceChain value) {
        if (value.getTraceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTraceId());
        }
        // timestamp is a primitive long, so it is always bound directly with no null branch.
        stmt.bindLong(2, value.getTimestamp());
        if (value.getChain() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChain());
        }
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ac_open_trace_chain_tb WHERE traceId = ?";
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM ac_open_trace_chain_tb";
      }
    };
  }

  @Override
  public List<AcOpenTraceChain> queryAll() {
    final String _sql = "SELECT * FROM ac_open_trace_chain_tb";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfTraceId = CursorUtil.getColumnIndexOrThrow(_cursor, "traceId");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfChain = CursorUtil.getColumnIndexOrThrow(_cursor, "chain");
      // The list is sized to the row count up front, so three stored chains give a list of
      // capacity three holding three entries; an empty table yields an empty list, never null.
      final List<AcOpenTraceChain> _result = new ArrayList<AcOpenTraceChain>(_cursor.getCount());
      // moveToNext starts before the first row, so the loop visits each row exactly once.
      while (_cursor.moveToNext()) {
        final String _tmpTraceId = _cursor.isNull(_cursorIndexOfTraceId) ? null : _cursor.getString(_cursorIndexOfTraceId);
        final long _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
        final String _tmpChain = _cursor.isNull(_cursorIndexOfChain) ? null : _cursor.getString(_cursorIndexOfChain);
        _result.add(new AcOpenTraceChain(_tmpTraceId,_tmpTimestamp,_tmpChain));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final AcOpenTraceChain value) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAcOpenTraceChain.insert(value);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String traceId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    // A null traceId binds NULL, which matches no row because NULL comparisons are never true, so
    // nothing is deleted.
    if (traceId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, traceId);
    }
    // Binding happens before the transaction opens; the delete commits only if executeUpdateDelete
    // returns normally.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is returned after the transaction ends, even on failure, so the next delete
      // can reuse it.
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // There is nothing to bind; every row goes in one transaction, and an empty table simply
    // deletes zero rows.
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
