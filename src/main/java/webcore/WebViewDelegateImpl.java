package webcore;

import android.net.Uri;

import com.platform.account.webview.api.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import app.jsbridge2.JsApiRegistry;

/**
 * Registers the account web view's JS API executors and page style with the container at init,
 * and keeps the domains whose pages the caller lets call them.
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

    /** While no list is set every page is allowed; then only a listed domain and those under it. */
    @Override
    public synchronized boolean isDomainAllowed(String url) {
        if (mDomainWhiteList.isEmpty()) {
            return true;
        }
        String host = url == null ? null : Uri.parse(url).getHost();
        for (String domain : mDomainWhiteList) {
            if (host != null && (host.equals(domain) || host.endsWith("." + domain))) {
                return true;
            }
        }
        return false;
    }
}
