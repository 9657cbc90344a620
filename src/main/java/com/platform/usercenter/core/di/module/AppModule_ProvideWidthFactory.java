/*
 * Supplies the screen width in pixels by reading widthPixels from whatever DisplayMetrics the
 * metric provider returns at each get(); the int is autoboxed and no null check applies.
 */
package com.platform.usercenter.core.di.module;

import android.util.DisplayMetrics;

import javax.inject.Provider;

public final class AppModule_ProvideWidthFactory implements Provider<Integer> {
  private final AppModule module;

  private final Provider<DisplayMetrics> metricProvider;

  public AppModule_ProvideWidthFactory(AppModule module,
      Provider<DisplayMetrics> metricProvider) {
    this.module = module;
    this.metricProvider = metricProvider;
  }

  @Override
  public Integer get() {
    return provideWidth(module, metricProvider.get());
  }

  public static AppModule_ProvideWidthFactory create(AppModule module,
      Provider<DisplayMetrics> metricProvider) {
    return new AppModule_ProvideWidthFactory(module, metricProvider);
  }

  public static int provideWidth(AppModule instance, DisplayMetrics metric) {
    return instance.provideWidth(metric);
  }
}
