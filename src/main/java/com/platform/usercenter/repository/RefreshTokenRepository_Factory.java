/*
 * Dependency-injection factory that holds providers for the remote data source and the storage
 * repository and builds a RefreshTokenRepository from them whenever get is called.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.ac.storage.repository.IStorageRepository;
import com.platform.usercenter.repository.remote.RefreshTokenDataSource;

import javax.inject.Provider;

public final class RefreshTokenRepository_Factory implements Provider<RefreshTokenRepository> {
    private final Provider<RefreshTokenDataSource> remoteProvider;

    private final Provider<IStorageRepository> repositoryProvider;

    public RefreshTokenRepository_Factory(Provider<RefreshTokenDataSource> remoteProvider,
            Provider<IStorageRepository> repositoryProvider) {
        this.remoteProvider = remoteProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Pulls a value from each provider on every call and builds a new repository each time; no
     * instance is cached here.
     */
    @Override
    public RefreshTokenRepository get() {
        return newInstance(remoteProvider.get(), repositoryProvider.get());
    }

    public static RefreshTokenRepository_Factory create(Provider<RefreshTokenDataSource> remoteProvider,
            Provider<IStorageRepository> repositoryProvider) {
        return new RefreshTokenRepository_Factory(remoteProvider, repositoryProvider);
    }

    /**
     * Builds a repository directly from ready instances, skipping the providers.
     */
    public static RefreshTokenRepository newInstance(RefreshTokenDataSource remote,
            IStorageRepository repository) {
        return new RefreshTokenRepository(remote, repository);
    }
}
