/*
 * Implements the registration repository: every method builds an anonymous protocol object, wraps
 * it in a BaseNetworkBound and returns that object's asLiveData() stream of Resource values. In
 * each one, createCall forwards the method's arguments to the remote register data source, which
 * makes every server call here. Methods whose response carries a logged-in account return true
 * from shouldSaveResult and override saveCallResult to write that account into the local user data
 * source; all but checkVerifyCode4RegisterSms first stamp the caller's login name and country code
 * on it. setPwd and skipSetPwd use a token handle that reads the secondary token from the same
 * local source, while the other methods need no stored token.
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
 * Holds no state beyond the two injected sources; each call builds a new BaseNetworkBound, and
 * nothing is cached in this class.
 */
public class RegisterRepository implements IRegisterRepository {

    /**
     * Local store of user records and of the secondary token; registration logins write to it, and
     * setPwd and skipSetPwd read the token from it.
     */
    private final IUserDataSource mUserDataSource;
    /**
     * Remote source for every server call in this class; arguments are passed straight through to
     * it.
     */
    private final RemoteRegisterDataSource mRemote;

    /**
     * The qualifiers select the local IUserDataSource and the remote register source at injection;
     * the constructor only stores them.
     */
    public RegisterRepository(@Local IUserDataSource localDataSource, @Remote RemoteRegisterDataSource remote) {
        this.mUserDataSource = localDataSource;
        this.mRemote = remote;
    }

