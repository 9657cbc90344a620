/*
 * Declares the Retrofit calls for upgrading an older account: sending a validate code, checking
 * that code or the account's password, and the final login. Every call returns a plain
 * CoreResponse, so none has a typed error payload.
 */
package com.platform.usercenter.api;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.UpgradeLoginBean;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.VerifyUpgradePasswordBean;
import com.platform.usercenter.data.VerifyUpgradeValidateCodeBean;
import com.platform.usercenter.data.request.SendVerifyCodeLoginBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Upgrading an older account: its password or a verify code is checked, then it logs in.
 * Paths: POST /api/UpgradeApi/&lt;method&gt; (the README's scheme).
 */
public interface UpgradeApi {

    /**
     * The only call here that yields the account's UserInfo; the verify calls return their own
     * Response beans.
     */
    @POST("api/UpgradeApi/upgradeLogin")
    LiveData<ApiResponse<CoreResponse<UserInfo>>> upgradeLogin(@Body UpgradeLoginBean.Request request);

    /**
     * Reuses the request and result beans of SendVerifyCodeLoginBean instead of having a bean of
     * its own.
     */
    @POST("api/UpgradeApi/sendUpgradeValidateCode")
    LiveData<ApiResponse<CoreResponse<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult>>> sendUpgradeValidateCode(@Body SendVerifyCodeLoginBean.Request request);

    @POST("api/UpgradeApi/verifyUpgradePassword")
    LiveData<ApiResponse<CoreResponse<VerifyUpgradePasswordBean.Response>>> verifyUpgradePassword(@Body VerifyUpgradePasswordBean.Request request);

    @POST("api/UpgradeApi/verifyUpgradeValidateCode")
    LiveData<ApiResponse<CoreResponse<VerifyUpgradeValidateCodeBean.Response>>> verifyUpgradeValidateCode(@Body VerifyUpgradeValidateCodeBean.Request request);
}
