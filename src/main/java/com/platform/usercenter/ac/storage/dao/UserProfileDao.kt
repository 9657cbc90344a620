/*
 * Room data access for user_profileinfo, kept as a single profile: insertOrUpdate empties the
 * table before inserting, so query() without a filter reads that one row.
 */
package com.platform.usercenter.ac.storage.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.platform.usercenter.ac.storage.table.UserProfileInfo

/**
 * userProfile
 */
@Dao
interface UserProfileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: UserProfileInfo)

    @Query("DELETE FROM user_profileinfo")
    fun delete()

    @Transaction
    fun insertOrUpdate(entity: UserProfileInfo) {
        // Deletes every profile, not only the one with entity's ssoid, inside the same transaction
        // as the insert.
        delete()
        insert(entity)
    }

    /**
     * Emits null while the table is empty.
     */
    @Query("SELECT * FROM user_profileinfo")
    fun query(): LiveData<UserProfileInfo?>

    @Query("SELECT * FROM user_profileinfo where ssoid = :ssoid")
    fun queryBySsoid(ssoid: String): LiveData<UserProfileInfo?>

    @Query("SELECT * FROM user_profileinfo where accountName = :accountName")
    fun queryByAccountName(accountName: String): LiveData<UserProfileInfo?>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: UserProfileInfo)
}
