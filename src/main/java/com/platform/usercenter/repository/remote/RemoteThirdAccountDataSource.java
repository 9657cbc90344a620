/*
 * Calls the third-party account endpoints of ThirdAccountApi (bind login, SMS code send and check,
 * set password and login, and traffic-based bind) and returns each result as LiveData of
 * CoreResponse. Each method wraps an anonymous base-response subclass whose createCall hands the
 * caller's parameter object, or a bean built from the arguments, to mApi. Four of the five calls
 * use BaseApiResponseAndErrorData and override parseCoreResponse with one shared rule: a response
 * counts as success when isSuccess is true or data is present. On failure, values from the
 * server's error data travel in the data slot of CoreResponse.error. sendLoginCode alone uses the
 * plain BaseApiResponse.
 */
package com.platform.usercenter.repository.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.api.ThirdAccountApi;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponseAndErrorData;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;
import com.platform.usercenter.data.LoginResult;
import com.platform.usercenter.data.SendCodeResponse;
import com.platform.usercenter.data.ThirdErrorData;
import com.platform.usercenter.data.TrafficThirdBindResponse;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.request.ThirdAccountBindLoginParam;
import com.platform.usercenter.data.request.ThirdAccountErrorData;
import com.platform.usercenter.data.request.ThirdCheckLoginCodeParam;
import com.platform.usercenter.data.request.ThirdCheckLoginCodeResponse;
import com.platform.usercenter.data.request.ThirdSendCodeLoginParam;
import com.platform.usercenter.data.request.TrafficThirdBindLoginBean;
import com.platform.usercenter.third.bean.request.SetPwdAndLoginParam;
import com.platform.usercenter.third.bean.response.SetPwdAndLoginResponse;

import javax.inject.Inject;

public class RemoteThirdAccountDataSource {
    /**
     * Api shared by all five calls; assigned once in the constructor.
     */
    private final ThirdAccountApi mApi;

    @Inject
    public RemoteThirdAccountDataSource(ThirdAccountApi api) {
        this.mApi = api;
    }


