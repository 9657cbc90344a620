/*
 * Wraps two screen-password requests as LiveData resources. Each call builds a new
 * BaseNetworkBound around a token handle. The handle's getSecondaryToken reads the secondary token
 * from the local user data source, and its createCall takes a token and forwards it to
 * RemoteCheckScreenDataSource with the call's own argument. Apart from the two injected data
 * sources, no state is shared between calls.
 */
package com.platform.usercenter.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.di.Remote;
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandle;
import com.platform.usercenter.data.CheckBindScreenPassBean;
import com.platform.usercenter.repository.remote.RemoteCheckScreenDataSource;

public class CheckBindScreenPassRepository implements ICheckBindScreenPassRepository {

    /**
     * Local source, used only to read the secondary token.
     */
    private final IUserDataSource mUserDataSource;
    /**
     * Remote source that performs both network calls.
     */
    private final RemoteCheckScreenDataSource mRemoteCheckScreenDataSource;

    public CheckBindScreenPassRepository(@Local IUserDataSource userDataSource,
                                         @Remote RemoteCheckScreenDataSource remoteCheckScreenDataSource) {
        mUserDataSource = userDataSource;
        mRemoteCheckScreenDataSource = remoteCheckScreenDataSource;
    }

    @Override
    public LiveData<Resource<Boolean>> bindScreenPass(String processToken) {
        // The returned LiveData comes from asLiveData on a new bound instance, so each call is
        // independent of earlier ones.
        return new BaseNetworkBound<Boolean>(new BaseProtocolTokenHandle<Boolean>() {

            @Override
            public LiveData<String> getSecondaryToken() {
                // Read on each call rather than cached, so a token stored later is picked up by
                // later requests.
                return mUserDataSource.querySecondaryToken().getLiveData();
            }

            @NonNull
            @Override
            public LiveData<CoreResponse<Boolean>> createCall(String token) {
                // The token received here is passed alongside the caller's processToken.
                return mRemoteCheckScreenDataSource.bindScreenPass(token, processToken);
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<CheckBindScreenPassBean>> checkBindScreenPass(String businessCode) {
        // Same flow as bindScreenPass, differing only in the result type and in sending
        // businessCode.
        return new BaseNetworkBound<CheckBindScreenPassBean>(
                new BaseProtocolTokenHandle<CheckBindScreenPassBean>() {

                    @Override
                    public LiveData<String> getSecondaryToken() {
                        return mUserDataSource.querySecondaryToken().getLiveData();
                    }

                    @NonNull
                    @Override
                    public LiveData<CoreResponse<CheckBindScreenPassBean>> createCall(String token) {
                        // The token received here is passed alongside the caller's businessCode.
                        return mRemoteCheckScreenDataSource.checkBindScreenPass(token, businessCode);
                    }
                }
        ).asLiveData();
    }
}
