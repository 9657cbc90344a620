/*
 * Static facade over one account-core provider that the router resolves when the class
 * initializes; every method delegates to that shared instance. getAccountEntity combines two
 * calls: it parses the default account JSON into a UcAccountEntity, then overwrites its authToken
 * with the secondary token, read with the app-wide context. The string constants are route paths
 * or keys for callers, and none of them is used inside this class.
 */
package com.calrario.usercenter.webview.account;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.tools.json.JsonUtil;

import router.Router;

@Keep
@Deprecated
public class UcAccountApiProvider {

    public static final String LOGIN = "PATH_ACCOUNT_PD_LOGIN";

    public static final String HALF_LOGIN = "PATH_HALF_LOGIN";

    public static final String NEW_USER_REGISTER = "PATH_ACCOUNT_NEW_USER_REGISTER";

    public static final String HOME = "/user_info/home";

    public static final String USER_VERIFICATION_DIALOG = "/account_support/account_mode_menu";

    /**
     * Resolved once, during class initialization, so all callers share it; the cast assumes the
     * route yields an IAccountCoreProvider.
     */
    public static final IAccountCoreProvider ACCOUNT_BASE_PROVIDER =
            (IAccountCoreProvider) Router.getInstance().build("/account_core/account_base_main").navigation();

    public static IAccountCoreProvider getAccountBaseProvider() {
        return ACCOUNT_BASE_PROVIDER;
    }

    public static boolean checkHasAccount() {
        return ACCOUNT_BASE_PROVIDER.checkHasAccount();
    }

    public static UcAccountEntity getAccountEntity() {
        String defaultAccount = ACCOUNT_BASE_PROVIDER.getDefaultAccount();
        // An empty or null account string returns null without asking for the secondary token.
        if (!TextUtils.isEmpty(defaultAccount)) {
            UcAccountEntity accountEntity = JsonUtil.stringToClass(defaultAccount, UcAccountEntity.class);
            accountEntity.authToken = UcAccountApiProvider.getSecondaryToken(BaseApp.mContext);
            return accountEntity;
        }
        return null;
    }

    public static String getSecondaryToken(Context context) {
        return ACCOUNT_BASE_PROVIDER.getSecondaryToken(context);
    }
}
