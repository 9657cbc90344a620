/*
 * Returns layout_empty's resource ID, which the Callback base inflates for the empty state.
 */
package com.telmemex.cpe.common.callback

import com.kingja.loadsir.callback.Callback
import com.telmemex.cn.cpe.R

/**
 * 通用的空布局
 */
class EmptyCallBack : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_empty
    }
}
