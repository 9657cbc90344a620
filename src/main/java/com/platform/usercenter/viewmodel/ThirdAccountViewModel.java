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

    public LiveData<Resource<ThirdCheckLoginCodeResponse.Data>> checkLoginCode(String ac, String code) {
        // The key is the arguments joined with no separator, so ("ab","c") and ("a","bc") both
        // give "abc". Java evaluates arguments first, so the repository call is made before
        // runIfNotRunning is entered.
        return mHelper.runIfNotRunning(ac + code, mRepository.checkLoginCode(ac, code));
    }

    public LiveData<Resource<SendCodeResponse.Data>> sendLoginCode(String ac, String oneTimeToken) {
        return mHelper.runIfNotRunning(ac + oneTimeToken, mRepository.sendLoginCode(ac, oneTimeToken));
    }

    public LiveData<Resource<TrafficThirdBindResponse>> trafficThirdBind(String ac, String encrypt, String token) {
        return mHelper.runIfNotRunning(ac + encrypt + token, mRepository.trafficThirdBind(ac, encrypt, token));
    }

    public LiveData<Resource<UserInfo>> bindLogin(boolean reset, String oneTimeToken) {
        // A boolean plus a String gives "true" or "false" followed by the token. A null token is
        // joined as "null".
        return mHelper.runIfNotRunning(reset + oneTimeToken, mRepository.bindLogin(reset, oneTimeToken));
    }

    public LiveData<Resource<LoginResult>> setPwdAndLogin(SetPwdAndLoginParam param) {
        // This call is not keyed through the helper, so every call goes straight to the
        // repository.
        return mRepository.setPwdAndLogin(param);
    }

}
