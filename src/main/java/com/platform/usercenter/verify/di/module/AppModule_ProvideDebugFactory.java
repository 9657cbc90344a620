/*
 * Supplies the debug flag by calling AppModule.provideDebug on every get(), then boxes the
 * primitive boolean to fit the Provider contract.
 */
package com.platform.usercenter.verify.di.module;

import javax.inject.Provider;

public final class AppModule_ProvideDebugFactory implements Provider {
  private final AppModule module;

  public AppModule_ProvideDebugFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideDebugFactory create(AppModule module) {
    return new AppModule_ProvideDebugFactory(module);
  }

  /**
   * There is no null check because the module returns a primitive boolean.
   */
  public static boolean provideDebug(AppModule module) {
    return module.provideDebug();
  }

  @Override
  public Boolean get() {
    return provideDebug(module);
  }
}
