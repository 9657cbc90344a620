package split.window;

import android.content.Context;

import common.AppContexts;

/** Readies the web pages' shared state at WebViewManager.init: the app context their executors use. */
public final class WebViewInitializer {
    private WebViewInitializer() {
    }

    public static void initialize(Context context) {
        AppContexts.init(context);
    }
}
