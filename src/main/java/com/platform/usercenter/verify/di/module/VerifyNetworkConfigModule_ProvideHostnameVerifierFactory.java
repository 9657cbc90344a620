/*
 * Supplies a HostnameVerifier from VerifyNetworkConfigModule on each get(), and rejects a null
 * result through Preconditions.checkNotNullFromProvides. No instance is held between calls.
 */
package com.platform.usercenter.verify.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import javax.net.ssl.HostnameVerifier;

public final class VerifyNetworkConfigModule_ProvideHostnameVerifierFactory implements Provider {
  private final VerifyNetworkConfigModule module;

  public VerifyNetworkConfigModule_ProvideHostnameVerifierFactory(VerifyNetworkConfigModule module) {
    this.module = module;
  }

  public static VerifyNetworkConfigModule_ProvideHostnameVerifierFactory create(VerifyNetworkConfigModule module) {
    return new VerifyNetworkConfigModule_ProvideHostnameVerifierFactory(module);
  }

  /**
   * This static form works without a factory instance. Repeated calls yield the same verifier only
   * if the module returns the same object, because nothing is cached here.
   */
  public static HostnameVerifier provideHostnameVerifier(VerifyNetworkConfigModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideHostnameVerifier());
  }

  @Override
  public HostnameVerifier get() {
    return provideHostnameVerifier(module);
  }
}
