package com.telmemex.cpe.ui.set

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.base.MyBaseTitleActivity
import com.telmemex.cpe.mvvm.model.WifiSetNoModel
import com.telmemex.cpe.ui.set.control.WifiSetNoAdapter
import kotlinx.android.synthetic.main.layout_recycler_just.*

/**
 * The Wi-Fi the phone is on (the router's): on or off, its name and its security, read from the
 * system's Wi-Fi service; the switch turns the phone's Wi-Fi on or off.
 */
class WifiSetActivity : MyBaseTitleActivity() {
    private val adapter by lazy { WifiSetNoAdapter() }
    private val wifiManager by lazy { applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager }
    /** The system turns Wi-Fi on or off later: the rows follow once it is on or off, not while it is turning. */
    private val wifiStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)
            if (state != WifiManager.WIFI_STATE_ENABLING && state != WifiManager.WIFI_STATE_DISABLING) {
                showWifi()
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_recycler_just

    override fun initView() {
        setTitleText(R.string.tv_wifi_network)
    }

    override fun initData() {
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = adapter
        adapter.changeListener = object : WifiSetNoAdapter.SwitchChangeListener {
            override fun onSwitchChanged(isChecked: Boolean, model: WifiSetNoModel) {
                // A change the system takes is shown when it is done; one it refuses is undone at once
                @Suppress("DEPRECATION")
                if (!wifiManager.setWifiEnabled(isChecked)) {
                    showWifi()
                }
            }
        }
        registerReceiver(wifiStateReceiver, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
        showWifi()
    }

    override fun onDestroy() {
        unregisterReceiver(wifiStateReceiver)
        super.onDestroy()
    }

    override fun initOnClicker() {
    }

    @SuppressLint("MissingPermission")
    private fun showWifi() {
        val enabled = wifiManager.isWifiEnabled
        val rows = mutableListOf(
            WifiSetNoModel(WifiSetNoModel.typeTitle, getString(R.string.tv_wifi_network), "", "", enabled)
        )
        if (enabled) {
            @Suppress("DEPRECATION")
            val ssid = wifiManager.connectionInfo?.ssid?.takeIf { it != WifiManager.UNKNOWN_SSID }?.trim('"') ?: ""
            // No scan yet can give null
            val scans: List<ScanResult>? = wifiManager.scanResults
            val security = scans?.firstOrNull { it.SSID == ssid }?.capabilities ?: ""
            rows.add(WifiSetNoModel(WifiSetNoModel.typeItem, "", getString(R.string.tv_wifi_name), ssid))
            rows.add(WifiSetNoModel(WifiSetNoModel.typeLine, "", "", ""))
            rows.add(WifiSetNoModel(WifiSetNoModel.typeItem, "", getString(R.string.tv_wifi_security), security))
        }
        adapter.setList(rows)
    }
}
