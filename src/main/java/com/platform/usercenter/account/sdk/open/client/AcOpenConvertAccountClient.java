/*
 * Wraps the H5 client of one app id so that each app-facing call runs inside its own trace chain.
 * The asynchronous calls hand the H5 client a wrapped callback. That wrapper closes the chain,
 * marked as failed when the answer is null or unsuccessful, before it passes the answer on
 * unchanged.
 */
package com.platform.usercenter.account.sdk.open.client;

import android.content.Context;

import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.clients.IAcAccountClient;
import com.platform.usercenter.account.ams.ipc.AcAccountInfo;
import com.platform.usercenter.account.ams.trace.AcChainManager;
import com.platform.usercenter.account.ams.trace.AcTraceHelper;
import com.platform.usercenter.account.sdk.open.utils.AcOpenAppUtil;

/**
 * The app-facing client of one app id: each call gets a trace chain, runs on
 * {@link AcOpenH5AccountClient}, and closes its chain when it answers (a failed answer uploads
 * the chains at once).
 */
public class AcOpenConvertAccountClient implements IAcAccountClient {

  private final Context mContext;
  private final String appId;
  private final AcOpenH5AccountClient h5Client;

  public AcOpenConvertAccountClient(Context context, String appId) {
    this.mContext = context;
    this.appId = appId;
    this.h5Client = new AcOpenH5AccountClient(context, appId);
  }

  /**
   * Each call opens a root chain (parent "0") under the app id, so its nodes get span ids "1", "2"
   * and so on.
   */
  private String startChain() {
    String traceId = AcTraceHelper.createTraceId();
    // String.valueOf turns a null app id into the text "null" rather than failing.
    AcChainManager.createChain(traceId, String.valueOf(appId), "0");
    return traceId;
  }

  /**
   * Closes the chain first and only then answers the caller, so the trace is already closed when
   * the app sees the result.
   */
  private <T> AcCallback<AcApiResponse<T>> closing(String traceId,
      AcCallback<AcApiResponse<T>> callback) {
    return response -> {
      // A null response counts as a failure here, so the chains are uploaded before callback.call
      // receives the null.
      AcOpenAppUtil.closeChain(traceId, mContext, response == null || !response.isSuccess());
      callback.call(response);
    };
  }

  @Override
  public boolean isTokenExist() {
    String traceId = startChain();
    boolean exists = h5Client.isTokenExist(traceId);
    // This synchronous check always closes its chain as a success, whatever the answer.
    AcOpenAppUtil.closeChain(traceId, mContext, false);
    return exists;
  }

  @Override
  public void login(Context context, boolean isSilent,
      AcCallback<AcApiResponse<AcAccountToken>> callback) {
    String traceId = startChain();
    h5Client.login(traceId, context, isSilent, closing(traceId, callback));
  }

  @Override
  public void getH5Token(AcCallback<AcApiResponse<AcAccountToken>> callback) {
    String traceId = startChain();
    h5Client.getH5Token(traceId, closing(traceId, callback));
  }

  @Override
  public void getAccountInfo(AcCallback<AcApiResponse<AcAccountInfo>> callback) {
    String traceId = startChain();
    h5Client.getAccountInfo(traceId, closing(traceId, callback));
  }

  /** New tokens for this app id from its refresh token. */
  public void refreshOldToken(AcCallback<AcApiResponse<AcAccountToken>> callback) {
    String traceId = startChain();
    h5Client.refreshToken(traceId, closing(traceId, callback));
  }
}
