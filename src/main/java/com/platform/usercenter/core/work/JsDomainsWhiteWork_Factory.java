/*
 * Supplies JsDomainsWhiteWork instances through the javax.inject Provider interface. The factory
 * holds one provider for the Context and one for the ConfigApi. Each get() pulls values from both
 * and builds a new object, so no instance is shared between calls.
 */
package com.platform.usercenter.core.work;

import android.content.Context;

import com.platform.usercenter.api.ConfigApi;

import javax.inject.Provider;

public final class JsDomainsWhiteWork_Factory implements Provider<JsDomainsWhiteWork> {
    private final Provider<Context> contextProvider;
    private final Provider<ConfigApi> apiProvider;

    public JsDomainsWhiteWork_Factory(Provider<Context> contextProvider, Provider<ConfigApi> apiProvider) {
        this.contextProvider = contextProvider;
        this.apiProvider = apiProvider;
    }

    public static JsDomainsWhiteWork_Factory create(Provider<Context> contextProvider, Provider<ConfigApi> apiProvider) {
        return new JsDomainsWhiteWork_Factory(contextProvider, apiProvider);
    }

    public static JsDomainsWhiteWork newInstance(Context context, ConfigApi api) {
        return new JsDomainsWhiteWork(context, api);
    }

    @Override
    public JsDomainsWhiteWork get() {
        return newInstance(contextProvider.get(), apiProvider.get());
    }

}
