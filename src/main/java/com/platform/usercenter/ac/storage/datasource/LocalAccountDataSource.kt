package com.platform.usercenter.ac.storage.datasource

import android.content.Context
import com.platform.usercenter.ac.storage.dao.AccountDao
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.basic.core.mvvm.AppExecutors

/** The accounts in user_tb; writes go to the disk executor. */
class LocalAccountDataSource(
    context: Context,
    private val executors: AppExecutors,
    private val dao: AccountDao
) {
    fun insertAll(accounts: List<AccountInfo>) = executors.diskIO().execute { dao.insertAllAccount(accounts) }

    fun queryInfoAliveId(alive: String) = dao.queryInfoAliveId(alive)

    fun syncQueryAll(): List<AccountInfo> = dao.syncQueryAll()

    fun syncDefaultQueryInfo(alive: String): AccountInfo? = dao.syncDefaultQueryInfo(alive)

    fun deleteAccountById(ssoid: String) = executors.diskIO().execute { dao.deleteAccountById(ssoid) }

    /** A partial update of an account row, on the disk thread. */
    fun update(change: (AccountDao) -> Unit) = executors.diskIO().execute { change(dao) }
}
