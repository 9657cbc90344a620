/*
 * Exposes account-verification checks (registration status, SMS uplink mobile, birthday,
 * verification info and traffic registration checks) as LiveData streams of Resource, and uses
 * only the injected remote data source. Every method follows one pattern: it builds a new
 * BaseNetworkBound around an anonymous BaseProtocolNoTokenHandle whose createCall passes the
 * method's arguments, unchanged and in the same order, to the matching method of mRemote, then
 * returns asLiveData(). The only state is the remote reference, so the methods do not depend on
 * each other and may be called in any order.
 */
package com.platform.usercenter.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.ac.di.Remote;
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle;
import com.platform.usercenter.data.CheckRegisterTrafficResponseBean;
import com.platform.usercenter.data.request.CheckBirthdayBean;
import com.platform.usercenter.data.request.CheckRegisterBean;
import com.platform.usercenter.data.request.CheckRegisterRequestBean;
import com.platform.usercenter.data.request.CheckSmsUpMobileBean;
import com.platform.usercenter.data.request.VerifySDKBean;
import com.platform.usercenter.repository.remote.RemoteVerifyInfoDataSource;

/**
 * 网络数据直接返回，不缓存到数据库
 */
public class VerifyInfoRepository implements IVerifyInfoRepository {

    /**
     * ===========数据源驱动模块==============
     */
    private final RemoteVerifyInfoDataSource mRemote;

    /**
     * The remote source is chosen by the Remote qualifier and stored once, and every request uses
     * it; a null here would surface as a NullPointerException inside createCall rather than in
     * this constructor.
     */
    public VerifyInfoRepository(@Remote RemoteVerifyInfoDataSource remote) {
        this.mRemote = remote;
    }

    @Override
    public LiveData<Resource<CheckRegisterRequestBean.RegisterStatus>> checkRegister(final String email, final String mobile, final String countryCallingCode, final String captchaTicket, final String birthday, final String country) {
        // A new BaseNetworkBound is built on each call, so two calls return two separate LiveData
        // objects; the repository does no caching or deduplication of its own.
        return new BaseNetworkBound<CheckRegisterRequestBean.RegisterStatus>(new BaseProtocolNoTokenHandle<CheckRegisterRequestBean.RegisterStatus>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<CheckRegisterRequestBean.RegisterStatus>> createCall() {
                // The anonymous handle captures the final parameters; all six values, including
                // captchaTicket and birthday, reach mRemote without null or empty checks at this
                // level.
                return mRemote.checkRegister(email, mobile, countryCallingCode, captchaTicket, birthday, country);
            }
        }).asLiveData();
    }

    /**
     * This is the three-argument overload. The variant further down also takes
     * dataCollectionBusinessType.
     */
    @Override
    public LiveData<Resource<CheckRegisterBean.RegisterStatus>> checkRegisterStatus(final String account, final String countryCallingCode, final String captchaCode) {
        // Java picks between this overload and the four-argument one by argument count; both
        // produce the same CheckRegisterBean.RegisterStatus result type.
        return new BaseNetworkBound<CheckRegisterBean.RegisterStatus>(new BaseProtocolNoTokenHandle<CheckRegisterBean.RegisterStatus>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<CheckRegisterBean.RegisterStatus>> createCall() {
                return mRemote.checkRegisterStatus(account, countryCallingCode, captchaCode);
            }
        }).asLiveData();
    }

    /**
     * processToken and businessType are forwarded unchanged.
     */
    @Override
    public LiveData<Resource<CheckSmsUpMobileBean.CheckSmsUpMobileResult>> checkSmsUpMobile(final String processToken, final String businessType) {
        return new BaseNetworkBound<CheckSmsUpMobileBean.CheckSmsUpMobileResult>(new BaseProtocolNoTokenHandle<CheckSmsUpMobileBean.CheckSmsUpMobileResult>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<CheckSmsUpMobileBean.CheckSmsUpMobileResult>> createCall() {
                return mRemote.checkSmsUpMobile(processToken, businessType);
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<CheckBirthdayBean.CheckBirthdayResult>> checkUserBirthday(final String country, final String birthday) {
        return new BaseNetworkBound<CheckBirthdayBean.CheckBirthdayResult>(new BaseProtocolNoTokenHandle<CheckBirthdayBean.CheckBirthdayResult>() {

            @NonNull
            @Override
            public LiveData<CoreResponse<CheckBirthdayBean.CheckBirthdayResult>> createCall() {
                return mRemote.checkUserBirthday(country, birthday);
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<VerifySDKBean.Response>> getVerifyInfo() {
        // Takes no arguments, so the handle captures nothing but the enclosing instance in order
        // to reach mRemote.
        return new BaseNetworkBound<VerifySDKBean.Response>(new BaseProtocolNoTokenHandle<VerifySDKBean.Response>() {

            @NonNull
            @Override
            public LiveData<CoreResponse<VerifySDKBean.Response>> createCall() {
                return mRemote.getVerifyInfo();
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<CheckRegisterTrafficResponseBean>> trafficCheckRegister(final String account, final String countryCallingName, final String captchaCode) {
        // The traffic checks return CheckRegisterTrafficResponseBean itself as the Resource
        // payload rather than a nested status type, and countryCallingName is passed through
        // untouched.
        return new BaseNetworkBound<CheckRegisterTrafficResponseBean>(new BaseProtocolNoTokenHandle<CheckRegisterTrafficResponseBean>() {

            @NonNull
            @Override
            public LiveData<CoreResponse<CheckRegisterTrafficResponseBean>> createCall() {
                return mRemote.trafficCheckRegister(account, countryCallingName, captchaCode);
            }
        }).asLiveData();
    }

    /**
     * Same as trafficCheckRegister, but the request also carries thirdProcessToken.
     */
    @Override
    public LiveData<Resource<CheckRegisterTrafficResponseBean>> trafficThirdCheckRegister(final String account, final String countryCallingName, final String captchaCode, final String thirdProcessToken) {
        return new BaseNetworkBound<CheckRegisterTrafficResponseBean>(new BaseProtocolNoTokenHandle<CheckRegisterTrafficResponseBean>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<CheckRegisterTrafficResponseBean>> createCall() {
                return mRemote.trafficThirdCheckRegister(account, countryCallingName, captchaCode, thirdProcessToken);
            }
        }).asLiveData();

    }

    /**
     * Same as the three-argument checkRegisterStatus, except dataCollectionBusinessType is passed
     * on to the remote source.
     */
    @Override
    public LiveData<Resource<CheckRegisterBean.RegisterStatus>> checkRegisterStatus(final String account, final String nationCode, final String captchaCode, final String requestPath) {
        // requestPath is the value handed to mRemote as the fourth argument, and nationCode takes
        // the same position that countryCallingCode has in the three-argument form.
        return new BaseNetworkBound<CheckRegisterBean.RegisterStatus>(new BaseProtocolNoTokenHandle<CheckRegisterBean.RegisterStatus>() {
            @NonNull
            @Override
            public LiveData<CoreResponse<CheckRegisterBean.RegisterStatus>> createCall() {
                return mRemote.checkRegisterStatus(account, nationCode, captchaCode, requestPath);
            }
        }).asLiveData();
    }
}
