/*
 * Serves the page's biometric calls and dispatches on the argument's type. It can report device
 * biometric status, run a strong-biometric or device-credential prompt through
 * BiometricFragmentActivityObserver, or show or hide the activity's decor view. While a prompt
 * runs the decor view is INVISIBLE, and results arrive later through the observer, tied to the
 * activity's lifecycle. A success encrypts AuthenticateUtil.randomCode with
 * AuthenticateUtil.aesSec and returns the ciphertext with its Base64 IV. Failures are also sent
 * with invokeSuccess and differ only in the code field. biometricEncryptData is replaced on each
 * success that goes through observer.encryptData.
 */
package com.platform.usercenter.sdk.verifysystembasic.webview.executor

import android.app.Activity
import android.content.DialogInterface
import android.os.Build
import android.util.Base64
import android.view.View
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import app.dialog.AnchoredAlertDialogBuilder
import app.jsbridge.BridgeContext
import app.jsbridge.JsApiCallback
import app.jsbridge.JsApiParams
import com.heytap.webpro.jsapi.BaseJsApiExecutor
import com.heytap.webpro.score.JsApiScore
import com.platform.usercenter.BaseApp
import com.platform.usercenter.ac.biometric.data.BiometricEncryptData
import com.platform.usercenter.ac.biometric.data.BiometricVerificationFailed
import com.platform.usercenter.ac.biometric.data.BiometricVerificationSuccess
import com.platform.usercenter.ac.biometric.data.PromptInfo
import com.platform.usercenter.ac.biometric.observer.BiometricFragmentActivityObserver
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.biometric.AuthenticateUtil
import com.platform.usercenter.sdk.verifysystembasic.biometric.BiometricResult
import com.platform.usercenter.sdk.verifysystembasic.webview.VerifySysWebExtConstant
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.os.UCOSVersionUtil
import com.platform.usercenter.tools.security.AESUtilTest
import org.json.JSONObject
import app.jsapi.JsApiMapping
import java.security.SecureRandom

@JsApiScore(permissionType = 3, score = 60)
@JsApiMapping(method = VerifySysWebExtConstant.CALL_BIOMETRIC_TASK, product = VerifySysWebExtConstant.PRODUCT)
class BiometricExecutor : BaseJsApiExecutor() {

    companion object {
        /** The verification failed for a reason other than the user's (BiometricObserver's -1001). */
        const val ERROR_BIOMETRIC_OTHER = -1001
    }

    /** What the last successful verification encrypted with the biometric key. */
    var biometricEncryptData: BiometricEncryptData? = null


