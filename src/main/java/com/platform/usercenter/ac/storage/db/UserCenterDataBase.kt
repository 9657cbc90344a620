package com.platform.usercenter.ac.storage.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.platform.usercenter.bus.LiveEventBus
import com.platform.usercenter.ac.storage.dao.AccountDao
import com.platform.usercenter.ac.storage.dao.SecondaryTokenDao
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo

/** The account database: the accounts (user_tb) and their apps' secondary tokens (secondary_token_tb). */
@Database(entities = [AccountInfo::class, SecondaryTokenInfo::class], version = 114000, exportSchema = false)
abstract class UserCenterDataBase : RoomDatabase() {
    abstract fun accountDao(): AccountDao

    abstract fun secondaryTokenDao(): SecondaryTokenDao

    companion object {
        /** The file, the same name as the OTA copy that AbstractOtaDataSource restores from. */
        private const val DB_NAME = "usercenter.db"

        @Volatile
        private var INSTANCE: UserCenterDataBase? = null

        /** A new or rebuilt database has no accounts: StorageProvider restores them from the backups. */
        private object MigratingCallback : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) = migrating(DataMigratedType.DATABASE_CREATED)

            override fun onDestructiveMigration(db: SupportSQLiteDatabase) = migrating(DataMigratedType.DESTRUCTIVE_MIGRATION)

            private fun migrating(type: DataMigratedType) =
                LiveEventBus.get().with("ac_data_migrating", DataMigratedType::class.java).postValue(type)
        }

        @JvmStatic
        fun getDataBase(context: Context): UserCenterDataBase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, UserCenterDataBase::class.java, DB_NAME)
                    .fallbackToDestructiveMigration()
                    .addCallback(MigratingCallback).build().also { INSTANCE = it }
            }
    }
}
