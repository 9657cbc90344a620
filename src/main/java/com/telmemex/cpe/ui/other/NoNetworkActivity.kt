/*
 * Shows the no-network layout inside the titled base activity and adds no data loading or click
 * handling.
 */
package com.telmemex.cpe.ui.other

import com.telmemex.cn.cpe.R
import com.telmemex.cpe.base.MyBaseTitleActivity

class NoNetworkActivity : MyBaseTitleActivity() {
    override fun getLayoutId() = R.layout.layout_no_network

    override fun initView() {

    }

    override fun initData() {
    }

    override fun initOnClicker() {

    }
}
