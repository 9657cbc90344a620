/*
 * Entry screen that makes the user accept a terms dialog, then sets up the crypto and account
 * libraries and handles the login result. initView reads the accepted flag from SpUtil. Without
 * the flag, the dialog is shown, and its accept button runs the library setup and saves the flag.
 * With the flag, the "params" intent extra picks a session reset, a cleared device record or
 * nothing. A login model from the view model is written to MMKV and then leads to HomeActivity,
 * and the status bar is set up before super.onCreate runs.
 */
package com.telmemex.cpe.ui.other

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import com.alibaba.fastjson.JSON
import com.platform.usercenter.account.ams.AcAccountManager
import com.platform.usercenter.account.ams.AcOpenAccountConfig
import com.tencent.mmkv.MMKV
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.base.MyApplication
import com.telmemex.cpe.base.MyBaseLifeCycleActivity
import com.telmemex.cpe.ui.home.HomeActivity
import com.telmemex.cpe.utils.MyConfiguration
import com.telmemex.cpe.utils.MyUtils
import com.telmemex.cpe.utils.startActivity
import app.common.AppManager
import app.common.BrandUtil
import app.common.DeviceUtil
import app.common.SpUtil
import app.common.Logger.log as logger
import app.common.setOnClickListenerWithTrigger
import crypto.config.CryptoConfig
import crypto.config.CryptoItem as KeyParams
import crypto.config.KeyType
import crypto.config.ProtocolPattern
import crypto.client.CryptoClient
import com.telmemex.cpe.common.dialog.DealDialog
import kotlinx.android.synthetic.main.activity_welcome.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.OnDealClickListener
import viewmodel.WelcomeViewModel

/**
 * 欢迎页
 */
class WelcomeActivity : MyBaseLifeCycleActivity<WelcomeViewModel>() {

    /**
     * Value of the "params" intent extra. It stays empty when the bundle or the key is missing,
     * and then no branch of the when in initView matches.
     */
    private var params: String = ""

    override fun getLayoutId(): Int? {
        return R.layout.activity_welcome
    }

    override fun initData() {}

    override fun initDataObserver() {
        // Null emissions are skipped. A model closes the progress dialog and is stored whole as
        // fastjson text under "userData". Its access_token is stored as "bearer <token>" under
        // "Authorization", and both writes happen before jumpHomeActivity starts its delay.
        mViewModel.loginResult().observe(this) { loginModel ->
            loginModel?.let {
                dismissProDialog()
                logger("userId ${it.userId}")
                val data = JSON.toJSONString(it)
                MMKV.defaultMMKV().encode("userData", data)
                MMKV.defaultMMKV().encode("Authorization", "bearer ${it.access_token}")
                jumpHomeActivity()
            }
        }
    }

    override fun initOnClicker() {
        // The view stays disabled only while resetSession runs, because resetSession turns it back
        // on at its end.
        rlSearchWelcome.setOnClickListenerWithTrigger {
            rlSearchWelcome.isClickable = false
            rlSearchWelcome.isEnabled = false
            resetSession()
        }
    }

