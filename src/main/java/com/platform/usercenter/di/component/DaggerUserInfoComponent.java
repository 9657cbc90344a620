/*
 * Wires the user-info screens, the UserInfoProvider and their view models to the services of an
 * HtClientComponent using Dagger. The outer component holds that client component and six
 * providers that forward to it. Its factories build two kinds of graph: a core component, which
 * owns the provider chains and one view-model factory, and a lighter open-provider component that
 * only fills a UserInfoProvider. Screens get their fields through per-class subcomponents, which a
 * DispatchingAndroidInjector picks by exact runtime class. Client values such as flags, Retrofit
 * and storage are read from the client component when injection runs, not kept here.
 */
package com.platform.usercenter.di.component;

import android.net.Uri;

import androidx.lifecycle.ViewModel;

import com.platform.usercenter.UserInfoInject;
import com.platform.usercenter.UserInfoInject_MembersInjector;
import com.platform.usercenter.UserInfoProvider;
import com.platform.usercenter.UserInfoProvider_MembersInjector;
import com.platform.usercenter.ac.storage.datasource.LocalUserProfileDataSource;
import com.platform.usercenter.ac.storage.repository.IStorageRepository;
import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.core.di.component.HtClientComponent;
import com.platform.usercenter.core.di.module.HelpModule;
import com.platform.usercenter.core.di.module.HelpModule_ProvideProtocolHelperFactory;
import com.platform.usercenter.di.module.UserInfoConfigModule;
import com.platform.usercenter.di.module.UserInfoConfigModule_ProvidePackageNameMd5Factory;
import com.platform.usercenter.di.module.UserInfoConfigModule_ProvidePrimaryUserFactory;
import com.platform.usercenter.di.module.UserInfoConfigModule_ProvideSavePhotoDirFactory;
import com.platform.usercenter.di.module.UserInfoModule_DispatchActionFragmentInject;
import com.platform.usercenter.di.module.UserInfoModule_FeedBackFragmentInject;
import com.platform.usercenter.di.module.UserInfoModule_InjectOmojiContainerActivity;
import com.platform.usercenter.di.module.UserInfoModule_ModifyFullNameFragmentInject;
import com.platform.usercenter.di.module.UserInfoModule_ModifyNickNameFragmentInject;
import com.platform.usercenter.di.module.UserInfoModule_ModifyPwdFragmentInject;
import com.platform.usercenter.di.module.UserInfoModule_ModifySuccessFragmentInject;
import com.platform.usercenter.di.module.UserInfoModule_SelectDateFragmentInject;
import com.platform.usercenter.di.module.UserInfoModule_SelectGenderFragmentInject;
import com.platform.usercenter.di.module.UserInfoModule_SelectPictureActivityInject;
import com.platform.usercenter.di.module.UserInfoModule_SelectPictureFragmentInject;
import com.platform.usercenter.di.module.UserInfoModule_SettingUserInfoContainerFragmentInject;
import com.platform.usercenter.di.module.UserInfoModule_SettingUserInfoEntranceFragmentInject;
import com.platform.usercenter.di.module.UserInfoModule_SettingUserInfoFragmentInject;
import com.platform.usercenter.di.module.UserInfoModule_UnbindFragmentInject;
import com.platform.usercenter.di.module.UserInfoModule_UserInfoProvider;
import com.platform.usercenter.di.module.UserInfoModule_UserSettingGuideActivityInject;
import com.platform.usercenter.di.module.UserInfoProxyModule;
import com.platform.usercenter.di.module.UserInfoProxyModule_ProvideAccountCoreProviderFactory;
import com.platform.usercenter.di.module.UserInfoProxyModule_ProvideAccountServiceFactory;
import com.platform.usercenter.di.module.UserInfoProxyModule_ProvideDiffProviderFactory;
import com.platform.usercenter.di.module.UserInfoProxyModule_ProvideDownloadRetrofitFactory;
import com.platform.usercenter.di.module.UserInfoProxyModule_ProvideFormDataRetrofitFactory;
import com.platform.usercenter.di.module.UserInfoRepositoryModule;
import com.platform.usercenter.di.module.UserInfoRepositoryModule_ProvideLocalSecurityCenterDataSourceFactory;
import com.platform.usercenter.di.module.UserInfoRepositoryModule_ProvideLocalServiceListDataSourceFactory;
import com.platform.usercenter.di.module.UserInfoRepositoryModule_ProvideLocalUserSettingDataSourceFactory;
import com.platform.usercenter.di.module.UserInfoRepositoryModule_ProvideRemoteDownloadDataSourceFactory;
import com.platform.usercenter.di.module.UserInfoRepositoryModule_ProvideRemoteFormDataSourceFactory;
import com.platform.usercenter.di.module.UserInfoRepositoryModule_ProvideRemoteLoginSecurityDataSourceFactory;
import com.platform.usercenter.di.module.UserInfoRepositoryModule_ProvideRemoteRedDotDataSourceFactory;
import com.platform.usercenter.di.module.UserInfoRepositoryModule_ProvideRemoteSecurityCenterDataSourceFactory;
import com.platform.usercenter.di.module.UserInfoRepositoryModule_ProvideRemoteSettingUserInfoDataSourceFactory;
import com.platform.usercenter.di.module.UserInfoRepositoryModule_ProvideRemoteUserSettingDataSourceFactory;
import com.platform.usercenter.dialog.ModifyFullNameFragment;
import com.platform.usercenter.dialog.ModifyFullNameFragment_MembersInjector;
import com.platform.usercenter.dialog.ModifyNickNameFragment;
import com.platform.usercenter.dialog.ModifyNickNameFragment_MembersInjector;
import com.platform.usercenter.dialog.SelectDateFragment;
import com.platform.usercenter.dialog.SelectDateFragment_MembersInjector;
import com.platform.usercenter.dialog.SelectGenderFragment;
import com.platform.usercenter.dialog.SelectGenderFragment_MembersInjector;
import com.platform.usercenter.dialog.SelectPictureActivity;
import com.platform.usercenter.dialog.SelectPictureActivity_MembersInjector;
import com.platform.usercenter.dialog.SelectPictureFragment;
import com.platform.usercenter.dialog.SelectPictureFragment_MembersInjector;
import com.platform.usercenter.dialog.UnbindFragment;
import com.platform.usercenter.dialog.UnbindFragment_MembersInjector;
import com.platform.usercenter.repository.LoginSecurityRepository;
import com.platform.usercenter.repository.LoginSecurityRepository_Factory;
import com.platform.usercenter.repository.RedDotRepository;
import com.platform.usercenter.repository.RedDotRepository_Factory;
import com.platform.usercenter.repository.SecurityCenterRepository;
import com.platform.usercenter.repository.SecurityCenterRepository_Factory;
import com.platform.usercenter.repository.SettingGuildRepository;
import com.platform.usercenter.repository.SettingGuildRepository_Factory;
import com.platform.usercenter.repository.SettingUserInfoRepository;
import com.platform.usercenter.repository.SettingUserInfoRepository_Factory;
import com.platform.usercenter.repository.local.LocalSecurityCenterDataSource;
import com.platform.usercenter.repository.local.LocalServiceListDataSource;
import com.platform.usercenter.repository.remote.RemoteDownloadDataSource;
import com.platform.usercenter.repository.remote.RemoteFormDataSource;
import com.platform.usercenter.repository.remote.RemoteLoginSecurityDataSource;
import com.platform.usercenter.repository.remote.RemoteRedDotDataSource;
import com.platform.usercenter.repository.remote.RemoteSecurityCenterDataSource;
import com.platform.usercenter.repository.remote.RemoteSettingUserInfoDataSource;
import com.platform.usercenter.repository.remote.RemoteUserSettingDataSource;
import com.platform.usercenter.ui.BaseAccountActivity_MembersInjector;
import com.platform.usercenter.ui.FeedBackFragment;
import com.platform.usercenter.ui.FeedBackFragment_MembersInjector;
import com.platform.usercenter.ui.OmojiContainerActivity;
import com.platform.usercenter.ui.SettingUserInfoContainerFragment;
import com.platform.usercenter.ui.SettingUserInfoContainerFragment_MembersInjector;
import com.platform.usercenter.ui.SettingUserInfoEntranceFragment;
import com.platform.usercenter.ui.SettingUserInfoEntranceFragment_MembersInjector;
import com.platform.usercenter.ui.SettingUserInfoFragment;
import com.platform.usercenter.ui.SettingUserInfoFragment_MembersInjector;
import com.platform.usercenter.ui.UserSettingGuideActivity;
import com.platform.usercenter.ui.UserSettingGuideActivity_MembersInjector;
import com.platform.usercenter.ui.empty.DispatchActionFragment;
import com.platform.usercenter.ui.empty.DispatchActionFragment_MembersInjector;
import com.platform.usercenter.ui.modifypwd.ModifyPwdFragment;
import com.platform.usercenter.ui.modifypwd.ModifyPwdFragment_MembersInjector;
import com.platform.usercenter.ui.modifypwd.ModifySuccessFragment;
import com.platform.usercenter.ui.modifypwd.ModifySuccessFragment_MembersInjector;
import com.platform.usercenter.viewmodel.AdapterViewModel;
import com.platform.usercenter.viewmodel.AdapterViewModel_Factory;
import com.platform.usercenter.viewmodel.RedDotViewModel;
import com.platform.usercenter.viewmodel.RedDotViewModel_Factory;
import com.platform.usercenter.viewmodel.SettingGuildViewModel;
import com.platform.usercenter.viewmodel.SettingGuildViewModel_Factory;
import com.platform.usercenter.viewmodel.SettingUserInfoViewModel;
import com.platform.usercenter.viewmodel.SettingUserInfoViewModel_Factory;
import com.platform.usercenter.viewmodel.UserInfoViewModelFactory;
import com.platform.usercenter.viewmodel.UserInfoViewModelFactory_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root of all user-info injection; create it only through factory(), so the client component is
 * null-checked before anything uses it. Both nested component classes are inner classes, so every
 * core or open-provider component keeps a reference to this instance and reaches htClientComponent
 * through it.
 */
