package com.platform.usercenter.account.sdk.open.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.platform.usercenter.account.ams.AcAccountManager;
import com.platform.usercenter.account.ams.AcOpenAccountConfig;
import com.platform.usercenter.account.sdk.open.utils.AcOpenNetworkUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The account server's H5 pages (login, account settings) and how the SDK's web view shows
 * them: their URLs, the headers sent with them and the web view's settings.
 */
public class AcOpenWebViewHelper {

  static final String LOGIN_PATH = "open/h5/login";
  static final String SETTING_PATH = "open/h5/account/settings";
  private static final String UA_SUFFIX = " AcOpenSdk/1.1.0";

  private static volatile AcOpenWebViewHelper INSTANCE;
  /** Set by init: the config may have changed, so the headers are made again on next use. */
  private static volatile boolean needReset = true;

  private final Context mContext;
  private Map<String, String> headers;

  private AcOpenWebViewHelper(Context context) {
    mContext = context.getApplicationContext();
  }

  public static AcOpenWebViewHelper getInstance(Context context) {
    if (INSTANCE == null) {
      synchronized (AcOpenWebViewHelper.class) {
        if (INSTANCE == null) {
          INSTANCE = new AcOpenWebViewHelper(context);
        }
      }
    }
    return INSTANCE;
  }

  public static void setNeedReset(boolean reset) {
    needReset = reset;
  }

  private String baseUrl() {
    return AcOpenNetworkUtil.getInstance(mContext).getBaseUrl();
  }

  /** The login page for appId on this device; silent asks the page not to wait for the user. */
  public String buildLoginUrl(String appId, String deviceId, boolean isSilent) {
    AcOpenAccountConfig config = AcAccountManager.getConfig(appId);
    Uri.Builder uri = Uri.parse(baseUrl() + LOGIN_PATH).buildUpon()
        .appendQueryParameter("appId", appId)
        .appendQueryParameter("deviceId", deviceId)
        .appendQueryParameter("silent", String.valueOf(isSilent));
    if (config != null) {
      uri.appendQueryParameter("brand", String.valueOf(config.getBrand()))
          .appendQueryParameter("country", String.valueOf(config.getCountry()));
    }
    return uri.build().toString();
  }

  public String buildSettingUrl(String appId) {
    return Uri.parse(baseUrl() + SETTING_PATH).buildUpon()
        .appendQueryParameter("appId", appId)
        .build().toString();
  }

  /** The headers of a page load: the SDK config, and the app's access token when given. */
  public synchronized Map<String, String> getHeaders(String accessToken) {
    if (headers == null || needReset) {
      AcOpenAccountConfig config = AcAccountManager.getConfig(null);
      Map<String, String> made = new HashMap<>();
      if (config != null) {
        made.put("X-App-Id", String.valueOf(config.getAppId()));
        made.put("X-Brand", String.valueOf(config.getBrand()));
        made.put("X-Country", String.valueOf(config.getCountry()));
      }
      headers = made;
      needReset = false;
    }
    Map<String, String> result = new HashMap<>(headers);
    if (accessToken != null) {
      result.put("Authorization", accessToken);
    }
    return result;
  }

  /** The pages run JavaScript and keep their state in DOM storage. */
  @SuppressLint("SetJavaScriptEnabled")
  public void setup(WebView webView) {
    WebSettings settings = webView.getSettings();
    settings.setJavaScriptEnabled(true);
    settings.setDomStorageEnabled(true);
    String userAgent = settings.getUserAgentString();
    if (userAgent == null || !userAgent.endsWith(UA_SUFFIX)) {
      settings.setUserAgentString((userAgent == null ? "" : userAgent) + UA_SUFFIX);
    }
  }
}
