/*
 * Builds an SSLSocketFactory from two upstream values, a TrustManagerFactory and an
 * X509TrustManager, and passes both to VerifyNetworkConfigModule.provideSSLSocketFactory. Each
 * get() pulls fresh values from both providers before delegating, and this class stores neither of
 * them.
 */
package com.platform.usercenter.verify.di.module;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class VerifyNetworkConfigModule_ProvideSSLSocketFactoryFactory implements Provider {

    private final VerifyNetworkConfigModule module;

    /**
     * Nothing here ties this factory to the one behind trustManagerProvider. The two match only if
     * the upstream providers hand out the same object.
     */
    private final Provider<TrustManagerFactory> trustManagerFactoryProvider;

    private final Provider<X509TrustManager> trustManagerProvider;

    /**
     * The constructor only stores references and invokes no provider, so both providers just need
     * to be usable by the time of the first get().
     */
    public VerifyNetworkConfigModule_ProvideSSLSocketFactoryFactory(
            VerifyNetworkConfigModule module,
            Provider<TrustManagerFactory> trustManagerFactory,
            Provider<X509TrustManager> trustManager) {
        this.module = module;
        this.trustManagerFactoryProvider = trustManagerFactory;
        this.trustManagerProvider = trustManager;
    }

    public static VerifyNetworkConfigModule_ProvideSSLSocketFactoryFactory create(VerifyNetworkConfigModule module, Provider<TrustManagerFactory> trustManagerFactory,
            Provider<X509TrustManager> trustManager) {
        return new VerifyNetworkConfigModule_ProvideSSLSocketFactoryFactory(module, trustManagerFactory, trustManager);
    }

    /**
     * The module's result is returned as is, without passing through Preconditions.checkNotNullFromProvides.
     */
    public static SSLSocketFactory provideSSLSocketFactory(VerifyNetworkConfigModule module, TrustManagerFactory trustManagerFactory, X509TrustManager trustManager) {
        return module.provideSSLSocketFactory(trustManagerFactory, trustManager);
    }

    @Override
    public SSLSocketFactory get() {
        // Java evaluates arguments left to right, so trustManagerFactoryProvider.get() runs before
        // trustManagerProvider.get(). If either call throws, the module is never reached.
        return provideSSLSocketFactory(module, trustManagerFactoryProvider.get(), trustManagerProvider.get());
    }
}
