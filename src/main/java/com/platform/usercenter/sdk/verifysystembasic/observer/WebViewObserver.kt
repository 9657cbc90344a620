/*
 * Runs on a fragment's lifecycle to launch VerifySysWebExtActivity and to turn its activity result
 * into a message for the caller's Messenger. onCreate registers the result launcher, so
 * startWebView works only after the owner has reached ON_CREATE; before that, the lateinit
 * launcher throws. The result callback picks the result data, reads the ids from the session's
 * config and sends them. It then finishes the hosting activity.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer

import android.app.Activity
import android.content.Intent
import android.os.Messenger
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.open.OpenSdkClient
import com.platform.usercenter.sdk.verifysystembasic.ui.webview.VerifySysWebExtActivity
import com.platform.usercenter.sdk.verifysystembasic.utils.JsonUtils
import com.platform.usercenter.sdk.verifysystembasic.utils.SendMsgUtil
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.webview.VerifySysWebExtConstant
import com.platform.usercenter.tools.log.UCLogUtil

/**
 * Opens the verification page of a verify request and hands its result to the caller: the page's
 * finish (result 145 with key_verifyResult) as it came, anything else as a cancel; then the verify
 * screen closes.
 */
class WebViewObserver(
    private val mFragment: Fragment,
    private val mMessenger: Messenger?,
    private val mSessionViewModel: SessionViewModel,
    private val mIsPanel: Boolean,
    private val defaultToDeviceProtectedStorage: Boolean
) : DefaultLifecycleObserver {

    private lateinit var mLauncher: ActivityResultLauncher<Intent>

    override fun onCreate(owner: LifecycleOwner) {
        // Registering in onCreate meets the rule that result launchers are registered before the
        // fragment starts.
        mLauncher = mFragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            val json = it.data?.getStringExtra("key_verifyResult")
            val data = if (it.resultCode == VerifySysWebExtConstant.VERIFY_RESULT_CODE && json != null) {
                // stringToClass returns a nullable value, and whatever it gives, null included, is
                // passed on unchanged.
                JsonUtils.stringToClass(json, InnerVerifyResultData::class.java)
            } else {
                InnerVerifyResultData(null, null, InnerVerifyResultData.Data(null, true))
            }
            UCLogUtil.i(TAG, "verification page done: ${it.resultCode}")
            // When the session holds no config, businessId, requestCode and operateType are all
            // sent as null.
            val config = mSessionViewModel.mVerifyBusinessParamConfig
            SendMsgUtil.sendVerifyResultMessage(mMessenger, data, config?.businessId, config?.requestCode, config?.operateType)
            // A fragment that is no longer attached has no activity, and then nothing is finished.
            mFragment.activity?.finish()
        }
    }

    fun startWebView(url: String?) {
        // The open-SDK flag and brand are read from OpenSdkClient at launch time. The panel and
        // storage flags come from the constructor.
        val intent = Intent(mFragment.requireContext(), VerifySysWebExtActivity::class.java)
            .putExtra(VerifySysWebExtActivity.KEY_WEB_URL, url)
            .putExtra(VerifySysWebExtActivity.KEY_OPEN_SDK, OpenSdkClient.get().isOpen)
            .putExtra(VerifySysWebExtActivity.KEY_BRAND, OpenSdkClient.get().curBrand)
            .putExtra(VerifySysWebExtActivity.KEY_PANEL, mIsPanel)
            .putExtra("key_defaultToDeviceProtectedStorage", defaultToDeviceProtectedStorage)
        mLauncher.launch(intent)
    }

    companion object {
        const val TAG = "WebViewObserver"
    }
}
