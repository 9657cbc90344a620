/*
 * Welcome step before device search: one control opens the system Wi-Fi settings, and the other
 * moves on to SearchingActivity.
 */
package com.telmemex.cpe.ui.other

import android.content.Intent
import android.provider.Settings
import android.widget.Button
import android.widget.TextView
import com.telmemex.cpe.R
import com.telmemex.cpe.base.MyBaseTitleActivity
import app.common.setOnClickListenerWithTrigger as clickWithTrigger

class JoinWifiActivity : MyBaseTitleActivity() {

    override fun getLayoutId(): Int? {
        return com.telmemex.cn.cpe.R.layout.activity_join_wifi
    }

    override fun initView() {
        setTitleText(com.telmemex.cn.cpe.R.string.tv_search_welcome)

    }

    override fun initData() {
    }

    override fun initOnClicker() {

        findViewById<Button>(R.id.tvNextJoinWifi).clickWithTrigger {
            val intent = Intent(this@JoinWifiActivity, SearchingActivity::class.java)
            startActivity(intent)
            // finish() drops this screen, so Back from SearchingActivity does not return here,
            // while opening Wi-Fi settings keeps it open so the user comes back to it.
            finish()

        }
        findViewById<TextView>(R.id.tvSetWifi).clickWithTrigger {
            openWifiSettings()
        }
    }
    /**
     * Open the Wi-Fi settings screen.
     */
    private fun openWifiSettings() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivity(intent)
    }
}
