/*
 * Serves the service lists behind the security and login page. Local queries, the PD list and
 * clear() are passed straight to LocalServiceListDataSource. The remote list runs through a
 * BaseNetworkBound on BaseProtocolTokenHandleBound: the account provider supplies a secondary
 * token, and the remote call returns a ServiceGroup that is saved into the local source.
 * loadFromDb then reads the cached ServiceParseInfo from that same source.
 */
package com.platform.usercenter.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.di.Remote;
import com.platform.usercenter.ac.storage.table.UserProfileInfo;
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandleBound;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.data.ServiceGroup;
import com.platform.usercenter.data.ServiceParseInfo;
import com.platform.usercenter.repository.local.LocalServiceListDataSource;
import com.platform.usercenter.repository.remote.RemoteLoginSecurityDataSource;

public class LoginSecurityRepository implements ILoginSecurityRepository {

    /**
     * Used only to obtain the secondary token for the remote list request.
     */
    private final IAccountProvider mProvider;
    private final LocalServiceListDataSource mLocal;
    private final RemoteLoginSecurityDataSource mRemote;

    public LoginSecurityRepository(IAccountProvider provider, @Local LocalServiceListDataSource local, @NonNull @Remote RemoteLoginSecurityDataSource remote) {
        mProvider = provider;
        mLocal = local;
        mRemote = remote;
    }

    @NonNull
    @Override
    public LiveData<Resource<ServiceParseInfo>> queryLocalServiceList(@NonNull final UserProfileInfo userInfo, final boolean includeDeactivateGroup,
                                                                      final boolean includeAppRemoveDisplay) {
        return mLocal.queryLocalSecurityList(userInfo, includeDeactivateGroup, includeAppRemoveDisplay);
    }

    @NonNull
    @Override
    public ServiceParseInfo queryPdList(@NonNull final UserProfileInfo userInfo) {
        // Returns a value directly rather than LiveData, so the list is complete when this call
        // returns on the caller's thread.
        return mLocal.queryPdList(userInfo);
    }

    @NonNull
    @Override
    public LiveData<Resource<ServiceParseInfo>> queryRemoteSecurityList() {
        return new BaseNetworkBound<>(new BaseProtocolTokenHandleBound<ServiceParseInfo, ServiceGroup>() {

            @NonNull
            @Override
            public LiveData<CoreResponse<ServiceGroup>> createCall(String secondaryToken) {
                return mRemote.querySecurityList(secondaryToken);
            }

            // Always returns true, so the remote list is requested whatever the cache holds,
            // including when it is null.
            @Override
            public boolean shouldFetch(@Nullable ServiceParseInfo local) {
                return true;
            }

            // The response type ServiceGroup differs from the exposed ServiceParseInfo. It is
            // written into the local source, and loadFromDb reads the list back through
            // queryRemoteListByCache.
            @Override
            public void saveCallResult(@NonNull ServiceGroup details) {
                mLocal.saveServiceList(details);
            }

            // Supplies the token that createCall receives as secondaryToken.
            @Override
            public LiveData<String> getSecondaryToken() {
                return mProvider.getSecondaryToken();
            }

            @NonNull
            @Override
            public LiveData<ServiceParseInfo> loadFromDb() {
                return mLocal.queryRemoteListByCache();
            }

        }).asLiveData();
    }

    /**
     * Like the other local queries, this passes all five flags straight to the local source
     * unchanged.
     */
    @Override
    public LiveData<Resource<ServiceParseInfo>> queryUserInfoData(@NonNull UserProfileInfo userInfo, boolean orderByTypeOther, boolean sortById, boolean isLogged, boolean isRemoveDisplay) {
        return mLocal.queryUserInfoData(userInfo, orderByTypeOther, sortById, isLogged, isRemoveDisplay);
    }

    @Override
    public void clear() {
        mLocal.clear();
    }
}
