package com.platform.usercenter.ac.storage.datahandle

import com.google.gson.Gson
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.table.SecondaryTokenInfo
import com.platform.usercenter.ac.storage.utils.fromJson

/**
 * Conversions between the stored rows and their backups. A backup holds the accounts (the rows of
 * user_tb) as a JSON array; the secondary tokens are not backed up, the apps ask for new ones.
 */
object Transforms {

    /** What a backup keeps of the accounts; null when there is none to keep. */
    @JvmStatic
    fun outEntity(accounts: List<AccountInfo>): List<AccountInfo>? = accounts.takeIf { it.isNotEmpty() }

    /** The accounts and tokens of the older store as rows of this one. */
    @JvmStatic
    fun innerEntity(accounts: List<OtaAccount>, tokens: List<OtaSecondaryToken>): TransformData {
        val time = System.currentTimeMillis().toString()
        val accountInfoList = accounts.map {
            AccountInfo(it.ssoid ?: DEFAULT_SSOID, it.authToken ?: "", null, it.userName ?: "", it.country,
                false, false, 0L, it.avatar, it.deviceId, it.accountName ?: "", "1", "1", time, null)
        }
        val secondaryList = tokens.filter { it.ssoid != null && it.pkg != null && it.secondaryToken != null }.map {
            SecondaryTokenInfo(it.ssoid!!, it.pkg!!, it.pkgSign ?: "", it.secondaryToken!!, time, null)
        }
        return TransformData(accountInfoList, secondaryList)
    }

    /** Reads a backup (the JSON array that outEntity gave) back into rows. */
    @JvmStatic
    fun transform2DecryptResult(backup: String?): DecryptResult {
        if (backup.isNullOrEmpty()) {
            return DecryptResult("backup is empty")
        }
        return try {
            val accounts: List<AccountInfo> = Gson().fromJson(backup)
            if (accounts.isEmpty()) DecryptResult("backup holds no account")
            else DecryptResult(transformData = TransformData(accounts, emptyList()))
        } catch (e: Exception) {
            DecryptResult("$DECRYPT_FAIL ${e.message}")
        }
    }
}
