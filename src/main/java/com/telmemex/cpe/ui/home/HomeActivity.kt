/*
 * Hosts the preloaded React Native "HomePage" screen inside llHome and passes lifecycle, back,
 * menu-key and activity results on to its ReactInstanceManager. It also runs an on-screen log
 * panel: Logger lines go through addLog into the shared MyUtils.list, and an IME search can narrow
 * what the adapter shows. On resume it checks login state and may open WelcomeActivity, and
 * network-change callbacks show a toast once per outage and then poll. Its call* and
 * requestCpeList methods encrypt a JSON payload, post it through CpeApi on Dispatchers.IO, and
 * emit the reply to React through ReactEventEmitter under a fixed topic. onCreate must run
 * initViews before the Logger listener fires, and initReactView must run before the host callbacks
 * reach React.
 */
package com.telmemex.cpe.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alibaba.fastjson.JSON
import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactRootView
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler
import com.platform.usercenter.account.ams.AcAccountManager
import com.tencent.mmkv.MMKV
import com.telmemex.cpe.BuildConfig
import com.telmemex.cpe.R
import com.telmemex.cpe.base.MyBaseActivity
import com.telmemex.cpe.ui.other.WelcomeActivity
import com.telmemex.cpe.utils.EciesUtils
import com.telmemex.cpe.utils.MyConfiguration
import com.telmemex.cpe.utils.MyUtils
import com.telmemex.cpe.utils.dataConvertNoHint
import com.telmemex.cpe.utils.startActivity
import kotlinx.android.synthetic.main.activity_home.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.common.Logger
import app.common.SpUtil
import app.common.showToastMessage
import app.common.showToastText
import okhttp3.MediaType
import okhttp3.RequestBody
import app.reactnative.ReactEventEmitter
import app.reactnative.ReactPreLoader
import app.network.ApiClient
import app.network.CpeApi
import com.telmemex.cpe.ui.home.control.HomeAdapter as LogAdapter
import device.DeviceList

class HomeActivity : MyBaseActivity(), DefaultHardwareBackBtnHandler {
    private var reactRootView: ReactRootView? = null
    private var reactInstanceManager: ReactInstanceManager? = null
    /**
     * Read again from the intent extra "isFirstInto" on every checkLoginStatus call. When true,
     * the token check runs.
     */
    private var isFirstInto = false
    /**
     * True between onResume and onPause. requestCpeList does nothing while it is false.
     */
    private var isResumed = false
    private var logAdapter: LogAdapter? = null
    /**
     * Set by the search action together with searchKeyword. While it is true, addLog shows only
     * new lines that contain the keyword.
     */
    private var isSearching = false
    /**
     * Mirrors the persisted "isShowLog" flag. onLog drops every line while it is false.
     */
    private var isShowLog = false
    private val locationPermissionRequestCode = 101
    /**
     * Starts true so the first disconnect shows the toast. False means the toast was already shown
     * for the current outage.
     */
    private var wasNetworkConnected: Boolean = true
    /**
     * Only the check in onActivityResult compares against this code.
     */
    private val overlayRequestCode = 1
    private var searchKeyword = ""

    override fun getLayoutId(): Int? = null

