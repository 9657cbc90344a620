/*
 * Declares the server calls of account registration, each handing back a LiveData that carries a
 * Resource around the server's result, so a caller observes the outcome instead of waiting on it.
 * Most calls take a processToken, which links each step to the same registration flow. The
 * code-sending calls take a captchaType, and the check calls take the code the user typed. The
 * register-and-login calls return either the new account's UserInfo or a FreePwdResponse.
 */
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
    /**
     * Takes the flow's processToken with the validateCode the user typed and returns
     * CheckRegisterCodeData.
     */
    LiveData<Resource<CheckRegisterCodeData>> checkThirdRegisterCode(String processToken, String validateCode);

    LiveData<Resource<RegisterVerifyValidateCodeBean.Result>> checkVerifyCode4RegisterSms(String processToken, String smsCode, String ticketNo);

    /**
     * Takes no arguments and returns the supported country codes as plain strings.
     */
    LiveData<Resource<ArrayList<String>>> getSupportVoiceCountryCode();

    LiveData<Resource<UserInfo>> registerAndLogin(@NonNull String username, @NonNull String countryCode, @NonNull String password, @NonNull String country, @NonNull String birthday, @NonNull String processToken);

    /**
     * The two overloads differ only in their seventh parameter: a String thirdToken here and a
     * boolean newRegistered in the next one. A null literal in that position can only resolve to
     * this one, because a boolean cannot be null.
     */
    LiveData<Resource<FreePwdResponse>> registerAndLoginForBirthday(String username, String countryCode, String clientType, String screenType, String country, String processToken, String thirdToken, String pd, String birthday);

    LiveData<Resource<FreePwdResponse>> registerAndLoginForBirthday(String username, String countryCode, String clientType, String screenType, String country, String processToken, boolean newRegistered, String pd, String birthday);

    /**
     * Carries the same newRegistered flag as the second birthday overload and returns UserInfo
     * rather than a FreePwdResponse.
     */
    LiveData<Resource<UserInfo>> registerSaveAndCreateUser(String processToken, String userName, String country, String countryCode, String birthday, String password, boolean newRegistered);

    LiveData<Resource<UserInfo>> registerSetPasswordAndLogin(String phone, String countryCode, String processToken, String password, String country, String birthday);

    LiveData<Resource<SendRegisterVerifyCodeBean.SendRegisterVerifyCodeResult>> sendRegisterVerifyCode(String processToken, String captchaType);

    LiveData<Resource<SendCodeResponse.Data>> sendThirdRegisterCode(String processToken, String captchaType);

    LiveData<Resource<RegisterSendVerifyCodeBean.RegisterSendVerifyCodeResult>> sendVerifyCode4RegisterSms(String processToken, String captchaType);

    /**
     * setPwd and skipSetPwd take no processToken, unlike the flow's other steps, and report only a
     * Boolean.
     */
    LiveData<Resource<Boolean>> setPwd(String pwd);

    LiveData<Resource<Boolean>> skipSetPwd();

    /**
     * Takes two process tokens, processToken and oneKeyProcessToken, along with the mobile number,
     * its country code and the captcha code.
     */
    LiveData<Resource<CheckRegisterResponse.Data>> thirdCheckRegister(String processToken, String mobile, String phoneCountryCode, String captchaCode, String oneKeyProcessToken);

    LiveData<Resource<RegisterGetUnbindAccountBean.RegisterGetUnbindAccountResult>> unbindAccount(String processToken);

    LiveData<Resource<VerifyRegisterVerifyCodeBean.VerifyRegisterVerifyCodeResult>> verifyRegisterVerifyCode(String processToken, String validateCode);
}
