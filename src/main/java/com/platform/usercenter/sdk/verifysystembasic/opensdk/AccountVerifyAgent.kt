/*
 * Two entry points that launch the unified verification flow, differing only in the operate type
 * set through param.newBuilder(): "COMPLETE_TYPE" or "VERIFY_TYPE". Each builds an intent for
 * ConstantProvider.verifyActionStr, pinned to the package from ApkInfoUtil.getPkgName. When that
 * intent resolves, the package has the meta info and ApkInfoUtil.hostIsAc is false, the request
 * goes to ApkInfoUtil.startAccountApk; otherwise it falls back to
 * VerifyAgent.startVerifyForResult. In both cases the caller's handler receives the outcome.
 */
package com.platform.usercenter.sdk.verifysystembasic.opensdk

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler

import com.platform.usercenter.basic.annotation.Keep
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessExtraParams
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyBusinessParamConfig
import com.platform.usercenter.sdk.verifysystembasic.utils.ApkInfoUtil
import com.platform.usercenter.sdk.verifysystembasic.utils.ConstantProvider
import com.platform.usercenter.tools.log.UCLogUtil

/**
 * @Description : 统一校验方式
 */
@Keep
object AccountVerifyAgent {


   /**
    * @param activity               上下文
    * @param param                  校验参数配置
    * @param handler                通知外部校验结果
    * @param isStatusBarLightFont      统一校验状态栏颜色
    */
   @JvmStatic
   @JvmOverloads
   @Throws(PackageManager.NameNotFoundException::class)
   fun startCompleteForResult(activity: Context, param: VerifyBusinessParamConfig,
                              handler: Handler, isStatusBarLightFont: Boolean? = false,
                              verifyBusinessExtraParams: VerifyBusinessExtraParams? = null): Unit {
      // The verify intent is pinned to the package that takes verify requests.
      var verifyPkgName = ApkInfoUtil.getPkgName(activity)
      // The package pin limits resolution to that single package rather than any app declaring the
      // action.
      var verifyIntent = Intent(ConstantProvider.verifyActionStr)
      verifyIntent.setPackage(verifyPkgName)
      // All three checks must pass and are evaluated left to right, so the meta-info and host
      // checks run only when the intent resolves.
      if (ApkInfoUtil.isIntentAvailable(activity, verifyIntent)
              && ApkInfoUtil.checkHasMetaInfo(activity, verifyPkgName)
              && !ApkInfoUtil.hostIsAc(activity)) {
         UCLogUtil.i("AccountVerifyAgent", "startCompleteForResult apk")
         // The operate type is set on the built config, not on the caller's param reference.
         ApkInfoUtil.startAccountApk(verifyIntent, activity, handler,
                 param.newBuilder().operateType("COMPLETE_TYPE").create(), isStatusBarLightFont, verifyBusinessExtraParams)
      } else {
         UCLogUtil.e("AccountVerifyAgent", "startCompleteForResult")
         // Fallback path taking the same config, handler and extras as the apk path.
         VerifyAgent.startVerifyForResult(activity, param.newBuilder().operateType("COMPLETE_TYPE").create(), handler, isStatusBarLightFont, verifyBusinessExtraParams)
      }
   }

   /**
    * 发起统一校验请求
    * @param activity               上下文
    * @param param                  校验参数配置
    * @param handler                通知外部校验结果
    * @param isStatusBarLightFont      统一校验状态栏颜色
    */
   @JvmStatic
   @JvmOverloads
   @Throws(PackageManager.NameNotFoundException::class)
   fun startOperateVerify(activity: Context, param: VerifyBusinessParamConfig,
                          handler: Handler, isStatusBarLightFont: Boolean? = false,
                          verifyBusinessExtraParams: VerifyBusinessExtraParams? = null): Unit {
      UCLogUtil.i("AccountVerifyAgent", "startOperateVerify")
      var verifyPkgName = ApkInfoUtil.getPkgName(activity)
      // Same pinned intent as startCompleteForResult; only the operate type below differs.
      var verifyIntent = Intent(ConstantProvider.verifyActionStr)
      verifyIntent.setPackage(verifyPkgName)
      // Same short-circuit order: an unresolved intent goes straight to the fallback.
      if (ApkInfoUtil.isIntentAvailable(activity, verifyIntent)
              && ApkInfoUtil.checkHasMetaInfo(activity, verifyPkgName)
              && !ApkInfoUtil.hostIsAc(activity)) {
         UCLogUtil.i("AccountVerifyAgent", "startVerifyForResult apk")
         ApkInfoUtil.startAccountApk(verifyIntent, activity, handler,
                 param.newBuilder().operateType("VERIFY_TYPE").create(), isStatusBarLightFont, verifyBusinessExtraParams)
      } else {
         UCLogUtil.e("AccountVerifyAgent", "startVerifyForResult")
         // Fallback with "VERIFY_TYPE", otherwise identical to the complete flow.
         VerifyAgent.startVerifyForResult(activity, param.newBuilder().operateType("VERIFY_TYPE").create(), handler,
                 isStatusBarLightFont, verifyBusinessExtraParams)
      }
   }
}
