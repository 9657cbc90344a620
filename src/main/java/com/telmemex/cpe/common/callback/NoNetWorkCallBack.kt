/*
 * Returns layout_no_network's resource ID, which the Callback base inflates for the no-network
 * state.
 */
package com.telmemex.cpe.common.callback

import com.kingja.loadsir.callback.Callback
import com.telmemex.cn.cpe.R

/**
 * 通用的网络错误页面
 */
class NoNetWorkCallBack : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_no_network
    }
}
