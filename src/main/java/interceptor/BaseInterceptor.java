/*
 * Shared base for the interceptors that follow. buildHostUrl reduces a request's URL to scheme
 * plus host, and shouldIntercept lets a request opt out of specific interceptors through a
 * NoIntercept annotation that lists their classes.
 */
package interceptor;

import com.platform.account.net.netrequest.annotation.NoIntercept;

import java.util.Arrays;

import okhttp3.j_2;

import http.HttpRequest;
import http.RequestExecutor;
import util.AnnotationUtil;

/**
 * 拦截器的基类：提供复用的方法
 */
public abstract class BaseInterceptor implements j_2 {

    /**
     * build base url (scheme + host) of the request
     *
     * @param request HttpRequest
     * @return String
     */
    public String buildHostUrl(HttpRequest request) {
        RequestExecutor oldUrl = request.url();
        // Only host and scheme are copied into the new builder, so the path and query of the
        // original URL are not part of the result.
        RequestExecutor baseUrl = new RequestExecutor.Builder()
                .host(oldUrl.host())
                .scheme(oldUrl.scheme())
                .build();
        return baseUrl.toString();
    }

    /**
     * 拦截器是否执行，默认全部都执行
     *
     * @param request 请求
     * @return true:执行拦截器，false：不执行拦截器
     */
    public boolean shouldIntercept(HttpRequest request) {
        NoIntercept annotation = AnnotationUtil.getAnnotation(request, NoIntercept.class);
        if (annotation == null) {
            return true;
        }
        Class[] classes = annotation.value();
        // An annotation that lists no classes excludes no interceptor, so interception still runs.
        if (classes == null || classes.length == 0) {
            return true;
        } else {//指定不拦截的拦截器；true：需要拦截
            // Compares exact runtime classes, so a subclass of a listed interceptor is not
            // excluded and still intercepts.
            return !Arrays.asList(classes).contains(this.getClass());
        }
    }
}
