/*
 * Provider that builds a LocalSecondaryTokenDataSource from the StorageModule and a
 * SecondaryTokenDao pulled from daoProvider at get time. It keeps no cache of its own, and each
 * get asks the module again. Single-instance behavior therefore comes from the DoubleCheck wrapper
 * the components put around it.
 */
package com.platform.usercenter.ac.storage.di;

import com.platform.usercenter.ac.storage.dao.SecondaryTokenDao;
import com.platform.usercenter.ac.storage.datasource.LocalSecondaryTokenDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class StorageModule_ProvideLocalSecondaryDataSourceFactory implements Provider<LocalSecondaryTokenDataSource> {
    private final StorageModule module;

    // Resolved lazily in get, so creating this factory does not create the DAO.
    private final Provider<SecondaryTokenDao> daoProvider;

    public StorageModule_ProvideLocalSecondaryDataSourceFactory(StorageModule module,
                                                                Provider<SecondaryTokenDao> daoProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
    }

    @Override
    public LocalSecondaryTokenDataSource get() {
        return provideLocalSecondaryDataSource(module, daoProvider.get());
    }

    public static StorageModule_ProvideLocalSecondaryDataSourceFactory create(StorageModule module,
                                                                              Provider<SecondaryTokenDao> daoProvider) {
        return new StorageModule_ProvideLocalSecondaryDataSourceFactory(module, daoProvider);
    }

    public static LocalSecondaryTokenDataSource provideLocalSecondaryDataSource(StorageModule instance,
                                                                                SecondaryTokenDao dao) {
        // A null from provideLocalSecondaryDataSource becomes a NullPointerException with this
        // message instead of being passed on.
        return Preconditions.checkNotNull(instance.provideLocalSecondaryDataSource(dao), "Cannot return null from a non-@Nullable @Provides method");
    }
}
