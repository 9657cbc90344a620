/*
 * Builds a BasicParams value on demand. Each get() first pulls an IDiffProvider from the injected
 * provider, then passes it to ProxyModule.provideBasicParams. The static create and
 * provideBasicParams methods let a caller build the factory, or run the same step without an
 * instance.
 */
package com.platform.usercenter.core.di.module;

import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.data.BasicParams;

import java.util.Objects;

import javax.inject.Provider;

public final class ProxyModule_ProvideBasicParamsFactory implements Provider {
  private final ProxyModule module;

  /**
   * Queried again on every get(), so each request makes a fresh upstream lookup.
   */
  private final Provider<IDiffProvider> providerProvider;

  public ProxyModule_ProvideBasicParamsFactory(ProxyModule module,
      Provider<IDiffProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  public static ProxyModule_ProvideBasicParamsFactory create(ProxyModule module,
      Provider<IDiffProvider> providerProvider) {
    return new ProxyModule_ProvideBasicParamsFactory(module, providerProvider);
  }

  public static BasicParams provideBasicParams(ProxyModule instance, IDiffProvider provider) {
    // A null result from the module throws NullPointerException here rather than reaching
    // consumers.
    return Objects.requireNonNull(instance.provideBasicParams(provider));
  }

  @Override
  public BasicParams get() {
    return provideBasicParams(module, providerProvider.get());
  }
}
