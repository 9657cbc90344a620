/*
 * Adds custom headers to each request unless NoIntercept excludes this interceptor. Maps from the
 * device, client and identity providers and the config's common headers are merged in that order,
 * so later sources overwrite earlier keys. Each pair whose name and value are both non-empty is
 * then trimmed, has its value encoded and is added.
 */
package interceptor;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Map;

import header.ClientHeaderProvider;
import header.DeviceHeaderProvider;
import util.IdentityHeaderUtil;
import util.StringUtil;

import okhttp3.j_2;

import http.DeviceInfo;
import http.HttpRequest;
import logging.NetLog;
import netconfig.NetConfig;

/**
 * add custom Header
 */
public class HeaderInterceptor extends BaseInterceptor {
    private static final String TAG = "HeaderInterceptor";
    public final Context context;
    public final NetConfig config;

    public HeaderInterceptor(Context context, NetConfig config) {
        this.context = context;
        this.config = config;
    }

    @Override
    public DeviceInfo intercept(j_2.a_2 chain) throws IOException {
        HttpRequest originRequest = chain.a();
        if (!shouldIntercept(originRequest)) {
            NetLog.i(TAG, "no need intercept");
            return chain.c(originRequest);
        }
        HttpRequest requestWithCustomHeaders = originRequest;
        try {
            Map<String, String> deviceHeaders = DeviceHeaderProvider.getHeaders(context, config);
            Map<String, String> clientHeaders = ClientHeaderProvider.getHeaders(context, config);
            // putAll writes into the map returned by DeviceHeaderProvider. Any exception while
            // merging or adding is caught below, and the request proceeds with whatever headers
            // were already added.
            deviceHeaders.putAll(clientHeaders);
            Map<String, String> identityHeader = IdentityHeaderUtil.getHeaders(config);
            deviceHeaders.putAll(identityHeader);
            if (config != null && config.getCommonHeader() != null) {
                deviceHeaders.putAll(config.getCommonHeader());
            }
            if (!deviceHeaders.isEmpty()) {
                for (Map.Entry<String, String> entry : deviceHeaders.entrySet()) {
                    String name = entry.getKey();
                    String value = entry.getValue();
                    if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(value)) {
                        String encodeValue = StringUtil.encode(value.trim());
                        // addHeader appends and does not replace, so a name already on the request
                        // ends up present twice. Each pair rebuilds the request.
                        requestWithCustomHeaders = requestWithCustomHeaders.newBuilder()
                                .addHeader(name.trim(), encodeValue)
                                .build();
                    }
                }
            }
        } catch (Exception e) {
            NetLog.e(TAG, e.getMessage());
        }
        try {
            // Exceptions from chain.c are logged and rethrown wrapped in a new IOException, so an
            // IOException arrives wrapped inside another.
            return chain.c(requestWithCustomHeaders);
        } catch (Exception exception) {
            NetLog.e(TAG, exception.getMessage());
            throw new IOException(exception);
        }
    }
}
