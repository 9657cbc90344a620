package app.jsbridge;

/**
 * Handles one JS API method: reads the call's arguments and answers through the callback.
 */
public interface JsApiExecutor {

    void execute(BridgeContext fragment, JsApiParams apiArguments, JsApiCallback callback);
}
