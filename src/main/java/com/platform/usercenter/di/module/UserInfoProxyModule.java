/*
 * Supplies account-core, account and diff providers, each looked up through HtClient's component
 * service on every call, plus two Retrofit instances derived from an injected base Retrofit with
 * fresh OkHttp clients. Lookup failures are logged; account core and diff then abort injection,
 * while the account provider falls back to EmptyAccountProvider.
 */
package com.platform.usercenter.di.module;

import com.platform.usercenter.ac.components.HtClient;
import com.platform.usercenter.ac.diff.api.IDiffProvider;
import com.platform.usercenter.accountbase.api.provider.IAccountCoreProvider;
import com.platform.usercenter.components.provider.IAccountProvider;
import com.platform.usercenter.di.scope.UserInfoDownloadRetrofit;
import com.platform.usercenter.di.scope.UserInfoFormDataRetrofit;
import com.platform.usercenter.provider.EmptyAccountProvider;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Module
public class UserInfoProxyModule {
    /**
     * Timeouts in seconds, shared by both Retrofit methods: 5 s to connect, 30 s each for reads
     * and writes.
     */
    private static final int CONNECT_TIME = 5;
    private static final int READ_TIME = 30;
    private static final int WRITE_TIME = 30;

    @Provides
    public IAccountCoreProvider provideAccountCoreProvider() {
        try {
            return HtClient.get().getComponentService().getProvider(IAccountCoreProvider.class);
        } catch (Exception e) {
            UCLogUtil.e(e);
            // The RuntimeException carries only a message, not the caught exception, so the
            // underlying cause appears only in the log.
            throw new RuntimeException("please module account Module");
        }
    }

    @Provides
    public IAccountProvider provideAccountService() {
        try {
            return HtClient.get().getComponentService().getProvider(IAccountProvider.class);
        } catch (Exception e) {
            UCLogUtil.e(e);
            // Unlike the other two lookups, a failure here does not stop injection; callers
            // receive an EmptyAccountProvider instead.
            return new EmptyAccountProvider();
        }
    }

    @Provides
    public IDiffProvider provideDiffProvider() {
        try {
            return HtClient.get().getComponentService().getProvider(IDiffProvider.class);
        } catch (Exception e) {
            UCLogUtil.e(e);
            throw new RuntimeException("please module diff Module");
        }
    }

    // Copy of the given Retrofit with its own client and timeouts
    @Provides
    @UserInfoFormDataRetrofit
    public Retrofit provideFormDataRetrofit(Retrofit retrofit) {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        okHttpClientBuilder.connectTimeout(CONNECT_TIME, TimeUnit.SECONDS)
                .readTimeout(READ_TIME, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIME, TimeUnit.SECONDS);
        // newBuilder keeps the base URL, converters and call adapters; only the client is
        // replaced, so interceptors and settings on the original client are not carried over.
        return retrofit.newBuilder().client(okHttpClientBuilder.build()).build();
    }

   // New Retrofit that takes only the base URL from the given one
   @Provides
   @UserInfoDownloadRetrofit
   public Retrofit provideDownloadRetrofit(Retrofit retrofit) {
       Retrofit.Builder okHttpClientBuilder = new Retrofit.Builder();
       final OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder();
       okHttpClient.connectTimeout(CONNECT_TIME, TimeUnit.SECONDS)
               .readTimeout(READ_TIME, TimeUnit.SECONDS)
               .writeTimeout(WRITE_TIME, TimeUnit.SECONDS);
       okHttpClientBuilder.client(okHttpClient.build());
       // No converter or call-adapter factories are added here, and Retrofit.Builder.build throws
       // IllegalStateException if no base URL is set.
       okHttpClientBuilder.baseUrl(retrofit.baseUrl());
       return okHttpClientBuilder.build();
   }
}
