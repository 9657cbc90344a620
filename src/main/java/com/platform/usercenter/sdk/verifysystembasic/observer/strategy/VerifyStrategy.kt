/*
 * Runs the verification step: doVerifySysWork asks VerifySysBasicViewModel for the client verify
 * configuration, built from the session's business parameters, and observes the answer with the
 * host fragment as lifecycle owner. On success it posts a progress bean. If the server returned a
 * ticket number, it reports a pass at once. Otherwise it stores the authentication fields in
 * AuthenticateUtil and opens the verification URL in the web view. On error, code 11205 hands off
 * to the captcha observer; other codes send the code through the messenger and close the host
 * activity. Each path that ends the flow sends its result through SendMsgUtil before
 * finishActivity.
 */
package com.platform.usercenter.sdk.verifysystembasic.observer.strategy

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.text.TextUtils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import com.platform.usercenter.basic.core.mvvm.Resource
import com.platform.usercenter.basic.core.mvvm.Status
import com.platform.usercenter.sdk.verifysystembasic.CalibrationSystemTrace
import com.platform.usercenter.sdk.verifysystembasic.R
import com.platform.usercenter.sdk.verifysystembasic.biometric.AuthenticateUtil
import com.platform.usercenter.sdk.verifysystembasic.data.InnerVerifyResultData
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.data.VerifySysProgressBean
import com.platform.usercenter.sdk.verifysystembasic.data.request.VerifyConfigBean
import com.platform.usercenter.sdk.verifysystembasic.observer.VerifyCaptchaObserver
import com.platform.usercenter.sdk.verifysystembasic.observer.WebViewObserver
import com.platform.usercenter.sdk.verifysystembasic.trace.rumtime.VerifySysAutoTrace
import com.platform.usercenter.sdk.verifysystembasic.utils.SendMsgUtil
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel
import com.platform.usercenter.tools.ApkInfoHelper
import com.platform.usercenter.tools.log.UCLogUtil
import com.platform.usercenter.tools.ui.CustomToast

/**
 * 执行校验
 */
