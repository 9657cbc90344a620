/*
 * Adds common, user, business and custom headers to each request that shouldIntercept accepts,
 * then passes the request down the chain. The four header maps are merged into one, values are
 * trimmed and run through HeaderEncoder, and each pair is applied to the request in turn. A
 * failure while building headers is logged and does not stop the request.
 */
package com.platform.account.net.netrequest.uc;

import android.content.Context;

import config.BizHeaderManager;

import header.CommonHeaderProvider;
import header.UserHeaderProvider;

import interceptor.BaseInterceptor;

import java.io.IOException;
import java.util.Map;
import java.util.Set;

import logging.Logger;

import okhttp3.Interceptor;

import utils.BizHeaderProvider;
import utils.HeaderEncoder;
import utils.StringUtils;

import wi.p_2;
import wi.q_2;

/**
 * Compose various request and rebuild Request.
 */

public class HeaderInterceptor extends BaseInterceptor {

    public final Context context;
    public final BizHeaderManager headerProvider;

    public HeaderInterceptor(Context context, BizHeaderManager headerProvider) {
        this.context = context;
        this.headerProvider = headerProvider;
    }

    @Override
    public q_2 intercept(Interceptor.Chain chain) throws IOException {
        p_2 originalRequest = chain.request();

        // shouldIntercept is inherited, and when it returns false the request goes on with no
        // headers added.
        if (!shouldIntercept(originalRequest)) {
            Logger.i("HeaderInterceptor", "no need intercept");
            return chain.proceed(originalRequest);
        }

        try {
            // Later putAll calls replace equal keys. A key present in both the user map and the
            // custom common headers ends up with the custom value, since the order is common,
            // user, business, then custom.
            Map<String, String> map = CommonHeaderProvider.getHeaders(context, headerProvider);
            //用户信息头
            Map<String, String> userMap = UserHeaderProvider.getHeaders(context, headerProvider);
            map.putAll(userMap);

            //业务信息头
            Map<String, String> bizMap = BizHeaderProvider.getHeaders(headerProvider);
            map.putAll(bizMap);

            //自定义请求头
            if (headerProvider != null && headerProvider.getCommonHeader() != null) {
                map.putAll(headerProvider.getCommonHeader());
            }
            if (!map.isEmpty()) {
                Set<Map.Entry<String, String>> entries = map.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    String key = entry.getKey();
                    String value = entry.getValue();
                    // Pairs with an empty key or value are skipped. Because originalRequest is
                    // replaced pair by pair, an exception midway keeps the headers already
                    // applied.
                    if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(value)) {
                        String encode = HeaderEncoder.encode(value.trim());
                        originalRequest = originalRequest.i().a(key.trim(), encode).b();
                    }
                }
            }
        } catch (Exception ex) {
            Logger.e("HeaderInterceptor", ex.getMessage());
        }

        q_2 request;
        try {
            request = chain.proceed(originalRequest);
        } catch (Exception ex) {
            Logger.e("HeaderInterceptor", ex.getMessage());
            // Every failure from proceed, IOException included, is rethrown wrapped in a new
            // IOException.
            throw new IOException(ex);
        }
        return request;
    }

}
