/*
 * Implements the account storage by forwarding account rows to LocalAccountDataSource and
 * secondary tokens to LocalSecondaryTokenDataSource. Inserts, deletes and partial updates are
 * queued on the sources' disk executor and return before the write happens. The sync queries run
 * on the caller's thread, and the other queries return LiveData that follows the tables.
 */
package com.platform.usercenter.ac.storage.repository

import com.platform.usercenter.ac.storage.datasource.LocalAccountDataSource
import com.platform.usercenter.ac.storage.datasource.LocalSecondaryTokenDataSource
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.ac.storage.table.UpdateAccountInfo
import com.platform.usercenter.ac.storage.table.UpdateAccountName
import com.platform.usercenter.ac.storage.table.UpdateAvatar
import com.platform.usercenter.ac.storage.table.UpdateDeviceId
import com.platform.usercenter.ac.storage.table.UpdateLoginStatus
import com.platform.usercenter.ac.storage.table.UpdatePrimaryTokenAndTicket
import com.platform.usercenter.ac.storage.table.UpdateUserName

/** The account storage over its two local sources. */
class StorageRepository(
    private val account: LocalAccountDataSource,
    private val secondary: LocalSecondaryTokenDataSource
) : IStorageRepository {
    /**
     * A single account goes through the same batch path as insertAll, as a one-element list.
     */
    override fun insert(account: AccountInfo) = insertAll(listOf(account))

    override fun insertAll(accounts: List<AccountInfo>) = account.insertAll(accounts)

    override fun insertAllSecondary(tokens: List<SecondaryTokenInfo>) = secondary.insertAll(tokens)

    override fun queryInfoAliveId(alive: String) = account.queryInfoAliveId(alive)

    override fun queryInfoByPkg(pkg: String, pkgSign: String) = secondary.queryInfoByPkg(pkg, pkgSign)

    override fun syncQueryInfoByPkg(pkg: String, pkgSign: String) = secondary.syncQueryInfoByPkg(pkg, pkgSign)

    override fun syncQueryAll() = account.syncQueryAll()

    override fun syncDefaultQueryInfo(alive: String) = account.syncDefaultQueryInfo(alive)

    override fun syncQueryAllSecondary() = secondary.syncQueryAll()

    /**
     * Deleting an account also removes its secondary tokens, since secondary_token_tb references
     * user_tb's ssoid with ON DELETE CASCADE.
     */
    override fun deleteAccountById(ssoid: String) = account.deleteAccountById(ssoid)

    /**
     * Each partial update calls its DAO method inside the lambda that
     * LocalAccountDataSource.update queues on the disk thread, so these calls never touch the
     * database on the caller's thread.
     */
    override fun updateLoginStatus(update: UpdateLoginStatus) = account.update { it.updateLoginStatus(update) }

    override fun updateAccountInfo(update: UpdateAccountInfo) = account.update { it.updateAccountInfo(update) }

    override fun updateDeviceId(update: UpdateDeviceId) = account.update { it.updateDeviceId(update) }

    override fun updatePrimaryTokenAndTicket(update: UpdatePrimaryTokenAndTicket) =
        account.update { it.updatePrimaryTokenAndTicket(update) }

    override fun updateAvatar(update: UpdateAvatar) = account.update { it.updateAvatar(update) }

    override fun updateAccountName(update: UpdateAccountName) = account.update { it.updateAccountName(update) }

    override fun updateUserName(update: UpdateUserName) = account.update { it.updateUserName(update) }
}
