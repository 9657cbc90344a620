/*
 * Dagger members injector for ModifyFullNameFragment that sets its public mFactory field.
 * injectMembers calls the stored Provider's get on each injection and passes the value to the
 * static injectMFactory, which assigns the field directly and can also be called on its own.
 */
package com.platform.usercenter.dialog;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyFullNameFragment_MembersInjector implements MembersInjector<ModifyFullNameFragment> {
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;

    public ModifyFullNameFragment_MembersInjector(
            Provider<ViewModelProvider.Factory> mFactoryProvider) {
        this.mFactoryProvider = mFactoryProvider;
    }

    public static MembersInjector<ModifyFullNameFragment> create(Provider<ViewModelProvider.Factory> mFactoryProvider) {
        return new ModifyFullNameFragment_MembersInjector(mFactoryProvider);
    }

    @Override
    public void injectMembers(ModifyFullNameFragment instance) {
        injectMFactory(instance, mFactoryProvider.get());
    }

    public static void injectMFactory(ModifyFullNameFragment instance, ViewModelProvider.Factory mFactory) {
        instance.mFactory = mFactory;
    }
}
