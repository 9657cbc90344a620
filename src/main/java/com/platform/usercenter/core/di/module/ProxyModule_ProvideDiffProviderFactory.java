/*
 * Supplies the IDiffProvider by calling ProxyModule.provideDiffProvider, which takes no inputs.
 * Every get() repeats that call, so whether instances are shared is decided inside the module.
 */
package com.platform.usercenter.core.di.module;

import com.platform.usercenter.ac.diff.api.IDiffProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class ProxyModule_ProvideDiffProviderFactory implements Provider {
  private final ProxyModule module;

  public ProxyModule_ProvideDiffProviderFactory(ProxyModule module) {
    this.module = module;
  }

  public static ProxyModule_ProvideDiffProviderFactory create(ProxyModule module) {
    return new ProxyModule_ProvideDiffProviderFactory(module);
  }

  public static IDiffProvider provideDiffProvider(ProxyModule instance) {
    // Throws NullPointerException if the module returns null.
    return Objects.requireNonNull(instance.provideDiffProvider());
  }

  @Override
  public IDiffProvider get() {
    return provideDiffProvider(module);
  }
}
