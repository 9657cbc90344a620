/*
 * Wires AppModule.provideARouter into a Provider, taking the Context from the context provider at
 * each get().
 */
package com.platform.usercenter.core.di.module;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Supplies the ARouter; each get() re-runs ARouter.init before returning the instance.
 */
public final class AppModule_ProvideARouterFactory implements Provider<ARouter> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideARouterFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ARouter get() {
    // AppModule casts this Context to Application, so the context provider has to supply the
    // Application object.
    return provideARouter(module, contextProvider.get());
  }

  public static AppModule_ProvideARouterFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideARouterFactory(module, contextProvider);
  }

  public static ARouter provideARouter(AppModule instance, Context context) {
    // checkNotNull throws if ARouter.getInstance returns null instead of passing null on.
    return Preconditions.checkNotNull(instance.provideARouter(context));
  }
}
