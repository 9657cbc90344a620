/*
 * Wraps the profile DAO. insertOrUpdate and delete are queued on the disk executor and return
 * before the row changes, while both queries hand back the DAO's observable results for the caller
 * to follow.
 */
package com.platform.usercenter.ac.storage.datasource

import androidx.lifecycle.LiveData
import com.platform.usercenter.ac.storage.dao.UserProfileDao
import com.platform.usercenter.ac.storage.table.UserProfileInfo
import com.platform.usercenter.basic.core.mvvm.AppExecutors

/** The user's profile in user_profileinfo; writes go to the disk executor. */
class LocalUserProfileDataSource(
    private val executors: AppExecutors,
    private val dao: UserProfileDao
) {
    fun insertOrUpdate(info: UserProfileInfo) = executors.diskIO().execute { dao.insertOrUpdate(info) }

    /**
     * Casts the DAO's observable result to LiveData of UserProfileInfo without a type check.
     */
    @Suppress("UNCHECKED_CAST")
    fun query(): LiveData<UserProfileInfo> = dao.query() as LiveData<UserProfileInfo>

    @Suppress("UNCHECKED_CAST")
    fun queryUserInfoByAccountName(accountName: String): LiveData<UserProfileInfo> =
        dao.queryByAccountName(accountName) as LiveData<UserProfileInfo>

    fun delete() = executors.diskIO().execute { dao.delete() }
}
