package com.telmemex.cpe.ui.home

import android.widget.TextView
import app.common.setOnClickListenerWithTrigger
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.base.MyBaseLifeCycleActivity
import com.telmemex.cpe.ui.home.control.AccountViewModel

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
        // 退出结果暂不处理
        mViewModel.logoutResult.observe(this) { b -> if (b != null && b) { } }
    }

    override fun initOnClicker() {
        // 退出登录
        findViewById<TextView>(com.telmemex.cpe.R.id.tvLogoutAccount).setOnClickListenerWithTrigger { logout() }
    }

    // 退出帐户
    fun logout() {
        mViewModel.logout()
    }

}
