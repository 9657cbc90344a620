/*
 * Wraps each registration call on RegisterApi in a one-off BaseApiResponse or
 * BaseApiResponseAndErrorData. The request object is built inside createCall from the method's
 * arguments, and the LiveData from asLiveData is handed back. The only state is the RegisterApi
 * given at construction, and nothing here enforces an order between the public methods. Four
 * methods override parseCoreResponse: checkVerifyCode4RegisterSms, registerAndLogin,
 * registerSetPasswordAndLogin and thirdCheckRegister. Each folds the typed error payload into the
 * data slot of an error CoreResponse, so callers read the extra error detail from the ordinary
 * result type. The remaining methods keep BaseApiResponse's own parsing.
 */
package com.platform.usercenter.repository.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.ac.config.param.BaseParam;
import com.platform.usercenter.api.RegisterApi;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponseAndErrorData;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;
import com.platform.usercenter.data.CheckRegisterCodeData;
import com.platform.usercenter.data.CheckRegisterResponse;
import com.platform.usercenter.data.FreePwdResponse;
import com.platform.usercenter.data.SecondRedirectUrlErrorData;
import com.platform.usercenter.data.SendCodeResponse;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.request.CheckCodeBindParam;
import com.platform.usercenter.data.request.CheckRegisterParam;
import com.platform.usercenter.data.request.NormalBirthdayRegisterAndLogin;
import com.platform.usercenter.data.request.OneKeyRegisterAndLogin;
import com.platform.usercenter.data.request.RegisterAndLoginBean;
import com.platform.usercenter.data.request.RegisterGetUnbindAccountBean;
import com.platform.usercenter.data.request.RegisterSaveAndCreateUserBean;
import com.platform.usercenter.data.request.RegisterSendValidateCodeBean;
import com.platform.usercenter.data.request.RegisterSendVerifyCodeBean;
import com.platform.usercenter.data.request.RegisterSetPasswordAndLoginOldBean;
import com.platform.usercenter.data.request.RegisterVerifyValidateCodeBean;
import com.platform.usercenter.data.request.SendCodeRegisterParam;
import com.platform.usercenter.data.request.SendRegisterVerifyCodeBean;
import com.platform.usercenter.data.request.SetPwd;
import com.platform.usercenter.data.request.SkipSetPwd;
import com.platform.usercenter.data.request.VerifyRegisterVerifyCodeBean;

import java.util.ArrayList;

public class RemoteRegisterDataSource {
    /**
     * Shared by every request built in this class and never reassigned after construction.
     */
    private final RegisterApi mApi;

    public RemoteRegisterDataSource(RegisterApi api) {
        this.mApi = api;
    }

