package com.platform.usercenter.accountbase.api.provider;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The account core (ARouter path /account_core/account_base_main): the stored account, its
 * secondary token and its state.
 */
public interface IAccountCoreProvider extends IProvider {
    /** no_user_data, has_user_data_no_small_token, has_user_data_and_small_token or has_user_data_and_login_fail. */
    String accountStatus();

    boolean checkHasAccount();

    String getDeviceId();

    /** The stored account and secondary token of the requesting package, read now. */
    Object accountSync(Context context);

    /** The alive account as JSON, or null. */
    String getDefaultAccount();

    String getSecondaryToken(Context context);

    String getSSOID();

    /** The account and secondary token of this package, or null. */
    Object account();

    /** Opens a page of the account server (e.g. the unfreeze page) in the account's web page. */
    void startWebExtActivity(Context context, String url);
}
