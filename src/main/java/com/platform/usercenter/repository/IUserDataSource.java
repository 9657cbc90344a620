package com.platform.usercenter.repository;

import androidx.lifecycle.LiveData;

import com.platform.usercenter.ac.storage.table.AccountAndSecondaryToken;
import com.platform.usercenter.basic.core.mvvm.ComputableLiveData;
import com.platform.usercenter.data.LoginResult;
import com.platform.usercenter.data.UserInfo;

/** The signed-in account on this device: storing a login's result, and this app's secondary token. */
public interface IUserDataSource {
    void insertOrUpdate(UserInfo userInfo);

    void insertOrUpdate(LoginResult userInfo);

    UserInfo parseData(LoginResult data);

    ComputableLiveData<String> querySecondaryToken();

    LiveData<AccountAndSecondaryToken> querySecondaryTokenEntity();
}
