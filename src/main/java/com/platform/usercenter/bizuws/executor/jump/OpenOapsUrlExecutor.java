/*
 * Exposes a page bridge call that reads an oapsUrl string and hands it to RouterOapsWrapper to
 * open from the current activity, then reports a plain success to the page once that call returns.
 */
package com.platform.usercenter.bizuws.executor.jump;

import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiCallback;
import app.jsbridge.JsApiParams;
import exception.BridgeException;

import android.text.TextUtils;

import com.heytap.webpro.jsapi.BaseJsApiExecutor;
import com.heytap.webpro.score.JsApiScore;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.router.wrapper.RouterOapsWrapper;

import app.jsapi.JsApiMapping;

@Deprecated
@JsApiMapping(product = "vip", method = OpenOapsUrlExecutor.OPEN_OAPS_URL)
@JsApiScore(score = 1)
@Keep
public class OpenOapsUrlExecutor extends BaseJsApiExecutor {
    public static final String OPEN_OAPS_URL = "openOapsUrl";

    @Override
    public void handleJsApi(BridgeContext bridgeContext, JsApiParams jsApiParams, JsApiCallback jsApiCallback) throws Throwable {
        String oapsUrl = jsApiParams.getString("oapsUrl");
        // A null or empty value is rejected before any routing, and the thrown BridgeException
        // means the success callback below is never reached.
        if (TextUtils.isEmpty(oapsUrl)) {
            throw new BridgeException("oapsUrl is null");
        }
        RouterOapsWrapper.openOaps(bridgeContext.getActivity(), oapsUrl);
        invokeSuccess(jsApiCallback);
    }
}