    /**
     * Shows a titled error dialog with errorMsg as its text. Its only button dismisses the dialog
     * and also sets the decor view VISIBLE. The title and button text come from BaseApp.mContext,
     * not from the activity passed in.
     */
    private fun createBiometricErrorDialog(context: Activity, errorMsg: String) {
        val builder: AnchoredAlertDialogBuilder = AnchoredAlertDialogBuilder(context)
                .setTitleText(BaseApp.mContext.getString(R.string.verify_sys_verify_id_failed))
                .setMessageText(errorMsg)
                .setNeutralWarningButton(BaseApp.mContext.getString(R.string.verify_sys_get),
                        DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()
                            context.window.decorView.visibility = View.VISIBLE
                        }
                )
        builder.create().show()
    }

    /**
     * Builds the failure reply: type names the request, msg is the error text, and code carries
     * the BiometricResult value as given.
     */
    private fun createFailAuthData(type: String, msg: String, result: BiometricResult): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("type", type)
        jsonObject.put("msg", msg)
        jsonObject.put("code", result)
        return jsonObject
    }

    /**
     * Builds the success reply. Unlike the failure reply, msg holds the integer authenticationType
     * from the prompt rather than text. encrypted and iv are the ciphertext and the Base64 IV
     * produced in entryAndSendSucData.
     */
    private fun createSucAuthData(type: String, authenticationType: Int, result: BiometricResult, encrypted: String, iv: String): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("type", type)
        jsonObject.put("code", result)
        jsonObject.put("msg", authenticationType)
        jsonObject.put("encrypted", encrypted)
        jsonObject.put("iv", iv)
        return jsonObject
    }

    /**
     * Both branches AES-encrypt randomCode with aesSec and send the IV Base64-encoded. Below
     * Android R in credential mode (DEVICE_CREDENTIAL), the IV is freshly random; otherwise it comes from
     * observer.encryptData for the same mode.
     */
    private fun entryAndSendSucData(observer: BiometricFragmentActivityObserver, success: BiometricVerificationSuccess, callback: JsApiCallback?, mode: Int) {
        // DEVICE_CREDENTIAL：设备凭据（锁屏密码）认证
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && mode == BiometricManager.Authenticators.DEVICE_CREDENTIAL) {
            // A new 16-byte IV, the AES block size, is drawn for each success. It is not kept in
            // biometricEncryptData, so this reply holds the only copy.
            val initializationVector = ByteArray(16).also { SecureRandom().nextBytes(it) }
            val encryptedMessage = AESUtilTest.aesEncryptWithPassKey(AuthenticateUtil.randomCode, AuthenticateUtil.aesSec, initializationVector)

            // Base64.DEFAULT appends a newline, so these 16 bytes become 24 characters plus a
            // trailing newline in the iv field.
            val iv = Base64.encodeToString(initializationVector, Base64.DEFAULT)
            invokeSuccess(callback, createSucAuthData("startBiometricAuthenticate", success.authenticationType, BiometricResult.BIOMETRIC_AUTH_SUCCESS, encryptedMessage, iv))
        } else {
            // observer.encryptData receives randomCode as a string together with the prompt's
            // mode. Its result replaces biometricEncryptData, and only its initializationVector is
            // used, both for the AES call and in the reply.
            biometricEncryptData = observer.encryptData(AuthenticateUtil.randomCode.toString(), mode)
            val initializationVector = biometricEncryptData?.initializationVector
            val encryptedMessage = AESUtilTest.aesEncryptWithPassKey(AuthenticateUtil.randomCode, AuthenticateUtil.aesSec, initializationVector)
            //这里是iv进行base64编码
            var iv = Base64.encodeToString(initializationVector, Base64.DEFAULT)
            // Same fields and result code as the random-IV branch, so the page gets one shape of
            // success reply from either path.
            invokeSuccess(callback, createSucAuthData("startBiometricAuthenticate", success.authenticationType, BiometricResult.BIOMETRIC_AUTH_SUCCESS, encryptedMessage, iv))
        }
    }

    /**
     * Dispatches on argument "type". A null argument or an unknown type matches no branch and
     * sends no reply. Exceptions are logged, the window is made visible and a CANCEL reply is sent.
     */
    override fun handleJsApi(fragment: BridgeContext, params: JsApiParams?, callback: JsApiCallback?) {

        // The theme is chosen from the OS version before any prompt or dialog is built: below 12
        // it is MaterialComponents, 12 through 15 AppBaseTheme, and 16 and up keep the current
        // theme. For example, version 14 fails the first test and passes the second.
        if (UCOSVersionUtil.getOSVersionCode() < 12){
            fragment.activity.setTheme(R.style.Theme_MaterialComponents)
        }else if (UCOSVersionUtil.getOSVersionCode() < 16){
            fragment.activity.setTheme(R.style.AppBaseTheme)
        }

        try {
            val argument = params?.jsonObject
            UCLogUtil.i("BiometricExecutor done setResult")
            // optString returns an empty string for a missing key, so an argument without type
            // also matches no branch.
            when (argument?.optString("type")) {
                "biometric_info" -> {
                    val jsonObject = JSONObject()
                    jsonObject.put("deviceId", AuthenticateUtil.deviceId)
                    // deviceId and both status flags are read from AuthenticateUtil at call time,
                    // while validateSdkVersion is a fixed string.
                    jsonObject.put("biometricStatus", AuthenticateUtil.isBiometricClear())
                    jsonObject.put("lockScreenStatus", AuthenticateUtil.isLockScreenClear())
                    jsonObject.put("validateSdkVersion", "2.0.2")
                    invokeSuccess(callback, jsonObject)
                    UCLogUtil.i("BiometricExecutor","biometric_info")
                }
                "startBiometricAuthenticate" -> {
                    // The page is hidden before the prompt appears. The success path and errCode
                    // -1005 never restore it, so the page stays invisible until a later call such
                    // as show_webview.
                    fragment.activity.window.decorView.visibility = View.INVISIBLE
                    val observer =
                        BiometricFragmentActivityObserver(
                            fragment.activity,
                            "account_biometric"
                        )

                    // Mode BIOMETRIC_STRONG is passed here and again on success, so encryptData runs
                    // with the same mode the prompt used.
                    observer.create(
                        PromptInfo(
                            BaseApp.mContext.getString(R.string.verify_sys_verify_id),
                            null,
                            null,
                            BaseApp.mContext.getString(R.string.verify_sys_more),
                            false
                        ), null, BiometricManager.Authenticators.BIOMETRIC_STRONG
                    ).observe(fragment.activity) {
                        // Results are handled in this observer, which can run after handleJsApi
                        // has returned, and the reply is sent from here.
                        when (it) {
                            is BiometricVerificationSuccess -> entryAndSendSucData(observer, it, callback, BiometricManager.Authenticators.BIOMETRIC_STRONG)
                            is BiometricVerificationFailed -> {
                                // ERROR_NEGATIVE_BUTTON and ERROR_USER_CANCELED reply
                                // BIOMETRIC_AUTH_FAIL without a dialog. Every other code except
                                // -1005 shows an error dialog and replies BIOMETRIC_AUTH_CANCEL.
                                when (it.errCode) {
                                    // These codes restore visibility, then show the dialog, then
                                    // reply. For example, errCode -1001 matches
                                    // ERROR_BIOMETRIC_OTHER here rather than falling to else,
                                    // though both give the same reply.
                                    BiometricPrompt.ERROR_LOCKOUT, ERROR_BIOMETRIC_OTHER -> {
                                        // 锁定状态或其他异常，需要弹框提示用户
                                        fragment.activity.window.decorView.visibility = View.VISIBLE
                                        createBiometricErrorDialog(fragment.activity, it.errString.toString())
                                        invokeSuccess(callback, createFailAuthData("startBiometricAuthenticate", it.errString.toString(), BiometricResult.BIOMETRIC_AUTH_CANCEL))
                                    }

                                    // A user cancel sends BIOMETRIC_AUTH_FAIL first and only then
                                    // restores visibility.
                                    BiometricPrompt.ERROR_NEGATIVE_BUTTON, BiometricPrompt.ERROR_USER_CANCELED -> {
                                        // 用户点击了取消按钮, 识别失败
                                        invokeSuccess(callback, createFailAuthData("startBiometricAuthenticate", it.errString.toString(), BiometricResult.BIOMETRIC_AUTH_FAIL))
                                        fragment.activity.window.decorView.visibility = View.VISIBLE
                                    }

                                    -1005 -> {
                                        // 不做处理
                                    }

                                    else -> {
                                        fragment.activity.window.decorView.visibility = View.VISIBLE
                                        createBiometricErrorDialog(fragment.activity, it.errString.toString())
                                        invokeSuccess(callback, createFailAuthData("startBiometricAuthenticate", it.errString.toString(), BiometricResult.BIOMETRIC_AUTH_CANCEL))
                                    }

                                }
                            }
                        }
                    }
                }

                "startDeviceCredentialAuthenticate" -> {
                    // The credential prompt starts the same way, with the decor view hidden and
                    // its own observer tag.
                    fragment.activity.window.decorView.visibility = View.INVISIBLE
                    val observer =
                        BiometricFragmentActivityObserver(fragment.activity, "account_lock_screen")
                    // The credential flow uses DEVICE_CREDENTIAL both for allowed authenticators and
                    // as the encryption mode. That mode selects the random-IV path below Android R.
                    observer.create(
                        PromptInfo(
                            BaseApp.mContext.getString(R.string.verify_sys_verify_id),
                            allowedAuthenticators = BiometricManager.Authenticators.DEVICE_CREDENTIAL
                        ),
                        null,
                        BiometricManager.Authenticators.DEVICE_CREDENTIAL
                    ).observe(fragment.activity) {
                        when (it) {
                            is BiometricVerificationSuccess -> entryAndSendSucData(observer, it, callback, BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                            is BiometricVerificationFailed -> {
                                // Every failure here restores visibility and replies
                                // BIOMETRIC_AUTH_CANCEL without a dialog, whatever the errCode.
                                // The reply type stays startBiometricAuthenticate, so the page
                                // cannot tell the two prompts apart by type.
                                fragment.activity.window.decorView.visibility = View.VISIBLE
                                invokeSuccess(callback, createFailAuthData("startBiometricAuthenticate", it.errString.toString(), BiometricResult.BIOMETRIC_AUTH_CANCEL))
                            }
                        }
                    }
                }

                "show_webview" -> {
                    // show_webview and hide_webview only set the decor view's visibility and echo
                    // their type back.
                    fragment.activity.window.decorView.visibility = View.VISIBLE
                    val jsonObject = JSONObject()
                    jsonObject.put("type", "show_webview")
                    invokeSuccess(callback, jsonObject)
                }
                "hide_webview" -> {
                    fragment.activity.window.decorView.visibility = View.INVISIBLE
                    val jsonObject = JSONObject()
                    jsonObject.put("type", "hide_webview")
                    invokeSuccess(callback, jsonObject)
                }
            }
        } catch (e: Exception) {
            // Logged at info level. The exception text becomes msg in the reply, under type
            // startBiometricAuthenticate whatever type was requested.
            UCLogUtil.i("BiometricExecutor","BiometricExecutor:$e")
            fragment.activity.window.decorView.visibility = View.VISIBLE
            invokeSuccess(callback, createFailAuthData("startBiometricAuthenticate", e.toString(), BiometricResult.BIOMETRIC_AUTH_CANCEL))
        }
    }
}
