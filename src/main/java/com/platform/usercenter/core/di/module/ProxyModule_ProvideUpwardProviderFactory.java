/*
 * Supplies the IUpwardProvider by calling ProxyModule.provideUpwardProvider, which takes no
 * inputs. Every get() calls the module again, so sharing of instances is decided there.
 */
package com.platform.usercenter.core.di.module;

import com.platform.usercenter.components.provider.IUpwardProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class ProxyModule_ProvideUpwardProviderFactory implements Provider {
  private final ProxyModule module;

  public ProxyModule_ProvideUpwardProviderFactory(ProxyModule module) {
    this.module = module;
  }

  public static ProxyModule_ProvideUpwardProviderFactory create(ProxyModule module) {
    return new ProxyModule_ProvideUpwardProviderFactory(module);
  }

  public static IUpwardProvider provideUpwardProvider(ProxyModule instance) {
    // Rejects a null module result with NullPointerException.
    return Objects.requireNonNull(instance.provideUpwardProvider());
  }

  @Override
  public IUpwardProvider get() {
    return provideUpwardProvider(module);
  }
}
