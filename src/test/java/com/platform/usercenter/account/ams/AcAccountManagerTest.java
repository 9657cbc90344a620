/*
 * Each test resets the account SDK, starts the local account server on port 18081 with one app id
 * and key, initialises AcAccountManager with the same id and key and takes that app's client;
 * tearDown stops the server so the port is free for the next test. The client answers through
 * callbacks, which here complete CompletableFutures that the tests wait on for at most ten
 * seconds. Login goes through the web activity the SDK starts: startedActivity polls for that
 * start, and loginOnPage has AppTestSupport sign in on the page so the pending login future
 * completes with a token.
 */
package com.platform.usercenter.account.ams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.robolectric.RuntimeEnvironment;

import com.platform.usercenter.account.ams.apis.beans.AcAccountToken;
import com.platform.usercenter.account.ams.apis.beans.AcApiResponse;
import com.platform.usercenter.account.ams.clients.IAcAccountClient;
import com.platform.usercenter.account.ams.ipc.AcAccountInfo;
import com.platform.usercenter.account.ams.ipc.ResponseEnum;
import com.platform.usercenter.account.sdk.open.constants.AcOpenConstant;
import com.platform.usercenter.account.sdk.open.web.AcOpenWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import accountserver.AccountServer;
import com.telmemex.cpe.AppTestSupport;

