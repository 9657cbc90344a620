package com.platform.usercenter.repository;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.ac.storage.table.AccountConfig;
import com.platform.usercenter.basic.core.mvvm.Resource;
import com.platform.usercenter.data.TrafficBean;

/** The carrier login's pre-token per SIM (IMSI), and the config rows that schedule its fetch. */
public interface ITrafficRepository {
    void insertConfig(String key, String configValue);

    LiveData<AccountConfig> getLastPreTokenConfig(String key);

    void deleteConfig(String key);

    void clearPreToken(String imsi);

    boolean hasTrafficLogin();

    LiveData<Resource<TrafficBean>> startTrafficPreToken(int subId, String imsi);
}
