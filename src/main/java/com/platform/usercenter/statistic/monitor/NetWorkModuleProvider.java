/*
 * Lazily created singleton that owns one NetworkModule for statistics uploads, built with
 * SeerHostInterceptImpl as its first interceptor. It uses the release server when
 * EnvConstantManager reports env 0 and the test server otherwise. baseUrl reads the environment
 * again on each call, while the module keeps the one chosen at construction.
 */
package com.platform.usercenter.statistic.monitor;

import com.platform.usercenter.network.NetworkModule;
import com.platform.usercenter.tools.env.EnvConstantManager;

public final class NetWorkModuleProvider {

    public static NetWorkModuleProvider getInstance() {
        // Holder is initialized on the first call, so the constructor runs once, under the JVM's
        // class-initialization lock.
        return Holder.INSTANCE;
    }

    private final NetworkModule networkModule;

    public String baseUrl() {
        int env = EnvConstantManager.getInstance().ENV();
        String baseUrl = env == 0
                ? StatisticsConstants.getUcReleaseServerRepair() : StatisticsConstants.getUcReportRepairTest();
        return baseUrl;
    }

    public static class Holder {
        private static final NetWorkModuleProvider INSTANCE = new NetWorkModuleProvider();

        private Holder() {
        }
    }

    private NetWorkModuleProvider() {
        int env = EnvConstantManager.getInstance().ENV();
        NetworkModule.Builder networkBuilder = new NetworkModule.Builder(env == 0
                ? StatisticsConstants.getUcReleaseServerRepair() : StatisticsConstants.getUcReportRepairTest());
        networkModule = networkBuilder.setFirstInterceptors(new SeerHostInterceptImpl()).build();
    }

    public NetworkModule provideNetworkModule() {
        return networkModule;
    }
}
