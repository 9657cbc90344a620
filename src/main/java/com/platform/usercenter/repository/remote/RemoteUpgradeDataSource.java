/*
 * Calls the account-upgrade endpoints of UpgradeApi: login by ticket number, sending an upgrade
 * verification code, and checking an upgrade password or code. Each method returns LiveData of
 * CoreResponse from an anonymous BaseApiResponse whose createCall builds the matching request bean
 * from the arguments and passes it to mApi. The three verification calls are keyed by a
 * processToken supplied by the caller. The class keeps no token or other state of its own, so the
 * caller must carry the token between calls.
 */
package com.platform.usercenter.repository.remote;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.api.UpgradeApi;
import com.platform.usercenter.basic.core.mvvm.ApiResponse;
import com.platform.usercenter.basic.core.mvvm.BaseApiResponse;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.data.UpgradeLoginBean;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.VerifyUpgradePasswordBean;
import com.platform.usercenter.data.VerifyUpgradeValidateCodeBean;
import com.platform.usercenter.data.request.SendVerifyCodeLoginBean;

import javax.inject.Inject;

public class RemoteUpgradeDataSource {
    /**
     * The only field; set once by the injected constructor.
     */
    private final UpgradeApi mApi;

    @Inject
    public RemoteUpgradeDataSource(UpgradeApi api) {
        mApi = api;
    }

    /**
     * 账号登录
     */
    public LiveData<CoreResponse<UserInfo>> upgradeLogin(String ticketNo) {
        return new BaseApiResponse<UserInfo>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<UserInfo>>> createCall() {
                // The login request holds only the ticket number; the UserInfo comes back in the
                // CoreResponse data.
                UpgradeLoginBean.Request request = new UpgradeLoginBean.Request(ticketNo);
                return mApi.upgradeLogin(request);
            }
        }.asLiveData();
    }

    /**
     * 发送升级验证码
     */
    public LiveData<CoreResponse<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult>> sendUpgradeValidateCode(String processToken, String captchaType) {
        return new BaseApiResponse<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult>>> createCall() {
                // The processToken and captchaType are forwarded in that order, without any check.
                SendVerifyCodeLoginBean.Request request = new SendVerifyCodeLoginBean.Request(processToken, captchaType);
                return mApi.sendUpgradeValidateCode(request);
            }
        }.asLiveData();
    }

    /**
     * 校验升级密码
     */
    public LiveData<CoreResponse<VerifyUpgradePasswordBean.Response>> verifyUpgradePassword(String processToken, String password) {
        return new BaseApiResponse<VerifyUpgradePasswordBean.Response>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<VerifyUpgradePasswordBean.Response>>> createCall() {
                // The password is forwarded as given; nothing here checks it.
                VerifyUpgradePasswordBean.Request request = new VerifyUpgradePasswordBean.Request(processToken, password);
                return mApi.verifyUpgradePassword(request);
            }
        }.asLiveData();
    }

    /**
     * 校验升级验证码
     */
    public LiveData<CoreResponse<VerifyUpgradeValidateCodeBean.Response>> verifyUpgradeValidateCode(String processToken, String validateCode) {
        return new BaseApiResponse<VerifyUpgradeValidateCodeBean.Response>() {
            @NonNull
            @Override
            public LiveData<ApiResponse<CoreResponse<VerifyUpgradeValidateCodeBean.Response>>> createCall() {
                // The validate code is paired with the same processToken the caller used when the
                // code was sent.
                VerifyUpgradeValidateCodeBean.Request request = new VerifyUpgradeValidateCodeBean.Request(processToken, validateCode);
                return mApi.verifyUpgradeValidateCode(request);
            }
        }.asLiveData();
    }
}
