/*
 * Builds the object graph for the account login screens. The outer component turns an AppModule, a
 * new ProxyModule and a CoreComponent into memoized providers: context, screen size, region and
 * brand flags, router, storage and similar bindings, and it exposes them through accessor methods.
 * Two kinds of child component are made on demand. AccountCoreComponentImpl wires data sources,
 * repositories and a class-keyed map of view model providers behind one shared
 * AccountViewModelFactory, then per-screen subcomponents copy those values into activity and
 * fragment fields. AccountComponentImpl builds a new chain of repositories and work objects for
 * each AccountProvider it injects. Retrofit, the storage repository and the open flag are never
 * cached here; they are read from the CoreComponent each time they are needed.
 */
package com.platform.usercenter.core.di.component;

import com.platform.usercenter.boot.viewmodel.BootAccountSessionViewModel_Factory;
import com.platform.usercenter.boot.viewmodel.BootAccountSessionViewModel;
import com.platform.usercenter.boot.di.BootLoginModule_BootAccountLoginActivityInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootForgetPasswordFragmentInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootLoginSuccessFragmentInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootMainFragmentInject;
import com.platform.usercenter.boot.di.BootLoginModule_BootVerifyMainLoginFragmentInject;
import com.platform.usercenter.boot.ui.BaseBootFragment_MembersInjector;
import com.platform.usercenter.boot.ui.BootAccountLoginActivity;
import com.platform.usercenter.boot.ui.BootAccountLoginActivity_MembersInjector;
import com.platform.usercenter.boot.ui.BootForgetPasswordFragment;
import com.platform.usercenter.boot.ui.BootLoginSuccessFragment;
import com.platform.usercenter.boot.ui.BootLoginSuccessFragment_MembersInjector;
import com.platform.usercenter.boot.ui.BootMainFragment;
import com.platform.usercenter.boot.ui.BootMainFragment_MembersInjector;
import com.platform.usercenter.boot.ui.BootVerifyMainLoginFragment;
import com.platform.usercenter.boot.ui.BootVerifyMainLoginFragment_MembersInjector;
import com.platform.usercenter.repository.BiometricBindRepository;
import com.platform.usercenter.repository.BiometricBindRepository_Factory;
import com.platform.usercenter.repository.ComponentConfigRepository;
import com.platform.usercenter.repository.ComponentConfigRepository_Factory;
import com.platform.usercenter.repository.LocalBiometricBindDataSource_Factory;
import com.platform.usercenter.repository.LocalComponentConfigDataSource;
import com.platform.usercenter.repository.LocalComponentConfigDataSource_Factory;
import com.platform.usercenter.repository.RemoteBiometricBindDataSource;
import com.platform.usercenter.repository.RemoteBiometricBindDataSource_Factory;
import com.platform.usercenter.repository.RemoteComponentConfigDataSource;
import com.platform.usercenter.repository.RemoteComponentConfigDataSource_Factory;
import com.platform.usercenter.repository.UserRepository;
import com.platform.usercenter.repository.UserRepository_Factory;
import com.platform.usercenter.viewmodel.BiometricViewModel;
import com.platform.usercenter.viewmodel.BiometricViewModel_Factory;
import com.platform.usercenter.viewmodel.ComponentConfigViewModel;
import com.platform.usercenter.viewmodel.ComponentConfigViewModel_Factory;
import com.platform.usercenter.viewmodel.SessionViewModel;
import com.platform.usercenter.viewmodel.SessionViewModel_Factory;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountContainerFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountCustomerServiceFragment;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginActivityInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginGuildFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginOtherFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginMainFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginPasswordFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginThirdPartyFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_FrozenFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_OpenNoticeFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_RefreshLoginStatusFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_ResetVerifyCodePanelDialogFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_BiometricLoginFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_BiometricMainFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_BiometricSelectAcFragmentInject;
import com.platform.usercenter.ui.AccountCustomerServiceFragment;
import com.platform.usercenter.ui.AccountCustomerServiceFragment_MembersInjector;
import com.platform.usercenter.ui.AccountLoginActivity;
import com.platform.usercenter.ui.AccountLoginActivity_MembersInjector;
import com.platform.usercenter.ui.BaseAccountActivity_MembersInjector;
import com.platform.usercenter.ui.RefreshLoginStatusFragment;
import com.platform.usercenter.ui.RefreshLoginStatusFragment_MembersInjector;
import com.platform.usercenter.ui.biometric.BiometricLoginFragment;
import com.platform.usercenter.ui.biometric.BiometricLoginFragment_MembersInjector;
import com.platform.usercenter.ui.biometric.BiometricMainPanelFragment;
import com.platform.usercenter.ui.biometric.BiometricMainPanelFragment_MembersInjector;
import com.platform.usercenter.ui.biometric.BiometricSelectAcFragment;
import com.platform.usercenter.ui.biometric.BiometricSelectAcFragment_MembersInjector;
import com.platform.usercenter.ui.empty.OpenNoticeFragment;
import com.platform.usercenter.ui.empty.OpenNoticeFragment_MembersInjector;
import com.platform.usercenter.ui.freeze.FrozenFragment;
import com.platform.usercenter.ui.login.AccountContainerFragment;
import com.platform.usercenter.ui.login.AccountContainerFragment_MembersInjector;
import com.platform.usercenter.ui.login.AccountLoginGuildFragment;
import com.platform.usercenter.ui.login.AccountLoginGuildFragment_MembersInjector;
import com.platform.usercenter.ui.login.AccountLoginMoreDialogFragment;
import com.platform.usercenter.ui.login.AccountLoginMoreDialogFragment_MembersInjector;
import com.platform.usercenter.ui.login.AccountLoginOtherFragment;
import com.platform.usercenter.ui.login.AccountLoginOtherFragment_MembersInjector;
import com.platform.usercenter.ui.login.AccountLoginSecondaryFragment;
import com.platform.usercenter.ui.login.AccountLoginSecondaryFragment_MembersInjector;
import com.platform.usercenter.ui.login.ResetVerifyCodePanelDialogFragment;
import com.platform.usercenter.ui.login.ResetVerifyCodePanelDialogFragment_MembersInjector;
import com.platform.usercenter.ui.login.primary.AccountLoginMainFragment;
import com.platform.usercenter.ui.login.primary.AccountLoginMainFragment_MembersInjector;
import com.platform.usercenter.ui.login.primary.AccountLoginPasswordFragment;
import com.platform.usercenter.ui.login.primary.AccountLoginPasswordFragment_MembersInjector;
import com.platform.usercenter.ui.login.primary.AccountLoginThirdPartyFragment;
import com.platform.usercenter.ui.login.primary.AccountLoginThirdPartyFragment_MembersInjector;
import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.util.DisplayMetrics;
import androidx.lifecycle.ViewModel;
import com.alibaba.android.arouter.launcher.ARouter;
import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.ac.storage.AccountStorage;
import com.platform.usercenter.ac.storage.di.CoreComponent;
import com.platform.usercenter.ac.storage.repository.IStorageRepository;
import com.platform.usercenter.account.third.api.ITrafficProvider;
import com.platform.usercenter.api.ConfigApi;
import com.platform.usercenter.basic.core.mvvm.AppExecutors;
import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.boot.viewmodel.BootPasswordLoginViewModel;
import com.platform.usercenter.boot.viewmodel.BootPasswordLoginViewModel_Factory;
import com.platform.usercenter.boot.viewmodel.BootVerifyLoginViewModel;
import com.platform.usercenter.boot.viewmodel.BootVerifyLoginViewModel_Factory;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.components.provider.IUpwardProvider;
import com.platform.usercenter.core.di.module.AppModule;
import com.platform.usercenter.core.di.module.AppModule_GetSimInfoFactory;
import com.platform.usercenter.core.di.module.AppModule_ProvideARouterFactory;
import com.platform.usercenter.core.di.module.AppModule_ProvideAccountSpHelperFactory;
import com.platform.usercenter.core.di.module.AppModule_ProvideContextFactory;
import com.platform.usercenter.core.di.module.AppModule_ProvideDisplayMetricsFactory;
import com.platform.usercenter.core.di.module.AppModule_ProvideHeightFactory;
import com.platform.usercenter.core.di.module.AppModule_ProvidePackageNameFactory;
import com.platform.usercenter.core.di.module.AppModule_ProvidePackageSignFactory;
import com.platform.usercenter.core.di.module.AppModule_ProvideScreenPassFactory;
import com.platform.usercenter.core.di.module.AppModule_ProvideStaticUrlFactory;
import com.platform.usercenter.core.di.module.AppModule_ProvideWidthFactory;
import com.platform.usercenter.core.di.module.HelpModule;
import com.platform.usercenter.core.di.module.HelpModule_ProvideProtocolHelperFactory;
import com.platform.usercenter.core.di.module.ProxyModule;
import com.platform.usercenter.core.di.module.ProxyModule_GetBrandOrangeFactory;
import com.platform.usercenter.core.di.module.ProxyModule_GetBrandRedUppercaseFactory;
import com.platform.usercenter.core.di.module.ProxyModule_ProvideAccountProviderFactory;
import com.platform.usercenter.core.di.module.ProxyModule_ProvideAccountStorageFactory;
import com.platform.usercenter.core.di.module.ProxyModule_ProvideBasicParamsFactory;
import com.platform.usercenter.core.di.module.ProxyModule_ProvideBrandFactory;
import com.platform.usercenter.core.di.module.ProxyModule_ProvideDiffProviderFactory;
import com.platform.usercenter.core.di.module.ProxyModule_ProvideIsExpFactory;
import com.platform.usercenter.core.di.module.ProxyModule_ProvideIsFeedbackFactory;
import com.platform.usercenter.core.di.module.ProxyModule_ProvideIsOrangeFactory;
import com.platform.usercenter.core.di.module.ProxyModule_ProvideIsRedFactory;
import com.platform.usercenter.core.di.module.ProxyModule_ProvideShowOpLoginFactory;
import com.platform.usercenter.core.di.module.ProxyModule_ProvideTrafficProviderFactory;
import com.platform.usercenter.core.di.module.ProxyModule_ProvideUpwardProviderFactory;
import com.platform.usercenter.core.di.module.ProxyModule_ProvideWestEuropeFactory;
import com.platform.usercenter.core.di.module.ProxyModule_ProviderIsPadFactory;
import com.platform.usercenter.core.manager.AccountSpHelper;
import com.platform.usercenter.core.work.JsDomainsWhiteWork;
import com.platform.usercenter.core.work.JsDomainsWhiteWork_Factory;
import com.platform.usercenter.core.work.RegisterConfigurationsWork;
import com.platform.usercenter.core.work.RegisterConfigurationsWork_Factory;
import com.platform.usercenter.data.BasicParams;
import com.platform.usercenter.di.module.RepositoryModule;
import com.platform.usercenter.di.module.RepositoryModule_ProvideAppExecutorsFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideConfigApiFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideRemoteCheckScreenDataSourceFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideRemoteConfigDataSourceFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideRemoteGetBusinessApiFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideRemoteLoginDataSourceFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideRemoteRegisterDataSourceFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideRemoteThirdAccountDataSourceFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideRemoteUpgradeDataSourceFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideRemoteVerifyInfoDataSourceFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideUserDataSourceFactory;
import com.platform.usercenter.provider.AccountProvider;
import com.platform.usercenter.provider.AccountProvider_MembersInjector;
import com.platform.usercenter.repository.CheckBindScreenPassRepository;
import com.platform.usercenter.repository.CheckBindScreenPassRepository_Factory;
import com.platform.usercenter.repository.ConfigRepository;
import com.platform.usercenter.repository.ConfigRepository_Factory;
import com.platform.usercenter.repository.GetOtpTypeRepository;
import com.platform.usercenter.repository.GetOtpTypeRepository_Factory;
import com.platform.usercenter.repository.GetUrlRepository;
import com.platform.usercenter.repository.GetUrlRepository_Factory;
import com.platform.usercenter.repository.IUserDataSource;
import com.platform.usercenter.repository.LocalBiometricBindDataSource;
import com.platform.usercenter.repository.LocalLoginRecordDataSource;
import com.platform.usercenter.repository.LocalLoginRecordDataSource_Factory;
import com.platform.usercenter.repository.LoginRecordRepository;
import com.platform.usercenter.repository.LoginRecordRepository_Factory;
import com.platform.usercenter.repository.LoginRepository;
import com.platform.usercenter.repository.LoginRepository_Factory;
import com.platform.usercenter.repository.RegisterRepository;
import com.platform.usercenter.repository.RegisterRepository_Factory;
import com.platform.usercenter.repository.ThirdAccountRepository;
import com.platform.usercenter.repository.ThirdAccountRepository_Factory;
import com.platform.usercenter.repository.TrafficRepository;
import com.platform.usercenter.repository.TrafficRepository_Factory;
import com.platform.usercenter.repository.UpgradeRepository;
import com.platform.usercenter.repository.UpgradeRepository_Factory;
import com.platform.usercenter.repository.VerifyInfoRepository;
import com.platform.usercenter.repository.VerifyInfoRepository_Factory;
import com.platform.usercenter.repository.remote.RemoteCheckScreenDataSource;
import com.platform.usercenter.repository.remote.RemoteConfigDataSource;
import com.platform.usercenter.repository.remote.RemoteGetBusinessDataSource;
import com.platform.usercenter.repository.remote.RemoteLoginDataSource;
import com.platform.usercenter.repository.remote.RemoteRegisterDataSource;
import com.platform.usercenter.repository.remote.RemoteThirdAccountDataSource;
import com.platform.usercenter.repository.remote.RemoteUpgradeDataSource;
import com.platform.usercenter.repository.remote.RemoteVerifyInfoDataSource;
import com.platform.usercenter.viewmodel.AccountViewModelFactory;
import com.platform.usercenter.viewmodel.AccountViewModelFactory_Factory;
import com.platform.usercenter.viewmodel.ConfigViewModel;
import com.platform.usercenter.viewmodel.ConfigViewModel_Factory;
import com.platform.usercenter.viewmodel.GetOtpTypeViewModel;
import com.platform.usercenter.viewmodel.GetOtpTypeViewModel_Factory;
import com.platform.usercenter.viewmodel.GetUrlViewModel;
import com.platform.usercenter.viewmodel.GetUrlViewModel_Factory;
import com.platform.usercenter.viewmodel.GugeSmartLockViewModel;
import com.platform.usercenter.viewmodel.GugeSmartLockViewModel_Factory;
import com.platform.usercenter.viewmodel.LoginViewModel;
import com.platform.usercenter.viewmodel.LoginViewModel_Factory;
import com.platform.usercenter.viewmodel.NeedScreenPassViewModel;
import com.platform.usercenter.viewmodel.NeedScreenPassViewModel_Factory;
import com.platform.usercenter.viewmodel.ThirdAccountViewModel;
import com.platform.usercenter.viewmodel.ThirdAccountViewModel_Factory;
import com.platform.usercenter.viewmodel.UpgradeViewModel;
import com.platform.usercenter.viewmodel.UpgradeViewModel_Factory;
import com.platform.usercenter.viewmodel.VerifyViewModel;
import com.platform.usercenter.viewmodel.VerifyViewModel_Factory;
import com.platform.usercenter.di.module.BaseOneKeyModule_OneKeyLoginFragmentInject;
import com.platform.usercenter.di.module.BaseOneKeyModule_UserCenterMulChooseLoginActivityInject;
import com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity;
import com.platform.usercenter.ui.onkey.UserCenterMulChooseLoginActivity_MembersInjector;
import com.platform.usercenter.ui.onkey.login.OneKeyLoginFragment;
import com.platform.usercenter.ui.onkey.login.OneKeyLoginFragment_MembersInjector;
import com.platform.usercenter.viewmodel.OneKeyViewModel;
import com.platform.usercenter.viewmodel.OneKeyViewModel_Factory;
import com.platform.usercenter.work.traffic.TrafficWork;
import com.platform.usercenter.work.traffic.TrafficWork_Factory;
import com.platform.usercenter.work.traffic.TrafficWork_MembersInjector;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Root component. There is one instance per Factory.create call. Every outer provider field is
 * assigned once in initialize and after that is only read, so every child component and
 * subcomponent built from one instance shares the same memoized context, flags, router and account
 * provider. The suppressed unchecked and rawtypes warnings come from the raw Provider casts used
 * where typed providers are handed to factories and maps.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHtClientComponent implements HtClientComponent {

  // Kept so that accessors, child components and subcomponents can query Retrofit, the storage
  // repository and the open flag on each call instead of caching them. It is set once in the
  // constructor and cannot be null, because Factory.create checks it first.
  private final CoreComponent coreComponent;

  // Memoized. The helper is built from the memoized context on the first accountSpHelper() call,
  // and that same helper is returned for the life of this component.
  private Provider<AccountSpHelper> provideAccountSpHelperProvider;

  private Provider<Context> provideContextProvider;

  // Shared source for both the width and height bindings, so the metrics are looked up once even
  // when both values are read.
  private Provider<DisplayMetrics> provideDisplayMetricsProvider;

  // Boxed Integer derived from the memoized DisplayMetrics. The width() accessor unboxes it, so a
  // null produced by the module would surface there as a NullPointerException.
  private Provider<Integer> provideWidthProvider;

  private Provider<Integer> provideHeightProvider;

  // Memoized diff provider from ProxyModule. It feeds BasicParams, and the
  // UserCenterMulChooseLoginActivity subcomponent also injects its value.
  private Provider<IDiffProvider> provideDiffProvider;

  // One memoized BasicParams that eight region, brand and colour bindings below are derived from.
  // All of them therefore see the same parameters for the life of the component.
  private Provider<BasicParams> provideBasicParamsProvider;

  // Region flag derived from BasicParams. It backs isEurope() and is injected into the guild, main
  // and password fragments as their western Europe field.
  private Provider<Boolean> provideWestEuropeProvider;

  // Derived from BasicParams. It is read by isExp(), by the component-config view model factory
  // and by most subcomponents, each of which copies the value at injection time.
  private Provider<Boolean> provideIsExpProvider;

  private Provider<String> provideBrandProvider;

  private Provider<String> providePackageNameProvider;

  // Depends on both the context and the package name providers, so it can only be built after both
  // are assigned.
  private Provider<String> providePackageSignProvider;

  private Provider<Boolean> provideIsOrangeProvider;

  private Provider<Boolean> provideIsRedProvider;

  private Provider<Boolean> provideScreenPassProvider;

  // Takes no provider argument; its value comes from ProxyModule alone. It is injected into the
  // isPad field of the base activity or base boot fragment for the screens that extend those
  // classes.
  private Provider<Boolean> providerIsPadProvider;

  private Provider<ARouter> provideARouterProvider;

  // Not wrapped in DoubleCheck. Each get() asks the CoreComponent again, and it throws a
  // NullPointerException if the CoreComponent returns null.
  private Provider<IStorageRepository> storageRepositoryProvider;

  // Memoized. It is shared by the local login-record, biometric and component-config sources, by
  // traffic repositories, and by the account child component's local sources.
  private Provider<AccountStorage> provideAccountStorageProvider;

  // Not memoized. Every remote data source factory in the account core child component is built
  // from this provider, so each source fetches Retrofit from the CoreComponent when that source is
  // created.
  private Provider<Retrofit> getRetrofitProvider;

  private Provider<IUpwardProvider> provideUpwardProvider;

  private Provider<ITrafficProvider> provideTrafficProvider;

  // Memoized account provider from ProxyModule. Activities and several fragments receive its
  // value, and the biometric bind repository factory receives the provider itself.
  private Provider<IAccountProvider> provideAccountProvider;

  private Provider<String> provideStaticUrlProvider;

  private Provider<Boolean> provideIsFeedbackProvider;

  private Provider<Boolean> provideShowOpLoginProvider;

  private Provider<String> getBrandOrangeProvider;

  private Provider<String> getBrandRedUppercaseProvider;

  private Provider<List<SubscriptionInfo>> getSimInfoProvider;

  // Private, so instances come only from Factory.create, which has already rejected a null
  // coreComponent or appModule. The field is stored before initialize runs, although initialize
  // itself only uses the parameter.
  private DaggerHtClientComponent(
      AppModule appModuleParam,
      ProxyModule proxyModuleParam,
      CoreComponent coreComponentParam) {
    this.coreComponent = coreComponentParam;
    initialize(appModuleParam, proxyModuleParam, coreComponentParam);
  }

  // Each call returns a new stateless Factory. Nothing is built until create is called on it.
  public static HtClientComponent.Factory factory() {
    return new Factory();
  }

  // Order matters because each factory captures the provider objects passed to it; a field passed
  // before its own assignment would be captured as null. The context provider goes first because
  // six later bindings take it. Display metrics then feed width and height. The diff provider
  // feeds BasicParams, which feeds eight flags and names. DoubleCheck makes each binding lazy and
  // computed at most once per component.
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppModule appModuleParam,
      final ProxyModule proxyModuleParam,
      final CoreComponent coreComponentParam) {
    // Assigned first because the SP helper, display metrics, package name, package sign, router
    // and SIM info bindings all take this provider as an argument.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    this.provideAccountSpHelperProvider = DoubleCheck.provider(AppModule_ProvideAccountSpHelperFactory.create(appModuleParam, provideContextProvider));
    // Must precede both the width and height bindings, which receive this provider.
    this.provideDisplayMetricsProvider = DoubleCheck.provider(AppModule_ProvideDisplayMetricsFactory.create(appModuleParam, provideContextProvider));
    this.provideWidthProvider = DoubleCheck.provider(AppModule_ProvideWidthFactory.create(appModuleParam, provideDisplayMetricsProvider));
    this.provideHeightProvider = DoubleCheck.provider(AppModule_ProvideHeightFactory.create(appModuleParam, provideDisplayMetricsProvider));
    this.provideDiffProvider = DoubleCheck.provider(ProxyModule_ProvideDiffProviderFactory.create(proxyModuleParam));
    // Needs the diff provider assigned just above. Every later ProxyModule binding that takes
    // BasicParams receives this same memoized provider.
    this.provideBasicParamsProvider = DoubleCheck.provider(ProxyModule_ProvideBasicParamsFactory.create(proxyModuleParam, provideDiffProvider));
    this.provideWestEuropeProvider = DoubleCheck.provider(ProxyModule_ProvideWestEuropeFactory.create(proxyModuleParam, provideBasicParamsProvider));
    this.provideIsExpProvider = DoubleCheck.provider(ProxyModule_ProvideIsExpFactory.create(proxyModuleParam, provideBasicParamsProvider));
    this.provideBrandProvider = DoubleCheck.provider(ProxyModule_ProvideBrandFactory.create(proxyModuleParam, provideBasicParamsProvider));
    this.providePackageNameProvider = DoubleCheck.provider(AppModule_ProvidePackageNameFactory.create(appModuleParam, provideContextProvider));
    // Comes after the package name binding because it takes that provider together with the
    // context.
    this.providePackageSignProvider = DoubleCheck.provider(AppModule_ProvidePackageSignFactory.create(appModuleParam, provideContextProvider, providePackageNameProvider));
    this.provideIsOrangeProvider = DoubleCheck.provider(ProxyModule_ProvideIsOrangeFactory.create(proxyModuleParam, provideBasicParamsProvider));
    this.provideIsRedProvider = DoubleCheck.provider(ProxyModule_ProvideIsRedFactory.create(proxyModuleParam, provideBasicParamsProvider));
    // Depends on nothing but AppModule; its value is the one read by needScreenPass().
    this.provideScreenPassProvider = DoubleCheck.provider(AppModule_ProvideScreenPassFactory.create(appModuleParam));
    this.providerIsPadProvider = DoubleCheck.provider(ProxyModule_ProviderIsPadFactory.create(proxyModuleParam));
    this.provideARouterProvider = DoubleCheck.provider(AppModule_ProvideARouterFactory.create(appModuleParam, provideContextProvider));
    // Plain adapter over the CoreComponent and not memoized, so every get() makes a fresh call to
    // storageRepository() on it.
    this.storageRepositoryProvider = new com_platform_usercenter_ac_storage_di_CoreComponent_storageRepository(coreComponentParam);
    this.provideAccountStorageProvider = DoubleCheck.provider(ProxyModule_ProvideAccountStorageFactory.create(proxyModuleParam));
    // Same adapter pattern for Retrofit. No caching is done here, so the remote sources may
    // receive different Retrofit objects if the CoreComponent returns different ones over time.
    this.getRetrofitProvider = new com_platform_usercenter_ac_storage_di_CoreComponent_getRetrofit(coreComponentParam);
    this.provideUpwardProvider = DoubleCheck.provider(ProxyModule_ProvideUpwardProviderFactory.create(proxyModuleParam));
    this.provideTrafficProvider = DoubleCheck.provider(ProxyModule_ProvideTrafficProviderFactory.create(proxyModuleParam));
    this.provideAccountProvider = DoubleCheck.provider(ProxyModule_ProvideAccountProviderFactory.create(proxyModuleParam));
    this.provideStaticUrlProvider = DoubleCheck.provider(AppModule_ProvideStaticUrlFactory.create(appModuleParam));
    this.provideIsFeedbackProvider = DoubleCheck.provider(ProxyModule_ProvideIsFeedbackFactory.create(proxyModuleParam));
    // Like the other BasicParams-derived flags, it is evaluated once on first use and then fixed.
    // It is injected only into the main login fragment.
    this.provideShowOpLoginProvider = DoubleCheck.provider(ProxyModule_ProvideShowOpLoginFactory.create(proxyModuleParam, provideBasicParamsProvider));
    // Brand name bindings for the customer service fragment. The red variant comes from the
    // uppercase binding.
    this.getBrandOrangeProvider = DoubleCheck.provider(ProxyModule_GetBrandOrangeFactory.create(proxyModuleParam, provideBasicParamsProvider));
    this.getBrandRedUppercaseProvider = DoubleCheck.provider(ProxyModule_GetBrandRedUppercaseFactory.create(proxyModuleParam, provideBasicParamsProvider));
    this.getSimInfoProvider = DoubleCheck.provider(AppModule_GetSimInfoFactory.create(appModuleParam, provideContextProvider));
  }

  // Returns the same Context on every call after the first because the provider is memoized.
  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  // Unboxes the memoized Integer. The first call computes it from the display metrics, and later
  // calls reuse it.
  @Override
  public int width() {
    return provideWidthProvider.get();
  }

  @Override
  public int height() {
    return provideHeightProvider.get();
  }

  // Backed by the western Europe binding, which is derived from BasicParams.
  @Override
  public boolean isEurope() {
    return provideWestEuropeProvider.get();
  }

  @Override
  public boolean isExp() {
    return provideIsExpProvider.get();
  }

  @Override
  public String brand() {
    return provideBrandProvider.get();
  }

  @Override
  public String packageName() {
    return providePackageNameProvider.get();
  }

  @Override
  public String packageSign() {
    return providePackageSignProvider.get();
  }

  @Override
  public boolean isOrange() {
    return provideIsOrangeProvider.get();
  }

  @Override
  public boolean isRed() {
    return provideIsRedProvider.get();
  }

  // The value is computed by AppModule once and memoized, so a later change would not be seen.
  @Override
  public boolean needScreenPass() {
    return provideScreenPassProvider.get();
  }

  @Override
  public boolean isPad() {
    return providerIsPadProvider.get();
  }

  // Not cached: each call, and each fragment injection that needs the flag, asks the
  // CoreComponent. Fragments keep the value they received at injection even if later calls return
  // a different answer.
  @Override
  public boolean isOpen() {
    return coreComponent.isOpen();
  }

  // Bypasses getRetrofitProvider and asks the CoreComponent directly. Preconditions.checkNotNull
  // throws a NullPointerException if the CoreComponent returns null.
  @Override
  public Retrofit getRetrofit() {
    return Preconditions.checkNotNull(coreComponent.getRetrofit());
  }

  // Same direct pattern as getRetrofit(): there is no memoization, and a null result throws a
  // NullPointerException.
  @Override
  public IStorageRepository storageRepository() {
    return Preconditions.checkNotNull(coreComponent.storageRepository());
  }

  @Override
  public AccountSpHelper accountSpHelper() {
    return provideAccountSpHelperProvider.get();
  }

  // Returns a new factory on each call. Each create() on it builds a separate
  // AccountCoreComponentImpl with its own RepositoryModule, HelpModule and memoized view model
  // factory, while the outer providers stay shared.
  @Override
  public AccountCoreComponent.Factory provideAccountCoreComponentFactory() {
    return new AccountCoreComponentFactory();
  }

  // Returns a new factory on each call. Each create() on it builds an AccountComponentImpl holding
  // its own RepositoryModule and no providers of its own.
  @Override
  public AccountComponent.Factory provideAccountComponentFactory() {
    return new AccountComponentFactory();
  }


  // Inner, non-static class, so its providers and subcomponents reach the outer component's
  // memoized bindings through DaggerHtClientComponent.this. It holds three groups of fields:
  // providers of per-screen subcomponent factories; providers for data sources, repositories and
  // view models; and the one memoized AccountViewModelFactory every screen shares. Once the
  // constructor finishes, the fields are only read.
  public final class AccountCoreComponentImpl implements AccountCoreComponent {

    /**
     * One provider per screen class, assigned in initialize. Each field is also the value for its
     * class in the injector factory map, and each get() creates a new, stateless factory object.
     */
    private Provider<BaseLoginRegisterModule_AccountLoginActivityInject.AccountLoginActivitySubcomponent.Factory> accountLoginActivitySubcomponentFactoryProvider;
    private Provider<BaseLoginRegisterModule_AccountContainerFragmentInject.AccountContainerFragmentSubcomponent.Factory> accountContainerFragmentSubcomponentFactoryProvider;
    private Provider<BaseLoginRegisterModule_AccountLoginGuildFragmentInject.AccountLoginGuildFragmentSubcomponent.Factory> accountLoginGuildFragmentSubcomponentFactoryProvider;
    private Provider<BaseLoginRegisterModule_AccountLoginThirdPartyFragmentInject.AccountLoginThirdPartyFragmentSubcomponent.Factory> accountLoginThirdPartyFragmentSubcomponentFactoryProvider;
    private Provider<BaseLoginRegisterModule_AccountLoginMainFragmentInject.AccountLoginMainFragmentSubcomponent.Factory> accountLoginMainFragmentSubcomponentFactoryProvider;
    private Provider<BaseLoginRegisterModule_AccountLoginPasswordFragmentInject.AccountLoginPasswordFragmentSubcomponent.Factory> accountLoginPasswordFragmentSubcomponentFactoryProvider;
    private Provider<BaseLoginRegisterModule_ResetVerifyCodePanelDialogFragmentInject.ResetVerifyCodePanelDialogFragmentSubcomponent.Factory> resetVerifyCodePanelDialogFragmentSubcomponentFactoryProvider;
    private Provider<BaseLoginRegisterModule_FrozenFragmentInject.FrozenFragmentSubcomponent.Factory> frozenFragmentSubcomponentFactoryProvider;
    private Provider<BaseLoginRegisterModule_AccountLoginOtherFragmentInject.AccountLoginOtherFragmentSubcomponent.Factory> accountLoginOtherFragmentSubcomponentFactoryProvider;
    private Provider<BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject.AccountLoginSecondaryFragmentSubcomponent.Factory> accountLoginSecondaryFragmentSubcomponentFactoryProvider;
    private Provider<BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject.AccountLoginMoreDialogFragmentSubcomponent.Factory> accountLoginMoreDialogFragmentSubcomponentFactoryProvider;
    private Provider<BaseLoginRegisterModule_OpenNoticeFragmentInject.OpenNoticeFragmentSubcomponent.Factory> openNoticeFragmentSubcomponentFactoryProvider;
    private Provider<BaseLoginRegisterModule_RefreshLoginStatusFragmentInject.RefreshLoginStatusFragmentSubcomponent.Factory> refreshLoginStatusFragmentSubcomponentFactoryProvider;
    private Provider<BaseLoginRegisterModule_AccountCustomerServiceFragment.AccountCustomerServiceFragmentSubcomponent.Factory> accountCustomerServiceFragmentSubcomponentFactoryProvider;
    private Provider<BaseOneKeyModule_BiometricMainFragmentInject.BiometricMainPanelFragmentSubcomponent.Factory> biometricMainPanelFragmentSubcomponentFactoryProvider;
    private Provider<BaseOneKeyModule_BiometricSelectAcFragmentInject.BiometricSelectAcFragmentSubcomponent.Factory> biometricSelectAcFragmentSubcomponentFactoryProvider;
    private Provider<BaseOneKeyModule_BiometricLoginFragmentInject.BiometricLoginFragmentSubcomponent.Factory> biometricLoginFragmentSubcomponentFactoryProvider;
    private Provider<BaseOneKeyModule_UserCenterMulChooseLoginActivityInject.UserCenterMulChooseLoginActivitySubcomponent.Factory> userCenterMulChooseLoginActivitySubcomponentFactoryProvider;
    private Provider<BaseOneKeyModule_OneKeyLoginFragmentInject.OneKeyLoginFragmentSubcomponent.Factory> oneKeyLoginFragmentSubcomponentFactoryProvider;

    /**
     * Boot screen factories. They are the first providers assigned in initialize and appear in the
     * injector factory map after the biometric entries.
     */
    private Provider<BootLoginModule_BootAccountLoginActivityInject.BootAccountLoginActivitySubcomponent.Factory> bootAccountLoginActivitySubcomponentFactoryProvider;
    private Provider<BootLoginModule_BootMainFragmentInject.BootMainFragmentSubcomponent.Factory> bootMainFragmentSubcomponentFactoryProvider;
    private Provider<BootLoginModule_BootLoginSuccessFragmentInject.BootLoginSuccessFragmentSubcomponent.Factory> bootLoginSuccessFragmentSubcomponentFactoryProvider;
    private Provider<BootLoginModule_BootForgetPasswordFragmentInject.BootForgetPasswordFragmentSubcomponent.Factory> bootForgetPasswordFragmentSubcomponentFactoryProvider;
    private Provider<BootLoginModule_BootVerifyMainLoginFragmentInject.BootVerifyMainLoginFragmentSubcomponent.Factory> bootVerifyMainLoginFragmentSubcomponentFactoryProvider;

    /**
     * Assigned in initialize2, not initialize, in the same method as the upgrade repository that
     * consumes it.
     */
    private Provider<RemoteUpgradeDataSource> provideRemoteUpgradeDataSourceProvider;

    /**
     * Assigned inline inside the verify view model statement, as the innermost of three nested
     * assignments.
     */
    private Provider<RemoteVerifyInfoDataSource> provideRemoteVerifyInfoDataSourceProvider;

    private Provider<RemoteGetBusinessDataSource> provideRemoteGetBusinessApiProvider;

    /**
     * The field and a local of the factory type hold the same object. The check-screen repository
     * receives the local.
     */
    private Provider<RemoteCheckScreenDataSource> provideRemoteCheckScreenDataSourceProvider;

    /**
     * Built from the user data source and the remote check-screen source. Only the NeedScreenPass
     * view model factory consumes it.
     */
    private Provider<CheckBindScreenPassRepository> checkBindScreenPassRepositoryProvider;

    private Provider<NeedScreenPassViewModel> needScreenPassViewModelProvider;

    private Provider<RemoteThirdAccountDataSource> provideRemoteThirdAccountDataSourceProvider;

    /**
     * Wraps the remote config source. The OTP type view model receives it together with the
     * protocol helper.
     */
    private Provider<GetOtpTypeRepository> getOtpTypeRepositoryProvider;

    private Provider<GetOtpTypeViewModel> getOtpTypeViewModelProvider;

    /**
     * Combines the user data source with the business API source, which is itself built on the
     * ConfigApi provider.
     */
    private Provider<GetUrlRepository> getUrlRepositoryProvider;

    private Provider<GetUrlViewModel> getUrlViewModelProvider;

    /**
     * Entered in the view model map under ConfigViewModel. It takes the config repository, the
     * traffic repository and the protocol helper.
     */
    private Provider<ConfigViewModel> configViewModelProvider;

    /**
     * Remote register source built from Retrofit. Its only consumer is the register repository.
     */
    private Provider<RemoteRegisterDataSource> provideRemoteRegisterDataSourceProvider;

    /**
     * It has no view model of its own in initialize; initialize2 passes it to the boot verify
     * login view model.
     */
    private Provider<RegisterRepository> registerRepositoryProvider;

    /**
     * Built from the outer account storage and the executors providers. It is wrapped by the login
     * record repository.
     */
    private Provider<LocalLoginRecordDataSource> localLoginRecordDataSourceProvider;

    /**
     * Read in three places: by the user data source factory, by the verify view model and by the
     * one-key view model. It must be assigned before the user data source statement.
     */
    private Provider<LoginRecordRepository> loginRecordRepositoryProvider;

    /**
     * Declared before its own remote data source. As above, this position does not decide which
     * provider is assigned or built first.
     */
    private Provider<ConfigRepository> configRepositoryProvider;

    /**
     * Shared: the OTP type repository and the config repository both receive this same provider
     * object.
     */
    private Provider<RemoteConfigDataSource> provideRemoteConfigDataSourceProvider;

    /**
     * Remote login source from Retrofit. The field and a local hold the same factory, and the
     * login repository receives the local.
     */
    private Provider<RemoteLoginDataSource> provideRemoteLoginDataSourceProvider;

    /**
     * Central dependency. Eight repository factories take this provider: check-screen, URL, login,
     * register, third-account, upgrade, user and biometric bind. It is not memoized, so each
     * repository instance gets whatever provideUserDataSource returns on that call.
     */
    private Provider<IUserDataSource> provideUserDataSourceProvider;

    /**
     * Assigned in initialize and read again by both boot view models in initialize2.
     */
    private Provider<LoginRepository> loginRepositoryProvider;

    /**
     * Entered in the view model map under LoginViewModel. It takes the login repository and the
     * protocol helper.
     */
    private Provider<LoginViewModel> loginViewModelProvider;

    /**
     * Assigned in initialize2 from the verify info and login repositories; it takes no register
     * repository.
     */
    private Provider<BootPasswordLoginViewModel> bootPasswordLoginViewModelProvider;

    /**
     * Assigned in initialize2 from the verify info, login and register repositories set in
     * initialize.
     */
    private Provider<BootVerifyLoginViewModel> bootVerifyLoginViewModelProvider;

    /**
     * The only DoubleCheck provider in this class. Every screen injected through one
     * AccountCoreComponentImpl receives the same AccountViewModelFactory, built from the view
     * model map on first use.
     */
    private Provider<AccountViewModelFactory> accountViewModelFactoryProvider;

    /**
     * Not memoized here. Eight view model factories take it: OTP type, login, verify, one-key,
     * config, third-account, biometric and component config.
     */
    private Provider<ProtocolHelper> provideProtocolHelperProvider;

    /**
     * Keyed by view model class. The values are the view model factory providers themselves, so
     * this class never caches a view model; what a lookup returns is left to
     * AccountViewModelFactory and each factory.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * This is the last group of fields. As with all
     * fields in this class, they are reached only through their Provider, so a consumer that needs
     * one more than once may receive whatever instance the binding returns on each get().
     */
    private Provider<AppExecutors> provideAppExecutorsProvider;

    /**
     * Assigned inside the argument list that builds the business API source, then reused by the
     * remote component-config source in initialize2.
     */
    private Provider<ConfigApi> provideConfigApiProvider;

    // Wires the data sources, repositories and view models.
    private void initialize(RepositoryModule repositoryModule, HelpModule helpModule) {
        // Each anonymous provider returns a new subcomponent factory on every get(). The factories
        // keep no state, so repeated lookups yield equivalent objects. These providers only create
        // factories, so their relative order does not matter.
        bootAccountLoginActivitySubcomponentFactoryProvider = new Provider<BootLoginModule_BootAccountLoginActivityInject.BootAccountLoginActivitySubcomponent.Factory>() {
            @Override
            public BootLoginModule_BootAccountLoginActivityInject.BootAccountLoginActivitySubcomponent.Factory get() {
                return new BootAccountLoginActivitySubcomponentFactory();
            }
        };
        bootMainFragmentSubcomponentFactoryProvider = new Provider<BootLoginModule_BootMainFragmentInject.BootMainFragmentSubcomponent.Factory>() {
            @Override
            public BootLoginModule_BootMainFragmentInject.BootMainFragmentSubcomponent.Factory get() {
                return new BootMainFragmentSubcomponentFactory();
            }
        };
        bootLoginSuccessFragmentSubcomponentFactoryProvider = new Provider<BootLoginModule_BootLoginSuccessFragmentInject.BootLoginSuccessFragmentSubcomponent.Factory>() {
            @Override
            public BootLoginModule_BootLoginSuccessFragmentInject.BootLoginSuccessFragmentSubcomponent.Factory get() {
                return new BootLoginSuccessFragmentSubcomponentFactory();
            }
        };
        bootForgetPasswordFragmentSubcomponentFactoryProvider = new Provider<BootLoginModule_BootForgetPasswordFragmentInject.BootForgetPasswordFragmentSubcomponent.Factory>() {
            @Override
            public BootLoginModule_BootForgetPasswordFragmentInject.BootForgetPasswordFragmentSubcomponent.Factory get() {
                return new BootForgetPasswordFragmentSubcomponentFactory();
            }
        };
        bootVerifyMainLoginFragmentSubcomponentFactoryProvider = new Provider<BootLoginModule_BootVerifyMainLoginFragmentInject.BootVerifyMainLoginFragmentSubcomponent.Factory>() {
            @Override
            public BootLoginModule_BootVerifyMainLoginFragmentInject.BootVerifyMainLoginFragmentSubcomponent.Factory get() {
                return new BootVerifyMainLoginFragmentSubcomponentFactory();
            }
        };
        // The activity factory is registered under AccountLoginActivity in the injector factory
        // map; the fragment factories follow in the same pattern.
        accountLoginActivitySubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountLoginActivityInject.AccountLoginActivitySubcomponent.Factory>() {
            @Override
            public BaseLoginRegisterModule_AccountLoginActivityInject.AccountLoginActivitySubcomponent.Factory get() {
                return new AccountLoginActivitySubcomponentFactory();
            }
        };
        accountContainerFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountContainerFragmentInject.AccountContainerFragmentSubcomponent.Factory>() {
            @Override
            public BaseLoginRegisterModule_AccountContainerFragmentInject.AccountContainerFragmentSubcomponent.Factory get() {
                return new AccountContainerFragmentSubcomponentFactory();
            }
        };
        accountLoginGuildFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountLoginGuildFragmentInject.AccountLoginGuildFragmentSubcomponent.Factory>() {
            @Override
            public BaseLoginRegisterModule_AccountLoginGuildFragmentInject.AccountLoginGuildFragmentSubcomponent.Factory get() {
                return new AccountLoginGuildFragmentSubcomponentFactory();
            }
        };
        accountLoginThirdPartyFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountLoginThirdPartyFragmentInject.AccountLoginThirdPartyFragmentSubcomponent.Factory>() {
            @Override
            public BaseLoginRegisterModule_AccountLoginThirdPartyFragmentInject.AccountLoginThirdPartyFragmentSubcomponent.Factory get() {
                return new AccountLoginThirdPartyFragmentSubcomponentFactory();
            }
        };
        accountLoginMainFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountLoginMainFragmentInject.AccountLoginMainFragmentSubcomponent.Factory>() {
            @Override
            public BaseLoginRegisterModule_AccountLoginMainFragmentInject.AccountLoginMainFragmentSubcomponent.Factory get() {
                return new AccountLoginMainFragmentSubcomponentFactory();
            }
        };
        accountLoginPasswordFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountLoginPasswordFragmentInject.AccountLoginPasswordFragmentSubcomponent.Factory>() {
            @Override
            public BaseLoginRegisterModule_AccountLoginPasswordFragmentInject.AccountLoginPasswordFragmentSubcomponent.Factory get() {
                return new AccountLoginPasswordFragmentSubcomponentFactory();
            }
        };
        resetVerifyCodePanelDialogFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_ResetVerifyCodePanelDialogFragmentInject.ResetVerifyCodePanelDialogFragmentSubcomponent.Factory>() {
            @Override
            public BaseLoginRegisterModule_ResetVerifyCodePanelDialogFragmentInject.ResetVerifyCodePanelDialogFragmentSubcomponent.Factory get() {
                return new ResetVerifyCodePanelDialogFragmentSubcomponentFactory();
            }
        };
        // The frozen fragment still gets a factory and a subcomponent, even though its
        // subcomponent sets no fields.
        frozenFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_FrozenFragmentInject.FrozenFragmentSubcomponent.Factory>() {
            @Override
            public BaseLoginRegisterModule_FrozenFragmentInject.FrozenFragmentSubcomponent.Factory get() {
                return new FrozenFragmentSubcomponentFactory();
            }
        };
        accountLoginOtherFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountLoginOtherFragmentInject.AccountLoginOtherFragmentSubcomponent.Factory>() {
            @Override
            public BaseLoginRegisterModule_AccountLoginOtherFragmentInject.AccountLoginOtherFragmentSubcomponent.Factory get() {
                return new AccountLoginOtherFragmentSubcomponentFactory();
            }
        };
        accountLoginSecondaryFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject.AccountLoginSecondaryFragmentSubcomponent.Factory>() {
            @Override
            public BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject.AccountLoginSecondaryFragmentSubcomponent.Factory get() {
                return new AccountLoginSecondaryFragmentSubcomponentFactory();
            }
        };
        accountLoginMoreDialogFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject.AccountLoginMoreDialogFragmentSubcomponent.Factory>() {
            @Override
            public BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject.AccountLoginMoreDialogFragmentSubcomponent.Factory get() {
                return new AccountLoginMoreDialogFragmentSubcomponentFactory();
            }
        };
        openNoticeFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_OpenNoticeFragmentInject.OpenNoticeFragmentSubcomponent.Factory>() {
            @Override
            public BaseLoginRegisterModule_OpenNoticeFragmentInject.OpenNoticeFragmentSubcomponent.Factory get() {
                return new OpenNoticeFragmentSubcomponentFactory();
            }
        };
        refreshLoginStatusFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_RefreshLoginStatusFragmentInject.RefreshLoginStatusFragmentSubcomponent.Factory>() {
            @Override
            public BaseLoginRegisterModule_RefreshLoginStatusFragmentInject.RefreshLoginStatusFragmentSubcomponent.Factory get() {
                return new RefreshLoginStatusFragmentSubcomponentFactory();
            }
        };
        accountCustomerServiceFragmentSubcomponentFactoryProvider = new Provider<BaseLoginRegisterModule_AccountCustomerServiceFragment.AccountCustomerServiceFragmentSubcomponent.Factory>() {
            @Override
            public BaseLoginRegisterModule_AccountCustomerServiceFragment.AccountCustomerServiceFragmentSubcomponent.Factory get() {
                return new AccountCustomerServiceFragmentSubcomponentFactory();
            }
        };
        // Registered in the injector factory map under BiometricMainPanelFragment.
        biometricMainPanelFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_BiometricMainFragmentInject.BiometricMainPanelFragmentSubcomponent.Factory>() {
            @Override
            public BaseOneKeyModule_BiometricMainFragmentInject.BiometricMainPanelFragmentSubcomponent.Factory get() {
                return new BiometricMainPanelFragmentSubcomponentFactory();
            }
        };
        biometricLoginFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_BiometricLoginFragmentInject.BiometricLoginFragmentSubcomponent.Factory>() {
            @Override
            public BaseOneKeyModule_BiometricLoginFragmentInject.BiometricLoginFragmentSubcomponent.Factory get() {
                return new BiometricLoginFragmentSubcomponentFactory();
            }
        };
        biometricSelectAcFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_BiometricSelectAcFragmentInject.BiometricSelectAcFragmentSubcomponent.Factory>() {
            @Override
            public BaseOneKeyModule_BiometricSelectAcFragmentInject.BiometricSelectAcFragmentSubcomponent.Factory get() {
                return new BiometricSelectAcFragmentSubcomponentFactory();
            }
        };
        // The BaseOneKeyModule factories start here. They follow the same rule as the groups
        // above.
        userCenterMulChooseLoginActivitySubcomponentFactoryProvider = new Provider<BaseOneKeyModule_UserCenterMulChooseLoginActivityInject.UserCenterMulChooseLoginActivitySubcomponent.Factory>() {
            @Override
            public BaseOneKeyModule_UserCenterMulChooseLoginActivityInject.UserCenterMulChooseLoginActivitySubcomponent.Factory get() {
                return new UserCenterMulChooseLoginActivitySubcomponentFactory();
            }
        };
        oneKeyLoginFragmentSubcomponentFactoryProvider = new Provider<BaseOneKeyModule_OneKeyLoginFragmentInject.OneKeyLoginFragmentSubcomponent.Factory>() {
            @Override
            public BaseOneKeyModule_OneKeyLoginFragmentInject.OneKeyLoginFragmentSubcomponent.Factory get() {
                return new OneKeyLoginFragmentSubcomponentFactory();
            }
        };
        // Assigned before the local login-record source, which is the first factory to take it. It
        // is not memoized, so each local source gets whatever provideAppExecutors returns when
        // that source is built.
        provideAppExecutorsProvider = RepositoryModule_ProvideAppExecutorsFactory.create(repositoryModule);
        // One expression assigns the local login-record source field and wraps it in the login
        // record repository. The repository provider must exist before the next statement, which
        // passes it into the user data source.
        loginRecordRepositoryProvider = LoginRecordRepository_Factory.create(localLoginRecordDataSourceProvider = LocalLoginRecordDataSource_Factory.create(DaggerHtClientComponent.this.provideAccountStorageProvider,
                provideAppExecutorsProvider));
        // Combines the outer context and storage providers with the login record repository, which
        // is passed through a raw Provider cast. All later repositories that need user data read
        // this field.
        provideUserDataSourceProvider = RepositoryModule_ProvideUserDataSourceFactory.create(repositoryModule,
                DaggerHtClientComponent.this.provideContextProvider,
                DaggerHtClientComponent.this.storageRepositoryProvider, (Provider) loginRecordRepositoryProvider);
        // The parenthesized assignment sets the field; the cast then stores the same factory in a
        // local, which the screen-pass repository below receives.
        RepositoryModule_ProvideRemoteCheckScreenDataSourceFactory checkScreenDataSourceFactory = (RepositoryModule_ProvideRemoteCheckScreenDataSourceFactory) (provideRemoteCheckScreenDataSourceProvider = RepositoryModule_ProvideRemoteCheckScreenDataSourceFactory.create(repositoryModule,
                DaggerHtClientComponent.this.getRetrofitProvider));
        // Assigns the check-screen repository field inline and wraps it in the NeedScreenPass view
        // model factory. That view model takes no protocol helper.
        needScreenPassViewModelProvider = NeedScreenPassViewModel_Factory.create((Provider) (checkBindScreenPassRepositoryProvider = CheckBindScreenPassRepository_Factory.create(provideUserDataSourceProvider,
                checkScreenDataSourceFactory)));
        // The nesting runs inside out. The ConfigApi provider is built from Retrofit first, then
        // the business API source from it, and both fields are set in this one statement.
        // initialize2 reads the ConfigApi field again, so it must be assigned here first.
        RepositoryModule_ProvideRemoteGetBusinessApiFactory getBusinessApiFactory = (RepositoryModule_ProvideRemoteGetBusinessApiFactory) (provideRemoteGetBusinessApiProvider = RepositoryModule_ProvideRemoteGetBusinessApiFactory.create(repositoryModule,
                provideConfigApiProvider = RepositoryModule_ProvideConfigApiFactory.create(repositoryModule,
                DaggerHtClientComponent.this.getRetrofitProvider)));
        // Assigns the URL repository field and builds its view model from it. The view model gets
        // the repository only.
        getUrlViewModelProvider = GetUrlViewModel_Factory.create((Provider) (getUrlRepositoryProvider = GetUrlRepository_Factory.create(provideUserDataSourceProvider,
                getBusinessApiFactory)));
        // Assigns the remote config source provider inline. The config repository further down
        // reuses this field, so this statement must stay above that one.
        getOtpTypeRepositoryProvider = GetOtpTypeRepository_Factory.create(provideRemoteConfigDataSourceProvider = RepositoryModule_ProvideRemoteConfigDataSourceFactory.create(repositoryModule,
                DaggerHtClientComponent.this.getRetrofitProvider));
        // The field and the local hold the same protocol helper factory. The OTP view model
        // receives the local, and later view models receive the field.
        HelpModule_ProvideProtocolHelperFactory protocolHelperFactory = (HelpModule_ProvideProtocolHelperFactory) (provideProtocolHelperProvider = HelpModule_ProvideProtocolHelperFactory.create(helpModule));
        getOtpTypeViewModelProvider = GetOtpTypeViewModel_Factory.create((Provider) getOtpTypeRepositoryProvider,
                protocolHelperFactory);
        RepositoryModule_ProvideRemoteLoginDataSourceFactory loginDataSourceFactory = (RepositoryModule_ProvideRemoteLoginDataSourceFactory) (provideRemoteLoginDataSourceProvider = RepositoryModule_ProvideRemoteLoginDataSourceFactory.create(repositoryModule,
                DaggerHtClientComponent.this.getRetrofitProvider));
        // The login repository is assigned inline and then wrapped. Both boot view models in
        // initialize2 depend on this field being set here.
        loginViewModelProvider = LoginViewModel_Factory.create((Provider) (loginRepositoryProvider = LoginRepository_Factory.create(provideUserDataSourceProvider,
                loginDataSourceFactory)), provideProtocolHelperProvider);
        RepositoryModule_ProvideRemoteRegisterDataSourceFactory registerDataSourceFactory = (RepositoryModule_ProvideRemoteRegisterDataSourceFactory) (provideRemoteRegisterDataSourceProvider = RepositoryModule_ProvideRemoteRegisterDataSourceFactory.create(repositoryModule,
                DaggerHtClientComponent.this.getRetrofitProvider));
        // Register repository from the user data source and the remote register source. No view
        // model in this method uses it.
        registerRepositoryProvider = RegisterRepository_Factory.create(provideUserDataSourceProvider,
                registerDataSourceFactory);
        // Three nested assignments: the remote verify info source, the verify info repository
        // wrapping it, and the verify view model, which also takes the login record repository and
        // the protocol helper. initialize2 reads the repository field, which is one reason
        // initialize must run first.
        verifyViewModelProvider = VerifyViewModel_Factory.create((Provider) (verifyInfoRepositoryProvider = VerifyInfoRepository_Factory.create(provideRemoteVerifyInfoDataSourceProvider = RepositoryModule_ProvideRemoteVerifyInfoDataSourceFactory.create(repositoryModule,
                DaggerHtClientComponent.this.getRetrofitProvider))), (Provider) loginRecordRepositoryProvider,
                provideProtocolHelperProvider);
        // Built from the outer traffic provider and account storage. The one-key and config view
        // models below both receive this provider.
        trafficRepositoryProvider = TrafficRepository_Factory.create(DaggerHtClientComponent.this.provideTrafficProvider,
                DaggerHtClientComponent.this.provideAccountStorageProvider);
        // Combines the outer upward provider with the traffic and login record repositories and
        // the protocol helper.
        oneKeyViewModelProvider = OneKeyViewModel_Factory.create(DaggerHtClientComponent.this.provideUpwardProvider,
                (Provider) trafficRepositoryProvider, (Provider) loginRecordRepositoryProvider,
                provideProtocolHelperProvider);
        // Depends on the remote config source provider assigned earlier in this method. Placed
        // before that assignment, it would capture a null provider.
        configViewModelProvider = ConfigViewModel_Factory.create((Provider) (configRepositoryProvider = ConfigRepository_Factory.create(provideRemoteConfigDataSourceProvider)),
                (Provider) trafficRepositoryProvider, provideProtocolHelperProvider);
        RepositoryModule_ProvideRemoteThirdAccountDataSourceFactory thirdAccountDataSourceFactory = (RepositoryModule_ProvideRemoteThirdAccountDataSourceFactory) (provideRemoteThirdAccountDataSourceProvider = RepositoryModule_ProvideRemoteThirdAccountDataSourceFactory.create(repositoryModule,
                DaggerHtClientComponent.this.getRetrofitProvider));
        // The third-account repository is assigned inline and wrapped with the protocol helper;
        // the view model field is declared after this method.
        thirdAccountViewModelProvider = ThirdAccountViewModel_Factory.create((Provider) (thirdAccountRepositoryProvider = ThirdAccountRepository_Factory.create(provideUserDataSourceProvider,
                thirdAccountDataSourceFactory)), provideProtocolHelperProvider);
    }

    private Provider<VerifyViewModel> verifyViewModelProvider;

    private Provider<OneKeyViewModel> oneKeyViewModelProvider;

    /**
     * Shared by the session and boot account session view models, so both wrap the same provider
     * object.
     */
    private Provider<UserRepository> userRepositoryProvider;

    private Provider<SessionViewModel> sessionViewModelProvider;

    private Provider<BootAccountSessionViewModel> bootAccountSessionViewModelProvider;

    private Provider<LocalBiometricBindDataSource> localBiometricBindDataSourceProvider;

    private Provider<RemoteBiometricBindDataSource> remoteBiometricBindDataSourceProvider;

    /**
     * Combines the local and remote biometric sources with the outer account provider and the user
     * data source.
     */
    private Provider<BiometricBindRepository> biometricBindRepositoryProvider;

    private Provider<BiometricViewModel> biometricViewModelProvider;

    private Provider<LocalComponentConfigDataSource> localComponentConfigDataSourceProvider;

    private Provider<RemoteComponentConfigDataSource> remoteComponentConfigDataSourceProvider;

    /**
     * Pairs the local and remote component-config sources. Its view model adds the protocol helper
     * and the isExp flag.
     */
    private Provider<ComponentConfigRepository> componentConfigRepositoryProvider;

    private Provider<ComponentConfigViewModel> componentConfigViewModelProvider;

    private Provider<ThirdAccountViewModel> thirdAccountViewModelProvider;

    /**
     * The upgrade view model takes only its repository, with no protocol helper.
     */
    private Provider<UpgradeViewModel> upgradeViewModelProvider;

    private Provider<UpgradeRepository> upgradeRepositoryProvider;

    private Provider<VerifyInfoRepository> verifyInfoRepositoryProvider;

    /**
     * Must run after initialize, as the constructor does: it reads the user data source, verify
     * info, login, register, executors, ConfigApi and protocol helper providers, all assigned
     * there. Run earlier, those reads would be null and each factory would keep the null. It ends
     * by building the view model map and the memoized factory, so those statements must stay last.
     */
    private void initialize2(RepositoryModule repositoryModule, HelpModule helpModule) {
        // Remote upgrade source from Retrofit. The repository on the next line takes it with the
        // user data source.
        provideRemoteUpgradeDataSourceProvider = RepositoryModule_ProvideRemoteUpgradeDataSourceFactory.create(repositoryModule, DaggerHtClientComponent.this.getRetrofitProvider);
        upgradeRepositoryProvider = UpgradeRepository_Factory.create(provideUserDataSourceProvider, provideRemoteUpgradeDataSourceProvider);
        upgradeViewModelProvider = UpgradeViewModel_Factory.create((Provider) upgradeRepositoryProvider);
        // Reuses the verify info, login and register repository providers from initialize rather
        // than building new ones.
        bootVerifyLoginViewModelProvider = BootVerifyLoginViewModel_Factory.create((Provider) verifyInfoRepositoryProvider, (Provider) loginRepositoryProvider, (Provider) registerRepositoryProvider);
        // Same reuse as above, but without the register repository.
        bootPasswordLoginViewModelProvider = BootPasswordLoginViewModel_Factory.create((Provider) verifyInfoRepositoryProvider, (Provider) loginRepositoryProvider);
        // Both userRepositoryProvider and sessionViewModelProvider are assigned in this one
        // statement, the repository first.
        sessionViewModelProvider = SessionViewModel_Factory.create((Provider) (userRepositoryProvider = UserRepository_Factory.create(provideUserDataSourceProvider)));
        // Reads the user repository provider assigned in the statement above, so this view model
        // and the session view model share one provider.
        bootAccountSessionViewModelProvider = BootAccountSessionViewModel_Factory.create((Provider) userRepositoryProvider);
        // The local biometric source shares the account storage and executors providers with
        // the local login-record source.
        localBiometricBindDataSourceProvider = LocalBiometricBindDataSource_Factory.create(DaggerHtClientComponent.this.provideAccountStorageProvider,
                provideAppExecutorsProvider);
        // The field and the typed local name the same factory. The remote biometric source needs
        // only Retrofit, not the RepositoryModule.
        RemoteBiometricBindDataSource_Factory remoteBiometricBindDataSourceFactory = (RemoteBiometricBindDataSource_Factory) (remoteBiometricBindDataSourceProvider = RemoteBiometricBindDataSource_Factory.create(DaggerHtClientComponent.this.getRetrofitProvider));
        biometricBindRepositoryProvider = BiometricBindRepository_Factory.create(localBiometricBindDataSourceProvider,
                remoteBiometricBindDataSourceFactory, DaggerHtClientComponent.this.provideAccountProvider, provideUserDataSourceProvider);
        // Biometric view model from the bind repository and the protocol helper; it is entered in
        // the map under BiometricViewModel.
        biometricViewModelProvider = BiometricViewModel_Factory.create((Provider) biometricBindRepositoryProvider, provideProtocolHelperProvider);
        // Uses the same storage and executors providers as the other local sources. The remote
        // counterpart on the next line needs the ConfigApi provider assigned in initialize.
        localComponentConfigDataSourceProvider = LocalComponentConfigDataSource_Factory.create(DaggerHtClientComponent.this.provideAccountStorageProvider, provideAppExecutorsProvider);
        remoteComponentConfigDataSourceProvider = RemoteComponentConfigDataSource_Factory.create(provideConfigApiProvider);
        componentConfigRepositoryProvider = ComponentConfigRepository_Factory.create(localComponentConfigDataSourceProvider, remoteComponentConfigDataSourceProvider);
        // Also reads the outer isExp provider, the only view model factory here that takes a
        // BasicParams-derived flag.
        componentConfigViewModelProvider = ComponentConfigViewModel_Factory.create((Provider) componentConfigRepositoryProvider, provideProtocolHelperProvider, DaggerHtClientComponent.this.provideIsExpProvider);
        // The capacity of 16 matches the 16 put calls; adjust it when adding or removing a
        // view model. The map is keyed by class, so each view model class needs its own entry.
        // The entries are plain factories, not DoubleCheck-wrapped, so each get() on them
        // builds a new instance. GugeSmartLockViewModel takes no dependencies, so its factory
        // is created inline.
        mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(16).put(NeedScreenPassViewModel.class, (Provider)needScreenPassViewModelProvider).put(OneKeyViewModel.class, (Provider)oneKeyViewModelProvider).put(BootAccountSessionViewModel.class, (Provider)bootAccountSessionViewModelProvider).put(SessionViewModel.class, (Provider)sessionViewModelProvider).put(BiometricViewModel.class, (Provider)biometricViewModelProvider).put(ComponentConfigViewModel.class, (Provider)componentConfigViewModelProvider).put(GetUrlViewModel.class, (Provider)getUrlViewModelProvider).put(GetOtpTypeViewModel.class, (Provider)getOtpTypeViewModelProvider).put(LoginViewModel.class, (Provider)loginViewModelProvider).put(VerifyViewModel.class, (Provider)verifyViewModelProvider).put(ConfigViewModel.class, (Provider)configViewModelProvider).put(ThirdAccountViewModel.class, (Provider)thirdAccountViewModelProvider).put(UpgradeViewModel.class, (Provider)upgradeViewModelProvider).put(GugeSmartLockViewModel.class, (Provider)GugeSmartLockViewModel_Factory.create()).put(BootVerifyLoginViewModel.class, (Provider)bootVerifyLoginViewModelProvider).put(BootPasswordLoginViewModel.class, (Provider)bootPasswordLoginViewModelProvider).build();
        // Wrapping in DoubleCheck means the map provider is asked once, on the first get(). The
        // resulting AccountViewModelFactory then serves every screen injected by this child
        // component.
        accountViewModelFactoryProvider = DoubleCheck.provider(AccountViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * Each call builds a new DispatchingAndroidInjector, which also rebuilds the injector factory
     * map, and stores that injector in the target.
     */
    private AccountUiInject injectAccountUiInject(AccountUiInject accountUiInject) {
        AccountUiInject_MembersInjector.injectAndroidInjector(accountUiInject, dispatchingAndroidInjectorOfObject());
        return accountUiInject;
    }

    /**
     * Assigned inline in initialize and wrapped by the third-account view model factory.
     */
    private Provider<ThirdAccountRepository> thirdAccountRepositoryProvider;

    /**
     * Assigned in initialize. It is passed to both the one-key and the config view model
     * factories.
     */
    private Provider<TrafficRepository> trafficRepositoryProvider;

    /**
     * Kept after construction only for configApi(), which builds a ConfigApi outside the provider
     * graph.
     */
    private final RepositoryModule repositoryModule;

    /**
     * The RepositoryModule is stored before the two initialize calls, and the HelpModule is used
     * only during them. The calls must keep this order because initialize2 reads fields that
     * initialize assigns.
     */
    private AccountCoreComponentImpl(RepositoryModule repositoryModule, HelpModule module) {
      this.repositoryModule = repositoryModule;
      initialize(repositoryModule, module);
      initialize2(repositoryModule, module);
    }

    /**
     * Delegates to the private injector, which installs a dispatching injector covering every
     * screen class in the factory map.
     */
    @Override
    public void injectComponent(AccountUiInject inject) {
      injectAccountUiInject(inject);
    }

    /**
     * Unlike provideConfigApiProvider, this calls the module method directly with Retrofit fetched
     * right now from the CoreComponent. Each call yields whatever provideConfigApi returns for
     * that Retrofit, and a null Retrofit throws a NullPointerException first.
     */
    private ConfigApi configApi() {
      return RepositoryModule_ProvideConfigApiFactory.provideConfigApi(repositoryModule,
          Preconditions.checkNotNull(DaggerHtClientComponent.this.coreComponent.getRetrofit()));
    }

    /**
     * Pairs the class-keyed factory map with an empty string-keyed map, so only classes listed in
     * the class map have a factory.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    // Maps each injectable activity or fragment class to the provider of its subcomponent factory.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The 0 matches the number of entries below. Keep the figure and the list in step when a
      // screen is added or removed. Each class appears once as a key, and its value is the factory
      // provider field named after that class.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(24)
          .put(AccountLoginActivity.class, (Provider) accountLoginActivitySubcomponentFactoryProvider)
          .put(AccountContainerFragment.class, (Provider) accountContainerFragmentSubcomponentFactoryProvider)
          .put(AccountLoginGuildFragment.class, (Provider) accountLoginGuildFragmentSubcomponentFactoryProvider)
          .put(AccountLoginThirdPartyFragment.class, (Provider) accountLoginThirdPartyFragmentSubcomponentFactoryProvider)
          .put(AccountLoginMainFragment.class, (Provider) accountLoginMainFragmentSubcomponentFactoryProvider)
          .put(AccountLoginPasswordFragment.class, (Provider) accountLoginPasswordFragmentSubcomponentFactoryProvider)
          .put(ResetVerifyCodePanelDialogFragment.class, (Provider) resetVerifyCodePanelDialogFragmentSubcomponentFactoryProvider)
          .put(FrozenFragment.class, (Provider) frozenFragmentSubcomponentFactoryProvider)
          .put(AccountLoginOtherFragment.class, (Provider) accountLoginOtherFragmentSubcomponentFactoryProvider)
          .put(AccountLoginSecondaryFragment.class, (Provider) accountLoginSecondaryFragmentSubcomponentFactoryProvider)
          .put(AccountLoginMoreDialogFragment.class, (Provider) accountLoginMoreDialogFragmentSubcomponentFactoryProvider)
          .put(OpenNoticeFragment.class, (Provider) openNoticeFragmentSubcomponentFactoryProvider)
          .put(RefreshLoginStatusFragment.class, (Provider) refreshLoginStatusFragmentSubcomponentFactoryProvider)
          .put(AccountCustomerServiceFragment.class, (Provider) accountCustomerServiceFragmentSubcomponentFactoryProvider)
          .put(BiometricMainPanelFragment.class, (Provider) biometricMainPanelFragmentSubcomponentFactoryProvider)
          .put(BiometricLoginFragment.class, (Provider) biometricLoginFragmentSubcomponentFactoryProvider)
          .put(BiometricSelectAcFragment.class, (Provider) biometricSelectAcFragmentSubcomponentFactoryProvider)
          .put(BootAccountLoginActivity.class, (Provider) bootAccountLoginActivitySubcomponentFactoryProvider)
          .put(BootMainFragment.class, (Provider) bootMainFragmentSubcomponentFactoryProvider)
          .put(BootLoginSuccessFragment.class, (Provider) bootLoginSuccessFragmentSubcomponentFactoryProvider)
          .put(BootForgetPasswordFragment.class, (Provider) bootForgetPasswordFragmentSubcomponentFactoryProvider)
          .put(BootVerifyMainLoginFragment.class, (Provider) bootVerifyMainLoginFragmentSubcomponentFactoryProvider)
          .put(UserCenterMulChooseLoginActivity.class, (Provider) userCenterMulChooseLoginActivitySubcomponentFactoryProvider)
          .put(OneKeyLoginFragment.class, (Provider) oneKeyLoginFragmentSubcomponentFactoryProvider)
          .build();
    }

    /**
     * The private constructor means only the matching provider in this child component creates it.
     * create rejects a null activity before building a subcomponent.
     */
    public final class AccountLoginActivitySubcomponentFactory implements BaseLoginRegisterModule_AccountLoginActivityInject.AccountLoginActivitySubcomponent.Factory {

      private AccountLoginActivitySubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_AccountLoginActivityInject.AccountLoginActivitySubcomponent create(
          AccountLoginActivity activity) {
        Preconditions.checkNotNull(activity);
        return new AccountLoginActivitySubcomponentImpl(activity);
      }
    }

    /**
     * The activity passed to the constructor is not kept. inject receives the instance again and
     * sets its fields.
     */
    public final class AccountLoginActivitySubcomponentImpl implements BaseLoginRegisterModule_AccountLoginActivityInject.AccountLoginActivitySubcomponent {

      private AccountLoginActivitySubcomponentImpl(AccountLoginActivity instance) {

      }

      /**
       * Sets the base activity's isPad field first, then the activity's own fields. It receives
       * the view model factory provider itself rather than the factory, plus the diff provider,
       * router, account provider and isExp. The memoized outer providers mean every activity gets
       * the same router and account provider.
       */
      private AccountLoginActivity injectAccountLoginActivity(AccountLoginActivity instance) {
        BaseAccountActivity_MembersInjector.injectMIsPad(instance, providerIsPadProvider.get());
        AccountLoginActivity_MembersInjector.injectMFactoryProvider(instance, (Provider) accountViewModelFactoryProvider);
        AccountLoginActivity_MembersInjector.injectMDiffProvider(instance, provideDiffProvider);
        AccountLoginActivity_MembersInjector.injectMRouter(instance, provideARouterProvider.get());
        AccountLoginActivity_MembersInjector.injectMAccountProvider(instance, provideAccountProvider.get());
        AccountLoginActivity_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        return instance;
      }

      /**
       * The only entry point for this subcomponent: it runs the field assignments on the given
       * activity.
       */
      @Override
      public void inject(AccountLoginActivity activity) {
        injectAccountLoginActivity(activity);
      }
    }

    public final class AccountContainerFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountContainerFragmentInject.AccountContainerFragmentSubcomponent.Factory {

      private AccountContainerFragmentSubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_AccountContainerFragmentInject.AccountContainerFragmentSubcomponent create(
          AccountContainerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountContainerFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Like the other screen subcomponents, it keeps no state; the instance given to create is
     * checked and then discarded.
     */
    public final class AccountContainerFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountContainerFragmentInject.AccountContainerFragmentSubcomponent {

      private AccountContainerFragmentSubcomponentImpl(AccountContainerFragment instance) {

      }

      /**
       * Three fields: router, the shared view model factory and the account provider. It receives
       * no flags.
       */
      private AccountContainerFragment injectAccountContainerFragment(
          AccountContainerFragment instance) {
        AccountContainerFragment_MembersInjector.injectMRouter(instance, provideARouterProvider.get());
        AccountContainerFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        AccountContainerFragment_MembersInjector.injectMAccountProvider(instance, provideAccountProvider.get());
        return instance;
      }

      @Override
      public void inject(AccountContainerFragment fragment) {
        injectAccountContainerFragment(fragment);
      }
    }

    public final class AccountLoginGuildFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountLoginGuildFragmentInject.AccountLoginGuildFragmentSubcomponent.Factory {

      private AccountLoginGuildFragmentSubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_AccountLoginGuildFragmentInject.AccountLoginGuildFragmentSubcomponent create(
          AccountLoginGuildFragment fragment) {
        // The argument is passed to Preconditions.checkNotNull before the subcomponent is built, and that is its only
        // use in create().
        Preconditions.checkNotNull(fragment);
        return new AccountLoginGuildFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountLoginGuildFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountLoginGuildFragmentInject.AccountLoginGuildFragmentSubcomponent {

      /**
       * Five fields: the view model factory plus isExp, feedback, western Europe and the account
       * provider, all read at the moment of injection.
       */
      private AccountLoginGuildFragment injectAccountLoginGuildFragment(
          AccountLoginGuildFragment instance) {
        AccountLoginGuildFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        AccountLoginGuildFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        AccountLoginGuildFragment_MembersInjector.injectMIsFeedback(instance, provideIsFeedbackProvider.get());
        AccountLoginGuildFragment_MembersInjector.injectMHasWesternEurope(instance, provideWestEuropeProvider.get());
        AccountLoginGuildFragment_MembersInjector.injectMAccountProvider(instance, provideAccountProvider.get());
        return instance;
      }

      /**
       * The constructor ignores the fragment; nothing is stored per subcomponent.
       */
      private AccountLoginGuildFragmentSubcomponentImpl(AccountLoginGuildFragment fragment) {
      }

      @Override
      public void inject(AccountLoginGuildFragment fragment) {
        injectAccountLoginGuildFragment(fragment);
      }
    }

    public final class AccountLoginThirdPartyFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountLoginThirdPartyFragmentInject.AccountLoginThirdPartyFragmentSubcomponent.Factory {

      private AccountLoginThirdPartyFragmentSubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_AccountLoginThirdPartyFragmentInject.AccountLoginThirdPartyFragmentSubcomponent create(
          AccountLoginThirdPartyFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountLoginThirdPartyFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountLoginThirdPartyFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountLoginThirdPartyFragmentInject.AccountLoginThirdPartyFragmentSubcomponent {

      /**
       * Only two fields: the shared view model factory and the isExp flag.
       */
      private AccountLoginThirdPartyFragment injectAccountLoginThirdPartyFragment(
          AccountLoginThirdPartyFragment instance) {
        AccountLoginThirdPartyFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        AccountLoginThirdPartyFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        return instance;
      }

      private AccountLoginThirdPartyFragmentSubcomponentImpl(AccountLoginThirdPartyFragment fragment) {
      }

      @Override
      public void inject(AccountLoginThirdPartyFragment fragment) {
        injectAccountLoginThirdPartyFragment(fragment);
      }
    }

    public final class AccountLoginMainFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountLoginMainFragmentInject.AccountLoginMainFragmentSubcomponent.Factory {

      private AccountLoginMainFragmentSubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_AccountLoginMainFragmentInject.AccountLoginMainFragmentSubcomponent create(
          AccountLoginMainFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountLoginMainFragmentSubcomponentImpl(fragment);
      }
    }


    public final class AccountLoginMainFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountLoginMainFragmentInject.AccountLoginMainFragmentSubcomponent {

      /**
       * Eight fields, the most of any fragment here. isOpen is read from the CoreComponent at this
       * moment rather than through a provider, so the fragment keeps that value.
       */
      private AccountLoginMainFragment injectAccountLoginMainFragment(AccountLoginMainFragment instance) {
        AccountLoginMainFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        AccountLoginMainFragment_MembersInjector.injectMRouter(instance, provideARouterProvider.get());
        AccountLoginMainFragment_MembersInjector.injectMShowOpLogin(instance, provideShowOpLoginProvider.get());
        AccountLoginMainFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        // Reaches the CoreComponent through the outer instance; OpenNoticeFragment and
        // AccountCustomerServiceFragment read the same flag the same way.
        AccountLoginMainFragment_MembersInjector.injectMIsOpen(instance, DaggerHtClientComponent.this.coreComponent.isOpen());
        AccountLoginMainFragment_MembersInjector.injectMHasWesternEurope(instance, provideWestEuropeProvider.get());
        AccountLoginMainFragment_MembersInjector.injectMIsFeedback(instance, provideIsFeedbackProvider.get());
        // The other fragment that receives the account provider is the guild fragment.
        AccountLoginMainFragment_MembersInjector.injectMAccountProvider(instance, provideAccountProvider.get());
        return instance;
      }

      private AccountLoginMainFragmentSubcomponentImpl(AccountLoginMainFragment fragment) {
      }

      @Override
      public void inject(AccountLoginMainFragment fragment) {
        injectAccountLoginMainFragment(fragment);
      }
    }

    public final class AccountLoginPasswordFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountLoginPasswordFragmentInject.AccountLoginPasswordFragmentSubcomponent.Factory {

      private AccountLoginPasswordFragmentSubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_AccountLoginPasswordFragmentInject.AccountLoginPasswordFragmentSubcomponent create(
          AccountLoginPasswordFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountLoginPasswordFragmentSubcomponentImpl(fragment);
      }
    }


    public final class AccountLoginPasswordFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountLoginPasswordFragmentInject.AccountLoginPasswordFragmentSubcomponent {

      /**
       * Five fields: the same flags as the guild fragment, but a router instead of the account
       * provider.
       */
      private AccountLoginPasswordFragment injectAccountLoginPasswordFragment(
          AccountLoginPasswordFragment instance) {
        AccountLoginPasswordFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        AccountLoginPasswordFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        AccountLoginPasswordFragment_MembersInjector.injectMRouter(instance, provideARouterProvider.get());
        AccountLoginPasswordFragment_MembersInjector.injectMHasWesternEurope(instance, provideWestEuropeProvider.get());
        AccountLoginPasswordFragment_MembersInjector.injectMIsFeedback(instance, provideIsFeedbackProvider.get());
        return instance;
      }

      private AccountLoginPasswordFragmentSubcomponentImpl(AccountLoginPasswordFragment fragment) {
      }

      @Override
      public void inject(AccountLoginPasswordFragment fragment) {
        injectAccountLoginPasswordFragment(fragment);
      }
    }

    public final class ResetVerifyCodePanelDialogFragmentSubcomponentFactory implements BaseLoginRegisterModule_ResetVerifyCodePanelDialogFragmentInject.ResetVerifyCodePanelDialogFragmentSubcomponent.Factory {

      private ResetVerifyCodePanelDialogFragmentSubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_ResetVerifyCodePanelDialogFragmentInject.ResetVerifyCodePanelDialogFragmentSubcomponent create(
          ResetVerifyCodePanelDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new ResetVerifyCodePanelDialogFragmentSubcomponentImpl(fragment);
      }
    }

    public final class ResetVerifyCodePanelDialogFragmentSubcomponentImpl implements BaseLoginRegisterModule_ResetVerifyCodePanelDialogFragmentInject.ResetVerifyCodePanelDialogFragmentSubcomponent {

      /**
       * Receives only the shared view model factory.
       */
      private ResetVerifyCodePanelDialogFragment injectResetVerifyCodePanelDialogFragment(
          ResetVerifyCodePanelDialogFragment instance) {
        ResetVerifyCodePanelDialogFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        return instance;
      }

      private ResetVerifyCodePanelDialogFragmentSubcomponentImpl(
          ResetVerifyCodePanelDialogFragment fragment) {
      }

      @Override
      public void inject(ResetVerifyCodePanelDialogFragment fragment) {
        injectResetVerifyCodePanelDialogFragment(fragment);
      }
    }

    public final class FrozenFragmentSubcomponentFactory implements BaseLoginRegisterModule_FrozenFragmentInject.FrozenFragmentSubcomponent.Factory {

      private FrozenFragmentSubcomponentFactory() {
      }

      /**
       * A null fragment is still rejected even though the subcomponent built here sets nothing on
       * it.
       */
      @Override
      public BaseLoginRegisterModule_FrozenFragmentInject.FrozenFragmentSubcomponent create(
          FrozenFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FrozenFragmentSubcomponentImpl(fragment);
      }
    }

    public final class FrozenFragmentSubcomponentImpl implements BaseLoginRegisterModule_FrozenFragmentInject.FrozenFragmentSubcomponent {

      /**
       * No state kept; the fragment argument is discarded.
       */
      private FrozenFragmentSubcomponentImpl(FrozenFragment fragment) {
      }

      // FrozenFragment has no members to inject
      @Override
      public void inject(FrozenFragment fragment) {
      }
    }

    public final class AccountLoginOtherFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountLoginOtherFragmentInject.AccountLoginOtherFragmentSubcomponent.Factory {

      private AccountLoginOtherFragmentSubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_AccountLoginOtherFragmentInject.AccountLoginOtherFragmentSubcomponent create(
          AccountLoginOtherFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountLoginOtherFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountLoginOtherFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountLoginOtherFragmentInject.AccountLoginOtherFragmentSubcomponent {

      /**
       * Receives only the shared view model factory.
       */
      private AccountLoginOtherFragment injectAccountLoginOtherFragment(
          AccountLoginOtherFragment instance) {
        AccountLoginOtherFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        return instance;
      }

      private AccountLoginOtherFragmentSubcomponentImpl(AccountLoginOtherFragment fragment) {
      }

      @Override
      public void inject(AccountLoginOtherFragment fragment) {
        injectAccountLoginOtherFragment(fragment);
      }
    }

    public final class AccountLoginSecondaryFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject.AccountLoginSecondaryFragmentSubcomponent.Factory {

      private AccountLoginSecondaryFragmentSubcomponentFactory() {
      }

      @Override
      public BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject.AccountLoginSecondaryFragmentSubcomponent create(
          AccountLoginSecondaryFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountLoginSecondaryFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountLoginSecondaryFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject.AccountLoginSecondaryFragmentSubcomponent {

      private AccountLoginSecondaryFragmentSubcomponentImpl(AccountLoginSecondaryFragment fragment) {}

      /**
       * Only the shared view model factory is set.
       */
      private AccountLoginSecondaryFragment injectAccountLoginSecondaryFragment(
          AccountLoginSecondaryFragment instance) {
        AccountLoginSecondaryFragment_MembersInjector.injectMFactory(
            instance, accountViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(AccountLoginSecondaryFragment instance) {
        injectAccountLoginSecondaryFragment(instance);
      }
    }

    public final class AccountLoginMoreDialogFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject.AccountLoginMoreDialogFragmentSubcomponent.Factory {

      private AccountLoginMoreDialogFragmentSubcomponentFactory() {}

      @Override
      public BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject.AccountLoginMoreDialogFragmentSubcomponent create(
          AccountLoginMoreDialogFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountLoginMoreDialogFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountLoginMoreDialogFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject.AccountLoginMoreDialogFragmentSubcomponent {

      private AccountLoginMoreDialogFragmentSubcomponentImpl(AccountLoginMoreDialogFragment fragment) {
        }

      /**
       * Only the shared view model factory is set.
       */
      private AccountLoginMoreDialogFragment injectAccountLoginMoreDialogFragment(
          AccountLoginMoreDialogFragment instance) {
        AccountLoginMoreDialogFragment_MembersInjector.injectMFactory(
            instance, accountViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(AccountLoginMoreDialogFragment instance) {
        injectAccountLoginMoreDialogFragment(instance);
      }
    }

    public final class OpenNoticeFragmentSubcomponentFactory implements BaseLoginRegisterModule_OpenNoticeFragmentInject.OpenNoticeFragmentSubcomponent.Factory {

      private OpenNoticeFragmentSubcomponentFactory() {}

      @Override
      public BaseLoginRegisterModule_OpenNoticeFragmentInject.OpenNoticeFragmentSubcomponent create(OpenNoticeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new OpenNoticeFragmentSubcomponentImpl(fragment);
      }
    }

    public final class OpenNoticeFragmentSubcomponentImpl implements BaseLoginRegisterModule_OpenNoticeFragmentInject.OpenNoticeFragmentSubcomponent {

      private OpenNoticeFragmentSubcomponentImpl(OpenNoticeFragment fragment) {
      }

      /**
       * Factory, account provider, router and the open flag. The flag is read from the
       * CoreComponent when injection runs.
       */
      private OpenNoticeFragment injectOpenNoticeFragment(OpenNoticeFragment instance) {
        OpenNoticeFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        OpenNoticeFragment_MembersInjector.injectMAccountProvider(instance, provideAccountProvider.get());
        OpenNoticeFragment_MembersInjector.injectMRouter(instance, provideARouterProvider.get());
        OpenNoticeFragment_MembersInjector.injectMIsOpen(instance, coreComponent.isOpen());
        return instance;
      }

      @Override
      public void inject(OpenNoticeFragment instance) {
        injectOpenNoticeFragment(instance);
      }
    }

    public final class RefreshLoginStatusFragmentSubcomponentFactory implements BaseLoginRegisterModule_RefreshLoginStatusFragmentInject.RefreshLoginStatusFragmentSubcomponent.Factory {

      private RefreshLoginStatusFragmentSubcomponentFactory() {}

      @Override
      public BaseLoginRegisterModule_RefreshLoginStatusFragmentInject.RefreshLoginStatusFragmentSubcomponent create(RefreshLoginStatusFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new RefreshLoginStatusFragmentSubcomponentImpl(fragment);
      }
    }

    public final class RefreshLoginStatusFragmentSubcomponentImpl implements BaseLoginRegisterModule_RefreshLoginStatusFragmentInject.RefreshLoginStatusFragmentSubcomponent {

      private RefreshLoginStatusFragmentSubcomponentImpl(RefreshLoginStatusFragment fragment) {
      }

      /**
       * Only the shared view model factory is set.
       */
      private RefreshLoginStatusFragment injectRefreshLoginStatusFragment(
          RefreshLoginStatusFragment instance) {
        RefreshLoginStatusFragment_MembersInjector.injectMFactory(
            instance, accountViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(RefreshLoginStatusFragment instance) {
        injectRefreshLoginStatusFragment(instance);
      }
    }

    public final class AccountCustomerServiceFragmentSubcomponentFactory implements BaseLoginRegisterModule_AccountCustomerServiceFragment.AccountCustomerServiceFragmentSubcomponent.Factory {

      private AccountCustomerServiceFragmentSubcomponentFactory() {}

      @Override
      public BaseLoginRegisterModule_AccountCustomerServiceFragment.AccountCustomerServiceFragmentSubcomponent create(
          AccountCustomerServiceFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AccountCustomerServiceFragmentSubcomponentImpl(fragment);
      }
    }

    public final class AccountCustomerServiceFragmentSubcomponentImpl implements BaseLoginRegisterModule_AccountCustomerServiceFragment.AccountCustomerServiceFragmentSubcomponent {

      private AccountCustomerServiceFragmentSubcomponentImpl(AccountCustomerServiceFragment fragment) {
      }

      /**
       * Flags and brand names all come from BasicParams bindings; the red brand name uses the
       * uppercase binding. The view model factory is not injected into this fragment.
       */
      private AccountCustomerServiceFragment injectAccountCustomerServiceFragment(AccountCustomerServiceFragment instance) {
        AccountCustomerServiceFragment_MembersInjector.injectIsOrange(instance, provideIsOrangeProvider.get());
        AccountCustomerServiceFragment_MembersInjector.injectIsRed(instance, provideIsRedProvider.get());
        AccountCustomerServiceFragment_MembersInjector.injectBrandOrange(instance, getBrandOrangeProvider.get());
        AccountCustomerServiceFragment_MembersInjector.injectBrandRed(instance, getBrandRedUppercaseProvider.get());

        // isOpen is a call on the CoreComponent at injection time, while isExp comes from the
        // memoized provider.
        AccountCustomerServiceFragment_MembersInjector.injectMIsOpen(instance, coreComponent.isOpen());
        AccountCustomerServiceFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());

        return instance;
      }

      @Override
      public void inject(AccountCustomerServiceFragment instance) {
        injectAccountCustomerServiceFragment(instance);
      }
    }

    public final class UserCenterMulChooseLoginActivitySubcomponentFactory
        implements BaseOneKeyModule_UserCenterMulChooseLoginActivityInject.UserCenterMulChooseLoginActivitySubcomponent.Factory {

      private UserCenterMulChooseLoginActivitySubcomponentFactory() {}

      @Override
      public BaseOneKeyModule_UserCenterMulChooseLoginActivityInject.UserCenterMulChooseLoginActivitySubcomponent create(
          UserCenterMulChooseLoginActivity activity) {
        Preconditions.checkNotNull(activity);
        return new UserCenterMulChooseLoginActivitySubcomponentImpl(activity);
      }
    }

    /**
     * Holds no fields; the two work builders below are called once per injection.
     */
    public final class UserCenterMulChooseLoginActivitySubcomponentImpl implements BaseOneKeyModule_UserCenterMulChooseLoginActivityInject.UserCenterMulChooseLoginActivitySubcomponent {

      private UserCenterMulChooseLoginActivitySubcomponentImpl(UserCenterMulChooseLoginActivity activity) {
      }

      @Override
      public void inject(UserCenterMulChooseLoginActivity activity) {
        injectUserCenterMulChooseLoginActivity(activity);
      }

      /**
       * A new work object on each call, with the memoized context and a ConfigApi created on the
       * spot by the enclosing configApi(). That call throws a NullPointerException if Retrofit is
       * null.
       */
      private JsDomainsWhiteWork jsDomainsWhiteWork() {
        return JsDomainsWhiteWork_Factory.newInstance(provideContextProvider.get(), AccountCoreComponentImpl.this.configApi());
      }

      /**
       * Same construction as the domains work. Each injection therefore creates two ConfigApi
       * objects through two separate configApi() calls.
       */
      private RegisterConfigurationsWork registerConfigurationsWork() {
        return RegisterConfigurationsWork_Factory.newInstance(provideContextProvider.get(), AccountCoreComponentImpl.this.configApi());
      }

      private UserCenterMulChooseLoginActivity injectUserCenterMulChooseLoginActivity(
          UserCenterMulChooseLoginActivity instance) {
        // The BaseAccountActivity field is set before the subclass's own fields.
        BaseAccountActivity_MembersInjector.injectMIsPad(instance, providerIsPadProvider.get());
        UserCenterMulChooseLoginActivity_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        // Both work objects are built fresh per injection, so two activity instances never share
        // them.
        UserCenterMulChooseLoginActivity_MembersInjector.injectMJsDomainsWhiteWork(instance, jsDomainsWhiteWork());
        UserCenterMulChooseLoginActivity_MembersInjector.injectMRegisterConfigurationsWork(instance, registerConfigurationsWork());
        UserCenterMulChooseLoginActivity_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        UserCenterMulChooseLoginActivity_MembersInjector.injectMRouter(instance, provideARouterProvider.get());
        // Receives the diff provider's value, unlike AccountLoginActivity, which gets the
        // provider.
        UserCenterMulChooseLoginActivity_MembersInjector.injectMDiffProvider(instance, provideDiffProvider.get());
        UserCenterMulChooseLoginActivity_MembersInjector.injectMAccountProvider(instance, provideAccountProvider.get());
        return instance;
      }
    }

    public final class OneKeyLoginFragmentSubcomponentFactory implements BaseOneKeyModule_OneKeyLoginFragmentInject.OneKeyLoginFragmentSubcomponent.Factory {

      private OneKeyLoginFragmentSubcomponentFactory() {
      }

      @Override
      public BaseOneKeyModule_OneKeyLoginFragmentInject.OneKeyLoginFragmentSubcomponent create(OneKeyLoginFragment oneKeyLoginFragment) {
        Preconditions.checkNotNull(oneKeyLoginFragment);
        return new OneKeyLoginFragmentSubcomponentImpl(oneKeyLoginFragment);
      }
    }

    public final class OneKeyLoginFragmentSubcomponentImpl implements BaseOneKeyModule_OneKeyLoginFragmentInject.OneKeyLoginFragmentSubcomponent {

      private OneKeyLoginFragmentSubcomponentImpl(OneKeyLoginFragment oneKeyLoginFragment) {
      }

      @Override
      public void inject(OneKeyLoginFragment fragment) {
        injectOneKeyLoginFragment(fragment);
      }

      /**
       * Only the shared view model factory is set.
       */
      private OneKeyLoginFragment injectOneKeyLoginFragment(OneKeyLoginFragment instance) {
        OneKeyLoginFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        return instance;
      }
    }

    public final class BiometricMainPanelFragmentSubcomponentFactory implements BaseOneKeyModule_BiometricMainFragmentInject.BiometricMainPanelFragmentSubcomponent.Factory {

      private BiometricMainPanelFragmentSubcomponentFactory() {
      }

      @Override
      public BaseOneKeyModule_BiometricMainFragmentInject.BiometricMainPanelFragmentSubcomponent create(BiometricMainPanelFragment biometricMainPanelFragment) {
        Preconditions.checkNotNull(biometricMainPanelFragment);
        return new BiometricMainPanelFragmentSubcomponentImpl(biometricMainPanelFragment);
      }
    }


    public final class BiometricMainPanelFragmentSubcomponentImpl implements BaseOneKeyModule_BiometricMainFragmentInject.BiometricMainPanelFragmentSubcomponent {

      private BiometricMainPanelFragmentSubcomponentImpl(BiometricMainPanelFragment biometricMainPanelFragment) {
      }

      @Override
      public void inject(BiometricMainPanelFragment fragment) {
        injectBiometricMainPanelFragment(fragment);
      }

      /**
       * Only the shared view model factory is set.
       */
      private BiometricMainPanelFragment injectBiometricMainPanelFragment(BiometricMainPanelFragment instance) {
        BiometricMainPanelFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        return instance;
      }
    }

    public final class BiometricLoginFragmentSubcomponentFactory implements BaseOneKeyModule_BiometricLoginFragmentInject.BiometricLoginFragmentSubcomponent.Factory {

      private BiometricLoginFragmentSubcomponentFactory() {
      }

      @Override
      public BaseOneKeyModule_BiometricLoginFragmentInject.BiometricLoginFragmentSubcomponent create(BiometricLoginFragment biometricLoginFragment) {
        Preconditions.checkNotNull(biometricLoginFragment);
        return new BiometricLoginFragmentSubcomponentImpl(biometricLoginFragment);
      }
    }


    public final class BiometricLoginFragmentSubcomponentImpl implements BaseOneKeyModule_BiometricLoginFragmentInject.BiometricLoginFragmentSubcomponent {

      private BiometricLoginFragmentSubcomponentImpl(BiometricLoginFragment biometricLoginFragment) {
      }

      @Override
      public void inject(BiometricLoginFragment fragment) {
        injectBiometricLoginFragment(fragment);
      }

      /**
       * Only the shared view model factory is set.
       */
      private BiometricLoginFragment injectBiometricLoginFragment(BiometricLoginFragment instance) {
        BiometricLoginFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        return instance;
      }
    }

    public final class BiometricSelectAcFragmentSubcomponentFactory implements BaseOneKeyModule_BiometricSelectAcFragmentInject.BiometricSelectAcFragmentSubcomponent.Factory {

      private BiometricSelectAcFragmentSubcomponentFactory() {
      }

      @Override
      public BaseOneKeyModule_BiometricSelectAcFragmentInject.BiometricSelectAcFragmentSubcomponent create(BiometricSelectAcFragment biometricSelectAcFragment) {
        Preconditions.checkNotNull(biometricSelectAcFragment);
        return new BiometricSelectAcFragmentSubcomponentImpl(biometricSelectAcFragment);
      }
    }


    public final class BiometricSelectAcFragmentSubcomponentImpl implements BaseOneKeyModule_BiometricSelectAcFragmentInject.BiometricSelectAcFragmentSubcomponent {

      private BiometricSelectAcFragmentSubcomponentImpl(BiometricSelectAcFragment biometricSelectAcFragment) {
      }

      @Override
      public void inject(BiometricSelectAcFragment fragment) {
        injectBiometricSelectAcFragment(fragment);
      }

      /**
       * Only the shared view model factory is set.
       */
      private BiometricSelectAcFragment injectBiometricSelectAcFragment(BiometricSelectAcFragment instance) {
        BiometricSelectAcFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        return instance;
      }
    }

    public final class BootAccountLoginActivitySubcomponentFactory implements BootLoginModule_BootAccountLoginActivityInject.BootAccountLoginActivitySubcomponent.Factory {

      private BootAccountLoginActivitySubcomponentFactory() {
      }

      @Override
      public BootLoginModule_BootAccountLoginActivityInject.BootAccountLoginActivitySubcomponent create(BootAccountLoginActivity instance) {
        Preconditions.checkNotNull(instance);
        return new BootAccountLoginActivitySubcomponentImpl(instance);
      }
    }

    public final class BootAccountLoginActivitySubcomponentImpl implements BootLoginModule_BootAccountLoginActivityInject.BootAccountLoginActivitySubcomponent {

      private BootAccountLoginActivitySubcomponentImpl(BootAccountLoginActivity instance) {
      }

      /**
       * Sets the base activity's isPad first, then router, the shared view model factory and
       * isExp. It gets no account or diff provider.
       */
      private BootAccountLoginActivity injectBootAccountLoginActivity(
              BootAccountLoginActivity instance) {
        BaseAccountActivity_MembersInjector.injectMIsPad(instance, providerIsPadProvider.get());
        BootAccountLoginActivity_MembersInjector.injectMRouter(instance, provideARouterProvider.get());
        BootAccountLoginActivity_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        BootAccountLoginActivity_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        return instance;
      }

      @Override
      public void inject(BootAccountLoginActivity instance) {
        injectBootAccountLoginActivity(instance);
      }
    }

    public final class BootMainFragmentSubcomponentFactory implements BootLoginModule_BootMainFragmentInject.BootMainFragmentSubcomponent.Factory {

      private BootMainFragmentSubcomponentFactory() {
      }

      @Override
      public BootLoginModule_BootMainFragmentInject.BootMainFragmentSubcomponent create(BootMainFragment instance) {
        Preconditions.checkNotNull(instance);
        return new BootMainFragmentSubcomponentImpl(instance);
      }
    }

    public final class BootMainFragmentSubcomponentImpl implements BootLoginModule_BootMainFragmentInject.BootMainFragmentSubcomponent {

      private BootMainFragmentSubcomponentImpl(BootMainFragment instance) {
      }

      /**
       * Factory and isExp only. There is no isPad call here, unlike the other boot fragments.
       */
      private BootMainFragment injectBootMainFragment(BootMainFragment instance) {
        BootMainFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        BootMainFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        return instance;
      }

      @Override
      public void inject(BootMainFragment instance) {
        injectBootMainFragment(instance);
      }
    }

    public final class BootLoginSuccessFragmentSubcomponentFactory implements BootLoginModule_BootLoginSuccessFragmentInject.BootLoginSuccessFragmentSubcomponent.Factory {

      private BootLoginSuccessFragmentSubcomponentFactory() {
      }

      @Override
      public BootLoginModule_BootLoginSuccessFragmentInject.BootLoginSuccessFragmentSubcomponent create(BootLoginSuccessFragment instance) {
        Preconditions.checkNotNull(instance);
        return new BootLoginSuccessFragmentSubcomponentImpl(instance);
      }
    }

    public final class BootLoginSuccessFragmentSubcomponentImpl implements BootLoginModule_BootLoginSuccessFragmentInject.BootLoginSuccessFragmentSubcomponent {

      private BootLoginSuccessFragmentSubcomponentImpl(BootLoginSuccessFragment instance) {
      }

      /**
       * The BaseBootFragment isPad field is set before the fragment's own fields.
       */
      private BootLoginSuccessFragment injectBootLoginSuccessFragment(
              BootLoginSuccessFragment instance) {
        BaseBootFragment_MembersInjector.injectMIsPad(instance, providerIsPadProvider.get());
        BootLoginSuccessFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        BootLoginSuccessFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        return instance;
      }

      @Override
      public void inject(BootLoginSuccessFragment instance) {
        injectBootLoginSuccessFragment(instance);
      }
    }

    public final class BootVerifyMainLoginFragmentSubcomponentFactory implements BootLoginModule_BootVerifyMainLoginFragmentInject.BootVerifyMainLoginFragmentSubcomponent.Factory {

      private BootVerifyMainLoginFragmentSubcomponentFactory() {
      }

      @Override
      public BootLoginModule_BootVerifyMainLoginFragmentInject.BootVerifyMainLoginFragmentSubcomponent create(BootVerifyMainLoginFragment instance) {
        Preconditions.checkNotNull(instance);
        return new BootVerifyMainLoginFragmentSubcomponentImpl(instance);
      }
    }

    public final class BootVerifyMainLoginFragmentSubcomponentImpl implements BootLoginModule_BootVerifyMainLoginFragmentInject.BootVerifyMainLoginFragmentSubcomponent {

      private BootVerifyMainLoginFragmentSubcomponentImpl(BootVerifyMainLoginFragment instance) {
      }

      /**
       * Same three fields and order as the boot login success fragment.
       */
      private BootVerifyMainLoginFragment injectBootVerifyMainLoginFragment(
              BootVerifyMainLoginFragment instance) {
        BaseBootFragment_MembersInjector.injectMIsPad(instance, providerIsPadProvider.get());
        BootVerifyMainLoginFragment_MembersInjector.injectMFactory(instance, accountViewModelFactoryProvider.get());
        BootVerifyMainLoginFragment_MembersInjector.injectMIsExp(instance, provideIsExpProvider.get());
        return instance;
      }

      @Override
      public void inject(BootVerifyMainLoginFragment instance) {
        injectBootVerifyMainLoginFragment(instance);
      }
    }

    public final class BootForgetPasswordFragmentSubcomponentFactory implements BootLoginModule_BootForgetPasswordFragmentInject.BootForgetPasswordFragmentSubcomponent.Factory {

      private BootForgetPasswordFragmentSubcomponentFactory() {
      }

      @Override
      public BootLoginModule_BootForgetPasswordFragmentInject.BootForgetPasswordFragmentSubcomponent create(
          BootForgetPasswordFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new BootForgetPasswordFragmentSubcomponentImpl(fragment);
      }
    }

    public final class BootForgetPasswordFragmentSubcomponentImpl implements BootLoginModule_BootForgetPasswordFragmentInject.BootForgetPasswordFragmentSubcomponent {

      private BootForgetPasswordFragmentSubcomponentImpl(BootForgetPasswordFragment instance) {

      }

      /**
       * Leaves the fragment untouched: no field is set.
       */
      @Override
      public void inject(BootForgetPasswordFragment fragment) {

      }
    }
  }


  // Each create builds a new AccountComponentImpl with its own RepositoryModule. No HelpModule is
  // made, since nothing this component injects takes the protocol helper.
  public final class AccountComponentFactory implements AccountComponent.Factory {

    private AccountComponentFactory() {
    }

    @Override
    public AccountComponent create() {
      return new AccountComponentImpl(new RepositoryModule());
    }
  }


  // Keeps no providers of its own. Every private method builds a new object graph on each call,
  // using outer memoized providers for context, storage and traffic, and the CoreComponent for
  // Retrofit and the storage repository.
  public final class AccountComponentImpl implements AccountComponent {

    private final RepositoryModule repositoryModule;

    private AccountComponentImpl(RepositoryModule repositoryModuleParam) {
      this.repositoryModule = repositoryModuleParam;
    }

    /**
     * Each call builds a new user data source and a new remote check-screen source.
     */
    private CheckBindScreenPassRepository checkBindScreenPassRepository() {
      return CheckBindScreenPassRepository_Factory.newInstance(localIUserDataSource(), remoteRemoteCheckScreenDataSource());
    }

    /**
     * The same direct construction as the core child component's configApi(): it takes a fresh
     * Retrofit from the CoreComponent, and a null throws.
     */
    private ConfigApi configApi() {
      return RepositoryModule_ProvideConfigApiFactory.provideConfigApi(repositoryModule,
          Preconditions.checkNotNull(DaggerHtClientComponent.this.coreComponent.getRetrofit()));
    }

    private GetUrlRepository getUrlRepository() {
      return GetUrlRepository_Factory.newInstance(localIUserDataSource(), remoteRemoteGetBusinessDataSource());
    }

    /**
     * Sets eight fields in sequence. Because nothing here is cached, one injection calls
     * localIUserDataSource four times (URL repository, screen-pass repository, directly, and
     * through the traffic work), configApi three times and trafficRepository twice, each call
     * building its own chain.
     */
    private AccountProvider injectAccountProvider(AccountProvider provider) {
      AccountProvider_MembersInjector.injectMUrlRepository(provider, getUrlRepository());
      AccountProvider_MembersInjector.injectMScreenPassRepository(provider, checkBindScreenPassRepository());
      AccountProvider_MembersInjector.injectMUserDataSource(provider, localIUserDataSource());
      AccountProvider_MembersInjector.injectMDomainsWhiteWork(provider, jsDomainsWhiteWork());
      AccountProvider_MembersInjector.injectMRegisterConfigurationsWork(provider, registerConfigurationsWork());
      AccountProvider_MembersInjector.injectMTrafficRepository(provider, trafficRepository());
      AccountProvider_MembersInjector.injectMLocalBiometricBindDataSource(provider, localBiometricBindDataSource());
      AccountProvider_MembersInjector.injectMWork(provider, trafficWork());
      return provider;
    }

    /**
     * Gives the work its own user data source and traffic repository, separate from those injected
     * into the provider itself.
     */
    private TrafficWork injectTrafficWork(TrafficWork work) {
      TrafficWork_MembersInjector.injectMUserDataSource(work, localIUserDataSource());
      TrafficWork_MembersInjector.injectMTrafficRepository(work, trafficRepository());
      return work;
    }

    /**
     * The context comes from the memoized outer provider; the ConfigApi is new on each call.
     */
    private JsDomainsWhiteWork jsDomainsWhiteWork() {
      return JsDomainsWhiteWork_Factory.newInstance(DaggerHtClientComponent.this.provideContextProvider.get(), configApi());
    }

    /**
     * Builds the source by calling its constructor directly, with the memoized account storage and
     * a fresh call to provideAppExecutors.
     */
    private LocalBiometricBindDataSource localBiometricBindDataSource() {
      return new LocalBiometricBindDataSource(DaggerHtClientComponent.this.provideAccountStorageProvider.get(),
          RepositoryModule_ProvideAppExecutorsFactory.provideAppExecutors(repositoryModule));
    }

    /**
     * Each call builds a new login record repository and local source beneath it and then asks the
     * module for the user data source. A null storage repository from the CoreComponent throws
     * before the module is called.
     */
    private IUserDataSource localIUserDataSource() {
      return RepositoryModule_ProvideUserDataSourceFactory.provideUserDataSource(repositoryModule,
          DaggerHtClientComponent.this.provideContextProvider.get(),
          Preconditions.checkNotNull(DaggerHtClientComponent.this.coreComponent.storageRepository()),
          loginRecordRepository());
    }

    /**
     * Direct construction with the memoized account storage and the executors returned by a fresh
     * module call.
     */
    private LocalLoginRecordDataSource localLoginRecordDataSource() {
      return new LocalLoginRecordDataSource(DaggerHtClientComponent.this.provideAccountStorageProvider.get(),
          RepositoryModule_ProvideAppExecutorsFactory.provideAppExecutors(repositoryModule));
    }

    /**
     * Wraps a newly built local login-record source, so repeated calls share no record source.
     */
    private LoginRecordRepository loginRecordRepository() {
      return new LoginRecordRepository(localLoginRecordDataSource());
    }

    private RegisterConfigurationsWork registerConfigurationsWork() {
      return RegisterConfigurationsWork_Factory.newInstance(DaggerHtClientComponent.this.provideContextProvider.get(), configApi());
    }

    /**
     * Retrofit is fetched from the CoreComponent per call and checked for null before the module
     * builds the source.
     */
    private RemoteCheckScreenDataSource remoteRemoteCheckScreenDataSource() {
      return RepositoryModule_ProvideRemoteCheckScreenDataSourceFactory.provideRemoteCheckScreenDataSource(repositoryModule,
          Preconditions.checkNotNull(DaggerHtClientComponent.this.coreComponent.getRetrofit()));
    }

    /**
     * Built from configApi(), so each call also creates a ConfigApi from the current Retrofit.
     */
    private RemoteGetBusinessDataSource remoteRemoteGetBusinessDataSource() {
      return RepositoryModule_ProvideRemoteGetBusinessApiFactory.provideRemoteGetBusinessApi(repositoryModule, configApi());
    }

    /**
     * Uses the memoized traffic provider and account storage, so separate repository objects still
     * share those two dependencies.
     */
    private TrafficRepository trafficRepository() {
      return new TrafficRepository(DaggerHtClientComponent.this.provideTrafficProvider.get(),
          DaggerHtClientComponent.this.provideAccountStorageProvider.get());
    }

    /**
     * The work is constructed with the memoized context, then its two fields are filled by
     * injectTrafficWork before it is returned.
     */
    private TrafficWork trafficWork() {
      return injectTrafficWork(TrafficWork_Factory.newInstance(DaggerHtClientComponent.this.provideContextProvider.get()));
    }

    /**
     * The only entry point of this component; every call rebuilds all dependencies for the given
     * provider.
     */
    @Override
    public void injectProvider(AccountProvider provider) {
      injectAccountProvider(provider);
    }
  }


  // Static adapter that turns CoreComponent.getRetrofit into a Provider. It does no caching.
  public static final class com_platform_usercenter_ac_storage_di_CoreComponent_getRetrofit implements Provider<Retrofit> {

    private final CoreComponent coreComponent;

    public com_platform_usercenter_ac_storage_di_CoreComponent_getRetrofit(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public Retrofit get() {
      // checkNotNullFromComponent throws a NullPointerException when the CoreComponent returns
      // null.
      return Preconditions.checkNotNullFromComponent(coreComponent.getRetrofit());
    }
  }


  // Static adapter for the storage repository, with the same per-call lookup and null check as the
  // Retrofit adapter.
  public static final class com_platform_usercenter_ac_storage_di_CoreComponent_storageRepository
      implements Provider<IStorageRepository> {

    private final CoreComponent coreComponent;

    public com_platform_usercenter_ac_storage_di_CoreComponent_storageRepository(CoreComponent coreComponent) {
      this.coreComponent = coreComponent;
    }

    @Override
    public IStorageRepository get() {
      return Preconditions.checkNotNullFromComponent(
          coreComponent.storageRepository());
    }
  }


  // Stateless; it is returned by provideAccountCoreComponentFactory on each call.
  public final class AccountCoreComponentFactory implements AccountCoreComponent.Factory {

    private AccountCoreComponentFactory() {
    }

    /**
     * Fresh RepositoryModule and HelpModule per call, so no module instance is shared between core
     * child components.
     */
    @Override
    public AccountCoreComponent create() {
      return new AccountCoreComponentImpl(new RepositoryModule(),
              new HelpModule());
    }
  }


  // Static and stateless; it is the only way to construct the root component.
  public static final class Factory implements HtClientComponent.Factory {

    private Factory() {
    }

    /**
     * Rejects null arguments before construction. The ProxyModule is always created here and is
     * never supplied by callers.
     */
    @Override
    public HtClientComponent create(CoreComponent coreComponent, AppModule appModule) {
      Preconditions.checkNotNull(coreComponent);
      Preconditions.checkNotNull(appModule);
      return new DaggerHtClientComponent(appModule, new ProxyModule(), coreComponent);
    }
  }
}
