/*
 * Supplies VerifyClientConfig by calling VerifySysNetworkModule.provideVerifyClientConfig on every
 * get(), with no cache. A null result becomes a NullPointerException from
 * checkNotNullFromProvides.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import dagger.internal.Preconditions;

import com.platform.usercenter.sdk.verifysystembasic.data.VerifyClientConfig;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VerifySysNetworkModule_ProvideVerifyClientConfigFactory implements Provider<VerifyClientConfig> {
  // The only dependency; the config needs no other provider.
  private final VerifySysNetworkModule module;

  public VerifySysNetworkModule_ProvideVerifyClientConfigFactory(VerifySysNetworkModule module) {
    this.module = module;
  }

  @Override
  public VerifyClientConfig get() {
    return provideVerifyClientConfig(module);
  }

  public static VerifySysNetworkModule_ProvideVerifyClientConfigFactory create(
      VerifySysNetworkModule module) {
    return new VerifySysNetworkModule_ProvideVerifyClientConfigFactory(module);
  }

  public static VerifyClientConfig provideVerifyClientConfig(VerifySysNetworkModule instance) {
    // Each call asks the module again, so repeated calls return whatever the module returns each
    // time.
    return Preconditions.checkNotNullFromProvides(instance.provideVerifyClientConfig());
  }
}
