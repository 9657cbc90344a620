/*
 * Runs the third-party account steps (bind login, traffic bind, sending and checking a login code,
 * and set-password login) as requests to the remote third-account source. Each method wraps an
 * anonymous no-token handle in a BaseNetworkBound, whose createCall issues the request, and
 * returns its LiveData for the caller to observe. Only bindLogin and setPwdAndLogin return true
 * from shouldSaveResult and also override saveCallResult to write the response into the local user
 * source. The other three methods override only createCall. No state is kept between calls beyond
 * the two injected sources.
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
import com.platform.usercenter.data.LoginResult;
import com.platform.usercenter.data.SendCodeResponse;
import com.platform.usercenter.data.TrafficThirdBindResponse;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.request.ThirdAccountBindLoginParam;
import com.platform.usercenter.data.request.ThirdCheckLoginCodeParam;
import com.platform.usercenter.data.request.ThirdCheckLoginCodeResponse;
import com.platform.usercenter.data.request.ThirdSendCodeLoginParam;
import com.platform.usercenter.repository.remote.RemoteThirdAccountDataSource;
import com.platform.usercenter.third.bean.request.SetPwdAndLoginParam;

public class ThirdAccountRepository implements IThridAccountRepository {
    /**
     * Local user store, written only by the two login flows that save their result.
     */
    private final IUserDataSource mUserDataSource;
    /**
     * Network source used by every method in this class.
     */
    private final RemoteThirdAccountDataSource mRemote;

    public ThirdAccountRepository(@Local IUserDataSource userDataSource, @Remote RemoteThirdAccountDataSource remote) {
        mUserDataSource = userDataSource;
        mRemote = remote;
    }

    /**
     * Sends the bind-confirm flag and validate code as one ThirdAccountBindLoginParam, and stores
     * the returned UserInfo locally.
     */
    @Override
    public LiveData<Resource<UserInfo>> bindLogin(final boolean bindConfirm, final String validateCode) {
        return new BaseNetworkBound<>(new BaseProtocolNoTokenHandle<UserInfo>() {

            @Override
            public boolean shouldSaveResult() {
                return true;
            }

            @Override
            @NonNull
            public LiveData<CoreResponse<UserInfo>> createCall() {
                return mRemote.bindLogin(new ThirdAccountBindLoginParam(bindConfirm, validateCode));
            }

            @Override
            public void saveCallResult(@NonNull UserInfo item) {
                // Writes the returned user into the local source via insertOrUpdate.
                mUserDataSource.insertOrUpdate(item);
            }
        }).asLiveData();
    }

    /**
     * Forwards the three tokens to the remote source unchanged and keeps nothing locally.
     */
    @Override
    public LiveData<Resource<TrafficThirdBindResponse>> trafficThirdBind(
            final String processToken,
            final String thirdProcessToken,
            final String ticketNo) {
        return new BaseNetworkBound<>(new BaseProtocolNoTokenHandle<TrafficThirdBindResponse>() {

            @Override
            @NonNull
            public LiveData<CoreResponse<TrafficThirdBindResponse>> createCall() {
                return mRemote.trafficThirdBind(processToken, thirdProcessToken, ticketNo);
            }

        }).asLiveData();
    }

    /**
     * Packs the process token and validate code into a ThirdCheckLoginCodeParam and returns the
     * response's Data part without saving it.
     */
    @Override
    public LiveData<Resource<ThirdCheckLoginCodeResponse.Data>> checkLoginCode(final String processToken, final String validateCode) {
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<ThirdCheckLoginCodeResponse.Data>() {

                    @Override
                    @NonNull
                    public LiveData<CoreResponse<ThirdCheckLoginCodeResponse.Data>> createCall() {
                        return mRemote.checkLoginCode(new ThirdCheckLoginCodeParam(processToken, validateCode));
                    }

                }).asLiveData();
    }

    /**
     * Sends the caller's param object as given and stores the returned LoginResult, the same way
     * bindLogin stores its UserInfo.
     */
    @Override
    public LiveData<Resource<LoginResult>> setPwdAndLogin(final SetPwdAndLoginParam param) {
        return new BaseNetworkBound<>(new BaseProtocolNoTokenHandle<LoginResult>() {
            @Override
            public boolean shouldSaveResult() {
                return true;
            }

            @Override
            @NonNull
            public LiveData<CoreResponse<LoginResult>> createCall() {
                return mRemote.setPwdAndLoginResponse(param);
            }

            @Override
            public void saveCallResult(@NonNull LoginResult data) {
                // Passes the LoginResult to the local store's insertOrUpdate, the overload that
                // takes this type.
                mUserDataSource.insertOrUpdate(data);
            }

        }).asLiveData();
    }

    @Override
    public LiveData<Resource<SendCodeResponse.Data>> sendLoginCode(final String processToken, final String captchaType) {
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<SendCodeResponse.Data>() {

                    @Override
                    @NonNull
                    public LiveData<CoreResponse<SendCodeResponse.Data>> createCall() {
                        // The param takes captchaType first and processToken second, the reverse
                        // of this method's parameter order.
                        return mRemote.sendLoginCode(new ThirdSendCodeLoginParam(captchaType, processToken));
                    }

                }).asLiveData();
    }
}
