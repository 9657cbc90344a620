/*
 * Exposes third-party login, binding, verification-code and password requests as LiveData of
 * Resource, built on a remote data source and a generic network-bound helper. One process-wide
 * instance is created lazily under a lock. Its remote source wraps the API service of
 * ThirdAccountRepository, and an account provider is looked up from the component service. Each
 * request method builds a new BaseNetworkBound around an anonymous protocol handler, whose
 * createCall forwards the captured arguments to the matching RemoteThirdDataSource method, and
 * returns asLiveData. Only queryThirdBindInfo uses the token-handling protocol, which asks the
 * provider for a secondary token and receives it in createCall.
 */
package com.platform.usercenter.third.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.components.provider.ComponentException;
import com.platform.usercenter.basic.core.mvvm.AbsentLiveData;
import com.platform.usercenter.basic.core.mvvm.BaseNetworkBound;
import com.platform.usercenter.basic.core.mvvm.CoreResponse;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolNoTokenHandle;
import com.platform.usercenter.basic.core.mvvm.protocol.BaseProtocolTokenHandle;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.third.bean.BindBean;
import com.platform.usercenter.third.bean.BindMobileAndLoginBean;
import com.platform.usercenter.third.bean.CheckAndLoginBean;
import com.platform.usercenter.third.bean.CheckBindMobileValidateCodeBean;
import com.platform.usercenter.third.bean.CheckRegisterBean;
import com.platform.usercenter.third.bean.CheckRegisterValidateCodeBean;
import com.platform.usercenter.third.bean.CheckValidateCodeAndUserstatusBean;
import com.platform.usercenter.third.bean.ListBindedInfoBean;
import com.platform.usercenter.third.bean.LoginBean;
import com.platform.usercenter.third.bean.SendBindMobileValidateCodeBean;
import com.platform.usercenter.third.bean.SendLoginValidateCodeBean;
import com.platform.usercenter.third.bean.SendRegisterValidateCodeBean;
import com.platform.usercenter.third.bean.SetPasswordBean;
import com.platform.usercenter.third.bean.ValidatePasswordBean;
import com.platform.usercenter.third.data.ThirdBindLoginResp;
import com.platform.usercenter.third.data.ThirdLoginResp;
import com.platform.usercenter.third.data.ThirdUpgradeLoginBean;
import com.platform.usercenter.third.data.request.BindLoginParam;
import com.platform.usercenter.third.data.request.LoginParam;
import com.platform.usercenter.third.repository.remote.RemoteThirdDataSource;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements IThirdLoginRepository with a private constructor, so getInstance is the only way to
 * obtain an instance.
 */
public class ThirdLoginRepository implements IThirdLoginRepository {
    /**
     * The shared instance is read and written only inside getInstance while holding S_LOCK, so it
     * needs no volatile modifier.
     */
    private static ThirdLoginRepository mRepository;
    /**
     * Monitor for the check-then-create in getInstance; a dedicated object keeps outside code from
     * synchronizing on the same lock.
     */
    private static final Object S_LOCK = new Object();
    /**
     * Assigned once in the constructor and used by every request method; the repository holds no
     * other request state.
     */
    private final RemoteThirdDataSource mRemote;
    /**
     * Stays null when the provider lookup throws ComponentException, so any code that reads it
     * must check for null first, as getSecondaryToken does.
     */
    private IAccountProvider mProvider;

    private ThirdLoginRepository(RemoteThirdDataSource remote) {
        mRemote = remote;
        // The lookup sits in the constructor, so it runs once per process when the singleton is
        // first built and never again.
        try {
            mProvider = HtClient.get().getComponentService().getProvider(IAccountProvider.class);
        } catch (ComponentException e) {
            // The failure is only logged, so construction still succeeds and every request that
            // does not need the provider keeps working.
            UCLogUtil.e(e);
        }
    }

    public static ThirdLoginRepository getInstance() {
        // Holding the lock makes the null check and the creation one atomic step, so two threads
        // calling at once cannot build two repositories; every later call also takes the lock.
        synchronized (S_LOCK) {
            if (mRepository == null) {
                // The first call here also calls ThirdAccountRepository.getInstance(), so both
                // repositories come into being together and share the same API service.
                mRepository = new ThirdLoginRepository(new RemoteThirdDataSource(ThirdAccountRepository.getInstance().getApiService()));
            }
            return mRepository;
        }
    }

