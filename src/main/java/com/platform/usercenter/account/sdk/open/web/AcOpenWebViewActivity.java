package com.platform.usercenter.account.sdk.open.web;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.platform.usercenter.account.sdk.open.constants.AcOpenConstant;
import com.platform.usercenter.account.sdk.open.helper.AcOpenAccountTokenHelper;

/**
 * The SDK's web view: shows the account server's H5 login and account settings pages. The pages
 * talk back through the JavaScript object {@value #JS_BRIDGE_NAME}: the login page hands over
 * the sign-in, the settings page reports a sign-out.
 */
public class AcOpenWebViewActivity extends Activity {

  public static final String JS_BRIDGE_NAME = "AcOpenJsBridge";
  static final String EXTRA_URL = "ac_open_url";
  static final String EXTRA_LOGIN_ID = "ac_open_login_id";
  static final String EXTRA_ACCESS_TOKEN = "ac_open_access_token";

  private WebView webView;
  /** The trace id of the login this page serves, null for other pages. */
  private String loginId;
  private volatile boolean loginHandedBack;

  /**
   * loginId: the login waiting for this page (null when none); accessToken: sent with the page
   * load (null when none).
   */
  public static Intent createIntent(Context context, String url, String loginId,
      String accessToken) {
    return new Intent(context, AcOpenWebViewActivity.class)
        .putExtra(EXTRA_URL, url)
        .putExtra(EXTRA_LOGIN_ID, loginId)
        .putExtra(EXTRA_ACCESS_TOKEN, accessToken);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = getIntent();
    loginId = intent.getStringExtra(EXTRA_LOGIN_ID);
    webView = new WebView(this);
    AcOpenWebViewHelper helper = AcOpenWebViewHelper.getInstance(this);
    helper.setup(webView);
    String url = intent.getStringExtra(EXTRA_URL);
    webView.setWebViewClient(new WebViewClient() {
      /** Only the account server's pages, which may use the bridge, stay here; others open outside. */
      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String link) {
        Uri page = Uri.parse(link);
        Uri server = Uri.parse(url);
        if (TextUtils.equals(page.getScheme(), server.getScheme())
            && TextUtils.equals(page.getHost(), server.getHost()) && page.getPort() == server.getPort()) {
          return false;
        }
        try {
          startActivity(new Intent(Intent.ACTION_VIEW, page));
        } catch (ActivityNotFoundException e) {
          // no app on the phone opens it
        }
        return true;
      }
    });
    webView.addJavascriptInterface(new JsBridge(), JS_BRIDGE_NAME);
    setContentView(webView);
    webView.loadUrl(url, helper.getHeaders(intent.getStringExtra(EXTRA_ACCESS_TOKEN)));
  }

  @Override
  public void onBackPressed() {
    if (webView != null && webView.canGoBack()) {
      webView.goBack();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  protected void onDestroy() {
    if (loginId != null && !loginHandedBack && isFinishing()) {
      AcOpenAccountTokenHelper.getInstance().onLoginWebClosed(loginId);
    }
    if (webView != null) {
      webView.destroy();
    }
    super.onDestroy();
  }

  /** What the pages call; WebView runs these on its bridge thread. */
  public final class JsBridge {

    /** The login page's sign-in, as JSON {ssoid, accountName, idToken, secondaryToken}. */
    @JavascriptInterface
    public void onLoginResult(String json) {
      if (loginId == null || loginHandedBack) {
        return;
      }
      loginHandedBack = true;
      AcOpenAccountTokenHelper.getInstance().onLoginWebResult(loginId, json);
      runOnUiThread(AcOpenWebViewActivity.this::finish);
    }

    /** The account signed out on the settings page: the SDK's logout broadcast is sent. */
    @JavascriptInterface
    public void onLogout() {
      sendBroadcast(new Intent(AcOpenConstant.getActionLogoutXor8()).setPackage(getPackageName()));
      runOnUiThread(AcOpenWebViewActivity.this::finish);
    }

    @JavascriptInterface
    public void close() {
      runOnUiThread(AcOpenWebViewActivity.this::finish);
    }
  }
}
