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
    /**
     * These codes are public so callers can compare result codes against them. This class never
     * reads them.
     */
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

    public LiveData<List<SelectAcBean>> queryLoginRecord() {
        return mLoginRecordRepository.queryLoginRecord();
    }

    public void deleteLoginRecordByAc(String ac) {
        mLoginRecordRepository.deleteLoginRecordByAc(ac);
    }

    public LiveData<Resource<CheckRegisterBean.RegisterStatus>> checkRegister(String ac, String oneTimeToken, String openId) {
        // The key is only ac + openId, so calls that differ only in oneTimeToken share a key. The
        // same ac and openId also give the same key as trafficThirdCheckRegister. The repository
        // call runs before the helper is entered.
        return mHelper.runIfNotRunning(ac + openId, mRepository.checkRegisterStatus(ac, oneTimeToken, openId));
    }

    public LiveData<Resource<CheckRegisterRequestBean.RegisterStatus>> checkRegister(String ac, String region, String oneTimeToken, String validCode, String openId, String openIdType) {
        // The key leaves out oneTimeToken and openId. It is ac, region, openIdType and validCode
        // joined with no separator.
        return mHelper.runIfNotRunning(ac + region + openIdType + validCode, mRepository.checkRegister(ac, region, oneTimeToken, validCode, openId, openIdType));
    }

    public LiveData<Resource<VerifySDKBean.Response>> getVerifyInfo() {
        // This call is not routed through the helper, so every call reaches the repository.
        return mRepository.getVerifyInfo();
    }

    public LiveData<Resource<CheckSmsUpMobileBean.CheckSmsUpMobileResult>> checkSmsUpMobile(String ac, String encodePhoneNum) {
        return mHelper.runIfNotRunning(ac + encodePhoneNum, mRepository.checkSmsUpMobile(ac, encodePhoneNum));
    }

    public LiveData<Resource<CheckRegisterTrafficResponseBean>> trafficCheckRegister(String ac, String sign, String encrypt) {
        // sign is not part of the key, which is only ac + encrypt.
        return mHelper.runIfNotRunning(ac + encrypt, mRepository.trafficCheckRegister(ac, sign, encrypt));
    }

    public LiveData<Resource<CheckRegisterTrafficResponseBean>> trafficThirdCheckRegister(String ac, String encrypt, String openId, String token) {
        return mHelper.runIfNotRunning(ac + openId, mRepository.trafficThirdCheckRegister(ac, encrypt, openId, token));
    }

}
