/*
 * Supplies an X509TrustManager by handing a TrustManagerFactory, fetched from an injected
 * Provider, to the module's provideTrustManagerForCertificates. Nothing is cached: every get()
 * first calls the factory provider, then the module.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import javax.inject.Provider;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class VerifySysNetworkConfigModule_ProvideTrustManagerForCertificatesFactory implements Provider<X509TrustManager> {
    private final VerifySysNetworkConfigModule module;
    /**
     * Called on every get(), so the module always receives whatever this provider yields at that
     * moment.
     */
    private final Provider<TrustManagerFactory> trustManagerFactoryProvider;

    public VerifySysNetworkConfigModule_ProvideTrustManagerForCertificatesFactory(
            VerifySysNetworkConfigModule module, Provider<TrustManagerFactory> trustManagerFactoryProvider) {
        this.module = module;
        this.trustManagerFactoryProvider = trustManagerFactoryProvider;
    }

    public static VerifySysNetworkConfigModule_ProvideTrustManagerForCertificatesFactory create(VerifySysNetworkConfigModule module, Provider<TrustManagerFactory> trustManagerFactoryProvider) {
        return new VerifySysNetworkConfigModule_ProvideTrustManagerForCertificatesFactory(module, trustManagerFactoryProvider);
    }

    public static X509TrustManager provideTrustManagerForCertificates(VerifySysNetworkConfigModule instance, TrustManagerFactory trustManagerFactory) {
        // The module's result is returned unchanged, and no null check applies here.
        return instance.provideTrustManagerForCertificates(trustManagerFactory);
    }

    @Override
    public X509TrustManager get() {
        return provideTrustManagerForCertificates(module, trustManagerFactoryProvider.get());
    }
}
