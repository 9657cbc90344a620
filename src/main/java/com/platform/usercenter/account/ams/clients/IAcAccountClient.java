package com.platform.usercenter.account.ams.clients;

import android.content.Context;

import com.platform.usercenter.account.ams.apis.AcCallback;
import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.ipc.AcAccountInfo;

/**
 * The account calls of one app id. The callbacks run on the SDK's worker thread.
 */
public interface IAcAccountClient {

  /** True when a token of this app (or an account from before the H5 SDK) is stored. */
  boolean isTokenExist();

  /**
   * Checks a stored token with the server; with none, or an expired one, opens the H5 login page.
   * The callback gets the app's token.
   */
  void login(Context context, boolean isSilent, AcCallback<AcApiResponse<AcAccountToken>> callback);

  /** The stored token, for H5 pages. */
  void getH5Token(AcCallback<AcApiResponse<AcAccountToken>> callback);

  void getAccountInfo(AcCallback<AcApiResponse<AcAccountInfo>> callback);
}
