/*
 * Share password screen: it returns no layout and leaves every init hook empty.
 */
package com.telmemex.cpe.ui.set

import com.telmemex.cpe.base.MyBaseTitleActivity

/**
 * 分享密码
 */
class SharePasswordActivity : MyBaseTitleActivity() {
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
