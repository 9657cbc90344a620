/*
 * Supplies a RemoteVerifyDataSource that VerifyRepositoryModule builds from a Retrofit, the type
 * the normal Retrofit factory supplies, taken from a provider on each get(). A null data source
 * raises NullPointerException through Preconditions.checkNotNullFromProvides.
 */
package com.platform.usercenter.verify.di.module;

import com.platform.usercenter.verify.repository.remote.RemoteVerifyDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class VerifyRepositoryModule_ProvideVerifyDataSourceFactory implements Provider {

    private final VerifyRepositoryModule module;

    /**
     * This provider is called again on every get() and no Retrofit is kept here, so each data
     * source may wrap a different Retrofit unless the provider returns the same one.
     */
    private final Provider<Retrofit> retrofitProvider;

    public VerifyRepositoryModule_ProvideVerifyDataSourceFactory(VerifyRepositoryModule module, Provider<Retrofit> retrofit) {
        this.module = module;
        this.retrofitProvider = retrofit;
    }

    public static VerifyRepositoryModule_ProvideVerifyDataSourceFactory create(VerifyRepositoryModule module, Provider<Retrofit> retrofit) {
        return new VerifyRepositoryModule_ProvideVerifyDataSourceFactory(module, retrofit);
    }

    public static RemoteVerifyDataSource provideVerifyDataSource(VerifyRepositoryModule module, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(module.provideVerifyDataSource(retrofit));
    }

    @Override
    public RemoteVerifyDataSource get() {
        // The Retrofit provider runs first, so any exception it throws surfaces before
        // provideVerifyDataSource reaches the module.
        return provideVerifyDataSource(module, retrofitProvider.get());
    }
}
