/*
 * Offers to bind a strong biometric to the signed-in account after login, then tells the parent
 * fragment manager that the flow has ended. launch checks the OS level, the enrolled fingerprints
 * and the stored key, and clears stale keys when the biometrics changed. checkBindStatus asks the
 * server and picks a dialog. The positive button of that dialog opens the prompt through
 * BiometricFragmentObserver and encrypts the server string, and startBind uploads it and stores it
 * locally. Ending paths call dispatch. The view model is shared at activity scope, and every
 * observer uses the target fragment as its lifecycle owner.
 */
package com.platform.usercenter.observer.logged

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import androidx.annotation.RequiresApi
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.heytap.nearx.uikit.widget.dialogview.NearAlertDialogBuilder
import com.platform.usercenter.ac.biometric.BiometricUtils
import com.platform.usercenter.ac.biometric.data.BiometricEncryptData
import com.platform.usercenter.ac.biometric.data.BiometricVerificationFailed
import com.platform.usercenter.ac.biometric.data.BiometricVerificationSuccess
import com.platform.usercenter.ac.biometric.data.PromptInfo
import com.platform.usercenter.ac.biometric.observer.BiometricFragmentObserver
import com.platform.usercenter.account.BiometricTrace
import com.platform.usercenter.account.R
import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.data.request.BiometricCheckBind
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.ui.CustomToast
import com.platform.usercenter.tools.ui.KeyboardUtils
import com.platform.usercenter.trace.rumtime.AutoTrace
import com.platform.usercenter.viewmodel.BiometricViewModel

/**
 * @Description 生物识别已登录观察者
 */
private const val TAG = "BiometricLoggedObserver"

/**
 * Strong-class authenticator flag. It sets the prompt's allowed authenticators and is also the
 * class argument to checkBiometricChange and encryptData, so each check and unlock here uses the
 * same class.
 */
private const val BIOMETRIC_STRONG_WRAPPER = BiometricManager.Authenticators.BIOMETRIC_STRONG

/**
 * Built per login with the fragment that hosts the dialogs and the user id whose key and binding
 * are handled. Call launch once. A false return means the flow was skipped or failed while
 * starting, so no result should be awaited.
 */
