package com.platform.usercenter.observer

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.platform.usercenter.ac.biometric.BiometricUtils
import com.platform.usercenter.ac.biometric.observer.BiometricFragmentObserver
import com.platform.usercenter.ac.components.HtClient
import com.platform.usercenter.account.TechnologyTrace
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.callback.IHalfLoginHandler
import com.platform.usercenter.data.BindBiometric
import com.platform.usercenter.data.SelectAcBean
import com.platform.usercenter.data.request.BiometricBatchQueryBind
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.trace.rumtime.AutoTrace
import com.platform.usercenter.utils.AccountConfigManagerUtil
import com.platform.usercenter.viewmodel.BiometricViewModel
import com.platform.usercenter.viewmodel.OneKeyViewModel

/**
 * Tag passed to BiometricFragmentObserver in doHandle. The record observer uses a different tag,
 * "account_biometric".
 */
private const val FINGER_CHECK = "finger_check"

private const val TAG = "BiometricLoginObserver"

/**
 * Step in a half-login handler chain that decides whether biometric login can be offered and
 * otherwise hands control on through nextProcess. Results arrive asynchronously through LiveData
 * observed with targetFragment as owner.
 */
class BiometricLoginObserver(
    private val targetFragment: Fragment,
    private val factory: ViewModelProvider.Factory,
    nextHandler: IHalfLoginHandler
) : AbstractHalfLoginHandler(nextHandler) {

    /**
     * Activity-scoped, so it outlives targetFragment and is shared with anything else resolving it
     * from the same activity and factory.
     */
    private val oneKeyViewModel: OneKeyViewModel by lazy {
        ViewModelProviders.of(targetFragment.requireActivity(), factory)[OneKeyViewModel::class.java]
    }

    private val biometricViewModel: BiometricViewModel by lazy {
        ViewModelProviders.of(targetFragment.requireActivity(), factory)[BiometricViewModel::class.java]
    }

    /**
     * Lazy, so a single Observer instance is kept and only created once doHandle has passed all
     * its checks.
     */
    private val acObserver: Observer<List<SelectAcBean>> by lazy {
        Observer { list ->
            if (list.isEmpty()) {
                // An empty list means no saved login record, so the chain moves to the next
                // handler.
                nextProcessWrapper("login record is null")
                return@Observer
            }
            // Below API 26 this takes the else branch, which reuses the empty-list message.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Only the first record's ssoid is checked for a biometric change and for a local
                // bind.
                val ssoid = list[0].ssoid
                // Construction may throw. A null observer then takes the "do not support
                // biometric" path in dispatchNext.
                val observer: BiometricFragmentObserver? = try {
                    BiometricFragmentObserver(targetFragment, "account_biometric")
                } catch (e: Throwable) {
                    UCLogUtil.e(TAG, "biometric is not express")
                    null
                }
                dispatchNext(observer, ssoid, list)
            } else {
                nextProcessWrapper("login record is null")
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun dispatchNext(
        observer: BiometricFragmentObserver?,
        ssoid: String,
        loginRecords: List<SelectAcBean>
    ) {
        observer?.let {
            val result: Int = it.checkBiometricChange(ssoid, BiometricManager.Authenticators.BIOMETRIC_STRONG)
            // Both -1006 and BIOMETRIC_CHANGE end the attempt. Any other result goes on to query
            // local biometric binds.
            when (result) {
                -1006 -> nextProcessWrapper("biometric do not support")
                BiometricUtils.BIOMETRIC_CHANGE -> nextProcessWrapper("biometric has changed")
                else -> biometricViewModel.queryBiometricBindByType().observe(targetFragment, {
                    if (it.isEmpty()) {
                        nextProcessWrapper("local biometric not bind")
                    } else {
                        // Continues only when the first record's user appears among the locally
                        // bound entries. Other records need no local bind here.
                        val firstUserBound = it.any { bean -> ssoid == bean.ssoid }
                        if (firstUserBound) {
                            queryServerBind(loginRecords, it)
                        } else {
                            nextProcessWrapper("first user not bind biometric")
                        }
                    }
                })
            }
        }
            ?: nextProcessWrapper("do not support biometric")
    }

    /**
     * Each failure after doHandle returned true ends here: it logs a warning, uploads a trace
     * carrying msg, then passes control to the next handler.
     */
    private fun nextProcessWrapper(msg: String) {
        UCLogUtil.w(TAG, msg)
        AutoTrace.get()
            .upload(TechnologyTrace.biometricFail(msg, TAG))
        super.nextProcess()
    }

    private fun queryServerBind(
        loginRecords: List<SelectAcBean>,
        bindList: List<BindBiometric>
    ) {
        // Holds the ssoids of all login records in order. For example, records [A, B] give ["A",
        // "B"], and the loop below reads loginRecords by the same index as bindInfo.
        val ssoids = Array(loginRecords.size) { "" }
        loginRecords.forEachIndexed { index, bean ->
            ssoids[index] = bean.getSsoid()
        }
        // A status that is neither success nor error is ignored, and the observer waits for the
        // next emission.
        biometricViewModel.batchQueryBindStatus(ssoids, bindList)
            .observe(targetFragment, { response ->
                if (Resource.isSuccessed(response.status)) {
                    response.data?.let {
                        if (it.bindInfo.isEmpty()) {
                            nextProcessWrapper("local bind, but remote not bind")
                        } else {
                            // Stays true only on the bound branch. The not-bound branch has
                            // already handed off to the next handler, so the fragment result must
                            // not also be set.
                            var success = true
                            // Only the first entry's bindStatus decides. When it is true, each
                            // entry takes the countryCode of the record at its index, and the list
                            // is published to mRecord.
                            if (it.bindInfo[0].bindStatus) {
                                it.bindInfo.forEachIndexed { index, bean ->
                                    bean.countryCode = loginRecords[index].countryCode
                                }
                                oneKeyViewModel.mRecord.value = it.bindInfo
                            } else {
                                success = false
                                nextProcessWrapper("batch result not bind")
                            }
                            if (success) {
                                // Posts the "biometric_login" key with an empty bundle to
                                // whichever listener is registered on the parent fragment manager.
                                targetFragment.parentFragmentManager
                                    .setFragmentResult("biometric_login", Bundle.EMPTY)
                            }
                        }
                    } ?: nextProcessWrapper("batch result data is null")
                } else if (Resource.isError(response.status)) {
                    nextProcessWrapper("batch result ${response.code} ${response.message}")
                }
            })
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun doHandle(): Boolean {
        // Runtime guard behind the annotation. Below API 26 the handler declines.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            UCLogUtil.w(TAG, "biometric is support android O above or support class 3")
            return false
        }
        val observer = try {
            BiometricFragmentObserver(targetFragment, FINGER_CHECK)
        } catch (e: Throwable) {
            UCLogUtil.e(TAG, "biometric is not express")
            return false
        }
        // Declines before any record query when no fingerprints are enrolled.
        if (!observer.hasEnrolledFingerprints()) {
            return false
        }
        try {
            // An empty deviceId, or any exception while fetching the provider, makes the handler
            // decline.
            if (TextUtils.isEmpty(
                    HtClient.get().componentService
                        .getProvider(IAccountCoreProvider::class.java).deviceId
                )
            ) {
                UCLogUtil.w(TAG, "deviceId is null")
                return false
            }
        } catch (exp: Exception) {
            UCLogUtil.e(TAG, exp)
            return false
        }
        // The cloud value defaults to "true". Any value that parseBoolean does not read as true,
        // such as "yes", disables this handler.
        if (!java.lang.Boolean.parseBoolean(
                AccountConfigManagerUtil.getValue("biometricEnabled", "true")
            )
        ) {
            UCLogUtil.w(TAG, "cloud config biometric false")
            return false
        }
        // Starts the asynchronous path: records go to acObserver, then dispatchNext, then
        // queryServerBind. Returning true means this handler has taken over, and later failures
        // reach the next handler through nextProcessWrapper.
        oneKeyViewModel.queryBiometricLoginRecord().observe(targetFragment, acObserver)
        return true
    }

}
