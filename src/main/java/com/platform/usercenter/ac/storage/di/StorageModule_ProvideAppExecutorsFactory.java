/*
 * Provider that returns the StorageModule's AppExecutors on each get and rejects a null result.
 * Nothing is cached here, so each get calls the module again.
 */
package com.platform.usercenter.ac.storage.di;

import com.platform.usercenter.basic.core.mvvm.AppExecutors;

import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class StorageModule_ProvideAppExecutorsFactory implements Provider<AppExecutors> {
    private final StorageModule module;

    public StorageModule_ProvideAppExecutorsFactory(StorageModule module) {
        this.module = module;
    }

    @Override
    public AppExecutors get() {
        return provideAppExecutors(module);
    }

    public static StorageModule_ProvideAppExecutorsFactory create(StorageModule module) {
        return new StorageModule_ProvideAppExecutorsFactory(module);
    }

    // Throws NullPointerException carrying this message if the module returns null.
    public static AppExecutors provideAppExecutors(StorageModule instance) {
        return Preconditions.checkNotNull(instance.provideAppExecutors(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
