/*
 * Sends a privacy authorization status change to the server through
 * UpdatePrivacyAuthorizationStatusApi and returns the outcome as LiveData of CoreResponse of
 * Boolean. updateStatus builds a CloudParam inside the createCall of an anonymous BaseApiResponse
 * and exposes the call through asLiveData().
 */
package com.platform.usercenter.repository.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.api.UpdatePrivacyAuthorizationStatusApi;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.request.CloudParam;

import javax.inject.Inject;

public class RemoteUpdatePrivacyDataSource {
    /**
     * Set once by the injected constructor; used only by updateStatus.
     */
    private final UpdatePrivacyAuthorizationStatusApi mApi;

    @Inject
    public RemoteUpdatePrivacyDataSource(UpdatePrivacyAuthorizationStatusApi api) {
        mApi = api;
    }


    /**
     * 更新隐私授权状态
     */
    public LiveData<CoreResponse<Boolean>> updateStatus(String status, String secondaryToken) {
        return new BaseApiResponse<Boolean>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<Boolean>>> createCall() {
                // CloudParam takes the token first and the status second, the reverse of
                // updateStatus's own parameter order.
                CloudParam param = new CloudParam(secondaryToken,status);
                return mApi.updateStatus(param);
            }
        }.asLiveData();
    }

}
