package com.platform.usercenter.uws.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.heytap.webpro.core.WebProFragment;
import com.platform.usercenter.uws.view.observer.UwsWebExtObserver;
import com.platform.usercenter.uws.view.web_client.UwsWebViewClient;

import app.web.router.RouteReceiver;

/**
 * The usercenter's web page: the web container with an app bar above the page and an error view
 * over it, a UwsCheckWebView, and the UwsWebExtObserver for its cookies and dark mode.
 */
public class UwsWebExtFragment extends WebProFragment {

    public UwsCheckWebView mWebView;
    public View mRootView;
    public ViewGroup mColorAppBarLayout;
    public FrameLayout mContentLayout;
    public View mErrorView;
    public UwsWebExtObserver mCoreObserver;
    /** How the page lays out its WebView (the argument layout_type_key). */
    public String mLayoutType;

    @Override
    public void onCreateView(ViewGroup container, Bundle savedInstanceState, RouteReceiver receiver) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        mColorAppBarLayout = new LinearLayout(requireContext());
        root.addView(mColorAppBarLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentLayout = new FrameLayout(requireContext());
        root.addView(mContentLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        mRootView = root;
        View content = getContentView();
        mWebView = content instanceof UwsCheckWebView ? (UwsCheckWebView) content : new UwsCheckWebView(requireContext());
        mContentLayout.addView(mWebView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mErrorView = new FrameLayout(requireContext());
        mErrorView.setVisibility(View.GONE);
        mContentLayout.addView(mErrorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        receiver.forRoot(mRootView).withWebView(mWebView).withPlaceholder(mErrorView);
        mCoreObserver = new UwsWebExtObserver(this);
    }

    /** The page's WebView: a UwsCheckWebView unless a subclass gives its own view. */
    @Override
    public View getContentView() {
        return new UwsCheckWebView(requireContext());
    }

    @Override
    public UwsWebViewClient onCreateWebViewClient() {
        return onCreateUcWebViewClient();
    }

    public UwsWebViewClient onCreateUcWebViewClient() {
        return new UwsWebViewClient(this);
    }

    /** Turns the page's forced dark mode on or off. */
    public void setForceDark(boolean enable) {
        if (mCoreObserver != null) {
            mCoreObserver.setForceDark(mWebView, enable);
        }
    }

    /** The page's layout type, as its arguments give it. */
    public String getLayoutType() {
        return getArguments() == null ? null : getArguments().getString("layout_type_key");
    }
}
