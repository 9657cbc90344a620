/*
 * Retrofit service for renewing a session and re-verifying the user. Each method POSTs its bean to
 * a relative path and returns a LiveData of ApiResponse.
 */
package com.platform.usercenter.api;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;
import com.platform.usercenter.data.DiffLoginResult;
import com.platform.usercenter.data.GetTicketBean;
import com.platform.usercenter.data.QueryUserinfoTokenBean;
import com.platform.usercenter.data.RefreshSecondaryTokenBean;
import com.platform.usercenter.data.RefreshTicket;
import com.platform.usercenter.data.RefreshTokenBean;
import com.platform.usercenter.data.SecondRedirectUrlErrorData;
import com.platform.usercenter.data.SendVerifyCodeBean;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.ValidateLoginPasswordBean;
import com.platform.usercenter.data.ValidateVerifyCodeLoginBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * refreshToken and refreshSecondaryToken carry their own ErrorData types. The two re-verification
 * logins answer UserInfo with SecondRedirectUrlErrorData, as LoginApi does. The ticket, user-info
 * and code calls answer a plain CoreResponse with no error payload.
 */
public interface RefreshTokenApi {

    /**
     * The success result is a DiffLoginResult, and failures carry RefreshTokenBean.ErrorData.
     */
    @POST("api/RefreshTokenApi/refreshToken")
    LiveData<ApiResponse<CoreResponseAndError<DiffLoginResult, RefreshTokenBean.ErrorData>>> refreshToken(@Body RefreshTokenBean.Request request);

    /**
     * Request, response and error payload are all nested in RefreshSecondaryTokenBean.
     */
    @POST("api/RefreshTokenApi/refreshSecondaryToken")
    LiveData<ApiResponse<CoreResponseAndError<RefreshSecondaryTokenBean.Response, RefreshSecondaryTokenBean.ErrorData>>> refreshSecondaryToken(@Body RefreshSecondaryTokenBean.Request request);

    /**
     * refreshTicket and getTicket each answer their own Response bean, with no error payload.
     */
    @POST("api/RefreshTokenApi/refreshTicket")
    LiveData<ApiResponse<CoreResponse<RefreshTicket.Response>>> refreshTicket(@Body RefreshTicket.Request request);

    @POST("api/RefreshTokenApi/getTicket")
    LiveData<ApiResponse<CoreResponse<GetTicketBean.Response>>> getTicket(@Body GetTicketBean.Request request);

    /**
     * The request bean is QueryUserinfoTokenBean, matching the overtime token in the path.
     */
    @POST("api/RefreshTokenApi/queryUserInfoByOvertimeToken")
    LiveData<ApiResponse<CoreResponse<QueryUserinfoTokenBean.Response>>> queryUserInfoByOvertimeToken(@Body QueryUserinfoTokenBean.Request request);

    /**
     * Sends the code that validateVerifyCodeAndLogin below takes.
     */
    @POST("api/RefreshTokenApi/sendVerifyCode")
    LiveData<ApiResponse<CoreResponse<SendVerifyCodeBean.Response>>> sendVerifyCode(@Body SendVerifyCodeBean.Request request);

    /**
     * Answers UserInfo on success, so a passed check also signs the user in.
     */
    @POST("api/RefreshTokenApi/validateLoginPassword")
    LiveData<ApiResponse<CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>>> validateLoginPassword(@Body ValidateLoginPasswordBean.Request request);

    /**
     * Like validateLoginPassword, it answers UserInfo or SecondRedirectUrlErrorData.
     */
    @POST("api/RefreshTokenApi/validateVerifyCodeAndLogin")
    LiveData<ApiResponse<CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>>> validateVerifyCodeAndLogin(@Body ValidateVerifyCodeLoginBean.Request request);
}
