/*
 * LAN settings screen, opened from the network settings list, that only supplies the
 * activity_lan_set layout and leaves its hooks empty.
 */
package com.telmemex.cpe.ui.set

import com.telmemex.cn.cpe.R
import com.telmemex.cpe.base.MyBaseTitleActivity

/**
 * 网络设置 - 局域网设置
 */
class LanSetActivity : MyBaseTitleActivity() {
    override fun getLayoutId(): Int? {
        return R.layout.activity_lan_set
    }

    override fun initData() {
    }

    override fun initOnClicker() {
    }

    override fun initView() {
    }
}
