/*
 * Runs a device search screen. It reads the Wi-Fi state, derives the gateway address of the
 * current network, stores that address in MMKV under "localHost" and asks the view model to bind
 * to a device there. A looping Lottie animation paces the result: observed cpeData is acted on
 * directly only after at least one animation repeat, and each repeat hands over the stored result
 * once there is one, or null when no address was loaded. onCpeModelReceived then stops the
 * animation and opens ConnectActivity for ErrorCode 0, or JoinWifiActivity otherwise, finishing
 * this screen either way. Back presses go through an exit confirmation dialog.
 */
package com.telmemex.cpe.ui.other

import android.Manifest
import android.animation.Animator
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.tencent.mmkv.MMKV
import com.telmemex.cpe.R
import com.telmemex.cpe.base.MyBaseLifeCycleActivity
import com.telmemex.cpe.common.dialog.HintDialog
import com.telmemex.cpe.mvvm.model.CpeListModel
import com.telmemex.cpe.mvvm.model.CpeModel
import com.telmemex.cpe.ui.other.control.SearchingAdapter
import com.telmemex.cpe.ui.other.control.SearchingViewModel
import com.telmemex.cpe.utils.startActivity

import kotlinx.coroutines.launch

import app.common.Logger
import app.common.setOnClickListenerWithTrigger as setOnViewClick
import app.common.showToastText

import listener.OnDealClickListener

class SearchingActivity : MyBaseLifeCycleActivity<SearchingViewModel>() {
    private val permissionRequestCode = 0x65

    /**
     * True while a search is running; while it is set, tapping a list item's connect view only
     * shows a toast.
     */
    private var searching = true
    private val searchingAdapter by lazy { SearchingAdapter() }
    private var localHost = ""
    /**
     * Latest result observed from the view model, kept here so the animation repeat handler can
     * deliver it when the observer did not.
     */
    var cpeModel: CpeModel? = null

