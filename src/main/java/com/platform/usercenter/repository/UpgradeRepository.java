/*
 * Runs the account-upgrade flow against the remote upgrade source: sending and checking a validate
 * code, checking a password, and the final upgrade login. Each method wraps a no-token handle in a
 * BaseNetworkBound and returns its LiveData. Only upgradeLogin saves its result: before the
 * returned UserInfo is stored in the local user source, it is stamped with the user name the
 * caller passed in.
 */
package com.platform.usercenter.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.di.Remote;
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.VerifyUpgradePasswordBean;
import com.platform.usercenter.data.VerifyUpgradeValidateCodeBean;
import com.platform.usercenter.data.request.SendVerifyCodeLoginBean;
import com.platform.usercenter.repository.remote.RemoteUpgradeDataSource;

public class UpgradeRepository implements IUpgradeRepository {
    /**
     * Local user store, written only by upgradeLogin.
     */
    private final IUserDataSource mUserDataSource;
    /**
     * Network source used by all four upgrade calls.
     */
    private final RemoteUpgradeDataSource mRemoteUpgradeDataSource;

    public UpgradeRepository(@Local IUserDataSource userDataSource,
                             @Remote RemoteUpgradeDataSource remoteUpgradeDataSource) {
        mUserDataSource = userDataSource;
        mRemoteUpgradeDataSource = remoteUpgradeDataSource;
    }

    @Override
    public LiveData<Resource<UserInfo>> upgradeLogin(final String userName, final String ticketNo) {
        return new BaseNetworkBound<>(new BaseProtocolNoTokenHandle<UserInfo>() {

            @Override
            public void saveCallResult(@NonNull UserInfo item) {
                // The caller's user name overwrites whatever loginUsername the server returned,
                // before the record is stored.
                item.loginUsername = userName;
                mUserDataSource.insertOrUpdate(item);
            }

            @Override
            public boolean shouldSaveResult() {
                return true;
            }

            @NonNull
            @Override
            public LiveData<CoreResponse<UserInfo>> createCall() {
                return mRemoteUpgradeDataSource.upgradeLogin(ticketNo);
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<VerifyUpgradePasswordBean.Response>> verifyUpgradePassword(
            final String processToken, final String password) {
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<VerifyUpgradePasswordBean.Response>() {

                    @Override
                    @NonNull
                    public LiveData<CoreResponse<VerifyUpgradePasswordBean.Response>> createCall() {
                        return mRemoteUpgradeDataSource.verifyUpgradePassword(processToken, password);
                    }
                }).asLiveData();
    }

    @Override
    public LiveData<Resource<VerifyUpgradeValidateCodeBean.Response>> verifyUpgradeValidateCode(final String processToken,
                                                                                                final String validateCode) {
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<VerifyUpgradeValidateCodeBean.Response>() {

                    @NonNull
                    @Override
                    public LiveData<CoreResponse<VerifyUpgradeValidateCodeBean.Response>> createCall() {
                        return mRemoteUpgradeDataSource.verifyUpgradeValidateCode(processToken, validateCode);
                    }
                }).asLiveData();
    }

    @Override
    public LiveData<Resource<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult>> sendUpgradeValidateCode(
            final String processToken, final String captchaType) {
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult>() {

                    @Override
                    @NonNull
                    public LiveData<CoreResponse<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult>> createCall() {
                        return mRemoteUpgradeDataSource.sendUpgradeValidateCode(processToken, captchaType);
                    }
                }).asLiveData();
    }
}