    override fun initOnCreate() {
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initOnClicker() {
    }

    fun initViews() {
        // Same key that setLogVisible writes, so the panel's on/off state carries over between
        // launches.
        isShowLog = SpUtil.getValue("isShowLog", false) as Boolean
        Logger.setEnabled(isShowLog)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        logAdapter = LogAdapter()
        mRecyclerView.adapter = logAdapter
        // The adapter starts with whatever lines MyUtils.list already holds, so the log survives a
        // recreated activity as long as that list does.
        logAdapter?.setList(MyUtils.list)
        // Long-pressing a log line copies it to the clipboard
        logAdapter?.setOnItemLongClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            Logger.log("adapter" + adapter.data.size.toString())
            val log = adapter.getItem(position) as String
            showToastMessage("复制成功")
            MyUtils.copyStr(this, log)
            true
        }

        if (isShowLog) {
            rlShowLog.visibility = View.VISIBLE
        }
        // Every Logger line is stamped with month, day, hour and minute plus a line break. When
        // logging is toggled, release builds always hide the panel and other builds go through
        // setLogVisible.
        Logger.setListener(object : Logger.LogListener {
            override fun onLog(log: String) {
                if (isShowLog) {
                    addLog(MyUtils.showTime(System.currentTimeMillis(), "MM-dd HH:mm") + "\n " + log)
                }
            }

            override fun onEnabledChanged(enabled: Boolean) {
                if (BuildConfig.BUILD_TYPE == "release") {
                    rlShowLog.visibility = View.GONE
                } else {
                    setLogVisible(enabled)
                }
            }
        })

        // Empties the full log and shows it. isSearching and searchKeyword are left as they were,
        // so lines added later are still filtered by the old keyword.
        tvClearHome.setOnClickListener {
            MyUtils.list.clear()
            logAdapter?.setList(MyUtils.list)
        }
        // Reacts only to the IME search action and consumes it. Any other action returns false so
        // default handling goes on. A non-empty keyword rebuilds searchList with a case-sensitive
        // substring match. An empty keyword restores the full list and scrolls to its end.
        edtSearchHome.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchKeyword = edtSearchHome.text.toString()
                isSearching = searchKeyword.isNotEmpty()
                if (isSearching) {
                    MyUtils.searchList.clear()
                    MyUtils.searchList.addAll(MyUtils.list.filter { it.contains(searchKeyword) })
                    logAdapter?.setList(MyUtils.searchList)
                } else {
                    logAdapter?.setList(MyUtils.list)
                    mRecyclerView.smoothScrollToPosition(logAdapter?.itemCount ?: 0)
                }
                hideKeyboard(edtSearchHome)
                true
            } else false
        }
    }

    /**
     * Persists the flag and toggles the panel inside launch on the activity's scope. Hiding also
     * clears the shared log. Showing only appends a marker line to MyUtils.list and does not
     * refresh the adapter.
     */
    fun setLogVisible(show: Boolean) {
        launch {
            isShowLog = show
            Logger.setEnabled(show)
            SpUtil.putValue("isShowLog", isShowLog)
            if (isShowLog) {
                rlShowLog.visibility = View.VISIBLE
                MyUtils.list.add("打开日志。。。")
            } else {
                rlShowLog.visibility = View.GONE
                MyUtils.list.clear()
                logAdapter?.setList(MyUtils.list)
            }
        }
    }


    /**
     * Requires initViews to have set logAdapter, because the size check dereferences it with !!.
     * Every line always lands in MyUtils.list, even during a search.
     */
    fun addLog(line: String) {
        launch {
            // Too many lines: start over with a fresh list
            if (logAdapter!!.itemCount > 30000) {
                MyUtils.list.clear()
                MyUtils.list.add("自动清除。。。")
                MyUtils.list.add(line)
                logAdapter?.setList(MyUtils.list)
            } else {
                if (isSearching) {
                    MyUtils.list.add(line)
                    if (line.contains(searchKeyword))
                        logAdapter?.addData(line)
                } else {
                    MyUtils.list.add(line)
                    logAdapter?.addData(line)
                }
                // Scrolls to the end only when the list cannot scroll further down, so a user
                // reading older lines is not pulled away.
                if (!mRecyclerView.canScrollVertically(1)) {
                    mRecyclerView.smoothScrollToPosition(logAdapter?.itemCount ?: 0)
                }
            }
        }
    }

    /**
     * Returns true at once if fine location is granted. Otherwise it asks for fine location,
     * coarse location and Wi-Fi state change and returns false. The answer arrives later in
     * onRequestPermissionsResult under locationPermissionRequestCode.
     */
    @SuppressLint("CheckResult", "NewApi")
    fun checkLocationPermission(): Boolean {
        return if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Logger.log("有定位权限")
            true
        } else {
            Logger.log("没有定位权限")
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CHANGE_WIFI_STATE),
                locationPermissionRequestCode
            )
            false
        }
    }

    /**
     * Reuses the root view and manager preloaded under "HomePage". If no view was preloaded, it
     * loads the app now and reads the view again.
     */
    fun initReactView() {
        reactRootView = ReactPreLoader.getRootView("HomePage")
        reactInstanceManager = ReactPreLoader.getManager("HomePage")
        if (null == reactRootView) {
            reactInstanceManager = ReactPreLoader.loadReactApp(this, "HomePage")
            reactRootView = ReactPreLoader.getRootView("HomePage")
        }
        // An Android view can have only one parent, so a reused view is first detached from its
        // previous container. With no parent the cast throws, and that case is only logged.
        try {
            (reactRootView?.parent as ViewGroup).removeView(reactRootView)
        } catch (e: Exception) {
            Logger.logError("mReactRootView removeView Fail")
        }
        llHome.addView(reactRootView)
    }


    fun hideKeyboard(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * setContentView must come before initViews and initReactView, which use the synthetic views
     * mRecyclerView and llHome.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(null)
        setContentView(R.layout.activity_home)
        initViews()
        initReactView()
    }

    fun cleanupResources() {
    }

    /**
     * destroyReactView also drops the preloaded "HomePage" entry, so the next HomeActivity loads a
     * fresh React app.
     */
    override fun onDestroy() {
        super.onDestroy()
        Logger.log("HomeActivity onDestroy")
        destroyReactView()
        cleanupResources()
    }

    override fun onStart() {
        super.onStart()
        Logger.log("HomeActivity onStart")
    }

    override fun onStop() {
        super.onStop()
        Logger.log("HomeActivity onStop")
    }

    override fun onPause() {
        super.onPause()
        Logger.log("HomeActivity onPause")
        reactInstanceManager?.onHostPause(this)
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        Logger.log("HomeActivity onResume")
        checkLoginStatus()
        // Login is checked before React is told the host resumed. isResumed is set last.
        reactInstanceManager?.onHostResume(this)
        isResumed = true
    }

    /**
     * If the persisted "dealType" flag is false, it always opens WelcomeActivity with params
     * "loginType". Otherwise, only when the intent asks for it, the user counts as logged in if
     * the account client reports a token and the MMKV "Authorization" string is non-empty.
     */
    fun checkLoginStatus() {
        if (!(SpUtil.getValue("dealType", false) as Boolean)) {
            Logger.log("跳转登录页面")
            val bundle = Bundle()
            bundle.putString("params", "loginType")
            startActivity(WelcomeActivity::class.java, bundle, false)
        } else {
            // Missing extras give false. The reset below changes only the field, and the next
            // resume reads the intent again.
            isFirstInto = intent.extras?.getBoolean("isFirstInto", false) ?: false
            Logger.log("isFirstInto $isFirstInto")
            if (isFirstInto) {
                isFirstInto = false
                val accessToken: String? = MMKV.defaultMMKV().decodeString("Authorization", "")
                val isTokenExist = AcAccountManager.getClient(MyConfiguration.appId).isTokenExist
                val isLogin = isTokenExist && accessToken!!.isNotEmpty()
                Logger.log("AcAccountManager.isTokenExist() " + isTokenExist)
                Logger.log("accessToken *** $isLogin")
                if (!isLogin) {
                    Logger.log("跳转登录页面")
                    val bundle = Bundle()
                    bundle.putString("params", "loginType")
                    startActivity(WelcomeActivity::class.java, bundle, false)
                }
            }
        }
    }

    /**
     * Every result is forwarded to React, not only the overlay request.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == overlayRequestCode) {
            Settings.canDrawOverlays(this)
        }
        reactInstanceManager?.onActivityResult(this, requestCode, resultCode, data)
    }

    /**
     * React receives the back press first. If JS does not handle it, React calls
     * invokeDefaultOnBackPressed, which falls through to the normal activity behaviour.
     */
    override fun onBackPressed() {
        if (reactInstanceManager != null) {
            reactInstanceManager?.onBackPressed()
        } else super.onBackPressed()
    }

    override fun invokeDefaultOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * With a React manager present, the menu key opens the React Native developer options dialog
     * instead of the normal menu handling.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_MENU && reactInstanceManager != null) {
            reactInstanceManager?.showDevOptionsDialog()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Calls the manager's host destroy, unmounts the root view, then removes both from
     * ReactPreLoader.
     */
    fun destroyReactView() {
        reactInstanceManager?.onHostDestroy(this)
        reactRootView?.unmountReactApplication()
        ReactPreLoader.destroy("HomePage")
    }

    /**
     * Only the first result is checked, which is fine location given the order used in
     * checkLocationPermission. When it is granted, React is told to refresh Wi-Fi with an empty
     * payload.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == locationPermissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ReactEventEmitter.emitMessage("updateWifi", "")
            }
        }
    }

    /**
     * Ignored until "dealType" is true. Three cases: connected clears the outage state. The first
     * disconnected event shows the toast and marks the outage. Later disconnected events start a
     * polling chain.
     */
    override fun onNetWorkChange() {
        super.onNetWorkChange()
        if (!(SpUtil.getValue("dealType", false) as Boolean)) {
            return
        }
        Logger.log("获取网络状态 $wasNetworkConnected " + isNetworkConnected())
        if (isNetworkConnected()) {
            wasNetworkConnected = true
        } else if (wasNetworkConnected) {
            wasNetworkConnected = false
            showToastText(getString(R.string.no_connection))
        } else {
            scheduleNetworkRetry(10)
        }
    }

    // Checks the connection again every 2 seconds, at most tryTime more times
    private fun scheduleNetworkRetry(tryTime: Int) {
        launch {
            delay(2000)
            Logger.log("网络延时2s状态 " + isNetworkConnected())
            if (isNetworkConnected()) {
                wasNetworkConnected = true
            } else {
                // Starting from 10 this checks 11 times, once every 2 seconds, about 22 seconds in
                // all. It then sets wasNetworkConnected to true anyway, so a later disconnect
                // shows the toast again.
                if (tryTime > 0) {
                    scheduleNetworkRetry(tryTime - 1)
                } else {
                    wasNetworkConnected = true
                }
            }
        }
    }

    /**
     * Encrypts the caller's JSON, then builds the request body and calls the API inside
     * Dispatchers.IO. The response is serialized with fastjson and emitted on the topic.
     * callCpeEdit and callUnbindCpe follow the same pattern with their own endpoint and topic.
     */
    fun callAppVersion(jsonStr: String) {
        launch {
            try {
                val encrypt = EciesUtils.encrypt(jsonStr)
                val result = withContext(Dispatchers.IO) {
                    val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), encrypt)
                    ApiClient.instance.create(CpeApi::class.java)
                        .checkAppVersion(EciesUtils.getHeader(), body)
                }
                val json = JSON.toJSONString(result)
                ReactEventEmitter.emitMessage("api/app/version/newest", json)
            } catch (e: Exception) {
                e.printStackTrace()
                ReactEventEmitter.emitMessage("api/app/version/newest", "")
            }
        }
    }

    fun callCpeEdit(jsonStr: String) {
        launch {
            try {
                val encrypt = EciesUtils.encrypt(jsonStr)
                val result = withContext(Dispatchers.IO) {
                    val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), encrypt)
                    ApiClient.instance.create(CpeApi::class.java)
                        .editCpe(EciesUtils.getHeader(), body)
                }
                val json = JSON.toJSONString(result)
                ReactEventEmitter.emitMessage("user/cpe-edit", json)
            } catch (e: Exception) {
                e.printStackTrace()
                ReactEventEmitter.emitMessage("user/cpe-edit", "")
            }
        }
    }

    fun callUnbindCpe(jsonStr: String) {
        launch {
            try {
                val encrypt = EciesUtils.encrypt(jsonStr)
                val result = withContext(Dispatchers.IO) {
                    val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), encrypt)
                    ApiClient.instance.create(CpeApi::class.java)
                        .unbindCpeEncrypted(EciesUtils.getHeader(), body)
                }
                val json = JSON.toJSONString(result)
                ReactEventEmitter.emitMessage("user/cpe-unbind", json)
            } catch (e: Exception) {
                e.printStackTrace()
                ReactEventEmitter.emitMessage("user/cpe-unbind", "")
            }
        }
    }

    /**
     * jsonStr is not read. The body is always DeviceList.get() serialized and encrypted.
     */
    fun requestCpeList(jsonStr: String) {
        launch {
            try {
                if (!isResumed) return@launch
                val encrypt = EciesUtils.encrypt(JSON.toJSONString(DeviceList.get()))
                val result = withContext(Dispatchers.IO) {
                    val bodyEncrypt = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), encrypt)
                    ApiClient.instance.create(CpeApi::class.java)
                        .getDeviceList(EciesUtils.getHeader(), bodyEncrypt).dataConvertNoHint(null)
                } ?: return@launch
                val json = JSON.toJSONString(result)
                // The serialized result is decrypted, and only a non-empty plaintext is sent to
                // React.
                val decrypt = EciesUtils.decrypt(json)
                Logger.log("cpeList $decrypt")
                if (null != decrypt && decrypt.isNotEmpty())
                    ReactEventEmitter.emitMessage("user/device-listother", decrypt)
            } catch (e: Exception) {
                Logger.log("首页CpeList请求失败")
                e.printStackTrace()
            }
        }
    }

    companion object
}
