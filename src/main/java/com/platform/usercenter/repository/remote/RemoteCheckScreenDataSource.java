/*
 * Issues the screen-pass bind and check requests through CheckBindScreenApi and wraps each in a
 * BaseApiResponse, so callers receive a LiveData of CoreResponse. Each parameter object is built
 * inside createCall from the method's arguments. mPackageName is not set by the constructor; it is
 * filled later by member injection.
 */
package com.platform.usercenter.repository.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.api.CheckBindScreenApi;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.CheckBindScreenPassBean;
import com.platform.usercenter.data.request.BindScreenPassParam;
import com.platform.usercenter.data.request.CheckBindScreenPassParam;

import javax.inject.Inject;

public class RemoteCheckScreenDataSource {


    private final CheckBindScreenApi mApi;
    /**
     * Public so that member injection can write it after construction; it stays null until that
     * injection has run.
     */
    @Inject
    public String mPackageName;

    public RemoteCheckScreenDataSource(CheckBindScreenApi api) {
        this.mApi = api;
    }



    /**
     * Sends the secondary and process tokens in a BindScreenPassParam; the result payload is a
     * Boolean.
     */
    public LiveData<CoreResponse<Boolean>> bindScreenPass(String secondaryToken, String processToken) {
        return new BaseApiResponse<Boolean>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<Boolean>>> createCall() {
                BindScreenPassParam param = new BindScreenPassParam(secondaryToken, processToken);
                return mApi.bindScreenPass(param);
            }
        }.asLiveData();
    }

    /**
     * Sends the secondary token with a business code and returns the reply as a
     * CheckBindScreenPassBean.
     */
    public LiveData<CoreResponse<CheckBindScreenPassBean>> checkBindScreenPass(String secondaryToken, String businessCode) {
        return new BaseApiResponse<CheckBindScreenPassBean>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<CheckBindScreenPassBean>>> createCall() {
                CheckBindScreenPassParam param = new CheckBindScreenPassParam(secondaryToken, businessCode);
                return mApi.checkBindScreenPass(param);
            }
        }.asLiveData();
    }

}
