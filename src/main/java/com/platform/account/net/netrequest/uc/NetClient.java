/*
 * Builds and caches one OkHttpClient and one u_2 per NetClient, configured from a Builder and from
 * an HttpConfig held weakly in a static field. getRetrofit calls getOkHttpClient, which on first
 * use sets timeouts and SSL, assembles the interceptor chain, registers it and attaches event
 * listeners. Both results are stored in fields and reused afterwards. The chain is ordered by
 * interceptorIndex: provider lists and the built-in interceptors are inserted at a running index,
 * ahead of interceptors added through the Builder.
 */
package com.platform.account.net.netrequest.uc;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.platform.account.net.app.AppEnv;

import common.HttpConfig;
import common.ListUtils;

import config.BizHeaderManager;

import core.AppHolder;

import header.DefaultBizHeaderManager;

import interceptor.CloudHostConfigInterceptor;
import interceptor.CloudReplaceHostInterceptor;
import interceptor.LoggingInterceptor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import logging.Logger;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import qj.u_2;

import wi.k_2;

public final class NetClient {

    public static final class Builder {
        /**
         * Static, so it is shared by every Builder and read when each NetClient is constructed. A
         * NetClient keeps the reference it saw then. If the referenced config is gone, SSL and
         * host-config factory setup are skipped.
         */
        public static WeakReference<HttpConfig> configRef;

        public final String name;
        public final LinkedList<Interceptor> interceptors;
        public final List<InterceptorProvider> interceptorProviders;
        public BizHeaderManager headerProvider;
        public boolean isSecure;
        /**
         * Position where the next built-in or provider interceptor is inserted. The shown Builder
         * methods never set it, so it stays null and addDefaultInterceptors starts it at 0.
         */
        public AtomicInteger interceptorIndex;
        public k_2 eventListener;
        public k_2.c_2 eventListenerFactory;
        public qj.c_2.a_2 callAdapterFactory;

        public Builder(String name) {
            this.name = name;
            this.interceptors = new LinkedList<>();
            this.interceptorProviders = new ArrayList<>();
        }

        public static qj.c_2.a_2 getCallAdapterFactory(Builder builder) {
            return builder.callAdapterFactory;
        }

        public NetClient build() {
            return new NetClient(this);
        }

        /**
         * A null argument is ignored, so an earlier provider stays in place.
         */
        public Builder setHeaderProvider(BizHeaderManager headerProvider) {
            if (headerProvider == null) {
                return this;
            }
            this.headerProvider = headerProvider;
            return this;
        }

        public Builder setSecure(boolean secure) {
            isSecure = secure;
            return this;
        }

        /**
         * Appends non-null entries in order and skips null ones. These end up after every
         * interceptor that addDefaultInterceptors inserts.
         */
        public Builder addInterceptorList(List<Interceptor> interceptors) {
            if (ListUtils.isEmpty(interceptors)) {
                return this;
            }
            int count = interceptors.size();
            for (int i = 0; i < count; i++) {
                if (interceptors.get(i) != null) {
                    this.interceptors.addLast(interceptors.get(i));
                }
            }
            return this;
        }

        public Builder addInterceptors(Interceptor... interceptors) {
            addInterceptorList(Arrays.asList(interceptors));
            return this;
        }
    }

    public final boolean isSecure;
    public final String name;
    public final WeakReference<HttpConfig> hostConfigRef;
    public final BizHeaderManager headerProvider;
    public final LinkedList<Interceptor> interceptors;
    public final List<InterceptorProvider> interceptorProviders;
    public AtomicInteger interceptorIndex;
    public k_2 eventListener;
    public k_2.c_2 eventListenerFactory;
    public final qj.c_2.a_2 callAdapterFactory;

    public u_2 retrofit;
    public OkHttpClient okHttpClient;

