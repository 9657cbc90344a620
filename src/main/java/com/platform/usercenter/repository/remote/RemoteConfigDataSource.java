/*
 * Sends configuration and phone-related requests through ConfigApi: fetching the user's phone
 * number, the OTP type, the supported countries and a phone-or-SMS step. Each method wraps its
 * call in a BaseApiResponse whose createCall builds the request bean from the captured arguments,
 * and it returns the asLiveData result. No state is shared beyond the API instance.
 */
package com.platform.usercenter.repository.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.api.ConfigApi;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.PhoneOrSmsUpBean;
import com.platform.usercenter.data.request.FetchUserPhoneBean;
import com.platform.usercenter.data.request.GetOtpTypeBean;
import com.platform.usercenter.data.request.GetSupportCountrieInfosBean;

public class RemoteConfigDataSource {

    private final ConfigApi mApi;


    public RemoteConfigDataSource(ConfigApi mApi) {
        this.mApi = mApi;

    }

    /**
     * The six arguments are passed positionally to FetchUserPhoneBean, so any change to their
     * order must match that constructor; the reply payload is a plain String.
     */
    public LiveData<CoreResponse<String>> fetchUserPhoneNumber(String accessToken, String accessCode, String authCode, String operatorType, String imsi, String imei) {
        return new BaseApiResponse<String>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<String>>> createCall() {
                FetchUserPhoneBean fetchUserPhoneBean = new FetchUserPhoneBean(accessToken,
                        accessCode,
                        authCode,
                        operatorType,
                        imsi,
                        imei);
                return mApi.fetchUserPhoneNumber(fetchUserPhoneBean);
            }
        }.asLiveData();
    }

    /**
     * The process token, country code and country calling code are sent together in one request
     * bean.
     */
    public LiveData<CoreResponse<GetOtpTypeBean.Result>> getOtpType(String processToken, String countryCode, String countryCallingCode) {
        return new BaseApiResponse<GetOtpTypeBean.Result>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<GetOtpTypeBean.Result>>> createCall() {
                GetOtpTypeBean.Request request = new GetOtpTypeBean.Request(processToken, countryCode, countryCallingCode);
                return mApi.getOtpType(request);
            }
        }.asLiveData();
    }

    /**
     * Takes no arguments; the request bean is built empty inside createCall.
     */
    public LiveData<CoreResponse<GetSupportCountrieInfosBean.SupportCountrieInfosResult>> getSupportCountriesInfos() {
        return new BaseApiResponse<GetSupportCountrieInfosBean.SupportCountrieInfosResult>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<GetSupportCountrieInfosBean.SupportCountrieInfosResult>>> createCall() {
                GetSupportCountrieInfosBean.Request request = new GetSupportCountrieInfosBean.Request();
                return mApi.getSupportCountriesInfos(request);
            }
        }.asLiveData();
    }

    /**
     * All five values go unchanged, in this order, into the request bean.
     */
    public LiveData<CoreResponse<PhoneOrSmsUpBean.Response>> phoneOrSmsUp(String mccs, String mobile, String imsis, String business, String opType) {
        return new BaseApiResponse<PhoneOrSmsUpBean.Response>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<PhoneOrSmsUpBean.Response>>> createCall() {
                PhoneOrSmsUpBean.Request request = new PhoneOrSmsUpBean.Request(mccs, mobile, imsis, business, opType);
                return mApi.phoneOrSmsUp(request);
            }
        }.asLiveData();
    }

}
