/*
 * Supplies a width as an int: on each get() it asks its provider for DisplayMetrics, then passes
 * them to AppModule.provideWidth. The result therefore follows whatever metrics that provider
 * returns at that moment.
 */
package com.platform.usercenter.verify.di.module;

import android.util.DisplayMetrics;

import javax.inject.Provider;

public final class AppModule_ProvideWidthFactory implements Provider {
  private final AppModule module;

  /**
   * This provider is called again on every get(), because this class keeps no copy of the metrics.
   */
  private final Provider<DisplayMetrics> metricProvider;

  public AppModule_ProvideWidthFactory(
      AppModule module, Provider<DisplayMetrics> metricProvider) {
    this.module = module;
    this.metricProvider = metricProvider;
  }

  public static AppModule_ProvideWidthFactory create(
      AppModule module, Provider<DisplayMetrics> metricProvider) {
    return new AppModule_ProvideWidthFactory(module, metricProvider);
  }

  /**
   * The int result needs no null check, and get() boxes it to Integer.
   */
  public static int provideWidth(AppModule module, DisplayMetrics metric) {
    return module.provideWidth(metric);
  }

  @Override
  public Integer get() {
    return provideWidth(module, metricProvider.get());
  }
}
