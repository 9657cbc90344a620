/*
 * Standalone storage component with no network dependency. It builds the same DAO, data source,
 * repository and open-flag providers from a StorageModule. Each provider is wrapped in
 * DoubleCheck, so every object is made once on first request and shared by storageRepository,
 * isOpen and inject. create is a shortcut for a builder with the default module.
 */
package com.platform.usercenter.ac.storage.di;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerStorageComponent implements StorageComponent {
  private Provider<AccountDao> provideAccountDaoProvider;

  private Provider<SecondaryTokenDao> provideSecondaryDaoProvider;

  private Provider<LocalAccountDataSource> provideLocalAccountDataSourceProvider;

  private Provider<LocalSecondaryTokenDataSource> provideLocalSecondaryDataSourceProvider;

  private Provider<IStorageRepository> provideStorageProvider;

  private Provider<Boolean> provideIsOpenProvider;

  private DaggerStorageComponent(StorageModule storageModuleParam) {

    // All providers are set here in the constructor, so no accessor can run before the graph
    // exists.
    initialize(storageModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  public static StorageComponent create() {
    return new Builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final StorageModule storageModuleParam) {
    // Providers are assigned in dependency order: the DAOs first, then the data sources that take
    // them, then the repository that takes both data sources.
    this.provideAccountDaoProvider = DoubleCheck.provider(StorageModule_ProvideAccountDaoFactory.create(storageModuleParam));
    this.provideSecondaryDaoProvider = DoubleCheck.provider(StorageModule_ProvideSecondaryDaoFactory.create(storageModuleParam));
    this.provideLocalAccountDataSourceProvider = DoubleCheck.provider(StorageModule_ProvideLocalAccountDataSourceFactory.create(storageModuleParam, provideAccountDaoProvider));
    this.provideLocalSecondaryDataSourceProvider = DoubleCheck.provider(StorageModule_ProvideLocalSecondaryDataSourceFactory.create(storageModuleParam, provideSecondaryDaoProvider));
    this.provideStorageProvider = DoubleCheck.provider(StorageModule_ProvideStorageFactory.create(storageModuleParam, provideLocalAccountDataSourceProvider, provideLocalSecondaryDataSourceProvider));
    this.provideIsOpenProvider = DoubleCheck.provider(StorageModule_ProvideIsOpenFactory.create(storageModuleParam));
  }

  private StorageProvider injectStorageProvider(StorageProvider instance) {
    // Both values come from cached providers, so every injected StorageProvider shares one
    // repository and one open flag.
    StorageProvider_MembersInjector.injectMStorage(instance, provideStorageProvider.get());
    StorageProvider_MembersInjector.injectMIsOpen(instance, provideIsOpenProvider.get());
    return instance;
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

    private Builder() {
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public StorageComponent build() {
      // Without a supplied module, a new StorageModule is used. build therefore has no required
      // inputs, which lets create call it directly.
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      return new DaggerStorageComponent(storageModule);
    }
  }
}
