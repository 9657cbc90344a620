/*
 * Builds a LinkInfo from the page's url and type parameters, lets it open the link from the
 * current activity, then reports success.
 */
package com.platform.usercenter.bizuws.executor.jump;

import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiCallback;
import app.jsbridge.JsApiParams;

import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.newcommon.router.LinkInfo;

import org.json.JSONException;

import app.jsapi.JsApiMapping;

@Deprecated
@JsApiMapping(product = "vip", method = OpenWebViewExecutor.OPEN_WEBVIEW)
@Keep
public class OpenWebViewExecutor extends BaseJsApiExecutor {
    public static final String OPEN_WEBVIEW = "openWebView";

    @Override
    public void handleJsApi(BridgeContext bridgeContext, JsApiParams jsApiParams,
                            JsApiCallback jsApiCallback) throws JSONException, IllegalArgumentException {
        String url = jsApiParams.optString("url", "");
        // Missing parameters fall back to an empty url and the type WEBVIEW, so a call with no
        // arguments still builds and opens a LinkInfo.
        String type = jsApiParams.optString("type", "WEBVIEW");
        LinkInfo linkInfo = new LinkInfo();
        linkInfo.linkType = type;
        linkInfo.linkUrl = url;
        linkInfo.open(bridgeContext.getActivity());
        invokeSuccess(jsApiCallback);
    }
}
