/*
 * Supplies a TrustManagerFactory by calling VerifyNetworkConfigModule.provideTrustManagerFactory.
 * The SSL socket factory and certificate trust manager factories both take a Provider of this type
 * as input.
 */
package com.platform.usercenter.verify.di.module;

import javax.inject.Provider;
import javax.net.ssl.TrustManagerFactory;

/**
 * This class holds only the module and no state of its own. Whether callers share one
 * TrustManagerFactory object is therefore decided by the module or by an enclosing scope.
 */
public final class VerifyNetworkConfigModule_ProvideTrustManagerFactoryFactory  implements Provider {
    private final VerifyNetworkConfigModule module;

    public VerifyNetworkConfigModule_ProvideTrustManagerFactoryFactory(VerifyNetworkConfigModule module) {
        this.module = module;
    }

    public static VerifyNetworkConfigModule_ProvideTrustManagerFactoryFactory create(VerifyNetworkConfigModule module) {
        return new VerifyNetworkConfigModule_ProvideTrustManagerFactoryFactory(module);
    }

    /**
     * Unlike most factories here, the result skips Preconditions.checkNotNullFromProvides; every get()
     * makes a separate call to provideTrustManagerFactory().
     */
    public static TrustManagerFactory provideTrustManagerFactory(VerifyNetworkConfigModule module) {
        return module.provideTrustManagerFactory();
    }

    @Override
    public TrustManagerFactory get() {
        return provideTrustManagerFactory(module);
    }
}
