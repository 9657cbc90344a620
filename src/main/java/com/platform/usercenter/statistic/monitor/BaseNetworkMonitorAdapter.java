/*
 * Network adapter for the track library's uploads: sendRequest turns each IRequestTracker into an
 * OkHttp call and wraps the outcome in an UploadResponse. A 400 "request fail" result with no body
 * is returned when statistics are switched off, the body is null or the call gives no response.
 * GET requests go to the tracker's own URL with encoded query parameters. POST requests whose URL
 * contains the stat/3012 path are passed to the subclass's createCall, and every other POST is
 * sent to the report path on NetWorkModuleProvider's base URL. Response headers are copied into a
 * map and the body is read fully before returning.
 */
package com.platform.usercenter.statistic.monitor;

import com.heytap.nearx.track.INetworkAdapter;
import com.heytap.nearx.track.IRequestTracker;
import com.heytap.nearx.track.UploadResponse;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.network.NetworkModule;
import com.platform.usercenter.tools.log.UCLogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import functions.ZeroArgAction;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

@Keep
abstract class BaseNetworkMonitorAdapter implements INetworkAdapter {
    private static final String REQUEST_PATH = "api/client/account/report";
    private static final String TAG = "BaseNetworkMonitorAdapter";
    private static final String STATISTIC_UPLOAD_FILTER_URL = "/stat/3012";
    private final MediaType mMediaType = MediaType.parse("application/encrypted-json;charset=utf-8");

    /**
     * Runs the call synchronously; any exception is logged and becomes a null return, which
     * sendRequest maps to the 400 result.
     */
    private Response getResponse(Request.Builder mRequest, OkHttpClient client) {
        Response response = null;
        try {
            response = client.newCall(mRequest.build()).execute();
            UCLogUtil.w(TAG, "getResponse---->code:" + response.code() + "\tmessage:" + response.message());
        } catch (Exception e) {
            UCLogUtil.e(TAG, e.getLocalizedMessage());
        }
        return response;
    }

    /**
     * Reads the whole body into memory, and OkHttp closes the body after bytes(); a null body or a
     * read error gives an empty array.
     */
    private byte[] getResponseContent(ResponseBody body) {
        byte[] content = new byte[0];
        if (body != null) {
            try {
                content = body.bytes();
            } catch (Exception e) {
                UCLogUtil.e(TAG, e.getMessage());
            }
        }
        return content;
    }

    /**
     * Adds the params to the URL after & if it already has a query, or after ? otherwise, then
     * drops the last character. Example: x?a=1 with {b: "c d"} becomes x?a=1&b=c+d; with no
     * params, the added ? or & is the character removed.
     */
    private String processGetRequestUrl(IRequestTracker iRequestTracker) {
        String url = iRequestTracker.getUrl();
        StringBuilder sb = new StringBuilder(url);
        Map<String, String> params = iRequestTracker.getParams();
        if (url.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }
        for (Map.Entry<String, String> next : params.entrySet()) {
            sb.append(encodeQueryPart(next.getKey()));
            sb.append("=");
            sb.append(encodeQueryPart(next.getValue()));
            sb.append("&");
        }
        // 移除最后一个"&"
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    /**
     * URLEncoder uses form encoding, so spaces become + rather than %20; UTF-8 is a standard
     * charset, so the fallback to the raw string is not reached in practice.
     */
    private static String encodeQueryPart(String s) {
        if (s == null) {
            return null;
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return s;
        }
    }

    /**
     * Sends the stat/3012 body. It may return null, and sendRequest catches and logs anything it
     * throws.
     */
    abstract public Response createCall(String json, OkHttpClient client, String baseUrl);

    /**
     * Null or empty headers become an empty map. A null response gives the 400 result with empty
     * bytes and length 0.
     */
    private UploadResponse trackResponse(IRequestTracker iRequestTracker, Response response, Map<String, String> headers) {
        if (headers == null || headers.size() == 0) {
            headers = Collections.emptyMap();
        }
        if (response == null) {
            return new UploadResponse(HTTP_BAD_REQUEST, "request fail", headers, () -> new byte[0],
                    () -> 0L, iRequestTracker.getTag());
        }
        ResponseBody body = response.body();
        // The length is read only when the supplier is called; OkHttp reports -1 when the length
        // is unknown.
        ZeroArgAction responseBytesSize = () -> body != null ? body.contentLength() : 0L;
        // The bytes are read now, so the supplier below returns this array instead of reading the
        // body again.
        byte[] bytes = getResponseContent(body);
        return new UploadResponse(response.code(), response.message(), headers, () -> bytes, responseBytesSize, iRequestTracker.getTag());
    }

    private static final int HTTP_BAD_REQUEST = 400;
    /**
     * Serializes calls to provideNormalOkHttpClient across upload threads.
     */
    private static final Object S_LOCK = new Object();

    @Override
    public UploadResponse sendRequest(IRequestTracker iRequestTracker) {
        if (!StatisticConfigHelper.checkSeerStatisticsOpen()) {
            UCLogUtil.i(TAG, "checkSeerStatisticsOpen false");
            return trackResponse(iRequestTracker, null, null);
        }
        Response response = null;
        Request.Builder mRequest = new Request.Builder();
        NetworkModule mNetworkModule = NetWorkModuleProvider.getInstance().provideNetworkModule();
        String baseUrl = NetWorkModuleProvider.getInstance().baseUrl();
        String url = baseUrl + REQUEST_PATH;
        // Only the exact string GET takes this branch; any other method, including null, is
        // handled as a POST upload.
        if ("GET".equals(iRequestTracker.getMethod())) {
            // A new client is built from the module's builder on each GET, and the tracker's URL
            // is used instead of baseUrl plus REQUEST_PATH.
            OkHttpClient client = mNetworkModule.providesOkHttpBuilder().build();
            mRequest.url(processGetRequestUrl(iRequestTracker)).get().build();
            response = getResponse(mRequest, client);
        } else {
            OkHttpClient client;
            synchronized (S_LOCK) {
                client = mNetworkModule.provideNormalOkHttpClient();
            }
            String json = iRequestTracker.getBody();
            if (json == null) {
                return trackResponse(iRequestTracker, null, null);
            }
            // 这里只处理stat/3012一个任务
            if (iRequestTracker.getUrl().contains(STATISTIC_UPLOAD_FILTER_URL)) {
                try {
                    response = createCall(json, client, baseUrl);
                    if (response != null) {
                        UCLogUtil.w(TAG, "createCall===>code:" + response.code() + "\tmessage:" + response.message());
                    }
                } catch (Exception e) {
                    UCLogUtil.e(TAG, e);
                }
            } else {
                // Other POST bodies go to baseUrl plus REQUEST_PATH, not to the tracker's URL.
                RequestBody body = RequestBody.create(mMediaType, json);
                mRequest.post(body);
                mRequest.url(url);
                response = getResponse(mRequest, client);
            }
        }
        if (response == null) {
            return trackResponse(iRequestTracker, null, null);
        }
        // Headers are copied by index, so a header name that repeats keeps only its last value.
        Headers headers = response.headers();
        Map<String, String> headerMap = new HashMap<>(headers.size());
        for (int i = 0; i < headers.size(); i++) {
            headerMap.put(headers.name(i), headers.value(i));
        }
        return trackResponse(iRequestTracker, response, headerMap);
    }

}
