/*
 * Provides a base activity that runs subclass setup hooks in a fixed order, applies a saved
 * language choice, keeps the font scale at 1.0, listens for connectivity changes while started,
 * and styles the system bars. The stored "lan" value is applied twice. The first time is in
 * attachBaseContext, where setUpLocal wraps the base context. The second is after the hooks in
 * onCreate, where checkLanguage re-applies it if the current language differs. The activity is its
 * own network listener and coroutine scope, and it owns one reusable loading dialog.
 */
package com.telmemex.baselib.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager
import android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.telmemex.baselib.R
import com.telmemex.baselib.control.NetworkChangeReceiver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import net.melsatia.NetWorkChangeListener
import app.common.AppManager
import app.common.Logger
import app.common.SpUtil
import java.util.Locale

abstract class BaseActivity : AppCompatActivity(), NetWorkChangeListener,CoroutineScope by MainScope() {

    abstract fun getLayoutId(): Int?

    abstract fun initOnCreate()

    abstract fun initView()

    abstract fun initData()

    abstract fun initOnClicker()

    private lateinit var networkChangeReceiver:NetworkChangeReceiver

    private lateinit var intentFilter: IntentFilter

    private lateinit var netWorkChange: NetWorkChangeListener

    var progressDialog:LoadingDialog?=null

    /**
     * The layout is set first so the init hooks, called in this order, can find their views; a
     * null layout id leaves no content view. The language check runs after all hooks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getLayoutId()?.let { setContentView(it) }
        AppManager.addActivity(this)
        initOnCreate()
        initView()
        initData()
        initOnClicker()
        checkLanguage()
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
    }

    @SuppressLint("NewApi")
    private fun checkLanguage() {
      try {
          val languageStr = SpUtil.getValue("lan","") as String
          // An empty stored value keeps the system locale. Otherwise only language codes are
          // compared: a stored "tw" never equals a resolved "zh", so setUpLocal runs on each
          // create.
          if (languageStr.isEmpty()) return
          val language = resources?.configuration?.locales?.get(0)?.language
          Logger.log("language $language languageStr $languageStr ")

          if (language != languageStr){
              setUpLocal(this)
          }
      }catch (e:Exception){
          e.printStackTrace()
          Logger.log("language 修改失败")
      }
    }

    /**
     * Dismisses the dialog, removes the activity from AppManager and cancels every coroutine
     * started in this MainScope.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissProDialog()
        AppManager.removeActivity(this)
        cancel()
    }

    override fun onStart() {
        super.onStart()
        initNetWorkChange()
    }

    /**
     * A new receiver, with this activity as listener, is registered on each start; onStop
     * unregisters the latest one, so listening spans the visible lifetime.
     */
    private fun initNetWorkChange() {
        netWorkChange = this
        intentFilter = IntentFilter()
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        networkChangeReceiver = NetworkChangeReceiver(netWorkChange)
        registerReceiver(networkChangeReceiver, intentFilter)
    }

    override fun onStop() {
        super.onStop()
        unregisterReceiver(networkChangeReceiver)
    }

