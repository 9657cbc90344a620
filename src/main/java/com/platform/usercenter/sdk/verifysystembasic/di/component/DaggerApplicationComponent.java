/*
 * Assembles the verify-system object graph in two levels. The outer component holds the network
 * chain from log Interceptor to NetworkModule.Builder to Retrofit. Each subcomponent made through
 * provideVerifySystemBasicComponentFactory gets its own repository and helper modules but reads
 * the outer Retrofit provider, so every subcomponent shares that one Retrofit. Inside a
 * subcomponent the data source, repository, ProtocolHelper and view-model factory are memoized per
 * subcomponent. The two view-model providers in the map are not wrapped in DoubleCheck. The inject
 * methods then hand each screen the view-model factory, its provider or the subcomponent itself.
 */
package com.platform.usercenter.sdk.verifysystembasic.di.component;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.network.NetworkModule;
import com.platform.usercenter.sdk.verifysystembasic.VerifySysNetworkConfigModule;
import com.platform.usercenter.sdk.verifysystembasic.VerifySysNetworkConfigModule_ProvideLogInterceptorFactory;
import com.platform.usercenter.sdk.verifysystembasic.di.module.HelperModule;
import com.platform.usercenter.sdk.verifysystembasic.di.module.HelperModule_ProvideProtocolHelperFactory;
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysNetworkModule;
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysNetworkModule_ProvideNetworkModuleFactory;
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysNetworkModule_ProvideNormalRetrofitFactory;
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysRepositoryModule;
import com.platform.usercenter.sdk.verifysystembasic.di.module.VerifySysRepositoryModule_ProvideVerifySysDataSourceFactory;
import com.platform.usercenter.sdk.verifysystembasic.repository.IVerifySysBasicRepository;
import com.platform.usercenter.sdk.verifysystembasic.repository.VerifySysBasicRepository;
import com.platform.usercenter.sdk.verifysystembasic.repository.VerifySysBasicRepository_Factory;
import com.platform.usercenter.sdk.verifysystembasic.repository.remote.RemoteVerifySysBasicDataSource;
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity;
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageAuthActivity_MembersInjector;
import com.platform.usercenter.sdk.verifysystembasic.ui.TeenageFragment;
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysMainFragment;
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySysMainFragment_MembersInjector;
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity;
import com.platform.usercenter.sdk.verifysystembasic.ui.VerifySystemBasicMainActivity_MembersInjector;
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel;
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.SessionViewModel_Factory;
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel;
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysBasicViewModel_Factory;
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysViewModelFactory;
import com.platform.usercenter.sdk.verifysystembasic.viewmodel.VerifySysViewModelFactory_Factory;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetCaptchaExecutor;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.GetCaptchaExecutor_MembersInjector;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.SelectCountryH5ContainerFragment;
import com.platform.usercenter.sdk.verifysystembasic.webview.executor.SelectCountryH5ContainerFragment_MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;

import retrofit2.Retrofit;

