/*
 * Returns layout_error's resource ID, which the Callback base inflates for the error state.
 */
package com.telmemex.cpe.common.callback

import com.kingja.loadsir.callback.Callback
import com.telmemex.cn.cpe.R

/**
 * 通用的错误布局
 */
class ErrorCallBack : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_error
    }
}