    /**
     * Connected means an active network whose capabilities include both validated and internet;
     * link properties are only checked for presence.
     */
    fun isNetworkConnected(): Boolean {
        val connectivityManager = getSystemService(ConnectivityManager::class.java)
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        val linkProperties = connectivityManager.getLinkProperties(network) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Any font scale other than 1.0, such as 1.3, is replaced with default configuration values on
     * access, so system font size does not change layout sizes.
     */
    override fun getResources(): Resources {
        val resources: Resources = super.getResources()
        if (resources.configuration.fontScale != 1.0f) {
            val configuration = Configuration()
            configuration.setToDefaults()
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    /**
     * Reads the platform's status_bar_height dimen by name; if it is not found the id is 0 and
     * getDimensionPixelSize throws.
     */
    open fun getStatusBarHeight(context: Context): Int {
        val resources = context.resources
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        return resources.getDimensionPixelSize(resourceId)
    }

    /**
     * The base context is swapped for one carrying the saved locale before attaching, so resource
     * lookups see that language.
     */
    public override fun  attachBaseContext(context: Context?){

        super.attachBaseContext(setUpLocal(context))
    }


    /**
     * Reading resources routes through the getResources override, resetting a changed font scale
     * before the superclass handles the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1.0f) {
            this.resources
        }
        super.onConfigurationChanged(newConfig)
    }

      /**
       * Maps "en" to en-US, "ar" to Arabic with no country, both "tw" and "hk" to zh-TW, "zh" to
       * zh-CN; any other code keeps the device's country. A null context or empty code returns the
       * input.
       */
      fun setUpLocal(context: Context?):Context?{

          if (context==null) return context
          val languageStr = SpUtil.getValue("lan","") as String
          Logger.log("获取语言 $languageStr")
          if (languageStr.isEmpty()){
              Logger.log("系统语言 ${Locale.getDefault().language} ${Locale.getDefault().country}")

              return context
          }
          val sysLocal =  when(languageStr){
            "en"->Locale(languageStr, Locale.US.country)
            "ar"->Locale(languageStr)
            "tw"->Locale("zh", Locale.TAIWAN.country)
            "hk"->Locale("zh", Locale.TAIWAN.country)
            "zh"->Locale(languageStr, Locale.CHINA.country)
            else -> Locale(languageStr, Locale.getDefault().country)
          }

       // The context's own resources are updated in place, and a configuration context with the
       // same locale is returned for attachBaseContext.
       val resources = context.resources
        val configuration = resources.configuration
          configuration.locale = sysLocal
        resources.updateConfiguration(configuration,resources.displayMetrics)
          configuration.setLocale(sysLocal)
          return  context.createConfigurationContext(configuration)
    }

     /**
      * With true, bars become light with dark icons, a light grey status bar and white navigation
      * bar; from Android R the compat insets controller is used and layout extends under the
      * status bar. With false, the light status appearance is cleared (below R by resetting flags
      * to LAYOUT_STABLE) and the status bar turns black.
      */
     fun setBlackShow(lightBars: Boolean = true) {
        if (lightBars) {
            //白底黑字
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                try {
                    val windowInsetsController =
                        ViewCompat.getWindowInsetsController(window.decorView)
                    if (windowInsetsController != null) {
                        windowInsetsController.isAppearanceLightStatusBars = true
                        windowInsetsController.isAppearanceLightNavigationBars = true
                    }
                }catch (e:Exception){
                    Logger.log("状态栏设置失败")
                }
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.statusBarColor = Color.parseColor("#F5F5F5")
                window.navigationBarColor = ContextCompat.getColor(this, R.color.color_white)
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                window.statusBarColor = Color.parseColor("#F5F5F5")
                window.navigationBarColor = ContextCompat.getColor(this, R.color.color_white)
            }
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowInsetsController =
                    window.insetsController
                if (windowInsetsController != null) {
                    windowInsetsController.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                }

                setStatusBarColor(R.color.black)

            }else{
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                setStatusBarColor(R.color.black)
                setNavigationBarColor(R.color.black)
            }
        }
    }


  /**
   * Like setBlackShow. On the light path it also forces this activity's night mode off. From
   * Android R it also clears the translucent status flag and requests system bar backgrounds so
   * the set colors are drawn.
   */
  fun  setBlackShowll(lightBars:Boolean=true){
        if (lightBars){
           val  version =Build.VERSION.SDK_INT
            Logger.log("系统版本号 $version")
            if (version >= Build.VERSION_CODES.R) {
                val windowInsetsController = ViewCompat.getWindowInsetsController(window.decorView)
                if (windowInsetsController != null) {
                    windowInsetsController.isAppearanceLightStatusBars = true
                    windowInsetsController.isAppearanceLightNavigationBars = true
                }
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                window.clearFlags(FLAG_TRANSLUCENT_STATUS)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                setStatusBarColor(R.color.status_bar)
                setNavigationBarColor(R.color.color_white)
                delegate.localNightMode=MODE_NIGHT_NO
            } else {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                //设置状态栏
                window.statusBarColor = Color.parseColor("#F5F5F5")
                setNavigationBarColor(R.color.color_white)
                delegate.localNightMode=MODE_NIGHT_NO
            }
        }else{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowInsetsController =
                    window.insetsController
                if (windowInsetsController != null) {
                    windowInsetsController.setSystemBarsAppearance(
                        0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                }

                setStatusBarColor(R.color.black)

            }else{
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                setStatusBarColor(R.color.black)
                setNavigationBarColor(R.color.black)
            }
        }
    }


    /**
     * Both setters take a color resource id and resolve it through ContextCompat.
     */
    fun setNavigationBarColor(navbarColor:Int){
    window.navigationBarColor = ContextCompat.getColor(this, navbarColor)
}

    fun setStatusBarColor(statusColor:Int){
        window.statusBarColor = ContextCompat.getColor(this, statusColor)
    }



    /**
     * A single dialog is created lazily and reused. A null msg keeps the dialog's message.
     */
    fun showProDialog(msg:String?=getString(R.string.tv_load)){
        // The dialog is shown before the message is set; the default message is the tv_load
        // string.
        if (progressDialog==null){
            progressDialog=LoadingDialog(this)
        }
        progressDialog?.apply {
            show()
            msg?.let { setMessage(it) }
        }
    }


    /**
     * Only a showing dialog is dismissed; the instance is kept for reuse.
     */
    fun dismissProDialog(){
        if (progressDialog!=null&&progressDialog!!.isShowing){
            progressDialog?.dismiss()
        }
    }

}
