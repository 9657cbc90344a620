/*
 * Wraps the secondary-token DAO. insertAll is queued on the disk executor and returns at once,
 * while the queries call the DAO directly on the caller's thread.
 */
package com.platform.usercenter.ac.storage.datasource

import com.platform.usercenter.ac.storage.dao.SecondaryTokenDao
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.basic.core.mvvm.AppExecutors

/** The apps' secondary tokens in secondary_token_tb; writes go to the disk executor. */
class LocalSecondaryTokenDataSource(
    private val executors: AppExecutors,
    private val dao: SecondaryTokenDao
) {
    /**
     * A query made right after this returns may not see the rows yet.
     */
    fun insertAll(tokens: List<SecondaryTokenInfo>) = executors.diskIO().execute { dao.insertAll(tokens) }

    fun queryInfoByPkg(pkg: String, pkgSign: String) = dao.queryInfoByPkg(pkg, pkgSign)

    fun syncQueryInfoByPkg(pkg: String, pkgSign: String) = dao.syncQueryInfoByPkg(pkg, pkgSign)

    fun syncQueryAll(): List<SecondaryTokenInfo> = dao.syncQueryAll()
}
