/*
 * Fragment base that ties a generic ViewModel's load state to LoadSir pages. initView obtains the
 * ViewModel, observes its loadState with one shared observer and then calls the subclass's
 * initDataObserver. Loading, error and empty each switch to their LoadSir page, and each transport
 * error toasts its own string. ERROR and TIP go to showTip, which by default shows the content and
 * ignores the message.
 */
package com.telmemex.cpe.base

import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.LoadServiceFragment
import com.telmemex.cpe.common.callback.EmptyCallBack as EmptyCallback
import com.telmemex.cpe.common.callback.ErrorCallBack as ErrorCallback
import com.telmemex.cpe.common.callback.LoadingCallBack as LoadingCallback
import app.common.AppManager
import com.kingja.loadsir.callback.SuccessCallback
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.mvvm.model.State
import com.telmemex.cpe.mvvm.model.StateType
import com.telmemex.cpe.mvvm.viewmodel.BaseViewModel

abstract class MyBaseLifeCycleFragment<VM : BaseViewModel<*>> : LoadServiceFragment() {

    /**
     * Assigned in initView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM
    private val observer by lazy {
        Observer<State> {
            if (null != it) {
                // Unlike the activity base, there is no TOKEN_DISABLED branch, so that state falls
                // to the empty else branch.
                when (it.code) {
                    StateType.SUCCESS -> {
                        showSuccess()
                    }
                    StateType.LOADING -> {
                        showLoading()
                    }
                    StateType.ERROR -> {
                        // ERROR goes to showTip, not showError. By default the content page stays
                        // visible and the message is dropped unless showTip is overridden.
                        showTip(it.message)
                    }
                    StateType.NETWORK_ERROR -> {
                        showError(getString(R.string.http_reqesterror))
                    }
                    StateType.SOCKET_TIMEOUT_ERROR -> {
                        showError(getString(R.string.http_timeout))
                    }
                    StateType.CONNECT_ERROR -> {
                        showError(getString(R.string.http_connectout))
                    }
                    StateType.SSL_HANDSHAKE_ERROR -> {
                        showError(getString(R.string.http_sslhandshake))
                    }
                    StateType.ILLEGAL_STATE_ERROR -> {
                        showError(getString(R.string.http_changeerror))
                    }
                    StateType.TIP -> {
                        showTip(it.message)
                    }
                    StateType.EMPTY -> {
                        showEmpty()
                    }
                    else -> {

                    }
                }
            }
        }
    }

    override fun initView() {
        // Gets the class with an explicit VM type argument; the same ViewModel instance comes back
        // for this fragment.
        mViewModel =
            ViewModelProvider(this).get(AppManager.getGenericClass<VM>(this))
        // The fragment itself is the lifecycle owner for the load-state observer.
        mViewModel.loadState.observe(this, observer)
        initDataObserver()
    }


    abstract fun initDataObserver()


    /**
     * Open so subclasses can display msg; the default only switches to the content page.
     */
    open fun showTip(msg: String) {
        loadService.showCallback(SuccessCallback::class.java)
    }

    /**
     * Toasts a non-empty message, then always switches to LoadSir's error page.
     */
    private fun showError(msg: String) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
        loadService.showCallback(ErrorCallback::class.java)
    }


    /**
     * Uses LoadSir's loading page, not a dialog as the activity base does.
     */
    private fun showLoading() {
        loadService.showCallback(LoadingCallback::class.java)
    }

    private fun showSuccess() {
        loadService.showCallback(SuccessCallback::class.java)
    }

    /**
     * Open so subclasses can replace the empty page.
     */
    open fun showEmpty() {
        loadService.showCallback(EmptyCallback::class.java)
    }
}