public final class DaggerUserInfoComponent implements UserInfoComponent {
  /**
   * The parent graph every value here comes from. Inner component classes call its accessors
   * directly during injection, so whatever it returns at that moment is what a target receives.
   */
  private final HtClientComponent htClientComponent;

  /**
   * Forwards to htClientComponent.storageRepository() on every get() and throws
   * NullPointerException if that returns null; no instance is kept, so each repository built from
   * it asks the client component again.
   */
  private Provider<IStorageRepository> storageRepositoryProvider;

  /**
   * Base Retrofit from the client component. The core graph passes this same provider to the
   * red-dot, settings, security-center and login-security remote sources, and to the proxy module,
   * which derives the download and form-data Retrofits from it.
   */
  private Provider<Retrofit> getRetrofitProvider;

  /**
   * The four flag providers call the matching client accessor on each get(), with no null check
   * and no caching. isExp reaches two local data sources: security center and service list.
   * isOpen, needScreenPass and isEurope reach only the service-list source.
   */
  private Provider<Boolean> isExpProvider;

  private Provider<Boolean> isOpenProvider;

  private Provider<Boolean> needScreenPassProvider;

  private Provider<Boolean> isEuropeProvider;

  /**
   * Private, so the only way in is Factory.create, which has already rejected a null client
   * component. The field is set before initialize runs, and initialize uses its parameter, which
   * is the same object.
   */
  private DaggerUserInfoComponent(HtClientComponent htClientCompontent) {
    this.htClientComponent = htClientCompontent;
    initialize(htClientCompontent);
  }

