/*
 * Screen titled with the searching string whose single button sends the user to the system Wi-Fi
 * settings. It reuses the home view model type but observes nothing.
 */
package com.telmemex.cpe.ui.other

import android.annotation.SuppressLint
import android.content.Intent
import android.provider.Settings
import app.common.setOnClickListenerWithTrigger
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.base.MyBaseLifeCycleActivity
import com.telmemex.cpe.ui.home.control.MainViewModel as HomeViewModel
import kotlinx.android.synthetic.main.activity_set_wifi.*

class SetWifiActivity : MyBaseLifeCycleActivity<HomeViewModel>() {
    override fun getLayoutId(): Int? = R.layout.activity_set_wifi

    override fun initView() {
        setTitleText(R.string.title_searching)
    }

    @SuppressLint("WifiManagerLeak")
    override fun initData() {
    }

    override fun initDataObserver() {
    }

    override fun initOnClicker() {
        btnJumpSetWifi.setOnClickListenerWithTrigger{  // 跳转到wifi设置
            jumpToWifiSettings()
        }
    }

    /**
     * 跳转到wifi设置界面
     */
    private fun jumpToWifiSettings() {
        val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
        startActivity(intent)
        // Finishing right after the settings intent means that returning from system settings goes
        // to the previous screen, not back here.
        finish()
    }
}
