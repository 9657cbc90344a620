/*
 * Supplies the static URL from AppModule.provideStaticUrl, which reads HtClient's configuration
 * again on each get().
 */
package com.platform.usercenter.core.di.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideStaticUrlFactory implements Provider<String> {
  private final AppModule module;

  public AppModule_ProvideStaticUrlFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return provideStaticUrl(module);
  }

  public static AppModule_ProvideStaticUrlFactory create(AppModule module) {
    return new AppModule_ProvideStaticUrlFactory(module);
  }

  public static String provideStaticUrl(AppModule instance) {
    // A null URL in that configuration makes checkNotNull throw here.
    return Preconditions.checkNotNull(instance.provideStaticUrl());
  }
}
