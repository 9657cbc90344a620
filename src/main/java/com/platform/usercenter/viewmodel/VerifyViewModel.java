/*
 * Serves the verification and registration-check steps of the UI. It reads and deletes stored
 * login records through one repository, and sends register checks, SMS-upstream checks and
 * verify-info requests through another. Calls that take user input are passed to
 * ProtocolHelper.runIfNotRunning under a key made by joining some of their arguments into one
 * string. The login-record calls and getVerifyInfo go straight to their repositories. In each
 * keyed call the repository method runs first, because it is a Java argument, and its LiveData is
 * then handed to the helper together with the key.
 */
package com.platform.usercenter.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.CheckRegisterTrafficResponseBean;
import com.platform.usercenter.data.SelectAcBean;
import com.platform.usercenter.data.request.CheckRegisterBean;
import com.platform.usercenter.data.request.CheckRegisterRequestBean;
import com.platform.usercenter.data.request.CheckSmsUpMobileBean;
import com.platform.usercenter.data.request.VerifySDKBean;
import com.platform.usercenter.repository.ILoginRecordRepository;
import com.platform.usercenter.repository.IVerifyInfoRepository;

import java.util.List;

public class VerifyViewModel extends ViewModel {
    public static final int PHONE_ALREADY_REGISTER_ERROR_CODE_1110602 = 1110602;
    public static final int GOTO_LOGIN_ERROR_CODE_1113001 = 1113001;

    private static final String TAG = "VerifyViewModel";

    private final IVerifyInfoRepository mRepository;
    private final ILoginRecordRepository mLoginRecordRepository;
    private final ProtocolHelper mHelper;


    public VerifyViewModel(IVerifyInfoRepository repository,
                           ILoginRecordRepository loginRecordRepository,
                           ProtocolHelper helper) {
        mRepository = repository;
        mLoginRecordRepository = loginRecordRepository;
        mHelper = helper;
    }

    /**
     * Goes straight to the login-record repository, with no helper and no key.
     */
    public LiveData<List<SelectAcBean>> queryLoginRecord() {
        return mLoginRecordRepository.queryLoginRecord();
    }

    /**
     * This method returns nothing, so it gives callers no result for the delete.
     */
    public void deleteLoginRecordByAc(String ac) {
        mLoginRecordRepository.deleteLoginRecordByAc(ac);
    }

    public LiveData<Resource<CheckRegisterBean.RegisterStatus>> checkRegister(String account, String countryCallingCode, String captchaCode) {
        // The key is only account + captchaCode, so calls that differ only in countryCallingCode
        // share a key. The same account and captchaCode also give the same key as
        // trafficThirdCheckRegister. The repository call runs before the helper is entered.
        return mHelper.runIfNotRunning(account + captchaCode, mRepository.checkRegisterStatus(account, countryCallingCode, captchaCode));
    }

    /**
     * A null argument is joined as the text "null", so email "a" with no mobile gives a key that
     * starts with "anull".
     */
    public LiveData<Resource<CheckRegisterRequestBean.RegisterStatus>> checkRegister(String email, String mobile, String countryCallingCode, String captchaTicket, String birthday, String country) {
        // The key leaves out countryCallingCode and birthday. It is email, mobile, country and
        // captchaTicket joined with no separator.
        return mHelper.runIfNotRunning(email + mobile + country + captchaTicket, mRepository.checkRegister(email, mobile, countryCallingCode, captchaTicket, birthday, country));
    }

    /**
     * This call takes no arguments and uses no key; the repository's LiveData is returned
     * directly.
     */
    public LiveData<Resource<VerifySDKBean.Response>> getVerifyInfo() {
        return mRepository.getVerifyInfo();
    }

    public LiveData<Resource<CheckSmsUpMobileBean.CheckSmsUpMobileResult>> checkSmsUpMobile(String processToken, String businessType) {
        // Example: token "t1" with business type "2" gives the key "t12".
        return mHelper.runIfNotRunning(processToken + businessType, mRepository.checkSmsUpMobile(processToken, businessType));
    }

    public LiveData<Resource<CheckRegisterTrafficResponseBean>> trafficCheckRegister(String account, String countryCallingName, String captchaCode) {
        // countryCallingName is not part of the key, which is only account + captchaCode.
        return mHelper.runIfNotRunning(account + captchaCode, mRepository.trafficCheckRegister(account, countryCallingName, captchaCode));
    }

    public LiveData<Resource<CheckRegisterTrafficResponseBean>> trafficThirdCheckRegister(String account, String countryCallingName, String captchaCode, String thirdProcessToken) {
        // thirdProcessToken is passed to the repository but is also left out of the key, so the
        // key depends only on account and captchaCode.
        return mHelper.runIfNotRunning(account + captchaCode, mRepository.trafficThirdCheckRegister(account, countryCallingName, captchaCode, thirdProcessToken));
    }

}
