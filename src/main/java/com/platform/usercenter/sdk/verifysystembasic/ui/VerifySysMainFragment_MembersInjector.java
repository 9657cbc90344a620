/*
 * Sets a VerifySysMainFragment's mFactory field to a ViewModelProvider.Factory taken from the
 * provider the injector was built with.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VerifySysMainFragment_MembersInjector implements MembersInjector<VerifySysMainFragment> {
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;

    public VerifySysMainFragment_MembersInjector(Provider<ViewModelProvider.Factory> provider) {
        this.mFactoryProvider = provider;
    }

    public static MembersInjector<VerifySysMainFragment> create(Provider<ViewModelProvider.Factory> provider) {
        return new VerifySysMainFragment_MembersInjector(provider);
    }

    public static void injectMFactory(VerifySysMainFragment verifySysMainFragment, ViewModelProvider.Factory factory) {
        verifySysMainFragment.mFactory = factory;
    }

    public void injectMembers(VerifySysMainFragment verifySysMainFragment) {
        // The provider is queried on each call, so injecting two fragments calls get() twice;
        // whether they share a factory depends on that provider.
        injectMFactory(verifySysMainFragment, this.mFactoryProvider.get());
    }
}
