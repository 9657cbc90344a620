/*
 * Drives the verification-code boot flow. It checks whether an account is registered, sends
 * register or login codes, verifies a register code, sets a password and logs in by code. Each
 * method passes its arguments straight to one of three repositories and returns LiveData of a
 * Resource. The view model keeps no state between calls, so any sequencing of these steps is up to
 * the caller.
 */
package com.platform.usercenter.boot.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.data.request.CheckRegisterBean;
import com.platform.usercenter.data.request.SendRegisterVerifyCodeBean;
import com.platform.usercenter.data.request.SendVerifyCodeLoginBean;
import com.platform.usercenter.data.request.VerifyRegisterVerifyCodeBean;
import com.platform.usercenter.repository.ILoginRepository;
import com.platform.usercenter.repository.IRegisterRepository;
import com.platform.usercenter.repository.IVerifyInfoRepository;

public class BootVerifyLoginViewModel extends ViewModel {

    public static final int ERROR_CODE_11204 = 11204;
    public static final int ERROR_CODE_LOGIN_VERIFY = 1116001;
    public static final int NO_PASSWORD_ACCOUNT_1112006 = 1112006;
    public static final int SECONDARY_NUMBER_1112007 = 1112007;
    /**
     * Used as the business type for registration checks. BootPasswordLoginViewModel passes the
     * same string as a literal, so the two must be kept equal by hand.
     */
    public static final String BUSINESS_TYPE_BOOT_ACCOUNT = "bootAccountLogin";

    private final IVerifyInfoRepository mVerifyInfoRepository;
    private final ILoginRepository mLoginRepository;
    private final IRegisterRepository mRegisterRepository;

    public BootVerifyLoginViewModel(IVerifyInfoRepository verifyInfoRepository, ILoginRepository loginRepository, IRegisterRepository registerRepository) {
        mVerifyInfoRepository = verifyInfoRepository;
        mLoginRepository = loginRepository;
        mRegisterRepository = registerRepository;
    }

    public LiveData<Resource<CheckRegisterBean.RegisterStatus>> checkRegister(String userName, String codeRegion, String smToken) {
        return mVerifyInfoRepository.checkRegisterStatus(userName, codeRegion, smToken, BUSINESS_TYPE_BOOT_ACCOUNT);
    }

    /**
     * Register codes go through the register repository, while login codes below go through the
     * login repository. Both take the same phone and country arguments, so pick the method that
     * matches the account's status.
     */
    public LiveData<Resource<SendRegisterVerifyCodeBean.SendRegisterVerifyCodeResult>> sendRegisterVerifyCode(String phone, String countryId) {
        return mRegisterRepository.sendRegisterVerifyCode(phone, countryId);
    }

    public LiveData<Resource<SendVerifyCodeLoginBean.SendVerifyCodeLoginResult>> sendVerifyLoginCode(String phone, String countryId) {
        return mLoginRepository.sendVerifyCode4Login(phone, countryId);
    }

    /**
     * Only the password is sent, with no phone, token or confirmation, unlike setPasswordAndLogin
     * in BootPasswordLoginViewModel.
     */
    public LiveData<Resource<Boolean>> setPwd(String password) {
        return mRegisterRepository.setPwd(password);
    }

    /**
     * No country id is passed here, unlike the send methods.
     */
    public LiveData<Resource<VerifyRegisterVerifyCodeBean.VerifyRegisterVerifyCodeResult>> verifyRegisterVerifyCode(String phone, String code) {
        return mRegisterRepository.verifyRegisterVerifyCode(phone, code);
    }

    /**
     * All five arguments are Strings, so swapping phone, countryId or code still compiles. Keep
     * the order matched to the repository's parameters.
     */
    public LiveData<Resource<UserInfo>> verifyValidateCodeLogin(String phone, String countryId, String code, String smToken, String bizId) {
        return mLoginRepository.verifyLoginValidateCode(phone, countryId, code, smToken, bizId);
    }
}
