/*
 * Central entry point for config-center reads and updates. Map, string and file configs each go
 * through a manager that is created on first use and shares one CloudConfigCtrlWrapper, while
 * custom update callbacks and full updates go through a ConfigUpdateManager. Builder.build should
 * run before the first call that creates the wrapper, because the wrapper takes
 * configNetworkCallback only when it is constructed. Later changes to that field do not reach a
 * wrapper that already exists.
 */
package com.platform.usercenter.configcenter;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.heytap.nearx.cloudconfig.api.AreaCode;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.configcenter.cloudconfig.CloudConfigCtrlWrapper;
import com.platform.usercenter.configcenter.core.ConfigCallback;
import com.platform.usercenter.configcenter.core.ConfigCommonResponse;
import com.platform.usercenter.configcenter.core.IConfigNetworkCallback;
import com.platform.usercenter.configcenter.data.enums.ConfigTypeEnum;
import com.platform.usercenter.configcenter.data.param.ConfigInitParam;
import com.platform.usercenter.configcenter.manager.ConfigFileManager;
import com.platform.usercenter.configcenter.manager.ConfigMapManager;
import com.platform.usercenter.configcenter.manager.ConfigStringManager;
import com.platform.usercenter.configcenter.manager.ConfigUpdateManager;
import com.platform.usercenter.configcenter.repository.db.ConfigDatabase;

import java.io.File;
import java.util.Map;

public class UcConfigManager {
    /**
     * Set by Builder.build. It is null when the builder had no custom map and configInitParam was
     * not assigned directly.
     */
    public ConfigInitParam initParam;
    public IConfigNetworkCallback configNetworkCallback;

    /**
     * Created by getCloudConfigCtrlWrapper on first use and then reused by the map, string and
     * file managers.
     */
    public CloudConfigCtrlWrapper cloudConfigCtrlWrapper = null;
    public ConfigMapManager mapManager = null;
    public ConfigStringManager stringManager = null;
    public ConfigFileManager fileManager = null;
    public ConfigUpdateManager updateManager = null;

    public static class SingletonHolder {
        private static final UcConfigManager INSTANCE = new UcConfigManager();

        private SingletonHolder() {
        }
    }

    public static UcConfigManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Each check method builds its manager only when the field is still null. Every public method
     * calls the matching check before delegating.
     */
    private void checkFileManager() {
        if (fileManager == null) {
            fileManager = new ConfigFileManager(getCloudConfigCtrlWrapper());
        }
    }

    private void checkMapManager() {
        if (mapManager == null) {
            mapManager = new ConfigMapManager(getCloudConfigCtrlWrapper());
        }
    }

    private void checkStringManager() {
        if (stringManager == null) {
            stringManager = new ConfigStringManager(getCloudConfigCtrlWrapper());
        }
    }

    /**
     * Unlike the other managers, the update manager is built without the wrapper.
     */
    private void checkUpdateManager(){
        if (updateManager == null){
            updateManager = new ConfigUpdateManager();
        }
    }

    public void addConfigUpdateCallback(ConfigCallback<Map<String, String>> callback) {
        checkMapManager();
        mapManager.addConfigUpdateCallback(callback);
    }

    public void addCustomUpdateCallback(ConfigCallback<Object> callback){
        checkUpdateManager();
        updateManager.addCustomUpdateCallback(callback);
    }

    public CloudConfigCtrlWrapper getCloudConfigCtrlWrapper() {
        if (cloudConfigCtrlWrapper == null) {
            // Captures configNetworkCallback as it is now; a later build does not change the
            // existing wrapper.
            cloudConfigCtrlWrapper = new CloudConfigCtrlWrapper(configNetworkCallback);
        }
        return cloudConfigCtrlWrapper;
    }

    public ConfigCommonResponse<Map<String, String>> getMapConfig() {
        checkMapManager();
        return mapManager.getMapConfig();
    }

    public ConfigCommonResponse<String> getStringConfig(ConfigTypeEnum cte) {
        checkStringManager();
        return stringManager.getStringConfig(cte);
    }

    public <T> T getValue(String key, T defaultValue, Class<T> clazz) {
        checkMapManager();
        return mapManager.getValue(key, defaultValue, clazz);
    }

    public void removeCustomUpdateCallback(ConfigCallback<Object> callback) {
        checkUpdateManager();
        updateManager.removeCustomUpdateCallback(callback);
    }

    public void updateAllConfig(){
        checkUpdateManager();
        updateManager.updateAllConfig();
    }

    /**
     * Passes a null callback, so the result arrives only through the returned LiveData.
     */
    public LiveData<ConfigCommonResponse<File>> updateFile(ConfigTypeEnum cte) {
        checkFileManager();
        return fileManager.updateFile(cte, null);
    }

    public LiveData<ConfigCommonResponse<Map<String, String>>> updateMapConfig() {
        checkMapManager();
        return mapManager.updateMapConfig();
    }

    public LiveData<ConfigCommonResponse<String>> updateStringConfig(ConfigTypeEnum cte) {
        checkStringManager();
        return stringManager.updateStringConfig(cte);
    }

    /**
     * The callback overloads return nothing and report through the callback instead of LiveData.
     */
    public void updateFile(ConfigTypeEnum cte, ConfigCallback<File> callback) {
        checkFileManager();
        fileManager.updateFile(cte, callback);
    }

    public void updateMapConfig(ConfigCallback<Map<String, String>> callback) {
        checkMapManager();
        mapManager.updateMapConfig(callback);
    }

    public void updateStringConfig(ConfigTypeEnum cte, ConfigCallback<String> callback) {
        checkStringManager();
        stringManager.updateStringConfig(cte, callback);
    }



    /**
     * Fields are public, and setters return this for chaining. configInitParam has no setter:
     * build derives it from customMap and areaCode.
     */
    public final static class Builder {
        public AreaCode areaCode;
        public IConfigNetworkCallback iConfigNetworkCallback;
        public ConfigInitParam configInitParam;
        public Map<String, String> customMap;

        public Builder setAreaCode(AreaCode businessAreaCode) {
            this.areaCode = businessAreaCode;
            return this;
        }

        public Builder setCustomMap(Map<String, String> customMap) {
            this.customMap = customMap;
            return this;
        }

        public Builder setConfigNetworkCallback(IConfigNetworkCallback configNetworkCallback) {
            iConfigNetworkCallback = configNetworkCallback;
            return this;
        }

        public void build(Context context) {
            // Fills BaseApp.mContext only when it is unset, storing the application context rather
            // than the passed context.
            if (BaseApp.mContext == null && context != null) {
                BaseApp.mContext = context.getApplicationContext();
            }
            // getInstance is called here only to create the database early.
            ConfigDatabase.getInstance();//提前初始化数据库
            UcConfigManager.getInstance().configNetworkCallback = iConfigNetworkCallback;
            // An init param is built only when customMap is set. With areaCode but no customMap,
            // areaCode is dropped and initParam takes configInitParam's current value, null unless
            // assigned.
            if (customMap != null){
                configInitParam = new ConfigInitParam();
                configInitParam.customMap = customMap;
                configInitParam.areaCode = areaCode;
            }
            // Overwrites any earlier initParam, even with null.
            UcConfigManager.getInstance().initParam = configInitParam;
        }
    }
}
