/*
 * Fills the mStorage and mIsOpen fields of an existing StorageProvider from two providers.
 * injectMembers must run before the StorageProvider reads either field. It sets the repository
 * first and the open flag second. The static inject methods let a component set a single field
 * with a value it has already resolved.
 */
package com.platform.usercenter.ac.storage.provider;

import dagger.MembersInjector;

import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.ac.storage.repository.IStorageRepository;

import javax.inject.Provider;

public final class StorageProvider_MembersInjector implements MembersInjector<StorageProvider> {
    private final Provider<Boolean> mIsOpenProvider;
    private final Provider<IStorageRepository> mStorageProvider;

    public StorageProvider_MembersInjector(Provider<IStorageRepository> mStorageProvider, Provider<Boolean> mIsOpenProvider) {
        this.mStorageProvider = mStorageProvider;
        this.mIsOpenProvider = mIsOpenProvider;
    }

    public static MembersInjector<StorageProvider> create(Provider<IStorageRepository> mStorageProvider, Provider<Boolean> mIsOpenProvider) {
        return new StorageProvider_MembersInjector(mStorageProvider, mIsOpenProvider);
    }

    /**
     * Writes the field directly, so mIsOpen must stay visible to this package.
     */
    public static void injectMIsOpen(StorageProvider storageProvider, boolean isOpen) {
        storageProvider.mIsOpen = isOpen;
    }

    /**
     * The Local qualifier marks which IStorageRepository binding belongs in mStorage.
     */
    @Local
    public static void injectMStorage(StorageProvider storageProvider, IStorageRepository iStorageRepository) {
        storageProvider.mStorage = iStorageRepository;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(StorageProvider storageProvider) {
        injectMStorage(storageProvider, this.mStorageProvider.get());
        // booleanValue() unboxes the provided Boolean, so a provider that returns null makes this
        // line throw a NullPointerException after mStorage has already been set.
        injectMIsOpen(storageProvider, this.mIsOpenProvider.get().booleanValue());
    }
}
