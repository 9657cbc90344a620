package com.plaform.usercenter.account.userinfo.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/** The user-info module, as the account core sees it. */
public interface IUserInfoProvider extends IProvider {
    /** Drops what the user-info screens cached for the account that logged out. */
    void clearLogoutSPCache();
}
