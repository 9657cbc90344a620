/*
 * Exposes account-verification and registration-check endpoints of VerifyApi as LiveData streams
 * of CoreResponse. Simple endpoints use BaseApiResponse, whose createCall only builds a request
 * and calls the API. The four registration checks use BaseApiResponseAndErrorData instead and
 * override parseCoreResponse to turn a CoreResponseAndError, which carries a typed
 * CaptchaErrorData beside the error code and message, into a plain CoreResponse. When the server
 * error includes captcha HTML, that captcha is placed inside the result object of the error
 * response so the caller receives it; the traffic variants also write the queried account onto the
 * result.
 */
package com.platform.usercenter.repository.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.api.VerifyApi;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponseAndErrorData;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponseAndError;
import com.platform.usercenter.data.CaptchaErrorData;
import com.platform.usercenter.data.CheckRegisterTrafficResponseBean;
import com.platform.usercenter.data.request.CheckBirthdayBean;
import com.platform.usercenter.data.request.CheckRegisterBean;
import com.platform.usercenter.data.request.CheckRegisterRequestBean;
import com.platform.usercenter.data.request.CheckSmsUpMobileBean;
import com.platform.usercenter.data.request.TrafficCheckRegisterBean;
import com.platform.usercenter.data.request.VerifySDKBean;

public class RemoteVerifyInfoDataSource {


    /**
     * Injected API used by every createCall; it is the only state the class holds.
     */
    private final VerifyApi mApi;

    public RemoteVerifyInfoDataSource(VerifyApi api) {
        mApi = api;
    }


