/*
 * Splash screen that waits 1.5 seconds after initData, then opens HomeActivity with an isFirstInto
 * flag set to true and closes itself.
 */
package com.telmemex.cpe.ui

import android.os.Bundle
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.base.MyBaseActivity
import com.telmemex.cpe.ui.home.HomeActivity
import com.telmemex.cpe.utils.startActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LauncherActivity : MyBaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_launcher
    }

    override fun initView() {

    }

    override fun initData() {
        // 启动页停留一定时长后跳转
        launch {
            delay(1500)
            val bundle = Bundle()
            bundle.putBoolean("isFirstInto", true)
            startActivity(this@LauncherActivity, HomeActivity::class.java, bundle, false)
            // finish runs after the home screen is started, so the launcher leaves the back stack
            // and Back from home does not return to it.
            finish()
        }
    }

    override fun initOnClicker() {

    }

}
