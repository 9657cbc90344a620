/*
 * Supplies screen metrics by passing the Context from its provider to
 * AppModule.provideDisplayMetrics; that method builds a new DisplayMetrics each time, so every
 * get() returns a new object.
 */
package com.platform.usercenter.core.di.module;

import android.content.Context;
import android.util.DisplayMetrics;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDisplayMetricsFactory implements Provider<DisplayMetrics> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDisplayMetricsFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DisplayMetrics get() {
    return provideDisplayMetrics(module, contextProvider.get());
  }

  public static AppModule_ProvideDisplayMetricsFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideDisplayMetricsFactory(module, contextProvider);
  }

  public static DisplayMetrics provideDisplayMetrics(AppModule instance, Context context) {
    // checkNotNull throws on a null result instead of injecting it.
    return Preconditions.checkNotNull(instance.provideDisplayMetrics(context));
  }
}
