/*
 * Builds RegisterConfigurationsWork objects as a javax.inject Provider. The Context and ConfigApi
 * providers are stored at construction and queried on every get(), which returns a new instance
 * each time. newInstance skips the providers for callers that already hold both dependencies.
 */
package com.platform.usercenter.core.work;

import android.content.Context;

import com.platform.usercenter.api.ConfigApi;

import javax.inject.Provider;

public final class RegisterConfigurationsWork_Factory implements Provider<RegisterConfigurationsWork> {
    private final Provider<Context> contextProvider;
    private final Provider<ConfigApi> apiProvider;

    public RegisterConfigurationsWork_Factory(Provider<Context> contextProvider, Provider<ConfigApi> apiProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
    }

    public static RegisterConfigurationsWork_Factory create(Provider<Context> contextProvider, Provider<ConfigApi> apiProvider) {
        return new RegisterConfigurationsWork_Factory(contextProvider, apiProvider);
    }

    public static RegisterConfigurationsWork newInstance(Context context, ConfigApi api) {
        return new RegisterConfigurationsWork(context, api);
    }

    @Override
    public RegisterConfigurationsWork get() {
        return newInstance(contextProvider.get(), apiProvider.get());
    }

}
