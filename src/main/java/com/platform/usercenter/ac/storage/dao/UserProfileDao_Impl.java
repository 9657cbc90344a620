/*
 * Keeps profile rows in user_profileinfo and reads one back as LiveData. Insert and update share
 * bindProfile, which binds the 14 columns of COLUMNS in order; update binds ssoid once more at
 * index 15 for its WHERE. Each write runs in its own transaction. Every read goes through
 * queryWhere, which returns the first matching row or null and reruns when the table changes.
 */
package com.platform.usercenter.ac.storage.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.platform.usercenter.ac.storage.table.UserProfileInfo;

/** UserProfileDao over user_profileinfo, in Room's generated form (no annotation processor runs in this build). */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserProfileDao_Impl implements UserProfileDao {
  // This order fixes bindProfile's indexes 1 to 14 for the insert, and the UPDATE below lists the
  // same columns in the same order, so all three must change together.
  private static final String COLUMNS = "`ssoid`,`accountName`,`country`,`maskedMobile`,`maskedEmail`,`avatarUrl`,`userName`,"
      + "`nameHasModified`,`firstName`,`lastName`,`realName`,`sex`,`birthday`,`privacyAuthorizationStatus`";

  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserProfileInfo> __insertionAdapterOfUserProfileInfo;

  private final EntityDeletionOrUpdateAdapter<UserProfileInfo> __updateAdapterOfUserProfileInfo;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public UserProfileDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserProfileInfo = new EntityInsertionAdapter<UserProfileInfo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_profileinfo` (" + COLUMNS + ") VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfileInfo value) {
        bindProfile(stmt, value);
      }
    };
    this.__updateAdapterOfUserProfileInfo = new EntityDeletionOrUpdateAdapter<UserProfileInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: if the new values clash with another row's unique constraint, that other row
        // is deleted so this update still goes through.
        return "UPDATE OR REPLACE `user_profileinfo` SET `ssoid` = ?,`accountName` = ?,`country` = ?,`maskedMobile` = ?,"
            + "`maskedEmail` = ?,`avatarUrl` = ?,`userName` = ?,`nameHasModified` = ?,`firstName` = ?,`lastName` = ?,"
            + "`realName` = ?,`sex` = ?,`birthday` = ?,`privacyAuthorizationStatus` = ? WHERE `ssoid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserProfileInfo value) {
        bindProfile(stmt, value);
        // Index 15 feeds WHERE ssoid = ? with the entity's own ssoid, so update can rewrite a
        // row's fields but cannot move it to another ssoid.
        stmt.bindString(15, value.getSsoid());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM user_profileinfo";
      }
    };
  }

  // Index layout: 1 is ssoid, 2 to 7 are the six texts, 8 is nameHasModified, 9 to 13 are five
  // more texts, and 14 is privacyAuthorizationStatus. For example, more[0] (firstName) lands at 9
  // + 0 = 9. Only ssoid is bound without a null check.
  private static void bindProfile(SupportSQLiteStatement stmt, UserProfileInfo value) {
    stmt.bindString(1, value.getSsoid());
    String[] texts = {value.getAccountName(), value.getCountry(), value.getMaskedMobile(), value.getMaskedEmail(),
        value.getAvatarUrl(), value.getUserName()};
    for (int i = 0; i < texts.length; i++) {
      bindText(stmt, 2 + i, texts[i]);
    }
    // The boolean is stored as the integer 1 or 0, and queryWhere reads any non-zero value back as
    // true.
    stmt.bindLong(8, value.getNameHasModified() ? 1 : 0);
    String[] more = {value.getFirstName(), value.getLastName(), value.getRealName(), value.getSex(), value.getBirthday()};
    for (int i = 0; i < more.length; i++) {
      bindText(stmt, 9 + i, more[i]);
    }
    stmt.bindLong(14, value.getPrivacyAuthorizationStatus());
  }

  private static void bindText(SupportSQLiteStatement stmt, int index, String text) {
    if (text == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, text);
    }
  }

  // Null-aware read by column name; a missing column throws instead of yielding null.
  private static String text(Cursor cursor, String column) {
    int index = cursor.getColumnIndexOrThrow(column);
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  @Override
  public void insert(final UserProfileInfo entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserProfileInfo.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final UserProfileInfo entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfUserProfileInfo.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertOrUpdate(final UserProfileInfo entity) {
    __db.beginTransaction();
    try {
      // The body lives in the interface's default implementation; this transaction makes its steps
      // commit together or roll back together.
      UserProfileDao.DefaultImpls.insertOrUpdate(UserProfileDao_Impl.this, entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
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
  public LiveData<UserProfileInfo> query() {
    return queryWhere("SELECT * FROM user_profileinfo", null);
  }

  @Override
  public LiveData<UserProfileInfo> queryBySsoid(final String ssoid) {
    return queryWhere("SELECT * FROM user_profileinfo where ssoid = ?", ssoid);
  }

  @Override
  public LiveData<UserProfileInfo> queryByAccountName(final String accountName) {
    return queryWhere("SELECT * FROM user_profileinfo where accountName = ?", accountName);
  }

  private LiveData<UserProfileInfo> queryWhere(String sql, String arg) {
    // A null arg binds nothing, which is how query() runs its SQL that has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, arg == null ? 0 : 1);
    if (arg != null) {
      _statement.bindString(1, arg);
    }
    // Reruns the read each time user_profileinfo is invalidated. No match gives null, and several
    // matches give the first row.
    return __db.getInvalidationTracker().createLiveData(new String[]{"user_profileinfo"}, false, () -> {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        if (!_cursor.moveToFirst()) {
          return null;
        }
        return new UserProfileInfo(text(_cursor, "ssoid"), text(_cursor, "accountName"), text(_cursor, "country"),
            text(_cursor, "maskedMobile"), text(_cursor, "maskedEmail"), text(_cursor, "avatarUrl"), text(_cursor, "userName"),
            _cursor.getInt(_cursor.getColumnIndexOrThrow("nameHasModified")) != 0, text(_cursor, "firstName"),
            text(_cursor, "lastName"), text(_cursor, "realName"), text(_cursor, "sex"), text(_cursor, "birthday"),
            _cursor.getInt(_cursor.getColumnIndexOrThrow("privacyAuthorizationStatus")));
      } finally {
        _cursor.close();
      }
    });
  }
}
