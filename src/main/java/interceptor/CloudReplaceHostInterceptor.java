/*
 * Rewrites a request's scheme and host to a cloud-configured target. intercept builds the
 * scheme-plus-host base URL, and resolveHost looks it up in CloudHostManager, choosing a
 * region-specific host when a region is set and the default host otherwise. extractScheme and
 * extractHost then parse the chosen value. The request goes on unchanged if it is excluded, is
 * marked NoDynamicHost, has no matching config, or the value does not yield both parts.
 */
package interceptor;

import android.text.TextUtils;

import com.platform.account.net.netrequest.annotation.NoDynamicHost;

import java.io.IOException;

import okhttp3.j_2;

import host.CloudHostManager;
import http.DeviceInfo;
import http.HttpRequest;
import http.RequestExecutor;
import logging.NetLog;
import util.AnnotationUtil;

/**
 * 云服务替换 host
 */
public class CloudReplaceHostInterceptor extends BaseInterceptor {
    private static final String TAG = "CloudReplaceHostInterceptor";

    public final String getCloudHost(String host) {
        // Returns null when no host config is registered for the key; otherwise returns that
        // config's default host.
        return CloudHostManager.getHostConfig(host) == null ? null : CloudHostManager.getHostConfig(host).getDefaultHost();
    }

    public final String resolveHost(String host, HttpRequest request) {
        if (request == null) {
            return null;
        }
        // The key passed in from intercept is the full scheme-plus-host string from buildHostUrl,
        // not a bare host name.
        if (CloudHostManager.getHostConfig(host) == null) {
            return null;
        }

        String domainList;
        String region;
        // A missing region config or an empty region falls back to the default host. Otherwise the
        // backend-reported region selects the host, which may itself be empty, and then intercept
        // leaves the request unchanged.
        if (CloudHostManager.getRegionConfig() == null || TextUtils.isEmpty(CloudHostManager.getRegionConfig().getRegion())) {
            domainList = getCloudHost(host);
        } else {//后台服务获取的区域
            region = CloudHostManager.getRegionConfig().getRegion();
            domainList = CloudHostManager.getHostConfig(host).getHostByRegion(region);
        }
        return domainList;
    }

    /**
     * 是否允许使用动态host
     * true：允许使用动态host
     *
     * @param request HttpRequest
     * @return boolean
     */
    public final boolean isDynamicHostAllowed(HttpRequest request) {
        NoDynamicHost noDynamicHostAnn = AnnotationUtil.getAnnotation(request, NoDynamicHost.class);
        return noDynamicHostAnn == null;
    }

    /**
     * URL 前址
     *
     * @param request String
     * @return String
     */
    public final String extractScheme(String request) {
        if (!TextUtils.isEmpty(request)) {
            // When a region config exists and reports non-HTTPS, the scheme is forced to http,
            // whatever scheme the resolved value carries.
            if (CloudHostManager.getRegionConfig() != null && !CloudHostManager.getRegionConfig().isHttps()) {
                return "http";
            }
            try {
                RequestExecutor oldUrl = RequestExecutor.parse(request);
                if (oldUrl != null) {
                    return oldUrl.scheme();
                }
            } catch (Exception e) {
                // A parse failure is logged and ends in a null result instead of propagating.
                NetLog.i(TAG, "exception = " + e.getMessage());
            }
        }
        return null;
    }

    /**
     * URL 域名
     *
     * @param request String
     * @return String
     */
    public final String extractHost(String request) {
        if (!TextUtils.isEmpty(request)) {
            try {
                RequestExecutor oldUrl = RequestExecutor.parse(request);
                if (oldUrl != null) {
                    return oldUrl.host();
                }
            } catch (Exception e) {
                NetLog.i(TAG, "exception = " + e.getMessage());
            }
        }
        return null;
    }

    @Override
    public DeviceInfo intercept(j_2.a_2 chain) throws IOException {
        HttpRequest request = chain.a();
        if (!shouldIntercept(request)) {
            NetLog.i(TAG, "no need intercept");
            return chain.c(request);
        }
        if (!isDynamicHostAllowed(request)) {
            NetLog.d(TAG, "not intercept, no need change host");
            return chain.c(request);
        }

        String oldUrl = buildHostUrl(request);
        String url = resolveHost(oldUrl, request);
        NetLog.i(TAG, "url = " + url);
        if (TextUtils.isEmpty(url)) {
            return chain.c(request);
        }
        // The resolved value is treated as a full URL. If either extraction comes back empty, the
        // request goes out unchanged.
        String scheme = extractScheme(url);
        String host = extractHost(url);
        if (!TextUtils.isEmpty(scheme) && !TextUtils.isEmpty(host)) {
            // Only scheme and host are replaced, on a builder of the original URL, so its path and
            // query are kept.
            RequestExecutor baseUrl = request.url()
                    .newBuilder()
                    .scheme(scheme)
                    .host(host)
                    .build();
            NetLog.i(TAG, "final url = " + baseUrl.toString());
            HttpRequest newRequest = request.newBuilder()
                    .url(baseUrl)
                    .build();
            return chain.c(newRequest);
        }
        return chain.c(request);
    }

}
