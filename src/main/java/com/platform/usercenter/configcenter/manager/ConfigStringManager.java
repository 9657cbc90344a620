/*
 * Fetches the text configuration of a type on the network IO executor. A successful answer
 * replaces the in-memory value for that type and is written to the config store under a per-type
 * key. getStringConfig reads only memory, so it answers an error until the first successful fetch.
 */
package com.platform.usercenter.configcenter.manager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.platform.usercenter.basic.core.mvvm.AppExecutors;
import com.platform.usercenter.configcenter.ConfigKvProxy;
import com.platform.usercenter.configcenter.cloudconfig.CloudConfigCtrlWrapper;
import com.platform.usercenter.configcenter.core.ConfigCallback;
import com.platform.usercenter.configcenter.core.ConfigCommonResponse;
import com.platform.usercenter.configcenter.data.enums.ConfigTypeEnum;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Text configurations by type: fetched from the server, kept in the config store and in memory. */
public class ConfigStringManager {
    /**
     * Joined with the type's code, so STRING is stored as config_center_string_string.
     */
    private static final String STORE_KEY_PREFIX = "config_center_string_";

    private final CloudConfigCtrlWrapper mWrapper;
    private final Map<ConfigTypeEnum, String> mValues = new ConcurrentHashMap<>();

    public ConfigStringManager(CloudConfigCtrlWrapper wrapper) {
        mWrapper = wrapper;
    }

    /** The last fetched text of the type (this run), else an error. */
    public ConfigCommonResponse<String> getStringConfig(ConfigTypeEnum cte) {
        String value = mValues.get(cte);
        return value != null ? ConfigCommonResponse.success(value) : ConfigCommonResponse.error("not find value");
    }

    public LiveData<ConfigCommonResponse<String>> updateStringConfig(ConfigTypeEnum cte) {
        MutableLiveData<ConfigCommonResponse<String>> result = new MutableLiveData<>();
        // postValue because the callback runs on the network IO thread.
        updateStringConfig(cte, result::postValue);
        return result;
    }

    public void updateStringConfig(ConfigTypeEnum cte, ConfigCallback<String> callback) {
        AppExecutors.getInstance().networkIO().execute(() -> {
            ConfigCommonResponse<String> response = mWrapper.fetch(cte);
            // A failed fetch leaves the last value in memory and in the store.
            if (response.isSuccess) {
                mValues.put(cte, response.data);
                ConfigKvProxy.getInstance().setString(STORE_KEY_PREFIX + cte.code, response.data);
            }
            if (callback != null) {
                // Called on the network IO thread on both success and failure.
                callback.onResponse(response);
            }
        });
    }
}
