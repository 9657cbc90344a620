/*
 * Fills three fields of a VerifySystemBasicMainActivity from the providers given at construction.
 * injectMembers resolves the component provider and the second factory provider with get() during
 * injection. It stores the first factory provider unresolved, so the activity decides when to
 * obtain a factory from it. Each static setter writes one field directly and needs no injector
 * instance.
 */
package com.platform.usercenter.sdk.verifysystembasic.ui;

import androidx.lifecycle.ViewModelProvider;

import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VerifySystemBasicMainActivity_MembersInjector implements MembersInjector<VerifySystemBasicMainActivity> {
    private final Provider<ViewModelProvider.Factory> mFactoryProviderProvider;
    private final Provider<VerifySystemBasicComponent> mVerifySystemBasicComponentProvider;
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;

    /**
     * Parameter order differs from field order: the component comes first, then
     * mFactoryProviderProvider, then mFactoryProvider. Swapping the two factory providers still
     * compiles because their types match.
     */
    public VerifySystemBasicMainActivity_MembersInjector(Provider<VerifySystemBasicComponent> mVerifySystemBasicComponentProvider, Provider<ViewModelProvider.Factory> mFactoryProviderProvider, Provider<ViewModelProvider.Factory> mFactoryProvider) {
        this.mVerifySystemBasicComponentProvider = mVerifySystemBasicComponentProvider;
        this.mFactoryProviderProvider = mFactoryProviderProvider;
        this.mFactoryProvider = mFactoryProvider;
    }

    /**
     * Takes its arguments in the same order as the constructor, component first, and forwards them
     * unchanged.
     */
    public static MembersInjector<VerifySystemBasicMainActivity> create(Provider<VerifySystemBasicComponent> mVerifySystemBasicComponentProvider, Provider<ViewModelProvider.Factory> mFactoryProviderProvider, Provider<ViewModelProvider.Factory> mFactoryProvider) {
        return new VerifySystemBasicMainActivity_MembersInjector(mVerifySystemBasicComponentProvider, mFactoryProviderProvider, mFactoryProvider);
    }

    public static void injectMFactory(VerifySystemBasicMainActivity verifySystemBasicMainActivity, ViewModelProvider.Factory factory) {
        verifySystemBasicMainActivity.mFactory = factory;
    }

    public static void injectMFactoryProvider(VerifySystemBasicMainActivity verifySystemBasicMainActivity, Provider<ViewModelProvider.Factory> provider) {
        verifySystemBasicMainActivity.mFactoryProvider = provider;
    }

    /**
     * Writes only the component field; the two factory fields are left as they were.
     */
    public static void injectMVerifySystemBasicComponent(VerifySystemBasicMainActivity verifySystemBasicMainActivity, VerifySystemBasicComponent verifySystemBasicComponent) {
        verifySystemBasicMainActivity.mVerifySystemBasicComponent = verifySystemBasicComponent;
    }

    public void injectMembers(VerifySystemBasicMainActivity verifySystemBasicMainActivity) {
        // The component is resolved first. The three writes touch separate fields and read no
        // earlier result, so none depends on another.
        injectMVerifySystemBasicComponent(verifySystemBasicMainActivity, this.mVerifySystemBasicComponentProvider.get());
        // Only the provider is stored, so no factory is created at this point.
        injectMFactoryProvider(verifySystemBasicMainActivity, this.mFactoryProviderProvider);
        // The factory is resolved once here, and mFactory holds that single instance until it is
        // reassigned.
        injectMFactory(verifySystemBasicMainActivity, this.mFactoryProvider.get());
    }
}
