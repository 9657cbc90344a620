package com.platform.usercenter.sdk.verifysystembasic.ui;

import androidx.lifecycle.f0_2;

import javax.inject.Provider;

import zg.a_2;

public final class VerifySysMainFragment_MembersInjector implements a_2<VerifySysMainFragment> {
    private final Provider<f0_2.b_2> mFactoryProvider;

    public VerifySysMainFragment_MembersInjector(Provider<f0_2.b_2> provider) {
        this.mFactoryProvider = provider;
    }

    public static a_2<VerifySysMainFragment> create(Provider<f0_2.b_2> provider) {
        return new VerifySysMainFragment_MembersInjector(provider);
    }

    public static void injectMFactory(VerifySysMainFragment verifySysMainFragment, f0_2.b_2 factory) {
        // Plain field write; the fragment's mFactory takes whatever value is passed, with no check
        // here.
        verifySysMainFragment.mFactory = factory;
    }

    public void injectMembers(VerifySysMainFragment verifySysMainFragment) {
        // get() runs on every call, so injecting the same fragment again replaces mFactory with
        // whatever the provider then returns.
        injectMFactory(verifySysMainFragment, this.mFactoryProvider.get());
    }
}
