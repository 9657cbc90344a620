/*
 * Room data access for component_config, holding one configuration per biz value, read as LiveData
 * and written through insertOrUpdate.
 */
package com.platform.usercenter.ac.storage.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.platform.usercenter.ac.storage.table.ComponentConfig

@Dao
interface ComponentConfigDao {

    @Query("SELECT * FROM component_config WHERE biz = :biz")
    fun getComponentConfigByBiz(biz: String): LiveData<ComponentConfig?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertComponentConfig(componentConfig: ComponentConfig)

    @Query("DELETE FROM component_config WHERE biz = :biz")
    fun deleteComponentConfigByBiz(biz: String)

    @Transaction
    fun insertOrUpdate(componentConfig: ComponentConfig){
        // Rows with this biz are removed first, inside the transaction, so only the new row
        // remains for it no matter which column the REPLACE conflict falls on.
        deleteComponentConfigByBiz(componentConfig.biz)
        insertComponentConfig(componentConfig)
    }
}
