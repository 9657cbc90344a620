/*
 * Supplies the package name by passing the provider's Context to AppModule.providePackageName on
 * each get(), rejecting a null result through checkNotNull.
 */
package com.platform.usercenter.core.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePackageNameFactory implements Provider<String> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidePackageNameFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The name comes from the Context supplied here, not from the context the module stores.
    return providePackageName(module, contextProvider.get());
  }

  public static AppModule_ProvidePackageNameFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePackageNameFactory(module, contextProvider);
  }

  public static String providePackageName(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.providePackageName(context));
  }
}
