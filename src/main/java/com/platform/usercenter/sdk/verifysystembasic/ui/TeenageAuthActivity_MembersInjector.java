/*
 * Fills two factory fields of a TeenageAuthActivity from the providers this injector holds.
 * injectMembers hands the activity the first provider itself, unresolved, so the activity can call
 * get() later. It then resolves the second provider once and stores the resulting factory. The
 * static setters write either field directly, without an injector instance.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui;

import androidx.lifecycle.ViewModelProvider;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class TeenageAuthActivity_MembersInjector implements MembersInjector<TeenageAuthActivity> {
    /**
     * Passed to the activity as-is and never resolved here.
     */
    private final Provider<ViewModelProvider.Factory> mFactoryProviderProvider;
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;

    public TeenageAuthActivity_MembersInjector(Provider<ViewModelProvider.Factory> mFactoryProviderProvider, Provider<ViewModelProvider.Factory> mFactoryProvider) {
        this.mFactoryProviderProvider = mFactoryProviderProvider;
        this.mFactoryProvider = mFactoryProvider;
    }

    public static MembersInjector<TeenageAuthActivity> create(Provider<ViewModelProvider.Factory> mFactoryProviderProvider, Provider<ViewModelProvider.Factory> mFactoryProvider) {
        return new TeenageAuthActivity_MembersInjector(mFactoryProviderProvider, mFactoryProvider);
    }

    public static void injectMFactory(TeenageAuthActivity teenageAuthActivity, ViewModelProvider.Factory factory) {
        teenageAuthActivity.mFactory = factory;
    }

    public static void injectMFactoryProvider(TeenageAuthActivity teenageAuthActivity, Provider<ViewModelProvider.Factory> provider) {
        teenageAuthActivity.mFactoryProvider = provider;
    }

    public void injectMembers(TeenageAuthActivity teenageAuthActivity) {
        injectMFactoryProvider(teenageAuthActivity, this.mFactoryProviderProvider);
        // get() runs at injection time, so mFactory keeps the one factory returned at that moment.
        injectMFactory(teenageAuthActivity, this.mFactoryProvider.get());
    }
}
