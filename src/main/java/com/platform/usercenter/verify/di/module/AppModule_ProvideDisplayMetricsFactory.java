/*
 * Supplies DisplayMetrics from AppModule.provideDisplayMetrics, which is the type that the height
 * and width factories take through their Provider<DisplayMetrics> inputs.
 */
package com.platform.usercenter.verify.di.module;

import android.util.DisplayMetrics;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDisplayMetricsFactory
    implements Provider {
  private final AppModule module;

  public AppModule_ProvideDisplayMetricsFactory(AppModule module) {
    this.module = module;
  }

  public static AppModule_ProvideDisplayMetricsFactory create(
      AppModule module) {
    return new AppModule_ProvideDisplayMetricsFactory(module);
  }

  public static DisplayMetrics provideDisplayMetrics(AppModule module) {
    // A null metrics object from the module raises NullPointerException here, so a caller of this
    // method never receives null.
    return Preconditions.checkNotNullFromProvides(module.provideDisplayMetrics());
  }

  @Override
  public DisplayMetrics get() {
    return provideDisplayMetrics(module);
  }
}
