/*
 * Fetches a URL for a given type as a LiveData resource. The token handle reads the secondary
 * token from the local user data source. createCall sends the token and type to
 * RemoteGetBusinessDataSource. parseResponse then writes the requested type onto the result data.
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
import com.platform.usercenter.data.GetUrlResultBean;
import com.platform.usercenter.repository.remote.RemoteGetBusinessDataSource;

public class GetUrlRepository implements IGetUrlRepository {

    private final IUserDataSource mUserDataSource;
    private final RemoteGetBusinessDataSource mRemote;

    public GetUrlRepository(@Local IUserDataSource userDataSource,
                            @Remote RemoteGetBusinessDataSource remoteGetBusinessDataSource) {
        mUserDataSource = userDataSource;
        mRemote = remoteGetBusinessDataSource;
    }

    @Override
    public LiveData<Resource<GetUrlResultBean>> getUrl(final String type) {
        // Each call builds its own bound instance, so concurrent requests for different types do
        // not share state.
        return new BaseNetworkBound<GetUrlResultBean>(new BaseProtocolTokenHandle<GetUrlResultBean>() {
            @Override
            public LiveData<String> getSecondaryToken() {
                // Read fresh on each request rather than held by the repository.
                return mUserDataSource.querySecondaryToken().getLiveData();
            }

            @NonNull
            @Override
            public LiveData<CoreResponse<GetUrlResultBean>> createCall(String token) {
                return mRemote.getUrl(token, type);
            }

            @Override
            public CoreResponse<GetUrlResultBean> parseResponse(CoreResponse<GetUrlResultBean> result) {
                if (result.getData() != null) {
                    // Stamps the result with the type it was requested for, e.g. a request for
                    // type "x" returns data whose type is "x"; results without data are returned
                    // unchanged.
                    result.getData().setType(type);
                }
                return result;
            }
        }).asLiveData();
    }
}
