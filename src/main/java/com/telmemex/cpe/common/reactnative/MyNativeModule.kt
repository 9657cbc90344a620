/*
 * A React Native module that JavaScript reaches under the name "MyNativeModule". Its methods
 * expose device data, stored settings, Wi-Fi state, ECIES encryption, account login and navigation
 * between Android activities. Most methods answer through a Callback, and one answers through a
 * Promise. Account calls pass the JS callback to AccountInfoCallback or LoginTokenCallback, which
 * answer later with JSON. Navigation and dialogs act on AppManager.currentActivity(). Instance
 * fields hold timing state across calls, which OpenLog, rnStartActivity and showToast use to count
 * or debounce repeated calls.
 */
package com.telmemex.cpe.common.reactnative

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.DhcpInfo
import android.net.wifi.WifiManager
import android.provider.Settings
import android.text.TextUtils
import app.common.AppManager
import app.common.DeviceUtil
import app.common.Logger
import app.common.SpUtil
import app.common.showToastText
import com.alibaba.fastjson.JSON
import com.facebook.react.bridge.Callback
import com.heytap.msp.sdk.AccountSdk
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.platform.usercenter.account.ams.AcAccountManager
import com.platform.usercenter.account.ams.clients.IAcAccountClient
import com.tencent.mmkv.MMKV
import com.telmemex.cpe.base.MyApplication
import com.telmemex.cpe.ui.home.HomeActivity
import com.telmemex.cpe.ui.other.NoNetworkActivity
import com.telmemex.cpe.utils.EciesUtils
import com.telmemex.cpe.utils.MyConfiguration
import com.telmemex.cpe.utils.MyUtils

