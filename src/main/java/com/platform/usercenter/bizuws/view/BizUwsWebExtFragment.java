package com.platform.usercenter.bizuws.view;

import com.platform.usercenter.uws.view.UwsWebExtFragment;
import com.platform.usercenter.uws.view.web_client.UwsWebViewClient;

/**
 * The business web pages (verify system and others): usercenter web pages with the business
 * WebViewClient.
 */
public abstract class BizUwsWebExtFragment extends UwsWebExtFragment {

    @Override
    public UwsWebViewClient onCreateUcWebViewClient() {
        return new BizUwsWebViewClient(this);
    }
}
