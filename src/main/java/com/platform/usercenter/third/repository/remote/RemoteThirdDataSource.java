/*
 * Wraps each remote user-center call for third-party login, binding, validation codes and
 * passwords in a LiveData for the caller to observe. Every public method returns asLiveData() of
 * an anonymous BaseApiResponse or BaseApiResponseAndErrorData whose createCall builds a request
 * bean from the method's captured arguments and hands it to the injected ThirdApiService. The
 * BaseApiResponse variants add no parsing of their own, while the BaseApiResponseAndErrorData
 * variants override parseCoreResponse to turn the service's CoreResponseAndError into a
 * CoreResponse. In that conversion the typed error payload is placed on a fresh response object.
 * The service field is the only state and is fixed at construction, so the methods need no call
 * order.
 */
package com.platform.usercenter.third.repository.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.api.ThirdApiService;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponseAndErrorData;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;
import com.platform.usercenter.third.bean.BindBean;
import com.platform.usercenter.third.bean.BindMobileAndLoginBean;
import com.platform.usercenter.third.bean.CheckAndLoginBean;
import com.platform.usercenter.third.bean.CheckBindMobileValidateCodeBean;
import com.platform.usercenter.third.bean.CheckRegisterBean;
import com.platform.usercenter.third.bean.CheckRegisterValidateCodeBean;
import com.platform.usercenter.third.bean.CheckValidateCodeAndUserstatusBean;
import com.platform.usercenter.third.bean.ConfigurationBean;
import com.platform.usercenter.third.bean.ListBindedInfoBean;
import com.platform.usercenter.third.bean.LoginBean;
import com.platform.usercenter.third.bean.SendBindMobileValidateCodeBean;
import com.platform.usercenter.third.bean.SendLoginValidateCodeBean;
import com.platform.usercenter.third.bean.SendRegisterValidateCodeBean;
import com.platform.usercenter.third.bean.SetPasswordBean;
import com.platform.usercenter.third.bean.ValidatePasswordBean;
import com.platform.usercenter.third.data.ErrorData;
import com.platform.usercenter.third.data.LoginErrorData;
import com.platform.usercenter.third.data.ThirdBindLoginResp;
import com.platform.usercenter.third.data.ThirdLoginResp;
import com.platform.usercenter.third.data.ThirdUpgradeLoginBean;
import com.platform.usercenter.third.data.request.BindLoginParam;
import com.platform.usercenter.third.data.request.LoginParam;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 远端数据源<br/>
 */
public class RemoteThirdDataSource {

    /**
     * Target of every createCall in this class; final and assigned only in the constructor, so all
     * requests from one instance go through the same service.
     */
    private final ThirdApiService mApiService;

    /**
     * Injection constructor; the companion factory reaches it through newInstance, passing the
     * service taken from its provider.
     */
    @Inject
    public RemoteThirdDataSource(ThirdApiService apiService) {
        this.mApiService = apiService;
    }

