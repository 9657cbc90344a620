/*
 * Supplies a HostnameVerifier from a VerifySysNetworkConfigModule through the javax.inject
 * Provider interface. The factory keeps only the module, and every get() asks the module again, so
 * nothing is cached here; any reuse of one verifier depends on the module or the caller.
 */
package com.platform.usercenter.sdk.verifysystembasic;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.HostnameVerifier;

public final class VerifySysNetworkConfigModule_ProvideHostnameVerifierFactory implements Provider<HostnameVerifier> {
    /**
     * Set once in the constructor. A null module is not rejected here and only fails when get()
     * calls into it.
     */
    private final VerifySysNetworkConfigModule module;

    public VerifySysNetworkConfigModule_ProvideHostnameVerifierFactory(
            VerifySysNetworkConfigModule module) {
        this.module = module;
    }

    public static VerifySysNetworkConfigModule_ProvideHostnameVerifierFactory create(VerifySysNetworkConfigModule module) {
        return new VerifySysNetworkConfigModule_ProvideHostnameVerifierFactory(module);
    }

    /**
     * The static form lets callers build the verifier without a factory instance. The module's
     * result passes through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static HostnameVerifier provideHostnameVerifier(VerifySysNetworkConfigModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideHostnameVerifier());
    }

    @Override
    public HostnameVerifier get() {
        return provideHostnameVerifier(module);
    }
}