class MyNativeModule(private var mContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(mContext) {
    /**
     * getName returns this value, so JavaScript finds the module under this name;
     * rnSendMsgFromPromise also uses it as a log tag.
     */
    private val nativeClassName = "MyNativeModule"
    /**
     * OpenLog keeps the time of its last call here and counts rapid calls in openType.
     */
    private var openTime: Long = 0
    private var openType = 0

    /**
     * rnStartActivity keeps the last requested class name and its request time here, to drop
     * repeated launches.
     */
    private var intoClassName: String = ""
    private var systemTime: Long = 0

    /**
     * showToast keeps the last text shown and its time here, so it can suppress duplicates.
     */
    private var toastHint: String = ""
    private var toastTime: Long = 0
    /**
     * Starts from the stored "isShowLog" flag, false by default; OpenLog flips it and showLog
     * reads it.
     */
    private var isOpenLog: Boolean = SpUtil.getValue("isShowLog", false) as Boolean


    override fun getName(): String {
        return nativeClassName
    }

    /**
     * 切换日志开关
     */
    @ReactMethod
    fun OpenLog() {
        try {
            val now = System.currentTimeMillis()
            // Each call within 1000 ms of the previous one raises the count, and a slower call
            // resets it to 0. For example, five calls 200 ms apart give counts 0, 1, 2, 3 and 4,
            // so the log switch flips on the fifth call.
            if (now - openTime < 1000) {
                openType++
            } else {
                openType = 0
            }
            // The gap is measured from the previous call, not from the first call of the chain, so
            // a steady series of quick taps keeps counting.
            openTime = now
            Logger.log("开关日志 $openType   $isOpenLog")
            if (openType > 3) {
                isOpenLog = !isOpenLog
                Logger.notifyEnabledChanged(isOpenLog)
                // Resetting means the next flip needs another run of rapid calls: four more calls
                // after this one.
                openType = 0
            }
        } catch (e: Exception) {
            Logger.log("开关日志失败")
            e.printStackTrace()
        }
    }

    /**
     * 判断是否安装Whatsapp
     */
    @ReactMethod
    fun canOpenWhatsapp(callback: Callback) {
        // Answers true or false through the callback, depending on whether the package is
        // installed.
        if (checkApkExist(AppManager.currentActivity(), "com.whatsapp")) {
            callback.invoke(true)
        } else {
            callback.invoke(false)
        }
    }

    /**
     * 判断是否安装了某应用
     */
    fun checkApkExist(context: Context, packageName: String?): Boolean {
        // Null or empty names give false without a lookup. A missing package makes
        // getApplicationInfo throw NameNotFoundException, which also maps to false.
        // GET_UNINSTALLED_PACKAGES also matches packages that were uninstalled with their data
        // kept.
        if (packageName == null || "" == packageName) return false
        return try {
            context.packageManager
                .getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 复制一键修改密码信息
     */
    @ReactMethod
    fun copyPasswordInfo(info: String) {
        MyUtils.copyStr(AppManager.currentActivity(), info)
    }

    /**
     * 解密
     */
    @ReactMethod
    fun decrypt(json: String, callback: Callback) {
        // Passes EciesUtils' output to JavaScript unchanged, and encrypt does the same.
        val result = EciesUtils.decrypt(json)
        callback.invoke(result)
    }

    /**
     * 下载app
     */
    @ReactMethod
    fun downLoadApp(appUri: String, appVersion: String) {
        // Opens the given URI in the app's web view on the current activity.
        MyUtils.toWebView(AppManager.currentActivity(), appUri)
    }

    /**
     * 加密
     */
    @ReactMethod
    fun encrypt(plain: String, callback: Callback) {
        val result = EciesUtils.encrypt(plain)
        callback.invoke(result)
    }

    /**
     * 退出App
     */
    @ReactMethod
    fun exitApp() {
        AppManager.finishAllActivities()
    }

    /**
     * 获取Intent中的result参数
     */
    @ReactMethod
    fun getDataFromIntent(success: Callback, error: Callback) {
        try {
            // Uses the React context's currentActivity here, unlike the other methods, which use
            // AppManager. A null activity, a missing extra or an empty extra reaches neither
            // callback. Only an exception reaches the error callback.
            val intent = currentActivity?.intent
            val result = intent?.getStringExtra("result")
            if (!TextUtils.isEmpty(result)) {
                success.invoke(result)
            }
        } catch (e: Exception) {
            error.invoke(e.message)
        }
    }

    /**
     * 获取设备信息
     */
    @ReactMethod
    fun getDeviceData(callback: Callback) {
        // Sends the JSON text stored in MMKV under "deviceData", or an empty string when nothing
        // is stored.
        val value = MMKV.defaultMMKV().decodeString("deviceData", "").toString()
        callback.invoke(value)
    }

    /**
     * 获取设备ID
     */
    @ReactMethod
    fun getDeviceId(callback: Callback) {
        val deviceId =
            Settings.Secure.getString(MyApplication.mContext.contentResolver, Settings.Secure.ANDROID_ID)
        // ANDROID_ID is preferred. DeviceUtil.getUuid is used only when the settings provider
        // returns null.
        if (deviceId != null) {
            callback.invoke(deviceId)
        } else {
            callback.invoke(DeviceUtil.getUuid(MyApplication.mContext))
        }
    }

    /**
     * 获取请求头
     */
    @ReactMethod
    fun getHeader(callback: Callback) {
        val header = EciesUtils.getHeader()
        callback.invoke(header)
    }

    /**
     * 获取用户信息
     */
    @ReactMethod
    fun getHeyTypeData(callback: Callback) {
        // The account SDK answers asynchronously. AccountInfoCallback then sends JSON on success
        // or an empty string on failure.
        AcAccountManager.getClient(MyConfiguration.appId)
            .getAccountInfo(AccountInfoCallback(callback))
    }

    /**
     * 获取网关IP地址
     */
    @ReactMethod
    fun getIpAddress(callback: Callback) {
        val wifiManager: WifiManager =
            AppManager.currentActivity()?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        when (wifiManager.wifiState) {

            WifiManager.WIFI_STATE_ENABLED -> {
                Logger.log("onReceive: WIFI 已打开")
                val dhcpInfo: DhcpInfo? = wifiManager.dhcpInfo
                // The gateway is an int in DHCP byte order, converted to dotted form by long2ip.
                callback.invoke(long2ip(dhcpInfo?.gateway!!))
            }

            WifiManager.WIFI_STATE_DISABLED -> {
                Logger.log("onReceive: WIFI 已关闭")
                // A disabled or unknown Wi-Fi state gives an empty string instead of an address.
                callback.invoke("")
            }

            else -> {
                Logger.log("onReceive: WIFI 状态未知!")
                callback.invoke("")
            }

        }
    }

    private fun long2ip(ip: Int): String {
        val sb = java.lang.StringBuffer()
        sb.append(ip and 0xFF).append(".")
        sb.append((ip shr 8) and 0xFF).append(".")
        sb.append((ip shr 16) and 0xFF).append(".")
        sb.append((ip shr 24) and 0xFF)
        return sb.toString()
    }

    /**
     * 获取本地语言环境
     */
    @ReactMethod
    fun getLanguage(callback: Callback) {
        callback.invoke(MyUtils.getDefaultLanguage())
    }

    /**
     * 获取本地隐私授权信息
     */
    @ReactMethod
    fun getPrivacyStatus(callback: Callback) {
        // The privacy consent flag is stored under "dealType" and defaults to false when unset.
        // JavaScript receives it as the string "true" or "false", not as a boolean.
        val privacyStatus = SpUtil.getValue("dealType", false) as Boolean
        Logger.log("privacyStatus $privacyStatus")
        val value = privacyStatus.toString()
        callback.invoke(value)
    }

    /**
     * 返回固定的服务状态 cn
     */
    @ReactMethod
    fun getServiceState(callback: Callback) {
        // Always answers "cn", whatever the device state.
        callback.invoke("cn")
    }

    /**
     * 获取本地储存的用户信息
     */
    @ReactMethod
    fun getUserData(callback: Callback) {
        // Same pattern as getDeviceData, using the "userData" key.
        val value = MMKV.defaultMMKV().decodeString("userData", "").toString()
        callback.invoke(value)
    }

    /**
     * 获取版本号
     */
    @ReactMethod
    fun getVersionName(callback: Callback) {
        callback.invoke(MyUtils.getVersionName(MyApplication.mContext))
    }


    /**
     * 获取当前连接的WiFi名称
     */
    @ReactMethod
    fun getWifiName(callback: Callback) {
        val activity = AppManager.currentActivity()
        val homeActivity = activity as? HomeActivity
        // "-1" tells JavaScript there is no location permission, or that HomeActivity is not in
        // front. Only HomeActivity can check that permission here.
        if(homeActivity == null || !homeActivity.checkLocationPermission()){
            Logger.log("没有定位权限")
            callback.invoke("-1")
            return
        }

        val wifiManager: WifiManager =
            activity?.getSystemService(Context.WIFI_SERVICE) as WifiManager
        when (wifiManager.wifiState) {

            WifiManager.WIFI_STATE_ENABLED -> {
                Logger.log("onReceive: WIFI 已打开")
                val wifiInfo = wifiManager.connectionInfo
                // connectionInfo may be null, and the safe call then yields a null SSID.
                val connectedSSID = wifiInfo?.ssid
                Logger.log("当前连接ssid $connectedSSID")
                Logger.log("当前连接ssid $wifiInfo")
                // A connected SSID is reported wrapped in double quotes, which are dropped. For
                // example, "\"Home\"" becomes "Home". When not connected, an empty string is returned.
                if (connectedSSID == WifiManager.UNKNOWN_SSID) {
                    callback.invoke("")
                } else {
                    callback.invoke(connectedSSID?.removeSurrounding("\""))
                }
            }

            WifiManager.WIFI_STATE_DISABLED -> {
                Logger.log("onReceive: WIFI 已关闭")
                callback.invoke("")
            }

            else -> {
                Logger.log("onReceive: WIFI 状态未知!")
                callback.invoke("")
            }

        }
    }


    /**
     * 启动Whatsapp
     */
    @ReactMethod
    fun goWhatsapp() {
        val launchIntent = AppManager.currentActivity().packageManager.getLaunchIntentForPackage("com.whatsapp")
        // 未安装时没有启动Intent
        if (launchIntent != null) {
            AppManager.currentActivity().startActivity(launchIntent)
        }
    }

    /**
     * 账号登录
     */
    @ReactMethod
    fun heyTypeLogin(callback: Callback) {
        // LoginTokenCallback later sends the whole SDK response as JSON, so JavaScript must read
        // the success state from that object.
        val acAccountClient: IAcAccountClient? = AcAccountManager.getClient(MyConfiguration.appId)
        acAccountClient!!.login(MyApplication.mContext, true, LoginTokenCallback(callback))
    }

    /**
     * 调用RN插件请求功能接口
     */
    @ReactMethod
    fun httpCall(apis: String, jsonStr: String) {
        Logger.log("httpCall $apis $jsonStr")
        try {
            val currentActivity = AppManager.currentActivity()
            val homeActivity = currentActivity as? HomeActivity
            if (homeActivity != null) {
                // Results are delivered by the HomeActivity methods, not by this call. Unknown api
                // strings, or any current activity other than HomeActivity, do nothing.
                when (apis) {
                    "api/app/version/newest" -> {
                        homeActivity.callAppVersion(jsonStr)
                    }
                    "user/device-list" -> {
                        homeActivity.requestCpeList(jsonStr)
                    }
                    "user/cpe-edit" -> {
                        homeActivity.callCpeEdit(jsonStr)
                    }
                    "user/cpe-unbind" -> {
                        homeActivity.callUnbindCpe(jsonStr)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.logError("请求出错 ${e.message}")
        }
    }

    /**
     * 跳转个人信息页面
     */
    @ReactMethod
    fun jumpUserInfo() {
        try {
            val activity: Activity? = AppManager.currentActivity()
            // The account SDK supplies the settings screen intent, which is then started from the
            // current activity when there is one.
            val accountSettingIntent =
                AcAccountManager.getAccountSettingIntent(MyApplication.mContext)
            activity?.startActivity(accountSettingIntent)
        } catch (e: Exception) {
            Logger.log("跳转个人中心页面失败")
            e.printStackTrace()
        }
    }

    /**
     * 退出后台
     */
    @ReactMethod
    fun moveTaskToBack(json: String) {
        try {
            val activity = AppManager.currentActivity()
            // With true, the whole task moves to the background even if this activity is not the
            // task root.
            activity.moveTaskToBack(true)
        } catch (e: Exception) {
            Logger.log("退出后台失败")
            e.printStackTrace()
        }
    }

    /**
     * 清除数据重置APP
     */
    @ReactMethod
    fun resetApp() {
        val activityManager: ActivityManager =
            AppManager.currentActivity()?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Android wipes the app's data and stops its process, so nothing after this call can be
        // relied on.
        activityManager.clearApplicationUserData()
    }

    /**
     * 清除隐私授权
     */
    @ReactMethod
    fun resetPrivacyStatus(callback: Callback) {
        // The read-back uses a default of true, so the callback reports false only when the write
        // is visible to the read.
        SpUtil.putValue("dealType", false)
        val privacyStatus = SpUtil.getValue("dealType", true) as Boolean
        Logger.log("privacyStatus $privacyStatus")
        callback.invoke(privacyStatus)
    }

    /**
     * 关闭Activity
     */
    @ReactMethod
    fun rnFinishActivity(name: String) {
        try {
            // The name must be a fully qualified class name. A ClassNotFoundException or any other
            // failure is logged and otherwise ignored.
            val targetClass = Class.forName(name)
            AppManager.finishActivity(targetClass)
        } catch (e: Exception) {
            Logger.logError("不能关闭Activity $name  ${e.message}")
        }
    }

    /**
     * 获取RN方法消息
     */
    @ReactMethod
    fun rnSendMsg(msg: String?) {
        // The message is only logged; nothing is sent back.
        Logger.log("Msg $msg")
    }

    /**
     * 通过callback获取RN消息，同时callback对象可传给RN，native可主动调用。
     */
    @ReactMethod
    fun rnSendMsgFromCallback(msg: String?, callback: Callback) {
        Logger.log("获取RN消息$msg")
        //调用callback传值给js 实现回调js函数
        callback.invoke("hello RN！Native正在处理你的callback请求")
    }

    /**
     * 通过Promise获取RN消息，promise对象可传给RN，native该对象可主动调用。
     */
    @ReactMethod
    fun rnSendMsgFromPromise(msg: String?, promise: Promise) {
        // Logged through printError with the module name as tag.
        Logger.printError(nativeClassName, "rnCallNativeFromPromise")
        //promise回调js 必须调用promise.resolve或者promise.reject通知js,否则RN会一直等待接收
        promise.resolve("hello RN！Native正在处理你的promise请求")
    }

    /**
     * 打开Activity
     */
    @ReactMethod
    fun rnStartActivity(name: String, params: String?) {
        try {
            // A repeat request for the same class within 1000 ms is dropped. For example, requests
            // at t=0 and t=400 ms for one page start it once. A different class name is never held
            // back by this check.
            if(intoClassName == name){
                if(System.currentTimeMillis() - systemTime < 1000){
                    return
                }
            }
            // The timestamp is recorded before the activity checks, so a request that is later
            // skipped still starts the 1000 ms window.
            intoClassName = name
            systemTime = System.currentTimeMillis()
            Logger.log("页面跳转到 $name")
            val activity = AppManager.currentActivity()
            if (activity != null) {
                Logger.log("页面跳转 ${activity.javaClass.name} 到 $name")
                // Nothing is launched when the requested screen is already in front.
                if(activity.javaClass.name == name){
                    return
                }
                // These four screens open without a connectivity check. Any other class opens only
                // when DeviceUtil reports an internet connection; otherwise NoNetworkActivity is
                // shown. In every case params, possibly null, travels as the "params" extra.
                if(name == "com.telmemex.cpe.ui.other.JoinWifiActivity"){
                    val targetClass = Class.forName(name)
                    val intent = Intent(activity, targetClass)
                    intent.putExtra("params", params)
                    activity.startActivity(intent)
                } else if(name == "com.telmemex.cpe.ui.other.SearchingActivity"){
                    val targetClass = Class.forName(name)
                    val intent = Intent(activity, targetClass)
                    intent.putExtra("params", params)
                    activity.startActivity(intent)
                } else if(name == "com.telmemex.cpe.ui.other.WelcomeActivity"){
                    val targetClass = Class.forName(name)
                    val intent = Intent(activity, targetClass)
                    intent.putExtra("params", params)
                    activity.startActivity(intent)
                } else if(name == "com.telmemex.cpe.ui.other.WebviewActivity"){
                    val targetClass = Class.forName(name)
                    val intent = Intent(activity, targetClass)
                    intent.putExtra("params", params)
                    activity.startActivity(intent)
                } else {
                    if (DeviceUtil.isInternetConnected(activity)) {
                        val targetClass = Class.forName(name)
                        val intent = Intent(activity, targetClass)
                        intent.putExtra("params", params)
                        activity.startActivity(intent)
                    } else {
                        activity.startActivity(Intent(activity, NoNetworkActivity::class.java))
                    }
                }
            }
        } catch (e: Exception) {
            Logger.logError("不能打开Activity $name  ${e.message} ")
        }
    }


    /**
     * 保存语言设置
     */
    @ReactMethod
    fun setLanguageLocal(languageStr: String) {
        // Saves the language string under the "lan" key in SpUtil.
        SpUtil.putValue("lan", languageStr)
    }

    /**
     * 分享一键修改密码信息
     */
    @ReactMethod
    fun sharePasswordInfo(info: String) {
        val shareIntent = Intent()
        // Sends plain text through the system chooser, which is given an empty title.
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, info)
        shareIntent.type = "text/plain"
        AppManager.currentActivity().startActivity(Intent.createChooser(shareIntent, ""))
    }

    /**
     * 展示RN日志
     */
    @ReactMethod
    fun showLog(json: String) {
        try {
            // RN log lines are written only while isOpenLog is on, and OpenLog toggles that flag.
            if(isOpenLog){
                Logger.log("RN $json")
            }
        } catch (e: Exception) {
            Logger.log("展示日志失败")
            e.printStackTrace()
        }
    }


    /**
     * 展示RN弹窗
     */
    @ReactMethod
    fun showToast(msg: String) {
        // The same text repeated within 3000 ms is dropped, while a different text shows at once.
        // Dropped calls do not move toastTime. So "A" at 0 ms shows, "A" at 2000 ms is dropped,
        // and "A" at 3500 ms shows again.
        if (msg.isEmpty()) return
        val newTime = System.currentTimeMillis()
        if(newTime-toastTime<3000 && msg == toastHint){
            return
        }
        Logger.printInfo("RN弹窗展示",msg)
        toastTime = newTime
        toastHint = msg
        AppManager.currentActivity().showToastText(msg)
    }

    /**
     * 账号登出
     */
    @ReactMethod
    fun heyTypeLogout(callback: Callback) {
        // Answers as heyTypeLogin does: the SDK's response as JSON.
        AccountSdk.logout { response -> callback.invoke(JSON.toJSONString(response)) }
    }

}
