package com.platform.usercenter.core.di.component;

import android.content.Context;
import android.telephony.SubscriptionInfo;
import android.util.DisplayMetrics;

import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.ac.storage.AccountStorage;
import com.platform.usercenter.ac.storage.di.CoreComponent;
import com.platform.usercenter.ac.storage.repository.IStorageRepository;
import com.platform.usercenter.account.third.api.ITrafficProvider;
import com.platform.usercenter.api.ConfigApi;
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
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountContainerFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountCustomerServiceFragment;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginActivityInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginGuildFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginMainFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginOtherFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginPasswordFragmentInject;
import com.platform.usercenter.di.module.BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject;
import com.platform.usercenter.di.module.RepositoryModule;
import com.platform.usercenter.di.module.RepositoryModule_ProvideAppExecutorsFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideConfigApiFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideRemoteCheckScreenDataSourceFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideRemoteGetBusinessApiFactory;
import com.platform.usercenter.di.module.RepositoryModule_ProvideUserDataSourceFactory;
import com.platform.usercenter.provider.AccountProvider;
import com.platform.usercenter.provider.AccountProvider_MembersInjector;
import com.platform.usercenter.repository.CheckBindScreenPassRepository;
import com.platform.usercenter.repository.CheckBindScreenPassRepository_Factory;
import com.platform.usercenter.repository.GetUrlRepository;
import com.platform.usercenter.repository.GetUrlRepository_Factory;
import com.platform.usercenter.repository.IUserDataSource;
import com.platform.usercenter.repository.LocalBiometricBindDataSource;
import com.platform.usercenter.repository.LocalLoginRecordDataSource;
import com.platform.usercenter.repository.LoginRecordRepository;
import com.platform.usercenter.repository.TrafficRepository;
import com.platform.usercenter.repository.remote.RemoteCheckScreenDataSource;
import com.platform.usercenter.repository.remote.RemoteGetBusinessDataSource;
import com.platform.usercenter.work.traffic.TrafficWork;
import com.platform.usercenter.work.traffic.TrafficWork_Factory;
import com.platform.usercenter.work.traffic.TrafficWork_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import java.util.List;

import javax.inject.Provider;

