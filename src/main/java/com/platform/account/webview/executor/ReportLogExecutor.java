/*
 * Accepts a batch of log nodes from an H5 page under the log parameter and parses it with Gson as
 * a JSON array of Node. Each node is marked as coming from H5 and handed one by one to the shared
 * LogReportManager. The page gets a failure reply when the parameter is missing or empty, or when
 * parsing fails or yields no nodes; otherwise it gets success.
 */
package com.platform.account.webview.executor;

import app.jsbridge.JsApiCallback;
import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiParams;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.platform.account.webview.logreport.LogReportManager;
import com.platform.account.webview.logreport.bean.Node;
import com.platform.account.webview.logreport.bean.NodeSource;

import java.util.List;

import app.jsapi.JsApiMapping;

import split.window.Logger;

@Keep
@JsApiMapping(method = "reportLog", product = "vip")
public class ReportLogExecutor extends BaseJsApiExecutor {

    private static final String TAG = "ReportLogExecutor";

    @Override
    public void handleJsApi(BridgeContext bridgeContext, JsApiParams jsApiParams, JsApiCallback jsApiCallback) {
        String nodeListJson = jsApiParams.getString("log", "");
        if (TextUtils.isEmpty(nodeListJson)) {
            Logger.error(TAG, "log list is null or empty");
            invokeFailed(jsApiCallback, "param is null or empty");
            return;
        }

        List<Node> nodeList = null;
        Gson gson = new Gson();
        try {
            // The anonymous TypeToken subclass keeps the List<Node> element type, which a plain
            // List.class would lose, so Gson builds Node objects rather than generic maps.
            java.lang.reflect.Type type = new TypeToken<List<Node>>() {
            }.getType();
            nodeList = gson.fromJson(nodeListJson, type);
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage());
        }

        if (nodeList == null || nodeList.isEmpty()) {
            Logger.error(TAG, "nodeList is null or empty");
            invokeFailed(jsApiCallback, "nodeList is null or empty");
            return;
        }

        // The source is overwritten on every node, so any source value the page sent is replaced
        // by the H5 one.
        for (Node node : nodeList) {
            node.setSource(NodeSource.H5.getSource());
            LogReportManager.getInstance().addNode(node);
        }

        invokeSuccess(jsApiCallback);
    }
}
