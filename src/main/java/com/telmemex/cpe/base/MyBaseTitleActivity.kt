/*
 * Title activity base whose creation and network-change hooks do nothing.
 */
package com.telmemex.cpe.base

import com.telmemex.baselib.base.BaseTitleActivity as BaseActivity2

abstract class MyBaseTitleActivity : BaseActivity2() {


    override fun initOnCreate() {

    }

    override fun onNetWorkChange() {

    }

}
