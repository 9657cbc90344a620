/*
 * Fills the teenage verification slot for the open SDK without verifying anything: each request is
 * answered straight away with the TEENATE_APP_VERSION_NOT_SUPPORT code and remark and a null
 * result. context, businessId and verifyLevel are never read.
 */
package com.platform.usercenter.account.sdk.open;

import android.content.Context;

import androidx.annotation.Keep;

import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.ipc.ResponseEnum;
import com.platform.usercenter.common.util.AcLogUtil;
import com.platform.usercenter.sdk.teenageauth.AcITeenageVerifyAgent;
import com.platform.usercenter.sdk.teenageauth.AcTeenagerVerifyResult;

@Keep
public class AcOpenTeenageVerifyAgent implements AcITeenageVerifyAgent {

  private static final String TAG = "AcOpenTeenageVerifyAgent";

  @Override
  public String getVersionName() {
    return "1.1.0";
  }

  @Override
  public int getVersionCode() {
    return 101000;
  }

  @Override
  public void startTeenageVerifyForResult(Context context, String businessId, String verifyLevel,
      AcCallback<AcApiResponse<AcTeenagerVerifyResult>> acApiResponseAcCallback) {
    // The callback runs synchronously on the caller's thread before the error is logged; a null
    // callback throws before anything is logged.
    acApiResponseAcCallback.call(new AcApiResponse<>(ResponseEnum.TEENATE_APP_VERSION_NOT_SUPPORT.getCode(),
        ResponseEnum.TEENATE_APP_VERSION_NOT_SUPPORT.getRemark(),
            null));
    AcLogUtil.e(TAG, "open sdk not supprot teenage verify");
  }
}
