/*
 * Supplies ProtocolHelper by delegating each get() to HelperModule.provideProtocolHelper. It
 * rejects a null result via checkNotNullFromProvides, which throws NullPointerException. Nothing
 * is cached; DaggerApplicationComponent wraps it in DoubleCheck to keep one helper per
 * subcomponent.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.module;

import dagger.internal.Preconditions;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelperModule_ProvideProtocolHelperFactory implements Provider<ProtocolHelper> {
  private final HelperModule module;

  public HelperModule_ProvideProtocolHelperFactory(HelperModule module) {
    this.module = module;
  }

  @Override
  public ProtocolHelper get() {
    return provideProtocolHelper(module);
  }

  public static HelperModule_ProvideProtocolHelperFactory create(HelperModule module) {
    return new HelperModule_ProvideProtocolHelperFactory(module);
  }

  public static ProtocolHelper provideProtocolHelper(HelperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideProtocolHelper());
  }
}
