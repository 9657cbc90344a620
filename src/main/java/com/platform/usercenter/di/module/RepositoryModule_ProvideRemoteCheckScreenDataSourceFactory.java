/*
 * Dagger factory that supplies a RemoteCheckScreenDataSource by passing a Retrofit instance to
 * RepositoryModule.provideRemoteCheckScreenDataSource. create wires the module and a Retrofit
 * provider into a new factory. get asks that provider for Retrofit on every call and hands off to
 * the static method, which a component may also call directly with a Retrofit it already holds.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.repository.remote.RemoteCheckScreenDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvideRemoteCheckScreenDataSourceFactory implements Provider<RemoteCheckScreenDataSource> {
    private final RepositoryModule module;

    private final Provider<Retrofit> retrofitProvider;

    public RepositoryModule_ProvideRemoteCheckScreenDataSourceFactory(RepositoryModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RepositoryModule_ProvideRemoteCheckScreenDataSourceFactory create(
            RepositoryModule module, Provider<Retrofit> retrofitProvider) {
        return new RepositoryModule_ProvideRemoteCheckScreenDataSourceFactory(module, retrofitProvider);
    }

    public static RemoteCheckScreenDataSource provideRemoteCheckScreenDataSource(
            RepositoryModule module, Retrofit retrofit) {
        // Throws NullPointerException if the module returns null, so callers never receive a null
        // data source.
        return Preconditions.checkNotNullFromProvides(module.provideRemoteCheckScreenDataSource(retrofit));
    }

    @Override
    public RemoteCheckScreenDataSource get() {
        return provideRemoteCheckScreenDataSource(module, retrofitProvider.get());
    }
}
