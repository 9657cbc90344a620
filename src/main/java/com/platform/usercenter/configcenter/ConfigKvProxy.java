/*
 * Passes each key-value read and write straight to a replaceable IKeyValueInterface, which starts
 * as a ConfigKeyValueDbUtil. setSpIm swaps the backing store for all later calls on the shared
 * instance. Both the callback reads and the LiveData read are delegated unchanged.
 */
package com.platform.usercenter.configcenter;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.configcenter.core.ConfigCallback;
import com.platform.usercenter.configcenter.core.IKeyValueInterface;
import com.platform.usercenter.configcenter.repository.sp.ConfigKeyValueDbUtil;

import java.util.Set;

public class ConfigKvProxy implements IKeyValueInterface {

    /**
     * Public and mutable. Replacing it does not carry over values already written to the previous
     * store.
     */
    public IKeyValueInterface spIm = new ConfigKeyValueDbUtil();

    public static class SingletonHolder {
        /**
         * Created when getInstance first touches SingletonHolder.
         */
        private static ConfigKvProxy INSTANCE = new ConfigKvProxy();

        private SingletonHolder() {
        }
    }

    public static ConfigKvProxy getInstance() {
        return ConfigKvProxy.SingletonHolder.INSTANCE;
    }

    @Override
    public void getString(String key, ConfigCallback<String> callback) {
        spIm.getString(key,callback);
    }

    @Override
    public void getStringSet(String key, ConfigCallback<Set<String>> callback) {
        spIm.getStringSet(key,callback);
    }

    public void setSpIm(IKeyValueInterface spIm) {
        this.spIm = spIm;
    }

    @Override
    public void setString(String key, String value) {
        spIm.setString(key,value);
    }

    @Override
    public void setStringSet(String key, Set<String> sets) {
        spIm.setStringSet(key,sets);
    }

    @Override
    public LiveData<String> getString(String key) {
        return spIm.getString(key);
    }
}
