/*
 * Room data access for account_config, keyed by config_key, offering LiveData and blocking reads
 * plus a delete-then-insert write.
 */
package com.platform.usercenter.ac.storage.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.platform.usercenter.ac.storage.table.AccountConfig

@Dao
interface AccountConfigDao {

    @Query("SELECT * FROM account_config WHERE config_key = :key")
    fun getConfigByKey(key: String): LiveData<AccountConfig>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertConfig(config: AccountConfig)

    @Query("DELETE FROM account_config WHERE config_key = :key")
    fun deleteConfigByKey(key: String)

    @Query("SELECT * FROM account_config WHERE config_key = :key")
    fun syncQuery(key: String): AccountConfig?

    @Transaction
    fun insertOrUpdate(key: String, config: AccountConfig) {
        // Deletes rows that match the key argument, then inserts config within one transaction, so
        // other readers never see the old row removed while the new one is still missing.
        deleteConfigByKey(key)
        insertConfig(config)
    }
}
