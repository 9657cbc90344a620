/*
 * Derives one visible state for a fragment from its resumed state, hidden flag and user visible
 * hint, and turns changes of that state into listener callbacks. Four entry points funnel into two
 * checks, and the mIsFragmentVisible flag makes each transition fire once even when several report
 * it. Views and data are set up lazily on the first visible transition. Changes pass down to
 * direct child BaseFragments, and the fragment owns a coroutine scope and a reusable loading
 * dialog.
 */
package com.telmemex.baselib.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import listener.FragmentVisibilityListener

abstract class BaseFragment : Fragment(),FragmentVisibilityListener, CoroutineScope by MainScope(){
    //已经显示了就不在显示
    private  var mIsFragmentVisible =false
    //是否第一次显示
    private var mIsFragmentVisibleFirst = true


    abstract fun setLayoutResId(): Int

    abstract fun initView()

    abstract fun initData()



     override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only inflates; initView and initData run later, on the first visible transition.
        return inflater.inflate(setLayoutResId(),container, false)
    }

    /**
     * The dialog is dismissed with the view; coroutines are cancelled only when the fragment
     * itself is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disMissProDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        cancel()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            determineFragmentVisible()
        } else {
            determineFragmentInvisible()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            determineFragmentInvisible()
        } else {
            determineFragmentVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        determineFragmentVisible()
    }

    override fun onPause() {
        super.onPause()
        determineFragmentInvisible()
    }

    //第一次显示的时候，直接在主线程执行
    override fun onVisibleFirst() {
        // 初始化页面
        super.onVisibleFirst()
        initView()
        initData();
    }

    override fun onVisible() {
        super.onVisible()
    }

    override fun onInvisible() {
        super.onInvisible()
    }

    override fun onVisibleExceptFirst() {
        // 别的时候的显示，不是再一次的刷新

        super.onVisibleExceptFirst()
    }

    /**
     * 判断fragment的显示于隐藏是否需要修改
     * 1 容器的：包涵
     * 2 单纯的fragment  用于隐藏 伸缩
     * 是有包涵的父Fragment引起的回调
     */
    private fun determineFragmentVisible() {

        // While a parent BaseFragment is not visible the child stays invisible; the parent's
        // visible transition later calls this for its children. In a pager, a true hint arriving
        // before onResume is ignored because isResumed is false, and the next onResume fires the
        // callbacks.
        var isSkip=false
        //当前fragment的隐藏于显示
        getParentFragment()?.let {
            if (it is BaseFragment && !it.isVisibleToUser()) isSkip=true
        }

        if (isSkip)return
        val isVisible = this.isResumed && !this.isHidden() && this.userVisibleHint
        if (isVisible && !mIsFragmentVisible) {
            this.mIsFragmentVisible = true
            onVisible()
            // onVisible fires on every transition, then exactly one of onVisibleFirst or
            // onVisibleExceptFirst; children update after these.
            if (mIsFragmentVisibleFirst) {
                mIsFragmentVisibleFirst = false
                onVisibleFirst()
            } else {
                onVisibleExceptFirst()
            }
            determineChildFragmentVisible()
        }
    }

    open fun isVisibleToUser()=mIsFragmentVisible

    /**
     * 因为自己不可见的时候要通知到给的孩子也隐藏
     * fragment不可见的时候一般 调用容器的onHiding  不会调用到自己的hidden
     */
    private fun determineFragmentInvisible() {
        // Children are all notified; each returns early unless it was visible.
        if (mIsFragmentVisible) {
            mIsFragmentVisible = false
            onInvisible()
            determineChildFragmentInvisible()
        }
    }



    /**
     * 只是通知其第一级的子fragment，打到下面
     * childFragment
     */
    private fun determineChildFragmentVisible() {
        //fragmentManager是普通的，只是对于子fragment进行切换
        for (fragment in getChildFragmentManager().getFragments()) {
            if (fragment is BaseFragment) {
                fragment.determineFragmentVisible()
            }
        }
    }


    /**
     * 子fragment的显示模式，包括 replace hide  fragmentManager
     */
    private fun determineChildFragmentInvisible() {
        for (fragment in getChildFragmentManager().getFragments()) {
            if (fragment is BaseFragment) {
                fragment.determineFragmentInvisible()
            }
        }
    }

    var progressDialog:LoadingDialog?=null
    /**
     * requireContext means the dialog can only be created while attached; the default message is a
     * fixed string.
     */
    fun showProDialog(msg:String?="加载中..."){
        if (progressDialog==null){
            progressDialog= LoadingDialog(requireContext())
        }
        progressDialog?.apply {
            show()
            msg?.let { setMessage(it) }
        }
    }

    //隐藏等待框
    fun disMissProDialog(){
        if (progressDialog!=null && progressDialog!!.isShowing){
            progressDialog?.dismiss()
        }
    }


}
