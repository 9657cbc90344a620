/*
 * Supplies the screen-pass flag from AppModule.provideScreenPass as a Boolean; it has no
 * dependencies and the primitive result is autoboxed without a null check.
 */
package com.platform.usercenter.core.di.module;

import javax.inject.Provider;

public final class AppModule_ProvideScreenPassFactory implements Provider<Boolean> {
  private final AppModule module;

  public AppModule_ProvideScreenPassFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provideScreenPass(module);
  }

  public static AppModule_ProvideScreenPassFactory create(AppModule module) {
    return new AppModule_ProvideScreenPassFactory(module);
  }

  public static boolean provideScreenPass(AppModule instance) {
    return instance.provideScreenPass();
  }
}
