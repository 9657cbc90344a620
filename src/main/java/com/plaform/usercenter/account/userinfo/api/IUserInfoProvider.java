package com.plaform.usercenter.account.userinfo.api;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.platform.usercenter.basic.core.mvvm.Resource;

/** The user-info module, as the account core sees it. */
public interface IUserInfoProvider extends IProvider {
    /** Drops what the user-info screens cached for the account that logged out. */
    void clearLogoutSPCache();

    /** The signed-in user's profile from the server, as JSON. */
    LiveData<Resource<String>> getUserProfile();
}
