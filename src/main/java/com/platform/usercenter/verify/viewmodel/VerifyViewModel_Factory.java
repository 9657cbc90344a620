/*
 * Builds a VerifyViewModel from a verify repository and a ProtocolHelper, each resolved through
 * its provider at every get() rather than once when the factory is made.
 */
package com.platform.usercenter.verify.viewmodel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.verify.repository.IVerifyRepository;

import javax.inject.Provider;

public final class VerifyViewModel_Factory implements Provider<VerifyViewModel> {
  private final Provider<IVerifyRepository> mRepositoryProvider;

  private final Provider<ProtocolHelper> mProtocolHelperProvider;

  public VerifyViewModel_Factory(Provider<IVerifyRepository> mRepositoryProvider,
      Provider<ProtocolHelper> mProtocolHelperProvider) {
    this.mRepositoryProvider = mRepositoryProvider;
    this.mProtocolHelperProvider = mProtocolHelperProvider;
  }

  @Override
  public VerifyViewModel get() {
    // Both providers are asked on every call, the repository first; a scoped provider may hand
    // back the same instance each time, an unscoped one a new one.
    return newInstance(mRepositoryProvider.get(), mProtocolHelperProvider.get());
  }

  public static VerifyViewModel_Factory create(Provider<IVerifyRepository> mRepositoryProvider,
      Provider<ProtocolHelper> mProtocolHelperProvider) {
    return new VerifyViewModel_Factory(mRepositoryProvider, mProtocolHelperProvider);
  }

  public static VerifyViewModel newInstance(IVerifyRepository mRepository,
      ProtocolHelper mProtocolHelper) {
    return new VerifyViewModel(mRepository, mProtocolHelper);
  }
}
