/*
 * Supplies ConfigViewModel instances from providers of the config repository, the traffic
 * repository and a ProtocolHelper. The view model uses the config repository for the phone number
 * and SMS-up requests, the traffic repository to clear pre-tokens, and the helper to key running
 * requests, so all three must be resolvable before get is called.
 */
package com.platform.usercenter.viewmodel;

import com.platform.usercenter.basic.core.mvvm.ProtocolHelper;
import com.platform.usercenter.repository.IConfigRepository;
import com.platform.usercenter.repository.ITrafficRepository;

import javax.inject.Provider;

public final class ConfigViewModel_Factory implements Provider<ConfigViewModel> {

    private final Provider<IConfigRepository> configRepositoryProvider;

    private final Provider<ITrafficRepository> trafficRepositoryProvider;

    private final Provider<ProtocolHelper> helperProvider;

    public ConfigViewModel_Factory(Provider<IConfigRepository> configRepositoryProvider, Provider<ITrafficRepository> trafficRepositoryProvider, Provider<ProtocolHelper> helperProvider) {
        this.configRepositoryProvider = configRepositoryProvider;
        this.trafficRepositoryProvider = trafficRepositoryProvider;
        this.helperProvider = helperProvider;
    }

    public static ConfigViewModel_Factory create(Provider<IConfigRepository> configRepositoryProvider, Provider<ITrafficRepository> trafficRepositoryProvider, Provider<ProtocolHelper> helperProvider) {
        return new ConfigViewModel_Factory(configRepositoryProvider, trafficRepositoryProvider, helperProvider);
    }

    public static ConfigViewModel newInstance(IConfigRepository configRepository, ITrafficRepository trafficRepository, ProtocolHelper helper) {
        return new ConfigViewModel(configRepository, trafficRepository, helper);
    }

    @Override
    public ConfigViewModel get() {
        // The three values are read in constructor order on every call, so each get builds a new
        // view model. The repositories and helper inside it may still be shared if their providers
        // return the same objects.
        return newInstance(configRepositoryProvider.get(), trafficRepositoryProvider.get(), helperProvider.get());
    }
}
