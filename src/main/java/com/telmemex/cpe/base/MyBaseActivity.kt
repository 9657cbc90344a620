/*
 * Activity base that calls setBlackShow(true) before the parent's onCreate and leaves both hooks
 * empty.
 */
package com.telmemex.cpe.base

import android.os.Bundle
import com.telmemex.baselib.base.BaseActivity

abstract class MyBaseActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setBlackShow(true)
        super.onCreate(savedInstanceState)
    }

    override fun initOnCreate() {

    }

    override fun onNetWorkChange() {

    }

}
