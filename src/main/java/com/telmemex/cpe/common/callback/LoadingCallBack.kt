/*
 * Returns layout_loading's resource ID, which the Callback base inflates while content is loading.
 */
package com.telmemex.cpe.common.callback

import com.kingja.loadsir.callback.Callback
import com.telmemex.cn.cpe.R

/**
 * 通用的加载页面
 */
class LoadingCallBack : Callback() {
    override fun onCreateView(): Int {
        return R.layout.layout_loading
    }
}
