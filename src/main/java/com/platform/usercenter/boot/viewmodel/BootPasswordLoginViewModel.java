/*
 * Exposes password-based boot login to the UI as LiveData of Resource results, holding no state of
 * its own. Each method passes its arguments straight to one repository. The registration check
 * goes to the verify-info repository. Password login and set-password-then-login go to the login
 * repository.
 */
package com.platform.usercenter.boot.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.request.CheckRegisterBean;
import com.platform.usercenter.repository.ILoginRepository;
import com.platform.usercenter.repository.IVerifyInfoRepository;

public class BootPasswordLoginViewModel extends ViewModel {

    private final IVerifyInfoRepository mVerifyInfoRepository;
    private final ILoginRepository mLoginRepository;

    public BootPasswordLoginViewModel(IVerifyInfoRepository verifyInfoRepository, ILoginRepository loginRepository) {
        mVerifyInfoRepository = verifyInfoRepository;
        mLoginRepository = loginRepository;
    }

    public LiveData<Resource<CheckRegisterBean.RegisterStatus>> checkRegister(String userName, String codeRegion, String smToken) {
        // The business type is a literal equal to
        // BootVerifyLoginViewModel.BUSINESS_TYPE_BOOT_ACCOUNT, so changing one does not change the
        // other.
        return mVerifyInfoRepository.checkRegisterStatus(userName, codeRegion, smToken, "bootAccountLogin");
    }

    public LiveData<Resource<UserInfo>> passwordLogin(String phone, String pwd, String countryId, String smToken, String bizId) {
        // Callers cannot set the repository's sixth argument, because it is fixed here.
        return mLoginRepository.verifyLoginPassword(phone, pwd, countryId, smToken, bizId, "");
    }

    public LiveData<Resource<UserInfo>> setPasswordAndLogin(String password, String confirmPassword, String smToken, String bizId) {
        // Both password strings are passed as given, and this method does not check that they
        // match.
        return mLoginRepository.setPasswordAndLogin(password, confirmPassword, smToken, bizId);
    }

}
