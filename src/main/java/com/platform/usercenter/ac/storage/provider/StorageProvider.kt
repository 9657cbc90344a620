/*
 * Implements the account core provider on top of the local storage repository. init injects the
 * repository and builds the backup dispatcher. Then, on the main thread, initStorage registers a
 * migration listener and two forever observers: one caches mData, the account and secondary token
 * bound to this app's package and signature, and the other caches mAccountInfo. Most getters read
 * only these caches, so until the observers fire they report no account.
 */
package com.platform.usercenter.ac.storage.provider

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import com.plaform.usercenter.account.userinfo.api.IUserInfoProvider
import com.platform.usercenter.ac.di.Local
import com.platform.usercenter.ac.diff.api.IMsgBoxProvider
import com.platform.usercenter.ac.heytap.UCHeyTapConstantProvider
import com.platform.usercenter.ac.storage.AccountStorage
import com.platform.usercenter.ac.storage.CoreInject
import com.platform.usercenter.ac.storage.StorageTechnologyTrace
import com.platform.usercenter.ac.storage.catch_.AcCatchReport
import com.platform.usercenter.ac.storage.datahandle.DataSourceDispatch
import com.platform.usercenter.ac.storage.datahandle.TransformData
import com.platform.usercenter.ac.storage.db.DataMigratedType
import com.platform.usercenter.ac.storage.repository.IStorageRepository
import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken
import com.platform.usercenter.ac.storage.table.AccountInfo
import com.platform.usercenter.ac.storage.utils.ServerDeviceIdUtil
import com.platform.usercenter.ac.utils.BroadcastHelper
import com.platform.usercenter.ac.utils.Util
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.bus.LiveEventBus
import com.platform.usercenter.common.business.GlobalReqPackageManager
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.trace.rumtime.AutoTrace
import com.alibaba.android.arouter.launcher.ARouter

private const val TAG = "StorageProvider"

/**
 * # 向外部提供 存储 能力实现的 对外实现
 */
@Route(path = "/account_core/account_base_main", name = "帐号核心层对外接口")
class StorageProvider : IAccountCoreProvider {
    /**
     * Gates backup and cleaning in the package observer; it is also copied into the dispatcher in
     * init, so later changes to it don't reach the dispatcher.
     */
    @JvmField
    var mIsOpen = false
    private var mMainHandler: Handler? = null
    /**
     * Set in init before initStorage runs, because the observers registered there call it.
     */
    private lateinit var mDataSourceDispatch: DataSourceDispatch

