/*
 * Implements Dagger's MembersInjector for AccountCustomerServiceFragment by copying six provided
 * values into its public fields. Each injectMembers call reads every Provider again and assigns
 * isOrange, isRed, brandOrange, brandRed, mIsOpen and mIsExp in that order. The static inject
 * methods each set a single field, so a caller can assign one value without holding this object.
 * The fragment reads these fields from onViewCreated and normalProcess.
 */
package com.platform.usercenter.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountCustomerServiceFragment_MembersInjector implements MembersInjector<AccountCustomerServiceFragment> {
    /**
     * Providers are kept instead of resolved values, so every injection reads the current value
     * from each provider.
     */
    private final Provider<Boolean> isOrangeProvider;
    private final Provider<Boolean> isRedProvider;
    private final Provider<String> brandOrangeProvider;
    private final Provider<String> brandRedProvider;

    private final Provider<Boolean> mIsOpenProvider;

    private final Provider<Boolean> mIsExpProvider;

    public AccountCustomerServiceFragment_MembersInjector(
            Provider<Boolean> isOrangeProvider,
            Provider<Boolean> isRedProvider,
            Provider<String> brandOrangeProvider,
            Provider<String> brandRedProvider,
            Provider<Boolean> mIsOpenProvider,
            Provider<Boolean> mIsExpProvider) {
        this.isOrangeProvider = isOrangeProvider;
        this.isRedProvider = isRedProvider;
        this.brandOrangeProvider = brandOrangeProvider;
        this.brandRedProvider = brandRedProvider;
        this.mIsOpenProvider = mIsOpenProvider;
        this.mIsExpProvider = mIsExpProvider;
    }

    /**
     * Static factory that passes all six providers, in the same order, to the constructor.
     */
    public static MembersInjector<AccountCustomerServiceFragment> create(
            Provider<Boolean> isOrangeProvider,
            Provider<Boolean> isRedProvider,
            Provider<String> brandOrangeProvider,
            Provider<String> brandRedProvider,
            Provider<Boolean> mIsOpenProvider,
            Provider<Boolean> mIsExpProvider) {
        return new AccountCustomerServiceFragment_MembersInjector(
                isOrangeProvider,
                isRedProvider,
                brandOrangeProvider,
                brandRedProvider,
                mIsOpenProvider,
                mIsExpProvider);
    }

    @Override
    public void injectMembers(AccountCustomerServiceFragment instance) {
        // Each get() is unboxed into a boolean parameter where one is required, so a provider that
        // yields null Boolean throws NullPointerException here.
        injectIsOrange(instance, isOrangeProvider.get());
        injectIsRed(instance, isRedProvider.get());
        injectBrandOrange(instance, brandOrangeProvider.get());
        injectBrandRed(instance, brandRedProvider.get());
        injectMIsOpen(instance, mIsOpenProvider.get());
        injectMIsExp(instance, mIsExpProvider.get());
    }

    public static void injectIsOrange(AccountCustomerServiceFragment instance, boolean isOrange) {
        instance.isOrange = isOrange;
    }

    public static void injectIsRed(AccountCustomerServiceFragment instance, boolean isRed) {
        instance.isRed = isRed;
    }

    /**
     * The brand strings are stored exactly as provided; normalProcess passes them straight into
     * the string formats.
     */
    public static void injectBrandOrange(AccountCustomerServiceFragment instance, String brandOrange) {
        instance.brandOrange = brandOrange;
    }

    public static void injectBrandRed(AccountCustomerServiceFragment instance, String brandRed) {
        instance.brandRed = brandRed;
    }

    /**
     * A true value makes the fragment hide its view and skip all other setup.
     */
    public static void injectMIsOpen(AccountCustomerServiceFragment instance, boolean mIsOpen) {
        instance.mIsOpen = mIsOpen;
    }

    public static void injectMIsExp(AccountCustomerServiceFragment instance, boolean mIsExp) {
        instance.mIsExp = mIsExp;
    }
}
