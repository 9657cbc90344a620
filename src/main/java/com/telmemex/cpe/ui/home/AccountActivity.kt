package com.telmemex.cpe.ui.home

import android.os.Bundle
import android.widget.TextView
import app.common.setOnClickListenerWithTrigger
import com.heytap.msp.sdk.AccountSdk
import com.tencent.mmkv.MMKV
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.base.MyBaseLifeCycleActivity
import com.telmemex.cpe.ui.home.control.AccountViewModel
import com.telmemex.cpe.ui.other.WelcomeActivity
import com.telmemex.cpe.utils.startActivity

/**
 * 帐号信息
 */
class AccountActivity : MyBaseLifeCycleActivity<AccountViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_account
    }

    override fun initView() {
        setLeftRes(R.drawable.close)
    }

    override fun initData() {

    }

    override fun initDataObserver() {
        // A logout the cloud accepted ends the session; a refused one keeps it.
        mViewModel.logoutResult.observe(this) { loggedOut -> if (loggedOut != null && loggedOut) { endSession() } }
    }

    override fun initOnClicker() {
        // 退出登录
        findViewById<TextView>(com.telmemex.cpe.R.id.tvLogoutAccount).setOnClickListenerWithTrigger { logout() }
    }

    // 退出帐户
    fun logout() {
        mViewModel.logout()
    }

    // The stored token and device data go, as Welcome's session reset does; the account SDK
    // signs out, and the login page opens as it does when no one is logged in.
    private fun endSession() {
        MMKV.defaultMMKV().clearAll()
        AccountSdk.logout()
        val bundle = Bundle()
        bundle.putString("params", "loginType")
        startActivity(WelcomeActivity::class.java, bundle, true)
    }

}
