/*
 * Asks ConfigApi for the business URL that matches a package name and business code, and returns
 * the reply as a LiveData of CoreResponse through BaseApiResponse.
 */
package com.platform.usercenter.repository.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.api.ConfigApi;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.GetUrlResultBean;
import com.platform.usercenter.data.request.GetUrlParam;

public class RemoteGetBusinessDataSource {

    private final ConfigApi mBusinessApi;

    public RemoteGetBusinessDataSource(ConfigApi api) {
        this.mBusinessApi = api;
    }

    public LiveData<CoreResponse<GetUrlResultBean>> getUrl(String packageName, String businessCode) {
        // The parameter is built once, when getUrl is called, so every createCall on this wrapper
        // sends the same GetUrlParam.
        GetUrlParam getUrlParam = new GetUrlParam(packageName, businessCode);
        return new BaseApiResponse<GetUrlResultBean>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<GetUrlResultBean>>> createCall() {
                return mBusinessApi.queryBusinessUrl(getUrlParam);
            }
        }.asLiveData();
    }

}
