/*
 * Builds VerifyViewModel objects for dependency injection from three providers: the verify-info
 * repository, the login-record repository and the helper. get() reads them in that order on each
 * call and hands the results to newInstance, which runs the constructor. create() builds the
 * factory from the same providers. newInstance builds the view model directly when the
 * dependencies are already at hand.
 */
package com.platform.usercenter.viewmodel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.repository.ILoginRecordRepository;
import com.platform.usercenter.repository.IVerifyInfoRepository;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VerifyViewModel_Factory implements Provider<VerifyViewModel> {
  private final Provider<IVerifyInfoRepository> repositoryProvider;

  private final Provider<ILoginRecordRepository> loginRecordRepositoryProvider;

  private final Provider<ProtocolHelper> helperProvider;

  public VerifyViewModel_Factory(Provider<IVerifyInfoRepository> repositoryProvider,
      Provider<ILoginRecordRepository> loginRecordRepositoryProvider,
      Provider<ProtocolHelper> helperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.loginRecordRepositoryProvider = loginRecordRepositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public VerifyViewModel get() {
    // The argument order must match the constructor: verify-info repository, then login-record
    // repository, then helper. The three are distinct types, so swapping any two of them would not
    // compile.
    return newInstance(repositoryProvider.get(), loginRecordRepositoryProvider.get(), helperProvider.get());
  }

  public static VerifyViewModel_Factory create(Provider<IVerifyInfoRepository> repositoryProvider,
      Provider<ILoginRecordRepository> loginRecordRepositoryProvider,
      Provider<ProtocolHelper> helperProvider) {
    return new VerifyViewModel_Factory(repositoryProvider, loginRecordRepositoryProvider, helperProvider);
  }

  public static VerifyViewModel newInstance(IVerifyInfoRepository repository,
      ILoginRecordRepository loginRecordRepository, ProtocolHelper helper) {
    return new VerifyViewModel(repository, loginRecordRepository, helper);
  }
}
