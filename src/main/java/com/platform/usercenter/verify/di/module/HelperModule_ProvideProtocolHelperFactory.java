package com.platform.usercenter.verify.di.module;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelperModule_ProvideProtocolHelperFactory implements Provider {
  private final HelperModule module;

  public HelperModule_ProvideProtocolHelperFactory(HelperModule module) {
    this.module = module;
  }

  public static HelperModule_ProvideProtocolHelperFactory create(HelperModule module) {
    return new HelperModule_ProvideProtocolHelperFactory(module);
  }

  /**
   * Each call goes back to the module, and the result passes through
   * Preconditions.checkNotNullFromProvides; no instance is kept here.
   */
  public static ProtocolHelper provideProtocolHelper(HelperModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideProtocolHelper());
  }

  @Override
  public ProtocolHelper get() {
    return provideProtocolHelper(module);
  }
}
