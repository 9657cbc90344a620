/*
 * Wraps each login request to LoginApi in a BaseApiResponseAndErrorData subclass and returns that
 * object's LiveData. For every operation, createCall packs the method's arguments into a request
 * bean and calls the matching LoginApi endpoint. parseCoreResponse then turns the
 * CoreResponseAndError reply into a CoreResponse. All the parsers follow one pattern: a reply that
 * is successful or carries data becomes a success response that keeps the reply's own success
 * flag, and a reply with an error becomes an error response whose data object holds any typed
 * error details. Anything else gives null. The only shared state is the LoginApi passed to the
 * constructor, which every request uses.
 */
package com.platform.usercenter.repository.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.api.LoginApi;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponseAndErrorData;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;
import com.platform.usercenter.data.FreezeErrorData;
import com.platform.usercenter.data.SecondRedirectUrlErrorData;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.request.LoginSmsUpBean;
import com.platform.usercenter.data.request.SendVerifyCodeLoginBean;
import com.platform.usercenter.data.request.SetPasswordAndLoginBean;
import com.platform.usercenter.data.request.TrafficLoginBean;
import com.platform.usercenter.data.request.ValidatePasswordAndLoginBean;
import com.platform.usercenter.data.request.VerifyLoginPasswordBean;
import com.platform.usercenter.data.request.VerifyLoginValidateCodeBean;

public class RemoteLoginDataSource {

    /**
     * Endpoint interface used by every createCall in this class. It is set once in the constructor
     * and never reassigned.
     */
    private final LoginApi mApi;

    /**
     * The api is stored as given. Each public method relies on it, so it must be usable before any
     * of them is called.
     */
    public RemoteLoginDataSource(LoginApi api) {
        mApi = api;
    }

    /**
     * 新用户短信验证登录
     */
    public LiveData<CoreResponse<LoginSmsUpBean.Result>> registerAndLoginWithSmsUp(
            String processToken, String ticketNo) {
        // The anonymous subclass captures processToken and ticketNo, so createCall sends exactly
        // the values passed to this method. Error details come back typed as
        // SecondRedirectUrlErrorData.
        return new BaseApiResponseAndErrorData<LoginSmsUpBean.Result, SecondRedirectUrlErrorData>() {

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<LoginSmsUpBean.Result, SecondRedirectUrlErrorData>>> createCall() {
                // A new request bean is built on each createCall, so the arguments are read from
                // the captured parameters at that time.
                LoginSmsUpBean.Request request = new LoginSmsUpBean.Request(processToken, ticketNo);
                return mApi.registerAndLoginWithSmsUp(request);
            }

            @Override
            public CoreResponse<LoginSmsUpBean.Result> parseCoreResponse(
                    CoreResponseAndError<LoginSmsUpBean.Result, SecondRedirectUrlErrorData> responseOriginal) {
                // The success branch is taken when the reply is flagged successful or still
                // carries data. For example, isSuccess false with a non-null Result goes through
                // success() and then has its flag reset to false, so callers must check the flag
                // and not only the presence of data.
                if (null != responseOriginal && (responseOriginal.isSuccess()
                        || null != responseOriginal.getData())) {
                    CoreResponse<LoginSmsUpBean.Result> response = CoreResponse.success(
                            responseOriginal.getData());
                    // Without this reset, every reply that carries data would read as successful,
                    // even one the server marked as failed.
                    response.setSuccess(responseOriginal.isSuccess());
                    return response;
                }
                // Reached only when there is neither a success flag nor data. The code and message
                // are copied from the error unchanged.
                if (null != responseOriginal && null != responseOriginal.getError()) {
                    int errorCode = responseOriginal.getError().code;
                    String errorMessage = responseOriginal.getError().message;
                    SecondRedirectUrlErrorData errorData = responseOriginal.getError().errorData;
                    LoginSmsUpBean.Result result = null;
                    // A Result is created only to carry errorData. With no error details, the
                    // error response has null data.
                    if (null != errorData) {
                        result = new LoginSmsUpBean.Result();
                        result.setErrorData(errorData);
                    }
                    return CoreResponse.error(errorCode, errorMessage, result);
                }
                // A null reply, or one with no data and no error, maps to null rather than to an
                // error response.
                return null;
            }
        }.asLiveData();
    }



