/*
 * Supplies RemoteThirdDataSource as a javax.inject Provider by taking the service from its own
 * provider and passing it to the constructor.
 */
package com.platform.usercenter.third.repository.remote;

import com.platform.usercenter.api.ThirdApiService;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class RemoteThirdDataSource_Factory implements Provider<RemoteThirdDataSource> {

    private final Provider<ThirdApiService> apiProvider;

    public RemoteThirdDataSource_Factory(Provider<ThirdApiService> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static RemoteThirdDataSource_Factory create(Provider<ThirdApiService> apiProvider) {
        return new RemoteThirdDataSource_Factory(apiProvider);
    }

    public static RemoteThirdDataSource newInstance(ThirdApiService apiService) {
        return new RemoteThirdDataSource(apiService);
    }

    @Override
    public RemoteThirdDataSource get() {
        // Reads the service provider afresh and builds a new data source on every get call.
        return newInstance(apiProvider.get());
    }
}
