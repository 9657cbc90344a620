/*
 * Supplies an SSLSocketFactory by passing a TrustManagerFactory and an X509TrustManager, each
 * taken from its own Provider, to the module's provideSSLSocketFactory. Both inputs are fetched
 * again on every get(), so each socket factory reflects whatever those providers return at that
 * moment.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class VerifySysNetworkConfigModule_ProvideSSLSocketFactoryFactory implements Provider<SSLSocketFactory> {
    private final VerifySysNetworkConfigModule module;
    private final Provider<TrustManagerFactory> trustManagerFactoryProvider;
    private final Provider<X509TrustManager> trustManagerProvider;

    public VerifySysNetworkConfigModule_ProvideSSLSocketFactoryFactory(
            VerifySysNetworkConfigModule module, Provider<TrustManagerFactory> trustManagerFactoryProvider, Provider<X509TrustManager> trustManagerProvider) {
        this.module = module;
        this.trustManagerFactoryProvider = trustManagerFactoryProvider;
        this.trustManagerProvider = trustManagerProvider;
    }

    public static VerifySysNetworkConfigModule_ProvideSSLSocketFactoryFactory create(VerifySysNetworkConfigModule module, Provider<TrustManagerFactory> trustManagerFactoryProvider, Provider<X509TrustManager> trustManagerProvider) {
        return new VerifySysNetworkConfigModule_ProvideSSLSocketFactoryFactory(module, trustManagerFactoryProvider, trustManagerProvider);
    }

    /**
     * Returns the module's result unchanged, with no null check of its own, so a null from the
     * module reaches the caller.
     */
    public static SSLSocketFactory provideSSLSocketFactory(VerifySysNetworkConfigModule instance, TrustManagerFactory trustManagerFactory, X509TrustManager trustManager) {
        return instance.provideSSLSocketFactory(trustManagerFactory, trustManager);
    }

    @Override
    public SSLSocketFactory get() {
        // Java evaluates arguments left to right, so the trust manager factory is fetched before
        // the trust manager. If either provider throws, the module is never called.
        return provideSSLSocketFactory(module, trustManagerFactoryProvider.get(), trustManagerProvider.get());
    }
}