    /**
     * 通过网络登录
     */
    public LiveData<CoreResponse<UserInfo>> bindLogin(ThirdAccountBindLoginParam param) {
        return new BaseApiResponseAndErrorData<UserInfo, ThirdAccountErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<UserInfo, ThirdAccountErrorData>>> createCall() {
                // The caller's param object goes to the api unchanged; nothing here reads or
                // checks it.
                return mApi.bindLogin(param);
            }

            @Override
            public CoreResponse<UserInfo> parseCoreResponse(CoreResponseAndError<UserInfo, ThirdAccountErrorData> response) {
                // Data alone is enough: a response with isSuccess false but non-null data still
                // takes this branch.
                boolean success = response != null && (response.isSuccess() || response.getData() != null);
                if (success) {
                    CoreResponse<UserInfo> cloneResponeData = CoreResponse.success(response.getData());
                    // Keeps the server's flag, so in the case above the returned success response
                    // still reports isSuccess false.
                    cloneResponeData.setSuccess(response.isSuccess());
                    return cloneResponeData;
                }
                if (response != null && response.getError() != null) {
                    int errorCode = response.getError().code;
                    String errorMsg = response.getError().message;
                    // Stays null when the error has no errorData, so the error response then
                    // carries no data.
                    UserInfo userInfo = null;
                    if (response.getError().errorData != null) {
                        userInfo = new UserInfo();
                        // The error data travels inside a fresh UserInfo in which only this field
                        // is set, so callers read it from the data of the error response.
                        userInfo.mThirdAccountLoginErrorData = response.getError().errorData;

                    }
                    return CoreResponse.error(errorCode, errorMsg, userInfo);
                }
                // Reached when the response is null, or when it failed without an error object.
                return null;
            }
        }.asLiveData();
    }

    /******************************以下是第三方账号登录的相关验证，注册，添加手机号需要验证的方法*****************************/

    /**
     * 校验短信信息
     */
    public LiveData<CoreResponse<ThirdCheckLoginCodeResponse.Data>> checkLoginCode(ThirdCheckLoginCodeParam param) {
        return new BaseApiResponseAndErrorData<ThirdCheckLoginCodeResponse.Data, ThirdErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<ThirdCheckLoginCodeResponse.Data, ThirdErrorData>>> createCall() {
                return mApi.checkLoginCode(param);
            }

            @Override
            public CoreResponse<ThirdCheckLoginCodeResponse.Data> parseCoreResponse(CoreResponseAndError<ThirdCheckLoginCodeResponse.Data, ThirdErrorData> response) {
                // Same success rule as bindLogin: isSuccess or non-null data.
                boolean success = response != null && (response.isSuccess() || response.getData() != null);
                if (success) {
                    CoreResponse<ThirdCheckLoginCodeResponse.Data> cloneResponeData = CoreResponse.success(response.getData());
                    cloneResponeData.setSuccess(response.isSuccess());
                    return cloneResponeData;
                }
                if (response != null && response.getError() != null) {
                    int errorCode = response.getError().code;
                    String errorMsg = response.getError().message;
                    ThirdCheckLoginCodeResponse.Data userInfo = null;
                    if (response.getError().errorData != null) {
                        userInfo = new ThirdCheckLoginCodeResponse.Data();
                        // As in bindLogin, a fresh Data object exists only to carry the
                        // ThirdErrorData to the caller.
                        userInfo.setErrorData(response.getError().errorData);
                    }
                    return CoreResponse.error(errorCode, errorMsg, userInfo);
                }
                return null;
            }
        }.asLiveData();
    }

    /**
     * 发送短信验证码
     */
    public LiveData<CoreResponse<SendCodeResponse.Data>> sendLoginCode(ThirdSendCodeLoginParam param) {
        // No parseCoreResponse override and no error-data type here; the param object is passed to
        // the api unchanged.
        return new BaseApiResponse<SendCodeResponse.Data>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<SendCodeResponse.Data>>> createCall() {
                return mApi.sendLoginCode(param);
            }
        }.asLiveData();
    }

    public LiveData<CoreResponse<LoginResult>> setPwdAndLoginResponse(SetPwdAndLoginParam param) {
        // The error-data type is SetPwdAndLoginResponse.ResponseData, whose responseData field
        // supplies the LoginResult in both failure paths below.
        return new BaseApiResponseAndErrorData<LoginResult, SetPwdAndLoginResponse.ResponseData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<LoginResult, SetPwdAndLoginResponse.ResponseData>>> createCall() {
                return mApi.setPwdAndLogin(param);
            }

            @Override
            public CoreResponse<LoginResult> parseCoreResponse(CoreResponseAndError<LoginResult, SetPwdAndLoginResponse.ResponseData> response) {
                boolean success = response != null && (response.isSuccess() || response.getData() != null);
                if (success) {
                    // Reads the data field directly rather than through getData(), unlike the
                    // other parsers.
                    CoreResponse<LoginResult> cloneResponeData = CoreResponse.success(response.data);
                    cloneResponeData.setSuccess(response.isSuccess());
                    return cloneResponeData;
                }
                if (response != null && response.getError() != null ) {
                    // An empty LoginResult is returned as data when the error has no errorData.
                    LoginResult loginResult = new LoginResult();
                    int errorCode = response.getError().code;
                    String errorMsg = response.getError().message;
                    // Error code 1112005 is turned into a success: the incoming response's success
                    // flag is set to true on the object passed in, the LoginResult from
                    // errorData.responseData becomes the data, and setSuccess then reports true.
                    if(errorCode == 1112005){
                        response.success = true;
                        CoreResponse<LoginResult> cloneResponeData = CoreResponse.success(response.error.errorData.responseData);
                        cloneResponeData.setSuccess(response.isSuccess());
                        return cloneResponeData;
                    }
                    // For any other error code, the data is errorData.responseData when errorData
                    // exists and the empty LoginResult otherwise. Example: code c with message m
                    // and no errorData gives CoreResponse.error(c, m, new LoginResult()).
                    return CoreResponse.error(errorCode, errorMsg, response.getError().errorData != null ? response.error.errorData.responseData : loginResult);
                }
                // Null for a null response, or for a failed response without an error object.
                return null;
            }
        }.asLiveData();
    }

    /**
     * 流量自动登录绑定接口同时登录
     */
    public LiveData<CoreResponse<TrafficThirdBindResponse>> trafficThirdBind(String processToken,String thirdProcessToken,String ticketNo) {
        return new BaseApiResponseAndErrorData<TrafficThirdBindResponse,ThirdErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<TrafficThirdBindResponse,ThirdErrorData>>> createCall() {
                // The bean is built inside createCall from the three captured arguments, in the
                // same order as this method's parameters.
                TrafficThirdBindLoginBean param = new TrafficThirdBindLoginBean(processToken,thirdProcessToken,ticketNo);
                return mApi.trafficThirdBind(param);
            }

            @Override
            public CoreResponse<TrafficThirdBindResponse> parseCoreResponse(CoreResponseAndError<TrafficThirdBindResponse, ThirdErrorData> response) {
                boolean success = response != null && (response.isSuccess() || response.getData() != null);
                if (success) {
                    CoreResponse<TrafficThirdBindResponse> cloneResponeData = CoreResponse.success(response.getData());
                    cloneResponeData.setSuccess(response.isSuccess());
                    return cloneResponeData;
                }
                if (response != null && response.getError() != null) {
                    int errorCode = response.getError().code;
                    String errorMsg = response.getError().message;
                    TrafficThirdBindResponse trafficThirdBindResponse = null;
                    if (response.getError().errorData != null) {
                        trafficThirdBindResponse = new TrafficThirdBindResponse();
                        // The ThirdErrorData is stored on the errorData field of a fresh
                        // TrafficThirdBindResponse, so callers find it in the error response's
                        // data.
                        trafficThirdBindResponse.errorData = response.getError().errorData;
                    }
                    return CoreResponse.error(errorCode, errorMsg, trafficThirdBindResponse);
                }
                // Reached for a null response, or for a failed response without an error object.
                return null;
            }
        }.asLiveData();
    }
}