    /**
     * Takes the builder's interceptor and provider lists themselves, not copies. Adding to the
     * Builder after build changes this client's lists too, until getOkHttpClient registers them.
     */
    public NetClient(Builder builder) {
        isSecure = builder.isSecure;
        name = builder.name;
        interceptors = builder.interceptors;
        hostConfigRef = Builder.configRef;
        headerProvider = builder.headerProvider;
        interceptorIndex = builder.interceptorIndex;
        eventListener = builder.eventListener;
        eventListenerFactory = builder.eventListenerFactory;
        interceptorProviders = builder.interceptorProviders;
        callAdapterFactory = Builder.getCallAdapterFactory(builder);
    }

    public static void log(String message) {
        Logger.d("Net", message);
    }

    /**
     * getAndAdd returns the current position and advances it by the list size. A provider
     * returning [A, B] at index 2 puts A at 2 and B at 3 and moves the index to 4, which keeps
     * providers in order. The two methods below work the same way.
     */
    public final void addFirstInterceptors() {
        for (InterceptorProvider provider : interceptorProviders) {
            List<Interceptor> list = provider.insertFirst();
            interceptors.addAll(interceptorIndex.getAndAdd(list.size()), list);
        }
    }

    public final void addLastInterceptors() {
        for (InterceptorProvider provider : interceptorProviders) {
            List<Interceptor> list = provider.insertLast();
            interceptors.addAll(interceptorIndex.getAndAdd(list.size()), list);
        }
    }

    public final void addBeforeEncryptInterceptors() {
        for (InterceptorProvider provider : interceptorProviders) {
            List<Interceptor> list = provider.insertBeforeEncrypt();
            interceptors.addAll(interceptorIndex.getAndAdd(list.size()), list);
        }
    }

    public final void addInterceptors(OkHttpClient.Builder builder) {
        if (ListUtils.isEmpty(interceptors)) {
            return;
        }
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
    }

    /**
     * Logs full bodies unless an AppConfig exists with environment RELEASE. A missing AppConfig or
     * a null environment gets BODY, and only RELEASE gets BASIC.
     */
    public final LoggingInterceptor createLoggingInterceptor() {
        LoggingInterceptor logInterceptor = new LoggingInterceptor(message -> NetClient.log(message));
        if (AppHolder.getAppConfig() != null && AppHolder.getAppConfig().getAppEnv() != AppEnv.RELEASE) {
            logInterceptor.setLevel(LoggingInterceptor.Level.BODY);
        } else {
            logInterceptor.setLevel(LoggingInterceptor.Level.BASIC);
        }
        return logInterceptor;
    }

    /**
     * Falls back to DefaultBizHeaderManager when no header provider was set, so HeaderInterceptor
     * always receives one. createCommonInterceptor passes the field as is, null included.
     */
    public final HeaderInterceptor createHeaderInterceptor() {
        BizHeaderManager bizHeaderManager = headerProvider;
        if (bizHeaderManager == null) {
            bizHeaderManager = new DefaultBizHeaderManager();
        }
        return new HeaderInterceptor(AppHolder.getContext(), bizHeaderManager);
    }

    public final Interceptor createCommonInterceptor() {
        return new CommonInterceptor(headerProvider);
    }

    public final Gson createGson() {
        return new GsonBuilder().create();
    }

