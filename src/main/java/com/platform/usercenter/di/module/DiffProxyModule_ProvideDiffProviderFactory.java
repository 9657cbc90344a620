/*
 * Provider that returns IDiffProvider by calling provideDiffProvider on the held module on every
 * get. It has two ways to fail: a thrown lookup becomes the module's RuntimeException, and a null
 * result becomes a NullPointerException from the null check.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ac.diff.api.IDiffProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DiffProxyModule_ProvideDiffProviderFactory implements Provider<IDiffProvider> {
  private final DiffProxyModule module;

  public DiffProxyModule_ProvideDiffProviderFactory(DiffProxyModule module) {
    this.module = module;
  }

  @Override
  public IDiffProvider get() {
    return provideDiffProvider(module);
  }

  public static DiffProxyModule_ProvideDiffProviderFactory create(DiffProxyModule module) {
    return new DiffProxyModule_ProvideDiffProviderFactory(module);
  }

  public static IDiffProvider provideDiffProvider(DiffProxyModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDiffProvider());
  }
}
