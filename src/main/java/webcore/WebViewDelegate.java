package webcore;

import com.platform.account.webview.api.config.AppConfig;

import java.util.List;

/** The part of WebViewManager that readies the web container. */
public interface WebViewDelegate {
    void init(AppConfig appConfig);

    void setDomainWhiteList(List<String> domainWhiteList);

    boolean isDomainAllowed(String url);
}
