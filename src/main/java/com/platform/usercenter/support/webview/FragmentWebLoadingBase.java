/*
 * Hosts one page in a TimeoutCheckWebView. onCreateView inflates the layout and turns on
 * JavaScript. It installs a client that forwards start, finish, error and timeout events to the
 * overridable custom* hooks, adds the subclass's script object if there is one, and loads the
 * start URL from the arguments. onDestroyView destroys the WebView, and that also removes any
 * pending timeout.
 */
package com.platform.usercenter.support.webview;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.platform.usercenter.account.support.R;

/**
 * A fragment that loads one web page (the argument WEB_VIEW_INIT_URL) in a TimeoutCheckWebView,
 * hands the page's load events to the custom* hooks and adds the subclass's JS interface.
 */
public class FragmentWebLoadingBase extends Fragment {
    public static final String WEB_VIEW_INIT_URL = "web_view_init_url";

    protected TimeoutCheckWebView mWebView;

    /**
     * The super calls keep the base client's work: recording the shown URL on start, and clearing
     * the loading flag on finish so the timeout is not reported.
     */
    private final TimeoutCheckWebView.NetCheckWebViewClient mClient = new TimeoutCheckWebView.NetCheckWebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            customPageStart(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            customPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            customReceivedError(view, errorCode, description);
        }

        // Reached from the web view's delayed check with ERROR_TIMEOUT (2) when onPageFinished has
        // not run within TIMEOUT.
        @Override
        public void onReceiveNetError(int errorCode, String errDesc) {
            customReceivedNetError(errorCode, errDesc);
        }
    };

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_loading_base, container, false);
        mWebView = view.findViewById(R.id.wv_web);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(mClient);
        // The interface is added before the load so that the first page can call it. Its script
        // name is whatever getJsInterfaceName returns.
        Object jsInterface = getJsInterface();
        if (jsInterface != null) {
            mWebView.addJavascriptInterface(jsInterface, getJsInterfaceName());
        }
        // With no arguments or an empty URL, nothing loads and no timeout is set.
        String url = getArguments() == null ? null : getArguments().getString(WEB_VIEW_INIT_URL);
        if (url != null && !url.isEmpty()) {
            mWebView.checkAndLoadUrl(url, 0, mClient);
        }
        return view;
    }

    public void customPageStart(WebView view, String url) {
    }

    public void customPageFinished(WebView view, String url) {
    }

    public void customReceivedError(WebView view, int errorCode, String description) {
    }

    public void customReceivedNetError(int errorCode, String description) {
    }

    /** The object the page's script may call, or null for none. */
    public Object getJsInterface() {
        return null;
    }

    public String getJsInterfaceName() {
        return "";
    }

    @Override
    public void onDestroyView() {
        // The check covers a view that was never created. Nulling the field leaves later code with
        // no web view rather than a destroyed one.
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroyView();
    }
}
