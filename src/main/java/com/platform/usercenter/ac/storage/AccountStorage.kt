/*
 * Room database of account settings, component configuration and user profile, built once and
 * shared through getStorage. Room.databaseBuilder instantiates the subclass named
 * AccountStorage_Impl, which supplies the three DAOs. The account-config helpers here forward to
 * that DAO, so callers reach rows by key without fetching the DAO first.
 */
package com.platform.usercenter.ac.storage

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.lifecycle.LiveData
import com.platform.usercenter.ac.storage.dao.AccountConfigDao
import com.platform.usercenter.ac.storage.dao.ComponentConfigDao
import com.platform.usercenter.ac.storage.dao.UserProfileDao
import com.platform.usercenter.ac.storage.table.AccountConfig
import com.platform.usercenter.ac.storage.table.ComponentConfig
import com.platform.usercenter.ac.storage.table.UserProfileInfo

/**
 * The account's other stores: its settings (account_config), the components' server
 * configuration (component_config) and the user's profile (user_profileinfo).
 */
@Database(entities = [AccountConfig::class, ComponentConfig::class, UserProfileInfo::class], version = 1, exportSchema = false)
abstract class AccountStorage : RoomDatabase() {

    abstract fun accountConfigDao(): AccountConfigDao

    /**
     * Blocking read that gives null when no row has the key.
     */
    fun syncQuery(key: String): AccountConfig? = accountConfigDao().syncQuery(key)

    fun getConfigByKey(key: String): LiveData<AccountConfig> = accountConfigDao().getConfigByKey(key)

    fun insertOrUpdate(key: String, config: AccountConfig) = accountConfigDao().insertOrUpdate(key, config)

    fun deleteConfigByKey(key: String) = accountConfigDao().deleteConfigByKey(key)

    abstract fun componentConfigDao(): ComponentConfigDao

    /** Emits null while no row exists for biz (Java's view of the DAO's LiveData). */
    @Suppress("UNCHECKED_CAST")
    fun getComponentConfigByBiz(biz: String): LiveData<ComponentConfig> =
        componentConfigDao().getComponentConfigByBiz(biz) as LiveData<ComponentConfig>

    fun insertOrUpdateComponentConfig(config: ComponentConfig) = componentConfigDao().insertOrUpdate(config)

    abstract fun getUserProfileDao(): UserProfileDao

    companion object {
        /**
         * Name of the file Room opens in the app's database directory; a different name opens a
         * different, empty database.
         */
        private const val DB_NAME = "account_storage.db"

        /**
         * Volatile, so a caller that skips the lock still sees the finished instance.
         */
        @Volatile
        private var INSTANCE: AccountStorage? = null

        @JvmStatic
        fun getStorage(context: Context): AccountStorage =
            INSTANCE ?: synchronized(this) {
                // Rechecked under the lock, so two racing first calls build one database. The
                // application context keeps the singleton from holding on to an activity.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, AccountStorage::class.java, DB_NAME)
                    .build().also { INSTANCE = it }
            }
    }
}
