package com.platform.usercenter.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.common.business.GlobalReqPackageManager;
import com.platform.usercenter.data.QueryUserinfoTokenBean;
import com.platform.usercenter.data.SendVerifyCodeBean;
import com.platform.usercenter.data.UserInfo;
import com.platform.usercenter.repository.RefreshTokenRepository;
import com.platform.usercenter.tools.ApkInfoHelper;

/**
 * The re-sign-in of an account whose token expired, shared by the screens of the refresh-token
 * container: the account's details from the server (by its expired token), the verify code sent
 * and checked or the password, and the container's outcome (mSuccess: signed in again; mExistLiveData: closed).
 */
public class RefreshTokenViewModel extends ViewModel {
    private final RefreshTokenRepository mRepository;

    /** The process token of the next step (from the account's details, then from each code sent). */
    public String nextProcessToken;
    /** The length of the code last sent; 0 until one was sent. */
    public int codeLength;
    /** Set when the user leaves a frozen account instead of unfreezing it. */
    public boolean isFrozenAccountLogout;
    public final MutableLiveData<Boolean> mExistLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mSuccess = new MutableLiveData<>();
    /**
     * The expired account of the package that asked (its stored sign-in), as the server tells it;
     * loaded when first observed, set only on success.
     */
    public final LiveData<QueryUserinfoTokenBean.Response> mQueryTokenResponse;

    public RefreshTokenViewModel(RefreshTokenRepository repository) {
        mRepository = repository;
        String pkg = GlobalReqPackageManager.getInstance().getPackageName();
        mQueryTokenResponse = Transformations.switchMap(
                repository.queryAccountAndSecondaryToken(pkg, ApkInfoHelper.getSignatureDigest(pkg, BaseApp.mContext)),
                account -> {
                    MediatorLiveData<QueryUserinfoTokenBean.Response> response = new MediatorLiveData<>();
                    if (account == null || account.accountInfo == null) {
                        return response;
                    }
                    response.addSource(repository.queryUserInfoByOvertimeToken(account.accountInfo.getSsoid(),
                            account.secondaryTokenInfo.getSecondaryToken(), account.accountInfo.getPrimaryToken()), resource -> {
                        if (Resource.isSuccessed(resource.status) && resource.data != null) {
                            nextProcessToken = resource.data.nextProcessToken;
                            response.setValue(resource.data);
                        }
                    });
                    return response;
                });
    }

    public LiveData<Resource<SendVerifyCodeBean.Response>> sendVerifyCode(String processToken, String accountType) {
        return mRepository.sendVerifyCode(processToken, accountType);
    }

    public LiveData<Resource<UserInfo>> validateVerifyCodeAndLogin(String processToken, String verifyCode,
                                                                   String captchaCode, String ticketNo) {
        return mRepository.validateVerifyCodeAndLogin(processToken, verifyCode, captchaCode, ticketNo);
    }

    public LiveData<Resource<UserInfo>> validateLoginPassword(String processToken, String password, String accountType) {
        return mRepository.validateLoginPassword(processToken, password, accountType, "", "");
    }
}
