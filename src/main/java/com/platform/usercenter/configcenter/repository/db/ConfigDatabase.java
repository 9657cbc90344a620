/*
 * Opens the config center's Room database lazily as a process-wide singleton and exposes its
 * key-value DAO.
 */
package com.platform.usercenter.configcenter.repository.db;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.platform.usercenter.BaseApp;

/** The config center's store: the values it fetched, under their keys. */
@Database(entities = {ConfigKeyValuePo.class}, version = 1, exportSchema = false)
public abstract class ConfigDatabase extends RoomDatabase {
    private static final String DB_NAME = "uc_config_center.db";
    private static volatile ConfigDatabase INSTANCE;

    public static ConfigDatabase getInstance() {
        if (INSTANCE == null) {
            // Double-checked locking on a volatile field: only the first caller builds the
            // database, and later callers see the finished instance.
            synchronized (ConfigDatabase.class) {
                if (INSTANCE == null) {
                    // The application context keeps the singleton from holding a shorter-lived
                    // context. Room finds ConfigDatabase_Impl by its name.
                    INSTANCE = Room.databaseBuilder(BaseApp.mContext.getApplicationContext(), ConfigDatabase.class, DB_NAME).build();
                }
            }
        }
        return INSTANCE;
    }

    public abstract ConfigKeyValueDao getKeyValueDao();
}
