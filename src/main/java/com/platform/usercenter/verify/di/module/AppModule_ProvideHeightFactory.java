/*
 * Supplies a height as an int: on each get() it asks its provider for DisplayMetrics, then passes
 * them to AppModule.provideHeight. The result therefore depends on the metrics that the provider
 * returns at that moment.
 */
package com.platform.usercenter.verify.di.module;

import android.util.DisplayMetrics;

import javax.inject.Provider;

public final class AppModule_ProvideHeightFactory implements Provider {
  private final AppModule module;

  /**
   * This provider is called again on every get(), because this class keeps no copy of the metrics.
   */
  private final Provider<DisplayMetrics> metricProvider;

  public AppModule_ProvideHeightFactory(
      AppModule module, Provider<DisplayMetrics> metricProvider) {
    this.module = module;
    this.metricProvider = metricProvider;
  }

  public static AppModule_ProvideHeightFactory create(
      AppModule module, Provider<DisplayMetrics> metricProvider) {
    return new AppModule_ProvideHeightFactory(module, metricProvider);
  }

  /**
   * The int result needs no null check, and get() boxes it to Integer.
   */
  public static int provideHeight(AppModule module, DisplayMetrics metric) {
    return module.provideHeight(metric);
  }

  @Override
  public Integer get() {
    return provideHeight(module, metricProvider.get());
  }
}
