/*
 * Builds TrafficRepository instances from a traffic-provider provider and an account-storage
 * provider. get pulls one value from each and passes them to the constructor through newInstance.
 * create wraps the two providers in a factory, and newInstance builds a repository from values
 * already in hand.
 */
package com.platform.usercenter.repository;

import com.platform.usercenter.ac.storage.AccountStorage;
import com.platform.usercenter.account.third.api.ITrafficProvider;

import javax.inject.Provider;

public final class TrafficRepository_Factory implements Provider<TrafficRepository> {
  /**
   * Supplies the ITrafficProvider that becomes the repository's token source.
   */
  private final Provider<ITrafficProvider> providerProvider;

  /**
   * Supplies the AccountStorage used for config rows.
   */
  private final Provider<AccountStorage> storageProvider;

  public TrafficRepository_Factory(Provider<ITrafficProvider> providerProvider,
      Provider<AccountStorage> storageProvider) {
    this.providerProvider = providerProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public TrafficRepository get() {
    return newInstance(providerProvider.get(), storageProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public static TrafficRepository_Factory create(Provider<ITrafficProvider> providerProvider,
      Provider<AccountStorage> storageProvider) {
    return new TrafficRepository_Factory(providerProvider, storageProvider);
  }

  /**
   * Builds a repository directly from ready values, skipping the providers.
   */
  public static TrafficRepository newInstance(ITrafficProvider provider, AccountStorage storage) {
    return new TrafficRepository(provider, storage);
  }
}
