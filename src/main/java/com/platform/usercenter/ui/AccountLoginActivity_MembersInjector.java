/*
 * Implements Dagger's MembersInjector for AccountLoginActivity. It also sets the base class's
 * mIsPad value through BaseAccountActivity_MembersInjector. The view-model factory and diff
 * provider are handed over as Providers, so the activity calls get() each time it needs one. The
 * router, account provider and mIsExp are resolved once for each injectMembers call. The static
 * inject methods set one field each and can be called on their own.
 */
package com.platform.usercenter.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.components.provider.IAccountProvider;

import javax.inject.Provider;
import com.alibaba.android.arouter.launcher.ARouter;

public final class AccountLoginActivity_MembersInjector implements MembersInjector<AccountLoginActivity> {
    /**
     * The pad flag is not stored on the activity here; injectMembers passes it to
     * BaseAccountActivity_MembersInjector.injectMIsPad.
     */
    private final Provider<Boolean> mIsPadProvider;
    private final Provider<ViewModelProvider.Factory> mFactoryProvider;
    private final Provider<IDiffProvider> mDiffProvider;
    private final Provider<ARouter> mRouterProvider;
    private final Provider<IAccountProvider> mAccountProvider;
    private final Provider<Boolean> mIsExpProvider;

    public AccountLoginActivity_MembersInjector(
            Provider<Boolean> mIsPadProvider,
            Provider<ViewModelProvider.Factory> mFactoryProvider,
            Provider<IDiffProvider> mDiffProvider,
            Provider<ARouter> mRouterProvider,
            Provider<IAccountProvider> mAccountProvider,
            Provider<Boolean> mIsExpProvider) {
        this.mIsPadProvider = mIsPadProvider;
        this.mFactoryProvider = mFactoryProvider;
        this.mDiffProvider = mDiffProvider;
        this.mRouterProvider = mRouterProvider;
        this.mAccountProvider = mAccountProvider;
        this.mIsExpProvider = mIsExpProvider;
    }

    public static MembersInjector<AccountLoginActivity> create(
            Provider<Boolean> mIsPadProvider,
            Provider<ViewModelProvider.Factory> mFactoryProvider,
            Provider<IDiffProvider> mDiffProvider,
            Provider<ARouter> mRouterProvider,
            Provider<IAccountProvider> mAccountProvider,
            Provider<Boolean> mIsExpProvider) {
        // Static factory that passes the six providers to the constructor in declaration order.
        return new AccountLoginActivity_MembersInjector(
                mIsPadProvider, mFactoryProvider, mDiffProvider, mRouterProvider, mAccountProvider, mIsExpProvider);
    }

    @Override
    public void injectMembers(AccountLoginActivity instance) {
        BaseAccountActivity_MembersInjector.injectMIsPad(instance, mIsPadProvider.get());
        // The Providers themselves are passed, not their values, so each mFactoryProvider.get() in
        // prepareRefreshAccount asks again for a factory.
        injectMFactoryProvider(instance, mFactoryProvider);
        injectMDiffProvider(instance, mDiffProvider);
        injectMRouter(instance, mRouterProvider.get());
        injectMAccountProvider(instance, mAccountProvider.get());
        // The Boolean is unboxed into a boolean parameter, so a null provided value throws
        // NullPointerException.
        injectMIsExp(instance, mIsExpProvider.get());
    }

    /**
     * Stores the Provider as is; the activity resolves a factory each time it creates a view
     * model.
     */
    public static void injectMFactoryProvider(AccountLoginActivity instance, Provider<ViewModelProvider.Factory> mFactoryProvider) {
        instance.mFactoryProvider = mFactoryProvider;
    }

    /**
     * The activity calls get() on this in onCreate to reach cta, which gates the whole login flow.
     */
    public static void injectMDiffProvider(AccountLoginActivity instance, Provider<IDiffProvider> mDiffProvider) {
        instance.mDiffProvider = mDiffProvider;
    }

    public static void injectMRouter(AccountLoginActivity instance, ARouter mRouter) {
        instance.mRouter = mRouter;
    }

    public static void injectMAccountProvider(AccountLoginActivity instance, IAccountProvider mAccountProvider) {
        instance.mAccountProvider = mAccountProvider;
    }

    public static void injectMIsExp(AccountLoginActivity instance, boolean mIsExp) {
        instance.mIsExp = mIsExp;
    }
}
