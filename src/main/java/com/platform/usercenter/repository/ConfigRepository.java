/*
 * Turns three remote config calls into LiveData resources. None of them needs the user's secondary
 * token, so each uses a BaseProtocolNoTokenHandle whose createCall forwards the method arguments
 * to RemoteConfigDataSource. phoneOrSmsUp also overrides parseResponse to write the caller's imsis
 * onto the response data.
 */
package com.platform.usercenter.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.ac.di.Remote;
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle;
import com.platform.usercenter.data.PhoneOrSmsUpBean;
import com.platform.usercenter.data.request.GetSupportCountrieInfosBean;
import com.platform.usercenter.repository.remote.RemoteConfigDataSource;

public class ConfigRepository implements IConfigRepository {

    /**
     * The only dependency; every method here delegates to it.
     */
    private final RemoteConfigDataSource mRemote;
    public ConfigRepository(@Remote RemoteConfigDataSource remote) {
        mRemote = remote;
    }

    @Override
    public LiveData<Resource<String>> fetchUserPhoneNumber(final String accessToken, final String accessCode, final String authCode, final String operatorType, final String imsi, final String imei) {
        // The arguments are captured by the anonymous handle and sent unchanged.
        return new BaseNetworkBound<String>(new BaseProtocolNoTokenHandle<String>() {

            @NonNull
            @Override
            public LiveData<CoreResponse<String>> createCall() {
                return mRemote.fetchUserPhoneNumber(accessToken, accessCode, authCode, operatorType, imsi, imei);
            }

        }).asLiveData();
    }

    @Override
    public LiveData<Resource<GetSupportCountrieInfosBean.SupportCountrieInfosResult>> getSupportCountriesInfos() {
        // Takes no parameters; the request depends only on the remote source.
        return new BaseNetworkBound<GetSupportCountrieInfosBean.SupportCountrieInfosResult>(new BaseProtocolNoTokenHandle<GetSupportCountrieInfosBean.SupportCountrieInfosResult>() {

        	@NonNull
        	@Override
        	public LiveData<CoreResponse<GetSupportCountrieInfosBean.SupportCountrieInfosResult>> createCall() {
        		return mRemote.getSupportCountriesInfos();
        	}

        }).asLiveData();
    }

    @Override
    public LiveData<Resource<PhoneOrSmsUpBean.Response>> phoneOrSmsUp(final String mccs, final String mobile, final String imsis,
                                                                      final String business, final String opType) {
        return new BaseNetworkBound<PhoneOrSmsUpBean.Response>(
                new BaseProtocolNoTokenHandle<PhoneOrSmsUpBean.Response>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<PhoneOrSmsUpBean.Response>> createCall() {
                // The remote call receives all five caller values in the same order they were
                // given.
                return mRemote.phoneOrSmsUp(mccs, mobile, imsis, business, opType);
            }

            @Override
            public CoreResponse<PhoneOrSmsUpBean.Response> parseResponse(CoreResponse<PhoneOrSmsUpBean.Response> response) {
                // A response without data passes through unchanged, so the null check prevents a
                // NullPointerException.
                if (response.getData() != null) {
                    response.getData().mSrcSubscriber = imsis;
                }
                return response;
            }
        }).asLiveData();
    }
}
