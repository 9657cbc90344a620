package com.platform.usercenter.ac.storage.repository

import androidx.lifecycle.LiveData
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.ac.storage.table.UpdateAccountInfo
import com.platform.usercenter.ac.storage.table.UpdateAccountName
import com.platform.usercenter.ac.storage.table.UpdateAvatar
import com.platform.usercenter.ac.storage.table.UpdateDeviceId
import com.platform.usercenter.ac.storage.table.UpdateLoginStatus
import com.platform.usercenter.ac.storage.table.UpdatePrimaryTokenAndTicket
import com.platform.usercenter.ac.storage.table.UpdateUserName

/** The account storage: accounts and their apps' secondary tokens. Writes run on the disk executor, in order. */
interface IStorageRepository {
    fun insert(account: AccountInfo)

    fun insertAll(accounts: List<AccountInfo>)

    fun insertAllSecondary(tokens: List<SecondaryTokenInfo>)

    /** The account in use (alive), followed as it changes. */
    fun queryInfoAliveId(alive: String): LiveData<AccountInfo?>

    /** The package's secondary token with its account, followed as it changes. */
    fun queryInfoByPkg(pkg: String, pkgSign: String): LiveData<AccountAndSecondaryToken>

    fun syncQueryInfoByPkg(pkg: String, pkgSign: String): AccountAndSecondaryToken?

    fun syncQueryAll(): List<AccountInfo>

    fun syncDefaultQueryInfo(alive: String): AccountInfo?

    fun syncQueryAllSecondary(): List<SecondaryTokenInfo>

    fun deleteAccountById(ssoid: String)

    fun updateLoginStatus(update: UpdateLoginStatus)

    fun updateAccountInfo(update: UpdateAccountInfo)

    fun updateDeviceId(update: UpdateDeviceId)

    fun updatePrimaryTokenAndTicket(update: UpdatePrimaryTokenAndTicket)

    fun updateAvatar(update: UpdateAvatar)

    fun updateAccountName(update: UpdateAccountName)

    fun updateUserName(update: UpdateUserName)
}
