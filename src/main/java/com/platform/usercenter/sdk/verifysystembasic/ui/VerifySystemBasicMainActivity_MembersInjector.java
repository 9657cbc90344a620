package com.platform.usercenter.sdk.verifysystembasic.ui;

import androidx.lifecycle.ViewModelProvider;

import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class VerifySystemBasicMainActivity_MembersInjector implements MembersInjector<VerifySystemBasicMainActivity> {
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;
    private final Provider<VerifySystemBasicComponent> mVerifySystemBasicComponentProvider;
    private final Provider<ViewModelProvider.Factory> mFactoryProvider2;

    /**
     * Parameter order differs from field order: the component comes first, then mFactoryProvider,
     * then mFactoryProvider2. Swapping the two factory providers still compiles because their
     * types match.
     */
    public VerifySystemBasicMainActivity_MembersInjector(Provider<VerifySystemBasicComponent> provider, Provider<ViewModelProvider.Factory> provider2, Provider<ViewModelProvider.Factory> provider3) {
        this.mVerifySystemBasicComponentProvider = provider;
        this.mFactoryProvider = provider2;
        this.mFactoryProvider2 = provider3;
    }

    public static MembersInjector<VerifySystemBasicMainActivity> create(Provider<VerifySystemBasicComponent> provider, Provider<ViewModelProvider.Factory> provider2, Provider<ViewModelProvider.Factory> provider3) {
        return new VerifySystemBasicMainActivity_MembersInjector(provider, provider2, provider3);
    }

    public static void injectMFactory(VerifySystemBasicMainActivity verifySystemBasicMainActivity, ViewModelProvider.Factory factory) {
        verifySystemBasicMainActivity.mFactory = factory;
    }

    public static void injectMFactoryProvider(VerifySystemBasicMainActivity verifySystemBasicMainActivity, Provider<ViewModelProvider.Factory> provider) {
        verifySystemBasicMainActivity.mFactoryProvider = provider;
    }

    public static void injectMVerifySystemBasicComponent(VerifySystemBasicMainActivity verifySystemBasicMainActivity, VerifySystemBasicComponent verifySystemBasicComponent) {
        verifySystemBasicMainActivity.mVerifySystemBasicComponent = verifySystemBasicComponent;
    }

    /**
     * The component provider's get() runs before the second factory provider's. The first factory
     * provider is stored unresolved, so no get() is called on it here.
     */
    public void injectMembers(VerifySystemBasicMainActivity verifySystemBasicMainActivity) {
        injectMVerifySystemBasicComponent(verifySystemBasicMainActivity, this.mVerifySystemBasicComponentProvider.get());
        injectMFactoryProvider(verifySystemBasicMainActivity, this.mFactoryProvider);
        injectMFactory(verifySystemBasicMainActivity, this.mFactoryProvider2.get());
    }
}
