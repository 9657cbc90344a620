package com.platform.usercenter.configcenter.core;

import retrofit2.Retrofit;

/** How the config center reaches the account server, where the app hands one in (else the usercenter's network). */
public interface IConfigNetworkCallback {
    Retrofit provideRetrofit();
}
