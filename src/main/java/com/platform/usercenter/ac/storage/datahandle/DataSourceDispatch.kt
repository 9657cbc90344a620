/*
 * Fans account data out to, and gathers it back from, a fixed, ordered list of IDataSource
 * backends. backUp serializes everything the repository returns to JSON once and hands that same
 * string to every source. clean asks every source to clear itself. restore walks the list in order
 * and yields the first non-null data, after patching in a primary token from the account manager.
 * Backup and clean run on the disk IO executor and send a chained per-source summary to the log
 * and to AutoTrace; restore runs inside a ComputableLiveData.
 */
package com.platform.usercenter.ac.storage.datahandle

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.LiveData
import com.google.gson.Gson
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.ac.diff.api.IDiffProvider
import com.platform.usercenter.ac.storage.StorageTechnologyTrace
import com.platform.usercenter.ac.storage.db.UserCenterDataBase
import com.platform.usercenter.ac.storage.repository.IStorageRepository
import com.platform.usercenter.basic.core.mvvm.AppExecutors
import com.platform.usercenter.basic.core.mvvm.ComputableLiveData
import com.platform.usercenter.support.accountmanager.AccountManagerHelper
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.trace.rumtime.AutoTrace

private const val TAG = "DataSourceDispatch"

/**
 * These tags prefix log lines and are passed to StorageTechnologyTrace; the message constants
 * below are spliced into the per-source summary strings.
 */
const val BACK_UP_TAG = "dispatch_backup"

const val RESTORE_TAG = "dispatch_restore"

const val CLEAN_TAG = "dispatch_clean"

const val DEFAULT_SSOID = "DEFAULT_SSOID"

const val BACK_UP_SUCCESS = "backup success:"

const val BACK_UP_FAIL = "backup fail:"

const val DO_NOT_BACK_UP = "do not backup"

const val CLEAN_SUCCESS = "clean success"

const val CLEAN_FAIL = "clean fail:"

const val DO_NOT_CLEAN = "do not clean"

const val RESTORE_SUCCESS = "restore success"

const val RESTORE_FAIL = "restore fail:"

const val DECRYPT_FAIL = "decrypt fail:"

/**
 * mIsDebug is passed to both Ota sources; when isOpen is true, restore skips the account-manager
 * token lookup.
 */
