/*
 * Provider that returns AppExecutors by calling provideAppExecutors on the held RepositoryModule
 * on every get. That method defers to AppExecutors.getInstance, and Dagger's null check turns a
 * null instance into a NullPointerException.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.basic.core.mvvm.AppExecutors;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAppExecutorsFactory implements Provider<AppExecutors> {
  private final RepositoryModule module;

  public RepositoryModule_ProvideAppExecutorsFactory(RepositoryModule module) {
    this.module = module;
  }

  @Override
  public AppExecutors get() {
    return provideAppExecutors(module);
  }

  public static RepositoryModule_ProvideAppExecutorsFactory create(RepositoryModule module) {
    return new RepositoryModule_ProvideAppExecutorsFactory(module);
  }

  /**
   * Static form that callers holding a module instance use, without allocating a factory.
   */
  public static AppExecutors provideAppExecutors(RepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppExecutors());
  }
}