    /**
     * From API 28 the handler is asynchronous, so its messages aren't held back by synchronization
     * barriers.
     */
    private fun createAsync(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler.createAsync(looper)
        }
        return Handler(looper)
    }

    /**
     * Set by inject at the start of init; reading it before that throws, since it is lateinit.
     */
    @Local
    lateinit var mStorage: IStorageRepository

    /**
     * 当前帐号信息存储
     */
    private var mAccountInfo: AccountInfo? = null
    /**
     * Latest result of the package query; its account part and its token part may each be null.
     */
    private var mData: AccountAndSecondaryToken? = null


    /**
     * Must run on the main thread, since observeForever requires it.
     */
    private fun initStorage(context: Context) {
        UCLogUtil.i(TAG, "initStorage ")
        // 数据迁移
        dataMigrate(context)
        try {
            val pkg = context.packageName
            val sign = ApkInfoHelper.getSignatureDigest(pkg, context)
            // distinctUntilChanged drops values equal to the previous one, so rewriting unchanged
            // rows causes no backup.
            Transformations.distinctUntilChanged(mStorage.queryInfoByPkg(pkg, sign)).observeForever(object : Observer<AccountAndSecondaryToken> {
                /**
                 * 不直接 将帐号发出去, 如果 需要 帐号的时候,直接去读取 二级token 就是了.
                 */
                var mFirstTime: Boolean = true
                override fun onChanged(data: AccountAndSecondaryToken?) {
                    mData = data
                    // The first emission only fills mData, so an account already present at
                    // startup is cached without a backup. On later emissions, when mIsOpen is
                    // false, non-null data is backed up, null data clears the backup, and
                    // observers of noticeUri are notified.
                    if (!mIsOpen && !mFirstTime) {
                        //备份
                        if (mData != null) {
                            mDataSourceDispatch.backUp(mStorage)
                        } else {
                            //清空
                            mDataSourceDispatch.clean()
                        }
                        context.contentResolver.notifyChange(noticeUri(), null)
                    }
                    mFirstTime = false
                }

            })

            // A message-box pull starts only when mAccountInfo goes from null to non-null. Since
            // mAccountInfo starts null, an account already logged in at startup also triggers a
            // pull on the first emission.
            Transformations.distinctUntilChanged(mStorage.queryInfoAliveId("1"))
                    .observeForever { data ->
                        if (data != null && mAccountInfo == null) {
                            UCLogUtil.i(TAG, "login success notify startPullMsgBox ")
                            // 登录 成功通知, 账号登录 更新 登录信息
                            val providerManager = ARouter.getInstance()
                            val msgBoxProvider: IMsgBoxProvider? =
                                    providerManager.navigation(IMsgBoxProvider::class.java)
                            if (msgBoxProvider != null) {
                                msgBoxProvider.startPullMsgBox(context, true)
                            }

                        } else if (data == null && mAccountInfo != null) {
                            // 退出, 无帐号 没有 登录信息
                        }
                        // Assigned after the check, so the check compares against the previous
                        // value.
                        mAccountInfo = data
                    }
        } catch (e: java.lang.Exception) {
            // Any observers registered before the failure stay active.
            UCLogUtil.e(TAG, "exception is ${e.message}")
            AutoTrace.get()
                    .upload(StorageTechnologyTrace.listenerObserver(e.message ?: "observer fail", TAG))
        }
    }


    override fun init(context: Context) {
        CoreInject.get().storageComponent.inject(this)
        AccountStorage.getStorage(context)

        AcCatchReport.get().initCrash()
        mDataSourceDispatch = DataSourceDispatch(false, isOpen = mIsOpen)

        mMainHandler = createAsync(Looper.getMainLooper())
        // From a background thread the setup is posted to the main looper and runs later; on the
        // main thread it runs at once.
        if (Util.isOnBackgroundThread()) {
            mMainHandler!!.post { initStorage(context) }
        } else {
            initStorage(context)
        }

    }

    private fun dataMigrate(context: Context) {
        val dataMigratingEvent = LiveEventBus.get()
                .with("ac_data_migrating", DataMigratedType::class.java)
        dataMigratingEvent?.observeForever { type ->
            val name = type.name
            UCLogUtil.i("dispatch_restore", "start migrate")
            val restoreResult = mDataSourceDispatch.restore(name)
            // An object expression lets the observer remove itself on its first value, so each
            // restore result is handled only once.
            restoreResult.observeForever(object : Observer<TransformData?> {
                    override fun onChanged(value: TransformData?) {
                        restoreResult.removeObserver(this)
                        //填充备份数据
                        if (value != null) {
                            mStorage.insertAll(value.accountInfoList)
                            mStorage.insertAllSecondary(value.secondaryList)
                            UCLogUtil.i("dispatch_restore", "migrate success")
                        } else {
                            BroadcastHelper.sendLogoutBroadcast(context.applicationContext, false)
                            BroadcastHelper.SendOldLogoutActionToPkg(context.applicationContext)
                            val providerManager = ARouter.getInstance()
                            val msgBoxProvider: IMsgBoxProvider? =
                                    providerManager.navigation(IMsgBoxProvider::class.java)
                            if (msgBoxProvider != null) {
                                val packageName = context.packageName
                                msgBoxProvider.startPullMsgBox(context, true)
                                msgBoxProvider.bindAndDel(
                                        context, "FAMILY_INVITE", packageName)
                                msgBoxProvider.bindAndDel(context, "LOGOUT", packageName)
                                msgBoxProvider.logoutNotice(context)
                            }
                            val userInfoProvider: IUserInfoProvider? =
                                    providerManager.navigation(IUserInfoProvider::class.java)
                            if (userInfoProvider != null) {
                                userInfoProvider.clearLogoutSPCache()
                            }
                            UCLogUtil.i(
                                    "dispatch_restore",
                                    "migrate fail, data is not exist or restore fail")
                        }
                    }
            })
        }
    }

    /**
     * With no mAccountInfo the status is no_user_data. A loginStatus of "-1" gives the login-fail
     * status whatever mData holds. Otherwise mData decides between no_small_token when it is null
     * and small_token when it is not.
     */
    override fun accountStatus(): String {
        val status: String
        if (mAccountInfo != null) {
            status = if (mAccountInfo!!.loginStatus == "-1") {
                "has_user_data_and_login_fail"
            } else {
                if (mData == null) {
                    "has_user_data_no_small_token"
                } else {
                    "has_user_data_and_small_token"
                }
            }
        } else {
            status = "no_user_data"
        }

        return status
    }


    override fun checkHasAccount(): Boolean {
        return mAccountInfo != null
    }

    /**
     * Uses the cached account's deviceId, decoded by parseDeviceIdByUrlEncode; with no cached
     * account, or a null or empty deviceId, it falls back to deviceIdByUrlEncode.
     */
    override fun getDeviceId(): String? {
        return if (mData != null && mData!!.accountInfo != null) {
            val deviceId = mData!!.accountInfo.deviceId
            if (deviceId.isNullOrEmpty()) {
                ServerDeviceIdUtil.deviceIdByUrlEncode()
            } else {
                ServerDeviceIdUtil.parseDeviceIdByUrlEncode(deviceId)
            }
        } else {
            ServerDeviceIdUtil.deviceIdByUrlEncode()
        }
    }

    /**
     * Unlike initStorage, the key uses the package name from GlobalReqPackageManager, and storage
     * is queried synchronously instead of read from the cache.
     */
    override fun accountSync(context: Context): Any? {
        val pkg = GlobalReqPackageManager.getInstance().packageName
        val sign = ApkInfoHelper.getSignatureDigest(pkg, context)
        return mStorage.syncQueryInfoByPkg(pkg, sign)
    }

    override fun getDefaultAccount(): String? {
        return if (mAccountInfo == null) null else Gson().toJson(mAccountInfo)
    }

    override fun getSecondaryToken(context: Context): String? {
        return if (mData != null && mData!!.secondaryTokenInfo != null) mData!!.secondaryTokenInfo.secondaryToken else null
    }

    /**
     * The alive-id account takes precedence; the package-bound account is used only when
     * mAccountInfo is null.
     */
    override fun getSSOID(): String? {
        return if (mAccountInfo != null) {
            mAccountInfo!!.ssoid
        } else if (mData != null && mData!!.accountInfo != null) {
            mData!!.accountInfo.ssoid
        } else {
            null
        }
    }

    override fun account(): AccountAndSecondaryToken? {
        return mData
    }

    override fun startWebExtActivity(context: Context, url: String) {
        // The account link page: its page's vip.finish result comes back on the typed result bus.
        ARouter.getInstance().build("/account_webview/account_link_info").withString("extra_key_param", url).navigation(context)
    }

    /**
     * The same URI that the package observer notifies after each backup or clean.
     */
    private fun noticeUri(): Uri {
        return Uri.parse(
                "content://" + UCHeyTapConstantProvider.authority + "/" + "DBAccountStatusEntity")
    }
}
