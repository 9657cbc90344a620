/*
 * Supplies the uppercase red brand string by pulling a BasicParams from its provider on each get()
 * and reading it through ProxyModule.getBrandRedUppercase.
 */
package com.platform.usercenter.core.di.module;

import com.platform.usercenter.data.BasicParams;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProxyModule_GetBrandRedUppercaseFactory implements Provider<String> {
  private final ProxyModule module;

  private final Provider<BasicParams> paramsProvider;

  public ProxyModule_GetBrandRedUppercaseFactory(ProxyModule module,
      Provider<BasicParams> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public String get() {
    return getBrandRedUppercase(module, paramsProvider.get());
  }

  public static ProxyModule_GetBrandRedUppercaseFactory create(ProxyModule module,
      Provider<BasicParams> paramsProvider) {
    return new ProxyModule_GetBrandRedUppercaseFactory(module, paramsProvider);
  }

  public static String getBrandRedUppercase(ProxyModule instance, BasicParams basicParams) {
    // A null value in BasicParams makes checkNotNull throw rather than inject null.
    return Preconditions.checkNotNull(instance.getBrandRedUppercase(basicParams));
  }
}
