/*
 * Supplies the orange brand string by pulling a BasicParams from its provider on each get() and
 * reading it through ProxyModule.getBrandOrange.
 */
package com.platform.usercenter.core.di.module;

import com.platform.usercenter.data.BasicParams;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProxyModule_GetBrandOrangeFactory implements Provider<String> {
  private final ProxyModule module;

  private final Provider<BasicParams> paramsProvider;

  public ProxyModule_GetBrandOrangeFactory(ProxyModule module,
      Provider<BasicParams> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public String get() {
    return getBrandOrange(module, paramsProvider.get());
  }

  public static ProxyModule_GetBrandOrangeFactory create(ProxyModule module,
      Provider<BasicParams> paramsProvider) {
    return new ProxyModule_GetBrandOrangeFactory(module, paramsProvider);
  }

  public static String getBrandOrange(ProxyModule instance, BasicParams basicParams) {
    // A null brand value in BasicParams makes checkNotNull throw rather than inject null.
    return Preconditions.checkNotNull(instance.getBrandOrange(basicParams));
  }
}
