/*
 * Turns a TrustManagerFactory from an upstream provider into an X509TrustManager through
 * VerifyNetworkConfigModule.provideTrustManagerForCertificates. Each get() first asks the provider
 * for a factory and then delegates, and neither object is cached here.
 */
package com.platform.usercenter.verify.di.module;

import javax.inject.Provider;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class VerifyNetworkConfigModule_ProvideTrustManagerForCertificatesFactory  implements Provider {
    private final VerifyNetworkConfigModule module;

    private final Provider<TrustManagerFactory> trustManagerFactoryProvider;

    public VerifyNetworkConfigModule_ProvideTrustManagerForCertificatesFactory(
            VerifyNetworkConfigModule module,
            Provider<TrustManagerFactory> trustManagerFactory) {
        this.module = module;
        this.trustManagerFactoryProvider = trustManagerFactory;
    }

    public static VerifyNetworkConfigModule_ProvideTrustManagerForCertificatesFactory create(VerifyNetworkConfigModule module, Provider<TrustManagerFactory> trustManagerFactory) {
        return new VerifyNetworkConfigModule_ProvideTrustManagerForCertificatesFactory(module, trustManagerFactory);
    }

    /**
     * The module's result is returned without Preconditions.checkNotNullFromProvides, so a null
     * from the module is passed on unchanged.
     */
    public static X509TrustManager provideTrustManagerForCertificates(VerifyNetworkConfigModule module, TrustManagerFactory trustManagerFactory) {
        return module.provideTrustManagerForCertificates((trustManagerFactory));
    }

    @Override
    public X509TrustManager get() {
        // The factory is fetched on every call, so two get() calls may work with different
        // TrustManagerFactory objects unless the provider returns the same one.
        return provideTrustManagerForCertificates(module,trustManagerFactoryProvider.get());
    }
}
