/*
 * Turns login requests into LiveData results by calling ILoginRepository and passing each
 * resulting LiveData to ProtocolHelper.runIfNotRunning, together with a key made by concatenating
 * some of the call's arguments. Apart from the public mSendVerifyCodeLoginResult, which it never
 * writes, the view model keeps no request state. Callers observe the returned LiveData, and the
 * public constants are result codes for them to compare against.
 */
package com.platform.usercenter.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.request.LoginSmsUpBean;
import com.platform.usercenter.data.request.SendVerifyCodeLoginBean;
import com.platform.usercenter.repository.ILoginRepository;

public class LoginViewModel extends ViewModel {
    private ILoginRepository mRepository;
    private ProtocolHelper mHelper;
    /**
     * Public holder for a send-code result; nothing in this class sets or reads it.
     */
    public SendVerifyCodeLoginBean.SendVerifyCodeLoginResult mSendVerifyCodeLoginResult;

    public LoginViewModel(ILoginRepository repository, ProtocolHelper helper) {
        mRepository = repository;
        mHelper = helper;
    }

    public LiveData<Resource<UserInfo>> trafficLogin(String processToken, String ticketNo, String validateSystemEnable) {
        // Java evaluates both arguments first, so the repository method runs on every call before
        // runIfNotRunning sees the key. Keys are plain concatenation: processToken "ab" with
        // ticketNo "c" and processToken "a" with ticketNo "bc" both give "abc".
        return mHelper.runIfNotRunning(processToken + ticketNo, mRepository.trafficLogin(processToken, ticketNo, validateSystemEnable));
    }

    /**
     * 当前账号为空密码，调用设置登录密码接口并登录
     */
    public LiveData<Resource<UserInfo>> noPasswordLogin(String processToken, String countryCode, String userName, String password) {
        // The key leaves out userName, so calls that differ only there share a key.
        return mHelper.runIfNotRunning(processToken + countryCode + password, mRepository.setPasswordAndLogin(processToken, userName, countryCode, password));
    }

    public LiveData<Resource<UserInfo>> validatePasswordAndLogin(String password, String account) {
        // The repository takes account before password, the reverse of this method's parameter
        // order.
        return mHelper.runIfNotRunning(password + account, mRepository.validatePasswordAndLogin(account, password));

    }


    /**
     * None of these codes is read in this class; they are public for callers.
     */
    public static final int ERROR_CODE_11204 = 11204;
    public static final int ERROR_CODE_LOGIN_VERIFY = 1116001;
    public static final int LONG_TIME_NO_OPERATION_CODE_1114001 = 1114001;

    public static final int CAPTCHA = 11205;

    public static final int ERROR_CODE_CHOOSE_CONFLICT = 1112019;

    public static final int BIND_PHONE_CODE_1112014 = 1112014;

    public static final int NO_PASSWORD_ACCOUNT_1112006 = 1112006;

    public LiveData<Resource<UserInfo>> passwordLogin(String userName, String countryCode, String processToken, String password, String ticketNo, String validateSystemEnable) {
        // The key leaves out countryCode and validateSystemEnable, so calls that differ only in
        // those share a key.
        return mHelper.runIfNotRunning(userName + processToken + password + ticketNo,
                mRepository.verifyLoginPassword(userName, countryCode, processToken, password, ticketNo, validateSystemEnable));
    }

    /**
     * 验证验证码登陆
     */
    public LiveData<Resource<UserInfo>> verifyValidateCodeLogin(String userName, String countryCode, String processToken, String validateCode, String ticketNo) {
        // The key leaves out countryCode.
        return mHelper.runIfNotRunning(userName + processToken + validateCode + ticketNo, mRepository.verifyLoginValidateCode(userName, countryCode, processToken, validateCode, ticketNo));
    }


    /**
     * 发送验证码登陆
     */
    public LiveData<Resource<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult>> sendVerifyLoginCode(String processToken, String captchaType) {
        return mHelper.runIfNotRunning(processToken + captchaType, mRepository.sendVerifyCode4Login(processToken, captchaType));
    }

    /**
     * 短信上行登录
     */
    public LiveData<Resource<LoginSmsUpBean.Result>> registerAndLoginWithSmsUp(String processToken, String ticketNo) {
        // This key has the same form as trafficLogin's, so with the same helper, processToken and
        // ticketNo the two methods share a key.
        return mHelper.runIfNotRunning(processToken + ticketNo, mRepository.registerAndLoginWithSmsUp(processToken, ticketNo));
    }
}
