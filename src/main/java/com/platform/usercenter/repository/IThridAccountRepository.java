/*
 * Declares the calls of the third-party account flow, each returning a LiveData of a Resource.
 * sendLoginCode and checkLoginCode take the flow's processToken. bindLogin takes a bindConfirm
 * flag with the validateCode and returns UserInfo. setPwdAndLogin bundles its inputs into one
 * SetPwdAndLoginParam and returns a LoginResult.
 */
package com.platform.usercenter.repository;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.LoginResult;
import com.platform.usercenter.data.SendCodeResponse;
import com.platform.usercenter.data.TrafficThirdBindResponse;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.request.ThirdCheckLoginCodeResponse;
import com.platform.usercenter.third.bean.request.SetPwdAndLoginParam;

/** Binding a third-party login to an account and logging in by it. */
public interface IThridAccountRepository {
    LiveData<Resource<UserInfo>> bindLogin(boolean bindConfirm, String validateCode);

    /**
     * Takes three identifiers: the flow's processToken, a separate thirdProcessToken and a
     * ticketNo.
     */
    LiveData<Resource<TrafficThirdBindResponse>> trafficThirdBind(String processToken, String thirdProcessToken, String ticketNo);

    LiveData<Resource<ThirdCheckLoginCodeResponse.Data>> checkLoginCode(String processToken, String validateCode);

    LiveData<Resource<LoginResult>> setPwdAndLogin(SetPwdAndLoginParam param);

    LiveData<Resource<SendCodeResponse.Data>> sendLoginCode(String processToken, String captchaType);
}
