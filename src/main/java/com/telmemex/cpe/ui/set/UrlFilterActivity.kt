/*
 * URL filter screen, opened from the network settings list, that only supplies the
 * activity_url_filter layout; its init hooks are empty.
 */
package com.telmemex.cpe.ui.set

import com.telmemex.cn.cpe.R
import com.telmemex.cpe.base.MyBaseTitleActivity

/**
 * 网络设置 - URL过滤
 */
class UrlFilterActivity : MyBaseTitleActivity() {
    override fun getLayoutId(): Int? {
        return R.layout.activity_url_filter
    }

    override fun initData() {
    }

    override fun initOnClicker() {
    }

    override fun initView() {
    }
}