import r.ARouter;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerHtClientComponent implements HtClientComponent {
  private final CoreComponent coreComponent;

  private Provider<AccountSpHelper> provideAccountSpHelperProvider;

  private Provider<Context> provideContextProvider;

  private Provider<DisplayMetrics> provideDisplayMetricsProvider;

  private Provider<Integer> provideWidthProvider;

  private Provider<Integer> provideHeightProvider;

  private Provider<IDiffProvider> provideDiffProvider;

  private Provider<BasicParams> provideBasicParamsProvider;

  private Provider<Boolean> provideWestEuropeProvider;

  private Provider<Boolean> provideIsExpProvider;

  private Provider<String> provideBrandProvider;

  private Provider<String> providePackageNameProvider;

  private Provider<String> providePackageSignProvider;

  private Provider<Boolean> provideIsOrangeProvider;

  private Provider<Boolean> provideIsRedProvider;

  private Provider<Boolean> provideScreenPassProvider;

  private Provider<Boolean> providerIsPadProvider;

  private Provider<ARouter> provideARouterProvider;

  private Provider<IStorageRepository> storageRepositoryProvider;

  private Provider<AccountStorage> provideAccountStorageProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<IUpwardProvider> provideUpwardProvider;

  private Provider<ITrafficProvider> provideTrafficProvider;

  private Provider<IAccountProvider> provideAccountProvider;

  private Provider<String> provideStaticUrlProvider;

  private Provider<Boolean> provideIsFeedbackProvider;

  private Provider<Boolean> provideShowOpLoginProvider;

  private Provider<String> getBrandOrangeProvider;

  private Provider<String> getBrandRedUppercaseProvider;

  private Provider<List<SubscriptionInfo>> getSimInfoProvider;

  // This is private, so instances come only through factory(). The three modules are fixed for the
  // lifetime of the component.
  private DaggerHtClientComponent(
      AppModule appModuleParam,
      ProxyModule proxyModuleParam,
      CoreComponent coreComponentParam) {
    // The core component is stored before initialize() runs because the accessors below delegate
    // to it directly. initialize() itself uses only the parameter.
    this.coreComponent = coreComponentParam;
    initialize(appModuleParam, proxyModuleParam, coreComponentParam);
  }

  public static HtClientComponent.Factory factory() {
    return new Factory();
  }

  // Every DoubleCheck wrapper calls its factory at most once and returns that same instance
  // afterwards, with double-checked locking for concurrent first calls. Each binding here
  // therefore acts as one instance per component.
  @SuppressWarnings("unchecked")
  private void initialize(
      final AppModule appModuleParam,
      final ProxyModule proxyModuleParam,
      final CoreComponent coreComponentParam) {
    // Order matters: each factory receives a dependency's provider field when it is created, so
    // that field must already be assigned. Moving a line above its dependency would hand a null
    // Provider to the factory, and that provider would fail on first get().
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam));
    this.provideAccountSpHelperProvider = DoubleCheck.provider(AppModule_ProvideAccountSpHelperFactory.create(appModuleParam, provideContextProvider));
    this.provideDisplayMetricsProvider = DoubleCheck.provider(AppModule_ProvideDisplayMetricsFactory.create(appModuleParam, provideContextProvider));
    // Width and height come from one shared DisplayMetrics, and each value is cached on first
    // read. Both stay fixed for the life of this component, even if the display later rotates or
    // resizes.
    this.provideWidthProvider = DoubleCheck.provider(AppModule_ProvideWidthFactory.create(appModuleParam, provideDisplayMetricsProvider));
    this.provideHeightProvider = DoubleCheck.provider(AppModule_ProvideHeightFactory.create(appModuleParam, provideDisplayMetricsProvider));
    this.provideDiffProvider = DoubleCheck.provider(ProxyModule_ProvideDiffProviderFactory.create(proxyModuleParam));
    // BasicParams is built once from the cached diff provider. The region, brand and colour flags
    // below all read this single instance, so they reflect its state at the first read.
    this.provideBasicParamsProvider = DoubleCheck.provider(ProxyModule_ProvideBasicParamsFactory.create(proxyModuleParam, provideDiffProvider));
    this.provideWestEuropeProvider = DoubleCheck.provider(ProxyModule_ProvideWestEuropeFactory.create(proxyModuleParam, provideBasicParamsProvider));
    this.provideIsExpProvider = DoubleCheck.provider(ProxyModule_ProvideIsExpFactory.create(proxyModuleParam, provideBasicParamsProvider));
    this.provideBrandProvider = DoubleCheck.provider(ProxyModule_ProvideBrandFactory.create(proxyModuleParam, provideBasicParamsProvider));
    this.providePackageNameProvider = DoubleCheck.provider(AppModule_ProvidePackageNameFactory.create(appModuleParam, provideContextProvider));
    // The signature lookup reuses the cached package name, so both refer to the same package for
    // the life of this component.
    this.providePackageSignProvider = DoubleCheck.provider(AppModule_ProvidePackageSignFactory.create(appModuleParam, provideContextProvider, providePackageNameProvider));
    this.provideIsOrangeProvider = DoubleCheck.provider(ProxyModule_ProvideIsOrangeFactory.create(proxyModuleParam, provideBasicParamsProvider));
    this.provideIsRedProvider = DoubleCheck.provider(ProxyModule_ProvideIsRedFactory.create(proxyModuleParam, provideBasicParamsProvider));
    // The screen-pass flag depends only on the app module, not on context or BasicParams, so it is
    // fixed by the module alone.
    this.provideScreenPassProvider = DoubleCheck.provider(AppModule_ProvideScreenPassFactory.create(appModuleParam));
    this.providerIsPadProvider = DoubleCheck.provider(ProxyModule_ProviderIsPadFactory.create(proxyModuleParam));
    this.provideARouterProvider = DoubleCheck.provider(AppModule_ProvideARouterFactory.create(appModuleParam, provideContextProvider));
    // These two wrappers are not cached here. Each get() goes back to the core component.
    this.storageRepositoryProvider = new com_platform_usercenter_ac_storage_di_CoreComponent_storageRepository(coreComponentParam);
    this.provideAccountStorageProvider = DoubleCheck.provider(ProxyModule_ProvideAccountStorageFactory.create(proxyModuleParam));
    this.getRetrofitProvider = new com_platform_usercenter_ac_storage_di_CoreComponent_getRetrofit(coreComponentParam);
    this.provideUpwardProvider = DoubleCheck.provider(ProxyModule_ProvideUpwardProviderFactory.create(proxyModuleParam));
    this.provideTrafficProvider = DoubleCheck.provider(ProxyModule_ProvideTrafficProviderFactory.create(proxyModuleParam));
    this.provideAccountProvider = DoubleCheck.provider(ProxyModule_ProvideAccountProviderFactory.create(proxyModuleParam));
    this.provideStaticUrlProvider = DoubleCheck.provider(AppModule_ProvideStaticUrlFactory.create(appModuleParam));
    this.provideIsFeedbackProvider = DoubleCheck.provider(ProxyModule_ProvideIsFeedbackFactory.create(proxyModuleParam));
    this.provideShowOpLoginProvider = DoubleCheck.provider(ProxyModule_ProvideShowOpLoginFactory.create(proxyModuleParam, provideBasicParamsProvider));
    this.getBrandOrangeProvider = DoubleCheck.provider(ProxyModule_GetBrandOrangeFactory.create(proxyModuleParam, provideBasicParamsProvider));
    this.getBrandRedUppercaseProvider = DoubleCheck.provider(ProxyModule_GetBrandRedUppercaseFactory.create(proxyModuleParam, provideBasicParamsProvider));
    this.getSimInfoProvider = DoubleCheck.provider(AppModule_GetSimInfoFactory.create(appModuleParam, provideContextProvider));
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public int width() {
    // The Integer is auto-unboxed, so a null from the provider becomes a NullPointerException
    // here. The same applies to every boolean accessor below.
    return provideWidthProvider.get();
  }

  @Override
  public int height() {
    return provideHeightProvider.get();
  }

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

  @Override
  public boolean needScreenPass() {
    return provideScreenPassProvider.get();
  }

  @Override
  public boolean isPad() {
    return providerIsPadProvider.get();
  }

  @Override
  public boolean isOpen() {
    // This delegates on every call with no caching, so it can change between calls if the core
    // component's answer changes.
    return coreComponent.isOpen();
  }

  @Override
  public Retrofit getRetrofit() {
    // This is not cached. Every call asks the core component again, and a null result throws
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNull(coreComponent.getRetrofit());
  }

  @Override
  public IStorageRepository storageRepository() {
    return Preconditions.checkNotNull(coreComponent.storageRepository());
  }

  @Override
  public AccountSpHelper accountSpHelper() {
    return provideAccountSpHelperProvider.get();
  }

  @Override
  public AccountCoreComponent.Factory provideAccountCoreComponentFactory() {
    return new AccountCoreComponentFactory();
  }

  @Override
  public AccountComponent.Factory provideAccountComponentFactory() {
    return new AccountComponentFactory();
  }

  public final class AccountCoreComponentImpl implements AccountCoreComponent {
    private Provider<BaseLoginRegisterModule_AccountLoginMainFragmentInject.AccountLoginMainFragmentSubcomponent.Factory> accountLoginMainFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountLoginSecondaryFragmentInject.AccountLoginSecondaryFragmentSubcomponent.Factory> accountLoginSecondaryFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountLoginGuildFragmentInject.AccountLoginGuildFragmentSubcomponent.Factory> accountLoginGuildFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountContainerFragmentInject.AccountContainerFragmentSubcomponent.Factory> accountContainerFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountLoginPasswordFragmentInject.AccountLoginPasswordFragmentSubcomponent.Factory> accountLoginPasswordFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountCustomerServiceFragment.AccountCustomerServiceFragmentSubcomponent.Factory> accountCustomerServiceFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountLoginMoreDialogFragmentInject.AccountLoginMoreDialogFragmentSubcomponent.Factory> accountLoginMoreDialogFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountLoginOtherFragmentInject.AccountLoginOtherFragmentSubcomponent.Factory> accountLoginOtherFragmentSubcomponentFactoryProvider;

    private Provider<BaseLoginRegisterModule_AccountLoginActivityInject.AccountLoginActivitySubcomponent.Factory> accountLoginActivitySubcomponentFactoryProvider;
  }

  public final class AccountComponentFactory implements AccountComponent.Factory {
    private AccountComponentFactory() {
    }

    @Override
    public AccountComponent create() {
      // Each create() call yields a new RepositoryModule and a new subcomponent, so nothing is
      // shared between two AccountComponent instances. The context, account storage and traffic
      // provider held by the outer component are the exceptions.
      return new AccountComponentImpl(new RepositoryModule());
    }
  }

  public final class AccountComponentImpl implements AccountComponent {
    private final RepositoryModule repositoryModule;

    private AccountComponentImpl(RepositoryModule repositoryModuleParam) {
      this.repositoryModule = repositoryModuleParam;
    }

    private CheckBindScreenPassRepository checkBindScreenPassRepository() {
      return CheckBindScreenPassRepository_Factory.newInstance(localIUserDataSource(), remoteRemoteCheckScreenDataSource());
    }

    private ConfigApi configApi() {
      // Retrofit is fetched from the core component on each call and must be non-null. Callers
      // such as getUrlRepository, jsDomainsWhiteWork and registerConfigurationsWork each trigger
      // their own lookup.
      return RepositoryModule_ProvideConfigApiFactory.provideConfigApi(repositoryModule,
          Preconditions.checkNotNull(DaggerHtClientComponent.this.coreComponent.getRetrofit()));
    }

    private GetUrlRepository getUrlRepository() {
      return GetUrlRepository_Factory.newInstance(localIUserDataSource(), remoteRemoteGetBusinessDataSource());
    }

    /**
     * Each accessor below builds a fresh object, since nothing in this subcomponent is cached. One
     * injection creates four separate IUserDataSource instances: one for the URL repository, one
     * for the screen-pass repository, one set directly, and one inside TrafficWork. It also
     * creates two TrafficRepository instances and makes three calls to configApi(). Fields are set
     * in the order listed. A null Retrofit or storage repository throws NullPointerException
     * partway through, and fields already set stay set.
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

    private TrafficWork injectTrafficWork(TrafficWork work) {
      TrafficWork_MembersInjector.injectMUserDataSource(work, localIUserDataSource());
      TrafficWork_MembersInjector.injectMTrafficRepository(work, trafficRepository());
      return work;
    }

    private JsDomainsWhiteWork jsDomainsWhiteWork() {
      // The context is the outer component's single cached instance, shared with every other work
      // and data source built here.
      return JsDomainsWhiteWork_Factory.newInstance(DaggerHtClientComponent.this.provideContextProvider.get(), configApi());
    }

    private LocalBiometricBindDataSource localBiometricBindDataSource() {
      // This data source and LocalLoginRecordDataSource share the single cached AccountStorage.
      // Executors are requested from the module separately for each.
      return new LocalBiometricBindDataSource(DaggerHtClientComponent.this.provideAccountStorageProvider.get(),
          RepositoryModule_ProvideAppExecutorsFactory.provideAppExecutors(repositoryModule));
    }

    /**
     * A new LoginRecordRepository and LocalLoginRecordDataSource are built on every call, but they
     * wrap the one cached AccountStorage.
     */
    private IUserDataSource localIUserDataSource() {
      return RepositoryModule_ProvideUserDataSourceFactory.provideUserDataSource(repositoryModule,
          DaggerHtClientComponent.this.provideContextProvider.get(),
          Preconditions.checkNotNull(DaggerHtClientComponent.this.coreComponent.storageRepository()),
          loginRecordRepository());
    }

    private LocalLoginRecordDataSource localLoginRecordDataSource() {
      return new LocalLoginRecordDataSource(DaggerHtClientComponent.this.provideAccountStorageProvider.get(),
          RepositoryModule_ProvideAppExecutorsFactory.provideAppExecutors(repositoryModule));
    }

    private LoginRecordRepository loginRecordRepository() {
      return new LoginRecordRepository(localLoginRecordDataSource());
    }

    private RegisterConfigurationsWork registerConfigurationsWork() {
      return RegisterConfigurationsWork_Factory.newInstance(DaggerHtClientComponent.this.provideContextProvider.get(), configApi());
    }

    private RemoteCheckScreenDataSource remoteRemoteCheckScreenDataSource() {
      return RepositoryModule_ProvideRemoteCheckScreenDataSourceFactory.provideRemoteCheckScreenDataSource(repositoryModule,
          Preconditions.checkNotNull(DaggerHtClientComponent.this.coreComponent.getRetrofit()));
    }

    private RemoteGetBusinessDataSource remoteRemoteGetBusinessDataSource() {
      return RepositoryModule_ProvideRemoteGetBusinessApiFactory.provideRemoteGetBusinessApi(repositoryModule, configApi());
    }

    private TrafficRepository trafficRepository() {
      // Both arguments come from cached providers, so every TrafficRepository built here wraps the
      // same traffic provider and storage.
      return new TrafficRepository(DaggerHtClientComponent.this.provideTrafficProvider.get(),
          DaggerHtClientComponent.this.provideAccountStorageProvider.get());
    }

    private TrafficWork trafficWork() {
      // TrafficWork is constructed with the context only. Its data source and traffic repository
      // are filled in afterwards by field injection, so they are not available inside its
      // constructor.
      return injectTrafficWork(TrafficWork_Factory.newInstance(DaggerHtClientComponent.this.provideContextProvider.get()));
    }

    @Override
    public void injectProvider(AccountProvider provider) {
      injectAccountProvider(provider);
    }
  }
}
