package com.platform.usercenter.uws.view.web_client;

import com.platform.usercenter.uws.view.UwsWebExtFragment;

import web.BaseWebViewClient;

/**
 * The WebViewClient of the usercenter's web pages.
 */
public class UwsWebViewClient extends BaseWebViewClient {

    public UwsWebViewClient(UwsWebExtFragment fragment) {
        super(fragment);
    }
}
