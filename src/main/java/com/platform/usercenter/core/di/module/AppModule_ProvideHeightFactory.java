/*
 * Supplies the screen height in pixels by reading heightPixels from whatever DisplayMetrics the
 * metric provider returns at each get(); the int is autoboxed and no null check applies.
 */
package com.platform.usercenter.core.di.module;

import android.util.DisplayMetrics;

import javax.inject.Provider;

public final class AppModule_ProvideHeightFactory implements Provider<Integer> {
  private final AppModule module;

  private final Provider<DisplayMetrics> metricProvider;

  public AppModule_ProvideHeightFactory(AppModule module,
      Provider<DisplayMetrics> metricProvider) {
    this.module = module;
    this.metricProvider = metricProvider;
  }

  @Override
  public Integer get() {
    return provideHeight(module, metricProvider.get());
  }

  public static AppModule_ProvideHeightFactory create(AppModule module,
      Provider<DisplayMetrics> metricProvider) {
    return new AppModule_ProvideHeightFactory(module, metricProvider);
  }

  public static int provideHeight(AppModule instance, DisplayMetrics metric) {
    return instance.provideHeight(metric);
  }
}
