/*
 * Sends asynchronous HTTP requests for the AbstractProtocol request and delivery layer through one
 * client built in the constructor. The constructor configures it with the parent's timeouts, SSL
 * socket factory, trust manager and hostname verifier, a HostInterceptImpl, the OpenID header
 * interceptor below and, when it can be built, a HeyConfig. request() turns a Request into a call
 * object with OkHttpObjAdapter.builder. Its callback hands each response to onParserResponse,
 * which routes it to success, HTTP status error or no-connection error and posts the outcome
 * through mDelivery. cancle and cancleAll cancel calls found in two collections reached through
 * q(), download streams a response body into a file while reporting progress, and getInstance
 * keeps one lazily created instance.
 */
package com.platform.usercenter.ac.net.okhttp;

import android.text.TextUtils;

import com.heytap.common.LogLevel;
import com.heytap.httpdns.env.ApiEnv;
import com.heytap.nearx.cloudconfig.api.AreaCode;
import com.heytap.okhttp.extension.HeyConfig;
import com.platform.usercenter.BaseApp;
import com.platform.usercenter.ac.support.net.toolbox.AbstractProtocol;
import com.platform.usercenter.ac.support.net.toolbox.NetWorkStatusError;
import com.platform.usercenter.ac.support.net.toolbox.NetworkError;
import com.platform.usercenter.ac.support.net.toolbox.NetworkResponse;
import com.platform.usercenter.ac.support.net.toolbox.NoConnectionError;
import com.platform.usercenter.ac.support.net.toolbox.PerformError;
import com.platform.usercenter.ac.support.net.toolbox.Request;
import com.platform.usercenter.ac.support.net.toolbox.Response;
import com.platform.usercenter.ac.support.net.toolbox.ServerError;
import com.platform.usercenter.net.HostInterceptImpl;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.device.OpenIDHelper;
import com.platform.usercenter.tools.env.EnvUtils;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.UCRuntimeEnvironment;
import com.platform.usercenter.tools.os.Version;
import com.platform.usercenter.util.NetErrorBuryUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.b0_2;
import okhttp3.e_2;
import okhttp3.f_2;
import okhttp3.u_2;
import okhttp3.y_2;
import okhttp3.z_2;

@Deprecated
public class OKHttpProtocol extends AbstractProtocol {
    private final static String TAG = "OKHttpProtocol";

    /**
     * Created once in the constructor and shared by request, download, cancle and cancleAll.
     */
    private y_2 mOkHttpClient = null;
    /**
     * Filled by the first getInstance(Config) call; after that, any Config passed to getInstance
     * has no effect.
     */
    private static OKHttpProtocol sInstance;
    private static final long PRODUCT_ID = 62088;

    public OKHttpProtocol(Config config) {
        super(config);
        // 初始化OkHttpClient
        y_2.a_2 builder = new y_2.a_2();

        builder.e(getConnectTimeout(), TimeUnit.MILLISECONDS)// 设置连接超时时间
                .U(getWriteTimeout(), TimeUnit.MILLISECONDS)// 设置写入超时时间
                .R(getReadTimeout(), TimeUnit.MILLISECONDS)// 设置读取数据超时时间
                // 和一些连接池的复用问题，在这里不消费该异常
                .k(false)
                .T(getSslSocketFactory(), getX509TrustManager())
                .P(getHostnameVerifier());

        builder.a(new HostInterceptImpl());
        // OpenIDAppendInterceptor has a private constructor, so this is the only place it is
        // created.
        builder.a(new OpenIDAppendInterceptor());

        // Any Throwable from building the HeyConfig, including a class missing at runtime, is
        // logged and swallowed, so the client is still built on the next line without that config.
        try {
            builder.config(getHeyConfig(EnvUtils.isApkInDebug()).build(BaseApp.mContext));
        } catch (Throwable e) {
            UCLogUtil.e("Didn't find class HeyConfig");
        }
        mOkHttpClient = builder.c();
    }

    private HeyConfig.Builder createForeignHeyConfig(boolean isApkInDebug) {
        return new HeyConfig.Builder()
                .setEnv(isApkInDebug ? ApiEnv.TEST : ApiEnv.RELEASE)
                .setLogLevel(isApkInDebug ?
                        LogLevel.LEVEL_VERBOSE : LogLevel.LEVEL_NONE);
    }

    private HeyConfig.Builder createInlandHeyConfig(boolean isApkInDebug) {
        // Reads the version name from BaseApp.mContext, so that context must be set before the
        // first instance is created on the inland path.
        String versionName = ApkInfoHelper.getVersionName(BaseApp.mContext);
        HeyConfig.Builder builder = new HeyConfig.Builder()
                .setRegionAndVersion("CN", versionName)
                .setEnv(isApkInDebug ? ApiEnv.TEST : ApiEnv.RELEASE)
                .setLogLevel(isApkInDebug ?
                        LogLevel.LEVEL_VERBOSE : LogLevel.LEVEL_NONE)
                .setCloudConfig(PRODUCT_ID, AreaCode.CN);
        return builder;
    }

