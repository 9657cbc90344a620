package com.platform.usercenter.ac.di;

import com.platform.usercenter.ac.interceptor.TokenVerificationInterceptor;
import com.platform.usercenter.net.UCNetworkManager;

import retrofit2.Retrofit;

/** Provides the network component's Retrofit: the account server's URL, token checks on replies. */
public class CoreNetworkModule {
    private final UCNetworkManager.Builder mBuilder;
    private final String mServerUrl;
    private final boolean mIsDebug;

    public CoreNetworkModule(UCNetworkManager.Builder builder, String serverUrl, boolean isDebug) {
        mBuilder = builder;
        mServerUrl = serverUrl;
        mIsDebug = isDebug;
    }

    public Retrofit provideRetrofit() {
        return mBuilder.addInterceptor(new TokenVerificationInterceptor()).build().provideNormalRetrofit();
    }
}
