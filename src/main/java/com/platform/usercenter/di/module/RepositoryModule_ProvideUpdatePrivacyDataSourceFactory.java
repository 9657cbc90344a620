/*
 * Dagger factory that hands Retrofit to RepositoryModule.provideUpdatePrivacyDataSource and
 * returns the RemoteUpdatePrivacyDataSource it builds. get resolves Retrofit from the stored
 * provider on each call, and a component that already holds Retrofit can call the static method
 * directly.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.repository.remote.RemoteUpdatePrivacyDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvideUpdatePrivacyDataSourceFactory implements Provider<RemoteUpdatePrivacyDataSource> {
    private final RepositoryModule module;

    private final Provider<Retrofit> retrofitProvider;

    public RepositoryModule_ProvideUpdatePrivacyDataSourceFactory(RepositoryModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RepositoryModule_ProvideUpdatePrivacyDataSourceFactory create(
            RepositoryModule module, Provider<Retrofit> retrofitProvider) {
        return new RepositoryModule_ProvideUpdatePrivacyDataSourceFactory(module, retrofitProvider);
    }

    public static RemoteUpdatePrivacyDataSource provideUpdatePrivacyDataSource(
            RepositoryModule module, Retrofit retrofit) {
        // checkNotNullFromProvides raises NullPointerException if the module returns null, so the
        // privacy data source handed out is always non-null.
        return Preconditions.checkNotNullFromProvides(module.provideUpdatePrivacyDataSource(retrofit));
    }

    @Override
    public RemoteUpdatePrivacyDataSource get() {
        return provideUpdatePrivacyDataSource(module, retrofitProvider.get());
    }
}
