package com.platform.usercenter.ac.di;

import com.platform.usercenter.ac.interceptor.TokenVerificationInterceptor;
import com.platform.usercenter.basic.core.mvvm.LiveDataCallAdapterFactory;
import com.platform.usercenter.net.UCNetworkManager;

import retrofit2.Retrofit;

/**
 * Provides the network component's Retrofit: the builder's server URL (HtEngine resolves the same
 * serverUrl for both), token checks on replies, methods that return LiveData<ApiResponse<T>>.
 */
public class CoreNetworkModule {
    private final UCNetworkManager.Builder mBuilder;

    public CoreNetworkModule(UCNetworkManager.Builder builder, String serverUrl, boolean isDebug) {
        mBuilder = builder;
    }

    public Retrofit provideRetrofit() {
        return mBuilder.addInterceptor(new TokenVerificationInterceptor()).build().provideNormalRetrofit().newBuilder()
                .addCallAdapterFactory(new LiveDataCallAdapterFactory()).build();
    }
}