    /**
     * The three arguments are captured by the anonymous subclass. The request is only assembled
     * when createCall runs, not when this method is called.
     */
    public LiveData<CoreResponse<RegisterVerifyValidateCodeBean.Result>> checkVerifyCode4RegisterSms(String processToken, String smsCode, String ticketNo) {
        return new BaseApiResponseAndErrorData<RegisterVerifyValidateCodeBean.Result, SecondRedirectUrlErrorData>() {

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<RegisterVerifyValidateCodeBean.Result, SecondRedirectUrlErrorData>>> createCall() {
                RegisterVerifyValidateCodeBean.Request request = new RegisterVerifyValidateCodeBean.Request(processToken, smsCode, ticketNo);
                return mApi.verifyVerifyCode4RegisterSms(request);
            }

            @Override
            public CoreResponse<RegisterVerifyValidateCodeBean.Result> parseCoreResponse(
                    CoreResponseAndError<RegisterVerifyValidateCodeBean.Result, SecondRedirectUrlErrorData> coreResponseAndError) {
                // Takes this branch when the server either flagged success or still returned data.
                // success() would mark the result successful, so setSuccess copies the real flag
                // back. For example, isSuccess false with a non-null Result reaches callers as
                // unsuccessful with the Result still attached.
                if (coreResponseAndError != null && (coreResponseAndError.isSuccess() || (coreResponseAndError.getData() != null))) {
                    CoreResponse<RegisterVerifyValidateCodeBean.Result> result = CoreResponse.<RegisterVerifyValidateCodeBean.Result>success(coreResponseAndError.getData());
                    result.setSuccess(coreResponseAndError.isSuccess());
                    return result;
                } else if (coreResponseAndError != null && coreResponseAndError.getError() != null) {
                    int code = coreResponseAndError.getError().code;
                    String msg = coreResponseAndError.getError().message;
                    RegisterVerifyValidateCodeBean.Result data = null;
                    // The redirect error payload cannot be returned on its own type, so it is
                    // placed in an otherwise empty Result to fit CoreResponse<Result>. Without
                    // errorData the error response carries null data.
                    if (coreResponseAndError.getError().errorData != null) {
                        data = new RegisterVerifyValidateCodeBean.Result();
                        data.mSecondRedirectUrlErrorData = coreResponseAndError.getError().errorData;
                    }
                    return CoreResponse.error(code, msg, data);
                }
                // Null comes back when the wrapper itself is null, or when it is unsuccessful with
                // neither data nor an error object.
                return null;
            }
        }.asLiveData();
    }

    /**
     * Uses plain BaseApiResponse, so no custom parsing or error payload applies.
     */
    public LiveData<CoreResponse<CheckRegisterCodeData>> checkThirdRegisterCode(String processToken, String validateCode) {
        return new BaseApiResponse<CheckRegisterCodeData>() {

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<CheckRegisterCodeData>>> createCall() {
                CheckCodeBindParam param = new CheckCodeBindParam<>(processToken, validateCode);
                return mApi.checkThirdRegisterCode(param);
            }
        }.asLiveData();
    }

    public LiveData<CoreResponse<VerifyRegisterVerifyCodeBean.VerifyRegisterVerifyCodeResult>> verifyRegisterVerifyCode(String processToken, String validateCode) {
        return new BaseApiResponse<VerifyRegisterVerifyCodeBean.VerifyRegisterVerifyCodeResult>() {

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<VerifyRegisterVerifyCodeBean.VerifyRegisterVerifyCodeResult>>> createCall() {
                VerifyRegisterVerifyCodeBean.Request request = new VerifyRegisterVerifyCodeBean.Request(processToken, validateCode);
                return mApi.verifyRegisterVerifyCode(request);
            }

        }.asLiveData();
    }

    /**
     * The four arguments go into RegisterAndLoginBean.Request in the same order as this method's
     * parameters: password, country, birthday, processToken.
     */
    public LiveData<CoreResponse<UserInfo>> registerAndLogin(String password, String country, String birthday, String processToken) {
        return new BaseApiResponseAndErrorData<UserInfo, RegisterAndLoginBean.ErrorData>() {

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<UserInfo, RegisterAndLoginBean.ErrorData>>> createCall() {
                RegisterAndLoginBean.Request request = new RegisterAndLoginBean.Request(password, country, birthday, processToken);
                return mApi.registerAndLogin(request);
            }
            /**
             * 可以自行处理error 和 data
             */
            @Override
            public CoreResponse<UserInfo> parseCoreResponse(CoreResponseAndError<UserInfo, RegisterAndLoginBean.ErrorData> coreResponseAndError) {
                // Same branching as checkVerifyCode4RegisterSms: a successful result, or data
                // present, wins over any error object, and the real success flag is restored
                // afterwards.
                if (coreResponseAndError != null && (coreResponseAndError.isSuccess() || (coreResponseAndError.getData() != null))) {
                    CoreResponse<UserInfo> result = CoreResponse.<UserInfo>success(coreResponseAndError.getData());
                    result.setSuccess(coreResponseAndError.isSuccess());
                    return result;
                } else if (coreResponseAndError != null && coreResponseAndError.getError() != null) {
                    int code = coreResponseAndError.getError().code;
                    String msg = coreResponseAndError.getError().message;
                    UserInfo data = null;
                    // The error payload is attached to a fresh UserInfo through
                    // mRegisterAndLoginBeanErrorData. The other fields of that UserInfo keep their
                    // defaults, so callers must look at that field and not treat the object as a
                    // logged-in user.
                    if (coreResponseAndError.getError().errorData != null) {
                        RegisterAndLoginBean.ErrorData errorData = coreResponseAndError.getError().errorData;
                        data = new UserInfo();
                        data.mRegisterAndLoginBeanErrorData = errorData;
                    }
                    return CoreResponse.error(code, msg, data);
                }
                return null;
            }
        }.asLiveData();
    }

