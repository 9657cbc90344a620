/*
 * A caller sets a Builder's server URL, optional header manager and interceptor lists, and build
 * assembles one OkHttpClient with a fixed interceptor order: the first list, then the header step,
 * then the last list. The module keeps that client and makes a new Retrofit on each
 * provideNormalRetrofit call, all sharing it. The header step asks the header manager for its
 * values on every request, not once at build time, so a changed device id or guid is picked up by
 * the next request.
 */
package com.platform.usercenter.network;

import android.text.TextUtils;

import com.platform.usercenter.BaseApp;
import com.platform.usercenter.basic.core.mvvm.LiveDataCallAdapterFactory;
import com.platform.usercenter.network.data.HeaderOpenIdBean;
import com.platform.usercenter.network.header.IBizHeaderManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * An HTTP stack on one server URL: OkHttp with the caller's first interceptors, the business
 * headers and the caller's last interceptors; Retrofit with Gson whose calls may return
 * {@code LiveData<ApiResponse<T>>}.
 */
public final class NetworkModule {
    private static final long TIMEOUT_SECONDS = 30;

    private final String mBaseUrl;
    private final OkHttpClient mClient;

    private NetworkModule(String baseUrl, OkHttpClient client) {
        mBaseUrl = baseUrl;
        mClient = client;
    }

    /**
     * The LiveData call adapter lets interface methods return LiveData; Gson turns JSON bodies
     * into the declared types.
     */
    public Retrofit provideNormalRetrofit() {
        return new Retrofit.Builder().baseUrl(mBaseUrl).client(mClient)
                .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                .addConverterFactory(GsonConverterFactory.create()).build();
    }

    public static final class Builder {
        private final String mBaseUrl;
        private IBizHeaderManager mBizHeaderManager;
        /**
         * Both lists start empty so build can loop over them when no setter is called; a setter
         * replaces the list, and a null list would make build throw.
         */
        private List<Interceptor> mFirstInterceptors = new ArrayList<>();
        private List<Interceptor> mLastInterceptors = new ArrayList<>();
        private boolean mIsDebug;

        public Builder(String baseUrl) {
            mBaseUrl = baseUrl;
        }

        public Builder setBizHeaderManager(IBizHeaderManager manager) {
            mBizHeaderManager = manager;
            return this;
        }

        /**
         * The list is kept as given, not copied, so changes the caller makes to it before build
         * still count.
         */
        public Builder setFirstInterceptorList(List<Interceptor> interceptors) {
            mFirstInterceptors = interceptors;
            return this;
        }

        public Builder setLastInterceptorList(List<Interceptor> interceptors) {
            mLastInterceptors = interceptors;
            return this;
        }

        public Builder setIsDebug(boolean isDebug) {
            mIsDebug = isDebug;
            return this;
        }

        public NetworkModule build() {
            OkHttpClient.Builder client = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
            for (Interceptor interceptor : mFirstInterceptors) {
                client.addInterceptor(interceptor);
            }
            // Without a header manager no header step is added, and requests carry only what the
            // two lists add.
            if (mBizHeaderManager != null) {
                // The first interceptors see the request before these headers are set; the last
                // ones see it with them.
                client.addInterceptor(this::addBizHeaders);
            }
            for (Interceptor interceptor : mLastInterceptors) {
                client.addInterceptor(interceptor);
            }
            return new NetworkModule(mBaseUrl, client.build());
        }

        private okhttp3.Response addBizHeaders(Interceptor.Chain chain) throws java.io.IOException {
            Request.Builder request = chain.request().newBuilder();
            // Ext-App is always set, and header replaces any value the request already had for it.
            // The other three headers are set only when their value is non-empty.
            request.header("Ext-App", mBizHeaderManager.extApp());
            String deviceId = mBizHeaderManager.userDeviceID();
            if (!TextUtils.isEmpty(deviceId)) {
                request.header("X-Device-Id", deviceId);
            }
            // Reads the app's global context on each request, so BaseApp.mContext must be set
            // before the first call goes out.
            String fromPkg = mBizHeaderManager.fromPkg(BaseApp.mContext);
            if (!TextUtils.isEmpty(fromPkg)) {
                request.header("X-From-Pkg", fromPkg);
            }
            HeaderOpenIdBean openId = mBizHeaderManager.getHeaderOpenId(BaseApp.mContext);
            // A null bean, as the interface's default method returns, or an empty guid leaves
            // X-Guid off.
            if (openId != null && !TextUtils.isEmpty(openId.guid)) {
                request.header("X-Guid", openId.guid);
            }
            // The rebuilt request goes down the chain, so interceptors added after this step see
            // the new headers.
            return chain.proceed(request.build());
        }
    }
}