class VerifyStrategy(private val mHostFragment: Fragment,
                     private val mMessenger: Messenger?,
                     private val mWebViewObserver: WebViewObserver,
                     private val mVerifySysBasicViewModel: VerifySysBasicViewModel,
                     private val mSessionViewModel: SessionViewModel,
                     private val mCaptchaObserver: VerifyCaptchaObserver?) : IStrategyType {

   /**
    * Main-looper handler used only by the delayed success path; it is reassigned on every observed
    * emission before that path reads it.
    */
   private lateinit var mHandler: Handler
   /**
    * Authentication values are stored before the URL check, so they are set even on the failure
    * path. A null or empty URL sends the failure code string with the resource message, then
    * closes the activity.
    */
   private fun doVerifyWork(messenger: Messenger?, businessParamConfig: VerifyBusinessParamConfig, resource: Resource<VerifyConfigBean.Result>) {
      setAuthenticateData(resource)
      val url = resource.data?.verificationUrl
      if (!TextUtils.isEmpty(url)) {
         mWebViewObserver.startWebView(url)
      } else {
         UCLogUtil.i("VerifySysMainFragment", "verificationUrl is null or empty")
         SendMsgUtil.sendVerifyResultMessage(messenger,
                 InnerVerifyResultData("VERIFY_RESULT_CODE_FAILED",
                         resource.message), businessParamConfig.businessId, businessParamConfig.requestCode, businessParamConfig.operateType)
         finishActivity()
      }
   }

   /**
    * The isAdded guard keeps a detached fragment from reaching its activity; a null activity is
    * left alone.
    */
   private fun finishActivity() {
      if (mHostFragment.isAdded) {
         mHostFragment.activity?.finish()
      }
   }

   /**
    * When the session has no business config, nothing is queried and no result is sent.
    * requireContext throws if the fragment is not attached at call time.
    */
   private fun queryVerifyClientConfig(verifyParam: String?, defaultToDeviceProtectedStorage: Boolean) {
      mSessionViewModel.mVerifyBusinessParamConfig?.let { businessConfig ->
         mVerifySysBasicViewModel.queryVerifyClientConfig(businessConfig.mk,
                 businessConfig.MS,
                 businessConfig.appId,
                 businessConfig.businessId,
                 AuthenticateUtil.deviceId,
                 businessConfig.ssoId,
                 businessConfig.userToken,
                 businessConfig.processToken,
                 verifyParam,
                 mSessionViewModel.mEnvStr
         , ApkInfoHelper.getVersionCode(mHostFragment.requireContext()).toString()).observe(mHostFragment, Observer {
            // withoutCaptcha is true when verifyParam is null or empty. It selects the delayed
            // success path and is passed into every progress bean.
            val withoutCaptcha = TextUtils.isEmpty(verifyParam)
            // Created on the main looper, so the delayed block runs on the UI thread.
            mHandler = Handler(Looper.getMainLooper())
            when(it.status) {
               Status.SUCCESS -> {
                  VerifySysAutoTrace.get().upload(CalibrationSystemTrace.enterTheProcess("success", "page", businessConfig.businessId))
                  mSessionViewModel.mProgressLiveData.value = VerifySysProgressBean.create(R.string.verify_sys_check_env_safe_str, withoutCaptcha, true, "show_check_type")
                  // Without captcha, the flow waits 2200 ms so the progress bean stays on screen
                  // before continuing; after a captcha it continues at once. Both branches check
                  // for a ticket first, so a ticket number always bypasses the web view.
                  if (withoutCaptcha) {
                     mHandler.postDelayed({
                        if (skipVerifyWork(mMessenger, businessConfig, it)) {
                           // Leaves only the posted runnable, skipping doVerifyWork.
                           return@postDelayed
                        }
                        doVerifyWork(mMessenger, businessConfig, it)
                     }, 2200)
                  } else {
                     if (skipVerifyWork(mMessenger, businessConfig, it)) {
                        return@Observer
                     }
                     //验证前置检查成功，跳转webView
                     doVerifyWork(mMessenger, businessConfig, it)
                  }
               }
               Status.ERROR -> {
                  UCLogUtil.i("VerifySysMainFragment", "code=${it.code}\t message = ${it.message}")
                  VerifySysAutoTrace.get().upload(CalibrationSystemTrace.enterTheProcess(it.message
                          ?: "", "empty", businessConfig.businessId))
                  // Only code 1117001 shows the high-risk text; any other error code shows the
                  // same text as success.
                  val resId = if (it.code == 1117001) {
                     R.string.verify_sys_check_env_high_risk_str
                  } else {
                     R.string.verify_sys_check_env_safe_str
                  }
                  mSessionViewModel.mProgressLiveData.value = VerifySysProgressBean.create(resId, withoutCaptcha, true, "show_check_type")
                  // This branch keeps the activity open and sends no result here; the captcha HTML
                  // may be null if the error data is missing.
                  if (it.code == 11205) {
                     UCLogUtil.i("VerifySysMainFragment", "startCaptcha defaultToDeviceProtectedStorage = $defaultToDeviceProtectedStorage")
                     mCaptchaObserver?.startCaptcha(it.data?.errorData?.captchaHtml, defaultToDeviceProtectedStorage)
                  } else {
                     // Code 11207 shows the message as a toast, then falls through to the same
                     // failure report as the other codes.
                     if (it.code == 11207) {
                        CustomToast.showToast(mHostFragment.requireContext(), it.message)
                     }
                     // The numeric error code is sent as its string form, e.g. 11207 becomes
                     // "11207".
                     SendMsgUtil.sendVerifyResultMessage(mMessenger,
                             InnerVerifyResultData(it.code.toString(), it.message),
                             businessConfig.businessId,
                             businessConfig.requestCode,
                             businessConfig.operateType)
                     finishActivity()

                  }
               }
               // Loading is only traced; progress and results wait for a later emission.
               Status.LOADING -> {
                  VerifySysAutoTrace.get().upload(CalibrationSystemTrace.enterTheProcess("loading", "empty", businessConfig.businessId))
               }
               else -> {
                  UCLogUtil.i("VerifySysMainFragment", "else code=${it.code}\t message = ${it.message}")
               }
            }
         })
      }
   }

   /**
    * Overwrites shared static fields on AuthenticateUtil; with null data all three become null.
    */
   private fun setAuthenticateData(resource: Resource<VerifyConfigBean.Result>) {
      AuthenticateUtil.aesSec = resource.data?.aesSec
      AuthenticateUtil.randomCode = resource.data?.randomCode
      AuthenticateUtil.faceSupplier = resource.data?.faceProviderType
   }

   /**
    * A non-empty ticketNo means the check passed without verification: the result carries the
    * ticket, the activity closes, and true tells the caller to stop.
    */
   private fun skipVerifyWork(messenger: Messenger?, businessConfig: VerifyBusinessParamConfig, resource: Resource<VerifyConfigBean.Result>): Boolean {
      if (!TextUtils.isEmpty(resource.data?.ticketNo)) {
         //已经验过可以免验通过
         UCLogUtil.i("VerifySysMainFragment", "can pass verify")
         SendMsgUtil.sendVerifyResultMessage(messenger,
                 InnerVerifyResultData(resource.code.toString(),
                         resource.message,
                         InnerVerifyResultData.Data(resource.data?.ticketNo)),
                 businessConfig.businessId,
                 businessConfig.requestCode,
                 businessConfig.operateType)
         finishActivity();
         return true;
      }
      return false;
   }

   /**
    * Each call issues a new query and registers another observer on the host fragment.
    */
   override fun doVerifySysWork(verifyParam: String?, defaultToDeviceProtectedStorage: Boolean) {
      queryVerifyClientConfig(verifyParam, defaultToDeviceProtectedStorage)
   }
}
