/*
 * Supplies RemoteLoginDataSource instances through the javax.inject Provider interface. get asks
 * the held LoginApi provider for an api and passes it to newInstance, which calls the constructor,
 * so every get call builds a new data source.
 */
package com.platform.usercenter.repository.remote;

import com.platform.usercenter.api.LoginApi;

import javax.inject.Provider;

public final class RemoteLoginDataSource_Factory implements Provider<RemoteLoginDataSource> {

    private final Provider<LoginApi> apiProvider;

    public RemoteLoginDataSource_Factory(Provider<LoginApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static RemoteLoginDataSource_Factory create(Provider<LoginApi> apiProvider) {
        return new RemoteLoginDataSource_Factory(apiProvider);
    }

    public static RemoteLoginDataSource newInstance(LoginApi api) {
        return new RemoteLoginDataSource(api);
    }

    @Override
    public RemoteLoginDataSource get() {
        return newInstance(apiProvider.get());
    }

}