    /**
     * 获取常要信息
     */
    public LiveData<CoreResponse<VerifySDKBean.Response>> getVerifyInfo() {
        return new BaseApiResponse<VerifySDKBean.Response>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<VerifySDKBean.Response>>> createCall() {
                // No arguments are needed, so the request is built with its default constructor.
                VerifySDKBean.Request request = new VerifySDKBean.Request();
                return mApi.getVerifyInfo(request);
            }
        }
                .asLiveData();
    }


    /**
     * 检查用户信息
     */
    public LiveData<CoreResponse<CheckRegisterRequestBean.RegisterStatus>> checkRegister(final String email, final String mobile, final String countryCallingCode, final String captchaTicket, final String birthday, final String country) {
        return new BaseApiResponseAndErrorData<CheckRegisterRequestBean.RegisterStatus, CaptchaErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<CheckRegisterRequestBean.RegisterStatus, CaptchaErrorData>>> createCall() {
                // All six arguments are passed unchanged into one request; none is validated here.
                CheckRegisterRequestBean.Request request = new CheckRegisterRequestBean.Request(email, mobile, countryCallingCode, captchaTicket, birthday, country);
                return mApi.checkRegister(request);
            }

            @Override
            public CoreResponse<CheckRegisterRequestBean.RegisterStatus> parseCoreResponse(CoreResponseAndError<CheckRegisterRequestBean.RegisterStatus, CaptchaErrorData> response) {
                CoreResponse<CheckRegisterRequestBean.RegisterStatus> coreResponse;
                // The success branch is taken when the response reports success or still carries
                // data. Example: isSuccess false with a non-null data object is first wrapped by
                // CoreResponse.success, then setSuccess(false) restores the failure flag, so the
                // caller gets both the data and the real outcome.
                if (response != null && (response.isSuccess() || response.getData() != null)) {
                    coreResponse = CoreResponse.success(response.getData());
                    // Without this line a failed response that still carried data would be
                    // reported as a success.
                    coreResponse.setSuccess(response.isSuccess());
                } else {
                    // Stays null unless the error holds captcha HTML, so an ordinary error reaches
                    // the caller with null data.
                    CheckRegisterRequestBean.RegisterStatus data = null;
                    if (response != null && response.getError() != null) {
                        int code = response.getError().code;
                        String message = response.getError().message;
                        CaptchaErrorData errorData = response.getError().errorData;
                        // Only captcha data with HTML is attached; errorData present but with null
                        // HTML is dropped and the error is returned with null data.
                        if (errorData != null && errorData.getCaptchaHTML() != null) {
                            data = new CheckRegisterRequestBean.RegisterStatus();
                            data.setCaptcha(errorData);
                        }
                        // Code and message come straight from the server error; data is either
                        // null or a fresh RegisterStatus holding only the captcha.
                        coreResponse = CoreResponse.error(code, message, data);
                    } else {
                        // A null response, or one with no success, no data and no error, makes
                        // this method return null instead of an error CoreResponse.
                        coreResponse = null;
                    }
                }
                return coreResponse;
            }
        }
                .asLiveData();
    }

    /**
     * Overload that sends no business type; it delegates with null as the fourth argument.
     */
    public LiveData<CoreResponse<CheckRegisterBean.RegisterStatus>> checkRegisterStatus(String account, final String countryCallingCode, String captchaCode) {
        return checkRegisterStatus(account, countryCallingCode, captchaCode, null);
    }


    /**
     * @param account                      accountNumber
     * @param dataCollectionBusinessType 业务类型
     */
    public LiveData<CoreResponse<CheckRegisterBean.RegisterStatus>> checkRegisterStatus(String account, final String countryCallingCode, String captchaCode, String dataCollectionBusinessType) {
        // Parsing follows the same rules as checkRegister: success or present data goes to the
        // success branch with the real flag kept, and a captcha with HTML travels inside a new
        // RegisterStatus on error.
        return new BaseApiResponseAndErrorData<CheckRegisterBean.RegisterStatus, CaptchaErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<CheckRegisterBean.RegisterStatus, CaptchaErrorData>>> createCall() {
                // A null dataCollectionBusinessType from the short overload goes into the request
                // as is.
                CheckRegisterBean.Request request = new CheckRegisterBean.Request(account, countryCallingCode, captchaCode, dataCollectionBusinessType);
                return mApi.checkRegisterStatus(request);
            }

            @Override
            public CoreResponse<CheckRegisterBean.RegisterStatus> parseCoreResponse(CoreResponseAndError<CheckRegisterBean.RegisterStatus, CaptchaErrorData> response) {
                CoreResponse<CheckRegisterBean.RegisterStatus> coreResponse;
                if (response != null && (response.isSuccess() || response.getData() != null)) {
                    coreResponse = CoreResponse.success(response.getData());
                    coreResponse.setSuccess(response.isSuccess());
                } else {
                    CheckRegisterBean.RegisterStatus data = null;
                    if (response != null && response.getError() != null) {
                        int code = response.getError().code;
                        String message = response.getError().message;
                        CaptchaErrorData errorData = response.getError().errorData;
                        if (errorData != null && errorData.getCaptchaHTML() != null) {
                            data = new CheckRegisterBean.RegisterStatus();
                            data.setCaptcha(errorData);
                        }
                        coreResponse = CoreResponse.error(code, message, data);
                    } else {
                        coreResponse = null;
                    }
                }
                return coreResponse;
            }
        }.asLiveData();
    }

    public LiveData<CoreResponse<CheckRegisterTrafficResponseBean>> trafficCheckRegister(final String account, String countryCallingName,
                                                                                         String captchaCode) {
        // The account parameter is final because the parser below copies it into the result on
        // both branches.
        return new BaseApiResponseAndErrorData<CheckRegisterTrafficResponseBean, CaptchaErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<CheckRegisterTrafficResponseBean, CaptchaErrorData>>> createCall() {
                TrafficCheckRegisterBean requestBean = new TrafficCheckRegisterBean(account, countryCallingName, captchaCode);
                return mApi.trafficCheckRegister(requestBean);
            }

            @Override
            public CoreResponse<CheckRegisterTrafficResponseBean> parseCoreResponse(CoreResponseAndError<CheckRegisterTrafficResponseBean, CaptchaErrorData> response) {
                CoreResponse<CheckRegisterTrafficResponseBean> coreResponse;
                // Same branch test as checkRegister: reported success or present data leads to the
                // success path.
                if (response != null && (response.isSuccess() || response.getData() != null)) {
                    // a successful response may come without data
                    if (response.getData() != null) {
                        // Overwrites the result's account with the one queried, so the result
                        // delivered downstream always names the account that was sent; the parsed
                        // response object itself is changed before it is wrapped.
                        response.getData().account = account;
                    }
                    coreResponse = CoreResponse.success(response.getData());
                    // Keeps the server's real success flag, since the success wrapper is also used
                    // for failed responses that carried data.
                    coreResponse.setSuccess(response.isSuccess());
                } else {
                    CheckRegisterTrafficResponseBean data = null;
                    if (response != null && response.getError() != null) {
                        int code = response.getError().code;
                        String message = response.getError().message;
                        CaptchaErrorData errorData = response.getError().errorData;
                        // Only captcha data that has HTML leads to a result object; otherwise the
                        // error goes out with null data.
                        if (errorData != null && errorData.getCaptchaHTML() != null) {
                            data = new CheckRegisterTrafficResponseBean();
                            // The account is set on the error result too, so the captcha data and
                            // the checked account arrive together.
                            data.account = account;
                            // This bean takes the captcha through setErrorData rather than
                            // setCaptcha as the RegisterStatus beans do.
                            data.setErrorData(errorData);
                        }
                        coreResponse = CoreResponse.error(code, message, data);
                    } else {
                        // As in the other checks, a null response or one without an error yields
                        // null rather than an error object.
                        coreResponse = null;
                    }
                }
                return coreResponse;
            }
        }.asLiveData();
    }


    public LiveData<CoreResponse<CheckRegisterTrafficResponseBean>> trafficThirdCheckRegister(final String account, String countryCallingName,
                                                                                              String captchaCode, String thirdProcessToken) {
        // Same flow as trafficCheckRegister, but the request also carries thirdProcessToken and
        // goes to the third-party endpoint; parsing is identical, account stamping included.
        return new BaseApiResponseAndErrorData<CheckRegisterTrafficResponseBean, CaptchaErrorData>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponseAndError<CheckRegisterTrafficResponseBean, CaptchaErrorData>>> createCall() {
                // The four-argument constructor adds the third-party process token; the
                // three-argument one in trafficCheckRegister leaves it out.
                TrafficCheckRegisterBean requestBean = new TrafficCheckRegisterBean(account, countryCallingName, captchaCode, thirdProcessToken);
                return mApi.trafficThirdCheckRegister(requestBean);
            }

            @Override
            public CoreResponse<CheckRegisterTrafficResponseBean> parseCoreResponse(CoreResponseAndError<CheckRegisterTrafficResponseBean, CaptchaErrorData> response) {
                CoreResponse<CheckRegisterTrafficResponseBean> coreResponse;
                if (response != null && (response.isSuccess() || response.getData() != null)) {
                    // a successful response may come without data
                    if (response.getData() != null) {
                        // Stamps the queried account onto the result, as in trafficCheckRegister.
                        response.getData().account = account;
                    }
                    coreResponse = CoreResponse.success(response.getData());
                    coreResponse.setSuccess(response.isSuccess());
                } else {
                    CheckRegisterTrafficResponseBean data = null;
                    if (response != null && response.getError() != null) {
                        int code = response.getError().code;
                        String message = response.getError().message;
                        CaptchaErrorData errorData = response.getError().errorData;
                        if (errorData != null && errorData.getCaptchaHTML() != null) {
                            data = new CheckRegisterTrafficResponseBean();
                            // The error result also names the checked account, matching
                            // trafficCheckRegister.
                            data.account = account;
                            data.setErrorData(errorData);
                        }
                        coreResponse = CoreResponse.error(code, message, data);
                    } else {
                        coreResponse = null;
                    }
                }
                return coreResponse;
            }
        }.asLiveData();
    }

    /**
     * 校验用户birthday
     */
    public LiveData<CoreResponse<CheckBirthdayBean.CheckBirthdayResult>> checkUserBirthday(final String country, final String birthday) {
        // Plain BaseApiResponse with no parseCoreResponse override, so errors are not reshaped and
        // no captcha data is extracted.
        return new BaseApiResponse<CheckBirthdayBean.CheckBirthdayResult>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<CheckBirthdayBean.CheckBirthdayResult>>> createCall() {
                CheckBirthdayBean.Request request = new CheckBirthdayBean.Request(country, birthday);
                return mApi.checkUserBirthday(request);
            }
        }
                .asLiveData();
    }

    /**
     * 检查手机发送短信上来的信息
     */
    public LiveData<CoreResponse<CheckSmsUpMobileBean.CheckSmsUpMobileResult>> checkSmsUpMobile(final String processToken, final String businessType) {
        return new BaseApiResponse<CheckSmsUpMobileBean.CheckSmsUpMobileResult>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<CheckSmsUpMobileBean.CheckSmsUpMobileResult>>> createCall() {
                // Process token and business type are passed through without checks.
                CheckSmsUpMobileBean.Request request = new CheckSmsUpMobileBean.Request(processToken, businessType);
                return mApi.checkSmsUpMobile(request);
            }
        }
                .asLiveData();
    }
}
