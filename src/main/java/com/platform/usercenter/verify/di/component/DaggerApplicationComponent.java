/*
 * Wires the real-name module's object graph out of Dagger providers. The root makes one log
 * interceptor, one network builder and one Retrofit, each cached on first use, and reads screen
 * width and height fresh on every request. Its two inner factories make a new screen or provider
 * subcomponent on each call. Those subcomponents are inner classes, so they reach the root's
 * providers directly and add their own cached data source and repository on the shared Retrofit.
 * Callers start at factory(), pass the three required arguments, then ask for a subcomponent
 * factory and call inject.
 */
package com.platform.usercenter.verify.di.component;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.lifecycle.ViewModel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.network.NetworkModule;
import com.platform.usercenter.verify.di.module.AppModule;
import com.platform.usercenter.verify.di.module.AppModule_ProvideDisplayMetricsFactory;
import com.platform.usercenter.verify.di.module.AppModule_ProvideHeightFactory;
import com.platform.usercenter.verify.di.module.AppModule_ProvideWidthFactory;
import com.platform.usercenter.verify.di.module.HelperModule;
import com.platform.usercenter.verify.di.module.HelperModule_ProvideProtocolHelperFactory;
import com.platform.usercenter.verify.di.module.VerifyNetworkConfigModule;
import com.platform.usercenter.verify.di.module.VerifyNetworkConfigModule_ProvideLogInterceptorFactory;
import com.platform.usercenter.verify.di.module.VerifyNetworkModule;
import com.platform.usercenter.verify.di.module.VerifyNetworkModule_ProvideNetworkModuleFactory;
import com.platform.usercenter.verify.di.module.VerifyNetworkModule_ProvideNormalRetrofitFactory;
import com.platform.usercenter.verify.di.module.VerifyRepositoryModule;
import com.platform.usercenter.verify.di.module.VerifyRepositoryModule_ProvideVerifyDataSourceFactory;
import com.platform.usercenter.verify.provider.VerifyProvider;
import com.platform.usercenter.verify.provider.VerifyProvider_MembersInjector;
import com.platform.usercenter.verify.repository.IVerifyRepository;
import com.platform.usercenter.verify.repository.VerifyRepository_Factory;
import com.platform.usercenter.verify.repository.remote.RemoteVerifyDataSource;
import com.platform.usercenter.verify.ui.VerifyFragment;
import com.platform.usercenter.verify.ui.VerifyFragment_MembersInjector;
import com.platform.usercenter.verify.ui.VerifyMainActivity;
import com.platform.usercenter.verify.ui.VerifyMainActivity_MembersInjector;
import com.platform.usercenter.verify.ui.VerifyMainFragment;
import com.platform.usercenter.verify.ui.VerifyMainFragment_MembersInjector;
import com.platform.usercenter.verify.ui.VerifySuccessFragment;
import com.platform.usercenter.verify.ui.VerifySuccessFragment_MembersInjector;
import com.platform.usercenter.verify.viewmodel.SessionViewModel;
import com.platform.usercenter.verify.viewmodel.SessionViewModel_Factory;
import com.platform.usercenter.verify.viewmodel.VerifyViewModel;
import com.platform.usercenter.verify.viewmodel.VerifyViewModelFactory;
import com.platform.usercenter.verify.viewmodel.VerifyViewModelFactory_Factory;
import com.platform.usercenter.verify.viewmodel.VerifyViewModel_Factory;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;
import retrofit2.Retrofit;

