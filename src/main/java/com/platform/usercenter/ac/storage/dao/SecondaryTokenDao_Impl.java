/*
 * Keeps per-package secondary tokens in secondary_token_tb and reads them either alone or joined
 * with their account in user_tb. Writes go through an insert adapter, an update adapter keyed by
 * pkg and pkgSign, and a shared delete-all statement, each inside one transaction. Reads build a
 * RoomSQLiteQuery with the query helper. That query is then handed to a LiveData that reruns it on
 * table changes, run once and released, or executed to return a raw joined Cursor. A token's
 * account is the user_tb row whose ssoid equals the token's userId.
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

import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken;
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** SecondaryTokenDao over secondary_token_tb (and user_tb for its relation), in Room's generated form. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SecondaryTokenDao_Impl implements SecondaryTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SecondaryTokenInfo> __insertionAdapterOfSecondaryTokenInfo;

  private final EntityDeletionOrUpdateAdapter<SecondaryTokenInfo> __updateAdapterOfSecondaryTokenInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public SecondaryTokenDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSecondaryTokenInfo = new EntityInsertionAdapter<SecondaryTokenInfo>(__db) {
      @Override
      public String createQuery() {
        // Any of the six columns may be NULL through bindString below; a row that clashes with a
        // unique constraint is replaced as a whole.
        return "INSERT OR REPLACE INTO `secondary_token_tb` (`userId`,`pkg`,`pkgSign`,`secondaryToken`,`userTime`,`json`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SecondaryTokenInfo value) {
        bindString(stmt, 1, value.getUserId());
        bindString(stmt, 2, value.getPkg());
        bindString(stmt, 3, value.getPkgSign());
        bindString(stmt, 4, value.getSecondaryToken());
        bindString(stmt, 5, value.getUserTime());
        bindString(stmt, 6, value.getJson());
      }
    };
    this.__updateAdapterOfSecondaryTokenInfo = new EntityDeletionOrUpdateAdapter<SecondaryTokenInfo>(__db) {
      @Override
      public String createQuery() {
        // The WHERE takes the same pkg and pkgSign values as the SET, so an entity can rewrite a
        // row's other fields but cannot move it to a new pkg or pkgSign. A constraint conflict
        // aborts with an exception, which skips setTransactionSuccessful and rolls back the whole
        // update call.
        return "UPDATE OR ABORT `secondary_token_tb` SET `userId` = ?,`pkg` = ?,`pkgSign` = ?,`secondaryToken` = ?,`userTime` = ?,`json` = ? WHERE `pkg` = ? AND `pkgSign` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SecondaryTokenInfo value) {
        bindString(stmt, 1, value.getUserId());
        bindString(stmt, 2, value.getPkg());
        bindString(stmt, 3, value.getPkgSign());
        bindString(stmt, 4, value.getSecondaryToken());
        bindString(stmt, 5, value.getUserTime());
        bindString(stmt, 6, value.getJson());
        // Binds 7 and 8 repeat pkg and pkgSign for the WHERE. A null pkg binds NULL, and pkg =
        // NULL matches no row, so such an update changes nothing.
        bindString(stmt, 7, value.getPkg());
        bindString(stmt, 8, value.getPkgSign());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM secondary_token_tb";
      }
    };
  }

  // Null-aware bind shared by both adapters: a null value becomes SQL NULL instead of being passed
  // to bindString.
  private static void bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  @Override
  public void insert(final SecondaryTokenInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSecondaryTokenInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<SecondaryTokenInfo> data) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so a failure partway through leaves none of
      // its rows written.
      __insertionAdapterOfSecondaryTokenInfo.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SecondaryTokenInfo... info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE once per argument in order; an empty call executes nothing and commits an
      // empty transaction.
      __updateAdapterOfSecondaryTokenInfo.handleMultiple(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // No arguments to bind; the statement clears every row of the table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void insertAndDeleteInTransaction(final List<SecondaryTokenInfo> newTokenList) {
    __db.beginTransaction();
    try {
      // The body lives in the interface's default implementation; this transaction makes its
      // inserts and deletes commit together or not at all.
      SecondaryTokenDao.DefaultImpls.insertAndDeleteInTransaction(SecondaryTokenDao_Impl.this, newTokenList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds args in order at 1-based indexes, with null as NULL. For example, query(sql, "p", null)
  // binds index 1 to "p" and index 2 to NULL. The caller owns the returned statement and must
  // release it.
  private static RoomSQLiteQuery query(String sql, String... args) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      if (args[i] == null) {
        _statement.bindNull(i + 1);
      } else {
        _statement.bindString(i + 1, args[i]);
      }
    }
    return _statement;
  }

  // Reads every row into a list presized to the cursor's count, so an empty result gives an empty
  // list. Column indexes are looked up by name for each row. The statement is not released here;
  // its owner does that.
  private List<SecondaryTokenInfo> readTokens(RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<SecondaryTokenInfo> _result = new ArrayList<SecondaryTokenInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new SecondaryTokenInfo(
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userId")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "pkg")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "pkgSign")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "secondaryToken")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "userTime")),
            _cursor.getString(CursorUtil.getColumnIndexOrThrow(_cursor, "json"))));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  /** The first token of the query with its account (the @Relation on userId = ssoid), in one transaction. */
  private AccountAndSecondaryToken readWithAccount(RoomSQLiteQuery _statement) {
    // Both reads share one transaction, so the token and its account reflect the same state of the
    // database. No token row gives null. A token whose userId has no user_tb row gives a result
    // with accountInfo left null.
    __db.beginTransaction();
    try {
      final List<SecondaryTokenInfo> tokens = readTokens(_statement);
      AccountAndSecondaryToken _result = null;
      if (!tokens.isEmpty()) {
        _result = new AccountAndSecondaryToken();
        _result.secondaryTokenInfo = tokens.get(0);
        // Only tokens.get(0) is used and the query has no ORDER BY, so when several tokens match,
        // which one wins is not fixed.
        final RoomSQLiteQuery _relation = query("SELECT * FROM `user_tb` WHERE `ssoid` = ?", _result.secondaryTokenInfo.getUserId());
        final Cursor _cursor = DBUtil.query(__db, _relation, false, null);
        try {
          if (_cursor.moveToFirst()) {
            _result.accountInfo = AccountDao_Impl.__entityCursorConverter_AccountInfo(_cursor);
          }
        } finally {
          _cursor.close();
          // The relation query is built fresh on each read, so it is released here, unlike
          // _statement, which its caller owns.
          _relation.release();
        }
      }
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  private LiveData<AccountAndSecondaryToken> liveWithAccount(final RoomSQLiteQuery _statement) {
    // Watches both tables because the result depends on each. true makes Room run the callable
    // within a transaction as well.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_tb", "secondary_token_tb"}, true, new Callable<AccountAndSecondaryToken>() {
      @Override
      public AccountAndSecondaryToken call() {
        return readWithAccount(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read: the statement is released after its single use, whether or not the read throws.
  private AccountAndSecondaryToken syncWithAccount(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    try {
      return readWithAccount(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public LiveData<List<SecondaryTokenInfo>> queryAll() {
    // This statement lives as long as the LiveData and is released in finalize when the callable
    // is collected.
    final RoomSQLiteQuery _statement = query("SELECT * FROM secondary_token_tb");
    return __db.getInvalidationTracker().createLiveData(new String[]{"secondary_token_tb"}, false, new Callable<List<SecondaryTokenInfo>>() {
      @Override
      public List<SecondaryTokenInfo> call() {
        return readTokens(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<SecondaryTokenInfo> syncQueryAll() {
    final RoomSQLiteQuery _statement = query("SELECT * FROM secondary_token_tb");
    __db.assertNotSuspendingTransaction();
    try {
      return readTokens(_statement);
    } finally {
      _statement.release();
    }
  }

  @Override
  public LiveData<AccountAndSecondaryToken> queryInfoByPkg(final String pkg, final String pkgSign) {
    return liveWithAccount(query("SELECT * FROM secondary_token_tb WHERE pkg = ? AND pkgSign = ?", pkg, pkgSign));
  }

  @Override
  public LiveData<AccountAndSecondaryToken> queryInfoByPkg(final String pkg) {
    // Matches on pkg alone, so tokens of any signature qualify and the first row returned is the
    // one used.
    return liveWithAccount(query("SELECT * FROM secondary_token_tb WHERE pkg = ?", pkg));
  }

  @Override
  public AccountAndSecondaryToken syncQueryInfoByPkg(final String pkg, final String pkgSign) {
    return syncWithAccount(query("SELECT * FROM secondary_token_tb WHERE pkg = ? AND pkgSign = ?", pkg, pkgSign));
  }

  @Override
  public AccountAndSecondaryToken syncQueryInfoByPkg(final String pkg) {
    return syncWithAccount(query("SELECT * FROM secondary_token_tb WHERE pkg = ?", pkg));
  }

  @Override
  public Cursor queryCursorByPkg(final String pkg, final String pkgSign) {
    // The inner join leaves out any token whose userId has no user_tb row. Columns are renamed for
    // the caller: userName becomes accountName, accountName becomes showUserName, and
    // secondaryToken becomes authToken. The caller owns the cursor and must close it.
    return __db.query(query("SELECT userName as accountName, userId as ssoid, isNeed2Bind, isNameModified, avatar, country, secondaryToken as authToken, deviceId, accountName as showUserName FROM secondary_token_tb INNER JOIN user_tb ON secondary_token_tb.userId = user_tb.ssoid WHERE pkg = ? AND pkgSign = ?", pkg, pkgSign));
  }

  @Override
  public Cursor queryCursorByPkg(final String pkg) {
    return __db.query(query("SELECT userName as accountName, userId as ssoid, isNeed2Bind, isNameModified, avatar, country, secondaryToken as authToken, deviceId, accountName as showUserName FROM secondary_token_tb INNER JOIN user_tb ON secondary_token_tb.userId = user_tb.ssoid WHERE pkg = ?", pkg));
  }

  @Override
  public Cursor queryCursorForDbLogin(final String pkg, final String pkgSign) {
    // Returns only the login fields: pkg is exposed as loginPackageName and the account's alive
    // column as loginAppCode.
    return __db.query(query("SELECT userId as ssoid, userName as accountName, pkg as loginPackageName, alive as loginAppCode FROM secondary_token_tb INNER JOIN user_tb ON secondary_token_tb.userId = user_tb.ssoid WHERE pkg = ? AND pkgSign = ?", pkg, pkgSign));
  }

  @Override
  public Cursor queryCursorForDbLogin(final String pkg) {
    return __db.query(query("SELECT userId as ssoid, userName as accountName, pkg as loginPackageName, alive as loginAppCode FROM secondary_token_tb INNER JOIN user_tb ON secondary_token_tb.userId = user_tb.ssoid WHERE pkg = ?", pkg));
  }
}