    @Override
    public LiveData<Resource<CheckRegisterCodeData>> checkThirdRegisterCode(String processToken, String validateCode) {
        // Only createCall is overridden, so the check result goes back to the caller and this
        // class writes nothing to mUserDataSource.
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<CheckRegisterCodeData>() {
                    @NonNull
                    @Override
                    public LiveData<CoreResponse<CheckRegisterCodeData>> createCall() {
                        return mRemote.checkThirdRegisterCode(processToken, validateCode);
                    }
                }).asLiveData();
    }

    @Override
    public LiveData<Resource<RegisterVerifyValidateCodeBean.Result>> checkVerifyCode4RegisterSms(String processToken, String smsCode, String ticketNo) {
        // Verifying the SMS code can also log the user in, so shouldSaveResult returns true and
        // saveCallResult may store the embedded login response.
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<RegisterVerifyValidateCodeBean.Result>() {
                    @Override
                    public boolean shouldSaveResult() {
                        return true;
                    }

                    @NonNull
                    @Override
                    public LiveData<CoreResponse<RegisterVerifyValidateCodeBean.Result>> createCall() {
                        return mRemote.checkVerifyCode4RegisterSms(processToken, smsCode, ticketNo);
                    }

                    @Override
                    public void saveCallResult(@NonNull RegisterVerifyValidateCodeBean.Result data) {
                        // The login response is optional; when it is null nothing is written and
                        // the caller still gets the verification result. Unlike the registration
                        // methods below, no username or country code is stamped here.
                        if (data.getLoginSuccessResp() != null) {
                            mUserDataSource.insertOrUpdate(data.getLoginSuccessResp());
                        }
                    }
                }).asLiveData();
    }

    @Override
    public LiveData<Resource<ArrayList<String>>> getSupportVoiceCountryCode() {
        // Fetches the country codes that support voice codes; the list is returned to the caller
        // and nothing is stored.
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
     * Only password, country, birthday and processToken are sent to the server.
     * username and countryCode are stamped onto the returned UserInfo before it is saved, so the
     * stored record keeps the values the user entered.
     */
    @Override
    public LiveData<Resource<UserInfo>> registerAndLogin(@NonNull String username, @NonNull String countryCode, @NonNull String password, @NonNull String country, @NonNull String birthday, @NonNull String processToken) {
        // username and countryCode reach saveCallResult because the anonymous class captures the
        // method parameters.
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<UserInfo>() {
                    @Override
                    public boolean shouldSaveResult() {
                        return true;
                    }

                    @NonNull
                    @Override
                    public LiveData<CoreResponse<UserInfo>> createCall() {
                        return mRemote.registerAndLogin(password, country, birthday, processToken);
                    }

                    @Override
                    public void saveCallResult(@NonNull UserInfo data) {
                        // The stamped values replace whatever the server set on these two fields
                        // before insertOrUpdate stores the record.
                        data.loginUsername = username;
                        data.countryCode = countryCode;
                        mUserDataSource.insertOrUpdate(data);
                    }
                }).asLiveData();
    }

    @Override
    public LiveData<Resource<FreePwdResponse>> registerAndLoginForBirthday(String username, String countryCode, String clientType, String screenType, String country, String processToken, String thirdToken, String pd, String birthday) {
        // Returns the whole FreePwdResponse to the caller but persists only the UserInfo nested
        // inside it.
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
                        // username and countryCode are not sent; thirdToken goes to the server
                        // together with the device, country, process and birthday fields.
                        return mRemote.registerAndLoginForBirthday(clientType, screenType, country, processToken, thirdToken, pd, birthday);
                    }

                    @Override
                    public void saveCallResult(@NonNull UserInfo data) {
                        // Same stamping as registerAndLogin: the caller's username and countryCode
                        // replace the server's values before the record is stored.
                        data.loginUsername = username;
                        data.countryCode = countryCode;
                        mUserDataSource.insertOrUpdate(data);

                    }
                }).asLiveData();
    }

    /**
     * Same flow as the overload above; this overload sends newRegistered in place of
     * thirdToken.
     */
    @Override
    public LiveData<Resource<FreePwdResponse>> registerAndLoginForBirthday(String username, String countryCode, String clientType, String screenType, String country, String processToken, boolean newRegistered, String pd, String birthday) {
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
                        // Passing a boolean here selects the remote overload that takes
                        // newRegistered where the other one takes thirdToken.
                        return mRemote.registerAndLoginForBirthday(clientType, screenType, country, processToken, newRegistered, pd, birthday);
                    }

                    @Override
                    public void saveCallResult(@NonNull UserInfo data) {
                        data.loginUsername = username;
                        data.countryCode = countryCode;
                        mUserDataSource.insertOrUpdate(data);

                    }
                }).asLiveData();
    }

    @Override
    public LiveData<Resource<UserInfo>> registerSaveAndCreateUser(String processToken, String userName, String country, String countryCode, String birthday, String password, boolean newRegistered) {
        // Creates the account on the server and stores the returned UserInfo; userName and
        // countryCode are used only locally.
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<UserInfo>() {
                    @Override
                    public boolean shouldSaveResult() {
                        return true;
                    }

                    @NonNull
                    @Override
                    public LiveData<CoreResponse<UserInfo>> createCall() {
                        // The remote call takes its arguments in a different order from this
                        // method's signature: country, birthday, password, then newRegistered.
                        // userName and countryCode are left out.
                        return mRemote.registerSaveAndCreateUser(processToken, country, birthday, password, newRegistered);
                    }

                    @Override
                    public void saveCallResult(@NonNull UserInfo data) {
                        // Stamps userName as the login name so the stored record keeps the name
                        // the caller supplied, as in the other registration flows.
                        data.loginUsername = userName;
                        data.countryCode = countryCode;
                        mUserDataSource.insertOrUpdate(data);
                    }
                }).asLiveData();
    }

    /**
     * processToken is what the server receives, while phone becomes the stored login name; phone
     * is not sent.
     */
    @Override
    public LiveData<Resource<UserInfo>> registerSetPasswordAndLogin(String phone, String countryCode, String processToken, String password, String country, String birthday) {
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<UserInfo>() {
                    @Override
                    public boolean shouldSaveResult() {
                        return true;
                    }

                    @NonNull
                    @Override
                    public LiveData<CoreResponse<UserInfo>> createCall() {
                        return mRemote.registerSetPasswordAndLogin(processToken, password, country, birthday);
                    }

                    @Override
                    public void saveCallResult(@NonNull UserInfo data) {
                        // The phone number is stored as loginUsername, alongside the caller's
                        // countryCode.
                        data.loginUsername = phone;
                        data.countryCode = countryCode;
                        mUserDataSource.insertOrUpdate(data);
                    }
                }).asLiveData();
    }

    @Override
    public LiveData<Resource<SendRegisterVerifyCodeBean.SendRegisterVerifyCodeResult>> sendRegisterVerifyCode(String processToken, String captchaType) {
        // Asks the server to send a register verification code of the given captchaType; the
        // result is returned as-is and nothing is stored.
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<SendRegisterVerifyCodeBean.SendRegisterVerifyCodeResult>() {
                    @NonNull
                    @Override
                    public LiveData<CoreResponse<SendRegisterVerifyCodeBean.SendRegisterVerifyCodeResult>> createCall() {
                        return mRemote.sendRegisterVerifyCode(processToken, captchaType);
                    }
                }).asLiveData();
    }

    @Override
    public LiveData<Resource<SendCodeResponse.Data>> sendThirdRegisterCode(String processToken, String captchaType) {
        // Third-party counterpart of sendRegisterVerifyCode, with the same two inputs; it returns
        // SendCodeResponse.Data.
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<SendCodeResponse.Data>() {
                    @NonNull
                    @Override
                    public LiveData<CoreResponse<SendCodeResponse.Data>> createCall() {
                        return mRemote.sendThirdRegisterCode(processToken, captchaType);
                    }
                }).asLiveData();
    }

    @Override
    public LiveData<Resource<RegisterSendVerifyCodeBean.RegisterSendVerifyCodeResult>> sendVerifyCode4RegisterSms(String processToken, String captchaType) {
        // SMS variant; like the other send methods it takes only processToken and captchaType and
        // stores nothing.
        return new BaseNetworkBound<>(
                new BaseProtocolNoTokenHandle<RegisterSendVerifyCodeBean.RegisterSendVerifyCodeResult>() {
                    @NonNull
                    @Override
                    public LiveData<CoreResponse<RegisterSendVerifyCodeBean.RegisterSendVerifyCodeResult>> createCall() {
                        return mRemote.sendVerifyCode4RegisterSms(processToken, captchaType);
                    }
                }).asLiveData();
    }

    @Override
    public LiveData<Resource<Boolean>> setPwd(String pwd) {
        // Unlike the methods above, this one goes through a token handle: getSecondaryToken
        // supplies the stored secondary token, and createCall forwards the token it receives
        // together with the new password.
        return new BaseNetworkBound<>(
                new BaseProtocolTokenHandle<Boolean>() {
                    @NonNull
                    @Override
                    public LiveData<CoreResponse<Boolean>> createCall(String token) {
                        return mRemote.setPwd(token, pwd);
                    }

                    @Override
                    public LiveData<String> getSecondaryToken() {
                        // querySecondaryToken returns a wrapper, and getLiveData exposes the token
                        // in the LiveData form the handle expects.
                        return mUserDataSource.querySecondaryToken().getLiveData();
                    }
                }).asLiveData();
    }

    @Override
    public LiveData<Resource<Boolean>> skipSetPwd() {
        // Same token path as setPwd, but only the token is sent to the server.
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

    @Override
    public LiveData<Resource<CheckRegisterResponse.Data>> thirdCheckRegister(String processToken, String mobile, String phoneCountryCode, String captchaCode, String oneKeyProcessToken) {
        // Sends the mobile number, its country code, the captcha code and the one-key process
        // token to the server unchanged, alongside processToken.
        return new BaseNetworkBound<>(new BaseProtocolNoTokenHandle<CheckRegisterResponse.Data>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<CheckRegisterResponse.Data>> createCall() {
                return mRemote.thirdCheckRegister(processToken, mobile, phoneCountryCode, captchaCode, oneKeyProcessToken);
            }
        }).asLiveData();
    }


    @Override
    public LiveData<Resource<RegisterGetUnbindAccountBean.RegisterGetUnbindAccountResult>> unbindAccount(String processToken) {
        // Requests the unbind-account result for this process token; the result is returned to the
        // caller and nothing is saved.
        return new BaseNetworkBound<>
                (new BaseProtocolNoTokenHandle<RegisterGetUnbindAccountBean.RegisterGetUnbindAccountResult>() {
                    @NonNull
                    @Override
                    public LiveData<CoreResponse<RegisterGetUnbindAccountBean.RegisterGetUnbindAccountResult>> createCall() {
                        return mRemote.unbindAccount(processToken);
                    }
                }).asLiveData();
    }


    @Override
    public LiveData<Resource<VerifyRegisterVerifyCodeBean.VerifyRegisterVerifyCodeResult>> verifyRegisterVerifyCode(String processToken, String validateCode) {
        // Checks the register verification code against the process token; the result goes only to
        // the caller.
        return new BaseNetworkBound<>(new BaseProtocolNoTokenHandle<VerifyRegisterVerifyCodeBean.VerifyRegisterVerifyCodeResult> () {
            @NonNull
            @Override
            public LiveData<CoreResponse<VerifyRegisterVerifyCodeBean.VerifyRegisterVerifyCodeResult>> createCall() {
                return mRemote.verifyRegisterVerifyCode(processToken, validateCode);
            }
        }).asLiveData();
    }

}