    /**
     * bind
     *
     * @param userToken token
     * @param thirdPartyToken token
     * @param thirdPartyType 第三方类型
     * @param thirdPartyId 第三方id
     * @param bindConfirm 绑定状态
     * @return LiveData
     */
    public LiveData<CoreResponse<BindBean.Response>> bind(final String userToken, final String thirdPartyToken,
                                                          final String thirdPartyType, final String thirdPartyId,
                                                          final String bindConfirm) {
        // Typed-error variant: the request carries both tokens, the third-party type and id, and
        // the bind confirmation string, and the server's BindBean.ErrorData is mapped by
        // parseCoreResponse below.
        return new BaseApiResponseAndErrorData<BindBean.Response, BindBean.ErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<BindBean.Response,
                    BindBean.ErrorData>>> createCall() {
                // The bean is built inside createCall from the final parameters the anonymous
                // class captured, so it uses the values passed to bind.
                BindBean.Request request = new BindBean.Request(userToken, thirdPartyToken,
                        thirdPartyType, thirdPartyId, bindConfirm);
                return mApiService.bind(request);
            }

            @Override
            public CoreResponse<BindBean.Response> parseCoreResponse(CoreResponseAndError<BindBean.Response, BindBean
                    .ErrorData> result) {
                // The success branch is taken when the server reports success or when it returned
                // data anyway. For example, isSuccess false with non-null data still goes through
                // CoreResponse.success, and any error payload in that result is not mapped.
                if (result != null && (result.isSuccess() || result.getData() != null)) {
                    CoreResponse<BindBean.Response> publicRp = CoreResponse.success(result.getData());
                    // Copies the server's own flag onto the wrapper, so the case above (isSuccess
                    // false, data present) still reports failure to the observer.
                    publicRp.setSuccess(result.isSuccess());
                    return publicRp;
                } else if (result != null && result.getError() != null) {
                    // Error branch: when errorData is null the response stays null and the error
                    // wrapper carries only the server's code and message. Otherwise a new Response
                    // is made only to hold the payload.
                    BindBean.ErrorData errorData = result.getError().errorData;
                    BindBean.Response response = null;
                    if (errorData != null) {
                        response = new BindBean.Response();
                        response.setErrorData(errorData);
                    }
                    return CoreResponse.error(result.getError().code, result.getError().message, response);
                }
                // Reached only when the result is null, or it has no success flag, no data and no
                // error object; callers of the LiveData must cope with a null CoreResponse.
                return null;
            }
        }.asLiveData();
    }

    /**
     * bindAndLogin
     *
     * @param bindConfirm 绑定状态
     * @return LiveData
     */
    public LiveData<CoreResponse<BindMobileAndLoginBean.Response>> bindAndLogin(final boolean bindConfirm) {
        // Same parsing rules as bind, with its own bean types; the request sends only the boolean
        // bind confirmation.
        return new BaseApiResponseAndErrorData<BindMobileAndLoginBean.Response, BindMobileAndLoginBean.ErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<BindMobileAndLoginBean.Response,
                    BindMobileAndLoginBean.ErrorData>>> createCall() {
                BindMobileAndLoginBean.Request request = new BindMobileAndLoginBean.Request(bindConfirm);
                return mApiService.bindAndLogin(request);
            }

            @Override
            public CoreResponse<BindMobileAndLoginBean.Response> parseCoreResponse(CoreResponseAndError<BindMobileAndLoginBean.Response, BindMobileAndLoginBean
                    .ErrorData> result) {
                if (result != null && (result.isSuccess() || result.getData() != null)) {
                    CoreResponse<BindMobileAndLoginBean.Response> publicRp = CoreResponse.success(result.getData());
                    publicRp.setSuccess(result.isSuccess());
                    return publicRp;
                } else if (result != null && result.getError() != null) {
                    BindMobileAndLoginBean.ErrorData errorData = result.getError().errorData;
                    BindMobileAndLoginBean.Response response = null;
                    if (errorData != null) {
                        response = new BindMobileAndLoginBean.Response();
                        // The payload is set through the public field here, where bind used a
                        // setter.
                        response.errorData = errorData;
                    }
                    return CoreResponse.error(result.getError().code, result.getError().message, response);
                }
                return null;
            }
        }.asLiveData();
    }

    /**
     * 新的接口请求（第三方登录，绑定手机直接登录）
     *
     * @param bindLoginParam 请求参数
     * @return LiveData
     */
    public LiveData<CoreResponse<ThirdBindLoginResp>> bindLogin(final BindLoginParam bindLoginParam) {
        // Sends a ready-made BindLoginParam and maps the shared ErrorData type. Its success test
        // is stricter than the one bind and bindAndLogin use.
        return new BaseApiResponseAndErrorData<ThirdBindLoginResp, ErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<ThirdBindLoginResp,
                    ErrorData>>> createCall() {
                // The caller's parameter object goes to bindLoginNew as is; no request bean is
                // built here.
                return mApiService.bindLoginNew(bindLoginParam);
            }

            @Override
            public CoreResponse<ThirdBindLoginResp> parseCoreResponse(CoreResponseAndError<ThirdBindLoginResp, ErrorData> result) {
                // Success needs both isSuccess and non-null data. So isSuccess true with null data
                // falls through: with no error object it yields null, and with one it yields
                // CoreResponse.error. A failed result that carries data is also treated as an
                // error, unlike in bind.
                if (result != null && result.isSuccess() && result.getData() != null) {
                    CoreResponse<ThirdBindLoginResp> publicRp = CoreResponse.success(result.getData());
                    publicRp.setSuccess(result.isSuccess());
                    return publicRp;
                } else if (result == null || result.getError() == null) {
                    return null;
                } else {
                    ThirdBindLoginResp thirdBindLoginResp = null;
                    // A ThirdBindLoginResp is created only to carry a non-null errorData;
                    // otherwise the error holds just the code and message.
                    if (result.getError().errorData != null) {
                        ErrorData errorData = result.getError().errorData;
                        thirdBindLoginResp = new ThirdBindLoginResp();
                        thirdBindLoginResp.errorData = errorData;
                    }
                    return CoreResponse.error(result.getError().code, result.getError().message, thirdBindLoginResp);
                }
            }
        }.asLiveData();
    }

    /**
     * Plain BaseApiResponse: nothing here overrides parsing, so the service's CoreResponse is
     * handled by the base class and no typed error payload is mapped.
     */
    public LiveData<CoreResponse<ValidatePasswordBean.Response>> checkPwd(String pwd) {
        return new BaseApiResponse<ValidatePasswordBean.Response>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<ValidatePasswordBean.Response>>> createCall() {
                ValidatePasswordBean.Request request = new ValidatePasswordBean.Request(pwd);
                return mApiService.checkPwd(request);
            }
        }.asLiveData();
    }

    /**
     * Takes the process token from the earlier step and maps CheckAndLoginBean.ErrorData on
     * failure.
     */
    public LiveData<CoreResponse<CheckAndLoginBean.Response>> checkAndLogin(String processToken) {
        return new BaseApiResponseAndErrorData<CheckAndLoginBean.Response, CheckAndLoginBean.ErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<CheckAndLoginBean.Response,
                    CheckAndLoginBean.ErrorData>>> createCall() {
                CheckAndLoginBean.Request request = new CheckAndLoginBean.Request(processToken);
                return mApiService.checkAndLogin(request);
            }

            @Override
            public CoreResponse<CheckAndLoginBean.Response> parseCoreResponse(CoreResponseAndError<CheckAndLoginBean.Response, CheckAndLoginBean
                    .ErrorData> result) {
                // Uses the lenient rule: success flag or data present, with the real flag copied
                // onto the wrapper.
                if (result != null && (result.isSuccess() || result.getData() != null)) {
                    CoreResponse<CheckAndLoginBean.Response> publicRp = CoreResponse.success(result.getData());
                    publicRp.setSuccess(result.isSuccess());
                    return publicRp;
                } else if (result != null && result.getError() != null) {
                    CheckAndLoginBean.ErrorData errorData = result.getError().errorData;
                    CheckAndLoginBean.Response response = null;
                    if (errorData != null) {
                        response = new CheckAndLoginBean.Response();
                        response.errorData = errorData;
                    }
                    return CoreResponse.error(result.getError().code, result.getError().message, response);
                }
                return null;
            }
        }.asLiveData();
    }

    /**
     * Checks a login validation code; a failure's CheckValidateCodeAndUserstatusBean.ErrorData
     * reaches the caller inside an otherwise empty Response.
     */
    public LiveData<CoreResponse<CheckValidateCodeAndUserstatusBean.Response>> checkLoginCode(String validateCode) {
        return new BaseApiResponseAndErrorData<CheckValidateCodeAndUserstatusBean.Response, CheckValidateCodeAndUserstatusBean.ErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<CheckValidateCodeAndUserstatusBean
                    .Response, CheckValidateCodeAndUserstatusBean.ErrorData>>> createCall() {
                CheckValidateCodeAndUserstatusBean.Request request = new CheckValidateCodeAndUserstatusBean.Request(validateCode);
                return mApiService.checkLoginCode(request);
            }


            @Override
            public CoreResponse<CheckValidateCodeAndUserstatusBean.Response> parseCoreResponse(CoreResponseAndError<CheckValidateCodeAndUserstatusBean
                    .Response, CheckValidateCodeAndUserstatusBean.ErrorData> result) {
                if (result != null && (result.isSuccess() || result.getData() != null)) {
                    CoreResponse<CheckValidateCodeAndUserstatusBean.Response> publicRp = CoreResponse.success(result.getData());
                    publicRp.setSuccess(result.isSuccess());
                    return publicRp;
                } else if (result != null && result.getError() != null) {
                    CheckValidateCodeAndUserstatusBean.ErrorData errorData = result.getError().errorData;
                    CheckValidateCodeAndUserstatusBean.Response response = null;
                    if (errorData != null) {
                        response = new CheckValidateCodeAndUserstatusBean.Response();
                        response.errorData = errorData;
                    }
                    return CoreResponse.error(result.getError().code, result.getError().message, response);
                }
                return null;
            }
        }.asLiveData();
    }

    /**
     * Plain variant, so a failed registration code check carries no typed payload.
     */
    public LiveData<CoreResponse<CheckRegisterValidateCodeBean.Response>> checkRegisterCode(String validateCode) {
        return new BaseApiResponse<CheckRegisterValidateCodeBean.Response>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<CheckRegisterValidateCodeBean.Response>>> createCall() {
                CheckRegisterValidateCodeBean.Request request = new CheckRegisterValidateCodeBean.Request(
                        validateCode);
                return mApiService.checkRegisterCode(request);
            }
        }.asLiveData();
    }

    /**
     * Sends mobile, country calling code and captcha code; its error mapping differs from the
     * others only in the captcha condition below.
     */
    public LiveData<CoreResponse<CheckRegisterBean.Response>> checkRegister(String mobile, String
            countryCallingCode, String captchaCode) {
        return new BaseApiResponseAndErrorData<CheckRegisterBean.Response, CheckRegisterBean.ErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<CheckRegisterBean.Response,
                    CheckRegisterBean.ErrorData>>> createCall() {
                CheckRegisterBean.Request request = new CheckRegisterBean.Request(mobile, countryCallingCode, captchaCode);
                return mApiService.checkRegister(request);
            }


            @Override
            public CoreResponse<CheckRegisterBean.Response> parseCoreResponse(CoreResponseAndError<CheckRegisterBean.Response, CheckRegisterBean
                    .ErrorData> result) {
                if (result != null && (result.isSuccess() || result.getData() != null)) {
                    CoreResponse<CheckRegisterBean.Response> publicRp = CoreResponse.success(result.getData());
                    publicRp.setSuccess(result.isSuccess());
                    return publicRp;
                } else if (result != null && result.getError() != null) {
                    CheckRegisterBean.ErrorData errorData = result.getError().errorData;
                    CheckRegisterBean.Response response = null;
                    // A Response is built only when the payload has captchaHTML. An errorData
                    // without it is dropped, leaving just the code and message, so callers can
                    // treat a non-null response as "captcha required".
                    if (errorData != null && errorData.captchaHTML != null) {
                        response = new CheckRegisterBean.Response();
                        // The whole errorData object is handed over, not only the captchaHTML
                        // string.
                        response.setCaptcha(errorData);
                    }
                    return CoreResponse.error(result.getError().code, result.getError().message, response);
                }
                return null;
            }
        }.asLiveData();
    }

    /**
     * Plain variant; the password goes into SetPasswordBean.Request with no local checks.
     */
    public LiveData<CoreResponse<SetPasswordBean.Response>> setPwd(String pwd) {
        return new BaseApiResponse<SetPasswordBean.Response>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<SetPasswordBean.Response>>> createCall() {
                SetPasswordBean.Request request = new SetPasswordBean.Request(pwd);
                return mApiService.setPwd(request);
            }
        }.asLiveData();
    }

    /**
     * First of two thirdLogin overloads: this one builds a LoginBean.Request from loose arguments
     * and uses the lenient success rule. The LoginParam overload below uses the strict one.
     */
    public LiveData<CoreResponse<LoginBean.Response>> thirdLogin(String thirdPartyToken, String thirdPartyType,
            String thirdPartyId, String country, String birthday) {
        return new BaseApiResponseAndErrorData<LoginBean.Response, LoginErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<LoginBean.Response,
                    LoginErrorData>>> createCall() {
                LoginBean.Request request = new LoginBean.Request(thirdPartyToken, thirdPartyType,
                        thirdPartyId, country, birthday);
                return mApiService.thirdLogin(request);
            }

            @Override
            public CoreResponse<LoginBean.Response> parseCoreResponse(CoreResponseAndError<LoginBean.Response, LoginErrorData> result) {
                if (result != null && (result.isSuccess() || result.getData() != null)) {
                    CoreResponse<LoginBean.Response> publicRp = CoreResponse.success(result.getData());
                    publicRp.setSuccess(result.isSuccess());
                    return publicRp;
                } else if (result != null && result.getError() != null) {
                    LoginErrorData errorData = result.getError().errorData;
                    LoginBean.Response response = null;
                    if (errorData != null) {
                        response = new LoginBean.Response();
                        response.errorData = errorData;
                    }
                    return CoreResponse.error(result.getError().code, result.getError().message, response);
                }
                return null;
            }
        }.asLiveData();
    }

    /**
     * Plain variant; sendType is passed as given, so choosing the delivery channel is up to the
     * caller.
     */
    public LiveData<CoreResponse<SendLoginValidateCodeBean.Response>> sendLoginCode(String sendType) {
        return new BaseApiResponse<SendLoginValidateCodeBean.Response>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<SendLoginValidateCodeBean.Response>>> createCall() {
                SendLoginValidateCodeBean.Request request = new SendLoginValidateCodeBean.Request(sendType);
                return mApiService.sendLoginCode(request);
            }
        }.asLiveData();
    }

    /**
     * Same as sendLoginCode but sent to the register-code endpoint.
     */
    public LiveData<CoreResponse<SendRegisterValidateCodeBean.Response>> sendRegisterCode(String sendType) {
        return new BaseApiResponse<SendRegisterValidateCodeBean.Response>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<SendRegisterValidateCodeBean.Response>>> createCall() {
                SendRegisterValidateCodeBean.Request request = new SendRegisterValidateCodeBean.Request(sendType);
                return mApiService.sendRegisterCode(request);
            }
        }.asLiveData();
    }

    public LiveData<CoreResponse<SendBindMobileValidateCodeBean.Response>> sendCodeBind(String mobile, String
            countryCallingCode, String sendType) {
        // Here the error payload type is a plain String, not an ErrorData bean, so
        // parseCoreResponse stores text on the response.
        return new BaseApiResponseAndErrorData<SendBindMobileValidateCodeBean.Response, String>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<SendBindMobileValidateCodeBean.Response,
                    String>>> createCall() {
                SendBindMobileValidateCodeBean.Request request = new SendBindMobileValidateCodeBean.Request(mobile,
                        countryCallingCode, sendType);
                return mApiService.sendCodeBind(request);
            }


            @Override
            public CoreResponse<SendBindMobileValidateCodeBean.Response> parseCoreResponse(CoreResponseAndError<SendBindMobileValidateCodeBean
                    .Response, String> result) {
                if (result != null && (result.isSuccess() || result.getData() != null)) {
                    CoreResponse<SendBindMobileValidateCodeBean.Response> publicRp = CoreResponse.success(result.getData());
                    publicRp.setSuccess(result.isSuccess());
                    return publicRp;
                } else if (result != null && result.getError() != null) {
                    String errorData = result.getError().errorData;
                    SendBindMobileValidateCodeBean.Response response = null;
                    // Any non-null string, even an empty one, creates a Response; only null leaves
                    // it out.
                    if (errorData != null) {
                        response = new SendBindMobileValidateCodeBean.Response();
                        response.errorData = errorData;
                    }
                    return CoreResponse.error(result.getError().code, result.getError().message, response);
                }
                return null;
            }
        }.asLiveData();
    }

    /**
     * Plain variant for checking the bind code; the mobile and country code are sent again with
     * the code.
     */
    public LiveData<CoreResponse<CheckBindMobileValidateCodeBean.Response>> checkBindCode(String mobile, String
            countryCallingCode, String validateCode) {
        return new BaseApiResponse<CheckBindMobileValidateCodeBean.Response>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<CheckBindMobileValidateCodeBean.Response>>> createCall() {
                CheckBindMobileValidateCodeBean.Request request = new CheckBindMobileValidateCodeBean.Request(mobile,
                        countryCallingCode, validateCode);
                return mApiService.checkBindCode(request);
            }
        }.asLiveData();
    }

    /**
     * Builds the same ListBindedInfoBean.Request as queryThirdBindInfo but calls getBindList and
     * returns an ArrayList instead of a List.
     */
    public LiveData<CoreResponse<ArrayList<ListBindedInfoBean.Response>>> getBindList(String userToken) {
        return new BaseApiResponse<ArrayList<ListBindedInfoBean.Response>>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<ArrayList<ListBindedInfoBean.Response>>>> createCall() {
                ListBindedInfoBean.Request request = new ListBindedInfoBean.Request(userToken);
                return mApiService.getBindList(request);
            }
        }.asLiveData();
    }

    /**
     * The configuration request is built with no arguments; the result is a list of strings from
     * the server.
     */
    public LiveData<CoreResponse<ArrayList<String>>> getVoiceCodeCountryCode() {
        return new BaseApiResponse<ArrayList<String>>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<ArrayList<String>>>> createCall() {
                ConfigurationBean.Request request = new ConfigurationBean.Request();
                return mApiService.getVoiceCodeCountryCode(request);
            }
        }.asLiveData();
    }

    /**
     * Shares its request bean with getBindList but goes through queryThirdBindInfo on the service;
     * neither method maps a typed error payload.
     */
    public LiveData<CoreResponse<List<ListBindedInfoBean.Response>>> queryThirdBindInfo(String token) {
        return new BaseApiResponse<List<ListBindedInfoBean.Response>>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<List<ListBindedInfoBean.Response>>>> createCall() {
                ListBindedInfoBean.Request request = new ListBindedInfoBean.Request(token);
                return mApiService.queryThirdBindInfo(request);
            }
        }.asLiveData();
    }

    /**
     * Plain variant; the ticket number is the request's only input.
     */
    public LiveData<CoreResponse<ThirdUpgradeLoginBean.Response>> upgradeLogin(String ticketNo) {
        return new BaseApiResponse<ThirdUpgradeLoginBean.Response>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<ThirdUpgradeLoginBean.Response>>> createCall() {
                ThirdUpgradeLoginBean.Request request = new ThirdUpgradeLoginBean.Request(ticketNo);
                return mApiService.upgradeLogin(request);
            }
        }.asLiveData();
    }

    /**
     * Sends a prepared LoginParam and returns ThirdLoginResp, with the same strict success rule as
     * bindLogin.
     */
    public LiveData<CoreResponse<ThirdLoginResp>> thirdLogin(LoginParam param) {
        return new BaseApiResponseAndErrorData<ThirdLoginResp, LoginErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<ThirdLoginResp, LoginErrorData>>> createCall() {
                return mApiService.thirdLogin(param);
            }

            @Override
            public CoreResponse<ThirdLoginResp> parseCoreResponse(CoreResponseAndError<ThirdLoginResp, LoginErrorData> result) {
                // Requires both the success flag and data, so a success reply without data gives
                // null or an error, never an empty success.
                if (result != null && result.isSuccess() && result.getData() != null) {
                    CoreResponse<ThirdLoginResp> publicRp = CoreResponse.success(result.getData());
                    publicRp.setSuccess(result.isSuccess());
                    return publicRp;
                } else if (result == null || result.getError() == null) {
                    return null;
                } else {
                    // Stays null unless the server sent a LoginErrorData, which it then carries to
                    // the caller.
                    ThirdLoginResp thirdLoginBean = null;
                    if (result.getError().errorData != null) {
                        LoginErrorData errorData = result.getError().errorData;
                        thirdLoginBean = new ThirdLoginResp();
                        thirdLoginBean.errorData = errorData;
                    }
                    return CoreResponse.error(result.getError().code, result.getError().message, thirdLoginBean);
                }
            }
        }.asLiveData();
    }
}
