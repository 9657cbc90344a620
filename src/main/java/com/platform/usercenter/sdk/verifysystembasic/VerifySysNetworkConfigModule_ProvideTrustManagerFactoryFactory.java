/*
 * Supplies a TrustManagerFactory from a VerifySysNetworkConfigModule and takes no other inputs.
 * Its type matches the input that the trust-manager and socket-factory providers in this package
 * expect.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import javax.inject.Provider;
import javax.net.ssl.TrustManagerFactory;

public final class VerifySysNetworkConfigModule_ProvideTrustManagerFactoryFactory implements Provider<TrustManagerFactory> {
    private final VerifySysNetworkConfigModule module;

    public VerifySysNetworkConfigModule_ProvideTrustManagerFactoryFactory(
            VerifySysNetworkConfigModule module) {
        this.module = module;
    }

    public static VerifySysNetworkConfigModule_ProvideTrustManagerFactoryFactory create(VerifySysNetworkConfigModule module) {
        return new VerifySysNetworkConfigModule_ProvideTrustManagerFactoryFactory(module);
    }

    public static TrustManagerFactory provideTrustManagerFactory(VerifySysNetworkConfigModule instance) {
        // Returned as is, with no null check, and each call asks the module again.
        return instance.provideTrustManagerFactory();
    }

    @Override
    public TrustManagerFactory get() {
        return provideTrustManagerFactory(module);
    }
}