    @Override
    public LiveData<Resource<BindBean.Response>> bind(String userToken, String thirdPartyToken, String thirdPartyType, String thirdPartyId, String bindConfirm) {
        // The handler is an anonymous inner class that captures the five arguments, so nothing is
        // stored on the repository and separate calls share no request state.
        return new BaseNetworkBound<BindBean.Response>(new BaseProtocolNoTokenHandle<BindBean.Response>() {
            @Override
            @NonNull
            public LiveData<CoreResponse<BindBean.Response>> createCall() {
                return mRemote.bind(userToken, thirdPartyToken, thirdPartyType, thirdPartyId, bindConfirm);
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<BindMobileAndLoginBean.Response>> bindAndLogin(boolean bindConfirm) {
        // The boolean is captured and passed through unchanged; this call takes no other input at
        // this layer.
        return new BaseNetworkBound<BindMobileAndLoginBean.Response>(new BaseProtocolNoTokenHandle<BindMobileAndLoginBean.Response>() {
            @Override
            @NonNull
            public LiveData<CoreResponse<BindMobileAndLoginBean.Response>> createCall() {
                return mRemote.bindAndLogin(bindConfirm);
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<ThirdBindLoginResp>> bindLogin(BindLoginParam param) {
        // The handler keeps a reference to the same BindLoginParam object, so changes made to it
        // before createCall runs are seen by the remote call.
        return new BaseNetworkBound<ThirdBindLoginResp>(new BaseProtocolNoTokenHandle<ThirdBindLoginResp>() {
            @Override
            @NonNull
            public LiveData<CoreResponse<ThirdBindLoginResp>> createCall() {
                return mRemote.bindLogin(param);
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<CheckAndLoginBean.Response>> checkAndLogin(String processToken) {
        // Sends only the process token supplied by the caller; the repository adds nothing to it.
        return new BaseNetworkBound<CheckAndLoginBean.Response>(new BaseProtocolNoTokenHandle<CheckAndLoginBean.Response>() {
            @Override
            @NonNull
            public LiveData<CoreResponse<CheckAndLoginBean.Response>> createCall() {
                return mRemote.checkAndLogin(processToken);
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<CheckBindMobileValidateCodeBean.Response>> checkBindCode(String mobile, String countryCallingCode, String validateCode) {
        // Forwards the number, calling code and code in that order, which must match the parameter
        // order of RemoteThirdDataSource.checkBindCode.
        return new BaseNetworkBound<CheckBindMobileValidateCodeBean.Response>(new BaseProtocolNoTokenHandle<CheckBindMobileValidateCodeBean.Response>() {
            @Override
            @NonNull
            public LiveData<CoreResponse<CheckBindMobileValidateCodeBean.Response>> createCall() {
                return mRemote.checkBindCode(mobile, countryCallingCode, validateCode);
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<CheckValidateCodeAndUserstatusBean.Response>> checkLoginCode(String validateCode) {
        // Only the code itself is passed, so any other context the server needs must come from the
        // remote layer.
        return new BaseNetworkBound<CheckValidateCodeAndUserstatusBean.Response>(new BaseProtocolNoTokenHandle<CheckValidateCodeAndUserstatusBean.Response>() {
            @Override
            @NonNull
            public LiveData<CoreResponse<CheckValidateCodeAndUserstatusBean.Response>> createCall() {
                return mRemote.checkLoginCode(validateCode);
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<ValidatePasswordBean.Response>> checkPwd(String password) {
        // The password string is passed as given; no checks or changes happen at this layer.
        return new BaseNetworkBound<ValidatePasswordBean.Response>(new BaseProtocolNoTokenHandle<ValidatePasswordBean.Response>() {
            @Override
            @NonNull
            public LiveData<CoreResponse<ValidatePasswordBean.Response>> createCall() {
                return mRemote.checkPwd(password);
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<CheckRegisterBean.Response>> checkRegister(String mobile, String countryCallingCode, String captchaCode) {
        // The captcha code travels with the mobile number and calling code in a single request.
        return new BaseNetworkBound<CheckRegisterBean.Response>(new BaseProtocolNoTokenHandle<CheckRegisterBean.Response>() {
            @Override
            @NonNull
            public LiveData<CoreResponse<CheckRegisterBean.Response>> createCall() {
                return mRemote.checkRegister(mobile, countryCallingCode, captchaCode);
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<CheckRegisterValidateCodeBean.Response>> checkRegisterCode(String validateCode) {
        // Same no-token pattern as the other check methods, with the code passed through
        // unchanged.
        return new BaseNetworkBound<CheckRegisterValidateCodeBean.Response>(new BaseProtocolNoTokenHandle<CheckRegisterValidateCodeBean.Response>() {
            @Override
            @NonNull
            public LiveData<CoreResponse<CheckRegisterValidateCodeBean.Response>> createCall() {
                return mRemote.checkRegisterCode(validateCode);
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<ArrayList<ListBindedInfoBean.Response>>> getBindList(String userToken) {
        // Uses the caller's userToken through the no-token protocol and yields an ArrayList.
        // queryThirdBindInfo returns the same element type as a List but gets its token from the
        // provider.
        return new BaseNetworkBound<ArrayList<ListBindedInfoBean.Response>>(new BaseProtocolNoTokenHandle<ArrayList<ListBindedInfoBean.Response>>() {
            @Override
            @NonNull
            public LiveData<CoreResponse<ArrayList<ListBindedInfoBean.Response>>> createCall() {
                return mRemote.getBindList(userToken);
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<ArrayList<String>>> getVoiceCodeCountryCode() {
        // Takes no arguments, so createCall always issues the same request.
        return new BaseNetworkBound<ArrayList<String>>(new BaseProtocolNoTokenHandle<ArrayList<String>>() {
            @Override
            @NonNull
            public LiveData<CoreResponse<ArrayList<String>>> createCall() {
                return mRemote.getVoiceCodeCountryCode();
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<List<ListBindedInfoBean.Response>>> queryThirdBindInfo(String userToken) {
        // This is the one place the token-handling protocol is used. Its createCall takes a string
        // argument instead of reading captured arguments.
        return new BaseNetworkBound<List<ListBindedInfoBean.Response>>(
                new BaseProtocolTokenHandle<List<ListBindedInfoBean.Response>>() {
                    @Override
                    @NonNull
                    public LiveData<CoreResponse<List<ListBindedInfoBean.Response>>> createCall(String s) {
                        return mRemote.queryThirdBindInfo(s);
                    }

                    @Override
                    public LiveData<String> getSecondaryToken() {
                        // A missing provider yields AbsentLiveData.create("empty") instead of a
                        // NullPointerException, so the request flow still receives a LiveData.
                        if (mProvider == null) {
                            return AbsentLiveData.create("empty");
                        }
                        // Returns the provider's LiveData directly, so its emissions decide what
                        // the protocol hands to createCall.
                        return mProvider.getSecondaryToken();
                    }
                }
        ).asLiveData();
    }

    @Override
    public LiveData<Resource<SendBindMobileValidateCodeBean.Response>> sendCodeBind(String mobile,
                                                                                    String countryCallingCode, String captchaType) {
        return new BaseNetworkBound<SendBindMobileValidateCodeBean.Response>(new BaseProtocolNoTokenHandle<SendBindMobileValidateCodeBean.Response>() {
            @Override
            @NonNull
            public LiveData<CoreResponse<SendBindMobileValidateCodeBean.Response>> createCall() {
                return mRemote.sendCodeBind(mobile, countryCallingCode, captchaType);
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<SendLoginValidateCodeBean.Response>> sendLoginCode(String captchaType) {
        // Only the captcha type is passed; the request carries no phone number at this layer.
        return new BaseNetworkBound<SendLoginValidateCodeBean.Response>(new BaseProtocolNoTokenHandle<SendLoginValidateCodeBean.Response>() {
            @Override
            @NonNull
            public LiveData<CoreResponse<SendLoginValidateCodeBean.Response>> createCall() {
                return mRemote.sendLoginCode(captchaType);
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<SendRegisterValidateCodeBean.Response>> sendRegisterCode(String captchaType) {
        // Mirrors sendLoginCode but calls the remote register-code endpoint.
        return new BaseNetworkBound<SendRegisterValidateCodeBean.Response>(new BaseProtocolNoTokenHandle<SendRegisterValidateCodeBean.Response>() {
            @Override
            @NonNull
            public LiveData<CoreResponse<SendRegisterValidateCodeBean.Response>> createCall() {
                return mRemote.sendRegisterCode(captchaType);
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<SetPasswordBean.Response>> setPwd(String password) {
        // The new password is forwarded as given, with no checks at this layer.
        return new BaseNetworkBound<SetPasswordBean.Response>(new BaseProtocolNoTokenHandle<SetPasswordBean.Response>() {
            @Override
            @NonNull
            public LiveData<CoreResponse<SetPasswordBean.Response>> createCall() {
                return mRemote.setPwd(password);
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<ThirdLoginResp>> thirdLogin(LoginParam param) {
        return new BaseNetworkBound<ThirdLoginResp>(new BaseProtocolNoTokenHandle<ThirdLoginResp>() {
            @Override
            @NonNull
            public LiveData<CoreResponse<ThirdLoginResp>> createCall() {
                return mRemote.thirdLogin(param);
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<ThirdUpgradeLoginBean.Response>> upgradeLogin(String ticketNo) {
        return new BaseNetworkBound<ThirdUpgradeLoginBean.Response>(new BaseProtocolNoTokenHandle<ThirdUpgradeLoginBean.Response>() {
            @Override
            @NonNull
            public LiveData<CoreResponse<ThirdUpgradeLoginBean.Response>> createCall() {
                return mRemote.upgradeLogin(ticketNo);
            }
        }).asLiveData();
    }

    @Override
    public LiveData<Resource<LoginBean.Response>> thirdLogin(String thirdPartyToken, String thirdPartyType, String thirdPartyId, String country, String birthday) {
        return new BaseNetworkBound<LoginBean.Response>(new BaseProtocolNoTokenHandle<LoginBean.Response>() {
            @Override
            @NonNull
            public LiveData<CoreResponse<LoginBean.Response>> createCall() {
                return mRemote.thirdLogin(thirdPartyToken, thirdPartyType, thirdPartyId, country, birthday);
            }
        }).asLiveData();
    }
}
