/*
 * Fills a caller-supplied string map with metrics about one HTTP exchange so the map can be
 * uploaded. collectData runs three steps in a fixed order: timing, size and foreground fields;
 * then the status code, plus fields parsed from the JSON body only when the code is 200; then two
 * constant library fields. Two JSON body shapes are recognised, one keyed by "success" and one
 * keyed by "result". collectExceptionData handles a failed call instead, recording the URL,
 * foreground state and exception message.
 */
package com.platform.usercenter.net.monitor;

import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.util.ActivityManager;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import okhttp3.b0_2;
import okhttp3.c0_2;
import okhttp3.e_2;

import okio.b_2;
import okio.d_2;

import org.json.JSONObject;

/**
 * @Description 监控数据采集
 */
public class NetMonitorCollector {

    private static final Charset UTF8 = StandardCharsets.UTF_8;

    private static String SUCCESS = "success";
    private static String ERROR_MSG = "error_msg";

    private static String TAG = "NetMonitorCollector";

    /**
     * Both arguments must be non-null because there is no guard here, unlike collectExceptionData.
     * The map is filled in place, and an IOException from reading the body propagates to the
     * caller.
     */
    public static void collectData(Map<String, String> monitorMap, b0_2 response) throws IOException {

        handleBasicData(monitorMap, response);
        handleCodeData(monitorMap, response);
        handleNetLibData(monitorMap);

    }

    /**
     * 处理异常数据
     */
    public static void collectExceptionData(Map<String, String> monitorMap, e_2 call, Exception e) {

        // If any argument is null the call does nothing, and the map stays as it was.
        if (monitorMap == null || call == null || e == null) {
            return;
        }

        String url = call.a().l().toString();
        // A null exception message is put into the map as is.
        String errorMsg = e.getMessage();

        monitorMap.put("url_path", url);
        monitorMap.put("is_foreground", String.valueOf(ActivityManager.isForgroundApp()));
        monitorMap.put(ERROR_MSG, errorMsg);

    }

    /**
     * A missing "success" key reads as false. "api_code" and "error_msg" are written only when an
     * "error" object exists. In that case error_msg holds the whole object's JSON text, and a
     * missing "code" gives "0".
     */
    private static void handleAccountApiData(Map<String, String> monitorMap, JSONObject bodyObj) {

        boolean success = bodyObj.optBoolean(SUCCESS);
        monitorMap.put(SUCCESS, String.valueOf(success));

        JSONObject errorObj = bodyObj.optJSONObject("error");

        if (errorObj != null) {
            int apiCode = errorObj.optInt("code");
            String errorMsg = errorObj.toString();
            monitorMap.put("api_code", String.valueOf(apiCode));
            monitorMap.put(ERROR_MSG, errorMsg);
        }

    }

    private static void handleApiInfo(Map<String, String> monitorMap, b0_2 network) throws IOException {

        c0_2 responseBody = network.a();

        if (responseBody != null) {

            d_2 source = responseBody.source();
            source.M(Long.MAX_VALUE); // Buffer the entire body.
            b_2 buffer = source.e();

            // A body that is not valid JSON, or any other parse failure, is only logged, and the
            // map then gets no api fields.
            try {

                String bodyString = buffer.clone().E(UTF8);
                JSONObject bodyObj = new JSONObject(bodyString);

                // When both keys are present, "success" wins. A body with neither key adds
                // nothing.
                if (bodyObj.has(SUCCESS)) {

                    handleAccountApiData(monitorMap, bodyObj);

                } else if (bodyObj.has("result")) {

                    handleCreditApiData(monitorMap, bodyObj);

                }
            } catch (Exception e) {
                UCLogUtil.e(TAG, e.getMessage());
            }

        }


    }

    private static void handleBasicData(Map<String, String> monitorMap, b0_2 network) throws IOException {

        // A missing body counts as 0, and a length of -1 is reported as "unknown"; for example -1
        // gives "unknown" and 512 gives "512".
        long contentLength = network.a() != null ? network.a().contentLength() : 0;
        String responseSize = contentLength == -1 ? "unknown" : "" + contentLength;

        monitorMap.put("url_path", network.k0().l().toString());
        monitorMap.put("request_timestamp", String.valueOf(network.f0()));
        monitorMap.put("response_timestamp", String.valueOf(network.l0()));
        // The request timestamp minus the response timestamp, with "ms" appended; for example 1500
        // and 1200 give "300ms".
        monitorMap.put("http_time", network.f0() - network.l0() + "ms");
        monitorMap.put("request_header_size", String.valueOf(network.k0().f().a()));
        // A request without a body reports 0.
        monitorMap.put("request_body_size", String.valueOf(network.k0().a() != null ? network.k0().a().contentLength() : 0));
        monitorMap.put("response_header_size", String.valueOf(network.P().a()));
        monitorMap.put("response_body_size", responseSize);
        monitorMap.put("is_foreground", String.valueOf(ActivityManager.isForgroundApp()));
    }

    private static void handleCodeData(Map<String, String> monitorMap, b0_2 network) throws IOException {

        monitorMap.put("http_code", String.valueOf(network.r()));

        // Only a 200 status leads to reading and parsing the body. Any other code records just
        // http_code.
        if (network.r() == 200) {
            handleApiInfo(monitorMap, network);
        }
    }

    private static void handleCreditApiData(Map<String, String> monitorMap, JSONObject bodyObj) {

        // A missing "result" defaults to -1, so success is false. Only 10000 yields "true".
        // api_code and error_msg are always written, and error_msg is empty when "resultMsg" is
        // absent.
        int result = bodyObj.optInt("result", -1);
        boolean success = result == 10000;
        String resultMsg = bodyObj.optString("resultMsg");

        monitorMap.put("api_code", String.valueOf(result));
        monitorMap.put(ERROR_MSG, resultMsg);
        monitorMap.put(SUCCESS, String.valueOf(success));

    }

    /**
     * Writes two constant strings that identify the network library and its version.
     */
    private static void handleNetLibData(Map<String, String> monitorMap) {
        try {
            monitorMap.put("net_lib", "com.heytap.okhttp.extension");
            monitorMap.put("net_version", "3.12.12.200sp1");
        } catch (Throwable e) {
            UCLogUtil.e(TAG, e.getMessage());
        }
    }


}
