/*
 * Fills the OAuth manager slot for the open SDK without performing OAuth: each auth call is
 * answered at once through the callback with the OAUTH_VERSION_NOT_SUPPORT code and remark and a
 * null result. context and request are never read.
 */
package com.platform.usercenter.account.sdk.open;

import android.content.Context;

import androidx.annotation.Keep;

import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.ipc.ResponseEnum;
import com.platform.usercenter.account.oauth.AcIOAuthManager;
import com.platform.usercenter.account.oauth.beans.AcOAuthRequest;
import com.platform.usercenter.account.oauth.beans.AcOAuthResult;
import com.platform.usercenter.common.util.AcLogUtil;

@Keep
public class AcOpenOAuthManager extends AcIOAuthManager {

  private static final String TAG = "AcOpenOAuthManager";

  @Override
  public String getVersionName() {
    return "1.1.0";
  }

  @Override
  public int getVersionCode() {
    return 101000;
  }

  @Override
  public void auth(Context context, AcOAuthRequest request,
      AcCallback<AcApiResponse<AcOAuthResult>> acOAuthCallback) {
    AcLogUtil.e(TAG, "version not support!");
    // The callback runs synchronously before auth returns; a null callback throws
    // NullPointerException here.
    acOAuthCallback.call(
        new AcApiResponse<>(ResponseEnum.OAUTH_VERSION_NOT_SUPPORT.getCode(),
            ResponseEnum.OAUTH_VERSION_NOT_SUPPORT.getRemark(), null));
  }
}