    /**
     * UCRuntimeEnvironment.sIsExp picks the foreign builder, otherwise the inland one. The inland
     * builder also fixes the region to CN with the app version name and attaches cloud config for
     * PRODUCT_ID with AreaCode.CN. In both, a debug APK gets the TEST environment with verbose
     * logs, and a release APK gets RELEASE with no logs.
     */
    private HeyConfig.Builder getHeyConfig(boolean isApkInDebug) {
        return UCRuntimeEnvironment.sIsExp ?
                createForeignHeyConfig(isApkInDebug) : createInlandHeyConfig(isApkInDebug);
    }

    /**
     * Uses Config.newDefault(); if an instance already exists, this default Config is ignored.
     */
    public static OKHttpProtocol getInstance() {
        return OKHttpProtocol.getInstance(Config.newDefault());
    }

    /**
     * Transport failures are wrapped in a PerformError, passed through the Request's own
     * parseNetworkError and posted as an error. Any received response goes to onParserResponse
     * with needErrorBury set to false.
     */
    @Override
    public <T> void request(final Request<T> request) {
        z_2 rawCall = OkHttpObjAdapter.builder(request);

        mOkHttpClient.b(rawCall).k(new f_2() {
            @Override
            public void onFailure(e_2 call, IOException e) {
                PerformError error = request.parseNetworkError(OkHttpObjAdapter.convertToNetWorkError(e));
                mDelivery.postError(request, error);
                if (false && null != error) {
                    NetErrorBuryUtil.buryNetError(error.getMessage());
                }
            }

            @Override
            public void onResponse(e_2 call, b0_2 response) throws IOException {
                onParserResponse(response, request, false);
            }
        });
    }


    /**
     * 解析服务器返回的数据
     *
     * @param response
     * @param request
     * @throws IOException
     */
    private <T> void onParserResponse(b0_2 response, Request<T> request, boolean needErrorBury) throws IOException {
        // A response for which U() is false is only logged here and still flows on.
        // convertToNetWorkResponse returns null for it unless its code is 304, so it ends in the
        // NoConnectionError branch below.
        if (null != response && !response.U()) {
            UCLogUtil.e(String.format(Locale.US, "Unexpected okhttp response code %d and message is %s for %s", response.r(), response.Q(), request.getUrl()));
            if (needErrorBury) {
                NetErrorBuryUtil.buryNetError(response.toString());
            }
        }
        NetworkResponse networkResponse = OkHttpObjAdapter.convertToNetWorkResponse(response);

        if (null != networkResponse) {
            // Validate the response before attempting to deliver it
            boolean isError = (networkResponse.statusCode < 200 || networkResponse.statusCode > 299) && !networkResponse.notModified;

            // A 304 has notModified set and so counts as success although it is outside 200 to
            // 299. For example, 204 and 304 go to onResponseSuccess, and 500 goes to
            // onResponseError.
            if (isError) {
                onResponseError(response, networkResponse, request, needErrorBury);
            } else {
                onResponseSuccess(request, needErrorBury, networkResponse);
            }

        } else {
            // Reached when the adapter returned null. The error carries f0() minus l0(), the same
            // difference the adapter records as cost.
            NoConnectionError connectionError = new NoConnectionError();
            connectionError.setNetworkTimeMs(response.f0() - response.l0());
            mDelivery.postError(request, connectionError);
            if (needErrorBury) {
                NetErrorBuryUtil.buryNetError(connectionError.getMessage());
            }
        }
    }

    /**
     * The Request parses the NetworkResponse itself: isSuccess() true delivers result.result,
     * otherwise result.error is posted. Any Throwable thrown while parsing becomes a PerformError
     * and is posted, so a parser exception reaches the caller as an error instead of propagating
     * out of onResponse.
     */
    private <T> void onResponseSuccess(Request<T> request, boolean needErrorBury, NetworkResponse networkResponse) {
        try {
            Response<T> result = request.parserResponse(networkResponse);

            UCLogUtil.e("tag", "req==" + result.isSuccess());

            if (result.isSuccess()) {
                mDelivery.postResponse(request, result.result);
            } else {
                mDelivery.postError(request, result.error);
                if (needErrorBury) {
                    if (null != result.error) {
                        NetErrorBuryUtil.buryNetError(result.error.getMessage());
                    }
                }
            }
        } catch (Throwable e) {
            PerformError error = OkHttpObjAdapter.convertToNetWorkError(e);
            mDelivery.postError(request, error);
            UCLogUtil.e(TAG, e.toString());
            if (needErrorBury) {
                if (null != error) {
                    NetErrorBuryUtil.buryNetError(error.getMessage());
                }
            }
        }
    }