/**
 * Root graph for the verify system. Each instance keeps one Interceptor, one NetworkModule.Builder and one
 * Retrofit. Each is built on first use and reused after that.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Interceptor> provideLogInterceptorProvider;

  private Provider<NetworkModule.Builder> provideNetworkModuleProvider;

  // Set once in initialize and never reassigned. VerifySystemBasicComponentImpl.initialize reads
  // it directly, which is how every subcomponent's data source ends up on this component's
  // Retrofit.
  private Provider<Retrofit> provideNormalRetrofitProvider;

  // Reachable only through Factory.create, which reorders its arguments to match this signature
  // and supplies a fresh VerifySysNetworkConfigModule.
  private DaggerApplicationComponent(VerifySysNetworkModule verifySysNetworkModuleParam,
      VerifySysNetworkConfigModule verifySysNetworkConfigModuleParam, Context contextParam) {

    initialize(verifySysNetworkModuleParam, verifySysNetworkConfigModuleParam, contextParam);
  }

  // Returns a new Factory on each call; Factory holds no state, so any instance builds an
  // equivalent component.
  public static ApplicationComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final VerifySysNetworkModule verifySysNetworkModuleParam,
      final VerifySysNetworkConfigModule verifySysNetworkConfigModuleParam,
      final Context contextParam) {

    // DoubleCheck memoizes under a lock, so concurrent first calls still yield a single Interceptor for
    // this component.
    this.provideLogInterceptorProvider = DoubleCheck.provider(VerifySysNetworkConfigModule_ProvideLogInterceptorFactory.create(verifySysNetworkConfigModuleParam));
    
    // The Interceptor provider itself is passed, not its value, so the Interceptor stays lazy.
    // DoubleCheck matters here because the builder factory makes a new builder on every get().
    this.provideNetworkModuleProvider = DoubleCheck.provider(VerifySysNetworkModule_ProvideNetworkModuleFactory.create(verifySysNetworkModuleParam, provideLogInterceptorProvider));

    // Retrofit depends on the builder, and the builder depends on the Interceptor above. Nothing in this
    // chain is built until the first get().
    this.provideNormalRetrofitProvider = DoubleCheck.provider(VerifySysNetworkModule_ProvideNormalRetrofitFactory.create(verifySysNetworkModuleParam, provideNetworkModuleProvider));
  }

  @Override
  public Retrofit getRetrofit() {
    // The first call builds the Interceptor, then the builder, then Retrofit; later calls return
    // the cached Retrofit without touching the chain again.
    return provideNormalRetrofitProvider.get();
  }

  @Override
  public VerifySystemBasicComponent.Factory provideVerifySystemBasicComponentFactory() {
    // Not cached: each call yields a new factory, and each create() on it a new subcomponent.
    return new VerifySystemBasicComponentFactory();
  }

  public final class VerifySystemBasicComponentFactory implements VerifySystemBasicComponent.Factory {
    private VerifySystemBasicComponentFactory() {}

    @Override
    public VerifySystemBasicComponent create() {
      // Fresh modules per call mean two subcomponents never share a data source, repository,
      // helper or view-model factory; only Retrofit is shared.
      return new VerifySystemBasicComponentImpl(new VerifySysRepositoryModule(), new HelperModule());
    }
  }

  // A non-static inner class, so each instance carries a reference to its outer component and can
  // read provideNormalRetrofitProvider.
  public final class VerifySystemBasicComponentImpl implements VerifySystemBasicComponent {
    private Provider<IVerifySysBasicRepository> bindVerifySysRepositoryProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<ProtocolHelper> provideProtocolHelperProvider;

    private Provider<RemoteVerifySysBasicDataSource> provideVerifySysDataSourceProvider;

    private Provider<VerifySysBasicRepository> verifySysBasicRepositoryProvider;

    private Provider<VerifySysBasicViewModel> verifySysBasicViewModelProvider;

    private Provider<VerifySysViewModelFactory> verifySysViewModelFactoryProvider;

    private VerifySystemBasicComponentImpl(VerifySysRepositoryModule verifySysRepositoryModuleParam,
        HelperModule helperModuleParam) {

      initialize(verifySysRepositoryModuleParam, helperModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VerifySysRepositoryModule verifySysRepositoryModuleParam,
        final HelperModule helperModuleParam) {

      // Memoized per subcomponent; the first get() pulls Retrofit from the outer component,
      // building the whole network chain if no one has asked for it yet.
      this.provideVerifySysDataSourceProvider = DoubleCheck.provider(VerifySysRepositoryModule_ProvideVerifySysDataSourceFactory.create(verifySysRepositoryModuleParam, provideNormalRetrofitProvider));
      
      this.verifySysBasicRepositoryProvider = VerifySysBasicRepository_Factory.create(provideVerifySysDataSourceProvider);
      
      // The raw cast exposes the concrete repository provider as the interface provider. Only this
      // wrapped provider is memoized: everything that asks for IVerifySysBasicRepository gets one
      // repository per subcomponent, while verifySysBasicRepositoryProvider alone is left
      // unscoped.
      this.bindVerifySysRepositoryProvider = DoubleCheck.provider((Provider) verifySysBasicRepositoryProvider);
      
      this.provideProtocolHelperProvider = DoubleCheck.provider(HelperModule_ProvideProtocolHelperFactory.create(helperModuleParam));
      
      // Left unscoped here, so each get() goes through VerifySysBasicViewModel_Factory again; it
      // still receives the same memoized repository and helper.
      this.verifySysBasicViewModelProvider = VerifySysBasicViewModel_Factory.create(bindVerifySysRepositoryProvider, provideProtocolHelperProvider);
      
      // A map with exactly two entries, keyed by view-model class; builder(2) is sized to match.
      // The raw casts widen each typed provider to Provider<ViewModel>. A new view model needs its
      // own put and a larger size, or the factory gets no provider for that class.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(VerifySysBasicViewModel.class, (Provider) verifySysBasicViewModelProvider).put(SessionViewModel.class, (Provider) SessionViewModel_Factory.create()).build();
      
      // Memoized, so every screen injected through this subcomponent receives the same factory,
      // whether it gets the instance or the provider.
      this.verifySysViewModelFactoryProvider = DoubleCheck.provider(VerifySysViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(VerifySystemBasicMainActivity activity) {
      injectVerifySystemBasicMainActivity(activity);
    }

    @Override
    public void inject(TeenageAuthActivity activity) {
      injectTeenageAuthActivity(activity);
    }

    @Override
    public void inject(VerifySysMainFragment fragment) {
      injectVerifySysMainFragment(fragment);
    }

    @Override
    public void inject(TeenageFragment fragment) {
      // Nothing to inject.
    }

    @Override
    public void inject(SelectCountryH5ContainerFragment fragment) {
      injectSelectCountryH5ContainerFragment(fragment);
    }

    @Override
    public void inject(GetCaptchaExecutor getCaptchaExecutor) {
      injectGetCaptchaExecutor(getCaptchaExecutor);
    }

    private VerifySystemBasicMainActivity injectVerifySystemBasicMainActivity(
        VerifySystemBasicMainActivity instance) {
      // The activity receives this subcomponent itself, besides the factory and its provider.
      VerifySystemBasicMainActivity_MembersInjector.injectMVerifySystemBasicComponent(instance, this);
      VerifySystemBasicMainActivity_MembersInjector.injectMFactoryProvider(instance, (Provider) verifySysViewModelFactoryProvider);
      // Calling get() here builds the factory at injection time if it is not built yet; because it
      // is memoized, the instance matches what the injected provider returns later.
      VerifySystemBasicMainActivity_MembersInjector.injectMFactory(instance, verifySysViewModelFactoryProvider.get());
      return instance;
    }

    private TeenageAuthActivity injectTeenageAuthActivity(TeenageAuthActivity instance) {
      TeenageAuthActivity_MembersInjector.injectMFactoryProvider(instance, (Provider) verifySysViewModelFactoryProvider);
      // Same pairing as the main activity: the provider and its resolved instance point at one
      // factory.
      TeenageAuthActivity_MembersInjector.injectMFactory(instance, verifySysViewModelFactoryProvider.get());
      return instance;
    }

    private VerifySysMainFragment injectVerifySysMainFragment(VerifySysMainFragment instance) {
      VerifySysMainFragment_MembersInjector.injectMFactory(instance, verifySysViewModelFactoryProvider.get());
      return instance;
    }

    private SelectCountryH5ContainerFragment injectSelectCountryH5ContainerFragment(
        SelectCountryH5ContainerFragment instance) {
      // Only the provider is injected, so this injection does not build the factory; that waits
      // until the fragment calls get().
      SelectCountryH5ContainerFragment_MembersInjector.injectMFactoryProvider(instance, (Provider) verifySysViewModelFactoryProvider);
      return instance;
    }

    private GetCaptchaExecutor injectGetCaptchaExecutor(GetCaptchaExecutor instance) {
      GetCaptchaExecutor_MembersInjector.injectMFactoryProvider(instance, (Provider) verifySysViewModelFactoryProvider);
      return instance;
    }
  }

  public static final class Factory implements ApplicationComponent.Factory {
    private Factory() {}

    @Override
    public ApplicationComponent create(Context context, VerifySysNetworkModule networkModule) {
      // A null context or network module throws NullPointerException here, before any part of the
      // graph is created.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(networkModule);
      // A new VerifySysNetworkConfigModule per component, so components never share the log
      // Interceptor.
      return new DaggerApplicationComponent(networkModule, new VerifySysNetworkConfigModule(), context);
    }
  }
}
