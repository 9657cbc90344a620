/*
 * Keeps one process-wide Room database of string settings, read and written through its key-value
 * DAO. getDataBase builds it on the first call and hands back that same object afterwards.
 */
package com.platform.usercenter.account.sdk.open.storage.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.platform.usercenter.account.sdk.open.storage.dao.AcOpenSQLKeyValueDao;

/**
 * The SDK's plain database of settings for its other databases (table ac_open_sql_config_tb),
 * among them the passphrase of {@link AcOpenCipherDataBase}.
 */
public abstract class AcUserCenterDataBase extends RoomDatabase {

  public static final String DATABASE_NAME = "ac_open_sql_config.db";

  /**
   * Volatile, so a thread that skips the lock still sees a fully built database.
   */
  private static volatile AcUserCenterDataBase INSTANCE;

  public abstract AcOpenSQLKeyValueDao acOpenSQLConfigDao();

  public static AcUserCenterDataBase getDataBase(Context context) {
    if (INSTANCE == null) {
      synchronized (AcUserCenterDataBase.class) {
        // Checked again under the lock so that two threads racing past the first check build only
        // one database.
        if (INSTANCE == null) {
          // Only the first call's context is used. Queries may run on the main thread, and a
          // schema version change with no migration erases the stored settings.
          INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                  AcUserCenterDataBase.class, DATABASE_NAME)
              .allowMainThreadQueries()
              .fallbackToDestructiveMigration()
              .build();
        }
      }
    }
    return INSTANCE;
  }
}
