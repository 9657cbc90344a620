/*
 * Gives the UI third-party-account actions as LiveData of Resource: checking and sending a login
 * code, the traffic bind, bind login, and setting a password and logging in. Four methods pass the
 * repository's LiveData to ProtocolHelper.runIfNotRunning under a key made by joining their
 * arguments into one string. The repository method is called first, because it is an argument, and
 * the helper receives its result. setPwdAndLogin does not use the helper.
 */
package com.platform.usercenter.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.LoginResult;
import com.platform.usercenter.data.SendCodeResponse;
import com.platform.usercenter.data.TrafficThirdBindResponse;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.request.ThirdCheckLoginCodeResponse;
import com.platform.usercenter.repository.IThridAccountRepository;
import com.platform.usercenter.third.bean.request.SetPwdAndLoginParam;

public class ThirdAccountViewModel extends ViewModel {

    private final IThridAccountRepository mRepository;
    private final ProtocolHelper mHelper;

    public ThirdAccountViewModel(IThridAccountRepository repository,
                                 ProtocolHelper helper) {
        mRepository = repository;
        mHelper = helper;
    }

    public LiveData<Resource<ThirdCheckLoginCodeResponse.Data>> checkLoginCode(String processToken, String validateCode) {
        // The parts are joined with no separator, so token "ab" with code "c" and token "a" with
        // code "bc" both give the key "abc".
        return mHelper.runIfNotRunning(processToken + validateCode, mRepository.checkLoginCode(processToken, validateCode));
    }

    public LiveData<Resource<SendCodeResponse.Data>> sendLoginCode(String processToken, String captchaType) {
        return mHelper.runIfNotRunning(processToken + captchaType, mRepository.sendLoginCode(processToken, captchaType));
    }

    public LiveData<Resource<TrafficThirdBindResponse>> trafficThirdBind(String processToken, String thirdProcessToken, String ticketNo) {
        return mHelper.runIfNotRunning(processToken + thirdProcessToken + ticketNo, mRepository.trafficThirdBind(processToken, thirdProcessToken, ticketNo));
    }

    public LiveData<Resource<UserInfo>> bindLogin(boolean bindConfirm, String validateCode) {
        // A boolean plus a String gives "true" or "false" followed by the code. A null code is
        // joined as "null".
        return mHelper.runIfNotRunning(bindConfirm + validateCode, mRepository.bindLogin(bindConfirm, validateCode));
    }

    public LiveData<Resource<LoginResult>> setPwdAndLogin(SetPwdAndLoginParam param) {
        // There is no key and no helper here: the repository's LiveData is returned as it is.
        return mRepository.setPwdAndLogin(param);
    }

}