/**
 * The real-name module's root graph in Dagger's generated form (written by hand: no annotation
 * processor runs here). It keeps one Retrofit; each screen component and each provider component
 * gets its own data source and repository on it.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // Cached through DoubleCheck, so the network builder below always gets the same interceptor.
  private Provider<Interceptor> provideLogInterceptorProvider;

  private Provider<NetworkModule.Builder> provideNetworkModuleProvider;

  // The single Retrofit that every subcomponent's data source is built on; cached, so it is
  // created once per root graph, on its first get.
  private Provider<Retrofit> provideNormalRetrofitProvider;

  // Not cached: each get asks AppModule for the context's current DisplayMetrics.
  private Provider<DisplayMetrics> provideDisplayMetricsProvider;

  // Unscoped, so each injection reads widthPixels anew, and a later injection sees any change in
  // the metrics.
  private Provider<Integer> provideWidthProvider;

  private Provider<Integer> provideHeightProvider;

  // The parameter order differs from Factory.create's; the config module comes from the factory,
  // not from callers.
  private DaggerApplicationComponent(AppModule appModuleParam,
      VerifyNetworkModule verifyNetworkModuleParam,
      VerifyNetworkConfigModule verifyNetworkConfigModuleParam, Context contextParam) {

    initialize(appModuleParam, verifyNetworkModuleParam, verifyNetworkConfigModuleParam, contextParam);
  }

  public static ApplicationComponent.Factory factory() {
    return new Factory();
  }

  // Order matters: each factory captures the provider fields already assigned, so moving a line
  // above the one that fills its input would hand it null.
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam,
      final VerifyNetworkModule verifyNetworkModuleParam,
      final VerifyNetworkConfigModule verifyNetworkConfigModuleParam, final Context contextParam) {
    this.provideLogInterceptorProvider = DoubleCheck.provider(VerifyNetworkConfigModule_ProvideLogInterceptorFactory.create(verifyNetworkConfigModuleParam));
    this.provideNetworkModuleProvider = DoubleCheck.provider(VerifyNetworkModule_ProvideNetworkModuleFactory.create(verifyNetworkModuleParam, provideLogInterceptorProvider));
    this.provideNormalRetrofitProvider = DoubleCheck.provider(VerifyNetworkModule_ProvideNormalRetrofitFactory.create(verifyNetworkModuleParam, provideNetworkModuleProvider));
    this.provideDisplayMetricsProvider = AppModule_ProvideDisplayMetricsFactory.create(appModuleParam);
    this.provideWidthProvider = AppModule_ProvideWidthFactory.create(appModuleParam, provideDisplayMetricsProvider);
    this.provideHeightProvider = AppModule_ProvideHeightFactory.create(appModuleParam, provideDisplayMetricsProvider);
  }

  @Override
  public VerifyBasicComponent.Factory provideVerifyBasicComponentFactory() {
    // A new factory object per call; each create() on it still yields a separate component.
    return new VerifyBasicComponentFactory();
  }

  @Override
  public VerifyBasicOpenComponent.Factory provideVerifyBasicOpenComponentFactory() {
    return new VerifyBasicOpenComponentFactory();
  }

  private final class VerifyBasicComponentFactory implements VerifyBasicComponent.Factory {
    @Override
    public VerifyBasicComponent create() {
      // Fresh modules each time, so every screen component gets its own data source, repository,
      // helper and view-model factory.
      return new VerifyBasicComponentImpl(new VerifyRepositoryModule(), new HelperModule());
    }
  }

  private final class VerifyBasicOpenComponentFactory implements VerifyBasicOpenComponent.Factory {
    @Override
    public VerifyBasicOpenComponent create() {
      // No HelperModule here: the provider side needs no ProtocolHelper and no view models.
      return new VerifyBasicOpenComponentImpl(new VerifyRepositoryModule());
    }
  }

  // A non-static inner class, so its providers can read the root's Retrofit and screen-size
  // providers.
  private final class VerifyBasicComponentImpl implements VerifyBasicComponent {
    private Provider<RemoteVerifyDataSource> provideVerifyDataSourceProvider;

    private Provider<IVerifyRepository> bindVerifyRepositoryProvider;

    private Provider<ProtocolHelper> provideProtocolHelperProvider;

    private Provider<VerifyViewModel> verifyViewModelProvider;

    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    private Provider<VerifyViewModelFactory> verifyViewModelFactoryProvider;

    private VerifyBasicComponentImpl(VerifyRepositoryModule verifyRepositoryModuleParam,
        HelperModule helperModuleParam) {

      initialize(verifyRepositoryModuleParam, helperModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final VerifyRepositoryModule verifyRepositoryModuleParam,
        final HelperModule helperModuleParam) {
      // One data source per component, created on the first get over the root's single Retrofit.
      this.provideVerifyDataSourceProvider = DoubleCheck.provider(VerifyRepositoryModule_ProvideVerifyDataSourceFactory.create(verifyRepositoryModuleParam, provideNormalRetrofitProvider));
      // The raw cast lets the VerifyRepository provider stand in for IVerifyRepository, mirroring
      // the module's @Binds; DoubleCheck keeps one repository per component.
      this.bindVerifyRepositoryProvider = DoubleCheck.provider((Provider) VerifyRepository_Factory.create(provideVerifyDataSourceProvider));
      this.provideProtocolHelperProvider = DoubleCheck.provider(HelperModule_ProvideProtocolHelperFactory.create(helperModuleParam));
      // Not wrapped in DoubleCheck, so this component caches no VerifyViewModel; each get goes to
      // VerifyViewModel_Factory.
      this.verifyViewModelProvider = VerifyViewModel_Factory.create(bindVerifyRepositoryProvider, provideProtocolHelperProvider);
      // Holds exactly two entries, sized by builder(2), so adding a view model means raising that
      // count and adding a put; the raw casts widen each provider to Provider<ViewModel> so both
      // fit one map.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(2).put(VerifyViewModel.class, (Provider) verifyViewModelProvider).put(SessionViewModel.class, (Provider) SessionViewModel_Factory.create()).build();
      // Cached, so the activity and all three fragments injected through this component receive
      // the same factory instance.
      this.verifyViewModelFactoryProvider = DoubleCheck.provider(VerifyViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    @Override
    public void inject(VerifyMainActivity activity) {
      VerifyMainActivity_MembersInjector.injectMFactory(activity, verifyViewModelFactoryProvider.get());
    }

    @Override
    public void inject(VerifyMainFragment fragment) {
      VerifyMainFragment_MembersInjector.injectMFactory(fragment, verifyViewModelFactoryProvider.get());
    }

    @Override
    public void inject(VerifyFragment fragment) {
      // VerifyFragment also gets the screen size, read at the moment of injection.
      VerifyFragment_MembersInjector.injectMFactory(fragment, verifyViewModelFactoryProvider.get());
      VerifyFragment_MembersInjector.injectWidth(fragment, provideWidthProvider.get());
      VerifyFragment_MembersInjector.injectHeight(fragment, provideHeightProvider.get());
    }

    @Override
    public void inject(VerifySuccessFragment fragment) {
      VerifySuccessFragment_MembersInjector.injectMFactory(fragment, verifyViewModelFactoryProvider.get());
    }
  }

  // The provider-side graph: the same data source and repository wiring as the screen component,
  // without helper or view models.
  private final class VerifyBasicOpenComponentImpl implements VerifyBasicOpenComponent {
    private Provider<RemoteVerifyDataSource> provideVerifyDataSourceProvider;

    private Provider<IVerifyRepository> bindVerifyRepositoryProvider;

    private VerifyBasicOpenComponentImpl(VerifyRepositoryModule verifyRepositoryModuleParam) {
      this.provideVerifyDataSourceProvider = DoubleCheck.provider(VerifyRepositoryModule_ProvideVerifyDataSourceFactory.create(verifyRepositoryModuleParam, provideNormalRetrofitProvider));
      this.bindVerifyRepositoryProvider = DoubleCheck.provider((Provider) VerifyRepository_Factory.create(provideVerifyDataSourceProvider));
    }

    @Override
    public void inject(VerifyProvider provider) {
      // The repository is cached per component, so repeated inject calls on one component share
      // it, while width and height are read anew each time.
      VerifyProvider_MembersInjector.injectMVerifyRepository(provider, bindVerifyRepositoryProvider.get());
      VerifyProvider_MembersInjector.injectWidth(provider, provideWidthProvider.get());
      VerifyProvider_MembersInjector.injectHeight(provider, provideHeightProvider.get());
    }
  }

  private static final class Factory implements ApplicationComponent.Factory {
    @Override
    public ApplicationComponent create(Context context, AppModule appModule,
        VerifyNetworkModule networkModule) {
      // Each null argument fails here with a NullPointerException, before any provider is built.
      Preconditions.checkNotNull(context);
      Preconditions.checkNotNull(appModule);
      Preconditions.checkNotNull(networkModule);
      // The config module is created here, one per root graph, so callers can't substitute its log
      // interceptor.
      return new DaggerApplicationComponent(appModule, networkModule, new VerifyNetworkConfigModule(), context);
    }
  }
}