/**
 * The account SDK's jobs through the ams API, against the sign-in server stand-in on the port of
 * the app's accountBaseUrl setting. The H5 login page runs no JavaScript here: the test plays it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AcAccountManagerTest {

  private static final String APP_ID = "cpe-app";

  private Application app;
  private AccountServer server;
  private IAcAccountClient client;

  @Before
  public void setUp() throws Exception {
    AppTestSupport.INSTANCE.resetAccountSdk();
    app = RuntimeEnvironment.getApplication();
    // The port must match the one in the login URL checked below; the map registers the single app
    // id with its key.
    server = AccountServer.start(18081, Collections.singletonMap(APP_ID, "cpe-app-key"));
    AcAccountManager.init(app, new AcOpenAccountConfig.Builder().setAppId(APP_ID)
        .setAppKey("cpe-app-key").setBrand("telmemex").setCountry("CN").setTimeout(30000L)
        .create());
    client = AcAccountManager.getClient(APP_ID);
  }

  @After
  public void tearDown() {
    server.stop();
  }

  @Test
  public void noTokenBeforeLogin() throws Exception {
    // With no login yet, the token query answers ERROR_NOT_AUTH rather than failing, and no
    // settings intent is given.
    assertFalse(client.isTokenExist());
    AcApiResponse<AcAccountToken> token = h5Token();
    assertEquals(ResponseEnum.ERROR_NOT_AUTH.getCode(), token.getCode());
    assertNull(AcAccountManager.getAccountSettingIntent(app));
  }

  @Test
  public void loginOpensLoginPageAndClosingItCancels() throws Exception {
    CompletableFuture<AcApiResponse<AcAccountToken>> answer = new CompletableFuture<>();
    // The future stays incomplete while the page is open; only closing the page or signing in on
    // it answers.
    client.login(app, true, answer::complete);
    Intent page = startedActivity();
    String url = page.getStringExtra("ac_open_url");
    // Passing url as the assertion message shows the actual URL when the prefix doesn't match.
    assertTrue(url, url.startsWith("http://127.0.0.1:18081/open/h5/login?appId=cpe-app"));
    ActivityController<AcOpenWebViewActivity> controller =
        Robolectric.buildActivity(AcOpenWebViewActivity.class, page).setup();
    WebView web = webViewOf(controller.get());
    assertEquals(url, shadowOf(web).getLastLoadedUrl());
    assertFalse(answer.isDone());
    // the server's pages load here, where the bridge is; a link to another site opens outside
    WebViewClient pages = shadowOf(web).getWebViewClient();
    assertFalse(pages.shouldOverrideUrlLoading(web, "http://127.0.0.1:18081/open/h5/help"));
    assertTrue(pages.shouldOverrideUrlLoading(web, "https://www.example.com/"));
    // The outside link is handed to another activity with that URI as its data, which the
    // application's shadow records.
    assertEquals(Uri.parse("https://www.example.com/"), shadowOf(app).getNextStartedActivity().getData());

    // Finishing and destroying the page without a sign-in is what makes the SDK answer the pending
    // login with ERROR_USER_CANCEL.
    controller.get().finish();
    controller.destroy();
    assertEquals(ResponseEnum.ERROR_USER_CANCEL.getCode(),
        answer.get(10, TimeUnit.SECONDS).getCode());
    assertFalse(client.isTokenExist());
  }

  @Test
  public void afterLoginTokenAndAccountAreAnswered() throws Exception {
    AcAccountToken token = loginOnPage("alice");
    assertTrue(client.isTokenExist());
    assertEquals(token.getAccessToken(), h5Token().getData().getAccessToken());

    CompletableFuture<AcApiResponse<AcAccountInfo>> info = new CompletableFuture<>();
    client.getAccountInfo(info::complete);
    assertEquals("alice", info.get(10, TimeUnit.SECONDS).getData().getAccountName());

    Intent settings = AcAccountManager.getAccountSettingIntent(app);
    assertTrue(settings.getStringExtra("ac_open_url").contains("open/h5/account/settings"));
  }

  @Test
  public void cachedTokenIsCheckedAndExpiredOneOpensLoginPageAgain() throws Exception {
    AcAccountToken first = loginOnPage("bob");
    CompletableFuture<AcApiResponse<AcAccountToken>> again = new CompletableFuture<>();
    // With a token cached, login checks it with the server and answers without opening the page;
    // the answer carries a different access token from the first login's.
    client.login(app, true, again::complete);
    AcApiResponse<AcAccountToken> checked = again.get(10, TimeUnit.SECONDS);
    assertTrue(checked.isSuccess());
    assertFalse(first.getAccessToken().equals(checked.getData().getAccessToken()));
    // Null proves no login page was started for the cached case.
    assertNull(shadowOf(app).getNextStartedActivity());

    // Once the server expires bob, the cached token no longer checks out: login drops it and opens
    // the login page, leaving the future pending.
    server.expireAccount("bob");
    CompletableFuture<AcApiResponse<AcAccountToken>> expired = new CompletableFuture<>();
    client.login(app, true, expired::complete);
    assertTrue(startedActivity().getStringExtra("ac_open_url").contains("open/h5/login"));
    assertFalse(expired.isDone());
    assertFalse(client.isTokenExist());
  }

  @Test
  public void logoutBroadcastDropsTheAccount() throws Exception {
    loginOnPage("carol");
    // The logout action goes only to this app's package; idling the looper delivers it to the
    // SDK's receiver before the token is checked.
    app.sendBroadcast(new Intent(AcOpenConstant.getActionLogoutXor8()).setPackage(
        app.getPackageName()));
    shadowOf(Looper.getMainLooper()).idle();
    assertFalse(client.isTokenExist());
  }

  /** login(): the page opens, the test signs in on it as its script would and hands it back. */
  private AcAccountToken loginOnPage(String accountName) throws Exception {
    CompletableFuture<AcApiResponse<AcAccountToken>> answer = new CompletableFuture<>();
    client.login(app, true, answer::complete);
    AppTestSupport.INSTANCE.signInOnPage(startedActivity(), accountName);
    AcApiResponse<AcAccountToken> token = answer.get(10, TimeUnit.SECONDS);
    // token.toString() as the message shows the failing response's contents.
    assertTrue(token.toString(), token.isSuccess());
    assertNotNull(token.getData().getAccessToken());
    return token.getData();
  }

  private AcApiResponse<AcAccountToken> h5Token() throws Exception {
    CompletableFuture<AcApiResponse<AcAccountToken>> token = new CompletableFuture<>();
    client.getH5Token(token::complete);
    return token.get(10, TimeUnit.SECONDS);
  }

  /** The activity the SDK started (it posts the start to the main thread from a worker). */
  private Intent startedActivity() throws InterruptedException {
    // Up to 200 tries 25 ms apart, about five seconds, because the start is posted from a worker;
    // each try idles the main looper so a posted start runs, then checks the application's shadow
    // for it.
    for (int i = 0; i < 200; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Intent intent = shadowOf(app).getNextStartedActivity();
      if (intent != null) {
        assertEquals(AcOpenWebViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
      }
      Thread.sleep(25);
    }
    throw new AssertionError("no activity started");
  }

  private static WebView webViewOf(AcOpenWebViewActivity activity) {
    // The WebView is read as the first child of the content frame, so a layout that put another
    // view first would break this cast.
    return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
  }
}
