/*
 * Fills the verify agent slot for the open SDK by refusing every request. startVerifyForResult
 * builds a result carrying the VERIFY_APP_VERSION_NOT_SUPPORT code and remark, plus the caller's
 * business id, and hands it straight to the callback.
 */
package com.platform.usercenter.account.sdk.open;

import android.app.Activity;

import androidx.annotation.Keep;

import com.platform.usercenter.account.ams.ipc.ResponseEnum;
import com.platform.usercenter.common.util.AcLogUtil;
import com.platform.usercenter.sdk.verifysystembasic.AcIVerifyAgent;
import com.platform.usercenter.sdk.verifysystembasic.callback.VerifySysCallBack;
import com.platform.usercenter.sdk.verifysystembasic.data.AcVerifyResultData;
import com.platform.usercenter.sdk.verifysystembasic.data.VerifyParam;

@Keep
public class AcOpenVerifyAgent implements AcIVerifyAgent {

  private static final String TAG = "AcOpenVerifyAgent";

  @Override
  public String getVersionName() {
    return "1.1.0";
  }

  @Override
  public int getVersionCode() {
    return 101000;
  }

  @Override
  public void startVerifyForResult(Activity activity, VerifyParam verifyParam,
      VerifySysCallBack callBack) {
    AcVerifyResultData acVerifyResultData = new AcVerifyResultData();
    acVerifyResultData.setCode(ResponseEnum.VERIFY_APP_VERSION_NOT_SUPPORT.getCode());
    acVerifyResultData.setMsg(ResponseEnum.VERIFY_APP_VERSION_NOT_SUPPORT.getRemark());
    // Copies the business id from verifyParam into the result; a null verifyParam throws
    // NullPointerException here, before the callback runs.
    acVerifyResultData.setBusinessId(verifyParam.getBusinessId());
    // Delivered synchronously on the calling thread, before the log line is written.
    callBack.callBack(acVerifyResultData);
    AcLogUtil.e(TAG, "open sdk not supprot verify");
  }
}
