package webcore;

import com.platform.account.webview.api.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import app.jsbridge2.JsApiRegistry;

/**
 * Registers the account web view's JS API executors and page style with the container at init,
 * and keeps the domains the caller allows its pages on.
 */
public class WebViewDelegateImpl implements WebViewDelegate {
    private final List<String> mDomainWhiteList = new ArrayList<>();

    @Override
    public void init(AppConfig appConfig) {
        JsApiRegistry.registerAll();
    }

    @Override
    public synchronized void setDomainWhiteList(List<String> domainWhiteList) {
        mDomainWhiteList.clear();
        mDomainWhiteList.addAll(domainWhiteList);
    }
}
