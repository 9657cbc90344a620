/*
 * Starts a map-config update through UcConfigManager and passes its answer, retyped as
 * ConfigCommonResponse<Object>, to each callback added here, keeping its success or error.
 */
package com.platform.usercenter.configcenter.manager;

import com.platform.usercenter.configcenter.UcConfigManager;
import com.platform.usercenter.configcenter.core.ConfigCallback;
import com.platform.usercenter.configcenter.core.ConfigCommonResponse;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Updates every configuration the config center keeps, and tells the callbacks added here each time. */
public class ConfigUpdateManager {
    /**
     * Copy-on-write: dispatch iterates a snapshot, so adding or removing a callback from inside
     * onResponse doesn't disturb it. The same callback is held only once.
     */
    private final Set<ConfigCallback<Object>> mCallbacks = new CopyOnWriteArraySet<>();

    public void addCustomUpdateCallback(ConfigCallback<Object> callback) {
        // Null is ignored so dispatch never meets it.
        if (callback != null) {
            mCallbacks.add(callback);
        }
    }

    public void removeCustomUpdateCallback(ConfigCallback<Object> callback) {
        mCallbacks.remove(callback);
    }

    public void updateAllConfig() {
        UcConfigManager.getInstance().updateMapConfig(response -> {
            // The generic type can't be widened in place, so a new response is built with the same
            // data or message.
            ConfigCommonResponse<Object> update = response.isSuccess
                    ? ConfigCommonResponse.success(response.data) : ConfigCommonResponse.error(response.errorMsg);
            for (ConfigCallback<Object> callback : mCallbacks) {
                callback.onResponse(update);
            }
        });
    }
}