    /**
     * send verify code (login)
     *
     * @param processToken process token
     * @param captchaType 验证码类型
     * @return data
     */
    public LiveData<CoreResponse<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult>> sendVerifyCode4Login(
            String processToken, String captchaType) {

        // Same parse flow as registerAndLoginWithSmsUp, except that error details are typed as
        // FreezeErrorData.
        return new BaseApiResponseAndErrorData<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult, FreezeErrorData>() {

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult, FreezeErrorData>>> createCall() {
                SendVerifyCodeLoginBean.Request request = new SendVerifyCodeLoginBean.Request(
                        processToken, captchaType);
                return mApi.sendVerifyCodeLogin(request);
            }

            @Override
            public CoreResponse<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult> parseCoreResponse(
                    CoreResponseAndError<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult, FreezeErrorData> responseOriginal) {
                if (null != responseOriginal && (responseOriginal.isSuccess()
                        || null != responseOriginal.getData())) {
                    CoreResponse<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult> response = CoreResponse.success(
                            responseOriginal.getData());
                    response.setSuccess(responseOriginal.isSuccess());
                    return response;
                }
                if (null != responseOriginal && null != responseOriginal.getError()) {
                    int errorCode = responseOriginal.getError().code;
                    String errorMessage = responseOriginal.getError().message;
                    FreezeErrorData errorData = responseOriginal.getError().errorData;
                    SendVerifyCodeLoginBean.SendVerifyCodeLoginResult result = null;
                    // Error details are kept only for code 3018 with a non-null linkUrl. For
                    // example, code 3018 with a null linkUrl, or any other code, gives an error
                    // response with null data, and the details are dropped.
                    if (errorCode == 3018 && null != errorData && null != errorData.linkUrl) {
                        result = new SendVerifyCodeLoginBean.SendVerifyCodeLoginResult();
                        result.errorData = errorData;
                    }
                    return CoreResponse.error(errorCode, errorMessage, result);
                }
                return null;
            }
        }.asLiveData();
    }

    /**
     * set password and login
     *
     * @param processToken process token
     * @param password password
     * @return data
     */
    public LiveData<CoreResponse<UserInfo>> setPasswordAndLogin(String processToken,
                                                                String password) {

        // Parsing matches registerAndLoginWithSmsUp, but the success and error data type is
        // UserInfo.
        return new BaseApiResponseAndErrorData<UserInfo, SecondRedirectUrlErrorData>() {

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>>> createCall() {
                SetPasswordAndLoginBean.Request request = new SetPasswordAndLoginBean.Request(
                        processToken, password);
                return mApi.setPasswordAndLogin(request);
            }

            @Override
            public CoreResponse<UserInfo> parseCoreResponse(
                    CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData> responseOriginal) {
                if (null != responseOriginal && (responseOriginal.isSuccess()
                        || null != responseOriginal.getData())) {
                    CoreResponse<UserInfo> response = CoreResponse.success(
                            responseOriginal.getData());
                    response.setSuccess(responseOriginal.isSuccess());
                    return response;
                }
                if (null != responseOriginal && null != responseOriginal.getError()) {
                    int errorCode = responseOriginal.getError().code;
                    String errorMessage = responseOriginal.getError().message;
                    SecondRedirectUrlErrorData errorData = responseOriginal.getError().errorData;
                    UserInfo result = null;
                    // Any non-null errorData is attached to a new UserInfo through
                    // mSecondRedirectUrlErrorData. That UserInfo carries nothing else, so callers
                    // can tell it apart from a logged-in user only by the error flag.
                    if (null != errorData) {
                        result = new UserInfo();
                        result.mSecondRedirectUrlErrorData = errorData;
                    }
                    return CoreResponse.error(errorCode, errorMessage, result);
                }
                return null;
            }
        }.asLiveData();
    }

