/*
 * Supplies RemoteLoginSecurityDataSource instances through the javax.inject Provider interface.
 * get pulls a LoginSecurityApi from the held provider on every call and hands it to newInstance,
 * so each call yields a new data source. create is a static alternative to the constructor.
 */
package com.platform.usercenter.repository.remote;

import com.platform.usercenter.api.LoginSecurityApi;

import javax.inject.Provider;

public final class RemoteLoginSecurityDataSource_Factory implements Provider<RemoteLoginSecurityDataSource> {
    private final Provider<LoginSecurityApi> apiProvider;

    public RemoteLoginSecurityDataSource_Factory(Provider<LoginSecurityApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static RemoteLoginSecurityDataSource_Factory create(Provider<LoginSecurityApi> apiProvider) {
        return new RemoteLoginSecurityDataSource_Factory(apiProvider);
    }

    public static RemoteLoginSecurityDataSource newInstance(LoginSecurityApi api) {
        return new RemoteLoginSecurityDataSource(api);
    }

    @Override
    public RemoteLoginSecurityDataSource get() {
        return newInstance(apiProvider.get());
    }
}
