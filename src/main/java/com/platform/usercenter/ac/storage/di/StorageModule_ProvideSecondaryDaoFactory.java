/*
 * Exposes StorageModule.provideSecondaryDao as a Provider, so the dependency graph can get a
 * SecondaryTokenDao on demand. get() passes the stored module to the static helper, which calls
 * the module afresh on every request.
 */
package com.platform.usercenter.ac.storage.di;

import com.platform.usercenter.ac.storage.dao.SecondaryTokenDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageModule_ProvideSecondaryDaoFactory implements Provider {
    private final StorageModule module;

    public StorageModule_ProvideSecondaryDaoFactory(StorageModule storageModule) {
        this.module = storageModule;
    }

    public static StorageModule_ProvideSecondaryDaoFactory create(StorageModule storageModule) {
        return new StorageModule_ProvideSecondaryDaoFactory(storageModule);
    }

    public static SecondaryTokenDao provideSecondaryDao(StorageModule storageModule) {
        // Dagger's checkNotNullFromProvides throws a NullPointerException when the module method
        // returns null, so a caller never receives a null DAO from this factory.
        return Preconditions.checkNotNullFromProvides(storageModule.provideSecondaryDao());
    }

    @Override // javax.inject.Provider
    public SecondaryTokenDao get() {
        // Nothing is cached, so each get() runs the module method again and may return a new DAO.
        return provideSecondaryDao(this.module);
    }
}
