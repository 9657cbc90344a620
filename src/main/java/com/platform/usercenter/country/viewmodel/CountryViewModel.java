/*
 * Fetches the country calling-code list through CountryRepository and publishes it on a LiveData
 * that is created lazily. On success the result is also saved as JSON in shared preferences. On
 * failure that saved JSON, if present, is parsed and published instead. Both callbacks set
 * liveData without creating it, so getCountryLiveData needs to be called before a result arrives.
 */
package com.platform.usercenter.country.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.platform.usercenter.country.bean.CountriesInfoParam;
import com.platform.usercenter.country.bean.CountriesInfoResult;
import com.platform.usercenter.country.repository.CountryRepository;
import com.platform.usercenter.tools.json.JsonUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.storage.SPreferenceCommonHelper;
import com.platform.usercenter.tools.thread.BackgroundExecutor;

public class CountryViewModel extends ViewModel {
    private MutableLiveData<CountriesInfoResult> liveData;
    /**
     * Preference key holding the last successful result as JSON, read back when a later fetch
     * fails.
     */
    private static final String LOAD_COUNTRY_FROM_LOCAL = "load_country_from_local";

    public void getCountryList(final Context context, boolean isForce) {
        CountryRepository.getCountryCallingCode(new CountriesInfoParam(isForce), new NetListener<CountriesInfoResult>() {
            @Override
            public void onFail(int code) {
                UCLogUtil.e("getCountryByArea fail:" + code);
                String loadCountryLocal = SPreferenceCommonHelper.getString(context, LOAD_COUNTRY_FROM_LOCAL);
                // A null or empty entry means nothing was cached, so observers receive no value
                // for this failure.
                if (loadCountryLocal != null && !"".equals(loadCountryLocal)) {
                    CountriesInfoResult result = JsonUtil.stringToClass(loadCountryLocal, CountriesInfoResult.class);
                    liveData.setValue(result);
                }
            }

            @Override
            public void onSuccess(CountriesInfoResult countryInfoResultList) {
                liveData.setValue(countryInfoResultList);
                // The cache write runs on a work executor after the value is published, keeping
                // JSON serialization off the calling thread.
                BackgroundExecutor.getWorkExecutor().execute(() -> {
                    SPreferenceCommonHelper.getSharedPreference(context).edit()
                            .putString(LOAD_COUNTRY_FROM_LOCAL, JsonUtil.toJson(countryInfoResultList)).apply();
                });
            }
        });
    }

    public MutableLiveData<CountriesInfoResult> getCountryLiveData() {
        if (liveData == null) {
            liveData = new MutableLiveData<>();
        }
        return liveData;
    }
}
