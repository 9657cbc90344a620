/*
 * Supplies DiffScope-scoped dependencies by looking up implementations through a component service
 * fetched once when the module is built. The IDiffProvider lookup feeds provideBasicParams, and
 * the BasicParams it returns feed the brand string and the show-login flag, so all three need a
 * registered diff provider. If the IDiffProvider or IAccountCoreProvider lookup throws, the method
 * logs the error and throws a RuntimeException; a failing IAccountProvider lookup instead yields
 * an EmptyAccountProvider.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.components.provider.IComponentService;
import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.data.BasicParams;
import com.platform.usercenter.di.scope.DiffScope;
import com.platform.usercenter.provider.EmptyAccountProvider;
import com.platform.usercenter.tools.log.UCLogUtil;

import dagger.Module;
import dagger.Provides;

@Module
public class DiffProxyModule {
    private static final String TAG = "DiffProxyModule";

    private final IComponentService mService;

    public DiffProxyModule() {
        // The service is taken once here and reused by all three lookup methods below, so
        // HtClient's component service has to be available before this module is built.
        mService = HtClient.get().getComponentService();
    }

    @DiffScope
    @Provides
    public String provideBrand(BasicParams params) {
        return params.getBrand();
    }

    @DiffScope
    @Provides
    public boolean provideShowOpLogin(BasicParams params) {
        // Returns a primitive, so the factory for this binding applies no null check.
        return params.getShowOpLogin();
    }

    /**
     * basic param
     *
     * @return BasicParams
     */
    @DiffScope
    @Provides
    public BasicParams provideBasicParams(IDiffProvider provider) {
        return provider.getBasicParams();
    }

    /**
     * provider component
     *
     * @return IDiffProvider
     */
    @DiffScope
    @Provides
    public IDiffProvider provideDiffProvider() {
        try {
            // A lookup that returns null is not handled here; the factory's null check rejects it
            // instead.
            return mService.getProvider(IDiffProvider.class);
        } catch (Exception e) {
            UCLogUtil.e(TAG, e);
        }
        // Reached only when the lookup threw; the logged exception is replaced by a
        // RuntimeException, which stops graph resolution.
        throw new RuntimeException("please use DiffProvider impl");
    }

    /**
     * provider component, falls back to an empty provider
     *
     * @return IAccountProvider
     */
    @DiffScope
    @Provides
    public IAccountProvider provideAccountProvider() {
        try {
            return mService.getProvider(IAccountProvider.class);
        } catch (Exception e) {
            UCLogUtil.e(e);
        }
        // Reached only when the lookup threw, so consumers get an empty implementation rather than
        // a failure.
        return new EmptyAccountProvider();
    }

    /**
     * provider component
     *
     * @return IAccountCoreProvider
     */
    @DiffScope
    @Provides
    public IAccountCoreProvider provideAccountCoreProvider() {
        try {
            return mService.getProvider(IAccountCoreProvider.class);
        } catch (Exception e) {
            UCLogUtil.e(e);
        }
        // Reached only after a failed lookup; unlike the account provider, there is no fallback
        // here, so resolution fails.
        throw new RuntimeException("please implement account-core module");
    }
}
