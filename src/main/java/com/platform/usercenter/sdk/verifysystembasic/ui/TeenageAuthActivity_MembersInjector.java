package com.platform.usercenter.sdk.verifysystembasic.ui;

import androidx.lifecycle.f0_2;

import javax.inject.Provider;

import zg.a_2;

public final class TeenageAuthActivity_MembersInjector implements a_2<TeenageAuthActivity> {
    private final Provider<f0_2.b_2> mFactoryProvider;
    private final Provider<f0_2.b_2> mFactoryProvider2;

    /**
     * Two providers of the same type are kept apart by position: the first is handed to the
     * activity as is, and only the second is resolved.
     */
    public TeenageAuthActivity_MembersInjector(Provider<f0_2.b_2> provider, Provider<f0_2.b_2> provider2) {
        this.mFactoryProvider = provider;
        this.mFactoryProvider2 = provider2;
    }

    public static a_2<TeenageAuthActivity> create(Provider<f0_2.b_2> provider, Provider<f0_2.b_2> provider2) {
        return new TeenageAuthActivity_MembersInjector(provider, provider2);
    }

    public static void injectMFactory(TeenageAuthActivity teenageAuthActivity, f0_2.b_2 factory) {
        teenageAuthActivity.mFactory = factory;
    }

    /**
     * Passes the Provider itself rather than a value, so the activity decides when and how often
     * to call get().
     */
    public static void injectMFactoryProvider(TeenageAuthActivity teenageAuthActivity, Provider<f0_2.b_2> provider) {
        teenageAuthActivity.mFactoryProvider = provider;
    }

    public void injectMembers(TeenageAuthActivity teenageAuthActivity) {
        injectMFactoryProvider(teenageAuthActivity, this.mFactoryProvider);
        injectMFactory(teenageAuthActivity, this.mFactoryProvider2.get());
    }
}
