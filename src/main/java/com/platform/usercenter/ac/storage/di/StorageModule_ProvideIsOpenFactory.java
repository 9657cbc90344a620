/*
 * Provider for the module's open flag. Nothing is cached here, so every get calls provideIsOpen
 * again.
 */
package com.platform.usercenter.ac.storage.di;

import javax.inject.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class StorageModule_ProvideIsOpenFactory implements Provider<Boolean> {
    private final StorageModule module;

    public StorageModule_ProvideIsOpenFactory(StorageModule module) {
        this.module = module;
    }

    @Override
    public Boolean get() {
        return provideIsOpen(module);
    }

    public static StorageModule_ProvideIsOpenFactory create(StorageModule module) {
        return new StorageModule_ProvideIsOpenFactory(module);
    }

    // Returns a primitive, so get autoboxes it to Boolean and no null check is needed.
    public static boolean provideIsOpen(StorageModule instance) {
        return instance.provideIsOpen();
    }
}
