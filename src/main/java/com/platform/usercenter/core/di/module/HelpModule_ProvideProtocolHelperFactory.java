/*
 * Supplies a ProtocolHelper by calling HelpModule.provideProtocolHelper; the module constructs a
 * helper per call, so each get() yields a newly built one.
 */
package com.platform.usercenter.core.di.module;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpModule_ProvideProtocolHelperFactory implements Provider<ProtocolHelper> {
  private final HelpModule module;

  public HelpModule_ProvideProtocolHelperFactory(HelpModule module) {
    this.module = module;
  }

  @Override
  public ProtocolHelper get() {
    return provideProtocolHelper(module);
  }

  public static HelpModule_ProvideProtocolHelperFactory create(HelpModule module) {
    return new HelpModule_ProvideProtocolHelperFactory(module);
  }

  public static ProtocolHelper provideProtocolHelper(HelpModule instance) {
    // checkNotNull throws if the module returns null.
    return Preconditions.checkNotNull(instance.provideProtocolHelper());
  }
}
