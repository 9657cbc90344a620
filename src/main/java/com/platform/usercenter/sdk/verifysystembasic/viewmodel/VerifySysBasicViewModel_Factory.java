/*
 * Builds VerifySysBasicViewModel objects from a repository and a ProtocolHelper. create only wraps
 * the two providers. Each get call then asks both providers for their current values and passes
 * them to newInstance, which calls the constructor directly. Whether those dependencies are shared
 * or new on each call depends on the providers, not on this class.
 */
package com.platform.usercenter.sdk.verifysystembasic.viewmodel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.sdk.verifysystembasic.repository.IVerifySysBasicRepository;

import javax.inject.Provider;

public final class VerifySysBasicViewModel_Factory implements Provider<VerifySysBasicViewModel> {
  private final Provider<IVerifySysBasicRepository> mRepositoryProvider;

  private final Provider<ProtocolHelper> mProtocolHelperProvider;

  public VerifySysBasicViewModel_Factory(Provider<IVerifySysBasicRepository> repositoryProvider,
      Provider<ProtocolHelper> protocolHelperProvider) {
    this.mRepositoryProvider = repositoryProvider;
    this.mProtocolHelperProvider = protocolHelperProvider;
  }

  @Override
  public VerifySysBasicViewModel get() {
    return newInstance(mRepositoryProvider.get(), mProtocolHelperProvider.get());
  }

  public static VerifySysBasicViewModel_Factory create(
      Provider<IVerifySysBasicRepository> repositoryProvider,
      Provider<ProtocolHelper> protocolHelperProvider) {
    return new VerifySysBasicViewModel_Factory(repositoryProvider, protocolHelperProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the ViewModel without any provider.
   */
  public static VerifySysBasicViewModel newInstance(IVerifySysBasicRepository mRepository,
      ProtocolHelper mProtocolHelper) {
    return new VerifySysBasicViewModel(mRepository, mProtocolHelper);
  }
}
