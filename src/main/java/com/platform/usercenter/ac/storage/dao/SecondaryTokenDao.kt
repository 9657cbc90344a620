/*
 * Room data access for secondary_token_tb, which holds per-package secondary tokens tied to
 * accounts through userId. Lookups key on the package name, with or without its signature, and
 * come in LiveData, blocking and raw Cursor forms. The Cursor queries join user_tb on userId =
 * ssoid and alias columns for callers that read by name. A token whose userId has no account row
 * is therefore left out of them.
 */
package com.platform.usercenter.ac.storage.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo

/**
 * 二级token
 */
@Dao
interface SecondaryTokenDao {

    /**
     * 单个插入
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(info: SecondaryTokenInfo)

    /**
     * 集合插入
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(data: List<SecondaryTokenInfo>)

    /**
     * 数据更新
     */
    @Update
    fun update(vararg info: SecondaryTokenInfo)

    /**
     * 查询所有二级token
     */
    @Query("SELECT * FROM secondary_token_tb")
    fun queryAll(): LiveData<List<SecondaryTokenInfo>>

    /**
     * 移除所有二级token
     */
    @Query("DELETE FROM secondary_token_tb")
    fun deleteAll()

    /**
     * 依据包名查询二级token
     */
    @Query("SELECT * FROM secondary_token_tb WHERE pkg = :pkg AND pkgSign = :pkgSign")
    @Transaction
    fun queryInfoByPkg(pkg: String, pkgSign: String): LiveData<AccountAndSecondaryToken>

    /**
     * Matches on the package alone, so any signature qualifies; if several rows share the package,
     * only one of them is delivered.
     */
    @Query("SELECT * FROM secondary_token_tb WHERE pkg = :pkg")
    @Transaction
    fun queryInfoByPkg(pkg: String): LiveData<AccountAndSecondaryToken?>

    /**
     * 查询二级token
     */
    @Query("SELECT userName as accountName, userId as ssoid, isNeed2Bind, isNameModified, avatar, country, secondaryToken as authToken, deviceId, accountName as showUserName FROM secondary_token_tb INNER JOIN user_tb ON secondary_token_tb.userId = user_tb.ssoid WHERE pkg = :pkg AND pkgSign = :pkgSign")
    fun queryCursorByPkg(pkg: String, pkgSign: String): Cursor

    /**
     * secondaryToken is returned as authToken; when the cursor is wrapped in SecurityCursor, that
     * alias is one of the columns it returns without decrypting.
     */
    @Query("SELECT userName as accountName, userId as ssoid, isNeed2Bind, isNameModified, avatar, country, secondaryToken as authToken, deviceId, accountName as showUserName FROM secondary_token_tb INNER JOIN user_tb ON secondary_token_tb.userId = user_tb.ssoid WHERE pkg = :pkg")
    fun queryCursorByPkg(pkg: String): Cursor

    /**
     * Returns only login identity: ssoid, accountName, the token's package as loginPackageName and
     * the account's alive value as loginAppCode.
     */
    @Query("SELECT userId as ssoid, userName as accountName, pkg as loginPackageName, alive as loginAppCode FROM secondary_token_tb INNER JOIN user_tb ON secondary_token_tb.userId = user_tb.ssoid WHERE pkg = :pkg AND pkgSign = :pkgSign")
    fun queryCursorForDbLogin(pkg: String, pkgSign: String): Cursor

    @Query("SELECT userId as ssoid, userName as accountName, pkg as loginPackageName, alive as loginAppCode FROM secondary_token_tb INNER JOIN user_tb ON secondary_token_tb.userId = user_tb.ssoid WHERE pkg = :pkg")
    fun queryCursorForDbLogin(pkg: String): Cursor

    /**
     * sync method
     */
    @Query("SELECT * FROM secondary_token_tb")
    fun syncQueryAll(): List<SecondaryTokenInfo>

    @Query("SELECT * FROM secondary_token_tb WHERE pkg = :pkg AND pkgSign = :pkgSign")
    @Transaction
    fun syncQueryInfoByPkg(pkg: String, pkgSign: String): AccountAndSecondaryToken?

    @Query("SELECT * FROM secondary_token_tb WHERE pkg = :pkg")
    @Transaction
    fun syncQueryInfoByPkg(pkg: String): AccountAndSecondaryToken?

    @Transaction
    fun insertAndDeleteInTransaction(newTokenList: List<SecondaryTokenInfo>) {
        // Runs as one transaction: the table is emptied and then refilled with newTokenList, so it
        // ends up holding exactly that list, and an empty list leaves it empty. If the insert
        // fails, the delete is rolled back.
        deleteAll()
        insertAll(newTokenList)
    }
}
