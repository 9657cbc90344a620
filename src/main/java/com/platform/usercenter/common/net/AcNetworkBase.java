package com.platform.usercenter.common.net;

import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.ipc.ResponseEnum;
import com.platform.usercenter.common.util.AcLogUtil;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The account SDKs' access to their server: Retrofit services on the SDK's base URL, and a
 * blocking call that turns every outcome into an {@link AcApiResponse}.
 */
public abstract class AcNetworkBase {

  private static final String TAG = "AcNetworkBase";

  /** A Retrofit service on baseUrl, or on the SDK's own base URL when baseUrl is null. */
  public abstract <T> T getRetrofitApi(String baseUrl, Class<T> service);

  /** True for the open (H5) SDK, whose requests go to the dynamic host. */
  public abstract boolean isOpen();

  /**
   * Runs call on this thread. The server's answer is returned as it is; an HTTP error, an empty
   * body or an IO failure becomes an error response.
   */
  public <T> AcApiResponse<T> retrofitCallSync(Call<AcApiResponse<T>> call, String traceId) {
    try {
      Response<AcApiResponse<T>> response = call.execute();
      if (!response.isSuccessful()) {
        AcLogUtil.e(TAG, "http " + response.code() + " traceId=" + traceId);
        return new AcApiResponse<>(ResponseEnum.NETWORK_ERROR.getCode(),
            "http " + response.code());
      }
      AcApiResponse<T> body = response.body();
      if (body == null) {
        return new AcApiResponse<>(ResponseEnum.NETWORK_DATA_NULL.getCode(),
            ResponseEnum.NETWORK_DATA_NULL.getRemark());
      }
      return body;
    } catch (IOException | RuntimeException e) {
      AcLogUtil.e(TAG, "request failed traceId=" + traceId + " " + e.getMessage());
      return new AcApiResponse<>(ResponseEnum.NETWORK_ERROR.getCode(), String.valueOf(e.getMessage()));
    }
  }
}
