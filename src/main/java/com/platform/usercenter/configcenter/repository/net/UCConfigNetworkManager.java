/*
 * Builds network clients for the config center. When a public service provider is routed at
 * "/PublicService/provider", its builder is used; otherwise a plain NetworkModule builder is made
 * for the URL.
 */
package com.platform.usercenter.configcenter.repository.net;

import com.torlevex.usercenter.api.provider.IPublicServiceProvider;
import com.platform.usercenter.network.NetworkModule;

import com.alibaba.android.arouter.launcher.ARouter;

public final class UCConfigNetworkManager {

    private static final long PRODUCT_ID = 62088L;
    private UCConfigNetworkManager() {
    }

    public static NetworkModule.Builder getNetworkBuilder(String serverUrl) {

        // Debug mode defaults to off.
        return getNetworkBuilder(serverUrl, false);
    }

    public static NetworkModule.Builder getNetworkBuilder(String serverUrl, boolean debug) {
        IPublicServiceProvider publicService = (IPublicServiceProvider) ARouter.getInstance().build("/PublicService/provider").navigation();
        if (publicService != null) {
            return publicService.getNetworkBuilder(serverUrl, debug);
        } else {
            // This fallback applies only the server URL and the debug flag.
            return new NetworkModule.Builder(serverUrl).setIsDebug(debug);
        }
    }
}
