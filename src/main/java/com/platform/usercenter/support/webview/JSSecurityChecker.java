package com.platform.usercenter.support.webview;

import com.platform.account.webview.api.WebViewManager;
import com.platform.usercenter.configcenter.UcConfigManager;
import com.platform.usercenter.tools.log.UCLogUtil;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

/**
 * The domains whose pages may call the account web view's JS APIs: the config center's
 * "jsDomainsWhiteList" (a JSON array of domains), handed to the web container.
 */
public class JSSecurityChecker {
    private static final String TAG = "JSSecurityChecker";
    public static final String WHITE_LIST_KEY = "jsDomainsWhiteList";
    private static final JSSecurityChecker INSTANCE = new JSSecurityChecker();

    private JSSecurityChecker() {
    }

    public static JSSecurityChecker getInstance() {
        return INSTANCE;
    }

    /** Reads the list again; a missing or unreadable list leaves the container's list as it is. */
    public void refreshWhiteList() {
        try {
            String value = UcConfigManager.getInstance().getValue(WHITE_LIST_KEY, "", String.class);
            if (value == null || value.isEmpty()) {
                return;
            }
            JSONArray array = new JSONArray(value);
            List<String> domains = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                domains.add(array.getString(i));
            }
            WebViewManager.getInstance().setDomainWhiteList(domains);
        } catch (Exception e) {
            UCLogUtil.e(TAG, e.getMessage());
        }
    }
}
