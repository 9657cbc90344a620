/*
 * Adds a LoadSir service, registered on first access, that wraps the activity and routes reload
 * taps to the overridable reLoad. mRootView is set only after super.onCreate has run the init
 * hooks, so they cannot read it.
 */
package com.telmemex.baselib.base

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

/**
 * 基类二
 */
abstract  class BaseMvvmActivity:BaseTitleActivity(){

    lateinit var mRootView:View

    val loadService:LoadService<*> by lazy {
        LoadSir.getDefault().register(this,object:Callback.OnReloadListener{
            override fun onReload(v: View?) {
                reLoad()
            }

        })
    }

  override  fun  onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mRootView = (findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)
    }

    open fun reLoad(){

    }

}
