/*
 * Keeps the running Application in a companion field, set in onCreate, for code without a context.
 */
package com.telmemex.baselib.base

import android.app.Application

abstract class BaseApplication:Application(){

    companion object{
        lateinit var mContext: Application

        fun init(application: Application) {
            mContext = application
        }
    }

    override fun onCreate() {
        super.onCreate()
        init(this)
    }


}
