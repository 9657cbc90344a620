/*
 * Carries out the login flows by wrapping each remote call in a BaseNetworkBound built on
 * BaseProtocolNoTokenHandle and handing callers its LiveData of Resource. createCall decides which
 * RemoteLoginDataSource request runs. The handles that return true from shouldSaveResult also
 * provide saveCallResult, which writes the returned user into the local IUserDataSource, sometimes
 * after setting fields the server never received. Apart from the two data sources nothing is
 * shared between calls, and each call builds its own bound.
 */
package com.platform.usercenter.repository;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.di.Remote;
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.request.LoginSmsUpBean;
import com.platform.usercenter.data.request.SendVerifyCodeLoginBean;
import com.platform.usercenter.repository.remote.RemoteLoginDataSource;

public class LoginRepository implements ILoginRepository {

    private final IUserDataSource mUserDataSource;
    private final RemoteLoginDataSource mRemote;

    public LoginRepository(@Local @NonNull IUserDataSource userDataSource, @Remote RemoteLoginDataSource remote) {
        mUserDataSource = userDataSource;
        mRemote = remote;
    }

    @NonNull
    @Override
    public LiveData<Resource<LoginSmsUpBean.Result>> registerAndLoginWithSmsUp(@NonNull final String processToken, @NonNull final String ticketNo) {

        return new BaseNetworkBound<>(new BaseProtocolNoTokenHandle<LoginSmsUpBean.Result>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<LoginSmsUpBean.Result>> createCall() {
                return mRemote.registerAndLoginWithSmsUp(processToken, ticketNo);
            }

            @Override
            public boolean shouldSaveResult() {
                return true;
            }

            @Override
            public void saveCallResult(@NonNull LoginSmsUpBean.Result item) {
                // a pending registration step has no login result to store yet
                if (TextUtils.equals("REGISTER", item.getNextStep())) return;
                // When the server returns no nested login response nothing is stored, so the local
                // user record stays as it was.
                if (item.getLoginSuccessResp() != null) {
                    mUserDataSource.insertOrUpdate(item.getLoginSuccessResp());
                }
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult>> sendVerifyCode4Login(@NonNull final String processToken, @NonNull final String captchaType) {
        // This handle overrides neither shouldSaveResult nor saveCallResult. The verification-code
        // result therefore only flows back to the observer and nothing is written locally.
        return new BaseNetworkBound<>(new BaseProtocolNoTokenHandle<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult>() {

            @NonNull
            @Override
            public LiveData<CoreResponse<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult>> createCall() {
                return mRemote.sendVerifyCode4Login(processToken, captchaType);
            }

        }).asLiveData();
    }

    @NonNull
    @Override
    public LiveData<Resource<UserInfo>> setPasswordAndLogin(@NonNull final String processToken, @NonNull final String userName, @NonNull final String countryCode, @NonNull final String loginPwd) {
        return new BaseNetworkBound<>(new BaseProtocolNoTokenHandle<UserInfo>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<UserInfo>> createCall() {
                // Only processToken and loginPwd go to the server; userName and countryCode are
                // captured for the save step below.
                return mRemote.setPasswordAndLogin(processToken, loginPwd);
            }

            @Override
            public boolean shouldSaveResult() {
                return true;
            }

            @Override
            public void saveCallResult(@NonNull UserInfo item) {
                // The typed-in name and country are copied onto the response before storing. For
                // example, userName "alice" and countryCode "CN" end up as loginUsername "alice"
                // and countryCode "CN" on the saved user, overwriting whatever the response held.
                item.loginUsername = userName;
                item.countryCode = countryCode;
                mUserDataSource.insertOrUpdate(item);
            }
        }).asLiveData();
    }

    @NonNull
    @Override
    public LiveData<Resource<UserInfo>> trafficLogin(@NonNull final String processToken, @NonNull final String ticketNo, @Nullable final String validateSystemEnable) {
        return new BaseNetworkBound<>(new BaseProtocolNoTokenHandle<UserInfo>() {

            @NonNull
            @Override
            public LiveData<CoreResponse<UserInfo>> createCall() {
                return mRemote.trafficLogin(processToken, ticketNo, validateSystemEnable);
            }

            @Override
            public boolean shouldSaveResult() {
                return true;
            }

            @Override
            public void saveCallResult(@NonNull UserInfo item) {
                // The user is stored exactly as returned, because this flow has no login name or
                // country code to set on it.
                mUserDataSource.insertOrUpdate(item);
            }
        }).asLiveData();
    }

    @NonNull
    @Override
    public LiveData<Resource<UserInfo>> validatePasswordAndLogin(@NonNull String userName, @NonNull final String loginPwd) {
        return new BaseNetworkBound<>(new BaseProtocolNoTokenHandle<UserInfo>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<UserInfo>> createCall() {
                // Unlike the flows that send only processToken, this one sends userName to the
                // server.
                return mRemote.validatePasswordAndLogin(userName, loginPwd);
            }

            @Override
            public boolean shouldSaveResult() {
                return true;
            }

            @Override
            public void saveCallResult(@NonNull UserInfo item) {
                // The stored login name comes from the server's accountName, not from the userName
                // passed in, so the saved name follows the server's account record.
                item.loginUsername = item.accountName;
                mUserDataSource.insertOrUpdate(item);
            }

        }).asLiveData();
    }

    @Override
    public LiveData<Resource<UserInfo>> verifyLoginPassword(@NonNull final String userName, @NonNull final String countryCode, @NonNull String processToken,
                                                            @NonNull final String loginPwd, @NonNull String ticketNo, @Nullable String validateSystemEnable) {
        return new BaseNetworkBound<>(new BaseProtocolNoTokenHandle<UserInfo>() {

            // userName and countryCode never reach the server in this flow; they are set on the
            // returned user so the local record carries them. The order of the overrides inside
            // the handle does not matter.
            @Override
            public void saveCallResult(@NonNull UserInfo item) {
                item.loginUsername = userName;
                item.countryCode = countryCode;
                mUserDataSource.insertOrUpdate(item);
            }

            @Override
            public boolean shouldSaveResult() {
                return true;
            }

            @NonNull
            @Override
            public LiveData<CoreResponse<UserInfo>> createCall() {
                // validateSystemEnable may be null and is passed through unchanged.
                return mRemote.verifyLoginPassword(processToken, loginPwd, ticketNo, validateSystemEnable);
            }
        }).asLiveData();

    }

    @Override
    public LiveData<Resource<UserInfo>> verifyLoginValidateCode(@NonNull final String username, @NonNull final String countryCode, @NonNull final String processToken,
                                                                @NonNull final String validateCode, @Nullable final String ticketNo) {
        return new BaseNetworkBound<>(new BaseProtocolNoTokenHandle<UserInfo>() {

            @Override
            public boolean shouldSaveResult() {
                return true;
            }

            // Like the password flow, this sets the caller's username and countryCode on the
            // returned user, replacing the response's values before storing.
            @Override
            public void saveCallResult(@NonNull UserInfo item) {
                item.loginUsername = username;
                item.countryCode = countryCode;
                mUserDataSource.insertOrUpdate(item);
            }

            @NonNull
            @Override
            public LiveData<CoreResponse<UserInfo>> createCall() {
                // Only the token, code and optional ticketNo reach the server.
                return mRemote.verifyLoginValidateCode(processToken, validateCode, ticketNo);
            }
        }).asLiveData();

    }

}
