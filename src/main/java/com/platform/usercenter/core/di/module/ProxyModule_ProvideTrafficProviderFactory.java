/*
 * Supplies the ITrafficProvider by calling ProxyModule.provideTrafficProvider, which takes no
 * inputs. Each get() repeats the call, leaving any reuse of instances to the module.
 */
package com.platform.usercenter.core.di.module;

import com.platform.usercenter.account.third.api.ITrafficProvider;

import java.util.Objects;

import javax.inject.Provider;

public final class ProxyModule_ProvideTrafficProviderFactory implements Provider {
  private final ProxyModule module;

  public ProxyModule_ProvideTrafficProviderFactory(ProxyModule module) {
    this.module = module;
  }

  public static ProxyModule_ProvideTrafficProviderFactory create(ProxyModule module) {
    return new ProxyModule_ProvideTrafficProviderFactory(module);
  }

  public static ITrafficProvider provideTrafficProvider(ProxyModule instance) {
    // A null from the module throws NullPointerException instead of being handed to consumers.
    return Objects.requireNonNull(instance.provideTrafficProvider());
  }

  @Override
  public ITrafficProvider get() {
    return provideTrafficProvider(module);
  }
}
