/*
 * Dagger factory that produces a RemoteUpgradeDataSource from Retrofit through
 * RepositoryModule.provideRemoteUpgradeDataSource. On each get it resolves Retrofit from its
 * provider and delegates to the static method.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.repository.remote.RemoteUpgradeDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvideRemoteUpgradeDataSourceFactory implements Provider<RemoteUpgradeDataSource> {
    private final RepositoryModule module;

    private final Provider<Retrofit> retrofitProvider;

    public RepositoryModule_ProvideRemoteUpgradeDataSourceFactory(RepositoryModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RepositoryModule_ProvideRemoteUpgradeDataSourceFactory create(
            RepositoryModule module, Provider<Retrofit> retrofitProvider) {
        return new RepositoryModule_ProvideRemoteUpgradeDataSourceFactory(module, retrofitProvider);
    }

    public static RemoteUpgradeDataSource provideRemoteUpgradeDataSource(RepositoryModule module,
            Retrofit retrofit) {
        // The module method runs on every call and its result is checked for null; a null result
        // raises NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(module.provideRemoteUpgradeDataSource(retrofit));
    }

    @Override
    public RemoteUpgradeDataSource get() {
        return provideRemoteUpgradeDataSource(module, retrofitProvider.get());
    }
}
