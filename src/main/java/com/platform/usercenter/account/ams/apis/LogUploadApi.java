package com.platform.usercenter.account.ams.apis;

import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Upload of the closed trace chains (each one as its JSON text). The sign is
 * md5("v1.0,packageName,time").
 */
public interface LogUploadApi {

  /** The open SDK's host, which the account server chooses for the app (dynamic host). */
  @POST("open/v1/log/upload")
  Call<AcApiResponse<Object>> uploadByDynamicHost(@Query("time") long time,
      @Query("offset") int offset, @Query("pkg") String packageName, @Query("sign") String sign,
      @Body ArrayList<String> chains);

  @POST("v1/log/upload")
  Call<AcApiResponse<Object>> uploadByNoDynamicHost(@Query("time") long time,
      @Query("offset") int offset, @Query("pkg") String packageName, @Query("sign") String sign,
      @Body ArrayList<String> chains);
}