class DataSourceDispatch internal constructor(
        private val mIsDebug: Boolean,
        private val mContext: Context = BaseApp.mContext,
        private val mExecutors: AppExecutors = AppExecutors.getInstance(),
        private val isOpen: Boolean = false) {

    init {
        // Scheduled on the disk executor, so construction does not wait for these two user-data
        // keys to be set to null.
        mExecutors.diskIO().execute {
            AccountManagerHelper.updateUserData(mContext, "ACCOUNT_KEY_BACKUP", null)
            AccountManagerHelper.updateUserData(mContext, "ACCOUNT_KEY_DEVICE_ID", null)
        }
    }

    /**
     * One temporary directory under the app files dir, shared by both Ota sources.
     */
    private val mOtaBackPath = mContext.filesDir.absolutePath + "/tmpdb/"

    /**
     * Order matters: restore returns the data of the first source that yields any, so earlier
     * entries take precedence; backUp and clean visit every entry in this order.
     */
    private val mDataSourceList = arrayListOf<IDataSource>().apply {
        //备份RoomDb的数据
        add(SQLiteToRoomDataSource(UserCenterDataBase.getDataBase(mContext)))

        // 备份SqliteDb数据库的数据
        add(OtaSqliteDataSource(mIsDebug, mOtaBackPath))

        // 备份RoomDb的数据
        add(OtaRoomDataSource(mIsDebug, mOtaBackPath))

        //备份到ExternalDataSource
        //备份到PrivateDataSource
        add(ExternalDataSourceWrapper())
        add(PrivateFileDataSourceWrapper())
        //备份到ContentProviderDataSource
        add(ContentProviderDataSource())
    }

    /**
     * Sets the given token on each account whose primaryToken is empty and returns the same result
     * object. For example, accounts with tokens "" and "abc" and a token of "t" end up as "t" and
     * "abc". A null or empty token, or a result without transformData, leaves everything
     * unchanged.
     */
    internal fun fromAmPrimaryToken(result: RestoreResult, primaryToken: String?)
            : RestoreResult {
        val transformData = result.transformData ?: return result
        UCLogUtil.i(RESTORE_TAG, "primaryToken is ${primaryToken?.isNotEmpty()}")
        primaryToken?.let {
            for (accountInfo in transformData.accountInfoList) {
                if (TextUtils.isEmpty(accountInfo.primaryToken) && it.length > 0) {
                    accountInfo.primaryToken = it
                }
            }
        }
        return result
    }

    /**
     * Called once per restore, before any source is read; when a token is found, the account
     * manager is updated with all-null arguments before the token is returned.
     */
    internal fun getPrimaryToken(): String? {
        val syncQueryAuthToken = AccountManagerHelper.syncQueryAuthToken(mContext)
        if (null != syncQueryAuthToken) {
            AccountManagerHelper.updateAccount(mContext, null, null, null, null)
        }
        return syncQueryAuthToken
    }

    /**
     * 备份数据
     */
    fun backUp(storage: IStorageRepository) {
        // A failing provider lookup counts as not open SDK, so the backup still runs.
        val isOpenSdk = try {
            HtClient.get().componentService.getProvider(IDiffProvider::class.java).isOpenSdk
        } catch (e: Exception) {
            UCLogUtil.i(BACK_UP_TAG, "isOpenSdk exception")
            false
        }
        if (isOpenSdk) {
            return
        }
        mExecutors.diskIO().execute {
            UCLogUtil.i(BACK_UP_TAG, "$TAG backUp start")
            // 查询数据库的所有数据
            val allDataSources = storage.syncQueryAll()
            // If the conversion returns null, no source is touched and the summary falls back to
            // the failure text below.
            val encryptData = Transforms.outEntity(allDataSources)?.run {
                // 将数据序列化为json数据
                Gson().toJson(this)
            }
            val builder = StringBuilder()
            encryptData?.apply {

                // Every source gets the same JSON string, and a failed source is recorded while
                // the loop carries on; the summary reads like name(backup
                // success:msg)->name(backup fail:msg)->.
                mDataSourceList.forEach {
                    val dstName = it.name()
                    val backUpRet = it.backUp(this)
                    if (backUpRet.result) {
                        builder.append("$dstName($BACK_UP_SUCCESS${backUpRet.msg})")
                    } else {
                        builder.append("$dstName($BACK_UP_FAIL${backUpRet.msg})")
                    }
                    builder.append("->")
                }
            }
            val sb = encryptData?.let { builder.toString() }
            val dispatchResult = sb ?: "backUp fail, trans data fail"
            UCLogUtil.i(BACK_UP_TAG, dispatchResult)
            AutoTrace.get().upload(StorageTechnologyTrace.backUp(dispatchResult, BACK_UP_TAG))
        }
    }

    fun clean() {
        mExecutors.diskIO().execute {
            UCLogUtil.i(CLEAN_TAG, "$TAG clean start")
            val builder = StringBuilder()
            mDataSourceList.forEach {
                val dstName = it.name()
                val cleanRet = it.clean()
                // Any returned text other than CLEAN_SUCCESS counts as failure and is embedded in
                // the summary.
                if (CLEAN_SUCCESS == cleanRet) {
                    builder.append("$dstName($CLEAN_SUCCESS)")
                } else {
                    builder.append("$dstName($CLEAN_FAIL $cleanRet)")
                }
                builder.append("->")
            }
            val dispatchResult = builder.toString()
            UCLogUtil.i(CLEAN_TAG, dispatchResult)
            AutoTrace.get().upload(StorageTechnologyTrace.clean(dispatchResult, CLEAN_TAG))
        }
    }

    fun restore(dataMigratedType: String): LiveData<TransformData> {

        val restoreData = object : ComputableLiveData<TransformData>() {
            override fun compute(): TransformData? {
                val tag = RESTORE_TAG
                UCLogUtil.i(tag, "$dataMigratedType, $TAG restore start")
                val builder = StringBuilder()
                val primaryToken = if (isOpen) null else getPrimaryToken()
                mDataSourceList.forEach {
                    val dstName = it.name()
                    val result = it.restore()
                    val restoreResult = fromAmPrimaryToken(result, primaryToken)
                    restoreResult.transformData?.apply {
                        UCLogUtil.i(tag, builder.append("$dstName($RESTORE_SUCCESS${result.result})").toString())
                        // Returns straight out of compute with the first non-null data, so later
                        // sources are not queried and the trace below is uploaded only when every
                        // source came back empty.
                        return restoreResult.transformData
                    }
                    builder.append("$dstName($RESTORE_FAIL${result.result})")
                    builder.append("->")
                }
                val dispatchResult = builder.toString()
                UCLogUtil.i(tag, "$dataMigratedType, $dispatchResult")
                AutoTrace.get().upload(StorageTechnologyTrace.restore("$dataMigratedType, $dispatchResult", RESTORE_TAG))
                return null
            }
        }
        return restoreData.liveData
    }
}
