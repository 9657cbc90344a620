/*
 * Supplies an AccountSpHelper by passing the Context from its provider to
 * AppModule.provideAccountSpHelper on each get().
 */
package com.platform.usercenter.core.di.module;

import android.content.Context;

import com.platform.usercenter.core.manager.AccountSpHelper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideAccountSpHelperFactory implements Provider<AccountSpHelper> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideAccountSpHelperFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountSpHelper get() {
    // This factory keeps no cache; whether repeated calls share one helper is decided by
    // AccountSpHelper.getInstance.
    return provideAccountSpHelper(module, contextProvider.get());
  }

  public static AppModule_ProvideAccountSpHelperFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideAccountSpHelperFactory(module, contextProvider);
  }

  public static AccountSpHelper provideAccountSpHelper(AppModule instance, Context context) {
    // A null helper makes checkNotNull throw here rather than reach the caller.
    return Preconditions.checkNotNull(instance.provideAccountSpHelper(context));
  }
}
