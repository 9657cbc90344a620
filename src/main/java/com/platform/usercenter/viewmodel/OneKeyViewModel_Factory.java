/*
 * Builds OneKeyViewModel instances for injection from four Providers: the upward provider, the
 * traffic and login record repositories, and the protocol helper.
 */
package com.platform.usercenter.viewmodel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.components.provider.IUpwardProvider;
import com.platform.usercenter.repository.ILoginRecordRepository;
import com.platform.usercenter.repository.ITrafficRepository;

import javax.inject.Provider;

public final class OneKeyViewModel_Factory implements Provider<OneKeyViewModel> {
  private final Provider<IUpwardProvider> upwardProvider;

  private final Provider<ITrafficRepository> trafficRepositoryProvider;

  private final Provider<ILoginRecordRepository> loginRecordRepositoryProvider;

  private final Provider<ProtocolHelper> helperProvider;

  public OneKeyViewModel_Factory(Provider<IUpwardProvider> upwardProvider,
      Provider<ITrafficRepository> trafficRepositoryProvider,
      Provider<ILoginRecordRepository> loginRecordRepositoryProvider,
      Provider<ProtocolHelper> helperProvider) {
    this.upwardProvider = upwardProvider;
    this.trafficRepositoryProvider = trafficRepositoryProvider;
    this.loginRecordRepositoryProvider = loginRecordRepositoryProvider;
    this.helperProvider = helperProvider;
  }

  public static OneKeyViewModel_Factory create(Provider<IUpwardProvider> upwardProvider,
      Provider<ITrafficRepository> trafficRepositoryProvider,
      Provider<ILoginRecordRepository> loginRecordRepositoryProvider,
      Provider<ProtocolHelper> helperProvider) {
    // create only stores the providers; no dependency is requested until get().
    return new OneKeyViewModel_Factory(upwardProvider, trafficRepositoryProvider, loginRecordRepositoryProvider, helperProvider);
  }

  public static OneKeyViewModel newInstance(IUpwardProvider upwardProvider,
      ITrafficRepository trafficRepository, ILoginRecordRepository loginRecordRepository,
      ProtocolHelper helper) {
    // Arguments follow the constructor's order, and because all four types differ, a mismatch
    // fails to compile.
    return new OneKeyViewModel(upwardProvider, trafficRepository, loginRecordRepository, helper);
  }

  @Override
  public OneKeyViewModel get() {
    // Each get() resolves all four providers in declaration order and builds a new view model, so
    // whether the helper or repositories are shared is decided by the providers.
    return newInstance(upwardProvider.get(), trafficRepositoryProvider.get(), loginRecordRepositoryProvider.get(), helperProvider.get());
  }
}
