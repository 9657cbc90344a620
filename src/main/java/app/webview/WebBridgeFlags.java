package app.webview;

import android.webkit.JavascriptInterface;

/**
 * Flags used by H5 javascript.
 */
public class WebBridgeFlags {

    /** Whether the page was preloaded natively. */
    public boolean nativePreload;

    /** Whether a native request is present. */
    public boolean nativeRequest;

    /**
     * Only methods with this annotation can be called from page JavaScript; the setters can be
     * called only from native code.
     */
    @JavascriptInterface
    public boolean isNativePreload() {
        return nativePreload;
    }

    @JavascriptInterface
    public boolean hasNativeRequest() {
        return nativeRequest;
    }

    public void setNativePreload(boolean nativePreload) {
        this.nativePreload = nativePreload;
    }

    public void setNativeRequest(boolean nativeRequest) {
        this.nativeRequest = nativeRequest;
    }
}
