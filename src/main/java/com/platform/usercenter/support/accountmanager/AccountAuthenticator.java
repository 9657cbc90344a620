/*
 * Supplies auth tokens to the Android account framework only from what AccountManager already
 * holds for the account, without requesting new ones. Of the other operations, hasFeatures answers
 * false and the rest return null.
 */
package com.platform.usercenter.support.accountmanager;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

public class AccountAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Kept so that each getAuthToken call can get the AccountManager for this context.
     */
    public final Context mContext;

    public AccountAuthenticator(Context context) {
        super(context);
        mContext = context;
    }

    //返回本地缓存的Authtoken，没有缓存时返回错误码
    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                               Bundle options) throws NetworkErrorException {
        Bundle result = new Bundle();
        AccountManager accountManager = AccountManager.get(mContext);

        // peekAuthToken only reads the cached token for this account and type. TextUtils.isEmpty
        // sends both a null and a zero-length result down the error branch.
        String authToken = accountManager.peekAuthToken(account, authTokenType);
        if (TextUtils.isEmpty(authToken)) {
            // The error code is stored as a String under KEY_ERROR_CODE, and in this case the
            // bundle holds no account or token keys.
            result.putString(AccountManager.KEY_ERROR_CODE, String.valueOf(-2));
        } else {
            // On a hit, the bundle carries the account name, type and token, which are the keys
            // AccountManager reads from a successful token result.
            result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
        }
        return result;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) throws NetworkErrorException {
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) throws NetworkErrorException {
        final Bundle result = new Bundle();
        // Reports false for any requested feature list, including an empty one.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
