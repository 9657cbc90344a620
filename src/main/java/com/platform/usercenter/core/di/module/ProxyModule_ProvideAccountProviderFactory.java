/*
 * Supplies an IAccountProvider through ProxyModule.provideAccountProvider, which falls back to
 * EmptyAccountProvider when lookup throws.
 */
package com.platform.usercenter.core.di.module;

import com.platform.usercenter.components.provider.IAccountProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProxyModule_ProvideAccountProviderFactory implements Provider<IAccountProvider> {
  private final ProxyModule module;

  public ProxyModule_ProvideAccountProviderFactory(ProxyModule module) {
    this.module = module;
  }

  @Override
  public IAccountProvider get() {
    return provideAccountProvider(module);
  }

  public static ProxyModule_ProvideAccountProviderFactory create(ProxyModule module) {
    return new ProxyModule_ProvideAccountProviderFactory(module);
  }

  public static IAccountProvider provideAccountProvider(ProxyModule instance) {
    // checkNotNull still rejects a null that the component service returns without throwing.
    return Preconditions.checkNotNull(instance.provideAccountProvider());
  }
}
