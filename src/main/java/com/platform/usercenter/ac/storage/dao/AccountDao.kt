/*
 * Room data access for user_tb, the account table. Each read comes in an observable LiveData form
 * and a blocking sync form; the sync form runs on the calling thread and returns null, or an empty
 * list, when nothing matches. Rows are found either by ssoid or by the alive column, and inserts
 * replace any row with the same primary key. updateSsoid has no WHERE clause, so it writes ssoid
 * and userTime into every row. queryCursorForAccountStatus renames loginStatus to accountStatus in
 * the returned cursor.
 */
package com.platform.usercenter.ac.storage.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.UpdateAccountInfo
import com.platform.usercenter.ac.storage.table.UpdateAccountName
import com.platform.usercenter.ac.storage.table.UpdateAvatar
import com.platform.usercenter.ac.storage.table.UpdateDeviceId
import com.platform.usercenter.ac.storage.table.UpdateJson
import com.platform.usercenter.ac.storage.table.UpdateLoginStatus
import com.platform.usercenter.ac.storage.table.UpdatePrimaryTokenAndTicket
import com.platform.usercenter.ac.storage.table.UpdateTokenTime
import com.platform.usercenter.ac.storage.table.UpdateUserName

/**
 * Operator Room Table [AccountInfo] with SQL.
 */
@Dao
interface AccountDao {
    /**
     * 插入账号信息
     *
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAccount(userInfo: AccountInfo)

    /**
     * 多个账号插入
     *
     * @param userInfos 用户信息
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAllAccount(userInfos: List<AccountInfo>)


    /**
     * 查询单个账号
     *
     * @param ssoid 用户ssoid
     * @return 用户信息
     */
    @Query("SELECT * FROM user_tb WHERE ssoid = :ssoid")
    fun queryAccountById(ssoid: String): LiveData<AccountInfo>

    /**
     * 查询默认登录账号
     *
     * @param alive alive
     * @return 用户信息
     */
    @Query("SELECT * FROM user_tb WHERE alive = :alive")
    fun queryInfoAliveId(alive: String): LiveData<AccountInfo?>

    /**
     * 同步获取[alive]对应的账户
     */
    @Query("SELECT * FROM user_tb WHERE alive = :alive")
    fun syncDefaultQueryInfo(alive: String): AccountInfo?

    /**
     * 同步获取当前[ssoid]账号的值
     */
    @Query("SELECT * FROM user_tb WHERE ssoid = :ssoid")
    fun syncQueryInfoById(ssoid: String): AccountInfo?

    /**
     * 获取当前账号全部的信息
     *
     * @return 账号全部信息
     */
    @Query("SELECT * FROM user_tb")
    fun queryAllAccount(): LiveData<List<AccountInfo>>

    /**
     * 同步获取所有的账户
     */
    @Query("SELECT * FROM user_tb")
    fun syncQueryAll(): List<AccountInfo>

    /**
     * 根据ssoid删除对应的账号
     * delete account by ssoid
     */
    @Query("DELETE FROM user_tb WHERE ssoid = :ssoid")
    fun deleteAccountById(ssoid: String)

    /**
     * update ssoid together with userTime
     */
    @Query("UPDATE user_tb SET ssoid=:ssoid, userTime=:userTime")
    fun updateSsoid(ssoid: String, userTime: String)

    /**
     * [UpdateJson]
     */
    @Update(entity = AccountInfo::class)
    fun updateJson(updateInfo : UpdateJson)

    /**
     * [UpdateLoginStatus]
     */
    @Update(entity = AccountInfo::class)
    fun updateLoginStatus(updateInfo: UpdateLoginStatus)

    /**
     * This is a partial update. Room finds the row through the primary key fields carried in
     * UpdateAccountInfo and writes only the columns that class declares, leaving every other
     * AccountInfo column untouched. A key with no matching row changes nothing.
     */
    @Update(entity = AccountInfo::class)
    fun updateAccountInfo(updateInfo: UpdateAccountInfo)

    /**
     * [UpdateTokenTime]
     */
    @Update(entity = AccountInfo::class)
    fun updateTokenTime(updateInfo: UpdateTokenTime)

    /**
     * [UpdateAccountName]
     */
    @Update(entity = AccountInfo::class)
    fun updateAccountName(updateInfo: UpdateAccountName)

    /**
     * [UpdateDeviceId]
     */
    @Update(entity = AccountInfo::class)
    fun updateDeviceId(updateInfo: UpdateDeviceId)

    /**
     * [UpdatePrimaryTokenAndTicket]
     */
    @Update(entity = AccountInfo::class)
    fun updatePrimaryTokenAndTicket(updateInfo: UpdatePrimaryTokenAndTicket)

    /**
     * Like the other Update* methods, this writes only the fields declared by UpdateAvatar into
     * the row matched by its primary key, so the other columns of that account keep their stored
     * values.
     */
    @Update(entity = AccountInfo::class)
    fun updateAvatar(updateInfo: UpdateAvatar)
    /**
     * [UpdateUserName]
     */
    @Update(entity = AccountInfo::class)
    fun updateUserName(updateInfo: UpdateUserName)

    /**
     * 获取当前默认用户登录状态信息
     *
     * @param alive alive
     * @return 状态信息
     */
    @Query("SELECT loginStatus as accountStatus FROM user_tb WHERE alive = :alive")
    fun queryCursorForAccountStatus(alive: String): Cursor
}