    override fun initView() {
        showHeader(false)
        showTitle(false)
        val dealType = SpUtil.getValue("dealType", false) as Boolean
        logger("dealType $dealType")
        if (dealType) {
            params = intent.extras?.getString("params", "") ?: ""
            when (params) {
                "login" -> {
                    resetSession()
                }
                "loginType" -> {
                    // 不做处理
                }
                "clearDevice" -> {
                    // Writes an empty string over the stored device record instead of removing the
                    // key.
                    MMKV.defaultMMKV().encode("deviceData", "")
                }
            }
        } else {
            showDealDialog()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // AppManager.finishAllActivities runs after the normal back handling, and the decline
        // button of the terms dialog reaches this path too.
        AppManager.finishAllActivities()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the window flags and night mode are set before the base
        // class creation runs.
        setupStatusBar()
        super.onCreate(savedInstanceState)
    }

    /**
     * 重置登录状态
     */
    private fun resetSession() {
        // clearAll empties the whole default MMKV store, including userData, Authorization and the
        // MMKV copy of dealType. initView reads only the SpUtil copy of dealType, which survives,
        // so the terms dialog is not shown again.
        MMKV.defaultMMKV().clearAll()
        mViewModel.clearLoginState()
        rlSearchWelcome.isClickable = true
        rlSearchWelcome.isEnabled = true
    }

    private fun jumpHomeActivity() {
        // Waits 500 ms in a coroutine, opens HomeActivity, then finishes this screen so that back
        // does not return to it.
        launch {
            delay(500)
            startActivity(HomeActivity::class.java)
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        rlSearchWelcome.isClickable = true
        rlSearchWelcome.isEnabled = true
    }

    /**
     * A nested class, not an inner one, so it receives the activity explicitly. Being inside
     * WelcomeActivity, it can still call the activity's private methods.
     */
    class DealDialogListener(
        private val dialog: DealDialog,
        private val activity: WelcomeActivity
    ) : OnDealClickListener {
        override fun onDealClick(id: Int) {
            when (id) {
                R.id.tvLeftDeal -> {
                    dialog.dismiss()
                    activity.onBackPressed()
                }
                // Accept: the three libraries are set up before dealType is saved.
                // initOpenAccountSdk catches its own exceptions, but an exception from
                // initSceneSdk would end this branch before the flags are written.
                R.id.tvRightDeal -> {
                    activity.initSceneSdk()
                    activity.initOpenAccountSdk()
                    MyApplication.initMspAccountSdk(activity)
                    dialog.dismiss()
                    SpUtil.putValue("dealType", true)
                    MMKV.defaultMMKV().encode("dealType", true)
                }
                // Opens the privacy page without dismissing, so the dialog is still open when the
                // user returns.
                R.id.tvShowDeal -> {
                    activity.openPrivacyPolicy()
                }
            }
        }
    }

    private fun showDealDialog() {
        val dialog = DealDialog(this)
        dialog.listener = DealDialogListener(dialog, this)
        dialog.show()
        // Decline is reported too, so that it closes the app.
        dialog.reSetLeftClicker()
        dialog.refresh()
    }

    private fun openPrivacyPolicy() {
        MyUtils.toWebView(this, MyUtils.getPrivacyUrl())
    }

    private fun initSceneSdk() {
        val keyList: MutableList<KeyParams> = ArrayList()
        // 场景交互使用的密钥参数
        var keyParams = KeyParams()
        keyParams.name = "cpe-cloud-interactive-scene-1"
        keyParams.keyType = KeyType.EC
        keyParams.cipher = ProtocolPattern.AES_GCM_NOPADDING_256
        keyParams.isAutoRefresh = true
        // The key lives 24 * 3600 = 86400 seconds, one day, and is refreshed automatically.
        keyParams.expireSeconds = 24 * 3600
        keyList.add(keyParams)

        val extras: HashMap<String, String> = HashMap()
        extras[MyConfiguration.bizId] = MyConfiguration.useCommon
        val config = CryptoConfig.Builder(this)
            .setUuid(DeviceUtil.getUuid(this))
            .setExtras(extras)
            .setItems(keyList)
            .setBizId(MyConfiguration.bizId)
            .build()

        CryptoClient.init(config)
    }

    private fun initOpenAccountSdk() {
        logger("初始化 H5 OPEN SDK...")
        try {
            // The timeout value is 30 * 1000 = 30000. Any exception from building the config or
            // from AcAccountManager.init is logged and swallowed, and the completion line is
            // logged either way.
            val config = AcOpenAccountConfig.Builder()
                .setAppId(MyConfiguration.appId)
                .setAppKey(MyConfiguration.appKey)
                .setBrand(MyConfiguration.appBrand)
                .setCountry(MyConfiguration.appCountry)
                .setTimeout(30 * 1000L)
                .create()

            logger("接入参数 ${config.brand} ${config.appId} ${config.country}")
            AcAccountManager.init(this, config)
        } catch (e: Exception) {
            logger("初始化失败 ${e.message}")
            println(e)
        }
        logger("初始化 H5 OPEN SDK 完成")
    }

    private fun setupStatusBar(lightBackground: Boolean = true) {
        val version = Build.VERSION.SDK_INT
        logger("系统版本号 $version")
        // API 30 and up use the insets controller to get dark icons on both bars, while older
        // versions use systemUiVisibility flags. Both branches end with color_lucency for the
        // status bar, color_white for the navigation bar and night mode forced off.
        if (version >= Build.VERSION_CODES.R) {
            val controller = ViewCompat.getWindowInsetsController(window.decorView)
            if (controller != null) {
                //改状态栏图标颜色
                controller.isAppearanceLightStatusBars = true
                //改底部导航栏图标颜色
                controller.isAppearanceLightNavigationBars = true
            }
            // Translucent status has to be cleared and system bar backgrounds drawn, or the status
            // bar color set below has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            //内容布局延伸到状态栏下方
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            setStatusBarColor(R.color.color_lucency)
            setNavigationBarColor(R.color.color_white)
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        } else {
            logger("BRAND ${Build.BRAND} MANUFACTURER ${Build.MANUFACTURER}")
            // When BrandUtil.isLgeDevice is true, the device gets the same edge-to-edge flags,
            // without icon tinting. Any other device gets only dark status bar icons, and since
            // that assignment replaces all visibility flags, content is not laid out under the
            // status bar.
            if (BrandUtil.isLgeDevice) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            } else {
                //状态栏图标改为深色
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            setStatusBarColor(R.color.color_lucency)
            setNavigationBarColor(R.color.color_white)
            delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        }
    }

}