    /**
     * traffic login
     *
     * @param processToken process token
     * @param ticketNo ticket no
     * @param validateSystemEnable 是否开启防御系统
     * @return data
     */
    public LiveData<CoreResponse<UserInfo>> trafficLogin(String processToken, String ticketNo,
                                                         String validateSystemEnable) {

        // Sends processToken, ticketNo and validateSystemEnable together in one TrafficLoginBean
        // rather than in a nested Request type.
        return new BaseApiResponseAndErrorData<UserInfo, SecondRedirectUrlErrorData>() {

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>>> createCall() {
                TrafficLoginBean bean = new TrafficLoginBean(processToken, ticketNo,
                        validateSystemEnable);
                return mApi.trafficLogin(bean);
            }

            @Override
            public CoreResponse<UserInfo> parseCoreResponse(
                    CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData> responseOriginal) {
                if (null != responseOriginal && (responseOriginal.isSuccess()
                        || null != responseOriginal.getData())) {
                    CoreResponse<UserInfo> response = CoreResponse.success(
                            responseOriginal.getData());
                    response.setSuccess(responseOriginal.isSuccess());
                    return response;
                }
                if (null != responseOriginal && null != responseOriginal.getError()) {
                    int errorCode = responseOriginal.getError().code;
                    String errorMessage = responseOriginal.getError().message;
                    SecondRedirectUrlErrorData errorData = responseOriginal.getError().errorData;
                    UserInfo result = null;
                    // Here the redirect details are always kept when errorData is present,
                    // whatever the code.
                    if (null != errorData) {
                        result = new UserInfo();
                        result.mSecondRedirectUrlErrorData = errorData;
                        // For code 3018, the same errorData is also converted into FreezeErrorData
                        // from its linkUrl and content, so the UserInfo carries both the redirect
                        // and the freeze view. Unlike the two verify methods below, linkUrl is not
                        // checked for null first.
                        if (errorCode == 3018) {
                            result.mFreezeErrorData = new FreezeErrorData(errorData.linkUrl,
                                    errorData.content);
                        }
                    }
                    return CoreResponse.error(errorCode, errorMessage, result);
                }
                return null;
            }
        }.asLiveData();
    }

    /**
     * validate password and login
     *
     * @param userId user id
     * @param password password
     * @return data
     */
    public LiveData<CoreResponse<UserInfo>> validatePasswordAndLogin(String userId,
                                                                     String password) {

        // Identifies the account by userId rather than by a processToken. Parsing matches
        // setPasswordAndLogin.
        return new BaseApiResponseAndErrorData<UserInfo, SecondRedirectUrlErrorData>() {

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>>> createCall() {
                ValidatePasswordAndLoginBean.Request request = new ValidatePasswordAndLoginBean.Request(
                        userId, password);
                return mApi.validatePasswordAndLogin(request);
            }

            @Override
            public CoreResponse<UserInfo> parseCoreResponse(
                    CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData> responseOriginal) {
                if (null != responseOriginal && (responseOriginal.isSuccess()
                        || null != responseOriginal.getData())) {
                    CoreResponse<UserInfo> response = CoreResponse.success(
                            responseOriginal.getData());
                    response.setSuccess(responseOriginal.isSuccess());
                    return response;
                }
                if (null != responseOriginal && null != responseOriginal.getError()) {
                    int errorCode = responseOriginal.getError().code;
                    String errorMessage = responseOriginal.getError().message;
                    SecondRedirectUrlErrorData errorData = responseOriginal.getError().errorData;
                    UserInfo result = null;
                    if (null != errorData) {
                        result = new UserInfo();
                        result.mSecondRedirectUrlErrorData = errorData;
                    }
                    return CoreResponse.error(errorCode, errorMessage, result);
                }
                return null;
            }
        }.asLiveData();
    }