  /**
   * Returns a new stateless Factory on each call, so holding one or calling this again gives the
   * same behaviour.
   */
  public static UserInfoComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Builds the six forwarding providers. They must exist before any core component is made,
   * because UserInfoCoreComponentImpl.initialize passes these fields straight into its factories.
   * Core components can only be made from a finished instance, so constructing in this order
   * guarantees they are set.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final HtClientComponent htClientComponent) {
    this.storageRepositoryProvider = new com_platform_usercenter_core_di_component_HtClientComponent_storageRepository(htClientComponent);
    this.getRetrofitProvider = new com_platform_usercenter_core_di_component_HtClientComponent_getRetrofit(htClientComponent);
    this.isExpProvider = new com_platform_usercenter_core_di_component_HtClientComponent_isExp(htClientComponent);
    this.isOpenProvider = new com_platform_usercenter_core_di_component_HtClientComponent_isOpen(htClientComponent);
    this.needScreenPassProvider = new com_platform_usercenter_core_di_component_HtClientComponent_needScreenPass(htClientComponent);
    this.isEuropeProvider = new com_platform_usercenter_core_di_component_HtClientComponent_isEurope(htClientComponent);
  }

  /**
   * Exposes the client component's Retrofit to users of this component and throws
   * NullPointerException rather than returning null.
   */
  @Override
  public Retrofit getRetrofit() {
    return Preconditions.checkNotNull(htClientComponent.getRetrofit());
  }

  /**
   * A fresh factory per call, and each create() on it builds a fresh core component with new
   * modules. Two calls therefore give two independent graphs, each with its own scoped view-model
   * factory.
   */
  @Override
  public UserInfoCoreComponent.Factory provideUserInfoCoreComponentFactory() {
    return new UserInfoCoreComponentFactory();
  }

  /**
   * Same pattern for the open-provider graph, which has no view models and injects only
   * UserInfoProvider.
   */
  @Override
  public UserInfoOpenProviderComponent.Factory provideUserInfoOpenProviderComponentFactory() {
    return new UserInfoOpenProviderComponentFactory();
  }

  /**
   * Entry point for building the component; its constructor is private, so instances come only
   * from DaggerUserInfoComponent.factory().
   */
  public static final class Factory implements UserInfoComponent.Factory {
    private Factory() {
    }

    @Override
    public UserInfoComponent create(HtClientComponent htClientComponent) {
      // Fails fast here rather than later, when a forwarding provider would first call into a null
      // component.
      Preconditions.checkNotNull(htClientComponent);
      return new DaggerUserInfoComponent(htClientComponent);
    }
  }

  /**
   * Adapts the client component's storage accessor to a Provider, so repository factories that
   * expect Provider<IStorageRepository> receive the parent's value lazily, at each get().
   */
  public static final class com_platform_usercenter_core_di_component_HtClientComponent_storageRepository implements Provider<IStorageRepository> {
    private final HtClientComponent htClientComponent;

    public com_platform_usercenter_core_di_component_HtClientComponent_storageRepository(HtClientComponent htClientComponent) {
      this.htClientComponent = htClientComponent;
    }

    @Override
    public IStorageRepository get() {
      // Re-queried on every call; a null result throws here instead of reaching a repository
      // constructor.
      return Preconditions.checkNotNull(htClientComponent.storageRepository());
    }
  }

  /**
   * Same adapter for the base Retrofit; each get() asks the client component again and rejects
   * null.
   */
  public static final class com_platform_usercenter_core_di_component_HtClientComponent_getRetrofit implements Provider<Retrofit> {
    private final HtClientComponent htClientComponent;

    public com_platform_usercenter_core_di_component_HtClientComponent_getRetrofit(HtClientComponent htClientComponent) {
      this.htClientComponent = htClientComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNull(htClientComponent.getRetrofit());
    }
  }

  /**
   * Unlike the two object adapters above, the flag adapters make no null check on what the client
   * component returns.
   */
  public static final class com_platform_usercenter_core_di_component_HtClientComponent_isExp implements Provider<Boolean> {
    private final HtClientComponent htClientComponent;

    public com_platform_usercenter_core_di_component_HtClientComponent_isExp(HtClientComponent htClientComponent) {
      this.htClientComponent = htClientComponent;
    }

    @Override
    public Boolean get() {
      // Read afresh on each call, so a change in the client component is seen by the next data
      // source built from this provider.
      return htClientComponent.isExp();
    }
  }

  /**
   * Forwards isOpen(); in the core graph it feeds only the local service-list data source, while
   * screens read isOpen() from the client component directly.
   */
  public static final class com_platform_usercenter_core_di_component_HtClientComponent_isOpen implements Provider<Boolean> {
    private final HtClientComponent htClientComponent;

    public com_platform_usercenter_core_di_component_HtClientComponent_isOpen(HtClientComponent htClientComponent) {
      this.htClientComponent = htClientComponent;
    }

    @Override
    public Boolean get() {
      return htClientComponent.isOpen();
    }
  }

  /**
   * Forwards needScreenPass(); SettingUserInfoFragment reads the same value directly from the
   * client component instead of through this adapter.
   */
  public static final class com_platform_usercenter_core_di_component_HtClientComponent_needScreenPass implements Provider<Boolean> {
    private final HtClientComponent htClientComponent;

    public com_platform_usercenter_core_di_component_HtClientComponent_needScreenPass(HtClientComponent htClientComponent) {
      this.htClientComponent = htClientComponent;
    }

    @Override
    public Boolean get() {
      return htClientComponent.needScreenPass();
    }
  }

  /**
   * Forwards isEurope(); it is the last of the four flags passed to the service-list data source
   * factory.
   */
  public static final class com_platform_usercenter_core_di_component_HtClientComponent_isEurope implements Provider<Boolean> {
    private final HtClientComponent htClientComponent;

    public com_platform_usercenter_core_di_component_HtClientComponent_isEurope(HtClientComponent htClientComponent) {
      this.htClientComponent = htClientComponent;
    }

    @Override
    public Boolean get() {
      return htClientComponent.isEurope();
    }
  }

  /**
   * Inner class, so the core component it builds shares this outer instance's htClientComponent
   * and forwarding providers.
   */
  public final class UserInfoCoreComponentFactory implements UserInfoCoreComponent.Factory {
    private UserInfoCoreComponentFactory() {
    }

    @Override
    public UserInfoCoreComponent create() {
      // create() takes no arguments and always makes new module instances, so no module state is
      // shared between core components. The argument order must match the
      // UserInfoCoreComponentImpl constructor: repository, help, proxy, config.
      return new UserInfoCoreComponentImpl(new UserInfoRepositoryModule(), new HelpModule(), new UserInfoProxyModule(), new UserInfoConfigModule());
    }
  }

  /**
   * Builds the lighter graph. It needs neither HelpModule nor UserInfoConfigModule, because it
   * injects only UserInfoProvider and nothing on that path reads the protocol helper or the
   * config-derived values.
   */
  public final class UserInfoOpenProviderComponentFactory implements UserInfoOpenProviderComponent.Factory {
    private UserInfoOpenProviderComponentFactory() {
    }

    @Override
    public UserInfoOpenProviderComponent create() {
      return new UserInfoOpenProviderComponentImpl(new UserInfoRepositoryModule(), new UserInfoProxyModule());
    }
  }

  /**
   * Holds the main graph: provider chains for the repositories and four view models, one scoped
   * UserInfoViewModelFactory, and a subcomponent factory provider for each of the 17 classes in
   * the injector map. initialize fills the provider fields once; later inject calls read them but
   * never replace them.
   */
  public final class UserInfoCoreComponentImpl implements UserInfoCoreComponent {
    /**
     * Each subcomponent factory provider is an anonymous Provider whose get() returns a new
     * stateless factory. Each is stored in the injector map under its target class, so the factory
     * is only made when an instance of that class is injected.
     */
    private Provider<UserInfoModule_InjectOmojiContainerActivity.OmojiContainerActivitySubcomponent.Factory> omojiContainerActivitySubcomponentFactoryProvider;

    private Provider<UserInfoModule_UserSettingGuideActivityInject.UserSettingGuideActivitySubcomponent.Factory> userSettingGuideActivitySubcomponentFactoryProvider;

    private Provider<UserInfoModule_SettingUserInfoEntranceFragmentInject.SettingUserInfoEntranceFragmentSubcomponent.Factory> settingUserInfoEntranceFragmentSubcomponentFactoryProvider;

    private Provider<UserInfoModule_SettingUserInfoFragmentInject.SettingUserInfoFragmentSubcomponent.Factory> settingUserInfoFragmentSubcomponentFactoryProvider;

    private Provider<UserInfoModule_SettingUserInfoContainerFragmentInject.SettingUserInfoContainerFragmentSubcomponent.Factory> settingUserInfoContainerFragmentSubcomponentFactoryProvider;

    private Provider<UserInfoModule_SelectDateFragmentInject.SelectDateFragmentSubcomponent.Factory> selectDateFragmentSubcomponentFactoryProvider;

    private Provider<UserInfoModule_SelectGenderFragmentInject.SelectGenderFragmentSubcomponent.Factory> selectGenderFragmentSubcomponentFactoryProvider;

    private Provider<UserInfoModule_ModifyNickNameFragmentInject.ModifyNickNameFragmentSubcomponent.Factory> modifyNickNameFragmentSubcomponentFactoryProvider;

    private Provider<UserInfoModule_ModifyFullNameFragmentInject.ModifyFullNameFragmentSubcomponent.Factory> modifyFullNameFragmentSubcomponentFactoryProvider;

    /**
     * Sits in the same map as the screens, so the injector that UserInfoInject receives can also
     * inject a UserInfoProvider.
     */
    private Provider<UserInfoModule_UserInfoProvider.UserInfoProviderSubcomponent.Factory> userInfoProviderSubcomponentFactoryProvider;

    private Provider<UserInfoModule_ModifyPwdFragmentInject.ModifyPwdFragmentSubcomponent.Factory> modifyPwdFragmentSubcomponentFactoryProvider;

    private Provider<UserInfoModule_ModifySuccessFragmentInject.ModifySuccessFragmentSubcomponent.Factory> modifySuccessFragmentSubcomponentFactoryProvider;

    private Provider<UserInfoModule_SelectPictureFragmentInject.SelectPictureFragmentSubcomponent.Factory> selectPictureFragmentSubcomponentFactoryProvider;

    private Provider<UserInfoModule_UnbindFragmentInject.UnbindFragmentSubcomponent.Factory> unbindFragmentSubcomponentFactoryProvider;

    private Provider<UserInfoModule_DispatchActionFragmentInject.DispatchActionFragmentSubcomponent.Factory> dispatchActionFragmentSubcomponentFactoryProvider;

    private Provider<UserInfoModule_SelectPictureActivityInject.SelectPictureActivitySubcomponent.Factory> selectPictureActivitySubcomponentFactoryProvider;

    private Provider<UserInfoModule_FeedBackFragmentInject.FeedBackFragmentSubcomponent.Factory> feedBackFragmentSubcomponentFactoryProvider;

    /**
     * Kept as a field because the direct-construction helpers below call its provide methods
     * during injection, outside the provider chains.
     */
    private final UserInfoRepositoryModule userInfoRepositoryModule;

    /**
     * Used both by initialize, through its parameter, and by the helpers and subcomponents through
     * this field; both refer to the same module instance.
     */
    private final UserInfoProxyModule userInfoProxyModule;

    /**
     * Read only by the named helpers, which combine it with the client component's context or
     * package name.
     */
    private final UserInfoConfigModule userInfoConfigModule;

    /**
     * Head of most chains: every repository factory and AdapterViewModel take it, so a change in
     * what the proxy module returns reaches all of them.
     */
    private Provider<IAccountProvider> provideAccountServiceProvider;

    private Provider<LocalUserProfileDataSource> provideLocalUserSettingDataSourceProvider;

    private Provider<RemoteUserSettingDataSource> provideRemoteUserSettingDataSourceProvider;

    /**
     * Retrofit the proxy module derives from the base one. It feeds only the remote download data
     * source, and the form-data Retrofit below follows the same pattern for the form-data source.
     */
    private Provider<Retrofit> provideDownloadRetrofitProvider;

    private Provider<RemoteDownloadDataSource> provideRemoteDownloadDataSourceProvider;

    private Provider<Retrofit> provideFormDataRetrofitProvider;

    private Provider<RemoteFormDataSource> provideRemoteFormDataSourceProvider;

    /**
     * Unscoped like every repository here, so each get() builds a new repository and a new set of
     * data sources beneath it.
     */
    private Provider<SettingGuildRepository> settingGuildRepositoryProvider;

    private Provider<LocalSecurityCenterDataSource> provideLocalSecurityCenterDataSourceProvider;

    private Provider<RemoteSecurityCenterDataSource> provideRemoteSecurityCenterDataSourceProvider;

    private Provider<SecurityCenterRepository> securityCenterRepositoryProvider;

    private Provider<LocalServiceListDataSource> provideLocalServiceListDataSourceProvider;

    private Provider<RemoteLoginSecurityDataSource> provideRemoteLoginSecurityDataSourceProvider;

    private Provider<LoginSecurityRepository> loginSecurityRepositoryProvider;

    /**
     * Protocol helper from HelpModule, given to the SettingGuild, RedDot and SettingUserInfo view
     * models; AdapterViewModel does not take it.
     */
    private Provider<ProtocolHelper> provideProtocolHelperProvider;

    private Provider<SettingGuildViewModel> settingGuildViewModelProvider;

    private Provider<RemoteRedDotDataSource> provideRemoteRedDotDataSourceProvider;

    private Provider<RedDotRepository> redDotRepositoryProvider;

    private Provider<RedDotViewModel> redDotViewModelProvider;

    private Provider<RemoteSettingUserInfoDataSource> provideRemoteSettingUserInfoDataSourceProvider;

    private Provider<SettingUserInfoRepository> settingUserInfoRepositoryProvider;

    private Provider<SettingUserInfoViewModel> settingUserInfoViewModelProvider;

    private Provider<AdapterViewModel> adapterViewModelProvider;

    /**
     * Class-to-provider map that UserInfoViewModelFactory receives. It holds exactly four
     * ViewModel classes; the map values are providers, so the view models themselves are only
     * built when their provider is asked.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Wrapped in DoubleCheck. The first get() creates the factory, and every later get() on this
     * core component returns that same instance, with creation guarded for concurrent callers; all
     * screens injected by one core component share it.
     */
    private Provider<UserInfoViewModelFactory> userInfoViewModelFactoryProvider;

    /**
     * Modules are stored before initialize, which uses its parameters. Helpers that run later,
     * during injection, use the stored fields.
     */
    private UserInfoCoreComponentImpl(UserInfoRepositoryModule userInfoRepositoryModule,
        HelpModule helpModule, UserInfoProxyModule userInfoProxyModule,
        UserInfoConfigModule userInfoConfigModule) {
      this.userInfoProxyModule = userInfoProxyModule;
      this.userInfoConfigModule = userInfoConfigModule;
      this.userInfoRepositoryModule = userInfoRepositoryModule;
      initialize(userInfoRepositoryModule, helpModule, userInfoProxyModule, userInfoConfigModule);

    }

    /**
     * Builds a new AdapterViewModel from a fresh account-service call on each invocation.
     * UserSettingGuideActivity receives this one directly, so it is a separate object from any
     * that adapterViewModelProvider would create for the view-model factory.
     */
    private AdapterViewModel adapterViewModel() {
      return AdapterViewModel_Factory.newInstance(UserInfoProxyModule_ProvideAccountServiceFactory.provideAccountService(userInfoProxyModule));
    }

    /**
     * A new injector on each call, built from a freshly assembled class map and an empty
     * string-keyed map. dagger.android's DispatchingAndroidInjector looks targets up by runtime
     * class name, so only the 17 exact classes in the map can be injected; any other type,
     * subclasses included, makes inject throw IllegalArgumentException.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.emptyMap());
    }

    /**
     * Order matters: each factory receives providers that must already be assigned. For example,
     * provideAccountServiceProvider is set before adapterViewModelProvider and every repository,
     * and the four view-model providers come before the map that holds them. Moving a line above
     * its dependency would hand a null provider to that factory. The raw (Provider) casts bridge
     * concrete provider types to the declared types, and those are what the unchecked suppression
     * covers.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final UserInfoRepositoryModule userInfoRepositoryModule,
        final HelpModule helpModule, final UserInfoProxyModule userInfoProxyModule,
        final UserInfoConfigModule userInfoConfigModule) {
      // Each get() returns a new factory. DispatchingAndroidInjector calls this only when an
      // OmojiContainerActivity is actually injected.
      this.omojiContainerActivitySubcomponentFactoryProvider = new Provider<UserInfoModule_InjectOmojiContainerActivity.OmojiContainerActivitySubcomponent.Factory>() {
        @Override
        public UserInfoModule_InjectOmojiContainerActivity.OmojiContainerActivitySubcomponent.Factory get(
            ) {
          return new OmojiContainerActivitySubcomponentFactory();
        }
      };
      this.userInfoProviderSubcomponentFactoryProvider = new Provider<UserInfoModule_UserInfoProvider.UserInfoProviderSubcomponent.Factory>() {
        @Override
        public UserInfoModule_UserInfoProvider.UserInfoProviderSubcomponent.Factory get() {
          return new UserInfoProviderSubcomponentFactory();
        }
      };
      this.userSettingGuideActivitySubcomponentFactoryProvider = new Provider<UserInfoModule_UserSettingGuideActivityInject.UserSettingGuideActivitySubcomponent.Factory>() {
        @Override
        public UserInfoModule_UserSettingGuideActivityInject.UserSettingGuideActivitySubcomponent.Factory get() {
          return new UserSettingGuideActivitySubcomponentFactory();
        }
      };
      this.settingUserInfoEntranceFragmentSubcomponentFactoryProvider = new Provider<UserInfoModule_SettingUserInfoEntranceFragmentInject.SettingUserInfoEntranceFragmentSubcomponent.Factory>() {
        @Override
        public UserInfoModule_SettingUserInfoEntranceFragmentInject.SettingUserInfoEntranceFragmentSubcomponent.Factory get(
            ) {
          return new SettingUserInfoEntranceFragmentSubcomponentFactory();
        }
      };
      this.settingUserInfoFragmentSubcomponentFactoryProvider = new Provider<UserInfoModule_SettingUserInfoFragmentInject.SettingUserInfoFragmentSubcomponent.Factory>() {
        @Override
        public UserInfoModule_SettingUserInfoFragmentInject.SettingUserInfoFragmentSubcomponent.Factory get(
            ) {
          return new SettingUserInfoFragmentSubcomponentFactory();
        }
      };
      this.settingUserInfoContainerFragmentSubcomponentFactoryProvider = new Provider<UserInfoModule_SettingUserInfoContainerFragmentInject.SettingUserInfoContainerFragmentSubcomponent.Factory>() {
        @Override
        public UserInfoModule_SettingUserInfoContainerFragmentInject.SettingUserInfoContainerFragmentSubcomponent.Factory get(
            ) {
          return new SettingUserInfoContainerFragmentSubcomponentFactory();
        }
      };
      this.selectDateFragmentSubcomponentFactoryProvider = new Provider<UserInfoModule_SelectDateFragmentInject.SelectDateFragmentSubcomponent.Factory>() {
        @Override
        public UserInfoModule_SelectDateFragmentInject.SelectDateFragmentSubcomponent.Factory get() {
          return new SelectDateFragmentSubcomponentFactory();
        }
      };
      this.selectGenderFragmentSubcomponentFactoryProvider = new Provider<UserInfoModule_SelectGenderFragmentInject.SelectGenderFragmentSubcomponent.Factory>() {
        @Override
        public UserInfoModule_SelectGenderFragmentInject.SelectGenderFragmentSubcomponent.Factory get(
            ) {
          return new SelectGenderFragmentSubcomponentFactory();
        }
      };
      this.modifyNickNameFragmentSubcomponentFactoryProvider = new Provider<UserInfoModule_ModifyNickNameFragmentInject.ModifyNickNameFragmentSubcomponent.Factory>() {
        @Override
        public UserInfoModule_ModifyNickNameFragmentInject.ModifyNickNameFragmentSubcomponent.Factory get(
            ) {
          return new ModifyNickNameFragmentSubcomponentFactory();
        }
      };
      this.modifyFullNameFragmentSubcomponentFactoryProvider = new Provider<UserInfoModule_ModifyFullNameFragmentInject.ModifyFullNameFragmentSubcomponent.Factory>() {
        @Override
        public UserInfoModule_ModifyFullNameFragmentInject.ModifyFullNameFragmentSubcomponent.Factory get(
            ) {
          return new ModifyFullNameFragmentSubcomponentFactory();
        }
      };
      this.modifyPwdFragmentSubcomponentFactoryProvider = new Provider<UserInfoModule_ModifyPwdFragmentInject.ModifyPwdFragmentSubcomponent.Factory>() {
        @Override
        public UserInfoModule_ModifyPwdFragmentInject.ModifyPwdFragmentSubcomponent.Factory get(
            ) {
          return new ModifyPwdFragmentSubcomponentFactory();
        }
      };
      this.modifySuccessFragmentSubcomponentFactoryProvider = new Provider<UserInfoModule_ModifySuccessFragmentInject.ModifySuccessFragmentSubcomponent.Factory>() {
        @Override
        public UserInfoModule_ModifySuccessFragmentInject.ModifySuccessFragmentSubcomponent.Factory get(
            ) {
          return new ModifySuccessFragmentSubcomponentFactory();
        }
      };
      this.selectPictureFragmentSubcomponentFactoryProvider = new Provider<UserInfoModule_SelectPictureFragmentInject.SelectPictureFragmentSubcomponent.Factory>() {
        @Override
        public UserInfoModule_SelectPictureFragmentInject.SelectPictureFragmentSubcomponent.Factory get(
            ) {
          return new SelectPictureFragmentSubcomponentFactory();
        }
      };
      this.unbindFragmentSubcomponentFactoryProvider = new Provider<UserInfoModule_UnbindFragmentInject.UnbindFragmentSubcomponent.Factory>() {
        @Override
        public UserInfoModule_UnbindFragmentInject.UnbindFragmentSubcomponent.Factory get(
            ) {
          return new UnbindFragmentSubcomponentFactory();
        }
      };
      this.dispatchActionFragmentSubcomponentFactoryProvider = new Provider<UserInfoModule_DispatchActionFragmentInject.DispatchActionFragmentSubcomponent.Factory>() {
        @Override
        public UserInfoModule_DispatchActionFragmentInject.DispatchActionFragmentSubcomponent.Factory get(
            ) {
          return new DispatchActionFragmentSubcomponentFactory();
        }
      };
      this.selectPictureActivitySubcomponentFactoryProvider = new Provider<UserInfoModule_SelectPictureActivityInject.SelectPictureActivitySubcomponent.Factory>() {
        @Override
        public UserInfoModule_SelectPictureActivityInject.SelectPictureActivitySubcomponent.Factory get(
            ) {
          return new SelectPictureActivitySubcomponentFactory();
        }
      };
      this.feedBackFragmentSubcomponentFactoryProvider = new Provider<UserInfoModule_FeedBackFragmentInject.FeedBackFragmentSubcomponent.Factory>() {
        @Override
        public UserInfoModule_FeedBackFragmentInject.FeedBackFragmentSubcomponent.Factory get() {
          return new FeedBackFragmentSubcomponentFactory();
        }
      };
      // Set first because almost every later chain takes it as its first argument.
      this.provideAccountServiceProvider = UserInfoProxyModule_ProvideAccountServiceFactory.create(userInfoProxyModule);
      this.adapterViewModelProvider = AdapterViewModel_Factory.create(provideAccountServiceProvider);
      // Local user-profile source needs only the repository module. Both SettingGuildRepository
      // and SettingUserInfoRepository take it, each through this same provider.
      this.provideLocalUserSettingDataSourceProvider = UserInfoRepositoryModule_ProvideLocalUserSettingDataSourceFactory.create(userInfoRepositoryModule);
      // The user-setting remote source reads the base Retrofit directly, while the download and
      // form-data sources get Retrofits derived by the proxy module, built on the next lines.
      this.provideRemoteUserSettingDataSourceProvider = UserInfoRepositoryModule_ProvideRemoteUserSettingDataSourceFactory.create(userInfoRepositoryModule, getRetrofitProvider);
      this.provideDownloadRetrofitProvider = UserInfoProxyModule_ProvideDownloadRetrofitFactory.create(userInfoProxyModule, getRetrofitProvider);
      this.provideRemoteDownloadDataSourceProvider = UserInfoRepositoryModule_ProvideRemoteDownloadDataSourceFactory.create(userInfoRepositoryModule, provideDownloadRetrofitProvider);
      this.provideFormDataRetrofitProvider = UserInfoProxyModule_ProvideFormDataRetrofitFactory.create(userInfoProxyModule, getRetrofitProvider);
      this.provideRemoteFormDataSourceProvider = UserInfoRepositoryModule_ProvideRemoteFormDataSourceFactory.create(userInfoRepositoryModule, provideFormDataRetrofitProvider);
      // Six inputs, in this order: account service, client storage, local user-profile source,
      // remote user setting, download and form-data sources. The order must match
      // SettingGuildRepository_Factory.create.
      this.settingGuildRepositoryProvider = SettingGuildRepository_Factory.create(provideAccountServiceProvider, storageRepositoryProvider, provideLocalUserSettingDataSourceProvider, provideRemoteUserSettingDataSourceProvider, provideRemoteDownloadDataSourceProvider, provideRemoteFormDataSourceProvider);
      // The security-center local source gets only the isExp flag. The service-list source a few
      // lines down takes all four client flags, in the order isExp, isOpen, needScreenPass,
      // isEurope.
      this.provideLocalSecurityCenterDataSourceProvider = UserInfoRepositoryModule_ProvideLocalSecurityCenterDataSourceFactory.create(userInfoRepositoryModule, isExpProvider);
      this.provideRemoteSecurityCenterDataSourceProvider = UserInfoRepositoryModule_ProvideRemoteSecurityCenterDataSourceFactory.create(userInfoRepositoryModule, getRetrofitProvider);
      this.securityCenterRepositoryProvider = SecurityCenterRepository_Factory.create(provideAccountServiceProvider, provideLocalSecurityCenterDataSourceProvider, provideRemoteSecurityCenterDataSourceProvider);
      this.provideLocalServiceListDataSourceProvider = UserInfoRepositoryModule_ProvideLocalServiceListDataSourceFactory.create(userInfoRepositoryModule, isExpProvider, isOpenProvider, needScreenPassProvider, isEuropeProvider);
      this.provideRemoteLoginSecurityDataSourceProvider = UserInfoRepositoryModule_ProvideRemoteLoginSecurityDataSourceFactory.create(userInfoRepositoryModule, getRetrofitProvider);
      // Login security combines the account service, the flag-driven local service list and a
      // remote source over the base Retrofit.
      this.loginSecurityRepositoryProvider = LoginSecurityRepository_Factory.create(provideAccountServiceProvider, provideLocalServiceListDataSourceProvider, provideRemoteLoginSecurityDataSourceProvider);
      this.provideProtocolHelperProvider = HelpModule_ProvideProtocolHelperFactory.create(helpModule);
      // SettingGuildViewModel pulls from three repositories. Each get() builds all three anew,
      // with their data sources, since none of them is scoped.
      this.settingGuildViewModelProvider = SettingGuildViewModel_Factory.create(provideAccountServiceProvider, (Provider) settingGuildRepositoryProvider, (Provider) securityCenterRepositoryProvider, (Provider) loginSecurityRepositoryProvider, provideProtocolHelperProvider);
      this.provideRemoteRedDotDataSourceProvider = UserInfoRepositoryModule_ProvideRemoteRedDotDataSourceFactory.create(userInfoRepositoryModule, getRetrofitProvider);
      // Red-dot repository here goes through its factory, while the direct helper further down
      // calls its constructor; both take the account service and then the remote red-dot source.
      this.redDotRepositoryProvider = RedDotRepository_Factory.create(provideAccountServiceProvider, provideRemoteRedDotDataSourceProvider);
      this.redDotViewModelProvider = RedDotViewModel_Factory.create((Provider) redDotRepositoryProvider, provideProtocolHelperProvider);
      this.provideRemoteSettingUserInfoDataSourceProvider = UserInfoRepositoryModule_ProvideRemoteSettingUserInfoDataSourceFactory.create(userInfoRepositoryModule, getRetrofitProvider);
      this.settingUserInfoRepositoryProvider = SettingUserInfoRepository_Factory.create(provideAccountServiceProvider, storageRepositoryProvider, provideLocalUserSettingDataSourceProvider, provideRemoteSettingUserInfoDataSourceProvider);
      // SettingGuildRepository feeds both this view model and SettingGuildViewModel, but as
      // separate instances, since its provider is unscoped.
      this.settingUserInfoViewModelProvider = SettingUserInfoViewModel_Factory.create((Provider) settingGuildRepositoryProvider, (Provider) settingUserInfoRepositoryProvider, provideProtocolHelperProvider);
      // The builder's size hint of 4 matches the four puts. MapProviderFactory yields a provider
      // of a map whose values are the providers themselves, so no view model is built here.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(4).put(AdapterViewModel.class, (Provider) adapterViewModelProvider).put(SettingGuildViewModel.class, (Provider) settingGuildViewModelProvider).put(RedDotViewModel.class, (Provider) redDotViewModelProvider).put(SettingUserInfoViewModel.class, (Provider) settingUserInfoViewModelProvider).build();
      // Scoped so every screen injected by this core component shares one view-model factory; the
      // view models behind it are still created per request.
      this.userInfoViewModelFactoryProvider = DoubleCheck.provider(UserInfoViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * Each call gives the target a new DispatchingAndroidInjector built from this core component's
     * subcomponent map. The view-model factory reached through it is still the shared scoped one.
     */
    @Override
    public void injectComponent(UserInfoInject userInfoInject) {injectUserInfoInject(userInfoInject);}

    /**
     * Maps 17 classes to their subcomponent factory providers; the builder's size hint matches
     * that count. Adding a target means adding a provider field, its entry in initialize, a
     * factory class, an impl class and a put here.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
        ) {
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(17).put(OmojiContainerActivity.class, (Provider) omojiContainerActivitySubcomponentFactoryProvider).put(UserInfoProvider.class, (Provider) userInfoProviderSubcomponentFactoryProvider).put(ModifyPwdFragment.class, (Provider) modifyPwdFragmentSubcomponentFactoryProvider).put(ModifySuccessFragment.class, (Provider) modifySuccessFragmentSubcomponentFactoryProvider).put(SelectPictureFragment.class, (Provider) selectPictureFragmentSubcomponentFactoryProvider).put(UnbindFragment.class, (Provider) unbindFragmentSubcomponentFactoryProvider).put(DispatchActionFragment.class, (Provider) dispatchActionFragmentSubcomponentFactoryProvider).put(SelectPictureActivity.class, (Provider) selectPictureActivitySubcomponentFactoryProvider).put(FeedBackFragment.class, (Provider) feedBackFragmentSubcomponentFactoryProvider).put(UserSettingGuideActivity.class, (Provider) userSettingGuideActivitySubcomponentFactoryProvider).put(SettingUserInfoEntranceFragment.class, (Provider) settingUserInfoEntranceFragmentSubcomponentFactoryProvider).put(SettingUserInfoFragment.class, (Provider) settingUserInfoFragmentSubcomponentFactoryProvider).put(SettingUserInfoContainerFragment.class, (Provider) settingUserInfoContainerFragmentSubcomponentFactoryProvider).put(SelectDateFragment.class, (Provider) selectDateFragmentSubcomponentFactoryProvider).put(SelectGenderFragment.class, (Provider) selectGenderFragmentSubcomponentFactoryProvider).put(ModifyNickNameFragment.class, (Provider) modifyNickNameFragmentSubcomponentFactoryProvider).put(ModifyFullNameFragment.class, (Provider) modifyFullNameFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Combines the config module with the client context; a null context throws
     * NullPointerException before the module is called.
     */
    private boolean namedBoolean() {
      return UserInfoConfigModule_ProvidePrimaryUserFactory.providePrimaryUser(userInfoConfigModule, Preconditions.checkNotNull(htClientComponent.context()));
    }

    /**
     * Value the config module derives from the client package name. Only SettingUserInfoFragment
     * receives it, as packageName. A null package name throws before the module runs.
     */
    private String namedString() {
      return UserInfoConfigModule_ProvidePackageNameMd5Factory.providePackageNameMd5(userInfoConfigModule, Preconditions.checkNotNull(htClientComponent.packageName()));
    }

    /**
     * Uri the config module derives from the client context. Only SelectPictureFragment receives
     * it, and it is recomputed on each injection.
     */
    private Uri namedUri() {
      return UserInfoConfigModule_ProvideSavePhotoDirFactory.provideSavePhotoDir(userInfoConfigModule, Preconditions.checkNotNull(htClientComponent.context()));
    }

    /**
     * The direct-construction helpers from here to userInfoFormDataRetrofitRetrofit bypass the
     * provider fields and build a new object graph on every call, reading the client component at
     * that moment. They serve UserInfoProviderSubcomponentImpl. Their argument order must stay in
     * step with the provider chains in initialize, so both routes build the same shape.
     */
    private RedDotRepository redDotRepository() {
      return new RedDotRepository(UserInfoProxyModule_ProvideAccountServiceFactory.provideAccountService(userInfoProxyModule), remoteRemoteRedDotDataSource());
    }

    /**
     * Download data source over a Retrofit that the proxy module derives from the base one; both
     * are rebuilt on each call.
     */
    private RemoteDownloadDataSource remoteRemoteDownloadDataSource() {
      return UserInfoRepositoryModule_ProvideRemoteDownloadDataSourceFactory.provideRemoteDownloadDataSource(userInfoRepositoryModule, userInfoDownloadRetrofitRetrofit());
    }

    private RemoteFormDataSource remoteRemoteFormDataSource() {
      return UserInfoRepositoryModule_ProvideRemoteFormDataSourceFactory.provideRemoteFormDataSource(userInfoRepositoryModule, userInfoFormDataRetrofitRetrofit());
    }

    /**
     * The red-dot source and the two settings remote sources below use the base Retrofit as it is,
     * after a null check.
     */
    private RemoteRedDotDataSource remoteRemoteRedDotDataSource() {
      return UserInfoRepositoryModule_ProvideRemoteRedDotDataSourceFactory.provideRemoteRedDotDataSource(userInfoRepositoryModule, Preconditions.checkNotNull(htClientComponent.getRetrofit()));
    }

    private RemoteSettingUserInfoDataSource remoteRemoteSettingUserInfoDataSource() {
      return UserInfoRepositoryModule_ProvideRemoteSettingUserInfoDataSourceFactory.provideRemoteSettingUserInfoDataSource(userInfoRepositoryModule, Preconditions.checkNotNull(htClientComponent.getRetrofit()));
    }

    private RemoteUserSettingDataSource remoteRemoteUserSettingDataSource() {
      return UserInfoRepositoryModule_ProvideRemoteUserSettingDataSourceFactory.provideRemoteUserSettingDataSource(userInfoRepositoryModule, Preconditions.checkNotNull(htClientComponent.getRetrofit()));
    }

    /**
     * Same six arguments, in the same order, as settingGuildRepositoryProvider. Java evaluates
     * them left to right, so the client storage is null-checked before any remote source or
     * Retrofit is built.
     */
    private SettingGuildRepository settingGuildRepository() {
      return SettingGuildRepository_Factory.newInstance(UserInfoProxyModule_ProvideAccountServiceFactory.provideAccountService(userInfoProxyModule), Preconditions.checkNotNull(htClientComponent.storageRepository()), UserInfoRepositoryModule_ProvideLocalUserSettingDataSourceFactory.provideLocalUserSettingDataSource(userInfoRepositoryModule), remoteRemoteUserSettingDataSource(), remoteRemoteDownloadDataSource(), remoteRemoteFormDataSource());
    }

    /**
     * Four-argument counterpart of settingUserInfoRepositoryProvider; a null storage repository
     * throws before the remote settings source is built.
     */
    private SettingUserInfoRepository settingUserInfoRepository() {
      return SettingUserInfoRepository_Factory.newInstance(UserInfoProxyModule_ProvideAccountServiceFactory.provideAccountService(userInfoProxyModule), Preconditions.checkNotNull(htClientComponent.storageRepository()), UserInfoRepositoryModule_ProvideLocalUserSettingDataSourceFactory.provideLocalUserSettingDataSource(userInfoRepositoryModule), remoteRemoteSettingUserInfoDataSource());
    }

    /**
     * Both Retrofit helpers ask the client component for its Retrofit afresh and pass it to the
     * proxy module, which produces the variant.
     */
    private Retrofit userInfoDownloadRetrofitRetrofit() {
      return UserInfoProxyModule_ProvideDownloadRetrofitFactory.provideDownloadRetrofit(userInfoProxyModule, Preconditions.checkNotNull(htClientComponent.getRetrofit()));
    }

    private Retrofit userInfoFormDataRetrofitRetrofit() {
      return UserInfoProxyModule_ProvideFormDataRetrofitFactory.provideFormDataRetrofit(userInfoProxyModule, Preconditions.checkNotNull(htClientComponent.getRetrofit()));
    }

    /**
     * Sets only the dispatching injector; this graph sets nothing else on UserInfoInject.
     */
    private UserInfoInject injectUserInfoInject(UserInfoInject instance) {
      UserInfoInject_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      return instance;
    }

    /**
     * Every subcomponent factory below is stateless. Each throws NullPointerException for a null
     * target, and none keeps the target after create, since fields are only set later, when inject
     * is called.
     */
    public final class OmojiContainerActivitySubcomponentFactory implements UserInfoModule_InjectOmojiContainerActivity.OmojiContainerActivitySubcomponent.Factory {
      private OmojiContainerActivitySubcomponentFactory() {
      }

      @Override
      public UserInfoModule_InjectOmojiContainerActivity.OmojiContainerActivitySubcomponent create(
          OmojiContainerActivity instance) {
        Preconditions.checkNotNull(instance);
        // The impl's constructor ignores the activity; the instance to fill is the one later
        // passed to inject.
        return new OmojiContainerActivitySubcomponentImpl(instance);
      }
    }

    public final class UserInfoProviderSubcomponentFactory implements UserInfoModule_UserInfoProvider.UserInfoProviderSubcomponent.Factory {
      private UserInfoProviderSubcomponentFactory() {
      }

      @Override
      public UserInfoModule_UserInfoProvider.UserInfoProviderSubcomponent create(UserInfoProvider instance) {
        Preconditions.checkNotNull(instance);
        // Its impl fills repositories and the client component's accountSpHelper() rather than a
        // view-model factory.
        return new UserInfoProviderSubcomponentImpl(instance);
      }
    }

    public final class ModifyPwdFragmentSubcomponentFactory implements UserInfoModule_ModifyPwdFragmentInject.ModifyPwdFragmentSubcomponent.Factory {
      private ModifyPwdFragmentSubcomponentFactory() {
      }

      @Override
      public UserInfoModule_ModifyPwdFragmentInject.ModifyPwdFragmentSubcomponent create(
          ModifyPwdFragment instance) {
        Preconditions.checkNotNull(instance);
        // ModifyPwdFragment's impl is one of two that also inject the account service.
        return new ModifyPwdFragmentSubcomponentImpl(instance);
      }
    }

    public final class ModifySuccessFragmentSubcomponentFactory implements UserInfoModule_ModifySuccessFragmentInject.ModifySuccessFragmentSubcomponent.Factory {
      private ModifySuccessFragmentSubcomponentFactory() {
      }

      @Override
      public UserInfoModule_ModifySuccessFragmentInject.ModifySuccessFragmentSubcomponent create(
          ModifySuccessFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ModifySuccessFragmentSubcomponentImpl(instance);
      }
    }

    public final class SelectPictureFragmentSubcomponentFactory implements UserInfoModule_SelectPictureFragmentInject.SelectPictureFragmentSubcomponent.Factory {
      private SelectPictureFragmentSubcomponentFactory() {
      }

      @Override
      public UserInfoModule_SelectPictureFragmentInject.SelectPictureFragmentSubcomponent create(
          SelectPictureFragment instance) {
        Preconditions.checkNotNull(instance);
        // SelectPictureFragment's impl is the only one that uses the config-derived photo Uri.
        return new SelectPictureFragmentSubcomponentImpl(instance);
      }
    }

    public final class UnbindFragmentSubcomponentFactory implements UserInfoModule_UnbindFragmentInject.UnbindFragmentSubcomponent.Factory {
      private UnbindFragmentSubcomponentFactory() {
      }

      @Override
      public UserInfoModule_UnbindFragmentInject.UnbindFragmentSubcomponent create(
          UnbindFragment instance) {
        Preconditions.checkNotNull(instance);
        return new UnbindFragmentSubcomponentImpl(instance);
      }
    }

    public final class DispatchActionFragmentSubcomponentFactory implements UserInfoModule_DispatchActionFragmentInject.DispatchActionFragmentSubcomponent.Factory {
      private DispatchActionFragmentSubcomponentFactory() {
      }

      @Override
      public UserInfoModule_DispatchActionFragmentInject.DispatchActionFragmentSubcomponent create(
          DispatchActionFragment instance) {
        Preconditions.checkNotNull(instance);
        return new DispatchActionFragmentSubcomponentImpl(instance);
      }
    }

    public final class SelectPictureActivitySubcomponentFactory implements UserInfoModule_SelectPictureActivityInject.SelectPictureActivitySubcomponent.Factory {
      private SelectPictureActivitySubcomponentFactory() {
      }

      @Override
      public UserInfoModule_SelectPictureActivityInject.SelectPictureActivitySubcomponent create(
          SelectPictureActivity instance) {
        Preconditions.checkNotNull(instance);
        return new SelectPictureActivitySubcomponentImpl(instance);
      }
    }

    public final class FeedBackFragmentSubcomponentFactory implements UserInfoModule_FeedBackFragmentInject.FeedBackFragmentSubcomponent.Factory {
      private FeedBackFragmentSubcomponentFactory() {
      }

      @Override
      public UserInfoModule_FeedBackFragmentInject.FeedBackFragmentSubcomponent create(
          FeedBackFragment instance) {
        Preconditions.checkNotNull(instance);
        return new FeedBackFragmentSubcomponentImpl(instance);
      }
    }

    public final class UserSettingGuideActivitySubcomponentFactory implements UserInfoModule_UserSettingGuideActivityInject.UserSettingGuideActivitySubcomponent.Factory {
      private UserSettingGuideActivitySubcomponentFactory() {
      }

      @Override
      public UserInfoModule_UserSettingGuideActivityInject.UserSettingGuideActivitySubcomponent create(UserSettingGuideActivity instance) {
        Preconditions.checkNotNull(instance);
        // UserSettingGuideActivity's impl sets the most fields among the activities.
        return new UserSettingGuideActivitySubcomponentImpl(instance);
      }
    }

    public final class SettingUserInfoEntranceFragmentSubcomponentFactory implements UserInfoModule_SettingUserInfoEntranceFragmentInject.SettingUserInfoEntranceFragmentSubcomponent.Factory {
      private SettingUserInfoEntranceFragmentSubcomponentFactory() {
      }

      @Override
      public UserInfoModule_SettingUserInfoEntranceFragmentInject.SettingUserInfoEntranceFragmentSubcomponent create(
          SettingUserInfoEntranceFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SettingUserInfoEntranceFragmentSubcomponentImpl(instance);
      }
    }

    public final class SettingUserInfoFragmentSubcomponentFactory implements UserInfoModule_SettingUserInfoFragmentInject.SettingUserInfoFragmentSubcomponent.Factory {
      private SettingUserInfoFragmentSubcomponentFactory() {
      }

      @Override
      public UserInfoModule_SettingUserInfoFragmentInject.SettingUserInfoFragmentSubcomponent create(
          SettingUserInfoFragment instance) {
        Preconditions.checkNotNull(instance);
        // SettingUserInfoFragment's impl sets the most fields of any target in this file.
        return new SettingUserInfoFragmentSubcomponentImpl(instance);
      }
    }

    public final class SettingUserInfoContainerFragmentSubcomponentFactory implements UserInfoModule_SettingUserInfoContainerFragmentInject.SettingUserInfoContainerFragmentSubcomponent.Factory {
      private SettingUserInfoContainerFragmentSubcomponentFactory() {
      }

      @Override
      public UserInfoModule_SettingUserInfoContainerFragmentInject.SettingUserInfoContainerFragmentSubcomponent create(
          SettingUserInfoContainerFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SettingUserInfoContainerFragmentSubcomponentImpl(instance);
      }
    }

    public final class SelectDateFragmentSubcomponentFactory implements UserInfoModule_SelectDateFragmentInject.SelectDateFragmentSubcomponent.Factory {
      private SelectDateFragmentSubcomponentFactory() {
      }

      @Override
      public UserInfoModule_SelectDateFragmentInject.SelectDateFragmentSubcomponent create(
          SelectDateFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SelectDateFragmentSubcomponentImpl(instance);
      }
    }

    public final class SelectGenderFragmentSubcomponentFactory implements UserInfoModule_SelectGenderFragmentInject.SelectGenderFragmentSubcomponent.Factory {
      private SelectGenderFragmentSubcomponentFactory() {
      }

      @Override
      public UserInfoModule_SelectGenderFragmentInject.SelectGenderFragmentSubcomponent create(
          SelectGenderFragment instance) {
        Preconditions.checkNotNull(instance);
        return new SelectGenderFragmentSubcomponentImpl(instance);
      }
    }

    public final class ModifyNickNameFragmentSubcomponentFactory implements UserInfoModule_ModifyNickNameFragmentInject.ModifyNickNameFragmentSubcomponent.Factory {
      private ModifyNickNameFragmentSubcomponentFactory() {
      }

      @Override
      public UserInfoModule_ModifyNickNameFragmentInject.ModifyNickNameFragmentSubcomponent create(
          ModifyNickNameFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ModifyNickNameFragmentSubcomponentImpl(instance);
      }
    }

    public final class ModifyFullNameFragmentSubcomponentFactory implements UserInfoModule_ModifyFullNameFragmentInject.ModifyFullNameFragmentSubcomponent.Factory {
      private ModifyFullNameFragmentSubcomponentFactory() {
      }

      @Override
      public UserInfoModule_ModifyFullNameFragmentInject.ModifyFullNameFragmentSubcomponent create(
          ModifyFullNameFragment instance) {
        Preconditions.checkNotNull(instance);
        return new ModifyFullNameFragmentSubcomponentImpl(instance);
      }
    }

    /**
     * In each subcomponent impl, the constructor argument is dropped, so an impl can fill whatever
     * instance of its class is passed to inject.
     */
    public final class OmojiContainerActivitySubcomponentImpl implements UserInfoModule_InjectOmojiContainerActivity.OmojiContainerActivitySubcomponent {
      private OmojiContainerActivitySubcomponentImpl(OmojiContainerActivity activity) {
      }

      private OmojiContainerActivity injectOmojiContainerActivity(OmojiContainerActivity instance) {
        // OmojiContainerActivity gets only the base-activity isPad field, read from the client
        // component at inject time.
        BaseAccountActivity_MembersInjector.injectMIsPad(instance, htClientComponent.isPad());
        return instance;
      }

      @Override
      public void inject(OmojiContainerActivity activity) {
        injectOmojiContainerActivity(activity);
      }
    }

    public final class ModifyPwdFragmentSubcomponentImpl implements UserInfoModule_ModifyPwdFragmentInject.ModifyPwdFragmentSubcomponent {
      private ModifyPwdFragmentSubcomponentImpl(ModifyPwdFragment fragment) {
      }

      private ModifyPwdFragment injectModifyPwdFragment(ModifyPwdFragment instance) {
        // The shared scoped factory plus a fresh account-service call; SettingUserInfoFragment is
        // the only other target that receives the account service.
        ModifyPwdFragment_MembersInjector.injectMFactory(instance, userInfoViewModelFactoryProvider.get());
        ModifyPwdFragment_MembersInjector.injectMAccountProvider(instance, UserInfoProxyModule_ProvideAccountServiceFactory.provideAccountService(userInfoProxyModule));
        return instance;
      }

      @Override
      public void inject(ModifyPwdFragment fragment) {
        injectModifyPwdFragment(fragment);
      }
    }

    public final class ModifySuccessFragmentSubcomponentImpl implements UserInfoModule_ModifySuccessFragmentInject.ModifySuccessFragmentSubcomponent {
      private ModifySuccessFragmentSubcomponentImpl(ModifySuccessFragment fragment) {
      }

      private ModifySuccessFragment injectModifySuccessFragment(ModifySuccessFragment instance) {
        // Only the shared view-model factory is set, like most of the fragments.
        ModifySuccessFragment_MembersInjector.injectMFactory(instance, userInfoViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ModifySuccessFragment fragment) {
        injectModifySuccessFragment(fragment);
      }
    }

    public final class SelectPictureFragmentSubcomponentImpl implements UserInfoModule_SelectPictureFragmentInject.SelectPictureFragmentSubcomponent {
      private SelectPictureFragmentSubcomponentImpl(SelectPictureFragment fragment) {
      }

      private SelectPictureFragment injectSelectPictureFragment(SelectPictureFragment instance) {
        // The factory comes first, then two client flags and the photo Uri; namedUri runs the
        // config module on every injection, so each new fragment gets a freshly derived value.
        SelectPictureFragment_MembersInjector.injectMFactory(instance, userInfoViewModelFactoryProvider.get());
        SelectPictureFragment_MembersInjector.injectMIsExp(instance, htClientComponent.isExp());
        SelectPictureFragment_MembersInjector.injectMIsOpen(instance, htClientComponent.isOpen());
        SelectPictureFragment_MembersInjector.injectMUri(instance, UserInfoCoreComponentImpl.this.namedUri());
        return instance;
      }

      @Override
      public void inject(SelectPictureFragment fragment) {
        injectSelectPictureFragment(fragment);
      }
    }

    public final class UnbindFragmentSubcomponentImpl implements UserInfoModule_UnbindFragmentInject.UnbindFragmentSubcomponent {
      private UnbindFragmentSubcomponentImpl(UnbindFragment fragment) {
      }

      private UnbindFragment injectUnbindFragment(UnbindFragment instance) {
        // Unbinding, date, gender, full-name and container fragments receive nothing but the
        // shared factory.
        UnbindFragment_MembersInjector.injectMFactory(instance, userInfoViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(UnbindFragment fragment) {
        injectUnbindFragment(fragment);
      }
    }

    public final class DispatchActionFragmentSubcomponentImpl implements UserInfoModule_DispatchActionFragmentInject.DispatchActionFragmentSubcomponent {
      private DispatchActionFragmentSubcomponentImpl(DispatchActionFragment fragment) {
      }

      private DispatchActionFragment injectDispatchActionFragment(DispatchActionFragment instance) {
        // DispatchActionFragment likewise gets only the shared factory.
        DispatchActionFragment_MembersInjector.injectMFactory(instance, userInfoViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(DispatchActionFragment fragment) {
        injectDispatchActionFragment(fragment);
      }
    }

    public final class SelectPictureActivitySubcomponentImpl implements UserInfoModule_SelectPictureActivityInject.SelectPictureActivitySubcomponent {
      private SelectPictureActivitySubcomponentImpl(SelectPictureActivity activity) {
      }

      private SelectPictureActivity injectSelectPictureActivity(SelectPictureActivity instance) {
        // The base-activity field comes first, then the activity's own factory field.
        BaseAccountActivity_MembersInjector.injectMIsPad(instance, htClientComponent.isPad());
        SelectPictureActivity_MembersInjector.injectMFactory(instance, userInfoViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SelectPictureActivity activity) {
        injectSelectPictureActivity(activity);
      }
    }

    public final class FeedBackFragmentSubcomponentImpl implements UserInfoModule_FeedBackFragmentInject.FeedBackFragmentSubcomponent {
      private FeedBackFragmentSubcomponentImpl(FeedBackFragment fragment) {
      }

      private FeedBackFragment injectFeedBackFragment(FeedBackFragment instance) {
        // The flags come straight from the client component rather than through the outer
        // forwarding providers; either way the current values are read.
        FeedBackFragment_MembersInjector.injectMFactory(instance, userInfoViewModelFactoryProvider.get());
        FeedBackFragment_MembersInjector.injectMIsExp(instance, htClientComponent.isExp());
        FeedBackFragment_MembersInjector.injectMIsEurope(instance, htClientComponent.isEurope());
        FeedBackFragment_MembersInjector.injectMIsOpen(instance, htClientComponent.isOpen());
        return instance;
      }

      @Override
      public void inject(FeedBackFragment fragment) {
        injectFeedBackFragment(fragment);
      }
    }

    public final class UserSettingGuideActivitySubcomponentImpl implements UserInfoModule_UserSettingGuideActivityInject.UserSettingGuideActivitySubcomponent {
      private UserSettingGuideActivitySubcomponentImpl(UserSettingGuideActivity activity) {
      }

      private UserSettingGuideActivity injectUserSettingGuideActivity(
          UserSettingGuideActivity instance) {
        // Seven fields: isPad via the base activity, the shared factory, a directly built
        // AdapterViewModel, the proxy module's diff provider and three client flags. isEurope
        // lands in the field named for Western Europe, and isRed() is read nowhere else in this
        // file.
        BaseAccountActivity_MembersInjector.injectMIsPad(instance, htClientComponent.isPad());
        UserSettingGuideActivity_MembersInjector.injectMFactory(instance, userInfoViewModelFactoryProvider.get());
        UserSettingGuideActivity_MembersInjector.injectMAdapterViewModel(instance, UserInfoCoreComponentImpl.this.adapterViewModel());
        UserSettingGuideActivity_MembersInjector.injectMDiffProvider(instance, UserInfoProxyModule_ProvideDiffProviderFactory.provideDiffProvider(userInfoProxyModule));
        UserSettingGuideActivity_MembersInjector.injectMHasWesternEurope(instance, htClientComponent.isEurope());
        UserSettingGuideActivity_MembersInjector.injectMIsRed(instance, htClientComponent.isRed());
        UserSettingGuideActivity_MembersInjector.injectMIsExp(instance, htClientComponent.isExp());
        return instance;
      }

      @Override
      public void inject(UserSettingGuideActivity activity) {
        injectUserSettingGuideActivity(activity);
      }
    }

    public final class SettingUserInfoEntranceFragmentSubcomponentImpl implements UserInfoModule_SettingUserInfoEntranceFragmentInject.SettingUserInfoEntranceFragmentSubcomponent {
      private SettingUserInfoEntranceFragmentSubcomponentImpl(SettingUserInfoEntranceFragment fragment) {
      }

      private SettingUserInfoEntranceFragment injectSettingUserInfoEntranceFragment(
          SettingUserInfoEntranceFragment instance) {
        // The entrance fragment gets only the shared factory.
        SettingUserInfoEntranceFragment_MembersInjector.injectMFactory(instance, userInfoViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SettingUserInfoEntranceFragment fragment) {
        injectSettingUserInfoEntranceFragment(fragment);
      }
    }

    public final class SettingUserInfoFragmentSubcomponentImpl implements UserInfoModule_SettingUserInfoFragmentInject.SettingUserInfoFragmentSubcomponent {
      private SettingUserInfoFragmentSubcomponentImpl(SettingUserInfoFragment fragment) {
      }

      private SettingUserInfoFragment injectSettingUserInfoFragment(SettingUserInfoFragment instance) {
        // Eight fields: the factory, the account service, four client flags, the package-derived
        // string and isPad. Unlike the activities, this fragment takes isPad through its own
        // injector rather than a base class.
        SettingUserInfoFragment_MembersInjector.injectMFactory(instance, userInfoViewModelFactoryProvider.get());
        SettingUserInfoFragment_MembersInjector.injectMAccountProvider(instance, UserInfoProxyModule_ProvideAccountServiceFactory.provideAccountService(userInfoProxyModule));
        SettingUserInfoFragment_MembersInjector.injectMHasNeedScreenPass(instance, htClientComponent.needScreenPass());
        SettingUserInfoFragment_MembersInjector.injectMIsExp(instance, htClientComponent.isExp());
        SettingUserInfoFragment_MembersInjector.injectMIsOpen(instance, htClientComponent.isOpen());
        SettingUserInfoFragment_MembersInjector.injectMIsEurope(instance, htClientComponent.isEurope());
        // namedString re-queries the client package name and reruns the config module on each
        // injection.
        SettingUserInfoFragment_MembersInjector.injectPackageName(instance, UserInfoCoreComponentImpl.this.namedString());
        SettingUserInfoFragment_MembersInjector.injectMIsPad(instance, htClientComponent.isPad());
        return instance;
      }

      @Override
      public void inject(SettingUserInfoFragment fragment) {
        injectSettingUserInfoFragment(fragment);
      }
    }

    public final class SettingUserInfoContainerFragmentSubcomponentImpl implements UserInfoModule_SettingUserInfoContainerFragmentInject.SettingUserInfoContainerFragmentSubcomponent {
      private SettingUserInfoContainerFragmentSubcomponentImpl(SettingUserInfoContainerFragment fragment) {
      }

      private SettingUserInfoContainerFragment injectSettingUserInfoContainerFragment(
          SettingUserInfoContainerFragment instance) {
        // The container fragment gets only the shared factory.
        SettingUserInfoContainerFragment_MembersInjector.injectMFactory(instance, userInfoViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SettingUserInfoContainerFragment fragment) {
        injectSettingUserInfoContainerFragment(fragment);
      }
    }

    public final class SelectDateFragmentSubcomponentImpl implements UserInfoModule_SelectDateFragmentInject.SelectDateFragmentSubcomponent {
      private SelectDateFragmentSubcomponentImpl(SelectDateFragment fragment) {
      }

      private SelectDateFragment injectSelectDateFragment(SelectDateFragment instance) {
        // The date fragment gets only the shared factory.
        SelectDateFragment_MembersInjector.injectMFactory(instance, userInfoViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SelectDateFragment fragment) {
        injectSelectDateFragment(fragment);
      }
    }

    public final class SelectGenderFragmentSubcomponentImpl implements UserInfoModule_SelectGenderFragmentInject.SelectGenderFragmentSubcomponent {
      private SelectGenderFragmentSubcomponentImpl(SelectGenderFragment fragment) {
      }

      private SelectGenderFragment injectSelectGenderFragment(SelectGenderFragment instance) {
        // The gender fragment gets only the shared factory.
        SelectGenderFragment_MembersInjector.injectMFactory(instance, userInfoViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SelectGenderFragment fragment) {
        injectSelectGenderFragment(fragment);
      }
    }

    public final class ModifyNickNameFragmentSubcomponentImpl implements UserInfoModule_ModifyNickNameFragmentInject.ModifyNickNameFragmentSubcomponent {
      private ModifyNickNameFragmentSubcomponentImpl(ModifyNickNameFragment fragment) {
      }

      private ModifyNickNameFragment injectModifyNickNameFragment(ModifyNickNameFragment instance) {
        ModifyNickNameFragment_MembersInjector.injectMFactory(instance, userInfoViewModelFactoryProvider.get());
        // This fragment's field is named isExp without the m prefix; the value is still the
        // client's isExp().
        ModifyNickNameFragment_MembersInjector.injectIsExp(instance, htClientComponent.isExp());
        return instance;
      }

      @Override
      public void inject(ModifyNickNameFragment fragment) {
        injectModifyNickNameFragment(fragment);
      }
    }

    public final class ModifyFullNameFragmentSubcomponentImpl implements UserInfoModule_ModifyFullNameFragmentInject.ModifyFullNameFragmentSubcomponent {
      private ModifyFullNameFragmentSubcomponentImpl(ModifyFullNameFragment fragment) {
      }

      private ModifyFullNameFragment injectModifyFullNameFragment(ModifyFullNameFragment instance) {
        // The full-name fragment gets only the shared factory.
        ModifyFullNameFragment_MembersInjector.injectMFactory(instance, userInfoViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(ModifyFullNameFragment fragment) {
        injectModifyFullNameFragment(fragment);
      }
    }

    /**
     * Unlike the screens, this target gets no view-model factory but a local data source, three
     * repositories and the client's accountSpHelper(), all built through the direct helpers, so
     * each injection gets new repositories.
     */
    public final class UserInfoProviderSubcomponentImpl implements UserInfoModule_UserInfoProvider.UserInfoProviderSubcomponent {
      private UserInfoProviderSubcomponentImpl(UserInfoProvider provider) {
      }

      private UserInfoProvider injectUserInfoProvider(UserInfoProvider instance) {
        // Order of assignment: local user-profile source, the three repositories, then the helper.
        // A null accountSpHelper() throws after the repositories are built and the first four
        // fields are already set.
        UserInfoProvider_MembersInjector.injectMUserProfileDataSource(instance, UserInfoRepositoryModule_ProvideLocalUserSettingDataSourceFactory.provideLocalUserSettingDataSource(userInfoRepositoryModule));
        UserInfoProvider_MembersInjector.injectMRepository(instance, UserInfoCoreComponentImpl.this.settingGuildRepository());
        UserInfoProvider_MembersInjector.injectMUserInfoRepository(instance, UserInfoCoreComponentImpl.this.settingUserInfoRepository());
        UserInfoProvider_MembersInjector.injectMRedDotRepository(instance, UserInfoCoreComponentImpl.this.redDotRepository());
        UserInfoProvider_MembersInjector.injectMSpHelper(instance, Preconditions.checkNotNull(htClientComponent.accountSpHelper()));
        return instance;
      }

      @Override
      public void inject(UserInfoProvider provider) {
        injectUserInfoProvider(provider);
      }
    }

  }

  /**
   * Minimal graph with no provider fields, no initialize step and no subcomponents. It can inject
   * only UserInfoProvider, and builds everything on demand through helpers that mirror the core
   * component's; as an inner class, it reads the client component through the outer instance.
   */
  public final class UserInfoOpenProviderComponentImpl implements UserInfoOpenProviderComponent {
    private final UserInfoRepositoryModule userInfoRepositoryModule;

    private final UserInfoProxyModule userInfoProxyModule;

    /**
     * Takes only two modules; Retrofit, storage and the helper come from the outer client
     * component.
     */
    private UserInfoOpenProviderComponentImpl(UserInfoRepositoryModule userInfoRepositoryModule,
        UserInfoProxyModule userInfoProxyModule) {
      this.userInfoRepositoryModule = userInfoRepositoryModule;
      this.userInfoProxyModule = userInfoProxyModule;

    }

    /**
     * These helpers match the core component's versions one for one; keep both sets in step when a
     * repository's or data source's constructor changes.
     */
    private RedDotRepository redDotRepository() {
      return new RedDotRepository(UserInfoProxyModule_ProvideAccountServiceFactory.provideAccountService(userInfoProxyModule), remoteRemoteRedDotDataSource());
    }

    private RemoteDownloadDataSource remoteRemoteDownloadDataSource() {
      return UserInfoRepositoryModule_ProvideRemoteDownloadDataSourceFactory.provideRemoteDownloadDataSource(userInfoRepositoryModule, userInfoDownloadRetrofitRetrofit());
    }

    private RemoteFormDataSource remoteRemoteFormDataSource() {
      return UserInfoRepositoryModule_ProvideRemoteFormDataSourceFactory.provideRemoteFormDataSource(userInfoRepositoryModule, userInfoFormDataRetrofitRetrofit());
    }

    /**
     * Uses the base Retrofit unchanged, after a null check, like the two settings sources below.
     */
    private RemoteRedDotDataSource remoteRemoteRedDotDataSource() {
      return UserInfoRepositoryModule_ProvideRemoteRedDotDataSourceFactory.provideRemoteRedDotDataSource(userInfoRepositoryModule, Preconditions.checkNotNull(htClientComponent.getRetrofit()));
    }

    private RemoteSettingUserInfoDataSource remoteRemoteSettingUserInfoDataSource() {
      return UserInfoRepositoryModule_ProvideRemoteSettingUserInfoDataSourceFactory.provideRemoteSettingUserInfoDataSource(userInfoRepositoryModule, Preconditions.checkNotNull(htClientComponent.getRetrofit()));
    }

    private RemoteUserSettingDataSource remoteRemoteUserSettingDataSource() {
      return UserInfoRepositoryModule_ProvideRemoteUserSettingDataSourceFactory.provideRemoteUserSettingDataSource(userInfoRepositoryModule, Preconditions.checkNotNull(htClientComponent.getRetrofit()));
    }

    /**
     * Arguments are evaluated left to right, so a null storage repository throws before any
     * Retrofit or remote source is created.
     */
    private SettingGuildRepository settingGuildRepository() {
      return SettingGuildRepository_Factory.newInstance(UserInfoProxyModule_ProvideAccountServiceFactory.provideAccountService(userInfoProxyModule), Preconditions.checkNotNull(htClientComponent.storageRepository()), UserInfoRepositoryModule_ProvideLocalUserSettingDataSourceFactory.provideLocalUserSettingDataSource(userInfoRepositoryModule), remoteRemoteUserSettingDataSource(), remoteRemoteDownloadDataSource(), remoteRemoteFormDataSource());
    }

    private SettingUserInfoRepository settingUserInfoRepository() {
      return SettingUserInfoRepository_Factory.newInstance(UserInfoProxyModule_ProvideAccountServiceFactory.provideAccountService(userInfoProxyModule), Preconditions.checkNotNull(htClientComponent.storageRepository()), UserInfoRepositoryModule_ProvideLocalUserSettingDataSourceFactory.provideLocalUserSettingDataSource(userInfoRepositoryModule), remoteRemoteSettingUserInfoDataSource());
    }

    /**
     * Each call asks the client component for its Retrofit again before the proxy module derives
     * the download variant.
     */
    private Retrofit userInfoDownloadRetrofitRetrofit() {
      return UserInfoProxyModule_ProvideDownloadRetrofitFactory.provideDownloadRetrofit(userInfoProxyModule, Preconditions.checkNotNull(htClientComponent.getRetrofit()));
    }

    private Retrofit userInfoFormDataRetrofitRetrofit() {
      return UserInfoProxyModule_ProvideFormDataRetrofitFactory.provideFormDataRetrofit(userInfoProxyModule, Preconditions.checkNotNull(htClientComponent.getRetrofit()));
    }

    /**
     * Gives the same result as the core component's UserInfoProviderSubcomponentImpl, without
     * building the injector map or the view-model graph.
     */
    @Override
    public void inject(UserInfoProvider provider) {
      injectUserInfoProvider(provider);
    }

    /**
     * Five fields, in the same order as the core injection. A null storage repository, Retrofit or
     * helper from the client component throws partway through, after the earlier fields are
     * already set.
     */
    private UserInfoProvider injectUserInfoProvider(UserInfoProvider instance) {
      UserInfoProvider_MembersInjector.injectMUserProfileDataSource(instance, UserInfoRepositoryModule_ProvideLocalUserSettingDataSourceFactory.provideLocalUserSettingDataSource(userInfoRepositoryModule));
      UserInfoProvider_MembersInjector.injectMRepository(instance, settingGuildRepository());
      UserInfoProvider_MembersInjector.injectMUserInfoRepository(instance, settingUserInfoRepository());
      UserInfoProvider_MembersInjector.injectMRedDotRepository(instance, redDotRepository());
      UserInfoProvider_MembersInjector.injectMSpHelper(instance, Preconditions.checkNotNull(htClientComponent.accountSpHelper()));
      return instance;
    }
  }
}
