/*
 * Fetches the list of OTP delivery types for a country and holds the currently selected country.
 * getOtpType checks an in-memory cache first. On a miss it sends the request through
 * ProtocolHelper with a transform that stores good results back into the cache, so a later call
 * for the same country returns without a request. verifyType maps an OTP type onto a verify type
 * name.
 */
package com.platform.usercenter.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.bus.SingleLiveEvent;
import com.platform.usercenter.data.Country;
import com.platform.usercenter.data.request.GetOtpTypeBean;
import com.platform.usercenter.repository.IGetOtpTypeRepository;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取校验方式列表的交互的管理类
 */
public class GetOtpTypeViewModel extends ViewModel {

    public static final String SMS = "SMS";

    public static final String VOICE = "VOICE";

    public static final String WHATSAPP = "WHATSAPP";

    public static final String KEY_RESET_LOGIN_PANEL = "KEY_RESET_LOGIN_PANEL";

    /**
     * Keyed by countryCode + "_" + countryCallingCode. Only successful results with non-null
     * otpTypes are stored, and entries last as long as this view model.
     */
    private final Map<String, GetOtpTypeBean.Result> caches = new HashMap<>();

    /**
     * Set and read only through the accessors; the OTP request path never touches it.
     */
    private Country curCountry;

    private final IGetOtpTypeRepository mGetOtpTypeRepository;
    private final ProtocolHelper mHelper;

    public GetOtpTypeViewModel(IGetOtpTypeRepository getOtpTypeRepository, ProtocolHelper helper) {
        this.mGetOtpTypeRepository = getOtpTypeRepository;
        this.mHelper = helper;
    }

    /**
     * A cache hit returns a new SingleLiveEvent already holding success, without any request. A
     * miss is keyed countryCode + countryCallingCode without the underscore, so the request key
     * differs from the cache key.
     */
    public LiveData<Resource<GetOtpTypeBean.Result>> getOtpType(String processToken, String countryCode, String countryCallingCode) {
        // For example, countryCode "CN" with countryCallingCode "86" looks up "CN_86" here, but
        // the request below runs under "CN86".
        GetOtpTypeBean.Result cache = caches.get(countryCode + "_" + countryCallingCode);
        if (cache != null && (cache.getOtpTypes() != null)) {
            SingleLiveEvent<Resource<GetOtpTypeBean.Result>> data = new SingleLiveEvent<>();
            data.setValue(Resource.success(cache));
            return data;
        } else {
            // parse is evaluated as an argument, so the repository call is built before
            // runIfNotRunning sees the key.
            return mHelper.runIfNotRunning(countryCode + countryCallingCode, parse(processToken, countryCode, countryCallingCode));
        }
    }

    private LiveData<Resource<GetOtpTypeBean.Result>> parse(String processToken, String countryCode, String countryCallingCode) {
        return Transformations.map(mGetOtpTypeRepository.getOtpType(processToken, countryCode, countryCallingCode), input -> {
            // Storing happens inside the map function, so it runs only when the mapped LiveData is
            // observed and a value arrives. Errors, loading, cancel, and null data or null
            // otpTypes pass through without being cached, and the input is always returned
            // unchanged.
            if (Resource.isSuccessed(input.status) && (input.data != null)
                    && (input.data.getOtpTypes() != null)) {
                caches.put(countryCode + "_" + countryCallingCode, input.data);
            }

            return input;
        });
    }

    /**
     * Maps "SMS" to "VERIFY_CODE" and "VOICE" to "VOICE"; every other value, including WHATSAPP
     * and null, gives "SOCIAL". equals is called on the constant, so a null type does not throw.
     */
    public static String verifyType(String type) {
        if (SMS.equals(type)) {
            return "VERIFY_CODE";

        } else if (VOICE.equals(type)) {
            return "VOICE";
        }

        return "SOCIAL";
    }


    public Country getCurCountry() {
        return curCountry;
    }

    public void setCurCountry(Country curCountry) {
        this.curCountry = curCountry;
    }
}
