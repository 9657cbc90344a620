/*
 * Supplies the double-telephone result from AppModule as an Integer, taking a Context from the
 * context provider on every get().
 */
package com.platform.usercenter.core.di.module;

import android.content.Context;

import javax.inject.Provider;

public final class AppModule_InitIsDoubleTelephoneFactory implements Provider<Integer> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_InitIsDoubleTelephoneFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Integer get() {
    // The int from the static helper is autoboxed here; it cannot be null, so no null check is
    // applied.
    return initIsDoubleTelephone(module, contextProvider.get());
  }

  public static AppModule_InitIsDoubleTelephoneFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_InitIsDoubleTelephoneFactory(module, contextProvider);
  }

  public static int initIsDoubleTelephone(AppModule instance, Context context) {
    return instance.initIsDoubleTelephone(context);
  }
}
