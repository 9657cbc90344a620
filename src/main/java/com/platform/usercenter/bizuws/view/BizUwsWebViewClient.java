package com.platform.usercenter.bizuws.view;

import com.platform.usercenter.uws.view.UwsWebExtFragment;
import com.platform.usercenter.uws.view.web_client.UwsWebViewClient;

/**
 * The WebViewClient of the business web pages (BizUwsWebExtFragment).
 */
public class BizUwsWebViewClient extends UwsWebViewClient {

    public BizUwsWebViewClient(UwsWebExtFragment fragment) {
        super(fragment);
    }
}
