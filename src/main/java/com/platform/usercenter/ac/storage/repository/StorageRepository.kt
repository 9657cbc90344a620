package com.platform.usercenter.ac.storage.repository

import com.platform.usercenter.ac.storage.datasource.LocalAccountDataSource
import com.platform.usercenter.ac.storage.datasource.LocalSecondaryTokenDataSource
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo

/** The account storage over its two local sources. */
class StorageRepository(
    private val account: LocalAccountDataSource,
    private val secondary: LocalSecondaryTokenDataSource
) : IStorageRepository {
    override fun insert(account: AccountInfo) = insertAll(listOf(account))

    override fun insertAll(accounts: List<AccountInfo>) = account.insertAll(accounts)

    override fun insertAllSecondary(tokens: List<SecondaryTokenInfo>) = secondary.insertAll(tokens)

    override fun queryInfoAliveId(alive: String) = account.queryInfoAliveId(alive)

    override fun queryInfoByPkg(pkg: String, pkgSign: String) = secondary.queryInfoByPkg(pkg, pkgSign)

    override fun syncQueryInfoByPkg(pkg: String, pkgSign: String) = secondary.syncQueryInfoByPkg(pkg, pkgSign)

    override fun syncQueryAll() = account.syncQueryAll()
}
