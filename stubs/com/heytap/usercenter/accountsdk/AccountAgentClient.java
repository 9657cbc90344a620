/*
 * Stand-in for com.heytap.usercenter.accountsdk.AccountAgentClient (the vendor account SDK's
 * client, served by no registry): its config is the one the app gave the open account SDK at its
 * start (AcAccountManager.init): area and brand from it; this app is the open-SDK flavour, which
 * offers no operator login. Only the members its callers use.
 */
package com.heytap.usercenter.accountsdk;

import com.platform.usercenter.account.ams.AcAccountManager;
import com.platform.usercenter.account.ams.AcOpenAccountConfig;

public final class AccountAgentClient {
    private static final AccountAgentClient INSTANCE = new AccountAgentClient();

    private AccountAgentClient() {
    }

    public static AccountAgentClient get() {
        return INSTANCE;
    }

    public Config getConfig() {
        AcOpenAccountConfig config = AcAccountManager.getConfig(null);
        return new Config(config == null ? "" : config.getCountry(), config == null ? "" : config.getBrand());
    }

    /** The SDK's settings. */
    public static final class Config {
        public final String currentArea;
        public final String brand;
        public final boolean showOpLogin = false;
        public final boolean isOpenSdk = true;

        Config(String currentArea, String brand) {
            this.currentArea = currentArea;
            this.brand = brand;
        }
    }
}
