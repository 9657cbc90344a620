package com.platform.usercenter.core.di.component;

import androidx.lifecycle.ViewModel;
import com.platform.usercenter.ac.storage.AccountStorage;
import com.platform.usercenter.api.ConfigApi;
import com.platform.usercenter.basic.core.mvvm.AppExecutors;
import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.boot.viewmodel.BootAccountSessionViewModel;
import com.platform.usercenter.boot.viewmodel.BootAccountSessionViewModel_Factory;
import com.platform.usercenter.boot.viewmodel.BootPasswordLoginViewModel;
import com.platform.usercenter.boot.viewmodel.BootPasswordLoginViewModel_Factory;
import com.platform.usercenter.boot.viewmodel.BootVerifyLoginViewModel;
import com.platform.usercenter.boot.viewmodel.BootVerifyLoginViewModel_Factory;
import com.platform.usercenter.core.di.module.HelpModule;
import com.platform.usercenter.di.module.RepositoryModule;
import com.platform.usercenter.di.module.RepositoryModule_ProvideRemoteUpgradeDataSourceFactory;
import com.platform.usercenter.repository.BiometricBindRepository;
import com.platform.usercenter.repository.ComponentConfigRepository;
import com.platform.usercenter.repository.ComponentConfigRepository_Factory;
import com.platform.usercenter.repository.IUserDataSource;
import com.platform.usercenter.repository.LocalComponentConfigDataSource;
import com.platform.usercenter.repository.LocalComponentConfigDataSource_Factory;
import com.platform.usercenter.repository.LoginRepository;
import com.platform.usercenter.repository.RegisterRepository;
import com.platform.usercenter.repository.RemoteComponentConfigDataSource;
import com.platform.usercenter.repository.RemoteComponentConfigDataSource_Factory;
import com.platform.usercenter.repository.UpgradeRepository;
import com.platform.usercenter.repository.UpgradeRepository_Factory;
import com.platform.usercenter.repository.UserRepository;
import com.platform.usercenter.repository.VerifyInfoRepository;
import com.platform.usercenter.repository.remote.RemoteUpgradeDataSource;
import com.platform.usercenter.viewmodel.AccountViewModelFactory;
import com.platform.usercenter.viewmodel.AccountViewModelFactory_Factory;
import com.platform.usercenter.viewmodel.BiometricViewModel;
import com.platform.usercenter.viewmodel.BiometricViewModel_Factory;
import com.platform.usercenter.viewmodel.ComponentConfigViewModel;
import com.platform.usercenter.viewmodel.ComponentConfigViewModel_Factory;
import com.platform.usercenter.viewmodel.ConfigViewModel;
import com.platform.usercenter.viewmodel.GetOtpTypeViewModel;
import com.platform.usercenter.viewmodel.GetUrlViewModel;
import com.platform.usercenter.viewmodel.GugeSmartLockViewModel;
import com.platform.usercenter.viewmodel.GugeSmartLockViewModel_Factory;
import com.platform.usercenter.viewmodel.LoginViewModel;
import com.platform.usercenter.viewmodel.NeedScreenPassViewModel;
import com.platform.usercenter.viewmodel.OneKeyViewModel;
import com.platform.usercenter.viewmodel.RegisterViewModel;
import com.platform.usercenter.viewmodel.SessionViewModel;
import com.platform.usercenter.viewmodel.ThirdAccountViewModel;
import com.platform.usercenter.viewmodel.UpgradeViewModel;
import com.platform.usercenter.viewmodel.UpgradeViewModel_Factory;
import com.platform.usercenter.viewmodel.VerifyViewModel;
import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Holds providers shared with the nested component, which reads them through the outer instance
 * rather than keeping its own copies.
 */
public final class DaggerHtClientComponent implements HtClientComponent {
    private Provider<AccountStorage> provideAccountStorageProvider;
    private Provider<Retrofit> getRetrofitProvider;
    private Provider<Boolean> provideIsExpProvider;

    /**
     * Non-static on purpose: it reaches the outer storage, Retrofit and flag providers via
     * DaggerHtClientComponent.this.
     */
    public final class AccountCoreComponentImpl implements AccountCoreComponent {
        private Provider<UserRepository> userRepositoryProvider;
        private Provider<GetUrlViewModel> getUrlViewModelProvider;
        private Provider<NeedScreenPassViewModel> needScreenPassViewModelProvider;
        private Provider<GetOtpTypeViewModel> getOtpTypeViewModelProvider;
        private Provider<SessionViewModel> sessionViewModelProvider;
        private Provider<LoginViewModel> loginViewModelProvider;
        private Provider<RegisterViewModel> registerViewModelProvider;
        private Provider<VerifyViewModel> verifyViewModelProvider;
        private Provider<OneKeyViewModel> oneKeyViewModelProvider;
        private Provider<ConfigViewModel> configViewModelProvider;
        private Provider<BiometricViewModel> biometricViewModelProvider;
        private Provider<ThirdAccountViewModel> thirdAccountViewModelProvider;
        private Provider<UpgradeViewModel> upgradeViewModelProvider;
        private Provider<BiometricBindRepository> biometricBindRepositoryProvider;
        private Provider<ProtocolHelper> provideProtocolHelperProvider;
        private Provider<UpgradeRepository> upgradeRepositoryProvider;
        private Provider<IUserDataSource> provideUserDataSourceProvider;
        private Provider<RemoteUpgradeDataSource> provideRemoteUpgradeDataSourceProvider;
        private Provider<ComponentConfigViewModel> componentConfigViewModelProvider;
        private Provider<ComponentConfigRepository> componentConfigRepositoryProvider;
        private Provider<LocalComponentConfigDataSource> localComponentConfigDataSourceProvider;
        private Provider<AppExecutors> provideAppExecutorsProvider;
        private Provider<RemoteComponentConfigDataSource> remoteComponentConfigDataSourceProvider;
        private Provider<ConfigApi> provideConfigApiProvider;
        private Provider<BootAccountSessionViewModel> bootAccountSessionViewModelProvider;
        private Provider<BootVerifyLoginViewModel> bootVerifyLoginViewModelProvider;
        private Provider<VerifyInfoRepository> verifyInfoRepositoryProvider;
        private Provider<LoginRepository> loginRepositoryProvider;
        private Provider<RegisterRepository> registerRepositoryProvider;
        private Provider<BootPasswordLoginViewModel> bootPasswordLoginViewModelProvider;
        private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
        private Provider<AccountViewModelFactory> accountViewModelFactoryProvider;

