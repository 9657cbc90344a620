/*
 * Provider that builds a LocalAccountDataSource by handing the StorageModule an AccountDao taken
 * from another provider. The DAO is fetched from daoProvider on each get, so whether the DAO is
 * shared depends on that provider. In the components it is a DoubleCheck wrapper, so one DAO is
 * reused.
 */
package com.platform.usercenter.ac.storage.di;

import com.platform.usercenter.ac.storage.dao.AccountDao;
import com.platform.usercenter.ac.storage.datasource.LocalAccountDataSource;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class StorageModule_ProvideLocalAccountDataSourceFactory implements Provider<LocalAccountDataSource> {
    private final StorageModule module;

    // Held as a provider rather than a DAO, so the DAO is not created until this factory's get
    // runs.
    private final Provider<AccountDao> daoProvider;

    public StorageModule_ProvideLocalAccountDataSourceFactory(StorageModule module, Provider<AccountDao> daoProvider) {
        this.module = module;
        this.daoProvider = daoProvider;
    }

    @Override
    public LocalAccountDataSource get() {
        return provideLocalAccountDataSource(module, daoProvider.get());
    }

    public static StorageModule_ProvideLocalAccountDataSourceFactory create(StorageModule module,
                                                                            Provider<AccountDao> daoProvider) {
        return new StorageModule_ProvideLocalAccountDataSourceFactory(module, daoProvider);
    }

    public static LocalAccountDataSource provideLocalAccountDataSource(StorageModule instance,
                                                                       AccountDao dao) {
        // Throws NullPointerException with this message when the module returns null for the given
        // DAO.
        return Preconditions.checkNotNull(instance.provideLocalAccountDataSource(dao), "Cannot return null from a non-@Nullable @Provides method");
    }
}
