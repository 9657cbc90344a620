/*
 * Stores config strings as rows in ConfigDatabase through its key-value DAO. String sets are kept
 * as Gson JSON text under the same key. All reads and writes go through getStringInner and
 * setStringInner, which hold the class-wide lock, so one select-then-write does not interleave
 * with another, even across instances. Public methods move database work off the main thread onto
 * the cached pool.
 */
package com.platform.usercenter.configcenter.repository.sp;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.platform.usercenter.configcenter.core.ConfigCallback;
import com.platform.usercenter.configcenter.core.ConfigCommonResponse;
import com.platform.usercenter.configcenter.core.IKeyValueInterface;
import com.platform.usercenter.configcenter.repository.db.ConfigDatabase;
import com.platform.usercenter.configcenter.repository.db.ConfigKeyValueDao;
import com.platform.usercenter.configcenter.repository.db.ConfigKeyValuePo;
import com.platform.usercenter.tools.datastructure.StringUtil;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.thread.BackgroundExecutor;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * key value 读写，数据存于 ConfigDatabase
 */
public class ConfigKeyValueDbUtil implements IKeyValueInterface {
    /**
     * A cached pool makes threads on demand and reuses idle ones; every asynchronous call of this
     * instance runs here.
     */
    public Executor executor = Executors.newCachedThreadPool();


    private ConfigKeyValueDao getKeyValueDao() {
        return ConfigDatabase.getInstance().getKeyValueDao();
    }

    /**
     * Returns "" both when the key has no row and when the DAO throws, so callers see a missing
     * key and a failed read alike.
     */
    private String getStringInner(String key) {
        synchronized (ConfigKeyValueDbUtil.class) {
            ConfigKeyValuePo keyValuePo = null;
            try {
                keyValuePo = getKeyValueDao().selectByKey(key);
            } catch (Exception e) {
                UCLogUtil.e(e.getMessage());
            }
            if (keyValuePo == null) {
                return "";
            }
            return keyValuePo.value;
        }
    }

    /**
     * An empty key is ignored. Otherwise this inserts a new row or overwrites the value of the
     * existing one. The lookup and the write share one lock, so two writers of the same new key
     * cannot both insert. Errors are logged and dropped.
     */
    private void setStringInner(String key, String value) {
        if (StringUtil.isEmpty(key)) {
            return;
        }
        synchronized (ConfigKeyValueDbUtil.class) {
            try {
                ConfigKeyValuePo keyValuePo = getKeyValueDao().selectByKey(key);
                if (keyValuePo == null) {
                    keyValuePo = new ConfigKeyValuePo(key, value);
                    getKeyValueDao().insert(keyValuePo);
                } else {
                    keyValuePo.value = value;
                    getKeyValueDao().update(keyValuePo);
                }
            } catch (Exception e) {
                UCLogUtil.e(e.getMessage());
            }
        }
    }

    @Override
    public void getString(String key, ConfigCallback<String> callback) {

        // Called from the main thread, the read runs on the pool and the callback is posted back
        // to the UI thread. Called elsewhere, it reads and calls back on the current thread.
        if (BackgroundExecutor.isMainThread()) {
            executor.execute(() -> {
                ConfigCommonResponse<String> result = ConfigCommonResponse.success(getStringInner(key));
                BackgroundExecutor.runOnUiThread(() -> {
                    if (callback != null) {
                        callback.onResponse(result);
                    }
                });
            });
        } else {
            if (callback != null) {
                callback.onResponse(ConfigCommonResponse.success(getStringInner(key)));
            }
        }
    }

    @Override
    public void getStringSet(String key, ConfigCallback<Set<String>> callback) {
        // This is always asynchronous, and the callback runs on the pool thread rather than the UI
        // thread. The callback is invoked without a null check.
        executor.execute(() -> {
            String oldValue = getStringInner(key);
            // An empty stored value, whether absent or unreadable, becomes an error response.
            if (StringUtil.isEmpty(oldValue)) {
                callback.onResponse(ConfigCommonResponse.error("not find value"));
            } else {
                Set<String> values;
                try {
                    // Parses the array written by setStringSet: stored ["a","b"] yields a set of
                    // two. Malformed JSON becomes an error response.
                    values = new Gson().fromJson(oldValue, new TypeToken<Set<String>>() {
                    }.getType());
                    callback.onResponse(ConfigCommonResponse.success(values));
                } catch (Exception e) {
                    callback.onResponse(ConfigCommonResponse.error(e.getMessage()));
                    UCLogUtil.e(e);
                }
            }
        });

    }

    @Override
    public void setString(String key, String value) {
        // Same threading as getString: a write from the main thread is queued without waiting for
        // it to finish.
        if (BackgroundExecutor.isMainThread()) {
            executor.execute(() -> {
                setStringInner(key, value);
            });
        } else {
            setStringInner(key, value);
        }
    }

    @Override
    public void setStringSet(String key, Set<String> value) {
        // Gson writes the set as a JSON array, the form getStringSet parses back.
        String json = new Gson().toJson(value);
        setString(key, json);
    }


    @Override
    public LiveData<String> getString(String key) {
        // postValue is needed because the value is set from a pool thread. Observers receive ""
        // for an absent key.
        MutableLiveData<String> data = new MutableLiveData<>();
        executor.execute(() -> {
            data.postValue(getStringInner(key));
        });
        return data;
    }
}
