/*
 * Turns lifecycle and visibility callbacks into one visible/invisible state and fires onVisible,
 * then onVisibleFirst or onVisibleExceptFirst, or onInvisible on each transition. onResume,
 * setUserVisibleHint(true) and onHiddenChanged(false) try to enter the visible state, and their
 * opposites leave it. Each transition is passed down to LazyLoadFragment children, and a child
 * stays invisible while its LazyLoadFragment parent is. The layout is inflated eagerly, but
 * initView and initData wait for the first visible transition. The fragment also owns a
 * main-thread coroutine scope, cancelled in onDestroy, and an optional progress dialog.
 */
package app.base

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import listener.FragmentVisibilityListener

/**
 * 封装Fragment懒加载的抽象类
 * 1.根据 onResume/onPause/onHiddenChanged 及 userVisibleHint 判断是否可见
 * 2.第一次初始化只调用OnVisibleFirst方法 咩有 onVisibleExceptFirst
 */
abstract class LazyLoadFragment : androidx.fragment.app.Fragment(), FragmentVisibilityListener,
    CoroutineScope by MainScope() {

    /**
     * Created on the first showProDialog call and reused afterwards; it is dismissed but kept when
     * the view is destroyed.
     */
    var progressDialog: ProgressDialog? = null


    /**
     * fragment 是否可见
     */
    private var mIsFragmentVisible: Boolean = false

    /**
     * 第一次 fragment 可见
     */
    private var mIsFragmentVisibleFirst: Boolean = true

    /**
     * @return 布局id
     */
    @LayoutRes
    abstract fun setLayoutResId(): Int

    /***
     * 初始化所有的view
     */
    abstract fun initView()

    /***
     * 数据加载
     */
    abstract fun initData()

    open override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false so the fragment manager attaches the view; initView
        // does not run here but on first visibility.
        val rootView = inflater.inflate(setLayoutResId(), container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissing here keeps a showing dialog from outliving the fragment's view.
        disMissProDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope delegate, so coroutines launched from this fragment stop, and no
        // new ones can be launched from it afterwards.
        cancel()
    }

    /**
     * 判断 fragment 是否变为可见
     */
    private fun determineFragmentVisible() {
        // Copied to a local so the smart cast to LazyLoadFragment below works; a child skipped
        // here is retried when its parent becomes visible and calls determineChildFragmentVisible.
        val parentFragment = parentFragment
        // 父 fragment 是 LazyLoadFragment 且不可见时直接返回
        if (parentFragment is LazyLoadFragment && !parentFragment.isVisibleToUser()) {
            return
        }
        // All four conditions must hold, and the !mIsFragmentVisible check means onResume followed
        // by setUserVisibleHint(true) fires the callbacks only once.
        if (isResumed && !isHidden && userVisibleHint && !mIsFragmentVisible) {
            mIsFragmentVisible = true
            onVisible()
            // The first pass runs initView and initData through onVisibleFirst; later passes,
            // after a pause or hide, go to onVisibleExceptFirst instead.
            if (mIsFragmentVisibleFirst) {
                mIsFragmentVisibleFirst = false
                onVisibleFirst()
            } else {
                onVisibleExceptFirst()
            }
            // Children are checked only after this fragment is marked visible, so their parent
            // check sees it as visible.
            determineChildFragmentVisible()
        }
    }

    /**
     * 通知子 fragment 判断是否可见
     */
    private fun determineChildFragmentVisible() {
        // Only LazyLoadFragment children take part; other fragments are skipped.
        for (childFragment in childFragmentManager.fragments) {
            if (childFragment is LazyLoadFragment) {
                childFragment.determineFragmentVisible()
            }
        }
    }

    private fun determineChildFragmentInvisible() {
        for (childFragment in childFragmentManager.fragments) {
            if (childFragment is LazyLoadFragment) {
                childFragment.determineFragmentInvisible()
            }
        }
    }

    /**
     * 判断 fragment 是否变为不可见
     */
    private fun determineFragmentInvisible() {
        // This guard makes repeated invisible signals fire onInvisible only once per visible
        // period, and children are hidden after the parent.
        if (mIsFragmentVisible) {
            mIsFragmentVisible = false
            onInvisible()
            determineChildFragmentInvisible()
        }
    }


    /***
     * Fragment 第一次可见时调用，仅执行一次
     */
    override fun onVisibleFirst() {
        super.onVisibleFirst()
        // View setup runs before data loading, so initData can use views bound in initView.
        initView()
        initData()
    }

    /**
     * 当fragment处于可见状态 并且不是第一次可见的情况下
     * 会调用该方法
     */
    override fun onVisibleExceptFirst() {
        super.onVisibleExceptFirst()
    }

    /**
     * Fragment 已经变为可见
     */
    override fun onVisible() {
        super.onVisible()
    }

    /**
     * Fragment 已经变为不可见
     */
    override fun onInvisible() {
        super.onInvisible()
    }

    fun showProDialog(msg: String? = "加载中...") {
        if (progressDialog == null) {
            // requireContext throws if the fragment is not attached.
            progressDialog = ProgressDialog(requireContext())
        }

        progressDialog?.run {
            show()
            // A null msg keeps the dialog's message.
            msg?.let { setMessage(it) }
        }
    }

    fun disMissProDialog() {
        // Only a showing dialog is dismissed; the instance is kept for reuse.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
    }

    /***
     * 恢复时判断是否可见
     */
    override fun onResume() {
        super.onResume()
        determineFragmentVisible()
    }

    /***
     * 暂停时判断是否不可见
     */
    override fun onPause() {
        super.onPause()
        determineFragmentInvisible()
    }

    /**
     * This hint can arrive before the fragment resumes; isResumed is then false, so nothing fires
     * until onResume checks again.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            determineFragmentVisible()
        } else {
            determineFragmentInvisible()
        }
    }

    /**
     * Covers show and hide transactions, which change visibility without a pause or resume.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            determineFragmentInvisible()
        } else {
            determineFragmentVisible()
        }
    }

    /**
     * Read by child LazyLoadFragments in their parent check; subclasses can override it to change
     * that gate.
     */
    open fun isVisibleToUser(): Boolean = mIsFragmentVisible
}
