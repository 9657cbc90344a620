/*
 * Provider that asks a StorageModule for its AccountDao on every get and rejects a null result.
 * The components wrap it in DoubleCheck, so the module is called only once per component.
 */
package com.platform.usercenter.ac.storage.di;

import com.platform.usercenter.ac.storage.dao.AccountDao;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class StorageModule_ProvideAccountDaoFactory implements Provider<AccountDao> {
    private final StorageModule module;

    public StorageModule_ProvideAccountDaoFactory(StorageModule module) {
        this.module = module;
    }

    @Override
    public AccountDao get() {
        return provideAccountDao(module);
    }

    public static StorageModule_ProvideAccountDaoFactory create(StorageModule module) {
        return new StorageModule_ProvideAccountDaoFactory(module);
    }

    // Static entry that calls the module directly. checkNotNull throws NullPointerException with
    // this message when provideAccountDao returns null.
    public static AccountDao provideAccountDao(StorageModule instance) {
        return Preconditions.checkNotNull(instance.provideAccountDao(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