    @SuppressLint("CheckResult", "NewApi")
    private fun requestWifiPermissions() {
        // Only ACCESS_FINE_LOCATION is checked, but CHANGE_WIFI_STATE and the coarse location
        // permission are requested along with it. The request code is matched in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.CHANGE_WIFI_STATE
                ), permissionRequestCode
            )
        }
    }



    // 更新搜索状态
    private fun setSearching(isSearching: Boolean) {
        searching = isSearching
        // The adapter gets the same flag through setConnected; the retry row is hidden during a
        // search and shown once it stops, so the user can start again.
        searchingAdapter.setConnected(isSearching)
        if (isSearching) {
            findViewById<RelativeLayout>(R.id.rlAgainSearching).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.rlAgainSearching).visibility = View.VISIBLE
        }
    }


    private var hintDialog: HintDialog? = null

    private fun showExitDialog() {
        // The dialog is created once and reused, and its texts are set again after show() on each
        // call.
        if (hintDialog == null) hintDialog = HintDialog(this)
        hintDialog?.show()
        hintDialog?.setTitle(getString(com.telmemex.cn.cpe.R.string.title_exit_search))
        hintDialog?.setHint(getString(com.telmemex.cn.cpe.R.string.tv_show_notice_searching))
        hintDialog?.setLeftText(getString(com.telmemex.cn.cpe.R.string.tv_cancel))
        hintDialog?.setRightText(getString(com.telmemex.cn.cpe.R.string.tv_exit))
        // The click type is not checked, so each onDealClick call dismisses the dialog and
        // finishes the activity.
        hintDialog?.listener = (object : OnDealClickListener {
            override fun onDealClick(type: Int) {
                hintDialog?.dismiss()
                finish()
            }
        })
    }

    override fun getLayoutId(): Int {
        return com.telmemex.cn.cpe.R.layout.activity_searching
    }

    override fun initData() {
        requestWifiPermissions()
        initRecyclerView()
    }

    override fun initDataObserver() {
        mViewModel.cpeData.observe(this) {
            cpeModel = it
            // A result that arrives before the first repeat is only stored; onAnimationRepeat
            // delivers it later, so at least one full loop plays before the screen moves on.
            if (repeatCount > 0)
                onCpeModelReceived(it)
        }
    }


    override fun initOnClicker() {
        // Retry marks the search as running and binds again with the address already stored in
        // MMKV; it does not derive the address from Wi-Fi again.
        findViewById<TextView>(R.id.tvAgainSearching).setOnViewClick {
            setSearching(true)
            loadLocalHost()
        }
    }

    override fun initView() {
        checkWifiState()
        setTitleText(com.telmemex.cn.cpe.R.string.title_searching)

        findViewById<LottieAnimationView>(R.id.lottieView).addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationCancel(animation: Animator) {
                Logger.log("取消动画")
            }

            override fun onAnimationEnd(animation: Animator) {
                Logger.log("结束动画")
            }

            override fun onAnimationRepeat(animation: Animator) {
                Logger.log("重复动画")
                repeatCount++
                if (repeatCount >= 1 && (cpeModel != null || localHost.isEmpty())) {
                    // repeatCount was just incremented from at least 0, so this branch runs on
                    // every repeat once cpeModel holds a result and hands it over, or, when no
                    // bind was started (no localHost), hands over null.
                    onCpeModelReceived(cpeModel)
                }
            }

            override fun onAnimationStart(animation: Animator) {
                // Each start resets the counter, so the observer waits for a new repeat before it
                // acts.
                repeatCount = 0
                Logger.log("开始动画")
            }
        })

        findViewById<LottieAnimationView>(R.id.lottieView).playAnimation()
    }

    private fun loadWifi() {
        loadWifiInfo()
    }

    private var wifiManager: WifiManager? = null
    private var connected = false
    @SuppressLint("WifiManagerLeak")
    private fun checkWifiState() {
        wifiManager = getSystemService(Context.WIFI_SERVICE) as WifiManager
        // Enabled leads to reading the connection to derive the gateway; disabled skips to binding
        // with whatever address is already stored; any other state (enabling, disabling, unknown)
        // only logs and starts nothing.
        val wifiState = wifiManager?.wifiState
        if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
            Logger.log("onReceive: WIFI 已打开")
            getWifiInfo()
        } else if (wifiState == WifiManager.WIFI_STATE_DISABLED) {
            Logger.log("onReceive: WIFI 已关闭")
            loadWifi()
        } else {
            Logger.log("onReceive: WIFI 状态未知!")
        }
    }

    /**
     * Animation repeats since the last start; a value above zero lets the cpeData observer act
     * right away.
     */
    var repeatCount = 0

    /**
     * Back does not call super, so leaving always goes through the exit dialog.
     */
    override fun onBackPressed() {
        showExitDialog()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty()) {
                val grantResult = grantResults[0]
            }
        }
    }

    private fun getWifiInfo() {
        launch {
            val wifiInfo = wifiManager?.connectionInfo
            val networkId = wifiInfo?.networkId
            val ssid = wifiInfo?.ssid
            // The connection counts as missing only when both the network id is -1 and the SSID is
            // empty or unknown.
            if (networkId == -1 && (ssid.isNullOrEmpty() || ssid == WifiManager.UNKNOWN_SSID)) {
                Logger.log("wifi连接未成功")
                connected = false
                loadWifi()
            } else {
                Logger.log("当前连接ssid $ssid")
                Logger.log("当前连接ssid $wifiInfo")
                connected = true
                val dhcpInfo = wifiManager?.dhcpInfo
                //将获取的int转为真正的ip地址
                val gateway: String = formatIp(dhcpInfo?.gateway!!) //网关地址

                Logger.log("ips  $gateway")
                // Stored so that loadLocalHost, including a later retry, reads this same address.
                MMKV.defaultMMKV().encode("localHost", gateway)
                Logger.log("netmask  $dhcpInfo")
                // An all-zero gateway is not used: checkWifiState runs again at once, and this
                // repeats until a non-zero gateway or a different Wi-Fi state is seen.
                if (gateway == "0.0.0.0") {
                    checkWifiState()
                } else {
                    loadWifi()
                }
            }
        }
    }

    private fun startConnectActivity(cpeName: String?, deviceId: String?, deviceType: String?) {
        // The device's name, id and type and the address it was found at go to ConnectActivity;
        // this screen finishes, so Back from there does not return to the search.
        val bundle = Bundle()
        bundle.putString("cpeName", cpeName)
        bundle.putString("deviceId", deviceId)
        bundle.putString("deviceType", deviceType)
        bundle.putString("localHost", localHost)
        startActivity(ConnectActivity::class.java, bundle, false)
        finish()
    }


    private fun onCpeModelReceived(cpeModel: CpeModel?) {
        // Cancelling first stops onAnimationRepeat from delivering again. A null model (no address
        // loaded) and a non-zero ErrorCode both lead to JoinWifiActivity.
        findViewById<LottieAnimationView>(R.id.lottieView).cancelAnimation()
        if (cpeModel == null) {
            startActivity(JoinWifiActivity::class.java, false)
            finish()
        } else if (cpeModel.ErrorCode == 0)
            startConnectActivity(cpeModel.DeviceName, cpeModel.Did, cpeModel.DeviceType)
        else {
            startActivity(JoinWifiActivity::class.java, false)
            finish()
        }
    }

    private fun loadLocalHost() {
        localHost = MMKV.defaultMMKV().decodeString("localHost", "") ?: ""
        // An empty address ends the search here without a bind; the next animation repeat sees the
        // empty localHost and hands over null, which opens JoinWifiActivity.
        if (localHost.isEmpty()) {
            Logger.log("localHost is null")
            return
        }

        mViewModel.bindCpe(localHost)
    }

    private fun loadWifiInfo() {
        launch {
            loadLocalHost()
        }
    }

    /**
     * The lowest byte becomes the first octet, matching how DhcpInfo packs addresses; for example
     * 0x0101A8C0 gives 192.168.1.1.
     */
    private fun formatIp(ip: Int): String {
        return StringBuffer()
            .append(ip.and(0xFF)).append('.')
            .append(ip.shr(8).and(0xFF)).append('.')
            .append(ip.shr(16).and(0xFF)).append('.')
            .append(ip.shr(24).and(0xFF)).toString()
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.mRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@SearchingActivity)
            adapter = searchingAdapter
        }
        searchingAdapter.addChildClickViewIds(com.telmemex.cn.cpe.R.id.tvConnectSearching)
        searchingAdapter.setOnItemChildClickListener { adapter, _, position ->
            if (searching) {
                showToastText(getString(com.telmemex.cn.cpe.R.string.tv_show_searching))
            } else {
                val cpeListModel = adapter.getItem(position) as CpeListModel
            }
        }
    }
}
