/*
 * Picks the token an app is answered with, in order of preference. The chosen answer is logged as
 * a trace node under the caller's traceId and then passed to the callback.
 */
package com.platform.usercenter.account.sdk.open.utils;

import android.content.Context;

import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.ipc.ResponseEnum;
import com.platform.usercenter.account.ams.trace.AcChainManager;
import com.platform.usercenter.account.sdk.open.storage.AcOpenStorageHelper;
import com.platform.usercenter.account.sdk.open.storage.table.AcOldSecondaryTokenInfo;
import com.platform.usercenter.account.sdk.open.storage.table.AcOpenAuthToken;
import com.platform.usercenter.common.util.AcThreadPoolUtils;

import java.util.HashMap;

/**
 * Turns the stored tokens into the {@link AcAccountToken} an app gets.
 */
public final class AcOpenTransferBeanUtil {

  /**
   * Only static helpers, so no instances.
   */
  private AcOpenTransferBeanUtil() {
  }

  /**
   * Answers (on a worker thread) with appId's stored token; without one, with this app's
   * secondary token from before the H5 login; without that, with ERROR_NOT_AUTH.
   */
  public static void transferOldToken(Context context, String appId,
      AcCallback<AcApiResponse<AcAccountToken>> callback, String traceId) {
    // The storage lookups run off the caller's thread, so the callback fires on that worker thread
    // and not the caller's thread.
    AcThreadPoolUtils.runOnWorkerThread(() -> {
      AcOpenStorageHelper storage = AcOpenStorageHelper.getInstance(context);
      // Finding a row is enough to answer. Its access-token expiry is handed on for the caller to
      // judge.
      AcOpenAuthToken token = storage.getAcOpenAuthToken(appId);
      AcApiResponse<AcAccountToken> response;
      if (token != null) {
        response = new AcApiResponse<>(ResponseEnum.SUCCESS.getCode(),
            ResponseEnum.SUCCESS.getRemark(), new AcAccountToken(token.getAccessToken(),
            token.getIdToken(), token.getAccessTokenExp()));
      } else {
        AcOldSecondaryTokenInfo old = storage.getSecondaryTokenBeforeH5();
        // A stored row whose token is null counts as no token and ends in ERROR_NOT_AUTH.
        if (old != null && old.getSecondaryToken() != null) {
          // The old token fills the access-token slot, with no id token and an expiry of 0.
          response = new AcApiResponse<>(ResponseEnum.SUCCESS.getCode(),
              ResponseEnum.SUCCESS.getRemark(), new AcAccountToken(old.getSecondaryToken(), null, 0));
        } else {
          response = new AcApiResponse<>(ResponseEnum.ERROR_NOT_AUTH.getCode(),
              ResponseEnum.ERROR_NOT_AUTH.getRemark());
        }
      }
      // Start and end are both the current time, and the node records which code was chosen. It is
      // logged before the callback runs.
      AcChainManager.addChainNode(traceId, context, new HashMap<>(), System.currentTimeMillis(),
          System.currentTimeMillis(), "AcOpenTransferBeanUtil_transferOldToken", "end", null,
          "code " + response.getCode(), null);
      // Each of the three branches sets response, so the callback runs exactly once per call.
      callback.call(response);
    });
  }
}
