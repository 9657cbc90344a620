/*
 * Activity base that ties a generic ViewModel's load state to on-screen feedback. initOnCreate
 * obtains the ViewModel, attaches one shared observer to its loadState, then lets the subclass
 * register its own observers. Loading shows a progress dialog rather than a LoadSir page. Success
 * swaps LoadSir to the content and closes the dialog, while every error toasts a message and
 * closes the dialog. A disabled token also opens the welcome screen with a login extra. Subclasses
 * can override showEmpty, showError, showLoading and showSuccess to change this.
 */
package com.telmemex.cpe.base

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseLoadActivity
import com.telmemex.cpe.common.callback.NoNetWorkCallBack as NoNetworkCallback
import app.common.AppManager
import app.common.Logger
import app.common.showToastText
import com.kingja.loadsir.callback.SuccessCallback
import com.telmemex.cn.cpe.R
import com.telmemex.cpe.mvvm.model.State
import com.telmemex.cpe.mvvm.model.StateType
import com.telmemex.cpe.mvvm.viewmodel.BaseViewModel
import com.telmemex.cpe.ui.other.WelcomeActivity
import kotlinx.coroutines.launch

abstract class MyBaseLifeCycleActivity<VM : BaseViewModel<*>> : BaseLoadActivity() {
    /**
     * Assigned in initOnCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewModel: VM


    /**
     * Lazy, so one observer instance is created and reused for every state update.
     */
    private val observer by lazy {
        Observer<State> {
            // LiveData can deliver null, and a null state is ignored.
            if (null != it) {
                when (it.code) {
                    StateType.SUCCESS -> {
                        showSuccess()
                    }
                    StateType.LOADING -> {
                        showLoading()
                    }
                    StateType.ERROR -> {
                        showError(it.message)
                    }
                    // All five transport errors collapse to the same generic request-error text,
                    // unlike the fragment base, which gives each its own string.
                    StateType.NETWORK_ERROR -> {
                        showError(getString(R.string.http_reqesterror))
                    }
                    StateType.SOCKET_TIMEOUT_ERROR -> {
                        showError(getString(R.string.http_reqesterror))
                    }
                    StateType.CONNECT_ERROR -> {
                        showError(getString(R.string.http_reqesterror))
                    }
                    StateType.SSL_HANDSHAKE_ERROR -> {
                        showError(getString(R.string.http_reqesterror))
                    }
                    StateType.ILLEGAL_STATE_ERROR -> {
                        showError(getString(R.string.http_reqesterror))
                    }
                    // TIP is handled exactly like ERROR: the state's message is toasted and the
                    // dialog closed.
                    StateType.TIP -> {
                        showError(it.message)
                    }
                    StateType.EMPTY -> {
                        showEmpty()
                    }
                    // Toasts the token message, then starts WelcomeActivity with params=login.
                    // This activity is not finished here.
                    StateType.TOKEN_DISABLED ->
                    {
                        showError(getString(R.string.http_token_disabled))
                        jumpWelcomeToLogin()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    private fun jumpWelcomeToLogin()
    {
        val intent = Intent(this, WelcomeActivity::class.java)
        intent.putExtra("params", "login")
        startActivity(intent)
    }
    private fun showNoNetWork() {
        loadService.showCallback(NoNetworkCallback::class.java)
    }

    override fun initOnCreate() {
        // ViewModelProvider(this) returns the same instance for this class across recreations of
        // this activity. The class comes from AppManager.getGenericClass.
        mViewModel =
            ViewModelProvider(this).get(AppManager.getGenericClass(this))
        // Observed with the activity as owner, so updates stop once it is destroyed.
        mViewModel.loadState.observe(this, observer)
        // Runs after the load-state observer is attached, so the subclass's observers are added
        // after it.
        initDataObserver()
    }

    abstract fun initDataObserver()


    open fun showEmpty() {
    }

    override fun onNetWorkChange() {
        // Toasts only when the connection is lost; regaining it shows nothing.
        launch {
            Logger.log("网络状态 ${isNetworkConnected()}")
            if (!isNetworkConnected()) {
              this@MyBaseLifeCycleActivity.showToastText(getString(R.string.no_connection))
            }
        }
    }

    /**
     * An empty or null message skips the toast, but the progress dialog is still dismissed.
     */
    open fun showError(msg: String) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(
                this,
                msg,
                Toast.LENGTH_SHORT
            ).show()
        }
        dismissProDialog()
    }

    /**
     * Loading uses the progress dialog, not LoadSir's loading page.
     */
    open fun showLoading() {
        showProDialog()
    }

    /**
     * Shows the real content through LoadSir and also closes any progress dialog left open by
     * showLoading.
     */
    open fun showSuccess() {
        loadService.showCallback(SuccessCallback::class.java)
        dismissProDialog()
    }
}
