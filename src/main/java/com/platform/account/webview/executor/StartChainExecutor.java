/*
 * Starts a log chain in the shared LogReportManager when an H5 page calls startChain. If the log
 * parameter parses as a single Node, that node is marked as H5-sourced and passed in as the
 * chain's starting node. With no parameter, or one that fails to parse, a chain is started without
 * a node. The page always gets a success reply.
 */
package com.platform.account.webview.executor;

import app.jsbridge.JsApiCallback;
import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiParams;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.google.gson.Gson;
import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.platform.account.webview.logreport.LogReportManager;
import com.platform.account.webview.logreport.bean.Node;
import com.platform.account.webview.logreport.bean.NodeSource;

import app.jsapi.JsApiMapping;

import split.window.Logger;

@Keep
@JsApiMapping(method = "startChain", product = "vip")
public class StartChainExecutor extends BaseJsApiExecutor {
    private static final String TAG = "StartChainExecutor";

    @Override
    public void handleJsApi(BridgeContext bridgeContext, JsApiParams jsApiParams, JsApiCallback jsApiCallback) {
        Logger.info(TAG, "start chain");
        String nodeJson = jsApiParams.getString("log", "");
        if (TextUtils.isEmpty(nodeJson)) {
            Logger.info(TAG, "log is null or empty");
            LogReportManager.getInstance().startChain();
        } else {
            Node node = null;
            Gson gson = new Gson();
            try {
                // A parse error is logged and leaves node null, which falls through to the
                // node-less startChain below rather than failing the call.
                node = gson.fromJson(nodeJson, Node.class);
            } catch (Exception e) {
                Logger.error(TAG, e.getMessage());
            }
            if (node == null) {
                Logger.error(TAG, "node is null");
                LogReportManager.getInstance().startChain();
            } else {
                // As in reportLog, any source value sent by the page is replaced by the H5 one
                // before the node starts the chain.
                node.setSource(NodeSource.H5.getSource());
                LogReportManager.getInstance().startChain(node);
            }
        }

        invokeSuccess(jsApiCallback);
    }
}
