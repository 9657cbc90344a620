/*
 * Declares the upgrade flow's server calls, each returning a LiveData of a Resource. A validate
 * code is sent by captchaType, and that code or a password is verified against the flow's
 * processToken. upgradeLogin takes a user name and a ticketNo instead of the processToken and
 * returns the logged-in UserInfo.
 */
package com.platform.usercenter.repository;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.VerifyUpgradePasswordBean;
import com.platform.usercenter.data.VerifyUpgradeValidateCodeBean;
import com.platform.usercenter.data.request.SendVerifyCodeLoginBean;

/** Upgrading an older account and logging it in. */
public interface IUpgradeRepository {
    LiveData<Resource<UserInfo>> upgradeLogin(String userName, String ticketNo);

    LiveData<Resource<VerifyUpgradePasswordBean.Response>> verifyUpgradePassword(String processToken, String password);

    LiveData<Resource<VerifyUpgradeValidateCodeBean.Response>> verifyUpgradeValidateCode(String processToken, String validateCode);

    LiveData<Resource<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult>> sendUpgradeValidateCode(String processToken, String captchaType);
}
