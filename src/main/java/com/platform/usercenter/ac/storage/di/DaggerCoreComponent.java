/*
 * Dependency component that builds the storage object graph from a StorageModule and exposes the
 * Retrofit instance of a separate NetworkComponent. initialize chains the providers: the
 * repository gets its two local data sources, and each data source gets its DAO. Every provider is
 * wrapped in DoubleCheck, so each object is created once per component, on first request, and then
 * reused. The Builder must receive a NetworkComponent before build, while the StorageModule falls
 * back to a default instance.
 */
package com.platform.usercenter.ac.storage.di;

import com.platform.usercenter.ac.di.NetworkComponent;
import com.platform.usercenter.ac.storage.dao.AccountDao;
import com.platform.usercenter.ac.storage.dao.SecondaryTokenDao;
import com.platform.usercenter.ac.storage.datasource.LocalAccountDataSource;
import com.platform.usercenter.ac.storage.datasource.LocalSecondaryTokenDataSource;
import com.platform.usercenter.ac.storage.provider.StorageProvider;
import com.platform.usercenter.ac.storage.provider.StorageProvider_MembersInjector;
import com.platform.usercenter.ac.storage.repository.IStorageRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerCoreComponent implements CoreComponent {
  private final NetworkComponent networkComponent;

  private Provider<AccountDao> provideAccountDaoProvider;

  private Provider<SecondaryTokenDao> provideSecondaryDaoProvider;

  private Provider<LocalAccountDataSource> provideLocalAccountDataSourceProvider;

  private Provider<LocalSecondaryTokenDataSource> provideLocalSecondaryDataSourceProvider;

  private Provider<IStorageRepository> provideStorageProvider;

  private Provider<Boolean> provideIsOpenProvider;

  private DaggerCoreComponent(StorageModule storageModuleParam,
      NetworkComponent networkComponentParam) {
    this.networkComponent = networkComponentParam;
    initialize(storageModuleParam, networkComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final StorageModule storageModuleParam,
      final NetworkComponent networkComponentParam) {
    // Order matters. Each provider field must be assigned before it is passed to a later factory,
    // since those factories keep the reference they are given, and a null one would fail only when
    // get is called.
    this.provideAccountDaoProvider = DoubleCheck.provider(StorageModule_ProvideAccountDaoFactory.create(storageModuleParam));
    this.provideSecondaryDaoProvider = DoubleCheck.provider(StorageModule_ProvideSecondaryDaoFactory.create(storageModuleParam));
    this.provideLocalAccountDataSourceProvider = DoubleCheck.provider(StorageModule_ProvideLocalAccountDataSourceFactory.create(storageModuleParam, provideAccountDaoProvider));
    this.provideLocalSecondaryDataSourceProvider = DoubleCheck.provider(StorageModule_ProvideLocalSecondaryDataSourceFactory.create(storageModuleParam, provideSecondaryDaoProvider));
    this.provideStorageProvider = DoubleCheck.provider(StorageModule_ProvideStorageFactory.create(storageModuleParam, provideLocalAccountDataSourceProvider, provideLocalSecondaryDataSourceProvider));
    // The open flag is cached too, so StorageModule.provideIsOpen is read once and the value stays
    // fixed for the component's lifetime.
    this.provideIsOpenProvider = DoubleCheck.provider(StorageModule_ProvideIsOpenFactory.create(storageModuleParam));
  }

  private StorageProvider injectStorageProvider(StorageProvider instance) {
    // Fills the StorageProvider's fields with the shared repository and open flag, so repeated
    // inject calls hand out the same instances.
    StorageProvider_MembersInjector.injectMStorage(instance, provideStorageProvider.get());
    StorageProvider_MembersInjector.injectMIsOpen(instance, provideIsOpenProvider.get());
    return instance;
  }

  @Override
  public Retrofit getRetrofit() {
    // Delegates to the network component and throws NullPointerException with this message if it
    // returns null.
    return Preconditions.checkNotNull(networkComponent.getRetrofit(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public void inject(StorageProvider usercenterStorageProvider) {
    injectStorageProvider(usercenterStorageProvider);
  }

  @Override
  public boolean isOpen() {
    return provideIsOpenProvider.get();
  }

  @Override
  public IStorageRepository storageRepository() {
    return provideStorageProvider.get();
  }

  public static final class Builder {
    private StorageModule storageModule;

    private NetworkComponent networkComponent;

    private Builder() {
    }

    public Builder storageModule(StorageModule storageModule) {
      // A null module throws right away instead of at build time.
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder networkComponent(NetworkComponent networkComponent) {
      this.networkComponent = Preconditions.checkNotNull(networkComponent);
      return this;
    }

    public CoreComponent build() {
      // StorageModule is optional and defaults to a new instance. checkBuilderRequirement throws
      // IllegalStateException when networkComponent was never set.
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      Preconditions.checkBuilderRequirement(networkComponent, NetworkComponent.class);
      return new DaggerCoreComponent(storageModule, networkComponent);
    }
  }
}
