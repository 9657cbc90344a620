package com.platform.usercenter.account.sdk.open.net;

import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.ipc.AcAccountInfo;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The account server's token and account calls (bodies built by AcOpenRequestUtil).
 */
public interface AcOpenAccountApi {

  /** The app's tokens for a signed-in account (its id token); 4043 when the id token expired. */
  @POST("open/v1/token/auth")
  Call<AcApiResponse<AcOpenTokenResult>> authToken(@Body Map<String, Object> body);

  /** New tokens for the app's refresh token, signed with the app key. */
  @POST("open/v1/token/refresh")
  Call<AcApiResponse<AcOpenTokenResult>> refreshToken(@Body Map<String, Object> body);

  /** The account behind an access token. */
  @POST("open/v1/account/info")
  Call<AcApiResponse<AcAccountInfo>> accountInfo(@Body Map<String, Object> body);
}
