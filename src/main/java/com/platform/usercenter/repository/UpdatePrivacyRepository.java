/*
 * Sends a privacy status update that needs the user's secondary token. The handle's
 * getSecondaryToken supplies that token as LiveData from the local user source. createCall
 * receives the token as its argument and passes it to the remote source along with the status.
 * Nothing is written locally afterwards.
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
import com.platform.usercenter.repository.remote.RemoteUpdatePrivacyDataSource;

public class UpdatePrivacyRepository implements IUpdatePrivacyRepository {
    private final IUserDataSource mUserDataSource;
    private final RemoteUpdatePrivacyDataSource mRemote;

    public UpdatePrivacyRepository(@Local IUserDataSource userDataSource,
                                   @Remote RemoteUpdatePrivacyDataSource remote) {
        mUserDataSource = userDataSource;
        mRemote = remote;
    }

    @Override
    public LiveData<Resource<Boolean>> updateStatus(final String status) {
        return new BaseNetworkBound<>(new BaseProtocolTokenHandle<Boolean>() {
            @Override
            public LiveData<String> getSecondaryToken() {
                // The token comes from the local store's query result, exposed as LiveData.
                return mUserDataSource.querySecondaryToken().getLiveData();
            }

            @NonNull
            @Override
            public LiveData<CoreResponse<Boolean>> createCall(String secondToken) {
                // The token passed to createCall is forwarded unchanged, after the status
                // argument.
                return mRemote.updateStatus(status, secondToken);
            }
        }).asLiveData();
    }
}
