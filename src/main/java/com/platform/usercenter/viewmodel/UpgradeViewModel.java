/*
 * Exposes four account-upgrade steps to the UI as LiveData of Resource: sending an upgrade code,
 * checking that code or a password, and the upgrade login. Every method passes its arguments
 * unchanged to the single repository and returns the repository's LiveData. There is no helper and
 * no key, so every call reaches the repository.
 */
package com.platform.usercenter.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.VerifyUpgradePasswordBean;
import com.platform.usercenter.data.VerifyUpgradeValidateCodeBean;
import com.platform.usercenter.data.request.SendVerifyCodeLoginBean;
import com.platform.usercenter.repository.IUpgradeRepository;

public class UpgradeViewModel extends ViewModel {

    private final IUpgradeRepository mRepository;

    public UpgradeViewModel(IUpgradeRepository repository) {
        mRepository = repository;
    }

    /**
     * 发送升级验证码
     */
    public LiveData<Resource<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult>> sendUpgradeValidateCode(String processToken, String captchaType) {
        return mRepository.sendUpgradeValidateCode(processToken, captchaType);
    }

    /**
     * 升级登录
     */
    public LiveData<Resource<UserInfo>> upgradeLogin(String userName, String ticketNo) {
        // Unlike the other three calls, this one takes a user name and a ticket number rather than
        // a process token.
        return mRepository.upgradeLogin(userName, ticketNo);
    }

    /**
     * 校验升级密码
     */
    public LiveData<Resource<VerifyUpgradePasswordBean.Response>> verifyUpgradePassword(String processToken, String password) {
        return mRepository.verifyUpgradePassword(processToken, password);
    }

    /**
     * 校验升级验证码
     */
    public LiveData<Resource<VerifyUpgradeValidateCodeBean.Response>> verifyUpgradeValidateCode(String processToken, String validateCode) {
        return mRepository.verifyUpgradeValidateCode(processToken, validateCode);
    }

}
