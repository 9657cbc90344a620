/*
 * Declares the Retrofit calls of the security center: the list of entrances, the details of one
 * item and the result of a scan. Each returns LiveData that hands on one ApiResponse whose body is
 * the server's CoreResponse envelope, which is the shape BaseApiResponse.createCall expects, so
 * asLiveData can turn such a call into a plain envelope.
 */
package com.platform.usercenter.api;

import androidx.lifecycle.LiveData;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.EntrancesResult;
import com.platform.usercenter.data.ScanDetailsResult;
import com.platform.usercenter.data.ScanResult;
import com.platform.usercenter.data.request.ScanSecurityResultParam;
import com.platform.usercenter.data.request.SecurityItemDetailParam;
import com.platform.usercenter.data.request.SecuritySubEntranceParam;
import java.util.List;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The security center of the signed-in account (each request carries its secondary token).
 * Paths: POST /api/SecurityCenterApi/&lt;method&gt; (the README's scheme).
 */
public interface SecurityCenterApi {

    /**
     * The relative path has no leading slash, so Retrofit resolves it under the base URL's own
     * path; the same holds for every call in these interfaces.
     */
    @POST("api/SecurityCenterApi/getSecuritySubEntrances")
    LiveData<ApiResponse<CoreResponse<List<EntrancesResult>>>> getSecuritySubEntrances(@Body SecuritySubEntranceParam request);

    @POST("api/SecurityCenterApi/getSecurityDetails")
    LiveData<ApiResponse<CoreResponse<ScanDetailsResult>>> getSecurityDetails(@Body SecurityItemDetailParam request);

    @POST("api/SecurityCenterApi/scanSecurityResult")
    LiveData<ApiResponse<CoreResponse<ScanResult>>> scanSecurityResult(@Body ScanSecurityResultParam request);
}
