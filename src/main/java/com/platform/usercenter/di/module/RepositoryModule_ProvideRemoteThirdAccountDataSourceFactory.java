/*
 * Provides RemoteThirdAccountDataSource by handing Retrofit to
 * RepositoryModule.provideRemoteThirdAccountDataSource. The factory keeps the module and a
 * Retrofit provider fixed from construction. Each get resolves Retrofit again and asks the module
 * for a new source, so whether one instance is reused depends on how the component wraps this
 * factory.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.repository.remote.RemoteThirdAccountDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RepositoryModule_ProvideRemoteThirdAccountDataSourceFactory implements Provider<RemoteThirdAccountDataSource> {
    private final RepositoryModule module;

    private final Provider<Retrofit> retrofitProvider;

    public RepositoryModule_ProvideRemoteThirdAccountDataSourceFactory(RepositoryModule module,
            Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RepositoryModule_ProvideRemoteThirdAccountDataSourceFactory create(
            RepositoryModule module, Provider<Retrofit> retrofitProvider) {
        return new RepositoryModule_ProvideRemoteThirdAccountDataSourceFactory(module, retrofitProvider);
    }

    public static RemoteThirdAccountDataSource provideRemoteThirdAccountDataSource(
            RepositoryModule module, Retrofit retrofit) {
        // Throws NullPointerException when the module method returns null, rather than letting
        // null reach the class being injected.
        return Preconditions.checkNotNullFromProvides(module.provideRemoteThirdAccountDataSource(retrofit));
    }

    @Override
    public RemoteThirdAccountDataSource get() {
        return provideRemoteThirdAccountDataSource(module, retrofitProvider.get());
    }
}
