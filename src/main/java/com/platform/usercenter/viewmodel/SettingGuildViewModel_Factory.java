/*
 * Builds a SettingGuildViewModel from five providers: the account provider, the user-setting,
 * security-center and login-security repositories, and a ProtocolHelper. create() only stores the
 * providers, and nothing is resolved until get(), which asks each one and hands the results to the
 * constructor. As a dagger.internal.Factory it is also a javax.inject Provider, so it can stand
 * wherever a Provider<SettingGuildViewModel> is expected.
 */
package com.platform.usercenter.viewmodel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.repository.ILoginSecurityRepository;
import com.platform.usercenter.repository.ISecurityCenterRepository;
import com.platform.usercenter.repository.IUserSettingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/** SettingGuildViewModel's factory, in Dagger's generated form (no annotation processor runs in this build). */
public final class SettingGuildViewModel_Factory implements Factory<SettingGuildViewModel> {
  /**
   * The providers are kept in the order of the view model's constructor parameters, which get()
   * and newInstance() both follow.
   */
  private final Provider<IAccountProvider> accountServiceProvider;

  private final Provider<IUserSettingRepository> repositoryProvider;

  private final Provider<ISecurityCenterRepository> securityCenterRepositoryProvider;

  private final Provider<ILoginSecurityRepository> loginSecurityRepositoryProvider;

  private final Provider<ProtocolHelper> helperProvider;

  public SettingGuildViewModel_Factory(Provider<IAccountProvider> accountServiceProvider,
      Provider<IUserSettingRepository> repositoryProvider,
      Provider<ISecurityCenterRepository> securityCenterRepositoryProvider,
      Provider<ILoginSecurityRepository> loginSecurityRepositoryProvider,
      Provider<ProtocolHelper> helperProvider) {
    this.accountServiceProvider = accountServiceProvider;
    this.repositoryProvider = repositoryProvider;
    this.securityCenterRepositoryProvider = securityCenterRepositoryProvider;
    this.loginSecurityRepositoryProvider = loginSecurityRepositoryProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public SettingGuildViewModel get() {
    // Each provider is asked once per call, left to right, and if any of them throws, no view
    // model is built. Two calls give two view models, which may share dependencies if their
    // providers are scoped.
    return newInstance(accountServiceProvider.get(), repositoryProvider.get(), securityCenterRepositoryProvider.get(), loginSecurityRepositoryProvider.get(), helperProvider.get());
  }

  public static SettingGuildViewModel_Factory create(Provider<IAccountProvider> accountServiceProvider,
      Provider<IUserSettingRepository> repositoryProvider,
      Provider<ISecurityCenterRepository> securityCenterRepositoryProvider,
      Provider<ILoginSecurityRepository> loginSecurityRepositoryProvider,
      Provider<ProtocolHelper> helperProvider) {
    return new SettingGuildViewModel_Factory(accountServiceProvider, repositoryProvider, securityCenterRepositoryProvider, loginSecurityRepositoryProvider, helperProvider);
  }

  /**
   * The arguments are positional and go to the constructor in the same order, so adding a
   * dependency means changing this signature, create() and the constructor together.
   */
  public static SettingGuildViewModel newInstance(IAccountProvider accountService,
      IUserSettingRepository repository, ISecurityCenterRepository securityCenterRepository,
      ILoginSecurityRepository loginSecurityRepository, ProtocolHelper helper) {
    return new SettingGuildViewModel(accountService, repository, securityCenterRepository, loginSecurityRepository, helper);
  }
}
