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
     * The request is keyed by plain concatenation of operatorType and imsi, so "ab"+"c" and
     * "a"+"bc" share the key "abc". parse(...) is evaluated before runIfNotRunning sees the key,
     * so the repository LiveData is built even for a repeated key.
     */
    public LiveData<Resource<String>> fetchUserPhoneNumber(String accessToken, String accessCode,
                                                           String authCode, String operatorType,
                                                           String imsi, String imei) {
        return mHelper.runIfNotRunning(operatorType + imsi,
                parse(accessToken, accessCode, authCode, operatorType, imsi, imei));
    }

    private LiveData<Resource<String>> parse(String accessToken, String accessCode,
                                             String authCode, String operatorType,
                                             String imsi, String imei) {

        // The pre-token for imsi is cleared on success and on error TRAFFIC_FETCH_PHONE. Other
        // errors, loading and cancel keep it, and the resource passes through unchanged.
        return Transformations.map(mConfigRepository.fetchUserPhoneNumber(accessToken, accessCode,
                authCode, operatorType, imsi, imei), input -> {
                    if (Resource.isSuccessed(input.status)) {
                        mTrafficRepository.clearPreToken(imsi);
                    } else if (Resource.isError(input.status) && input.code == TRAFFIC_FETCH_PHONE) {
                        mTrafficRepository.clearPreToken(imsi);
                    }
                    return input;
        });
    }

    /**
     * Keyed by mobile + opType, with the same concatenation overlap as fetchUserPhoneNumber.
     */
    public LiveData<Resource<PhoneOrSmsUpBean.Response>> phoneOrSmsUp(String mccs, String mobile,
                                                                      String imsis, String business,
                                                                      String opType) {
        return mHelper.runIfNotRunning(mobile + opType, mConfigRepository.phoneOrSmsUp(mccs, mobile, imsis, business, opType));
    }

}
