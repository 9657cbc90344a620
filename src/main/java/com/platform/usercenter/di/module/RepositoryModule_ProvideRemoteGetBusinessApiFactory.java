/*
 * Dagger factory that turns a ConfigApi into a RemoteGetBusinessDataSource through
 * RepositoryModule.provideRemoteGetBusinessApi. Unlike the Retrofit-based factories beside it, it
 * depends on an already-built ConfigApi, which get resolves from apiProvider before delegating.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.api.ConfigApi;
import com.platform.usercenter.repository.remote.RemoteGetBusinessDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideRemoteGetBusinessApiFactory implements Provider<RemoteGetBusinessDataSource> {
    private final RepositoryModule module;

    private final Provider<ConfigApi> apiProvider;

    public RepositoryModule_ProvideRemoteGetBusinessApiFactory(RepositoryModule module,
            Provider<ConfigApi> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    public static RepositoryModule_ProvideRemoteGetBusinessApiFactory create(RepositoryModule module,
            Provider<ConfigApi> apiProvider) {
        return new RepositoryModule_ProvideRemoteGetBusinessApiFactory(module, apiProvider);
    }

    public static RemoteGetBusinessDataSource provideRemoteGetBusinessApi(RepositoryModule module,
            ConfigApi api) {
        // checkNotNullFromProvides turns a null result from the module into a NullPointerException
        // when the dependency is resolved, rather than later where the value is used.
        return Preconditions.checkNotNullFromProvides(module.provideRemoteGetBusinessApi(api));
    }

    @Override
    public RemoteGetBusinessDataSource get() {
        return provideRemoteGetBusinessApi(module, apiProvider.get());
    }
}