class BiometricLoggedObserver(
        private val targetFragment: Fragment,
        private val factory: ViewModelProvider.Factory,
        private val userId: String
) {

    /**
     * Scoped to the activity, so fragments of that activity that use the same factory share this
     * instance. Because it is lazy, requireActivity first runs inside launch, when the fragment
     * must already be attached.
     */
    private val mBiometricViewModel: BiometricViewModel by lazy {
        ViewModelProviders.of(targetFragment.requireActivity(), factory).get(BiometricViewModel::class.java)
    }

    /**
     * 发送结果给拉起方
     * @param message String 原因
     * @param isOk Boolean 是否是登录成功，false则生物识别失败
     */
    private fun dispatch(message: String, isOk: Boolean = false) {
        // Every reason is logged at warning level, successes included.
        UCLogUtil.w(TAG, message)
        if (isOk) {
            // Only the already-bound path in checkBindStatus passes isOk true; a new bind shows
            // its own toast in startBind instead.
            CustomToast.showToast(targetFragment.requireContext(), targetFragment.getString(R.string.ac_ui_login_success))
        }
        // The bundle is always empty, so the listener learns only that the flow ended, not how;
        // the message above reaches the log only.
        targetFragment.parentFragmentManager.setFragmentResult("biometric_logged_result", Bundle.EMPTY)
    }

    /**
     * 打开生物识别
     */
    private fun openBiometricDialog(
            clickDismiss: DialogInterface.OnClickListener,
            keyListener: DialogInterface.OnKeyListener) {
        BiometricTrace.tipsDialogPage(
                "fingerprint", "open", "biology_login_bind"
        ).apply { AutoTrace.get().upload(this) }
        KeyboardUtils.hideSoftInput(targetFragment.requireActivity())
        // Both buttons share clickDismiss, which showBiometric builds to tell them apart by
        // BUTTON_POSITIVE or BUTTON_NEGATIVE.
        NearAlertDialogBuilder(targetFragment.requireContext())
                .setTitle(targetFragment.getString(R.string.ac_ui_no_finger))
                .setMessage(targetFragment.getString(R.string.ac_ui_no_finger_tip))
                .setPositiveButton(R.string.ac_ui_open, clickDismiss)
                .setNegativeButton(R.string.ac_ui_cancel, clickDismiss)
                .create()
                .also {
                    it.show()
                    // The back-key listener makes a back release end the flow with a dispatch
                    // instead of silently closing the dialog.
                    it.setOnKeyListener(keyListener)
                }
    }

    /**
     * 变化生物识别
     */
    private fun changeBiometricDialog(
            clickDismiss: DialogInterface.OnClickListener,
            keyListener: DialogInterface.OnKeyListener) {
        // Same dialog as openBiometricDialog apart from the trace page and message; launch leads
        // here after the enrolled biometrics changed and the old key was removed.
        BiometricTrace.tipsDialogPage(
                "fingerprint", "open", "biology_change_bind"
        ).apply { AutoTrace.get().upload(this) }
        KeyboardUtils.hideSoftInput(targetFragment.requireActivity())
        NearAlertDialogBuilder(targetFragment.requireContext())
                .setTitle(targetFragment.getString(R.string.ac_ui_no_finger))
                .setMessage(targetFragment.getString(R.string.ac_ui_finger_change))
                .setPositiveButton(R.string.ac_ui_open, clickDismiss)
                .setNegativeButton(R.string.ac_ui_cancel, clickDismiss)
                .create()
                .also {
                    it.show()
                    it.setOnKeyListener(keyListener)
                }
    }

    /**
     * 开启生物识别失败
     */
    private fun openBiometricFail(scene: String, reasonType: String, keyListener: DialogInterface.OnKeyListener) {
        // Shown after a failed or cancelled prompt; apart from back, its single neutral button is
        // the only way this branch reaches dispatch.
        NearAlertDialogBuilder(targetFragment.requireContext())
                .setTitle(targetFragment.getString(R.string.ac_ui_no_finger_fail))
                .setMessage(targetFragment.getString(R.string.ac_ui_no_finger_fail_tip))
                .setNeutralButton(R.string.ac_ui_know) { dialog, _ ->
                    dialog.dismiss()
                    // reasonType is the prompt's error message, passed in by showBiometric, so the
                    // trace records why the prompt failed.
                    BiometricTrace.tipsDialogBtn("fingerprint", "know", reasonType, scene)
                            .apply { AutoTrace.get().upload(this) }
                    dispatch("click is know")
                }
                .create()
                .also {
                    it.setOnKeyListener(keyListener)
                    it.show()
                }
    }

    /**
     * 点击返回 取消
     * @param scene String 场景
     * @param type String
     */
    private fun clickBack(scene: String, type: String): DialogInterface.OnKeyListener {
        // The type argument becomes the trace reason; for example, clickBack("biology_login_bind",
        // "open") traces cancel with type open for that scene.
        return DialogInterface.OnKeyListener { dialog, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                dispatch("$scene click back")
                BiometricTrace.tipsDialogBtn("fingerprint", "cancel", type, scene)
                        .apply { AutoTrace.get().upload(this) }
                // Consuming the release stops the dialog's default back handling from running
                // alongside this dismissal.
                true
            } else {
                false
            }
        }
    }

    /**
     * 生物识别绑定点击
     * @param observer BiometricFragmentObserver
     * @param localResult BiometricCheckBind.Response
     * @param scene String 场景
     * @param pageType String 类型
     * @return DialogInterface.OnClickListener
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun showBiometric(observer: BiometricFragmentObserver, localResult: BiometricCheckBind.Response, scene: String, pageType: String): DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, which ->
        when (which) {
            // Open: trace the click, then show the strong-biometric prompt and observe its result
            // with the fragment as owner.
            DialogInterface.BUTTON_POSITIVE -> {
                BiometricTrace.tipsDialogBtn(
                        "fingerprint", "open", pageType, scene
                ).apply { AutoTrace.get().upload(this) }
                val biometricTip = targetFragment.getString(R.string.ac_ui_biometric_login_tip)
                val cancel = targetFragment.getString(R.string.ac_ui_cancel)
                // confirmationRequired false lets a passive biometric finish without an extra
                // confirm tap; the cancel text labels the prompt's negative button.
                observer.create(PromptInfo(biometricTip, negativeButtonText = cancel, confirmationRequired = false, allowedAuthenticators = BIOMETRIC_STRONG_WRAPPER ), userId = BIOMETRIC_STRONG_WRAPPER).observe(targetFragment, { result ->
                    when (result) {
                        is BiometricVerificationSuccess -> {
                            // On success, the server string from the bind check is encrypted with
                            // the key just unlocked for the strong class; a null result ends the
                            // flow through dispatch.
                            val encryptData = observer.encryptData(localResult.getEncryptStr(), BIOMETRIC_STRONG_WRAPPER)
                            if (encryptData == null) {
                                BiometricTrace.biologyVerifyPage("", "fail encryptData is null", scene)
                                        .apply { AutoTrace.get().upload(this) }
                                dispatch("encryptData is null")
                            } else {
                                BiometricTrace.biologyVerifyPage("loading", "success", scene)
                                        .apply { AutoTrace.get().upload(this) }
                                startBind(scene, encryptData, localResult)
                            }
                        }
                        is BiometricVerificationFailed -> {
                            val (code, message) = result
                            UCLogUtil.w(TAG, "biometric result = $code$message")
                            // Code -1005 returns at once with no dialog, trace or dispatch, so
                            // this path posts no fragment result.
                            if (code == -1005) return@observe
                            // ERROR_NEGATIVE_BUTTON (the prompt's cancel button) is also traced as
                            // a cancel, then handled like any other failure.
                            if (code == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                                BiometricTrace.cancelBtn(scene).apply { AutoTrace.get().upload(this) }
                            }
                            // The error message is cast to String and becomes the fail dialog's
                            // trace reason; back on that dialog traces this scene with type open.
                            openBiometricFail(scene, message as String, clickBack(scene, "open"))
                            BiometricTrace.tipsDialogPage(
                                    "fingerprint",
                                    "open fail $code, $message",
                                    scene
                            ).apply { AutoTrace.get().upload(this) }
                        }
                    }
                })
            }
            // Cancel ends the flow at once with a dispatch, and no prompt is shown.
            DialogInterface.BUTTON_NEGATIVE -> {
                BiometricTrace.tipsDialogBtn(
                        "fingerprint", "cancel", "open", scene
                ).apply { AutoTrace.get().upload(this) }
                dispatch("bind click cancel")
            }
        }
        // Runs after either branch, so the tips dialog closes whichever button was hit, while any
        // prompt keeps reporting to its observer.
        dialog.dismiss()
    }

    /**
     * 启动生物识别绑定
     * @param scene String 场景
     * @param encryptData BiometricEncryptData
     * @param localResult BiometricCheckBind.Response
     */
    private fun startBind(
            scene: String,
            encryptData: BiometricEncryptData,
            localResult: BiometricCheckBind.Response,
    ) {
        // The same IV goes into createEncryptInfo, the bind request and the local record.
        val iv = encryptData.initializationVector
        // Builds the request pair from the IV and the server string. Elements 0 and 1 go to
        // biometricBind in that order, and null ends the flow.
        val encryptInfo = mBiometricViewModel.createEncryptInfo(iv, localResult.getEncryptStr())
        if (encryptInfo == null) {
            dispatch("srcEncrypt is null")
            return
        }
        // Loading updates match neither branch below and are ignored until a success or an error
        // arrives.
        mBiometricViewModel.biometricBind(encryptInfo[0], encryptInfo[1], iv)
                .observe(targetFragment, { remoteResult ->
                    if (Resource.isSuccessed(remoteResult.status) && remoteResult.data != null) {
                        // Only a true bind result writes the local record, keyed by userId with
                        // the IV, the encrypted data and type BIND_BIOMETRIC.
                        if (remoteResult.data!!.getBindResult()) {
                            mBiometricViewModel.insertOrUpdateBiometricBind(userId, encryptData.initializationVector, encryptData.getEncryptData(), "BIND_BIOMETRIC")
                            BiometricTrace.biologyVerifyPage("success", "success", scene)
                                    .apply { AutoTrace.get().upload(this) }
                            // dispatch runs with isOk false, so the login-success toast is skipped
                            // and the fingerprint-login toast below is shown instead.
                            dispatch("startBind result = ${remoteResult.data!!.getBindResult()}")
                            CustomToast.showToast(targetFragment.requireContext(), targetFragment.getString(R.string.ac_ui_finger_login_success))
                        } else {
                            BiometricTrace.biologyVerifyPage("", "bind result false", scene)
                                    .apply { AutoTrace.get().upload(this) }
                            dispatch("startBind result = ${remoteResult.data!!.getBindResult()}")
                            CustomToast.showToast(targetFragment.requireContext(), targetFragment.getString(R.string.ac_ui_no_finger_fail_tip))
                        }
                    } else if (Resource.isError(remoteResult.status)) {
                        // Server errors trace code and message, dispatch, and show the same fail
                        // tip as a false bind result.
                        BiometricTrace.biologyVerifyPage("", "${remoteResult.code}, ${remoteResult.message}", scene)
                                .apply { AutoTrace.get().upload(this) }
                        dispatch("startBind error ${remoteResult.code}, ${remoteResult.message}")
                        CustomToast.showToast(targetFragment.requireContext(), targetFragment.getString(R.string.ac_ui_no_finger_fail_tip))
                    }
                })
    }

    /**
     * 检测绑定关系
     * @param isRemoveKey Boolean 是否删除key
     * @param hasBind Boolean 本地是否已绑定
     * @param fragmentObserver BiometricFragmentObserver
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun checkBindStatus(isRemoveKey: Boolean, hasBind: Boolean, fragmentObserver: BiometricFragmentObserver) {
        // 检测服务端绑定关系
        mBiometricViewModel.checkBindStatus().observe(targetFragment, { remoteResult ->
            if (Resource.isSuccessed(remoteResult.status) && remoteResult.data != null) {
                // After a biometric change the old key is gone, so the change dialog is shown
                // without looking at bindStatus.
                if (isRemoveKey) {
                    val checkResult = remoteResult.data
                    changeBiometricDialog(
                            showBiometric(
                                    fragmentObserver, checkResult, "biology_change_bind", "reOpen"
                            ),
                            clickBack("biology_change_bind", "reOpen")
                    )
                    return@observe
                }
                // If both server and local record are bound, there is nothing to offer: dispatch
                // with isOk true shows the login-success toast. If either side is missing, for
                // example server true but no local row, the open dialog still asks to bind.
                if (remoteResult.data!!.getBindStatus() && hasBind) {
                    dispatch("local already is bind", true)
                    return@observe
                }
                val checkResult = remoteResult.data
                openBiometricDialog(
                        showBiometric(
                                fragmentObserver, checkResult, "biology_login_bind", "open"
                        ),
                        clickBack("biology_login_bind", "open")
                )
            } else if (Resource.isError(remoteResult.status)) {
                // A status-check error ends the flow with only a log line; a success without data
                // matches neither branch and dispatches nothing.
                dispatch("check bind result = ${remoteResult.code}${remoteResult.message}")
            }
        })
    }

    /**
     * Starts the flow and reports whether it started. isBinderLogin only refreshes the bind time
     * for userId and returns false, as do an OS below Android O, no enrolled fingerprints and
     * check code -1006.
     */
    fun launch(isBinderLogin: Boolean): Boolean {
        if (isBinderLogin) {
            mBiometricViewModel.updateBindTime(userId)
            return false
        }
        // The prompt and key calls below need API 26, matching RequiresApi on showBiometric and
        // checkBindStatus.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            UCLogUtil.i(TAG, "Android OS Version < O")
            return false
        }
        try {
            // 判断是否可以绑定
            val observer = BiometricFragmentObserver(targetFragment, userId)
            if (!observer.hasEnrolledFingerprints()) {
                UCLogUtil.i(TAG, "allowed least one fingerprints")
                return false
            }
            // 判断KEY是否为真是绑定
            val checkBiometricChange = observer.checkBiometricChange(userId, BIOMETRIC_STRONG_WRAPPER)
            if (checkBiometricChange == -1006) {
                UCLogUtil.i(TAG, "do not support biometric")
                return false
            }
            // Biometrics changed: remove this user's key and ask the server to unbind. Then, for
            // each stored binding of this type, remove its key and delete its row. These results
            // only log or clean up and do not hold back the flow.
            if (checkBiometricChange == BiometricUtils.BIOMETRIC_CHANGE) {
                observer.removeKey(userId)
                mBiometricViewModel.biometricUnBind().observe(targetFragment, { unbindResult ->
                    if (Resource.isSuccessed(unbindResult.status)) {
                        UCLogUtil.i(TAG, "unbind result is ${unbindResult.data ?: "null"}")
                    } else if (Resource.isError(unbindResult.status)) {
                        UCLogUtil.i(TAG, "unbind result is ${unbindResult.code} ${unbindResult.message}")
                    }
                })
                mBiometricViewModel.queryBiometricBindByType().observe(targetFragment, { results ->
                    if (results.isNotEmpty()) {
                        results.forEach {
                            observer.removeKey(it.getSsoid())
                            mBiometricViewModel.deleteBiometricById(it.getSsoid())
                        }
                    }
                })
                // Called at once, not after the unbind or cleanup finish, with isRemoveKey true so
                // that the change dialog is shown.
                checkBindStatus(true, false, observer)
            } else {
                // 数据库查询是否绑定，点击按钮，弹框
                mBiometricViewModel.queryBiometricBind(userId).observe(targetFragment, { bindAccount ->
                    checkBindStatus(false, bindAccount != null, observer)
                })
            }
            // True means the observers are registered and the outcome arrives later, through a
            // dialog or dispatch.
            return true
        } catch (e: Throwable) {
            // Any throwable while building the observer or checking keys is logged and reported as
            // not started.
            UCLogUtil.e(TAG, e.message)
            return false
        }
    }

}
