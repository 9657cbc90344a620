package com.platform.usercenter.ac.di;

import retrofit2.Retrofit;

/** The usercenter's network: one Retrofit on the account server's URL. */
public interface NetworkComponent {
    Retrofit getRetrofit();
}
