/*
 * Supplies the user area string. Each get() pulls BasicParams from its provider and passes them to
 * ProxyModule.provideUserArea, so the area follows the current upstream parameters.
 */
package com.platform.usercenter.core.di.module;

import com.platform.usercenter.data.BasicParams;

import java.util.Objects;

import javax.inject.Provider;

public final class ProxyModule_ProvideUserAreaFactory implements Provider {
  private final ProxyModule module;

  /**
   * Queried anew on each get(), not cached at construction.
   */
  private final Provider<BasicParams> paramsProvider;

  public ProxyModule_ProvideUserAreaFactory(ProxyModule module,
      Provider<BasicParams> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  public static ProxyModule_ProvideUserAreaFactory create(ProxyModule module,
      Provider<BasicParams> paramsProvider) {
    return new ProxyModule_ProvideUserAreaFactory(module, paramsProvider);
  }

  public static String provideUserArea(ProxyModule instance, BasicParams params) {
    // Null from the module throws NullPointerException, so callers never receive a null area.
    return Objects.requireNonNull(instance.provideUserArea(params));
  }

  @Override
  public String get() {
    return provideUserArea(module, paramsProvider.get());
  }
}
