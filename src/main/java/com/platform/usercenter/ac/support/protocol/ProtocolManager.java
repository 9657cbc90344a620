package com.platform.usercenter.ac.support.protocol;

import com.platform.usercenter.ac.components.HtClient;

/**
 * The addresses of the usercenter's agreement pages (the user terms, the credit market's privacy
 * notice): pages of the account server that HtClient was started on.
 */
public final class ProtocolManager {
    private static final ProtocolManager INSTANCE = new ProtocolManager();

    private ProtocolManager() {
    }

    public static ProtocolManager getInstance() {
        return INSTANCE;
    }

    public String getUserTerm() {
        return page("protocol/user_term");
    }

    public String getCreditMarketPrivacy() {
        return page("protocol/credit_market_privacy");
    }

    private static String page(String path) {
        String server = HtClient.get().getConfig().getServerUrl();
        return (server.endsWith("/") ? server : server + "/") + path;
    }
}
