/*
 * Supplies a Context by calling AppModule.provideContext on every get(), and rejects a null result
 * through Preconditions.checkNotNullFromProvides.
 */
package com.platform.usercenter.verify.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Provider {
  private final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }

  /**
   * This static form works without a factory instance, and a null Context from the module raises
   * NullPointerException instead of being injected.
   */
  public static Context provideContext(AppModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideContext());
  }

  @Override
  public Context get() {
    return provideContext(module);
  }
}
