/*
 * Supplies the brand string. Each get() asks the BasicParams provider for a value and hands it to
 * ProxyModule.provideBrand, so the brand follows whatever parameters that upstream provider yields
 * at that moment.
 */
package com.platform.usercenter.core.di.module;

import com.platform.usercenter.data.BasicParams;

import java.util.Objects;

import javax.inject.Provider;

public final class ProxyModule_ProvideBrandFactory implements Provider {
  private final ProxyModule module;

  private final Provider<BasicParams> paramsProvider;

  public ProxyModule_ProvideBrandFactory(ProxyModule module,
      Provider<BasicParams> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  public static ProxyModule_ProvideBrandFactory create(ProxyModule module,
      Provider<BasicParams> paramsProvider) {
    return new ProxyModule_ProvideBrandFactory(module, paramsProvider);
  }

  public static String provideBrand(ProxyModule instance, BasicParams params) {
    // Null from the module is rejected with NullPointerException, so get() either returns a
    // non-null string or throws.
    return Objects.requireNonNull(instance.provideBrand(params));
  }

  @Override
  public String get() {
    return provideBrand(module, paramsProvider.get());
  }
}