        /**
         * Order matters. Each factory keeps the provider reference it receives at create time, so
         * a field must be assigned before any line that passes it on. Passing a field still null
         * here would store null, and that would surface only later, on get(). The fields read here
         * but not set in this method must already be assigned when it runs.
         */
        private void initialize2(RepositoryModule repositoryModule, HelpModule helpModule) {
            // The raw Provider cast skips the generic type check. A type mismatch would show up
            // only as a ClassCastException when the view model is built.
            biometricViewModelProvider = BiometricViewModel_Factory.create((Provider) biometricBindRepositoryProvider, provideProtocolHelperProvider);
            // Uses the outer component's Retrofit, so upgrade requests share its configuration.
            provideRemoteUpgradeDataSourceProvider = RepositoryModule_ProvideRemoteUpgradeDataSourceFactory.create(repositoryModule, DaggerHtClientComponent.this.getRetrofitProvider);
            // Depends on the provider assigned just above; keep these two lines in this order.
            upgradeRepositoryProvider = UpgradeRepository_Factory.create(provideUserDataSourceProvider, provideRemoteUpgradeDataSourceProvider);
            upgradeViewModelProvider = UpgradeViewModel_Factory.create(upgradeRepositoryProvider);
            localComponentConfigDataSourceProvider = LocalComponentConfigDataSource_Factory.create(DaggerHtClientComponent.this.provideAccountStorageProvider, provideAppExecutorsProvider);
            remoteComponentConfigDataSourceProvider = RemoteComponentConfigDataSource_Factory.create(provideConfigApiProvider);
            // The local data source uses the outer account storage, so it shares that storage with
            // everything else built from the outer component.
            componentConfigRepositoryProvider = ComponentConfigRepository_Factory.create(localComponentConfigDataSourceProvider, remoteComponentConfigDataSourceProvider);
            // The experiment flag comes from the outer component, so every config view model sees
            // the same value.
            componentConfigViewModelProvider = ComponentConfigViewModel_Factory.create(componentConfigRepositoryProvider, provideProtocolHelperProvider, DaggerHtClientComponent.this.provideIsExpProvider);
            bootAccountSessionViewModelProvider = BootAccountSessionViewModel_Factory.create((Provider) userRepositoryProvider);
            bootVerifyLoginViewModelProvider = BootVerifyLoginViewModel_Factory.create((Provider) verifyInfoRepositoryProvider, (Provider) loginRepositoryProvider, (Provider) registerRepositoryProvider);
            bootPasswordLoginViewModelProvider = BootPasswordLoginViewModel_Factory.create((Provider) verifyInfoRepositoryProvider, (Provider) loginRepositoryProvider);
            // The capacity of 17 matches the 17 put calls; adjust it when adding or removing a
            // view model. The map is keyed by class, so each view model class needs its own entry.
            // The entries are plain factories, not DoubleCheck-wrapped, so each get() on them
            // builds a new instance. GugeSmartLockViewModel takes no dependencies, so its factory
            // is created inline.
            mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(17).put(NeedScreenPassViewModel.class, (Provider)needScreenPassViewModelProvider).put(GetUrlViewModel.class, (Provider)getUrlViewModelProvider).put(GetOtpTypeViewModel.class, (Provider)getOtpTypeViewModelProvider).put(SessionViewModel.class, (Provider)sessionViewModelProvider).put(LoginViewModel.class, (Provider)loginViewModelProvider).put(RegisterViewModel.class, (Provider)registerViewModelProvider).put(VerifyViewModel.class, (Provider)verifyViewModelProvider).put(OneKeyViewModel.class, (Provider)oneKeyViewModelProvider).put(ConfigViewModel.class, (Provider)configViewModelProvider).put(ThirdAccountViewModel.class, (Provider)thirdAccountViewModelProvider).put(BiometricViewModel.class, (Provider)biometricViewModelProvider).put(UpgradeViewModel.class, (Provider)upgradeViewModelProvider).put(ComponentConfigViewModel.class, (Provider)componentConfigViewModelProvider).put(GugeSmartLockViewModel.class, (Provider)GugeSmartLockViewModel_Factory.create()).put(BootAccountSessionViewModel.class, (Provider)bootAccountSessionViewModelProvider).put(BootVerifyLoginViewModel.class, (Provider)bootVerifyLoginViewModelProvider).put(BootPasswordLoginViewModel.class, (Provider)bootPasswordLoginViewModelProvider).build();
            // DoubleCheck makes the factory lazily built once and then reused across threads. It
            // must follow the map assignment because it captures the map provider.
            accountViewModelFactoryProvider = DoubleCheck.provider(AccountViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
        }

        /**
         * Fills the injector field on an existing instance and returns that same instance, so
         * callers can chain.
         */
        private AccountUiInject injectAccountUiInject(AccountUiInject accountUiInject) {
            AccountUiInject_MembersInjector.injectAndroidInjector(accountUiInject, dispatchingAndroidInjectorOfObject());
            return accountUiInject;
        }
    }
}
