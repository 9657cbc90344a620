/*
 * Dagger members injector for UserSettingGuideActivity. It holds one Provider per injected value,
 * and injectMembers takes a value from each and writes it into the activity's non-private fields.
 * The static inject methods do the individual writes and can be called without an injector
 * instance. The mIsPad value is written through BaseAccountActivity_MembersInjector instead of a
 * method here.
 */
package com.platform.usercenter.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.viewmodel.AdapterViewModel;

import javax.inject.Provider;

/**
 * Dagger 成员注入器
 */
public final class UserSettingGuideActivity_MembersInjector implements MembersInjector<UserSettingGuideActivity> {
    private final Provider<Boolean> mIsPadProvider;

    private final Provider<ViewModelProvider.Factory> mFactoryProvider;

    private final Provider<AdapterViewModel> mAdapterViewModelProvider;

    private final Provider<IDiffProvider> mDiffProvider;

    private final Provider<Boolean> mHasWesternEuropeProvider;
    private final Provider<Boolean> mIsRedProvider;
    private final Provider<Boolean> mIsExpProvider;

    public UserSettingGuideActivity_MembersInjector(
            Provider<Boolean> mIsPadProvider,
            Provider<ViewModelProvider.Factory> mFactoryProvider,
            Provider<AdapterViewModel> mAdapterViewModelProvider,
            Provider<IDiffProvider> mDiffProvider,
            Provider<Boolean> mHasWesternEuropeProvider,
            Provider<Boolean> mIsRedProvider,
            Provider<Boolean> mIsExpProvider) {
        this.mIsPadProvider = mIsPadProvider;
        this.mFactoryProvider = mFactoryProvider;
        this.mAdapterViewModelProvider = mAdapterViewModelProvider;
        this.mDiffProvider = mDiffProvider;
        this.mHasWesternEuropeProvider = mHasWesternEuropeProvider;
        this.mIsRedProvider = mIsRedProvider;
        this.mIsExpProvider = mIsExpProvider;
    }

    /**
     * Equivalent to the constructor; argument order must match it, because the four Boolean
     * providers share one type and a swap would still compile.
     */
    public static MembersInjector<UserSettingGuideActivity> create(
            Provider<Boolean> mIsPadProvider,
            Provider<ViewModelProvider.Factory> mFactoryProvider,
            Provider<AdapterViewModel> mAdapterViewModelProvider,
            Provider<IDiffProvider> mDiffProvider,
            Provider<Boolean> mHasWesternEuropeProvider,
            Provider<Boolean> mIsRedProvider,
            Provider<Boolean> mIsExpProvider) {
        return new UserSettingGuideActivity_MembersInjector(mIsPadProvider, mFactoryProvider, mAdapterViewModelProvider, mDiffProvider,
                mHasWesternEuropeProvider, mIsRedProvider, mIsExpProvider);
    }

    /**
     * Calls get() on each provider once per injection, so whether the same object is reused
     * depends on each provider's scoping.
     */
    @Override
    public void injectMembers(UserSettingGuideActivity instance) {
        BaseAccountActivity_MembersInjector.injectMIsPad(instance, this.mIsPadProvider.get());
        injectMFactory(instance, this.mFactoryProvider.get());
        injectMAdapterViewModel(instance, this.mAdapterViewModelProvider.get());
        injectMDiffProvider(instance, this.mDiffProvider.get());
        // The Provider<Boolean> values are unboxed into boolean parameters, so a provider
        // returning null throws NullPointerException here.
        injectMHasWesternEurope(instance, this.mHasWesternEuropeProvider.get());
        injectMIsRed(instance, this.mIsRedProvider.get());
        injectMIsExp(instance, this.mIsExpProvider.get());
    }

    /**
     * A plain field write with no checks; a null factory is stored as is and only fails when
     * prepare builds the view model.
     */
    public static void injectMFactory(UserSettingGuideActivity instance, ViewModelProvider.Factory mFactory) {
        instance.mFactory = mFactory;
    }

    public static void injectMAdapterViewModel(UserSettingGuideActivity instance, AdapterViewModel mAdapterViewModel) {
        instance.mAdapterViewModel = mAdapterViewModel;
    }

    public static void injectMDiffProvider(UserSettingGuideActivity instance, IDiffProvider mDiffProvider) {
        instance.mDiffProvider = mDiffProvider;
    }

    public static void injectMHasWesternEurope(UserSettingGuideActivity instance, boolean mHasWesternEurope) {
        instance.mHasWesternEurope = mHasWesternEurope;
    }

    public static void injectMIsRed(UserSettingGuideActivity instance, boolean mIsRed) {
        instance.mIsRed = mIsRed;
    }

    public static void injectMIsExp(UserSettingGuideActivity instance, boolean mIsExp) {
        instance.mIsExp = mIsExp;
    }
}