    /**
     * Connect timeout is 5 seconds, and read and write timeouts are 30 seconds each.
     */
    public OkHttpClient.Builder createOkHttpBuilder() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(5L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS);
        return builder;
    }

    /**
     * Built once per NetClient. Building it also builds the OkHttpClient, so the interceptor chain
     * is fixed the first time either getter runs.
     */
    public u_2 getRetrofit() {
        if (retrofit == null) {
            Gson gson = createGson();
            retrofit = createRetrofitBuilder(gson)
                    .h(getOkHttpClient())
                    .e();
        }
        return retrofit;
    }

    /**
     * SSL is configured before interceptors are added. The null check means addDefaultInterceptors
     * runs only through this first call, which keeps the built-in interceptors from being inserted
     * twice.
     */
    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder okHttpBuilder = createOkHttpBuilder();
            configureSsl(okHttpBuilder);
            addDefaultInterceptors();
            addInterceptors(okHttpBuilder);
            setEventListeners(okHttpBuilder);
            okHttpClient = okHttpBuilder.build();
        }
        return okHttpClient;
    }

    /**
     * With one provider supplying first [A], beforeEncrypt [B] and last [C], and Builder
     * interceptor X, the list becomes [A, Header, HostConfig, ReplaceHost, B, Logging, Common, C,
     * X]. OkHttp runs application interceptors in that order, so headers are added before host
     * handling and logging.
     */
    public final void addDefaultInterceptors() {
        if (interceptorIndex == null) {
            interceptorIndex = new AtomicInteger(0);
        }
        addFirstInterceptors();
        interceptors.add(interceptorIndex.getAndIncrement(), createHeaderInterceptor());
        interceptors.add(interceptorIndex.getAndIncrement(), new CloudHostConfigInterceptor());
        interceptors.add(interceptorIndex.getAndIncrement(), new CloudReplaceHostInterceptor());
        addBeforeEncryptInterceptors();

        interceptors.add(interceptorIndex.getAndIncrement(), createLoggingInterceptor());
        interceptors.add(interceptorIndex.getAndIncrement(), createCommonInterceptor());
        addLastInterceptors();
    }

    /**
     * If both are set, eventListenerFactory is applied second.
     */
    public final void setEventListeners(OkHttpClient.Builder builder) {
        if (eventListener != null) {
            builder.eventListener(eventListener);
        }
        if (eventListenerFactory != null) {
            builder.eventListenerFactory(eventListenerFactory);
        }
    }

    /**
     * The host config's convert and call adapter factories are passed first. This client's
     * callAdapterFactory comes next, then rj.a_2.b(gson) and the client name through c.
     */
    public final u_2.b_2 createRetrofitBuilder(Gson gson) {
        u_2.b_2 builder = new u_2.b_2();
        if (this.hostConfigRef != null && this.hostConfigRef.get() != null) {
            HttpConfig hostConfig = this.hostConfigRef.get();
            if (hostConfig.getConvertFactory() != null) {
                builder.b(hostConfig.getConvertFactory());
            }
            if (hostConfig.getCallAdapterFactory() != null) {
                builder.a(hostConfig.getCallAdapterFactory());
            }
        }
        if (callAdapterFactory != null) {
            builder.a(callAdapterFactory);
        }
        return builder.b(rj.a_2.b(gson)).c(this.name);
    }

    /**
     * Only applies the host config's SSL factory, trust manager and hostname verifier when a
     * config is present, isSecure is true, isEncryption is false and all three values are
     * non-null. Otherwise OkHttp's defaults stay.
     */
    public final void configureSsl(OkHttpClient.Builder builder) {
        if (hostConfigRef == null || hostConfigRef.get() == null) {
            return;
        }

        HttpConfig config = hostConfigRef.get();
        if (!isSecure || config.isEncryption()) {
            return;
        }

        SSLSocketFactory sslFactory = config.getSSLSocketFactory();
        X509TrustManager trustManager = config.getTrustManager();
        HostnameVerifier hostnameVerifier = config.getHostnameVerifier();
        if (sslFactory != null && trustManager != null && hostnameVerifier != null) {
            builder.sslSocketFactory(sslFactory, trustManager);
            builder.hostnameVerifier(hostnameVerifier)
                    .sslSocketFactory(sslFactory, trustManager);
        }
    }

    /**
     * Each hook defaults to an empty list, so a provider can override only the positions it needs.
     */
    public interface InterceptorProvider {
        default List<Interceptor> insertFirst() {
            return new ArrayList<>();
        }
        default List<Interceptor> insertLast() {
            return new ArrayList<>();
        }
        default List<Interceptor> insertBeforeEncrypt() {
            return new ArrayList<>();
        }
    }
}
