/*
 * Stores signed-in accounts in user_tb, matched by ssoid, against whatever RoomDatabase it is
 * given. Whole rows go in through one INSERT OR REPLACE adapter. Partial changes go through nine
 * UPDATE adapters, each tied to a small Update type that carries ssoid plus the fields it changes,
 * and all of them share one transactional update helper. Reads come in three forms: LiveData that
 * refreshes on any user_tb change, blocking single rows and blocking lists. All three are built
 * from query, read and the cursor converter, and writes bind null text as SQL NULL.
 */
package com.platform.usercenter.ac.storage.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.platform.usercenter.ac.storage.table.AccountInfo;
import com.platform.usercenter.ac.storage.table.UpdateAccountInfo;
import com.platform.usercenter.ac.storage.table.UpdateAccountName;
import com.platform.usercenter.ac.storage.table.UpdateAvatar;
import com.platform.usercenter.ac.storage.table.UpdateDeviceId;
import com.platform.usercenter.ac.storage.table.UpdateJson;
import com.platform.usercenter.ac.storage.table.UpdateLoginStatus;
import com.platform.usercenter.ac.storage.table.UpdatePrimaryTokenAndTicket;
import com.platform.usercenter.ac.storage.table.UpdateTokenTime;
import com.platform.usercenter.ac.storage.table.UpdateUserName;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** AccountDao over user_tb, in Room's generated form (no annotation processor runs in this build). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccountDao_Impl implements AccountDao {
  private final RoomDatabase __db;

  // INSERT OR REPLACE: a row whose ssoid already exists is replaced in full, so every column takes
  // the new object's value, nulls included.
  private final EntityInsertionAdapter<AccountInfo> __insertionAdapterOfAccountInfo;

  // Each update adapter sets ssoid to its own value and matches on it, so only the named columns
  // change. An ssoid with no row updates nothing.
  private final EntityDeletionOrUpdateAdapter<UpdateJson> __updateAdapterOfUpdateJsonAsAccountInfo;

  private final EntityDeletionOrUpdateAdapter<UpdateLoginStatus> __updateAdapterOfUpdateLoginStatusAsAccountInfo;

  private final EntityDeletionOrUpdateAdapter<UpdateAccountInfo> __updateAdapterOfUpdateAccountInfoAsAccountInfo;

  private final EntityDeletionOrUpdateAdapter<UpdateTokenTime> __updateAdapterOfUpdateTokenTimeAsAccountInfo;

  private final EntityDeletionOrUpdateAdapter<UpdateAccountName> __updateAdapterOfUpdateAccountNameAsAccountInfo;

  private final EntityDeletionOrUpdateAdapter<UpdateDeviceId> __updateAdapterOfUpdateDeviceIdAsAccountInfo;

  private final EntityDeletionOrUpdateAdapter<UpdatePrimaryTokenAndTicket> __updateAdapterOfUpdatePrimaryTokenAndTicketAsAccountInfo;

  private final EntityDeletionOrUpdateAdapter<UpdateAvatar> __updateAdapterOfUpdateAvatarAsAccountInfo;

  private final EntityDeletionOrUpdateAdapter<UpdateUserName> __updateAdapterOfUpdateUserNameAsAccountInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAccountById;

  private final SharedSQLiteStatement __preparedStmtOfUpdateSsoid;

  public AccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Fifteen placeholders in column order, and bind fills them 1 to 15 in the same order, so
    // adding a column means changing both.
    this.__insertionAdapterOfAccountInfo = new EntityInsertionAdapter<AccountInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_tb` (`ssoid`,`primaryToken`,`refreshTicket`,`userName`,`country`,`isNeed2Bind`,`isNameModified`,`autoTokenExpirationTime`,`avatar`,`deviceId`,`accountName`,`alive`,`loginStatus`,`userTime`,`json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccountInfo value) {
        bindString(stmt, 1, value.getSsoid());
        bindString(stmt, 2, value.getPrimaryToken());
        bindString(stmt, 3, value.getRefreshTicket());
        bindString(stmt, 4, value.getUserName());
        bindString(stmt, 5, value.getCountry());
        // Booleans are stored as 1 or 0, and the cursor converter reads any nonzero value back as
        // true.
        stmt.bindLong(6, value.isNeed2Bind() ? 1 : 0);
        stmt.bindLong(7, value.isNameModified() ? 1 : 0);
        stmt.bindLong(8, value.getAutoTokenExpirationTime());
        bindString(stmt, 9, value.getAvatar());
        bindString(stmt, 10, value.getDeviceId());
        bindString(stmt, 11, value.getAccountName());
        bindString(stmt, 12, value.getAlive());
        bindString(stmt, 13, value.getLoginStatus());
        bindString(stmt, 14, value.getUserTime());
        bindString(stmt, 15, value.getJson());
      }
    };
    // For an UpdateJson with ssoid a and json {}, the bound values are a, {}, a: row a gets the
    // new json and keeps its other columns.
    this.__updateAdapterOfUpdateJsonAsAccountInfo = new EntityDeletionOrUpdateAdapter<UpdateJson>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT: a constraint failure undoes this statement and throws, so the transaction in
        // update is not marked successful.
        return "UPDATE OR ABORT `user_tb` SET `ssoid` = ?,`json` = ? WHERE `ssoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateJson value) {
        bindString(stmt, 1, value.getSsoid());
        bindString(stmt, 2, value.getJson());
        bindString(stmt, 3, value.getSsoid());
      }
    };
    this.__updateAdapterOfUpdateLoginStatusAsAccountInfo = new EntityDeletionOrUpdateAdapter<UpdateLoginStatus>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_tb` SET `ssoid` = ?,`loginStatus` = ? WHERE `ssoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateLoginStatus value) {
        bindString(stmt, 1, value.getSsoid());
        bindString(stmt, 2, value.getLoginStatus());
        bindString(stmt, 3, value.getSsoid());
      }
    };
    this.__updateAdapterOfUpdateAccountInfoAsAccountInfo = new EntityDeletionOrUpdateAdapter<UpdateAccountInfo>(__db) {
      @Override
      public String createQuery() {
        // Six columns change at once here; isNeed2Bind and isNameModified are stored as 1 or 0, as
        // on insert.
        return "UPDATE OR ABORT `user_tb` SET `ssoid` = ?,`accountName` = ?,`isNeed2Bind` = ?,`userName` = ?,`isNameModified` = ?,`avatar` = ? WHERE `ssoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateAccountInfo value) {
        bindString(stmt, 1, value.getSsoid());
        bindString(stmt, 2, value.getAccountName());
        stmt.bindLong(3, value.isNeed2Bind() ? 1 : 0);
        bindString(stmt, 4, value.getUserName());
        stmt.bindLong(5, value.isNameModified() ? 1 : 0);
        bindString(stmt, 6, value.getAvatar());
        bindString(stmt, 7, value.getSsoid());
      }
    };
    this.__updateAdapterOfUpdateTokenTimeAsAccountInfo = new EntityDeletionOrUpdateAdapter<UpdateTokenTime>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_tb` SET `ssoid` = ?,`autoTokenExpirationTime` = ? WHERE `ssoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateTokenTime value) {
        bindString(stmt, 1, value.getSsoid());
        // The expiration time is bound as a long, with no conversion.
        stmt.bindLong(2, value.getAutoTokenExpirationTime());
        bindString(stmt, 3, value.getSsoid());
      }
    };
    this.__updateAdapterOfUpdateAccountNameAsAccountInfo = new EntityDeletionOrUpdateAdapter<UpdateAccountName>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_tb` SET `ssoid` = ?,`accountName` = ?,`isNameModified` = ? WHERE `ssoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateAccountName value) {
        bindString(stmt, 1, value.getSsoid());
        bindString(stmt, 2, value.getAccountName());
        // Here isNameModified is bound as the number it returns, whereas the whole-row insert
        // turns its boolean into 1 or 0.
        stmt.bindLong(3, value.isNameModified());
        bindString(stmt, 4, value.getSsoid());
      }
    };
    this.__updateAdapterOfUpdateDeviceIdAsAccountInfo = new EntityDeletionOrUpdateAdapter<UpdateDeviceId>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_tb` SET `ssoid` = ?,`deviceId` = ? WHERE `ssoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateDeviceId value) {
        bindString(stmt, 1, value.getSsoid());
        bindString(stmt, 2, value.getDeviceId());
        bindString(stmt, 3, value.getSsoid());
      }
    };
    this.__updateAdapterOfUpdatePrimaryTokenAndTicketAsAccountInfo = new EntityDeletionOrUpdateAdapter<UpdatePrimaryTokenAndTicket>(__db) {
      @Override
      public String createQuery() {
        // Token and ticket change in one statement, so no reader sees one updated without the
        // other.
        return "UPDATE OR ABORT `user_tb` SET `ssoid` = ?,`primaryToken` = ?,`refreshTicket` = ? WHERE `ssoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdatePrimaryTokenAndTicket value) {
        bindString(stmt, 1, value.getSsoid());
        bindString(stmt, 2, value.getPrimaryToken());
        bindString(stmt, 3, value.getRefreshTicket());
        bindString(stmt, 4, value.getSsoid());
      }
    };
    this.__updateAdapterOfUpdateAvatarAsAccountInfo = new EntityDeletionOrUpdateAdapter<UpdateAvatar>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_tb` SET `ssoid` = ?,`avatar` = ? WHERE `ssoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateAvatar value) {
        bindString(stmt, 1, value.getSsoid());
        bindString(stmt, 2, value.getAvatar());
        bindString(stmt, 3, value.getSsoid());
      }
    };
    this.__updateAdapterOfUpdateUserNameAsAccountInfo = new EntityDeletionOrUpdateAdapter<UpdateUserName>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `user_tb` SET `ssoid` = ?,`userName` = ?,`isNameModified` = ? WHERE `ssoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UpdateUserName value) {
        bindString(stmt, 1, value.getSsoid());
        bindString(stmt, 2, value.getUserName());
        stmt.bindLong(3, value.isNameModified());
        bindString(stmt, 4, value.getSsoid());
      }
    };
    // Shared prepared statements are acquired on each call and released in finally, so concurrent
    // callers each get a usable statement.
    this.__preparedStmtOfDeleteAccountById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM user_tb WHERE ssoid = ?";
      }
    };
    this.__preparedStmtOfUpdateSsoid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "UPDATE user_tb SET ssoid=?, userTime=?";
      }
    };
  }

  // Binds null as SQL NULL because binding a null string directly throws. Every nullable text
  // column goes through here.
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Replaces any existing row with the same ssoid, in one transaction.
  @Override
  public void insertAccount(final AccountInfo userInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountInfo.insert(userInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list commits in one transaction; a failing row leaves none of them written.
  @Override
  public void insertAllAccount(final List<AccountInfo> userInfos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountInfo.insert(userInfos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rejects calls made from a suspending transaction, then runs the given adapter in a transaction
  // of its own.
  private <T> void update(EntityDeletionOrUpdateAdapter<T> adapter, T updateInfo) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row count from handle is discarded; an update whose ssoid has no row completes without
      // error.
      adapter.handle(updateInfo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateJson(final UpdateJson updateInfo) {
    update(__updateAdapterOfUpdateJsonAsAccountInfo, updateInfo);
  }

  @Override
  public void updateLoginStatus(final UpdateLoginStatus updateInfo) {
    update(__updateAdapterOfUpdateLoginStatusAsAccountInfo, updateInfo);
  }

  @Override
  public void updateAccountInfo(final UpdateAccountInfo updateInfo) {
    update(__updateAdapterOfUpdateAccountInfoAsAccountInfo, updateInfo);
  }

  @Override
  public void updateTokenTime(final UpdateTokenTime updateInfo) {
    update(__updateAdapterOfUpdateTokenTimeAsAccountInfo, updateInfo);
  }

  @Override
  public void updateAccountName(final UpdateAccountName updateInfo) {
    update(__updateAdapterOfUpdateAccountNameAsAccountInfo, updateInfo);
  }

  @Override
  public void updateDeviceId(final UpdateDeviceId updateInfo) {
    update(__updateAdapterOfUpdateDeviceIdAsAccountInfo, updateInfo);
  }

  @Override
  public void updatePrimaryTokenAndTicket(final UpdatePrimaryTokenAndTicket updateInfo) {
    update(__updateAdapterOfUpdatePrimaryTokenAndTicketAsAccountInfo, updateInfo);
  }

  @Override
  public void updateAvatar(final UpdateAvatar updateInfo) {
    update(__updateAdapterOfUpdateAvatarAsAccountInfo, updateInfo);
  }

  @Override
  public void updateUserName(final UpdateUserName updateInfo) {
    update(__updateAdapterOfUpdateUserNameAsAccountInfo, updateInfo);
  }

  @Override
  public void deleteAccountById(final String ssoid) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAccountById.acquire();
    // Deleting an ssoid with no row removes nothing and raises no error.
    bindString(_stmt, 1, ssoid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is returned even when the delete throws.
      __preparedStmtOfDeleteAccountById.release(_stmt);
    }
  }

  // Both values go through bindString, so a null ssoid or userTime is written as NULL.
  @Override
  public void updateSsoid(final String ssoid, final String userTime) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSsoid.acquire();
    bindString(_stmt, 1, ssoid);
    bindString(_stmt, 2, userTime);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSsoid.release(_stmt);
    }
  }

  // Binds one argument when given one. A null arg binds nothing, which suits the queries without a
  // placeholder; for a query with ?, that placeholder stays unbound and SQLite treats it as NULL,
  // so queryAccountById(null) emits null.
  private static RoomSQLiteQuery query(String sql, String arg) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, arg == null ? 0 : 1);
    if (arg != null) {
      _statement.bindString(1, arg);
    }
    return _statement;
  }

  /** Reads the rows of a user_tb query; with first set, only the first row (or none). */
  private List<AccountInfo> read(RoomSQLiteQuery _statement, boolean first) {
    // The cursor is closed in finally, even when converting a row throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the full row count, even when only the first row is kept.
      final List<AccountInfo> _result = new ArrayList<AccountInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_AccountInfo(_cursor));
        // With first set, the loop stops after one row, so a query matching three rows gives a
        // one-element list.
        if (first) {
          break;
        }
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // The callable re-reads every row of the query each time user_tb changes while the LiveData is
  // observed. Its statement is freed only when the callable is garbage-collected.
  private LiveData<List<AccountInfo>> liveRows(final String sql, final String arg) {
    final RoomSQLiteQuery _statement = query(sql, arg);
    // false: each re-read runs outside a transaction, rather than Room wrapping it in one.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_tb"}, false, new Callable<List<AccountInfo>>() {
      @Override
      public List<AccountInfo> call() {
        return read(_statement, false);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Like liveRows, but it emits one row: the first match, or null when nothing matches.
  private LiveData<AccountInfo> liveRow(final String sql, final String arg) {
    final RoomSQLiteQuery _statement = query(sql, arg);
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_tb"}, false, new Callable<AccountInfo>() {
      @Override
      public AccountInfo call() {
        List<AccountInfo> rows = read(_statement, true);
        // An empty result emits null, not an empty value.
        return rows.isEmpty() ? null : rows.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Blocking counterpart of liveRow: it reads the first row now and releases the statement at
  // once.
  private AccountInfo syncRow(String sql, String arg) {
    final RoomSQLiteQuery _statement = query(sql, arg);
    // Throws if a suspending transaction is open on this database, as Room requires of blocking
    // calls.
    __db.assertNotSuspendingTransaction();
    try {
      List<AccountInfo> rows = read(_statement, true);
      return rows.isEmpty() ? null : rows.get(0);
    } finally {
      _statement.release();
    }
  }

  // Emits the row for this ssoid, and null once that row is deleted.
  @Override
  public LiveData<AccountInfo> queryAccountById(final String ssoid) {
    return liveRow("SELECT * FROM user_tb WHERE ssoid = ?", ssoid);
  }

  // alive may match several rows. Only the first row the query returns is emitted, and since the
  // SQL has no ORDER BY, which one comes first is not fixed.
  @Override
  public LiveData<AccountInfo> queryInfoAliveId(final String alive) {
    return liveRow("SELECT * FROM user_tb WHERE alive = ?", alive);
  }

  // Same first-row rule as queryInfoAliveId, but read now on the calling thread.
  @Override
  public AccountInfo syncDefaultQueryInfo(final String alive) {
    return syncRow("SELECT * FROM user_tb WHERE alive = ?", alive);
  }

  @Override
  public AccountInfo syncQueryInfoById(final String ssoid) {
    // Blocking read by ssoid; null when no row has it.
    return syncRow("SELECT * FROM user_tb WHERE ssoid = ?", ssoid);
  }

  // Emits the whole table again after any change to user_tb, including changes to other accounts'
  // rows.
  @Override
  public LiveData<List<AccountInfo>> queryAllAccount() {
    return liveRows("SELECT * FROM user_tb", null);
  }

  // Reads every row now; an empty table gives an empty list, never null.
  @Override
  public List<AccountInfo> syncQueryAll() {
    final RoomSQLiteQuery _statement = query("SELECT * FROM user_tb", null);
    __db.assertNotSuspendingTransaction();
    try {
      return read(_statement, false);
    } finally {
      _statement.release();
    }
  }

  // The caller owns the returned cursor and must close it. Its single column is named
  // accountStatus.
  @Override
  public Cursor queryCursorForAccountStatus(final String alive) {
    return __db.query(query("SELECT loginStatus as accountStatus FROM user_tb WHERE alive = ?", alive));
  }

  // Looks up every column index by name, so a cursor lacking any user_tb column throws
  // IllegalArgumentException. Text columns that hold NULL come back as null.
  static AccountInfo __entityCursorConverter_AccountInfo(Cursor cursor) {
    return new AccountInfo(
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "ssoid")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "primaryToken")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "refreshTicket")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "userName")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "country")),
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isNeed2Bind")) != 0,
        cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isNameModified")) != 0,
        cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "autoTokenExpirationTime")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "avatar")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "deviceId")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "accountName")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "alive")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "loginStatus")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "userTime")),
        cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "json")));
  }
}
