/*
 * Device management screen: getLayoutId returns null and every init hook is empty, so it shows
 * nothing of its own.
 */
package com.telmemex.cpe.ui.set

import com.telmemex.cpe.base.MyBaseTitleActivity

/**
 * 设备管理
 */
class DeviceManagementActivity : MyBaseTitleActivity() {
    override fun getLayoutId(): Int? {
        return null
    }

    override fun initData() {
    }

    override fun initOnClicker() {
    }

    override fun initView() {
    }
}
