package com.platform.usercenter.repository;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.request.LoginSmsUpBean;
import com.platform.usercenter.data.request.SendVerifyCodeLoginBean;

/**
 * Login entry points. Every method returns a LiveData of Resource, so callers observe the outcome
 * asynchronously instead of blocking. Nullable parameters such as ticketNo may be omitted. All
 * other arguments must be non-null, including values that an implementation only uses when storing
 * the result.
 */
public interface ILoginRepository {

    /**
     * 输入密码后登录
     */
    @NonNull
    LiveData<Resource<UserInfo>> validatePasswordAndLogin(@NonNull String userName, @NonNull String loginPwd);

    /**
     * 验证密码
     */
    @NonNull
    LiveData<Resource<UserInfo>> verifyLoginPassword(@NonNull String userName, @NonNull String countryCode, @NonNull String processToken,
            @NonNull String loginPwd, @NonNull String ticketNo, @Nullable String validateSystemEnable);

    /**
     * 验证短信验证码
     */
    @NonNull
    LiveData<Resource<UserInfo>> verifyLoginValidateCode(@NonNull String userName, @NonNull String countryCode, @NonNull String processToken,
            @NonNull String validateCode, @Nullable String ticketNo);

    /**
     * 未注册登录发送验证码
     */
    @NonNull
    LiveData<Resource<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult>> sendVerifyCode4Login(@NonNull String processToken,
            @NonNull String captchaType);

    /**
     * 未注册登录设置密码
     */
    @NonNull
    LiveData<Resource<UserInfo>> setPasswordAndLogin(@NonNull String processToken, @NonNull String userName, @NonNull String countryCode,
            @NonNull String loginPwd);

    /**
     * 上行短信验证并登录
     */
    @NonNull
    LiveData<Resource<LoginSmsUpBean.Result>> registerAndLoginWithSmsUp(@NonNull String processToken, @NonNull String ticketNo);

    /**
     * 流量登录接口
     */
    @NonNull
    LiveData<Resource<UserInfo>> trafficLogin(@NonNull String processToken, @NonNull String ticketNo, @Nullable String validateSystemEnable);
}