    public LiveData<CoreResponse<SendCodeResponse.Data>> sendThirdRegisterCode(String processToken, String captchaType) {
        return new BaseApiResponse<SendCodeResponse.Data>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<SendCodeResponse.Data>>> createCall() {
                // SendCodeRegisterParam takes captchaType before processToken, the reverse of this
                // method's parameter order.
                SendCodeRegisterParam param = new SendCodeRegisterParam<>(captchaType, processToken);
                return mApi.sendThirdRegisterCode(param);
            }
        }.asLiveData();
    }

    public LiveData<CoreResponse<SendRegisterVerifyCodeBean.SendRegisterVerifyCodeResult>> sendRegisterVerifyCode(String processToken, String captchaType) {
        return new BaseApiResponse<SendRegisterVerifyCodeBean.SendRegisterVerifyCodeResult>() {

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<SendRegisterVerifyCodeBean.SendRegisterVerifyCodeResult>>> createCall() {
                SendRegisterVerifyCodeBean.Request request = new SendRegisterVerifyCodeBean.Request(processToken, captchaType);
                return mApi.sendRegisterVerifyCode(request);
            }

        }.asLiveData();
    }

    /**
     * The request is built from RegisterSendValidateCodeBean, while the result type comes from
     * RegisterSendVerifyCodeBean.
     */
    public LiveData<CoreResponse<RegisterSendVerifyCodeBean.RegisterSendVerifyCodeResult>> sendVerifyCode4RegisterSms(String processToken, String captchaType) {
        return new BaseApiResponse<RegisterSendVerifyCodeBean.RegisterSendVerifyCodeResult>() {

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<RegisterSendVerifyCodeBean.RegisterSendVerifyCodeResult>>> createCall() {
                RegisterSendValidateCodeBean.Request request = new RegisterSendValidateCodeBean.Request(processToken, captchaType);
                return mApi.sendVerifyCode4RegisterSms(request);
            }

        }.asLiveData();
    }

    /**
     * Works from a user token, not a registration process token. The server's answer arrives as a
     * Boolean.
     */
    public LiveData<CoreResponse<Boolean>> setPwd(String usertoken, String password) {
        return new BaseApiResponse<Boolean>() {

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<Boolean>>> createCall() {
                SetPwd pwd = new SetPwd(usertoken, password);
                return mApi.setPwd(pwd);
            }
        }.asLiveData();
    }

    /**
     * Sends only the user token, with no password.
     */
    public LiveData<CoreResponse<Boolean>> skipSetPwd(String usertoken) {
        return new BaseApiResponse<Boolean>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<Boolean>>> createCall() {
                SkipSetPwd skipSetPwd = new SkipSetPwd(usertoken);
                return mApi.skipSetPwd(skipSetPwd);
            }
        }.asLiveData();
    }

    /**
     * The newRegistered flag is forwarded unchanged, and results use the default BaseApiResponse
     * parsing with no error payload.
     */
    public LiveData<CoreResponse<UserInfo>> registerSaveAndCreateUser(String processToken, String country, String birthday, String password, boolean newRegistered) {
        return new BaseApiResponse<UserInfo>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<UserInfo>>> createCall() {
                RegisterSaveAndCreateUserBean.Request request = new RegisterSaveAndCreateUserBean.Request(processToken, country, birthday, password, newRegistered);
                return mApi.registerSaveAndCreateUser(request);
            }

        }.asLiveData();
    }

    /**
     * The parameter order here is processToken, password, country, birthday, which differs from
     * registerAndLogin even though both return UserInfo.
     */
    public LiveData<CoreResponse<UserInfo>> registerSetPasswordAndLogin(String processToken, String password, String country, String birthday) {
        return new BaseApiResponseAndErrorData<UserInfo, RegisterSetPasswordAndLoginOldBean.RegisterErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<UserInfo, RegisterSetPasswordAndLoginOldBean.RegisterErrorData>>> createCall() {
                RegisterSetPasswordAndLoginOldBean.Request request = new RegisterSetPasswordAndLoginOldBean.Request(processToken, password, country, birthday);
                return mApi.registerSetPasswordAndLogin(request);
            }
            /**
             * 可以自行处理error 和 data
             */
            @Override
            public CoreResponse<UserInfo> parseCoreResponse(CoreResponseAndError<UserInfo, RegisterSetPasswordAndLoginOldBean.RegisterErrorData> coreResponseAndError) {
                if (coreResponseAndError != null && (coreResponseAndError.isSuccess() || (coreResponseAndError.getData() != null))) {
                    CoreResponse<UserInfo> result = CoreResponse.<UserInfo>success(coreResponseAndError.getData());
                    result.setSuccess(coreResponseAndError.isSuccess());
                    return result;
                } else if (coreResponseAndError != null && coreResponseAndError.getError() != null) {
                    int code = coreResponseAndError.getError().code;
                    String msg = coreResponseAndError.getError().message;
                    UserInfo data = null;
                    // The payload goes into mRegisterSetPasswordAndLoginErrorData, a different
                    // UserInfo field from the one registerAndLogin fills. Callers must check the
                    // field that matches the call they made.
                    if (coreResponseAndError.getError().errorData != null) {
                        RegisterSetPasswordAndLoginOldBean.RegisterErrorData errorData = coreResponseAndError.getError().errorData;
                        data = new UserInfo();
                        data.mRegisterSetPasswordAndLoginErrorData = errorData;
                    }
                    return CoreResponse.error(code, msg, data);
                }
                return null;
            }
        }.asLiveData();
    }

    /**
     * Needs only the process token.
     */
    public LiveData<CoreResponse<RegisterGetUnbindAccountBean.RegisterGetUnbindAccountResult>> unbindAccount(String processToken) {
        return new BaseApiResponse<RegisterGetUnbindAccountBean.RegisterGetUnbindAccountResult>() {

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<RegisterGetUnbindAccountBean.RegisterGetUnbindAccountResult>>> createCall() {
                RegisterGetUnbindAccountBean.Request request = new RegisterGetUnbindAccountBean.Request(processToken);
                return mApi.unbindAccount(request);
            }

        }.asLiveData();
    }

    /**
     * The two registerAndLoginForBirthday overloads differ only in their fifth parameter. Java
     * picks this one for a String thirdToken, which goes to the one-key endpoint. A boolean picks
     * the normal endpoint below.
     */
    public LiveData<CoreResponse<FreePwdResponse>> registerAndLoginForBirthday(String clientType, String screenType, String country, String processToken, String thirdToken, String pd, String birthday){
        return new BaseApiResponse<FreePwdResponse>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<FreePwdResponse>>> createCall() {
                OneKeyRegisterAndLogin.Request request = new OneKeyRegisterAndLogin.Request(clientType, screenType, country, processToken, thirdToken, pd, birthday);
                return mApi.onekeyRegisterAndLoginForBirthday(request);
            }

        }.asLiveData();
    }

    /**
     * Selected by the boolean newRegistered. It builds NormalBirthdayRegisterAndLogin.Request and
     * calls registerAndLoginForBirthday instead of the one-key endpoint.
     */
    public LiveData<CoreResponse<FreePwdResponse>> registerAndLoginForBirthday(String clientType, String screenType, String country, String processToken, boolean newRegistered, String pd, String birthday) {
        return new BaseApiResponse<FreePwdResponse>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<FreePwdResponse>>> createCall() {
                NormalBirthdayRegisterAndLogin.Request request = new NormalBirthdayRegisterAndLogin.Request(clientType, screenType, country, processToken, newRegistered, pd, birthday);
                return mApi.registerAndLoginForBirthday(request);
            }

        }.asLiveData();
    }

    /**
     * Takes no input and sends a default BaseParam.
     */
    public LiveData<CoreResponse<ArrayList<String>>> getSupportVoiceCountryCode() {
        return new BaseApiResponse<ArrayList<String>>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<ArrayList<String>>>> createCall() {
                return mApi.getSupportVoiceCountryCode(new BaseParam());
            }

        }.asLiveData();
    }

    /**
     * The mobile, phoneCountryCode and oneKeyProcessToken arguments are used twice: once in the
     * request and again when shaping the parsed result.
     */
    public LiveData<CoreResponse<CheckRegisterResponse.Data>> thirdCheckRegister(String processToken, String mobile, String phoneCountryCode, String captchaCode, String oneKeyProcessToken) {
        return new BaseApiResponseAndErrorData<CheckRegisterResponse.Data, CheckRegisterResponse.ErrorData>() {
            @Override
            public CoreResponse<CheckRegisterResponse.Data> parseCoreResponse(
                    CoreResponseAndError<CheckRegisterResponse.Data, CheckRegisterResponse.ErrorData> coreResponseAndError) {
                if (coreResponseAndError != null && (coreResponseAndError.isSuccess() || (coreResponseAndError.getData() != null))) {
                    // On success the caller's mobile and country code are written into the parsed
                    // Data object itself. Downstream code can then read them from the result, and
                    // this happens only when Data is non-null.
                    CheckRegisterResponse.Data result = coreResponseAndError.getData();
                    if (result != null) {
                        result.mobile = mobile;
                        result.phoneCountryCode = phoneCountryCode;
                    }
                    CoreResponse<CheckRegisterResponse.Data> coreResponse = CoreResponse.success(result);
                    coreResponse.setSuccess(coreResponseAndError.isSuccess());
                    return coreResponse;
                } else if (coreResponseAndError != null && coreResponseAndError.getError() != null) {
                    int code = coreResponseAndError.getError().code;
                    String msg = coreResponseAndError.getError().message;
                    CheckRegisterResponse.Data data = null;
                    CheckRegisterResponse.ErrorData errorData = coreResponseAndError.getError().errorData;
                    // Error data is passed on only when it carries captchaHTML. In that case a new
                    // Data holds the error data along with the mobile, country code and one-key
                    // token this call was made with. Error data without captchaHTML is dropped and
                    // the error response carries null data.
                    if (errorData != null && errorData.captchaHTML != null) {
                        data = new CheckRegisterResponse.Data();
                        data.mobile = mobile;
                        data.phoneCountryCode = phoneCountryCode;
                        data.onekeyProcessToken = oneKeyProcessToken;
                        data.errorData = errorData;
                    }
                    return CoreResponse.error(code, msg, data);
                }
                return null;
            }

            // Declared after parseCoreResponse. Order of declaration inside the anonymous class
            // has no effect on which runs first.
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<CheckRegisterResponse.Data, CheckRegisterResponse.ErrorData>>> createCall() {
                CheckRegisterParam param = new CheckRegisterParam(processToken, mobile, phoneCountryCode, captchaCode, oneKeyProcessToken);
                return mApi.thirdCheckRegister(param);
            }
        }.asLiveData();
    }
}
