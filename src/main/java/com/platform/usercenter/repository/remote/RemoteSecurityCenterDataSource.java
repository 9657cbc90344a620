/*
 * Fetches security-center data through SecurityCenterApi: the sub-entrance list for a user token,
 * per-item scan details, and an overall scan result. Each method builds its param object inside
 * createCall of a one-off BaseApiResponse and returns its LiveData. None overrides parsing, so
 * responses follow the base class's default handling. The last two methods take the same five
 * values in the same order and differ only in param class and endpoint.
 */
package com.platform.usercenter.repository.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.api.SecurityCenterApi;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.EntrancesResult;
import com.platform.usercenter.data.ScanDetailsResult;
import com.platform.usercenter.data.ScanResult;
import com.platform.usercenter.data.request.ScanSecurityResultParam;
import com.platform.usercenter.data.request.SecurityItemDetailParam;
import com.platform.usercenter.data.request.SecuritySubEntranceParam;

import java.util.List;

public class RemoteSecurityCenterDataSource {

    /**
     * The API is set once at construction and used by all three requests.
     */
    private final SecurityCenterApi mApi;

    public RemoteSecurityCenterDataSource(SecurityCenterApi api) {
        this.mApi = api;
    }

    public LiveData<CoreResponse<List<EntrancesResult>>> getSecuritySubEntrances(String userToken) {
        return new BaseApiResponse<List<EntrancesResult>>() {

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<List<EntrancesResult>>>> createCall() {
                SecuritySubEntranceParam param = new SecuritySubEntranceParam(userToken);
                return mApi.getSecuritySubEntrances(param);
            }
        }.asLiveData();
    }

    /**
     * The values are forwarded in the order received. Three are booleans, so swapping two of them
     * still compiles and silently sends wrong flags.
     */
    public LiveData<CoreResponse<ScanDetailsResult>> getSecurityDetails(String userToken, boolean isFindPhoneOpen, String simCardMobile, boolean isBiometricChange, boolean isLockScreenClear) {
        return new BaseApiResponse<ScanDetailsResult>() {

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<ScanDetailsResult>>> createCall() {
                SecurityItemDetailParam param = new SecurityItemDetailParam(userToken, isFindPhoneOpen, simCardMobile, isBiometricChange, isLockScreenClear);
                return mApi.getSecurityDetails(param);
            }
        }.asLiveData();
    }

    /**
     * Same inputs as getSecurityDetails, but they are packed into ScanSecurityResultParam and sent
     * to the scan endpoint.
     */
    public LiveData<CoreResponse<ScanResult>> scanSecurityResult(String userToken, boolean isFindPhoneOpen, String simCardMobile, boolean isBiometricChange, boolean isLockScreenClear) {
        return new BaseApiResponse<ScanResult>() {

            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<ScanResult>>> createCall() {
                ScanSecurityResultParam param = new ScanSecurityResultParam(userToken, isFindPhoneOpen, simCardMobile, isBiometricChange, isLockScreenClear);
                return mApi.scanSecurityResult(param);
            }
        }.asLiveData();
    }

}
