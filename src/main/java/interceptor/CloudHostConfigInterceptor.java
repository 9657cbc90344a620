/*
 * Before a request continues, loads the cloud host configuration for its scheme-plus-host base URL
 * through CloudHostLoader, then hands the unchanged request to chain.c. Requests excluded by
 * NoIntercept or marked NoDynamicHost skip the load. The load result is only logged, so a failed
 * load still lets the request continue.
 */
package interceptor;

import com.platform.account.net.netrequest.annotation.NoDynamicHost;

import java.io.IOException;

import okhttp3.j_2;

import host.CloudHostLoader;
import http.DeviceInfo;
import http.HttpRequest;
import logging.NetLog;
import util.AnnotationUtil;

/**
 * 对请求的 host 预先加载云端 host 配置
 */
public class CloudHostConfigInterceptor extends BaseInterceptor {
    private static final String TAG = "CloudHostConfigInterceptor";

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

    @Override
    public DeviceInfo intercept(j_2.a_2 chain) throws IOException {
        HttpRequest originRequest = chain.a();
        if (!shouldIntercept(originRequest)) {
            NetLog.i(TAG, "no need intercept");
            return chain.c(originRequest);
        }
        if (!isDynamicHostAllowed(originRequest)) {
            NetLog.d(TAG, Thread.currentThread() + "not intercept, no need dynamic host");
            return chain.c(originRequest);
        }
        // The class-wide lock serializes loads across all instances and threads, so concurrent
        // requests wait for each other's loadHostConfig call instead of loading in parallel.
        synchronized (CloudHostConfigInterceptor.class) {
            String baseUrl = buildHostUrl(originRequest);
            boolean success = CloudHostLoader.loadHostConfig(baseUrl);
            NetLog.d(TAG, Thread.currentThread() + ", isSuccess:" + success);
        }
        return chain.c(originRequest);
    }

}
