/*
 * Dagger members injector that fills UnbindFragment.mFactory from a Provider. create wraps the
 * provider, and injectMembers calls the static injectMFactory, which does the plain field
 * assignment.
 */
package com.platform.usercenter.dialog;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UnbindFragment_MembersInjector
implements MembersInjector<UnbindFragment> {
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;

    public UnbindFragment_MembersInjector(Provider<ViewModelProvider.Factory> provider) {
        this.mFactoryProvider = provider;
    }

    public static MembersInjector<UnbindFragment> create(Provider<ViewModelProvider.Factory> provider) {
        return new UnbindFragment_MembersInjector(provider);
    }

    public static void injectMFactory(UnbindFragment unbindFragment, ViewModelProvider.Factory factory) {
        unbindFragment.mFactory = factory;
    }

    /**
     * Calls the provider once per injection, so each fragment instance gets whatever factory the
     * provider returns at that moment.
     */
    public void injectMembers(UnbindFragment unbindFragment) {
        UnbindFragment_MembersInjector.injectMFactory(unbindFragment, this.mFactoryProvider.get());
    }
}
