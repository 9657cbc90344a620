package com.platform.usercenter.sdk.verifysystembasic.ui;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TeenageAuthActivity_MembersInjector implements MembersInjector<TeenageAuthActivity> {
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;
    private final Provider<ViewModelProvider.Factory> mFactoryProvider2;

    /**
     * Two providers of the same type are kept apart by position: the first is handed to the
     * activity as is, and only the second is resolved.
     */
    public TeenageAuthActivity_MembersInjector(Provider<ViewModelProvider.Factory> provider, Provider<ViewModelProvider.Factory> provider2) {
        this.mFactoryProvider = provider;
        this.mFactoryProvider2 = provider2;
    }

    public static MembersInjector<TeenageAuthActivity> create(Provider<ViewModelProvider.Factory> provider, Provider<ViewModelProvider.Factory> provider2) {
        return new TeenageAuthActivity_MembersInjector(provider, provider2);
    }

    public static void injectMFactory(TeenageAuthActivity teenageAuthActivity, ViewModelProvider.Factory factory) {
        teenageAuthActivity.mFactory = factory;
    }

    /**
     * Passes the Provider itself rather than a value, so the activity decides when and how often
     * to call get().
     */
    public static void injectMFactoryProvider(TeenageAuthActivity teenageAuthActivity, Provider<ViewModelProvider.Factory> provider) {
        teenageAuthActivity.mFactoryProvider = provider;
    }

    public void injectMembers(TeenageAuthActivity teenageAuthActivity) {
        injectMFactoryProvider(teenageAuthActivity, this.mFactoryProvider);
        injectMFactory(teenageAuthActivity, this.mFactoryProvider2.get());
    }
}
