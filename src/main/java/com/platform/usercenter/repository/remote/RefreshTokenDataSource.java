/*
 * Wraps RefreshTokenApi endpoints for tickets, token refresh, verification codes and login
 * validation so that each returns a LiveData of CoreResponse. Each public method builds a request
 * bean from its arguments and hands it to an anonymous BaseApiResponse or
 * BaseApiResponseAndErrorData. That object's createCall issues the API call, and its asLiveData
 * result goes back to the caller. Endpoints whose replies can carry typed error data also override
 * parseCoreResponse, which folds a CoreResponseAndError into a plain CoreResponse and moves any
 * error payload into a freshly built result object. The only shared state is the API held in mApi.
 */
package com.platform.usercenter.repository.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.api.RefreshTokenApi;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponseAndErrorData;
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

import java.util.TreeMap;

public class RefreshTokenDataSource {

    /**
     * Every method sends its request through this API instance; it is set once in the constructor
     * and never reassigned.
     */
    private final RefreshTokenApi mApi;

    public RefreshTokenDataSource(RefreshTokenApi api) {
        this.mApi = api;
    }

    /**
     * The request bean is built inside createCall, so it wraps the userToken captured when
     * getTicket was called.
     */
    public LiveData<CoreResponse<GetTicketBean.Response>> getTicket(String userToken) {
        return new BaseApiResponse<GetTicketBean.Response>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<GetTicketBean.Response>>> createCall() {
                GetTicketBean.Request request = new GetTicketBean.Request(userToken);
                return mApi.getTicket(request);
            }
        }.asLiveData();
    }

    /**
     * All three arguments are passed unchanged, in this order, to the request bean built inside
     * createCall.
     */
    public LiveData<CoreResponse<QueryUserinfoTokenBean.Response>> queryUserinfoByOvertimeToken(String ssoid, String userToken, String primaryToken) {
        return new BaseApiResponse<QueryUserinfoTokenBean.Response>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<QueryUserinfoTokenBean.Response>>> createCall() {
                QueryUserinfoTokenBean.Request request = new QueryUserinfoTokenBean.Request(ssoid, userToken, primaryToken);
                return mApi.queryUserInfoByOvertimeToken(request);
            }
        }.asLiveData();
    }

    /**
     * The request is built once here, outside createCall, so every createCall on this wrapper
     * sends the same bean with the raw params map and sign as given.
     */
    public LiveData<CoreResponse<RefreshSecondaryTokenBean.Response>> refreshSecondaryToken(String ssoid, String userToken,
                                                                                            TreeMap params, String sign) {
        RefreshSecondaryTokenBean.Request request = new RefreshSecondaryTokenBean.Request(ssoid, userToken, params, sign);
        return new BaseApiResponseAndErrorData<RefreshSecondaryTokenBean.Response, RefreshSecondaryTokenBean.ErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<RefreshSecondaryTokenBean.Response, RefreshSecondaryTokenBean.ErrorData>>> createCall() {
                return mApi.refreshSecondaryToken(request);
            }

            @Override
            public CoreResponse<RefreshSecondaryTokenBean.Response> parseCoreResponse(CoreResponseAndError<RefreshSecondaryTokenBean.Response, RefreshSecondaryTokenBean.ErrorData> response) {
                // Non-null data takes the success path even when isSuccess is false; for example,
                // isSuccess false with data D yields success(D) with its flag then set back to
                // false, so callers must read the flag and not only the presence of data.
                if (response != null && (response.isSuccess() || response.getData() != null)) {
                    CoreResponse<RefreshSecondaryTokenBean.Response> success = CoreResponse.success(response.getData());
                    success.setSuccess(response.isSuccess());
                    return success;
                }
                // Reached only when there is no data and no success, so an error object is the
                // only thing left to map.
                if (response != null && response.getError() != null) {
                    CoreResponseAndError.ErrorResp<RefreshSecondaryTokenBean.ErrorData> error = response.getError();
                    RefreshSecondaryTokenBean.Response errorData = null;
                    // carry the server's error data back inside an otherwise empty response
                    if (error.errorData != null) {
                        RefreshSecondaryTokenBean.ErrorData refreshSecondaryTokenErrorData = error.errorData;
                        errorData = new RefreshSecondaryTokenBean.Response();
                        errorData.errorData = refreshSecondaryTokenErrorData;
                    }

                    // For example, error code C, message M and errorData E yield error(C, M,
                    // Response with errorData E); with no errorData the third argument is null.
                    return CoreResponse.error(error.code, error.message, errorData);
                }
                // Returned when the response is null, or when it has neither success, data nor
                // error.
                return null;
            }
        }.asLiveData();
    }

    /**
     * Both arguments are marked non-null and go straight into the RefreshTicket request built in
     * createCall.
     */
    public LiveData<CoreResponse<RefreshTicket.Response>> refreshTicket(@NonNull String ssoid, @NonNull String primaryToken) {
        return new BaseApiResponse<RefreshTicket.Response>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<RefreshTicket.Response>>> createCall() {
                RefreshTicket.Request request = new RefreshTicket.Request(ssoid, primaryToken);
                return mApi.refreshTicket(request);
            }
        }.asLiveData();
    }

    /**
     * The request is built once when refreshToken is called, so repeated createCall calls reuse
     * the same bean, including the noReadAccount flag.
     */
    public LiveData<CoreResponse<DiffLoginResult>> refreshToken(String ssoId, String primaryToken, String token, String ht, String appKey, boolean noReadAccount) {
        RefreshTokenBean.Request request = new RefreshTokenBean.Request(ssoId, primaryToken, token, ht, appKey, noReadAccount);
        return new BaseApiResponseAndErrorData<DiffLoginResult, RefreshTokenBean.ErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<DiffLoginResult, RefreshTokenBean.ErrorData>>> createCall() {
                return mApi.refreshToken(request);
            }

            // Unlike the other overrides, the error branch here keeps only the code and message,
            // so any RefreshTokenBean.ErrorData in the reply does not reach the caller.
            @Override
            public CoreResponse<DiffLoginResult> parseCoreResponse(CoreResponseAndError<DiffLoginResult, RefreshTokenBean.ErrorData> response) {
                if (response == null) {
                    return null;
                }
                // Same rule as the other overrides: data present without the success flag still
                // yields a success response whose flag is false.
                if (response.isSuccess() || response.getData() != null) {
                    CoreResponse<DiffLoginResult> success = CoreResponse.success(response.getData());
                    success.setSuccess(response.isSuccess());
                    return success;
                }

                if (response.error != null) {
                    return CoreResponse.error(response.error.code, response.error.message);
                }
                return null;
            }
        }.asLiveData();
    }

    /**
     * The processToken and accountType are wrapped in a request bean inside createCall.
     */
    public LiveData<CoreResponse<SendVerifyCodeBean.Response>> sendVerifyCode(String processToken, String accountType) {
        return new BaseApiResponse<SendVerifyCodeBean.Response>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<SendVerifyCodeBean.Response>>> createCall() {
                SendVerifyCodeBean.Request request = new SendVerifyCodeBean.Request(processToken, accountType);
                return mApi.sendVerifyCode(request);
            }
        }.asLiveData();
    }

    /**
     * The request, including the password and captcha code, is built inside createCall rather than
     * up front.
     */
    public LiveData<CoreResponse<UserInfo>> validateLoginPassword(String processToken, String password,
                                                                  String accountType, String captchaCode, String ticketNo) {

        return new BaseApiResponseAndErrorData<UserInfo, SecondRedirectUrlErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>>> createCall() {
                ValidateLoginPasswordBean.Request request = new ValidateLoginPasswordBean.Request(processToken, password,
                        accountType, captchaCode, ticketNo);
                return mApi.validateLoginPassword(request);
            }

            @Override
            public CoreResponse<UserInfo> parseCoreResponse(CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData> response) {
                if (response != null && (response.isSuccess() || response.getData() != null)) {
                    CoreResponse<UserInfo> success = CoreResponse.success(response.getData());
                    success.setSuccess(response.isSuccess());
                    return success;
                }
                // Any SecondRedirectUrlErrorData is carried back in the
                // mSecondRedirectUrlErrorData field of a new, otherwise empty UserInfo, which
                // becomes the error payload.
                if (response != null && response.getError() != null) {
                    CoreResponseAndError.ErrorResp<SecondRedirectUrlErrorData> error = response.getError();
                    UserInfo errorData = null;
                    if (error.errorData != null) {
                        SecondRedirectUrlErrorData secondRedirectUrlErrorData = error.errorData;
                        errorData = new UserInfo();
                        errorData.mSecondRedirectUrlErrorData = secondRedirectUrlErrorData;
                    }
                    // For example, code C, message M and redirect data R yield error(C, M,
                    // UserInfo holding R); without redirect data the payload is null.
                    return CoreResponse.error(error.code, error.message, errorData);
                }
                return null;
            }
        }.asLiveData();
    }

    /**
     * Builds its request inside createCall and maps replies exactly as validateLoginPassword does,
     * including moving redirect error data into a new UserInfo.
     */
    public LiveData<CoreResponse<UserInfo>> validateVerifyCodeAndLogin(String processToken, String verifyCode, String captchaCode, String ticketNo) {
        return new BaseApiResponseAndErrorData<UserInfo, SecondRedirectUrlErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>>> createCall() {
                ValidateVerifyCodeLoginBean.Request request = new ValidateVerifyCodeLoginBean.Request(processToken, verifyCode, captchaCode, ticketNo);
                return mApi.validateVerifyCodeAndLogin(request);
            }

            @Override
            public CoreResponse<UserInfo> parseCoreResponse(CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData> response) {
                if (response != null && (response.isSuccess() || response.getData() != null)) {
                    CoreResponse<UserInfo> success = CoreResponse.success(response.getData());
                    success.setSuccess(response.isSuccess());
                    return success;
                }
                if (response != null && response.getError() != null) {
                    CoreResponseAndError.ErrorResp<SecondRedirectUrlErrorData> error = response.getError();
                    UserInfo errorData = null;
                    if (error.errorData != null) {
                        SecondRedirectUrlErrorData secondRedirectUrlErrorData = error.errorData;
                        errorData = new UserInfo();
                        errorData.mSecondRedirectUrlErrorData = secondRedirectUrlErrorData;
                    }
                    return CoreResponse.error(error.code, error.message, errorData);
                }
                return null;
            }
        }.asLiveData();
    }

}
