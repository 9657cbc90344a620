/*
 * Converts between the toolbox Request, NetworkResponse and PerformError types and the okhttp3
 * objects used by OKHttpProtocol. builder turns a Request into a call object with a cache policy,
 * encoded headers, the method and an optional body from converToResponseBody.
 * convertToNetWorkResponse reads a finished response into a NetworkResponse holding the whole
 * body, the headers and the elapsed time, and passes that time to logSlowRequests. All members are
 * static, and the only field is the slow-request threshold.
 */
package com.platform.usercenter.ac.net.okhttp;

import android.text.TextUtils;
import android.util.Log;

import com.platform.usercenter.ac.support.net.toolbox.NetworkResponse;
import com.platform.usercenter.ac.support.net.toolbox.PerformError;
import com.platform.usercenter.ac.support.net.toolbox.Request;
import com.platform.usercenter.tools.device.UCDeviceInfoUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.a0_2;
import okhttp3.b0_2;
import okhttp3.c0_2;
import okhttp3.d_2;
import okhttp3.s_2;
import okhttp3.w_2;
import okhttp3.z_2;

public class OkHttpObjAdapter {
    /**
     * The threshold in ms below which we don't log for slow-requests
     */
    private static int SLOW_REQUEST_THRESHOLD_MS = 3000;

    /**
     * 拼接两种请求方式，GET、POST
     *
     * @param request 请求参数
     * @return 请求体
     */
    public static z_2 builder(Request request) {

        // A null request throws, while a missing body below makes builder return null instead.
        if (null == request) {
            throw new IllegalStateException("request is null!");
        }

        z_2 retRequest = null;
        try {
            d_2 cacheControl;
            // Requests that allow caching get a cache control built with 30 seconds; all
            // others get the other builder setting.
            if (request.shouldCache()) {
                cacheControl = new d_2.a_2().c(30, TimeUnit.SECONDS).a();
            } else {
                cacheControl = new d_2.a_2().e().a();
            }

            z_2.a_2 builder = new z_2.a_2().l(request.getUrl()).k(request.getTag()).c(cacheControl);

            for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) request.getHeaders().entrySet()) {
                if (!TextUtils.isEmpty(entry.getValue()) && !TextUtils.isEmpty(entry.getKey())) {
                    // Entries with an empty key or value are dropped, and values pass through
                    // UCDeviceInfoUtil.getValueEncoded while keys are added as-is.
                    builder.a(entry.getKey(), UCDeviceInfoUtil.getValueEncoded(entry.getValue()));
                }
            }

            a0_2 requestBody = null;
            // Only requests that allow a body get one; otherwise null is passed with the method to
            // g().
            if (request.allowRequestBody()) {
                requestBody = converToResponseBody(request);
            }

            builder.g(request.getMethod(), requestBody);

            retRequest = builder.b();
        } catch (IOException e) {
            // converToResponseBody is the only IOException source here, thrown when the body is
            // missing; the exception is printed and builder returns null.
            e.printStackTrace();
        }


        return retRequest;
    }

    /**
     * 转换请求体，请求参数为字符串
     *
     * @param request 请求参数
     * @return okhttp3.RequestBody
     * @throws IOException 请求参数异常或无请求参数
     */
    public static a0_2 converToResponseBody(Request request) throws IOException {
        // Throws when the request or getBody() is null; builder catches this.
        if (null == request || null == request.getBody()) {
            throw new IOException("body is null or body content is null!");
        }

        final w_2 MEDIA_TYPE_MARKDOWN = w_2.g("application/x-www-form-urlencoded; charset=utf-8");

        // The request's own content type is used when non-empty; otherwise MEDIA_TYPE_MARKDOWN,
        // form-urlencoded with UTF-8, is used.
        return a0_2.create(!TextUtils.isEmpty(request.getBodyContentType()) ? w_2.g(request.getBodyContentType()) : MEDIA_TYPE_MARKDOWN, request.getBody());

    }

    /**
     * 异常转换
     *
     * @param throwable 异常
     * @return PerformError
     */
    public static PerformError convertToNetWorkError(Throwable throwable) {
        // Wraps any throwable without inspecting it; OKHttpProtocol passes both IOExceptions and
        // parser exceptions here.
        return new PerformError(throwable);
    }

    /**
     * Reads the contents of HttpResponse into a byte[].
     */
    public static NetworkResponse convertToNetWorkResponse(b0_2 okHttpResponse) throws IOException {
        // Only responses where U() is true or the code is 304 are converted. Every other case,
        // including a null response, returns null, which OKHttpProtocol turns into a
        // NoConnectionError.
        if (null != okHttpResponse && (okHttpResponse.U() || 304 == okHttpResponse.r())) {
            int responseCode = okHttpResponse.r();
            boolean notModified = 304 == responseCode;

            c0_2 responseBody = okHttpResponse.a();

            byte[] rawBody = null;
            if (null != responseBody) {
                // bytes() reads the whole body into memory at once.
                rawBody = responseBody.bytes();
            }

            s_2 headerList = okHttpResponse.P();

            HashMap<String, String> headers = null;
            if (null != headerList && headerList.size() != 0) {
                // Sized to the header count; for a repeated header name, put keeps the last value.
                headers = new HashMap<>(headerList.size());
            }

            for (int i = 0; i < headerList.size(); i++) {
                headers.put(headerList.c(i), headerList.h(i));
            }

            // Elapsed time is f0() minus l0(). For example, 5200 minus 1200 gives a cost of 4000,
            // which exceeds the 3000 ms threshold and is logged.
            long cost = okHttpResponse.f0() - okHttpResponse.l0();
            logSlowRequests(cost, null, rawBody, responseCode);

            return new NetworkResponse(responseCode, rawBody, headers, notModified, cost);
        }

        return null;
    }

    /**
     * Logs requests that took over SLOW_REQUEST_THRESHOLD_MS to complete.
     */
    private static void logSlowRequests(long requestLifetime, Request<?> request, byte[] responseContents, int statusCode) {
        // The comparison is strictly greater than, so exactly 3000 ms is not logged. The size
        // field shows the body length, or the text null when no body was read.
        if (requestLifetime > SLOW_REQUEST_THRESHOLD_MS) {
            Log.d("NetDog", String.format(Locale.US,
                    "rsp for req=<%s> [lifetime=%d], [size=%s], " + "[statusCode=%d] ", request, requestLifetime, responseContents != null ? responseContents.length : "null", statusCode));
        }
    }
}
