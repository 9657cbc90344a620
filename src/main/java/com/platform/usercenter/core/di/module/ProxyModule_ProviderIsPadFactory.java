/*
 * Supplies the boolean from ProxyModule.providerIsPad, which takes no inputs; each get() calls the
 * module again and boxes the answer to Boolean.
 */
package com.platform.usercenter.core.di.module;

import javax.inject.Provider;

public final class ProxyModule_ProviderIsPadFactory implements Provider {
  private final ProxyModule module;

  public ProxyModule_ProviderIsPadFactory(ProxyModule module) {
    this.module = module;
  }

  public static ProxyModule_ProviderIsPadFactory create(ProxyModule module) {
    return new ProxyModule_ProviderIsPadFactory(module);
  }

  /**
   * The static helper lets callers run the module call without building a factory instance.
   */
  public static boolean providerIsPad(ProxyModule instance) {
    return instance.providerIsPad();
  }

  @Override
  public Boolean get() {
    return providerIsPad(module);
  }
}
