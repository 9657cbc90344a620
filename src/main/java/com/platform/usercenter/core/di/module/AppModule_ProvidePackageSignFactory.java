/*
 * Supplies a signature digest: each get() pulls a Context and a package name from two providers
 * and hands both to AppModule.providePackageSign, with checkNotNull rejecting a null digest.
 */
package com.platform.usercenter.core.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePackageSignFactory implements Provider<String> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Gives the package whose signature is digested; any Provider of String can be wired in here.
   */
  private final Provider<String> pkgProvider;

  public AppModule_ProvidePackageSignFactory(AppModule module, Provider<Context> contextProvider,
      Provider<String> pkgProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.pkgProvider = pkgProvider;
  }

  @Override
  public String get() {
    // Context is passed first and package name second, matching providePackageSign's parameter
    // order.
    return providePackageSign(module, contextProvider.get(), pkgProvider.get());
  }

  public static AppModule_ProvidePackageSignFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<String> pkgProvider) {
    return new AppModule_ProvidePackageSignFactory(module, contextProvider, pkgProvider);
  }

  public static String providePackageSign(AppModule instance, Context context, String packageName) {
    return Preconditions.checkNotNull(instance.providePackageSign(context, packageName));
  }
}
