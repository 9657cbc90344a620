package com.platform.usercenter.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.Resource;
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

import java.util.ArrayList;

/** Registering an account: register codes, the register that logs the new account in, and its password. */
public interface IRegisterRepository {
    LiveData<Resource<CheckRegisterCodeData>> checkThirdRegisterCode(String deviceNumber, String code);

    LiveData<Resource<RegisterVerifyValidateCodeBean.Result>> checkVerifyCode4RegisterSms(String deviceNumber, String smsCode, String phone);

    LiveData<Resource<ArrayList<String>>> getSupportVoiceCountryCode();

    LiveData<Resource<UserInfo>> registerAndLogin(@NonNull String username, @NonNull String countryCode, @NonNull String password, @NonNull String loginCountryCode, @NonNull String deviceNumber, @NonNull String clientType);

    LiveData<Resource<FreePwdResponse>> registerAndLoginForBirthday(String username, String countryCode, String password, String loginCountryCode, String deviceNumber, String clientType, String birthday, String ssUserName, String ssToken);

    LiveData<Resource<FreePwdResponse>> registerAndLoginForBirthday(String username, String countryCode, String password, String loginCountryCode, String clientType, String deviceNumber, boolean toOnlineRegion, String birthday, String ssToken);

    LiveData<Resource<UserInfo>> registerSaveAndCreateUser(String processToken, String userName, String country, String countryCode, String birthday, String password, boolean newRegistered);

    LiveData<Resource<UserInfo>> registerSetPasswordAndLogin(String phone, String countryCode, String accountNo, String password, String loginCountryCode, String clientType);

    LiveData<Resource<SendRegisterVerifyCodeBean.SendRegisterVerifyCodeResult>> sendRegisterVerifyCode(String ssToken, String lang);

    LiveData<Resource<SendCodeResponse.Data>> sendThirdRegisterCode(String accountNo, String countryCode);

    LiveData<Resource<RegisterSendVerifyCodeBean.RegisterSendVerifyCodeResult>> sendVerifyCode4RegisterSms(String deviceNumber, String phone);

    LiveData<Resource<Boolean>> setPwd(String pwd);

    LiveData<Resource<Boolean>> skipSetPwd();

    LiveData<Resource<CheckRegisterResponse.Data>> thirdCheckRegister(String accountNo, String countryCode, String loginCountryCode, String ssCaptcha, String deviceNumber);

    LiveData<Resource<RegisterGetUnbindAccountBean.RegisterGetUnbindAccountResult>> unbindAccount(String accountNo);

    LiveData<Resource<VerifyRegisterVerifyCodeBean.VerifyRegisterVerifyCodeResult>> verifyRegisterVerifyCode(String deviceNumber, String validateCode);
}
