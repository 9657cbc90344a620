package com.platform.usercenter.sdk.verifysystembasic.ui;

import androidx.lifecycle.f0_2;

import com.platform.usercenter.sdk.verifysystembasic.di.component.VerifySystemBasicComponent;

import javax.inject.Provider;

import zg.a_2;

public final class VerifySystemBasicMainActivity_MembersInjector implements a_2<VerifySystemBasicMainActivity> {
    private final Provider<f0_2.b_2> mFactoryProvider;
    private final Provider<VerifySystemBasicComponent> mVerifySystemBasicComponentProvider;
    private final Provider<f0_2.b_2> mFactoryProvider2;

    /**
     * Parameter order differs from field order: the component comes first, then mFactoryProvider,
     * then mFactoryProvider2. Swapping the two factory providers still compiles because their
     * types match.
     */
    public VerifySystemBasicMainActivity_MembersInjector(Provider<VerifySystemBasicComponent> provider, Provider<f0_2.b_2> provider2, Provider<f0_2.b_2> provider3) {
        this.mVerifySystemBasicComponentProvider = provider;
        this.mFactoryProvider = provider2;
        this.mFactoryProvider2 = provider3;
    }

    public static a_2<VerifySystemBasicMainActivity> create(Provider<VerifySystemBasicComponent> provider, Provider<f0_2.b_2> provider2, Provider<f0_2.b_2> provider3) {
        return new VerifySystemBasicMainActivity_MembersInjector(provider, provider2, provider3);
    }

    public static void injectMFactory(VerifySystemBasicMainActivity verifySystemBasicMainActivity, f0_2.b_2 factory) {
        verifySystemBasicMainActivity.mFactory = factory;
    }

    public static void injectMFactoryProvider(VerifySystemBasicMainActivity verifySystemBasicMainActivity, Provider<f0_2.b_2> provider) {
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
