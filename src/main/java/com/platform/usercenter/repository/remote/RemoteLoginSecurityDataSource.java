/*
 * Requests the security service list for a token through LoginSecurityApi and returns the result
 * as LiveData. It extends BaseApiResponse, whose reply is already a CoreResponse, so no parse step
 * is overridden here and the reply is handled entirely by the base class.
 */
package com.platform.usercenter.repository.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.api.LoginSecurityApi;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.ServiceGroup;
import com.platform.usercenter.data.request.ServiceList;

public class RemoteLoginSecurityDataSource {

    private final LoginSecurityApi mApi;

    public RemoteLoginSecurityDataSource(LoginSecurityApi api) {
        mApi = api;
    }

    public LiveData<CoreResponse<ServiceGroup>> querySecurityList(String token) {
        return new BaseApiResponse<ServiceGroup>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<ServiceGroup>>> createCall() {
                // The token is wrapped in a new ServiceList.Request each time createCall runs.
                return mApi.querySecurityList(new ServiceList.Request(token));
            }
        }.asLiveData();
    }
}
