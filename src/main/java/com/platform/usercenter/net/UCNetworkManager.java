/*
 * Callers get a Builder from getNetworkBuilder, add interceptors, then build. The built manager
 * keeps the finished OkHttpClient. It makes a new Retrofit on each provideNormalRetrofit call, and
 * all of them share that one client, with its timeouts and interceptors.
 */
package com.platform.usercenter.net;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Builds the usercenter's HTTP stack on one server URL: OkHttp with its interceptors, Retrofit with Gson. */
public final class UCNetworkManager {
    /**
     * Applied alike to connect, read and write, so each phase of a call may wait up to 30 seconds.
     */
    private static final long TIMEOUT_SECONDS = 30;

    private final String mBaseUrl;
    private final OkHttpClient mClient;

    private UCNetworkManager(String baseUrl, OkHttpClient client) {
        mBaseUrl = baseUrl;
        mClient = client;
    }

    public static Builder getNetworkBuilder(String baseUrl) {
        return new Builder(baseUrl);
    }

    /** A Retrofit on the server URL that reads and writes JSON. */
    public Retrofit provideNormalRetrofit() {
        return new Retrofit.Builder().baseUrl(mBaseUrl).client(mClient)
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    public static final class Builder {
        private final String mBaseUrl;
        private final OkHttpClient.Builder mClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);

        private Builder(String baseUrl) {
            mBaseUrl = baseUrl;
        }

        /**
         * Interceptors run in the order they are added, each one wrapping those added after it.
         */
        public Builder addInterceptor(Interceptor interceptor) {
            mClient.addInterceptor(interceptor);
            return this;
        }

        /**
         * Each build call makes a new client from the builder's current settings, so two builds
         * give two clients with the same settings.
         */
        public UCNetworkManager build() {
            return new UCNetworkManager(mBaseUrl, mClient.build());
        }
    }
}
