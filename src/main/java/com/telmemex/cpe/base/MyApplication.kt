/*
 * Sets up the process-wide services when the app process starts, and serves as the React Native
 * host. onCreate runs a fixed sequence: it stores itself in the companion, loads native libraries,
 * reads configuration, registers the LoadSir pages, and starts MMKV and Fresco. It then wires the
 * usercenter's routing, HTTP client and config center. The crypto client and both account SDKs
 * start only when the stored agreement flag is true, so a fresh install skips them. The React
 * Native host is built lazily, and it hands its package list to ReactPreLoader while building it.
 */
package com.telmemex.cpe.base

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.ActivityManager
import android.content.Context
import android.os.Build
import app.base.BaseApplication
import com.telmemex.cpe.common.callback.EmptyCallBack as EmptyCallback
import com.telmemex.cpe.common.callback.ErrorCallBack as ErrorCallback
import com.telmemex.cpe.common.callback.LoadingCallBack as LoadingCallback
import com.telmemex.cpe.common.callback.NoNetWorkCallBack as NoNetworkCallback
import app.common.DeviceUtil
import app.common.Logger
import app.common.SpUtil
import app.reactnative.CommonReactPackage
import app.reactnative.ReactPreLoader
import app.base.BaseApplication.Companion as AppBootstrap
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.react.PackageList
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost
import com.facebook.react.ReactPackage
import com.facebook.soloader.SoLoader
import com.heytap.msp.sdk.AccountSdk
import com.heytap.msp.sdk.account.AccountConfig
import com.heytap.msp.sdk.account.AccountExtension
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$account`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$user_info`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$apk`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$account_webview`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$PublicService`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$PublicStatistic`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$account_support`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$account_core`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$verify`
import com.alibaba.android.arouter.routes.`ARouter$$Group$$third_client`
import com.kingja.loadsir.core.LoadSir
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.ac.components.HtClientConfig
import com.platform.usercenter.configcenter.UcConfigManager
import com.platform.usercenter.util.ActivityManager as UcActivityManager
import com.platform.usercenter.account.ams.AcAccountManager
import com.platform.usercenter.account.ams.AcOpenAccountConfig
import com.tencent.mmkv.MMKV
import com.telmemex.cpe.utils.MyConfiguration
import crypto.client.CryptoClient
import crypto.config.CryptoConfig
import crypto.config.CryptoItem
import crypto.config.KeyType
import crypto.config.ProtocolPattern
import java.util.ArrayList
import java.util.HashMap

class MyApplication : BaseApplication(), ReactApplication {
    companion object {
        /**
         * Set at the very start of onCreate. Reading it earlier, for example from
         * attachBaseContext, throws UninitializedPropertyAccessException.
         */
        lateinit var mContext: MyApplication
        fun init(myApplication: MyApplication) {
            mContext = myApplication
        }

        /** The MSP account SDK, over the account open SDK: at a start after the agreement, and on accepting it. */
        fun initMspAccountSdk(context: Context) {
            // Country, app id, key and brand all come from MyConfiguration, so
            // MyConfiguration.init must have run before this is called.
            AccountSdk.init(context, AccountConfig.AccountConfigBuilder()
                .setCountry(MyConfiguration.appCountry)
                .apply { extension = AccountExtension(MyConfiguration.appId, MyConfiguration.appKey, MyConfiguration.appBrand) }
                .build())
        }
    }

    @SuppressLint("NewApi")
    override fun onCreate() {
        super.onCreate()
        //相关设置
        init(this@MyApplication)
        // Loads native libraries before the React Native host can be built; false turns off native
        // exopackage loading.
        SoLoader.init(this, false)
        // Runs before every later step here that reads MyConfiguration values: the usercenter URL
        // and the account and crypto settings.
        MyConfiguration.init()
        setBugly()
        setLoadSir()
        setMMKV()
        setFresco()
        initUsercenter()
        // Reads the agreement flag stored under "dealType", which is false when absent. The cast
        // requires the stored value to be a Boolean. Only when the flag is true are the crypto
        // client and both account SDKs started here.
        var isAgree = SpUtil.getValue("dealType", false) as Boolean
        if (isAgree) {
            setCryptoSdk()
            setHeyTypeSdk()
            initMspAccountSdk(this)
        }

    }
    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)

        // attachBaseContext runs before onCreate, so this install step comes before every setup
        // call in onCreate.
        AppBootstrap.install(this)
    }
    /**
     * The usercenter (account core and storage): its context, ARouter with the route groups that
     * this program holds, HtClient on the account server's URL (setting accountBaseUrl) and the
     * config center (UcConfigManager) over its store and the same server.
     */
    fun initUsercenter() {
        BaseApp.mContext = this
        // Registered during startup, so every activity created afterwards is reported to the
        // usercenter's activity manager.
        registerActivityLifecycleCallbacks(UcActivityManager.INSTANCE)
        // The route tables that no dex scan finds here (ARouter's own services, with its
        // interceptor service that activity routes go through, and the providers index of
        // lookups by interface), registered as arouter-register's build step registers them.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        // \$\$ keeps the literal dollar signs in each class name instead of starting a Kotlin
        // template. Each name is prefixed with the generated routes package to form the full class
        // name.
        for (table in listOf("ARouter\$\$Root\$\$arouterapi", "ARouter\$\$Providers\$\$arouterapi", "ARouter\$\$Providers\$\$usercenter")) {
            register.invoke(null, "com.alibaba.android.arouter.routes.$table")
        }
        // Initializes ARouter after the tables above are registered. The route groups below are
        // added only after init, each from an instance of its generated group class.
        ARouter.init(this)
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$account_core`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$account`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$verify`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$user_info`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$apk`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$account_webview`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$PublicStatistic`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$PublicService`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$third_client`())
        ARouter.getInstance().addRouteGroup(`ARouter$$Group$$account_support`())
        HtClient.get().init(HtClientConfig.Builder(this).serverUrl(MyConfiguration.get("accountBaseUrl")).create())
        UcConfigManager.Builder().build(this)
    }

    private fun setMMKV() {
            // initialize returns MMKV's root storage directory, which is only logged here. It has
            // to run before any MMKV instance is opened.
            val rootDir: String = MMKV.initialize(this)
            Logger.log( "mmkv $rootDir")
    }

    private fun setLoadSir() {
        // commit makes these four pages LoadSir's global set. The lifecycle base activity and
        // fragment switch among them, and SuccessCallback, through their loadService.
        LoadSir.beginBuilder()
            .addCallback(ErrorCallback())
            .addCallback(LoadingCallback())
            .addCallback(EmptyCallback())
            .addCallback(NoNetworkCallback())
            .commit()
    }

    private fun setBugly() {
    }

    /**
     * One host object is built on first use and returned on every call.
     */
    override fun getReactNativeHost(): ReactNativeHost = mReactNativeHost

    private val mReactNativeHost: ReactNativeHost by lazy {
        object : ReactNativeHost(this@MyApplication) {
            /**
             * Developer support is off, so the JS bundle is not fetched from a packager.
             */
            override fun getUseDeveloperSupport(): Boolean {
                return false
            }

            override fun getPackages(): List<ReactPackage> {
                @SuppressWarnings("UnnecessaryLocalVariable")
                //  添加我的ReactPackage
                val packages: MutableList<ReactPackage>? = PackageList(this).packages
                packages?.add(CommonReactPackage())
                ReactPreLoader.reactPackages = packages
                // Throws NullPointerException if PackageList returned null.
                return packages!!
            }

            override fun getJSMainModuleName(): String {
                return "index"
            }
        }
    }


    private fun setFresco() {
        Fresco.initialize(this)
    }

    /**
     * hey type 初始化
     */
    private fun setHeyTypeSdk() {
        Logger.log("初始化 H5 OPEN SDK...")
        // Any exception from building the config or from AcAccountManager.init is caught and
        // logged, so onCreate carries on. The completion log below is written even after a
        // failure.
        try {
            val config = AcOpenAccountConfig.Builder()
                .setAppId(MyConfiguration.appId) // 配置 appKey
                .setAppKey(MyConfiguration.appKey) // 配置品牌
                .setBrand(MyConfiguration.appBrand) // 配置国家地区
                .setCountry(MyConfiguration.appCountry)
                .setTimeout(30000L)
                .create()
            Logger.log("接入参数 ${config.brand} ${config.appId} ${config.country}")

            AcAccountManager.init(
                this,
                config
            )
        } catch (exception: Exception) {
            Logger.log("初始化失败 ${exception.message}")
            println(exception)
        }
        Logger.log("初始化 H5 OPEN SDK 完成")
    }


    private fun setCryptoSdk() {
        // A single key item: an EC key with AES-GCM 256, refreshed automatically, with
        // expireSeconds set to 86400.
        val itemsList: MutableList<CryptoItem> = ArrayList<CryptoItem>()
        val item = CryptoItem()
        item.name = "cpe-cloud-interactive-scene-1"
        item.keyType = KeyType.EC
        item.cipher = ProtocolPattern.AES_GCM_NOPADDING_256
        item.isAutoRefresh = true
        item.expireSeconds = 86400
        itemsList.add(item)

        // The extras map holds one entry keyed by the bizId value. The same bizId is also passed
        // to the builder.
        val extras = HashMap<String, String>()
        extras[MyConfiguration.bizId] = MyConfiguration.useCommon
        val config = CryptoConfig.Builder(this)
            .setUuid(DeviceUtil.getUuid(this))
            .setExtras(extras)
            .setItems(itemsList)
            .setBizId(MyConfiguration.bizId)
            .build()

        CryptoClient.init(config)
    }


    /**
     * Finds this process's name by matching its pid against the running app processes. Returns an
     * empty string when that list is null or holds no match.
     */
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    fun getCurProcessName(): String? {
        val pid = android.os.Process.myPid()
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val runningAppProcesses = activityManager.runningAppProcesses
        if (runningAppProcesses != null) {
            for (appProcess in runningAppProcesses) {
                if (appProcess.pid == pid) {
                    return appProcess.processName
                }
            }
        }
        return ""
    }

}