    private <T> void onResponseError(b0_2 response, NetworkResponse networkResponse, Request<T> request, boolean needErrorBury) {
        UCLogUtil.e(String.format(Locale.US, "Unexpected response code %d for %s", networkResponse.statusCode, request.getUrl()));
        PerformError statusError;
        // This check comes before the body check, so when isHttpmoveTemp() is true the error is
        // always NetWorkStatusError(2, null), whether or not data is present.
        if (networkResponse.isHttpmoveTemp()) {
            UCLogUtil.d("302 need login and verify");
            statusError = new NetWorkStatusError(2, null);
        } else if (null != networkResponse.data) {
            // With a body, 401 and 403 map to NetworkError and any other status maps to
            // ServerError. With no body, every status maps to NetworkError.
            switch (networkResponse.statusCode) {
                case 401:
                case 403:
                    statusError = new NetworkError();
                    break;
                default:
                    statusError = new ServerError();
                    break;
            }

        } else {
            statusError = new NetworkError();
        }
        // Elapsed time is attached to every status error before it is posted.
        statusError.setNetworkTimeMs(response.f0() - response.l0());
        mDelivery.postError(request, statusError);
        if (needErrorBury) {
            NetErrorBuryUtil.buryNetError(statusError.getMessage());
        }
    }

    /**
     * Cancels each call in either collection from q() whose a().j() equals tag, and returns true
     * if at least one matched. tag must be non-null because equals is called on it.
     */
    @Override
    public boolean cancle(Object tag) {
        boolean ret = false;
        for (e_2 call : mOkHttpClient.q().i()) {
            if (tag.equals(call.a().j())) {
                call.cancel();
                ret = true;
            }
        }
        for (e_2 call : mOkHttpClient.q().j()) {
            if (tag.equals(call.a().j())) {
                call.cancel();
                ret = true;
            }
        }
        return ret;
    }


    /**
     * Cancels every call in the same two collections, with no tag filter.
     */
    @Override
    public void cancleAll() {
        for (e_2 call : mOkHttpClient.q().i()) {
            call.cancel();
        }
        for (e_2 call : mOkHttpClient.q().j()) {
            call.cancel();
        }
    }

    @Override
    public void download(String url,
                         final String destFileDir,
                         final String destFileName,
                         final OnDownloadListener listener) {
        // Built from the URL alone, without the headers, cache control or tag that
        // OkHttpObjAdapter.builder sets for request().
        final z_2 request = new z_2.a_2().l(url).b();
        //异步请求
        mOkHttpClient.b(request).k(new f_2() {
            @Override
            public void onFailure(e_2 call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(e_2 call, b0_2 response) throws IOException {
                byte[] buf = new byte[2048];
                int len = 0;

                // When U() is false, the body is closed and the status code is reported as an
                // IOException. No directory or file is created in that case.
                if (!response.U()) {
                    response.a().close();
                    listener.onDownloadFailed(new IOException("Unexpected response code " + response.r()));
                    return;
                }
                // Missing parent directories are created, and an existing file named destFileName
                // is overwritten by the FileOutputStream.
                File file = new File(destFileDir);
                if (!file.exists()) {
                    file.mkdirs();
                }
                File destFile = new File(file, destFileName);
                // Try-with-resources closes both streams even if reading or writing fails. Any
                // exception goes to onDownloadFailed, and onDownloadSuccess is then not called.
                try (InputStream is = response.a().byteStream();
                     FileOutputStream output = new FileOutputStream(destFile)) {
                    long total = response.a().contentLength();
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        output.write(buf, 0, len);
                        sum += len;
                        // Progress is reported only when the length is known and positive. For
                        // example, 1024 of 4096 bytes gives (int)(1024/4096*100) = 25, while a
                        // total of -1 skips every progress callback.
                        if (total > 0) {
                            int progress = (int) (sum * 1.0f / total * 100);
                            listener.onDownloading(progress);
                        }
                    }
                    output.flush();
                    listener.onDownloadSuccess(destFile);
                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                }
            }
        });

    }

    /**
     * Only the first call creates the instance, so only its Config is ever used.
     */
    public static OKHttpProtocol getInstance(Config config) {
        if (sInstance == null) {
            sInstance = new OKHttpProtocol(config);
        }
        return sInstance;
    }

    /**
     * When Version.hasQ() is true, each OpenID header entry with a non-empty key and value is
     * added with both trimmed, and the request is rebuilt once per entry. When hasQ() is false, or
     * the map is null or empty, the request proceeds unchanged.
     */
    public static class OpenIDAppendInterceptor implements u_2 {

        private OpenIDAppendInterceptor() {
        }

        @Override
        public b0_2 intercept(u_2.a_2 chain) throws IOException {
            z_2 request = chain.a();
            if (Version.hasQ()) {
                Map<String, String> openIdHeader = OpenIDHelper.getOpenIdHeader(BaseApp.mContext);
                if (openIdHeader != null && openIdHeader.size() > 0) {
                    for (Map.Entry<String, String> entry : openIdHeader.entrySet()) {
                        if (!TextUtils.isEmpty(entry.getValue())
                                && !TextUtils.isEmpty(entry.getKey())) {
                            request = request.i()
                                    .a(entry.getKey().trim(), entry.getValue().trim())
                                    .b();
                        }
                    }
                    return chain.b(request);
                }
            }
            return chain.b(request);
        }
    }
}
