/*
 * Builds the dependency graph for a group of account screens and injects those screens. A Builder
 * collects two modules and a required HtClientComponent, and the constructor keeps that parent
 * component and wires every provider in initialize. Retrofit and storage come from the parent and
 * feed the refresh-token data source and repository, then RefreshTokenViewModel. That view model
 * and DiffViewModel go into a class-keyed map behind a single DiffViewModelFactory.
 * injectComponent gives DiffInject a dispatching injector that routes five activity and fragment
 * classes to per-class subcomponents, and each subcomponent writes the shared factory into its
 * screen.
 */
package com.platform.usercenter.di;

import androidx.lifecycle.ViewModel;

import com.platform.usercenter.DiffInject;
import com.platform.usercenter.DiffInject_MembersInjector;
import com.platform.usercenter.ac.storage.repository.IStorageRepository;
import com.platform.usercenter.core.di.component.HtClientComponent;
import com.platform.usercenter.di.module.DiffModule_ContributesUserCenterContainerActivity;
import com.platform.usercenter.di.module.DiffModule_FrozenTokenFragmentInject;
import com.platform.usercenter.di.module.DiffModule_RefreshTokenOneKeyFragmentInject;
import com.platform.usercenter.di.module.DiffModule_RefreshTokenPwdLoginFragmentInject;
import com.platform.usercenter.di.module.DiffModule_RefreshTokenVerifyLoginFragmentInject;
import com.platform.usercenter.di.module.DiffProxyModule;
import com.platform.usercenter.di.module.DiffRepositoryModule;
import com.platform.usercenter.di.module.DiffRepositoryModule_ProvideRefreshTokenDataSourceFactory;
import com.platform.usercenter.repository.RefreshTokenRepository;
import com.platform.usercenter.repository.RefreshTokenRepository_Factory;
import com.platform.usercenter.repository.remote.RefreshTokenDataSource;
import com.platform.usercenter.ui.BaseAccountActivity_MembersInjector;
import com.platform.usercenter.ui.freezetoken.FrozenTokenFragment;
import com.platform.usercenter.ui.freezetoken.FrozenTokenFragment_MembersInjector;
import com.platform.usercenter.ui.open.UserCenterContainerActivity;
import com.platform.usercenter.ui.open.UserCenterContainerActivity_MembersInjector;
import com.platform.usercenter.ui.refreshtoken.RefreshTokenOneKeyFragment;
import com.platform.usercenter.ui.refreshtoken.RefreshTokenOneKeyFragment_MembersInjector;
import com.platform.usercenter.ui.refreshtoken.RefreshTokenPwdLoginFragment;
import com.platform.usercenter.ui.refreshtoken.RefreshTokenPwdLoginFragment_MembersInjector;
import com.platform.usercenter.ui.refreshtoken.RefreshTokenVerifyLoginFragment;
import com.platform.usercenter.ui.refreshtoken.RefreshTokenVerifyLoginFragment_MembersInjector;
import com.platform.usercenter.viewmodel.DiffViewModel;
import com.platform.usercenter.viewmodel.DiffViewModelFactory;
import com.platform.usercenter.viewmodel.DiffViewModelFactory_Factory;
import com.platform.usercenter.viewmodel.DiffViewModel_Factory;
import com.platform.usercenter.viewmodel.RefreshTokenViewModel;
import com.platform.usercenter.viewmodel.RefreshTokenViewModel_Factory;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerDiffComponent implements DiffComponent {
  // Kept as a field because the activity subcomponent reads isPad and isExp straight from the
  // parent on every injection, rather than through a provider built in initialize.
  private final HtClientComponent htClientComponent;

  // The five subcomponent-factory providers here and below are what the dispatching injector's
  // class map points at. Each is assigned once in initialize and must be set before any injection,
  // or the map would hold null providers.
  private Provider<DiffModule_ContributesUserCenterContainerActivity.UserCenterContainerActivitySubcomponent.Factory> userCenterContainerActivitySubcomponentFactoryProvider;

  private Provider<DiffModule_RefreshTokenOneKeyFragmentInject.RefreshTokenOneKeyFragmentSubcomponent.Factory> refreshTokenOneKeyFragmentSubcomponentFactoryProvider;

  private Provider<DiffModule_FrozenTokenFragmentInject.FrozenTokenFragmentSubcomponent.Factory> frozenTokenFragmentSubcomponentFactoryProvider;

  private Provider<DiffModule_RefreshTokenVerifyLoginFragmentInject.RefreshTokenVerifyLoginFragmentSubcomponent.Factory> refreshTokenVerifyLoginFragmentSubcomponentFactoryProvider;

  private Provider<DiffModule_RefreshTokenPwdLoginFragmentInject.RefreshTokenPwdLoginFragmentSubcomponent.Factory> refreshTokenPwdLoginFragmentSubcomponentFactoryProvider;

  // Repository-side providers form a chain: Retrofit feeds the data source, the data source and
  // storage feed RefreshTokenRepository, and that feeds RefreshTokenViewModel. None of these is
  // wrapped in DoubleCheck, so each get builds a new object down the chain.
  private Provider<RefreshTokenDataSource> provideRefreshTokenDataSourceProvider;

  private Provider<Retrofit> getRetrofitProvider;

  private Provider<IStorageRepository> storageRepositoryProvider;

  private Provider<RefreshTokenRepository> refreshTokenRepositoryProvider;

  private Provider<RefreshTokenViewModel> refreshTokenViewModelProvider;

  // Holds the map from view-model class to its provider; DiffViewModelFactory is built from this
  // map, so a view model class not put here is not among the entries the factory receives.
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

  // Wrapped in DoubleCheck in initialize, so every screen injected through this component shares
  // one factory instance.
  private Provider<DiffViewModelFactory> diffViewModelFactoryProvider;

  // Private, so a component can only be obtained through Builder.build, which has already filled
  // in default modules and checked that the parent component is present.
  private DaggerDiffComponent(DiffProxyModule diffProxyModuleParam,
      DiffRepositoryModule diffRepositoryModuleParam,
      HtClientComponent htClientComponentParam) {
    this.htClientComponent = htClientComponentParam;
    // Runs after the parent is stored. initialize uses the parameter directly, but the
    // subcomponents later reach the parent through the field.
    initialize(diffProxyModuleParam, diffRepositoryModuleParam, htClientComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  // Builds a fresh DispatchingAndroidInjector on each call from the five-entry class map. The
  // second, string-keyed map is empty, so lookups can only succeed by class.
  @SuppressWarnings("unchecked")
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject(
      ) {
    return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap())
        ;
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DiffProxyModule diffProxyModuleParam,
      final DiffRepositoryModule diffRepositoryModuleParam, final HtClientComponent htClientComponentParam) {
    // Each get returns a new factory object. The factories hold no state and only reach the outer
    // component's providers, so a new one per lookup behaves the same as a shared one.
    this.userCenterContainerActivitySubcomponentFactoryProvider = new Provider<DiffModule_ContributesUserCenterContainerActivity.UserCenterContainerActivitySubcomponent.Factory>() {
      @Override
      public DiffModule_ContributesUserCenterContainerActivity.UserCenterContainerActivitySubcomponent.Factory get() {
        return new UserCenterContainerActivitySubcomponentFactory();
      }
    };
    this.refreshTokenOneKeyFragmentSubcomponentFactoryProvider = new Provider<DiffModule_RefreshTokenOneKeyFragmentInject.RefreshTokenOneKeyFragmentSubcomponent.Factory>() {
      @Override
      public DiffModule_RefreshTokenOneKeyFragmentInject.RefreshTokenOneKeyFragmentSubcomponent.Factory get() {
        return new RefreshTokenOneKeyFragmentSubcomponentFactory();
      }
    };
    this.frozenTokenFragmentSubcomponentFactoryProvider = new Provider<DiffModule_FrozenTokenFragmentInject.FrozenTokenFragmentSubcomponent.Factory>() {
      @Override
      public DiffModule_FrozenTokenFragmentInject.FrozenTokenFragmentSubcomponent.Factory get() {
        return new FrozenTokenFragmentSubcomponentFactory();
      }
    };
    this.refreshTokenVerifyLoginFragmentSubcomponentFactoryProvider = new Provider<DiffModule_RefreshTokenVerifyLoginFragmentInject.RefreshTokenVerifyLoginFragmentSubcomponent.Factory>() {
      @Override
      public DiffModule_RefreshTokenVerifyLoginFragmentInject.RefreshTokenVerifyLoginFragmentSubcomponent.Factory get() {
        return new RefreshTokenVerifyLoginFragmentSubcomponentFactory();
      }
    };
    this.refreshTokenPwdLoginFragmentSubcomponentFactoryProvider = new Provider<DiffModule_RefreshTokenPwdLoginFragmentInject.RefreshTokenPwdLoginFragmentSubcomponent.Factory>() {
      @Override
      public DiffModule_RefreshTokenPwdLoginFragmentInject.RefreshTokenPwdLoginFragmentSubcomponent.Factory get() {
        return new RefreshTokenPwdLoginFragmentSubcomponentFactory();
      }
    };
    // The Retrofit provider must be assigned before the data-source factory is created on the next
    // line, because create captures the field's current value; in the other order it would capture
    // null.
    this.getRetrofitProvider = new com_platform_usercenter_core_di_component_HtClientComponent_getRetrofit(htClientComponentParam);
    this.provideRefreshTokenDataSourceProvider = DiffRepositoryModule_ProvideRefreshTokenDataSourceFactory.create(diffRepositoryModuleParam, getRetrofitProvider);
    // Storage must likewise be set before RefreshTokenRepository_Factory.create reads it together
    // with the data-source provider.
    this.storageRepositoryProvider = new com_platform_usercenter_core_di_component_HtClientComponent_storageRepository(htClientComponentParam);
    this.refreshTokenRepositoryProvider = RefreshTokenRepository_Factory.create(provideRefreshTokenDataSourceProvider, storageRepositoryProvider);
    this.refreshTokenViewModelProvider = RefreshTokenViewModel_Factory.create(refreshTokenRepositoryProvider);
    // Map with capacity 2 for its two entries. The raw Provider casts let subclass-typed providers
    // sit under the Provider<ViewModel> value type. DiffViewModel_Factory.create takes no
    // arguments, so DiffViewModel has no injected dependencies here.
    this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(RefreshTokenViewModel.class, (Provider) refreshTokenViewModelProvider).put(DiffViewModel.class, (Provider) DiffViewModel_Factory.create()).build();
    // DoubleCheck.provider creates the factory on the first get and returns that same instance
    // afterwards. For example, if the activity is injected and then one of the refresh-token
    // fragments, both receive the identical DiffViewModelFactory, and so share the same view-model
    // map.
    this.diffViewModelFactoryProvider = DoubleCheck.provider(DiffViewModelFactory_Factory.create((mapOfClassOfAndProviderOfViewModelProvider)));
  }

  // Entry point for the DiffInject holder: it receives the dispatching injector, which later
  // activities and fragments are routed through.
  @Override
  public void injectComponent(DiffInject instance) {
    injectDiffInject(instance);
  }

  // The returned instance is ignored by injectComponent. Because
  // dispatchingAndroidInjectorOfObject builds a new injector each time, calling injectComponent
  // twice gives the holder a new injector object.
  private DiffInject injectDiffInject(DiffInject instance) {
    DiffInject_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  @SuppressWarnings("unchecked")
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(
      ) {
    // Maps each injectable activity or fragment class to the provider of its subcomponent factory.
    // The capacity of 5 matches the five entries. A class missing here cannot be injected through
    // the dispatching injector. The map is rebuilt on every call, not cached.
    return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(5).put(UserCenterContainerActivity.class, (Provider) userCenterContainerActivitySubcomponentFactoryProvider).put(RefreshTokenOneKeyFragment.class, (Provider) refreshTokenOneKeyFragmentSubcomponentFactoryProvider).put(FrozenTokenFragment.class, (Provider) frozenTokenFragmentSubcomponentFactoryProvider).put(RefreshTokenVerifyLoginFragment.class, (Provider) refreshTokenVerifyLoginFragmentSubcomponentFactoryProvider).put(RefreshTokenPwdLoginFragment.class, (Provider) refreshTokenPwdLoginFragmentSubcomponentFactoryProvider).build();
  }

  // Adapts the parent component's getRetrofit to a Provider. The parent is called again on every
  // get, with nothing cached here. checkNotNullFromComponent throws a NullPointerException if the
  // parent hands back null.
  public static final class com_platform_usercenter_core_di_component_HtClientComponent_getRetrofit implements Provider<Retrofit> {
    private final HtClientComponent htClientComponent;

    public com_platform_usercenter_core_di_component_HtClientComponent_getRetrofit(HtClientComponent htClientComponent) {
      this.htClientComponent = htClientComponent;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(htClientComponent.getRetrofit());
    }
  }

  // Same adapter pattern for the parent's storageRepository. Each get delegates to the parent and
  // rejects a null result.
  public static final class com_platform_usercenter_core_di_component_HtClientComponent_storageRepository implements Provider<IStorageRepository> {
    private final HtClientComponent htClientComponent;

    public com_platform_usercenter_core_di_component_HtClientComponent_storageRepository(HtClientComponent htClientComponent) {
      this.htClientComponent = htClientComponent;
    }

    @Override
    public IStorageRepository get() {
      return Preconditions.checkNotNullFromComponent(htClientComponent.storageRepository());
    }
  }

  // An inner, non-static class so that the subcomponent it creates can reach the outer component's
  // providers and the parent component. create rejects a null activity with a NullPointerException
  // before building anything.
  public final class UserCenterContainerActivitySubcomponentFactory implements DiffModule_ContributesUserCenterContainerActivity.UserCenterContainerActivitySubcomponent.Factory {
    private UserCenterContainerActivitySubcomponentFactory() {
    }

    @Override
    public DiffModule_ContributesUserCenterContainerActivity.UserCenterContainerActivitySubcomponent create(UserCenterContainerActivity activity) {
      Preconditions.checkNotNull(activity);
      return new UserCenterContainerActivitySubcomponentImpl(activity);
    }
  }

  // The activity passed to the constructor is not stored; injection works only on the instance
  // passed to inject.
  public final class UserCenterContainerActivitySubcomponentImpl implements DiffModule_ContributesUserCenterContainerActivity.UserCenterContainerActivitySubcomponent {
    private UserCenterContainerActivitySubcomponentImpl(UserCenterContainerActivity activity) {

    }

    @Override
    public void inject(UserCenterContainerActivity activity) {
      injectUserCenterContainerActivity(activity);
    }

    private UserCenterContainerActivity injectUserCenterContainerActivity(
        UserCenterContainerActivity instance) {
      // The field inherited from BaseAccountActivity is set before the two activity fields. All
      // three values are read at injection time: isPad and isExp from the parent, and the factory
      // from the shared DoubleCheck provider.
      BaseAccountActivity_MembersInjector.injectMIsPad(instance, htClientComponent.isPad());
      UserCenterContainerActivity_MembersInjector.injectMFactory(instance, diffViewModelFactoryProvider.get());
      UserCenterContainerActivity_MembersInjector.injectMIsExp(instance, htClientComponent.isExp());
      return instance;
    }
  }

  // Same shape as the activity factory: create checks the fragment for null, then returns a
  // subcomponent that injects only the view-model factory.
  public final class RefreshTokenOneKeyFragmentSubcomponentFactory implements DiffModule_RefreshTokenOneKeyFragmentInject.RefreshTokenOneKeyFragmentSubcomponent.Factory {
    private RefreshTokenOneKeyFragmentSubcomponentFactory() {
    }

    @Override
    public DiffModule_RefreshTokenOneKeyFragmentInject.RefreshTokenOneKeyFragmentSubcomponent create(RefreshTokenOneKeyFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RefreshTokenOneKeyFragmentSubcomponentImpl(fragment);
    }
  }

  // The fragment given to the constructor is not stored; only the instance passed to inject
  // receives the factory.
  public final class RefreshTokenOneKeyFragmentSubcomponentImpl implements DiffModule_RefreshTokenOneKeyFragmentInject.RefreshTokenOneKeyFragmentSubcomponent {
    private RefreshTokenOneKeyFragmentSubcomponentImpl(RefreshTokenOneKeyFragment fragment) {

    }

    @Override
    public void inject(RefreshTokenOneKeyFragment fragment) {
      injectRefreshTokenOneKeyFragment(fragment);
    }

    private RefreshTokenOneKeyFragment injectRefreshTokenOneKeyFragment(
        RefreshTokenOneKeyFragment instance) {
      RefreshTokenOneKeyFragment_MembersInjector.injectMFactory(instance, diffViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the frozen-token fragment's subcomponent. A null fragment fails in create.
  public final class FrozenTokenFragmentSubcomponentFactory implements DiffModule_FrozenTokenFragmentInject.FrozenTokenFragmentSubcomponent.Factory {
    private FrozenTokenFragmentSubcomponentFactory() {
    }

    @Override
    public DiffModule_FrozenTokenFragmentInject.FrozenTokenFragmentSubcomponent create(FrozenTokenFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new FrozenTokenFragmentSubcomponentImpl(fragment);
    }
  }

  // The frozen-token fragment gets only the shared view-model factory, with no parent-component
  // flags.
  public final class FrozenTokenFragmentSubcomponentImpl implements DiffModule_FrozenTokenFragmentInject.FrozenTokenFragmentSubcomponent {
    private FrozenTokenFragmentSubcomponentImpl(FrozenTokenFragment fragment) {

    }

    @Override
    public void inject(FrozenTokenFragment fragment) {
      injectFrozenTokenFragment(fragment);
    }

    private FrozenTokenFragment injectFrozenTokenFragment(FrozenTokenFragment instance) {
      FrozenTokenFragment_MembersInjector.injectMFactory(instance, diffViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the verify-login fragment's subcomponent. It follows the same null check and
  // construction as the other fragment factories.
  public final class RefreshTokenVerifyLoginFragmentSubcomponentFactory implements DiffModule_RefreshTokenVerifyLoginFragmentInject.RefreshTokenVerifyLoginFragmentSubcomponent.Factory {
    private RefreshTokenVerifyLoginFragmentSubcomponentFactory() {
    }

    @Override
    public DiffModule_RefreshTokenVerifyLoginFragmentInject.RefreshTokenVerifyLoginFragmentSubcomponent create(RefreshTokenVerifyLoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RefreshTokenVerifyLoginFragmentSubcomponentImpl(fragment);
    }
  }

  // The verify-login fragment is injected with the shared DiffViewModelFactory alone.
  public final class RefreshTokenVerifyLoginFragmentSubcomponentImpl implements DiffModule_RefreshTokenVerifyLoginFragmentInject.RefreshTokenVerifyLoginFragmentSubcomponent {
    private RefreshTokenVerifyLoginFragmentSubcomponentImpl(RefreshTokenVerifyLoginFragment fragment) {

    }

    @Override
    public void inject(RefreshTokenVerifyLoginFragment fragment) {
      injectRefreshTokenVerifyLoginFragment(fragment);
    }

    private RefreshTokenVerifyLoginFragment injectRefreshTokenVerifyLoginFragment(
        RefreshTokenVerifyLoginFragment instance) {
      RefreshTokenVerifyLoginFragment_MembersInjector.injectMFactory(instance, diffViewModelFactoryProvider.get());
      return instance;
    }
  }

  // Factory for the password-login fragment's subcomponent. A null fragment is rejected before
  // construction.
  public final class RefreshTokenPwdLoginFragmentSubcomponentFactory implements DiffModule_RefreshTokenPwdLoginFragmentInject.RefreshTokenPwdLoginFragmentSubcomponent.Factory {
    private RefreshTokenPwdLoginFragmentSubcomponentFactory() {
    }

    @Override
    public DiffModule_RefreshTokenPwdLoginFragmentInject.RefreshTokenPwdLoginFragmentSubcomponent create(RefreshTokenPwdLoginFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new RefreshTokenPwdLoginFragmentSubcomponentImpl(fragment);
    }
  }

  // The password-login fragment receives the same single factory instance as the other screens.
  public final class RefreshTokenPwdLoginFragmentSubcomponentImpl implements DiffModule_RefreshTokenPwdLoginFragmentInject.RefreshTokenPwdLoginFragmentSubcomponent {
    private RefreshTokenPwdLoginFragmentSubcomponentImpl(RefreshTokenPwdLoginFragment fragment) {

    }

    @Override
    public void inject(RefreshTokenPwdLoginFragment fragment) {
      injectRefreshTokenPwdLoginFragment(fragment);
    }

    private RefreshTokenPwdLoginFragment injectRefreshTokenPwdLoginFragment(
        RefreshTokenPwdLoginFragment instance) {
      RefreshTokenPwdLoginFragment_MembersInjector.injectMFactory(instance, diffViewModelFactoryProvider.get());
      return instance;
    }
  }

  // The two modules are optional and fall back to default instances in build. HtClientComponent is
  // required and has no default.
  public static final class Builder {
    private DiffRepositoryModule diffRepositoryModule;

    private DiffProxyModule diffProxyModule;

    private HtClientComponent htClientComponent;

    private Builder() {
    }

    public Builder diffRepositoryModule(DiffRepositoryModule diffRepositoryModule) {
      // Passing null throws straight away instead of leaving the field unset for build to replace
      // with a default, so null is never a way to ask for the default module.
      this.diffRepositoryModule = Preconditions.checkNotNull(diffRepositoryModule);
      return this;
    }

    public Builder diffProxyModule(DiffProxyModule diffProxyModule) {
      this.diffProxyModule = Preconditions.checkNotNull(diffProxyModule);
      return this;
    }

    public Builder htClientComponent(HtClientComponent htClientComponent) {
      this.htClientComponent = Preconditions.checkNotNull(htClientComponent);
      return this;
    }

    /**
     * Example: builder().htClientComponent(parent).build() creates a new DiffRepositoryModule and
     * DiffProxyModule and then the component. builder().build() with no parent instead fails at
     * the requirement check below.
     */
    public DiffComponent build() {
      if (diffRepositoryModule == null) {
        this.diffRepositoryModule = new DiffRepositoryModule();
      }
      if (diffProxyModule == null) {
        this.diffProxyModule = new DiffProxyModule();
      }
      // Throws IllegalStateException when the parent was never set. This is checked only here,
      // after the module defaults are filled in.
      Preconditions.checkBuilderRequirement(htClientComponent, HtClientComponent.class);
      // The constructor takes the proxy module first and the repository module second, the reverse
      // of the order the fields are declared in.
      return new DaggerDiffComponent(diffProxyModule, diffRepositoryModule, htClientComponent);
    }
  }
}
