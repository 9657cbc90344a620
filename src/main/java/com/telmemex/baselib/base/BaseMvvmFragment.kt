/*
 * Wraps the inflated layout in a LoadSir service and returns its load layout as the fragment view,
 * so states are switched through loadService.
 */
package com.telmemex.baselib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

//基类二
abstract class BaseMvvmFragment : BaseFragment() {

    lateinit var loadService:LoadService<*>

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflating with no parent drops the root's own layout params.
        val layoutView = inflater.inflate(
            setLayoutResId(),
            null
        )
        loadService =LoadSir.getDefault().register(layoutView)
        return loadService.loadLayout
    }
}
