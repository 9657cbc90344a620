package com.platform.usercenter.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.PhoneOrSmsUpBean;
import com.platform.usercenter.repository.IConfigRepository;
import com.platform.usercenter.repository.ITrafficRepository;

public class ConfigViewModel extends ViewModel {

    /**
     * fetchUserPhoneNumber error code after which the pre-token for "from" is cleared, just as on
     * success.
     */
    public static final int TRAFFIC_FETCH_PHONE = 2220000;
    private final IConfigRepository mConfigRepository;
    private final ITrafficRepository mTrafficRepository;
    private final ProtocolHelper mHelper;


    public ConfigViewModel(IConfigRepository configRepository, ITrafficRepository trafficRepository,
                           ProtocolHelper mHelper) {
        this.mConfigRepository = configRepository;
        this.mTrafficRepository = trafficRepository;
        this.mHelper = mHelper;
    }

    /**
     * The request is keyed by plain concatenation of businessType and from, so "ab"+"c" and
     * "a"+"bc" share the key "abc". parse(...) is evaluated before runIfNotRunning sees the key,
     * so the repository LiveData is built even for a repeated key.
     */
    public LiveData<Resource<String>> fetchUserPhoneNumber(String hsAccountId, String clientId,
                                                           String clientSecret, String businessType,
                                                           String from, String params) {
        return mHelper.runIfNotRunning(businessType + from,
                parse(hsAccountId, clientId, clientSecret, businessType, from, params));
    }

    private LiveData<Resource<String>> parse(String hsAccountId, String clientId,
                                             String clientSecret, String businessType,
                                             String from, String params) {

        // The pre-token for from is cleared on success and on error TRAFFIC_FETCH_PHONE. Other
        // errors, loading and cancel keep it, and the resource passes through unchanged.
        return Transformations.map(mConfigRepository.fetchUserPhoneNumber(hsAccountId, clientId,
                clientSecret, businessType, from, params), input -> {
                    if (Resource.isSuccessed(input.status)) {
                        mTrafficRepository.clearPreToken(from);
                    } else if (Resource.isError(input.status) && input.code == TRAFFIC_FETCH_PHONE) {
                        mTrafficRepository.clearPreToken(from);
                    }
                    return input;
        });
    }

    /**
     * Keyed by action + businessType, with the same concatenation overlap as fetchUserPhoneNumber.
     */
    public LiveData<Resource<PhoneOrSmsUpBean.Response>> phoneOrSmsUp(String hsAccount, String action,
                                                                      String name, String reqModule,
                                                                      String businessType) {
        return mHelper.runIfNotRunning(action + businessType, mConfigRepository.phoneOrSmsUp(hsAccount, action, name, reqModule, businessType));
    }

}
