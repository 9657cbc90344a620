/*
 * Supplies RemoteVerifyInfoDataSource. get takes a Retrofit from retrofitProvider and passes it,
 * with the stored RepositoryModule, to the static provideRemoteVerifyInfoDataSource, which calls
 * the module and insists on a non-null result. create does the same job as the constructor.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.repository.remote.RemoteVerifyInfoDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvideRemoteVerifyInfoDataSourceFactory implements Provider<RemoteVerifyInfoDataSource> {
    private final RepositoryModule module;

    private final Provider<Retrofit> retrofitProvider;

    public RepositoryModule_ProvideRemoteVerifyInfoDataSourceFactory(RepositoryModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RepositoryModule_ProvideRemoteVerifyInfoDataSourceFactory create(
            RepositoryModule module, Provider<Retrofit> retrofitProvider) {
        return new RepositoryModule_ProvideRemoteVerifyInfoDataSourceFactory(module, retrofitProvider);
    }

    public static RemoteVerifyInfoDataSource provideRemoteVerifyInfoDataSource(
            RepositoryModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideRemoteVerifyInfoDataSource(retrofit));
    }

    @Override
    public RemoteVerifyInfoDataSource get() {
        // Each call resolves Retrofit anew and builds through the module; this factory does no
        // caching.
        return provideRemoteVerifyInfoDataSource(module, retrofitProvider.get());
    }
}
