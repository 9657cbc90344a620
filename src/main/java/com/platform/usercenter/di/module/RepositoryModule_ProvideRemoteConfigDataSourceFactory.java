/*
 * Provider for RemoteConfigDataSource that holds the RepositoryModule and a Retrofit provider. On
 * each get it resolves Retrofit and delegates to the static provideRemoteConfigDataSource, which
 * wraps the module's method in a non-null check.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.repository.remote.RemoteConfigDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvideRemoteConfigDataSourceFactory implements Provider<RemoteConfigDataSource> {
    private final RepositoryModule module;

    private final Provider<Retrofit> retrofitProvider;

    public RepositoryModule_ProvideRemoteConfigDataSourceFactory(RepositoryModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RepositoryModule_ProvideRemoteConfigDataSourceFactory create(
            RepositoryModule module, Provider<Retrofit> retrofitProvider) {
        return new RepositoryModule_ProvideRemoteConfigDataSourceFactory(module, retrofitProvider);
    }

    public static RemoteConfigDataSource provideRemoteConfigDataSource(RepositoryModule module,
            Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideRemoteConfigDataSource(retrofit));
    }

    @Override
    public RemoteConfigDataSource get() {
        // Nothing is cached here: every get calls the module again and returns whatever the module
        // builds, and any reuse of a single instance is left to the component that wraps this
        // factory.
        return provideRemoteConfigDataSource(module, retrofitProvider.get());
    }
}
