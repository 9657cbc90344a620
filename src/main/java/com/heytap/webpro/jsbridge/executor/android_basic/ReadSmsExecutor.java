/*
 * Listens for an incoming SMS verification code and returns it to the page once. Each request
 * first drops any earlier listener with SmsCodeHelper under the bridge context's hash code, then
 * registers a new one under it. The listener unregisters itself after its first answer. A
 * lifecycle observer attached to the activity destroys the helper when the activity is destroyed.
 */
package com.heytap.webpro.jsbridge.executor.android_basic;

import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiCallback;
import app.jsbridge.JsApiParams;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.lifecycle.LifecycleOwner;

import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.score.JsApiScore;
import com.heytap.webpro.utils.BaseLifecycleObserver;
import com.heytap.webpro.utils.SmsCodeHelper;

import app.log.LogFacade;

import org.json.JSONException;
import org.json.JSONObject;

import app.jsapi.JsApiMapping;

/**
 * API名：onStartSmsCode
 * <p>
 * 功能：读取短信验证码
 */
@JsApiMapping(method = "onStartSmsCode", product = "vip")
@Keep
@JsApiScore(permissionType = 4, score = 80)
public final class ReadSmsExecutor extends BaseJsApiExecutor {

  @Override
  public void handleJsApi(BridgeContext bridgeContext, JsApiParams params, JsApiCallback callback) throws Throwable {
    // Without a bridge context there is no activity to read SMS through, so the call fails at
    // once.
    if (bridgeContext == null) {
      invokeFailed(callback);
      return;
    }

    // Expected code length, with 6 passed as the default for when the page omits it.
    int codeLength = params.getInt("codeLength", 6);
    // The hash code is the registration key and is checked again in the callback, tying each
    // result to the context that asked for it.
    final int hashCode = bridgeContext.hashCode();
    SmsCodeHelper smsCodeHelper = SmsCodeHelper.getInstance(bridgeContext.getActivity());
    // Clearing the old registration first means a repeated request from the same context replaces
    // its listener instead of adding a second one.
    smsCodeHelper.unregister(hashCode);
    smsCodeHelper.register(hashCode, codeLength, (hashCodeCallBack, smsCodeResult) -> {
      // An empty code or a result for another key is reported as a failure. Either way the
      // listener is removed, so the page gets at most one answer per registration.
      if (!TextUtils.isEmpty(smsCodeResult) && hashCode == hashCodeCallBack) {
        JSONObject data = new JSONObject();
        try {
          data.put("smsCode", smsCodeResult);
          invokeSuccess(callback, data);
        } catch (JSONException e) {
          LogFacade.errorOf(ReadSmsExecutor.class.getSimpleName(), e);
          invokeFailed(callback);
        } finally {
          // Unregisters in finally, so the listener is removed after both the success path and the
          // JSON error path.
          smsCodeHelper.unregister(hashCode);
        }
      } else {
        invokeFailed(callback);
        smsCodeHelper.unregister(hashCode);
      }
    });

    bridgeContext.getActivity().getLifecycle().addObserver(new SmsHelperLifecycleObserver(smsCodeHelper));
  }

  /**
   * Ties the helper's teardown to the activity lifecycle. The field is nulled after destroy, so a
   * second onDestroy call does nothing.
   */
  public static class SmsHelperLifecycleObserver extends BaseLifecycleObserver {

    public SmsCodeHelper smsCodeHelper;

    public SmsHelperLifecycleObserver(SmsCodeHelper smsCodeHelper) {
      this.smsCodeHelper = smsCodeHelper;
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
      LogFacade.infoFormat("SmsHelperLifecycleObserver", "onDestroy smsCodeHelper is %s", smsCodeHelper);
      if (smsCodeHelper != null) {
        smsCodeHelper.destroy();
        smsCodeHelper = null;
      }
    }
  }
}
