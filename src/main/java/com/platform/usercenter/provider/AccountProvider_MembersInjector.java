/*
 * Sets the eight public dependency fields of an AccountProvider from Dagger providers. The
 * constructor, or create, keeps one Provider per field. injectMembers asks each provider once per
 * call, in field order, and stores the result through the matching static inject method. Those
 * static methods can also be called alone to set a single field, and nothing is checked: whatever
 * a provider returns is stored as is.
 */
package com.platform.usercenter.provider;

import com.platform.usercenter.ac.di.Local;
import com.platform.usercenter.core.work.JsDomainsWhiteWork;
import com.platform.usercenter.core.work.RegisterConfigurationsWork;
import com.platform.usercenter.repository.CheckBindScreenPassRepository;
import com.platform.usercenter.repository.GetUrlRepository;
import com.platform.usercenter.repository.IUserDataSource;
import com.platform.usercenter.repository.LocalBiometricBindDataSource;
import com.platform.usercenter.repository.TrafficRepository;
import com.platform.usercenter.work.traffic.TrafficWork;

import dagger.MembersInjector;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountProvider_MembersInjector implements MembersInjector<AccountProvider> {
  // Supplies the repository behind getUrl.
  private final Provider<GetUrlRepository> mUrlRepositoryProvider;

  // Supplies the repository behind needScreen.
  private final Provider<CheckBindScreenPassRepository> mScreenPassRepositoryProvider;

  // Supplies the local user data source, used for the secondary token and for saving logins.
  private final Provider<IUserDataSource> mUserDataSourceProvider;

  // Supplies the work that requests the JS domain white list.
  private final Provider<JsDomainsWhiteWork> mDomainsWhiteWorkProvider;

  // Supplies the work that requests the register configuration.
  private final Provider<RegisterConfigurationsWork> mRegisterConfigurationsWorkProvider;

  // Supplies the traffic repository stored in mTrafficRepository.
  private final Provider<TrafficRepository> mTrafficRepositoryProvider;

  private final Provider<LocalBiometricBindDataSource> mLocalBiometricBindDataSourceProvider;

  // Supplies the TrafficWork behind preToken and clearPreToken.
  private final Provider<TrafficWork> mWorkProvider;

  // Keeps the providers without calling them, so no dependency is obtained until injectMembers
  // runs.
  public AccountProvider_MembersInjector(Provider<GetUrlRepository> mUrlRepositoryProvider,
      Provider<CheckBindScreenPassRepository> mScreenPassRepositoryProvider,
      Provider<IUserDataSource> mUserDataSourceProvider,
      Provider<JsDomainsWhiteWork> mDomainsWhiteWorkProvider,
      Provider<RegisterConfigurationsWork> mRegisterConfigurationsWorkProvider,
      Provider<TrafficRepository> mTrafficRepositoryProvider,
      Provider<LocalBiometricBindDataSource> mLocalBiometricBindDataSourceProvider,
      Provider<TrafficWork> mWorkProvider) {
    this.mUrlRepositoryProvider = mUrlRepositoryProvider;
    this.mScreenPassRepositoryProvider = mScreenPassRepositoryProvider;
    this.mUserDataSourceProvider = mUserDataSourceProvider;
    this.mDomainsWhiteWorkProvider = mDomainsWhiteWorkProvider;
    this.mRegisterConfigurationsWorkProvider = mRegisterConfigurationsWorkProvider;
    this.mTrafficRepositoryProvider = mTrafficRepositoryProvider;
    this.mLocalBiometricBindDataSourceProvider = mLocalBiometricBindDataSourceProvider;
    this.mWorkProvider = mWorkProvider;
  }

  // Takes the same arguments, in the same order, as the constructor.
  public static MembersInjector<AccountProvider> create(
      Provider<GetUrlRepository> mUrlRepositoryProvider,
      Provider<CheckBindScreenPassRepository> mScreenPassRepositoryProvider,
      Provider<IUserDataSource> mUserDataSourceProvider,
      Provider<JsDomainsWhiteWork> mDomainsWhiteWorkProvider,
      Provider<RegisterConfigurationsWork> mRegisterConfigurationsWorkProvider,
      Provider<TrafficRepository> mTrafficRepositoryProvider,
      Provider<LocalBiometricBindDataSource> mLocalBiometricBindDataSourceProvider,
      Provider<TrafficWork> mWorkProvider) {
    return new AccountProvider_MembersInjector(mUrlRepositoryProvider, mScreenPassRepositoryProvider, mUserDataSourceProvider, mDomainsWhiteWorkProvider, mRegisterConfigurationsWorkProvider, mTrafficRepositoryProvider, mLocalBiometricBindDataSourceProvider, mWorkProvider);
  }

  @Override
  public void injectMembers(AccountProvider instance) {
    // Each get may build a new object or return a shared one, depending on the provider's scope;
    // the lines below fix the order in which dependencies are obtained.
    injectMUrlRepository(instance, mUrlRepositoryProvider.get());
    injectMScreenPassRepository(instance, mScreenPassRepositoryProvider.get());
    injectMUserDataSource(instance, mUserDataSourceProvider.get());
    injectMDomainsWhiteWork(instance, mDomainsWhiteWorkProvider.get());
    injectMRegisterConfigurationsWork(instance, mRegisterConfigurationsWorkProvider.get());
    injectMTrafficRepository(instance, mTrafficRepositoryProvider.get());
    injectMLocalBiometricBindDataSource(instance, mLocalBiometricBindDataSourceProvider.get());
    injectMWork(instance, mWorkProvider.get());
  }

  public static void injectMUrlRepository(AccountProvider instance,
      GetUrlRepository mUrlRepository) {
    instance.mUrlRepository = mUrlRepository;
  }

  public static void injectMScreenPassRepository(AccountProvider instance,
      CheckBindScreenPassRepository mScreenPassRepository) {
    instance.mScreenPassRepository = mScreenPassRepository;
  }

  // Carries the same Local qualifier as the field it sets.
  @Local
  public static void injectMUserDataSource(AccountProvider instance,
      IUserDataSource mUserDataSource) {
    instance.mUserDataSource = mUserDataSource;
  }

  public static void injectMDomainsWhiteWork(AccountProvider instance,
      JsDomainsWhiteWork mDomainsWhiteWork) {
    instance.mDomainsWhiteWork = mDomainsWhiteWork;
  }

  public static void injectMRegisterConfigurationsWork(AccountProvider instance,
      RegisterConfigurationsWork mRegisterConfigurationsWork) {
    instance.mRegisterConfigurationsWork = mRegisterConfigurationsWork;
  }

  public static void injectMTrafficRepository(AccountProvider instance,
      TrafficRepository mTrafficRepository) {
    instance.mTrafficRepository = mTrafficRepository;
  }

  public static void injectMLocalBiometricBindDataSource(AccountProvider instance,
      LocalBiometricBindDataSource mLocalBiometricBindDataSource) {
    instance.mLocalBiometricBindDataSource = mLocalBiometricBindDataSource;
  }

  // Sets the field that preToken and clearPreToken read.
  public static void injectMWork(AccountProvider instance, TrafficWork mWork) {
    instance.mWork = mWork;
  }
}
