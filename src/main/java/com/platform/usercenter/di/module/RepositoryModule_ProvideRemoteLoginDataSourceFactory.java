/*
 * Supplies RemoteLoginDataSource to the dependency graph. create stores the RepositoryModule and a
 * Retrofit provider. get pulls Retrofit and calls the static provideRemoteLoginDataSource, which
 * runs the module method and rejects a null result.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.repository.remote.RemoteLoginDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvideRemoteLoginDataSourceFactory implements Provider<RemoteLoginDataSource> {
    private final RepositoryModule module;

    private final Provider<Retrofit> retrofitProvider;

    public RepositoryModule_ProvideRemoteLoginDataSourceFactory(RepositoryModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RepositoryModule_ProvideRemoteLoginDataSourceFactory create(
            RepositoryModule module, Provider<Retrofit> retrofitProvider) {
        return new RepositoryModule_ProvideRemoteLoginDataSourceFactory(module, retrofitProvider);
    }

    public static RemoteLoginDataSource provideRemoteLoginDataSource(RepositoryModule module,
            Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideRemoteLoginDataSource(retrofit));
    }

    @Override
    public RemoteLoginDataSource get() {
        // Retrofit is fetched at call time rather than in the constructor, so the factory can be
        // built before the Retrofit binding is resolved.
        return provideRemoteLoginDataSource(module, retrofitProvider.get());
    }
}
