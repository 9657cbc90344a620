/*
 * Builds an IStorageRepository by handing the local account data source and the local
 * secondary-token data source to StorageModule.provideStorage. get() first resolves both data
 * sources from their own providers and then delegates to the static provideStorage helper.
 * Component code that already holds both data sources can call that helper directly. Nothing is
 * cached, so each get() asks both providers and the module again.
 */
package com.platform.usercenter.ac.storage.di;

import com.platform.usercenter.ac.storage.datasource.LocalAccountDataSource;
import com.platform.usercenter.ac.storage.datasource.LocalSecondaryTokenDataSource;
import com.platform.usercenter.ac.storage.repository.IStorageRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideStorageFactory implements Provider {
    private final Provider<LocalAccountDataSource> accountProvider;
    private final StorageModule module;
    private final Provider<LocalSecondaryTokenDataSource> secondaryProvider;

    public StorageModule_ProvideStorageFactory(StorageModule storageModule, Provider<LocalAccountDataSource> accountProvider, Provider<LocalSecondaryTokenDataSource> secondaryProvider) {
        this.module = storageModule;
        this.accountProvider = accountProvider;
        this.secondaryProvider = secondaryProvider;
    }

    public static StorageModule_ProvideStorageFactory create(StorageModule storageModule, Provider<LocalAccountDataSource> accountProvider, Provider<LocalSecondaryTokenDataSource> secondaryProvider) {
        return new StorageModule_ProvideStorageFactory(storageModule, accountProvider, secondaryProvider);
    }

    public static IStorageRepository provideStorage(StorageModule storageModule, LocalAccountDataSource localAccountDataSource, LocalSecondaryTokenDataSource localSecondaryTokenDataSource) {
        // A null repository from the module is rejected here with a NullPointerException rather
        // than passed to callers.
        return Preconditions.checkNotNullFromProvides(storageModule.provideStorage(localAccountDataSource, localSecondaryTokenDataSource));
    }

    @Override // javax.inject.Provider
    public IStorageRepository get() {
        // Java evaluates arguments left to right, so the account source is always resolved before
        // the secondary-token source, and both are resolved before the module is called.
        return provideStorage(this.module, this.accountProvider.get(), this.secondaryProvider.get());
    }
}
