package app.jsbridge;

import androidx.fragment.app.FragmentActivity;

/**
 * The page a JS API call comes from, as an executor sees it: the activity that shows the page,
 * and the page's WebView.
 */
public interface BridgeContext {

    /**
     * May be null once the page has left its activity; callers that need one check for it.
     */
    FragmentActivity getActivity();

    /**
     * The page's WebView, as the given class.
     */
    <T> T getWebView(Class<T> type);
}
