package com.platform.usercenter.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.di.Remote;
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandleParse;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandle;
import com.platform.usercenter.data.CheckRegisterCodeData;
import com.platform.usercenter.data.CheckRegisterResponse;
import com.platform.usercenter.data.FreePwdResponse;
import com.platform.usercenter.data.SendCodeResponse;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.request.RegisterGetUnbindAccountBean;
import com.platform.usercenter.data.request.RegisterSendVerifyCodeBean;
import com.platform.usercenter.data.request.RegisterVerifyValidateCodeBean;
import com.platform.usercenter.data.request.SendRegisterVerifyCodeBean;
import com.platform.usercenter.data.request.VerifyRegisterVerifyCodeBean;
import com.platform.usercenter.repository.remote.RemoteRegisterDataSource;

import java.util.ArrayList;

/**
 * Repository for the registration flows. Each method wraps one remote call in a BaseNetworkBound
 * and returns it as LiveData. The calls that end in a login also write the returned user into the
 * local data source.
 */
public class RegisterRepository implements IRegisterRepository {

    /**
     * Local user store. It receives the users returned by login-producing calls and supplies the
     * secondary token used by setPwd and skipSetPwd.
     */
    private final IUserDataSource mUserDataSource;
    private final RemoteRegisterDataSource mRemote;

    public RegisterRepository(@Local IUserDataSource localDataSource, @Remote RemoteRegisterDataSource remote) {
        this.mUserDataSource = localDataSource;
        this.mRemote = remote;
    }

