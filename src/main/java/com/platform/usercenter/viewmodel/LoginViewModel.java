package com.platform.usercenter.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.request.LoginSmsUpBean;
import com.platform.usercenter.data.request.SendVerifyCodeLoginBean;
import com.platform.usercenter.repository.ILoginRepository;

/**
 * Each call passes mHelper.runIfNotRunning a key made by joining some arguments with no separator.
 * The repository method is always invoked first, because Java evaluates both arguments before
 * runIfNotRunning sees the key.
 */
public class LoginViewModel extends ViewModel {
    private ILoginRepository mRepository;
    private ProtocolHelper mHelper;
    public SendVerifyCodeLoginBean.SendVerifyCodeLoginResult mSendVerifyCodeLoginResult;

    public LoginViewModel(ILoginRepository repository, ProtocolHelper helper) {
        mRepository = repository;
        mHelper = helper;
    }

    public LiveData<Resource<UserInfo>> trafficLogin(String processToken, String ticketNo, String validateSystemEnable) {
        // Joining with no separator lets different inputs collide: ("ab", "c") and ("a", "bc")
        // both give "abc", and a null part adds "null".
        return mHelper.runIfNotRunning(processToken + ticketNo, mRepository.trafficLogin(processToken, ticketNo, validateSystemEnable));
    }

    /**
     * 当前账号为空密码，调用设置登录密码接口并登录
     */
    public LiveData<Resource<UserInfo>> noPasswordLogin(String account, String token, String unregToken, String password) {
        // The key leaves out unregToken, so calls that differ only there share a key.
        return mHelper.runIfNotRunning(account + token + password, mRepository.setPasswordAndLogin(account, unregToken, token, password));
    }

    public LiveData<Resource<UserInfo>> validatePasswordAndLogin(String password, String account) {
        return mHelper.runIfNotRunning(password + account, mRepository.validatePasswordAndLogin(account, password));

    }


    public static final int ERROR_CODE_11204 = 11204;
    public static final int ERROR_CODE_LOGIN_VERIFY = 1116001;
    public static final int LONG_TIME_NO_OPERATION_CODE_1114001 = 1114001;

    public static final int CAPTCHA = 11205;

    public static final int ERROR_CODE_CHOOSE_CONFLICT = 1112019;

    public static final int BIND_PHONE_CODE_1112014 = 1112014;

    public static final int NO_PASSWORD_ACCOUNT_1112006 = 1112006;

    public LiveData<Resource<UserInfo>> passwordLogin(String phone, String email, String password, String capImg, String capInputStr, String capkey) {
        // The key leaves out email and capkey, so calls that differ only in those share a key.
        return mHelper.runIfNotRunning(phone + password + capImg + capInputStr,
                mRepository.verifyLoginPassword(phone, email, password, capImg, capInputStr, capkey));
    }

    /**
     * 验证验证码登陆
     */
    public LiveData<Resource<UserInfo>> verifyValidateCodeLogin(String phone, String email, String password, String capImg, String capInputStr) {
        // The key leaves out email.
        return mHelper.runIfNotRunning(phone + password + capImg + capInputStr, mRepository.verifyLoginValidateCode(phone, email, password, capImg, capInputStr));
    }


    /**
     * 发送验证码登陆
     */
    public LiveData<Resource<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult>> sendVerifyLoginCode(String phone, String email) {
        return mHelper.runIfNotRunning(phone + email, mRepository.sendVerifyCode4Login(phone, email));
    }

    /**
     * 短信上行登录
     */
    public LiveData<Resource<LoginSmsUpBean.Result>> registerAndLoginWithSmsUp(String appId, String teleId) {
        return mHelper.runIfNotRunning(appId + teleId, mRepository.registerAndLoginWithSmsUp(appId, teleId));
    }
}
