/*
 * Dagger factory for RemoteRegisterDataSource that feeds a Retrofit instance into
 * RepositoryModule.provideRemoteRegisterDataSource. get and the static method are two entry points
 * to the same call: get resolves Retrofit itself, while the static method takes one already in
 * hand.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.repository.remote.RemoteRegisterDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvideRemoteRegisterDataSourceFactory implements Provider<RemoteRegisterDataSource> {
    private final RepositoryModule module;

    private final Provider<Retrofit> retrofitProvider;

    public RepositoryModule_ProvideRemoteRegisterDataSourceFactory(RepositoryModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RepositoryModule_ProvideRemoteRegisterDataSourceFactory create(
            RepositoryModule module, Provider<Retrofit> retrofitProvider) {
        return new RepositoryModule_ProvideRemoteRegisterDataSourceFactory(module, retrofitProvider);
    }

    public static RemoteRegisterDataSource provideRemoteRegisterDataSource(RepositoryModule module,
            Retrofit retrofit) {
        // A null return from the module raises NullPointerException here, so a
        // RemoteRegisterDataSource handed out by this factory is never null.
        return Preconditions.checkNotNullFromProvides(module.provideRemoteRegisterDataSource(retrofit));
    }

    @Override
    public RemoteRegisterDataSource get() {
        return provideRemoteRegisterDataSource(module, retrofitProvider.get());
    }
}
