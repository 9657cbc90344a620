/*
 * Holds the key-value configuration in a concurrent map filled from two sources: the stored JSON
 * read through ConfigKvProxy when the manager is built, and server fetches run on the network IO
 * executor. A fetch writes the store, then replaces the whole map under a lock on it and sets
 * mFetched, so a stored copy that arrives later is ignored. getValue and getMapConfig read only
 * memory. Update callbacks are kept as soft references and passed with the fetch's LiveData to
 * LiveDataHelper.mergeMapResponse.
 */
package com.platform.usercenter.configcenter.manager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.platform.usercenter.basic.core.mvvm.AppExecutors;
import com.platform.usercenter.configcenter.ConfigKvProxy;
import com.platform.usercenter.configcenter.cloudconfig.CloudConfigCtrlWrapper;
import com.platform.usercenter.configcenter.core.ConfigCallback;
import com.platform.usercenter.configcenter.core.ConfigCommonResponse;
import com.platform.usercenter.configcenter.data.enums.ConfigTypeEnum;
import com.platform.usercenter.configcenter.util.LiveDataHelper;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The key-value configuration: fetched from the server as one JSON object, kept in the config store
 * (ConfigKvProxy, under STORE_KEY) and in memory. It is read back from the store when the manager is
 * made; getValue answers from memory, the default where the key has no value.
 */
public class ConfigMapManager {
    static final String STORE_KEY = "config_center_map";
    private static final Gson GSON = new Gson();

    private final CloudConfigCtrlWrapper mWrapper;
    private final Map<String, String> mValues = new ConcurrentHashMap<>();
    /**
     * True once a fetch has replaced the map. It is read and written only inside synchronized
     * (mValues).
     */
    private boolean mFetched;
    /**
     * Soft references let the collector clear a callback that nothing else holds.
     */
    private final Set<SoftReference<ConfigCallback<Map<String, String>>>> mCallbacks = ConcurrentHashMap.newKeySet();

    public ConfigMapManager(CloudConfigCtrlWrapper wrapper) {
        mWrapper = wrapper;
        // The stored copy arrives through a callback, possibly after a fetch has finished. The
        // mFetched check and putIfAbsent stop it from overwriting fresher values.
        ConfigKvProxy.getInstance().getString(STORE_KEY, response -> {
            Map<String, String> stored = parse(response.data);
            synchronized (mValues) {
                if (stored != null && !mFetched) {
                    for (Map.Entry<String, String> entry : stored.entrySet()) {
                        mValues.putIfAbsent(entry.getKey(), entry.getValue());
                    }
                }
            }
        });
    }

    private static Map<String, String> parse(String json) {
        // Null or empty text counts as no config, not as an empty map.
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return GSON.fromJson(json, new TypeToken<Map<String, String>>() {
            }.getType());
        } catch (RuntimeException e) {
            // Malformed JSON is logged and treated the same as no config.
            UCLogUtil.e(e);
            return null;
        }
    }

    /** The value of key as clazz (String as stored, other types read from the stored text), else defaultValue. */
    public <T> T getValue(String key, T defaultValue, Class<T> clazz) {
        // A null key gets the default without touching the map, since ConcurrentHashMap rejects
        // null keys.
        String value = key == null ? null : mValues.get(key);
        if (value == null) {
            return defaultValue;
        }
        if (clazz == String.class) {
            return clazz.cast(value);
        }
        try {
            // Other types are parsed from the stored text. With Integer.class, "42" gives 42,
            // while "abc" throws and gives the default; JSON null also gives the default.
            T typed = GSON.fromJson(value, clazz);
            return typed != null ? typed : defaultValue;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public ConfigCommonResponse<Map<String, String>> getMapConfig() {
        // Returns a copy, so later updates don't change a map the caller holds.
        return ConfigCommonResponse.success(new HashMap<>(mValues));
    }

    /** Called once, with the next update's answer. */
    public void addConfigUpdateCallback(ConfigCallback<Map<String, String>> callback) {
        mCallbacks.add(new SoftReference<>(callback));
    }

    /** Fetches the configuration, stores it and answers it (the callbacks added so far get it too). */
    public LiveData<ConfigCommonResponse<Map<String, String>>> updateMapConfig() {
        MutableLiveData<ConfigCommonResponse<Map<String, String>>> fetched = new MutableLiveData<>();
        // fetchAndStore blocks, so it runs on the network IO executor and posts its result.
        AppExecutors.getInstance().networkIO().execute(() -> fetched.postValue(fetchAndStore()));
        return LiveDataHelper.mergeMapResponse(mCallbacks, fetched);
    }

    public void updateMapConfig(ConfigCallback<Map<String, String>> callback) {
        AppExecutors.getInstance().networkIO().execute(() -> {
            ConfigCommonResponse<Map<String, String>> response = fetchAndStore();
            if (callback != null) {
                callback.onResponse(response);
            }
        });
    }

    private ConfigCommonResponse<Map<String, String>> fetchAndStore() {
        ConfigCommonResponse<String> response = mWrapper.fetch(ConfigTypeEnum.MAP);
        if (!response.isSuccess) {
            return ConfigCommonResponse.error(response.errorMsg);
        }
        Map<String, String> values = parse(response.data);
        if (values == null) {
            // Server text that is not a JSON object of strings, such as an array, fails here and
            // leaves both the store and memory as they were.
            return ConfigCommonResponse.error("not a map config: " + response.data);
        }
        // Re-serialized from the parsed map, so the store keeps only what parse accepted.
        ConfigKvProxy.getInstance().setString(STORE_KEY, GSON.toJson(values));
        synchronized (mValues) {
            mFetched = true;
            // Clearing before putAll drops keys that the new config no longer has.
            mValues.clear();
            mValues.putAll(values);
        }
        return ConfigCommonResponse.success(values);
    }
}