    /**
     * 验证账号密码登录接口
     */
    public LiveData<CoreResponse<UserInfo>> verifyLoginPassword(String processToken,
                                                                String password,
                                                                String ticketNo,
                                                                String validateSystemEnable) {
        // All four arguments travel in one VerifyLoginPasswordBean.Request.
        return new BaseApiResponseAndErrorData<UserInfo, SecondRedirectUrlErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>>> createCall() {

                VerifyLoginPasswordBean.Request request = new VerifyLoginPasswordBean.Request(
                        processToken, password, ticketNo, validateSystemEnable);

                return mApi.verifyLoginPassword(request);
            }

            @Override
            public CoreResponse<UserInfo> parseCoreResponse(
                    CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData> responseOriginal) {
                if (null != responseOriginal && (responseOriginal.isSuccess()
                        || null != responseOriginal.getData())) {
                    CoreResponse<UserInfo> response = CoreResponse.success(
                            responseOriginal.getData());
                    response.setSuccess(responseOriginal.isSuccess());
                    return response;
                }
                if (null != responseOriginal && null != responseOriginal.getError()) {
                    int errorCode = responseOriginal.getError().code;
                    String errorMessage = responseOriginal.getError().message;
                    SecondRedirectUrlErrorData errorData = responseOriginal.getError().errorData;
                    UserInfo result = null;
                    if (null != errorData) {
                        // Redirect details are kept only when redirectUrl is set. An errorData
                        // with no redirectUrl and no freeze match leaves the data null.
                        if (errorData.redirectUrl != null) {
                            result = new UserInfo();
                            result.mSecondRedirectUrlErrorData = errorData;
                        }
                        // This check runs after the redirect check and builds a new UserInfo. So
                        // for code 3018 with a linkUrl, only mFreezeErrorData is set and any
                        // redirect details attached above are not carried over. For example,
                        // redirectUrl set plus code 3018 and linkUrl set gives a UserInfo holding
                        // freeze data only.
                        if (errorCode == 3018 && null != errorData.linkUrl) {
                            result = new UserInfo();
                            result.mFreezeErrorData = new FreezeErrorData(errorData.linkUrl,
                                    errorData.content);
                        }
                    }
                    return CoreResponse.error(errorCode, errorMessage, result);
                }
                return null;
            }


        }.asLiveData();
    }

    /**
     * 校验验证码登录
     */
    public LiveData<CoreResponse<UserInfo>> verifyLoginValidateCode(String processToken,
                                                                    String validateCode,
                                                                    String ticketNo) {
        // Sends processToken, validateCode and ticketNo in one request bean. Parsing follows
        // verifyLoginPassword except for the redirect condition.
        return new BaseApiResponseAndErrorData<UserInfo, SecondRedirectUrlErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData>>> createCall() {

                VerifyLoginValidateCodeBean.Request request = new VerifyLoginValidateCodeBean.Request(
                        processToken, validateCode, ticketNo);

                return mApi.verifyLoginValidateCode(request);
            }

            @Override
            public CoreResponse<UserInfo> parseCoreResponse(
                    CoreResponseAndError<UserInfo, SecondRedirectUrlErrorData> responseOriginal) {
                if (null != responseOriginal && (responseOriginal.isSuccess()
                        || null != responseOriginal.getData())) {
                    CoreResponse<UserInfo> response = CoreResponse.success(
                            responseOriginal.getData());
                    response.setSuccess(responseOriginal.isSuccess());
                    return response;
                }
                if (null != responseOriginal && null != responseOriginal.getError()) {
                    int errorCode = responseOriginal.getError().code;
                    String errorMessage = responseOriginal.getError().message;
                    SecondRedirectUrlErrorData errorData = responseOriginal.getError().errorData;
                    UserInfo result = null;
                    if (null != errorData) {
                        // Either a redirectUrl or a loginProcessToken is enough to keep the
                        // redirect details here, a wider test than the one in verifyLoginPassword.
                        if (errorData.redirectUrl != null
                                || errorData.loginProcessToken != null) {
                            result = new UserInfo();
                            result.mSecondRedirectUrlErrorData = errorData;
                        }
                        // As in verifyLoginPassword, a 3018 reply with a linkUrl replaces the
                        // result, so only the freeze data reaches the caller.
                        if (errorCode == 3018 && null != errorData.linkUrl) {
                            result = new UserInfo();
                            result.mFreezeErrorData = new FreezeErrorData(errorData.linkUrl,
                                    errorData.content);
                        }
                    }
                    return CoreResponse.error(errorCode, errorMessage, result);
                }
                return null;
            }


        }.asLiveData();
    }
}