    /**
     * A plain check: the result goes straight to the caller and nothing is written locally.
     */
    @Override
    public LiveData<Resource<CheckRegisterCodeData>> checkThirdRegisterCode(String deviceNumber, String code) {
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<CheckRegisterCodeData>() {
                    @NonNull
                    @Override
                    public LiveData<CoreResponse<CheckRegisterCodeData>> createCall() {
                        return mRemote.checkThirdRegisterCode(deviceNumber, code);
                    }
                }).asLiveData();
    }

    /**
     * The verification result always reaches the caller, but only its embedded login part is
     * stored.
     */
    @Override
    public LiveData<Resource<RegisterVerifyValidateCodeBean.Result>> checkVerifyCode4RegisterSms(String deviceNumber, String smsCode, String phone) {
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<RegisterVerifyValidateCodeBean.Result>() {
                    @Override
                    public boolean shouldSaveResult() {
                        return true;
                    }

                    @NonNull
                    @Override
                    public LiveData<CoreResponse<RegisterVerifyValidateCodeBean.Result>> createCall() {
                        return mRemote.checkVerifyCode4RegisterSms(deviceNumber, smsCode, phone);
                    }

                    @Override
                    public void saveCallResult(@NonNull RegisterVerifyValidateCodeBean.Result data) {
                        // A response without a login leaves local user data untouched.
                        if (data.getLoginSuccessResp() != null) {
                            mUserDataSource.insertOrUpdate(data.getLoginSuccessResp());
                        }
                    }
                }).asLiveData();
    }

    @Override
    public LiveData<Resource<ArrayList<String>>> getSupportVoiceCountryCode() {
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<ArrayList<String>>() {
                    @NonNull
                    @Override
                    public LiveData<CoreResponse<ArrayList<String>>> createCall() {
                        return mRemote.getSupportVoiceCountryCode();
                    }
                }).asLiveData();
    }

    /**
     * Only password, loginCountryCode, deviceNumber and clientType are sent to the server.
     * username and countryCode are stamped onto the returned UserInfo before it is saved, so the
     * stored record keeps the values the user entered.
     */
    @Override
    public LiveData<Resource<UserInfo>> registerAndLogin(@NonNull String username, @NonNull String countryCode, @NonNull String password, @NonNull String loginCountryCode, @NonNull String deviceNumber, @NonNull String clientType) {
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<UserInfo>() {
                    @Override
                    public boolean shouldSaveResult() {
                        return true;
                    }

                    @NonNull
                    @Override
                    public LiveData<CoreResponse<UserInfo>> createCall() {
                        return mRemote.registerAndLogin(password, loginCountryCode, deviceNumber, clientType);
                    }

                    @Override
                    public void saveCallResult(@NonNull UserInfo data) {
                        // These two fields replace whatever the server returned in them.
                        data.loginUsername = username;
                        data.countryCode = countryCode;
                        mUserDataSource.insertOrUpdate(data);
                    }
                }).asLiveData();
    }

    /**
     * The server replies with a FreePwdResponse. parseCoreResponse pulls out the nested loginResp,
     * so saveCallResult receives a UserInfo, stamped with username and countryCode as in
     * registerAndLogin.
     */
    @Override
    public LiveData<Resource<FreePwdResponse>> registerAndLoginForBirthday(String username, String countryCode, String password, String loginCountryCode, String deviceNumber, String clientType, String birthday, String ssUserName, String ssToken) {
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandleParse<FreePwdResponse, UserInfo>() {
                    @Override
                    public UserInfo parseCoreResponse(FreePwdResponse responseData) {
                        return responseData.loginResp;
                    }


                    @Override
                    public boolean shouldSaveResult() {
                        return true;
                    }

                    @NonNull
                    @Override
                    public LiveData<CoreResponse<FreePwdResponse>> createCall() {
                        return mRemote.registerAndLoginForBirthday(password, loginCountryCode, deviceNumber, clientType, birthday, ssUserName, ssToken);
                    }

                    @Override
                    public void saveCallResult(@NonNull UserInfo data) {
                        data.loginUsername = username;
                        data.countryCode = countryCode;
                        mUserDataSource.insertOrUpdate(data);

                    }
                }).asLiveData();
    }

    /**
     * Same flow as the overload above, but the parameter order differs: clientType comes before
     * deviceNumber here. Since both are Strings, swapped arguments still compile. This overload
     * sends toOnlineRegion and has no ssUserName.
     */
    @Override
    public LiveData<Resource<FreePwdResponse>> registerAndLoginForBirthday(String username, String countryCode, String password, String loginCountryCode, String clientType, String deviceNumber, boolean toOnlineRegion, String birthday, String ssToken) {
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandleParse<FreePwdResponse, UserInfo>() {
                    @Override
                    public UserInfo parseCoreResponse(FreePwdResponse responseData) {
                        return responseData.loginResp;
                    }


                    @Override
                    public boolean shouldSaveResult() {
                        return true;
                    }

                    @NonNull
                    @Override
                    public LiveData<CoreResponse<FreePwdResponse>> createCall() {
                        return mRemote.registerAndLoginForBirthday(password, loginCountryCode, clientType, deviceNumber, toOnlineRegion, birthday, ssToken);
                    }

                    @Override
                    public void saveCallResult(@NonNull UserInfo data) {
                        data.loginUsername = username;
                        data.countryCode = countryCode;
                        mUserDataSource.insertOrUpdate(data);

                    }
                }).asLiveData();
    }

    /**
     * Only processToken, country, birthday, password and newRegistered reach the server. userName
     * and countryCode are used solely for the saved record, and country and countryCode are
     * separate values.
     */
    @Override
    public LiveData<Resource<UserInfo>> registerSaveAndCreateUser(String processToken, String userName, String country, String countryCode, String birthday, String password, boolean newRegistered) {
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<UserInfo>() {
                    @Override
                    public boolean shouldSaveResult() {
                        return true;
                    }

                    @NonNull
                    @Override
                    public LiveData<CoreResponse<UserInfo>> createCall() {
                        return mRemote.registerSaveAndCreateUser(processToken, country, birthday, password, newRegistered);
                    }

                    @Override
                    public void saveCallResult(@NonNull UserInfo data) {
                        data.loginUsername = userName;
                        data.countryCode = countryCode;
                        mUserDataSource.insertOrUpdate(data);
                    }
                }).asLiveData();
    }

    /**
     * accountNo is what the server receives, while phone becomes the stored login name, so the two
     * can differ.
     */
    @Override
    public LiveData<Resource<UserInfo>> registerSetPasswordAndLogin(String phone, String countryCode, String accountNo, String password, String loginCountryCode, String clientType) {
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<UserInfo>() {
                    @Override
                    public boolean shouldSaveResult() {
                        return true;
                    }

                    @NonNull
                    @Override
                    public LiveData<CoreResponse<UserInfo>> createCall() {
                        return mRemote.registerSetPasswordAndLogin(accountNo, password, loginCountryCode, clientType);
                    }

                    @Override
                    public void saveCallResult(@NonNull UserInfo data) {
                        data.loginUsername = phone;
                        data.countryCode = countryCode;
                        mUserDataSource.insertOrUpdate(data);
                    }
                }).asLiveData();
    }

    @Override
    public LiveData<Resource<SendRegisterVerifyCodeBean.SendRegisterVerifyCodeResult>> sendRegisterVerifyCode(String ssToken, String lang) {
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<SendRegisterVerifyCodeBean.SendRegisterVerifyCodeResult>() {
                    @NonNull
                    @Override
                    public LiveData<CoreResponse<SendRegisterVerifyCodeBean.SendRegisterVerifyCodeResult>> createCall() {
                        return mRemote.sendRegisterVerifyCode(ssToken, lang);
                    }
                }).asLiveData();
    }

    @Override
    public LiveData<Resource<SendCodeResponse.Data>> sendThirdRegisterCode(String accountNo, String countryCode) {
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<SendCodeResponse.Data>() {
                    @NonNull
                    @Override
                    public LiveData<CoreResponse<SendCodeResponse.Data>> createCall() {
                        return mRemote.sendThirdRegisterCode(accountNo, countryCode);
                    }
                }).asLiveData();
    }

    @Override
    public LiveData<Resource<RegisterSendVerifyCodeBean.RegisterSendVerifyCodeResult>> sendVerifyCode4RegisterSms(String deviceNumber, String phone) {
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<RegisterSendVerifyCodeBean.RegisterSendVerifyCodeResult>() {
                    @NonNull
                    @Override
                    public LiveData<CoreResponse<RegisterSendVerifyCodeBean.RegisterSendVerifyCodeResult>> createCall() {
                        return mRemote.sendVerifyCode4RegisterSms(deviceNumber, phone);
                    }
                }).asLiveData();
    }

    /**
     * Token-authenticated call. The token handed to createCall comes from getSecondaryToken, not
     * from the arguments.
     */
    @Override
    public LiveData<Resource<Boolean>> setPwd(String pwd) {
        return new BaseNetworkBound<>(
                new BaseProtocolTokenHandle<Boolean>() {
                    @NonNull
                    @Override
                    public LiveData<CoreResponse<Boolean>> createCall(String token) {
                        return mRemote.setPwd(token, pwd);
                    }

                    @Override
                    public LiveData<String> getSecondaryToken() {
                        return mUserDataSource.querySecondaryToken().getLiveData();
                    }
                }).asLiveData();
    }

    /**
     * Same token source as setPwd; the token is the only request value.
     */
    @Override
    public LiveData<Resource<Boolean>> skipSetPwd() {
        return new BaseNetworkBound<>(
                new BaseProtocolTokenHandle<Boolean>() {
                    @NonNull
                    @Override
                    public LiveData<CoreResponse<Boolean>> createCall(String token) {
                        return mRemote.skipSetPwd(token);
                    }

                    @Override
                    public LiveData<String> getSecondaryToken() {
                        return mUserDataSource.querySecondaryToken().getLiveData();
                    }
                }).asLiveData();
    }

    /**
     * All five values are forwarded in the same order to the remote source.
     */
    @Override
    public LiveData<Resource<CheckRegisterResponse.Data>> thirdCheckRegister(String accountNo, String countryCode, String loginCountryCode, String ssCaptcha, String deviceNumber) {
        return new BaseNetworkBound<>(new BaseProtocolNoTokenHandle<CheckRegisterResponse.Data>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<CheckRegisterResponse.Data>> createCall() {
                return mRemote.thirdCheckRegister(accountNo, countryCode, loginCountryCode, ssCaptcha, deviceNumber);
            }
        }).asLiveData();
    }


    @Override
    public LiveData<Resource<RegisterGetUnbindAccountBean.RegisterGetUnbindAccountResult>> unbindAccount(String accountNo) {
        return new BaseNetworkBound<>
                (new BaseProtocolNoTokenHandle<RegisterGetUnbindAccountBean.RegisterGetUnbindAccountResult>() {
                    @NonNull
                    @Override
                    public LiveData<CoreResponse<RegisterGetUnbindAccountBean.RegisterGetUnbindAccountResult>> createCall() {
                        return mRemote.unbindAccount(accountNo);
                    }
                }).asLiveData();
    }


    @Override
    public LiveData<Resource<VerifyRegisterVerifyCodeBean.VerifyRegisterVerifyCodeResult>> verifyRegisterVerifyCode(String deviceNumber, String validateCode) {
        return new BaseNetworkBound<>(new BaseProtocolNoTokenHandle<VerifyRegisterVerifyCodeBean.VerifyRegisterVerifyCodeResult> () {
            @NonNull
            @Override
            public LiveData<CoreResponse<VerifyRegisterVerifyCodeBean.VerifyRegisterVerifyCodeResult>> createCall() {
                return mRemote.verifyRegisterVerifyCode(deviceNumber, validateCode);
            }
        }).asLiveData();
    }

}
