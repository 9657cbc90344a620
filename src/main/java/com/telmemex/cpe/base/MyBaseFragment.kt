/*
 * Fragment base on LazyLoadFragment; its onCreate only defers to the parent.
 */
package com.telmemex.cpe.base

import android.os.Bundle
import app.base.LazyLoadFragment

abstract class MyBaseFragment : LazyLoadFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
