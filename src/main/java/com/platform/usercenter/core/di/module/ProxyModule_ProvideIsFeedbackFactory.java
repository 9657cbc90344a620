/*
 * Supplies the boolean from ProxyModule.provideIsFeedback, which takes no inputs; each get() calls
 * the module again rather than keeping an earlier answer.
 */
package com.platform.usercenter.core.di.module;

import javax.inject.Provider;

public final class ProxyModule_ProvideIsFeedbackFactory implements Provider {
  private final ProxyModule module;

  public ProxyModule_ProvideIsFeedbackFactory(ProxyModule module) {
    this.module = module;
  }

  public static ProxyModule_ProvideIsFeedbackFactory create(ProxyModule module) {
    return new ProxyModule_ProvideIsFeedbackFactory(module);
  }

  public static boolean provideIsFeedback(ProxyModule instance) {
    return instance.provideIsFeedback();
  }

  @Override
  public Boolean get() {
    return provideIsFeedback(module);
  }
}
