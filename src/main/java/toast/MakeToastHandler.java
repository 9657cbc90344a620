package toast;

import app.jsbridge.BridgeContext;
import app.jsbridge.JsApiCallback;
import app.jsbridge.JsApiParams;

/** Shows a page's toast and answers the page. */
public interface MakeToastHandler {
    void handle(BridgeContext bridgeContext, JsApiParams params, JsApiCallback callback, String tag);
}
