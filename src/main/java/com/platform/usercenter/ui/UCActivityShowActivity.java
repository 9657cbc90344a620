/*
 * Shows a web page from the extra_url intent extra in a WebView and sends each followed http or
 * https link either into the same view or into a new instance of this same screen. onCreate reads
 * and normalizes the URL, then sets up the WebView, clears stored web data when it is stale, and
 * loads the page unless the device is offline, in which case the error view is shown instead. The
 * WebViewClient drives the error view from page start, finish and error callbacks. It delays each
 * http or https navigation by 300 ms through handler message 1, which handlerServerMessage passes
 * on to jumpToNextTask. A static counter of screens that are not yet destroyed controls cache
 * clearing and tags the network requests cancelled in onDestroy, and a login event that arrives
 * while the screen is open makes onResume reload the start URL.
 */
package com.platform.usercenter.ui;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.UrlQuerySanitizer;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.heytap.webview.extension.theme.H5ThemeHelper;
import com.platform.usercenter.account.R;
import com.platform.usercenter.ac.support.net.toolbox.RequestManager;
import com.platform.usercenter.support.eventbus.NetStatusErrorView;
import com.platform.usercenter.support.eventbus.UserLoginSuccessEvent;
import com.platform.usercenter.support.ui.WebviewBaseActivity;
import com.platform.usercenter.support.webview.TimeoutCheckWebView;
import com.platform.usercenter.support.webview.WebViewHelper;
import com.platform.usercenter.tools.io.FileUtils;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.net.NetInfoHelper;
import com.platform.usercenter.tools.os.Version;
import com.platform.usercenter.tools.ui.Views;
import com.platform.usercenter.webview.JSInterface;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;

/**
 * Usercenter
 */
public class UCActivityShowActivity extends WebviewBaseActivity {
    /**
     * WebView 缓存有效期：3 小时
     */
    private static final long CACHE_TIME = 10800000L;
    /**
     * Required extra: if it is empty or missing, initData finishes the screen. jumpToNextTask uses
     * it to hand the next URL to a new instance.
     */
    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_SOURCE_PAGE_ID = "extra_source_page_id";
    public static final String EXTRA_PAGE_TITLE = "extra_page_title";
    public final static String EXTRA_ACTIVITY_TYPE = "extra_activity_type";
    /**
     * Set in initWebView. The page-finished callback and setForceDark read it later, and both
     * check it for null first.
     */
    public WebSettings mWebSettings;

    private TimeoutCheckWebView mWebView;
    private NetStatusErrorView mNetStatusErrorView;
    private RelativeLayout mViewContainer;
    /**
     * Navigation flags for this screen, written by the WebViewClient. Only mPageFinish and
     * mPageRedirect are read, and together they decide in jumpToNextTask whether a link loads in
     * place.
     */
    private RedirectEntity mRedirectEntity = new RedirectEntity();
    public String mStatisticsPageTitle;
    /**
     * Set by onUserLoginSuccess and cleared in onResume right after the reload it triggers.
     */
    private boolean mIsReqLogin = false;
    /**
     * app 每次打开的一个序列化编号，打开一个程序自增+1
     */
    private static int openCount;
    /**
     * The normalized start URL. Retry and the reload after login load it again, and
     * onReceivedError compares failingUrl against it.
     */
    private String mUrl;
    /**
     * Query parameter that initDarkMode reads from each URL being navigated to.
     */
    private final static String KEY_IS_DARKMODE_KEY = "isHTSystemDarkMode";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_activity_show_layout);
        // initData must run before initView because it sets mUrl and increments openCount.
        // clearCacheIfNeed (reached through initWebView) and the first load both read those
        // values.
        initData();
        initView();
    }

    /**
     * The counter is static, so all instances share it. autoReduce in onDestroy balances it, which
     * means it counts screens that have been created but not yet destroyed.
     */
    private static void autoIncreasing() {
        openCount++;
    }

    private static void autoReduce() {
        openCount--;
    }

    private void initData() {
        final Intent intent = getIntent();
        this.mUrl = intent.getStringExtra(EXTRA_URL);
        // finish() only schedules the close and execution continues, so the counter below still
        // increments and onDestroy still balances it.
        if (TextUtils.isEmpty(this.mUrl)) {
            finish();
        } else if (!mUrl.startsWith("file:///") && !mUrl.startsWith("http://") && !mUrl.startsWith("https://")) {
            mUrl = "http://" + mUrl;
        }
        autoIncreasing();
    }

    private void initView() {
        mToolbar = findViewById(R.id.tb);
        mWebView = Views.findViewById(this, R.id.wv_web);
        mNetStatusErrorView = Views.findViewById(this, R.id.web_error_view);
        // Tapping the error view retries the start URL through refreshCurPage. This is also the
        // only way to load after an offline start, because the first load below is skipped when
        // there is no network.
        mNetStatusErrorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshCurPage();
            }
        });
        UCLogUtil.e("openCount = " + openCount);
        initWebView();
        mViewContainer = Views.findViewById(this, R.id.container);
        setToolBar(mIsNeedRedrawTranslucentBar, mViewContainer, mWebView);
        if (!showErrorPageIfNeed()) {
            showWebView();
            mWebView.checkAndLoadUrl(mUrl, openCount, mCustomClient);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void initTransitionGroup() {
        // setTransitionGroup only exists from API 21, so the runtime check is needed in addition
        // to the annotation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebView.setTransitionGroup(true);
        }
    }

    /**
     * 设置WebView
     */
    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // Clearing runs before any setting or load, so the first page starts with an empty cache
        // and cookie store whenever the clearing condition holds.
        initTransitionGroup();
        // 清除缓存
        clearCacheIfNeed();
        // 设置Web视图
        mWebSettings = this.mWebView.getSettings();
        // On KitKat and later, images load with the page and rendering uses a hardware layer.
        // Older versions render in software and start with images off, and onPageFinished turns
        // image loading back on once the document is done.
        if (Version.hasKitKat()) {
            mWebSettings.setLoadsImagesAutomatically(true);
            mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            mWebSettings.setLoadsImagesAutomatically(false);
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        // 设置不能缩放
        mWebSettings.setSupportZoom(false);
        // 支持本地存储LocalStorage
        mWebSettings.setDomStorageEnabled(true);
        // 支持本地存储localStorage
        mWebSettings.setDatabaseEnabled(true);
        // The same app-private "database" directory that clearCacheIfNeed deletes when the cache
        // is stale.
        String databasePath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        mWebSettings.setDatabasePath(databasePath);
        //允许WebView使用JavaScript
        mWebSettings.setJavaScriptEnabled(true);
        //加载区域可以放大,合理可读
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setAllowFileAccess(false);
        mWebSettings.setAllowContentAccess(false);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setTextZoom(100);
        // Appends the app's suffix to the WebView's default agent string rather than replacing it.
        mWebSettings.setUserAgentString(mWebSettings.getUserAgentString() + WebViewHelper.getUserAgentString(this));
        //H5侧的JSInterface
        mWebView.addJavascriptInterface(new JSInterface(this, mWebView, mHandler, mIsFromPush), "android");
        //覆盖WebView默认处理方式
        mWebView.setWebViewClient(mCustomClient);
        mWebView.setWebChromeClient(mCustomChromeClient);
        //允许第三方Cookie
        if (Version.hasL()) {
            // Guarded because setAcceptThirdPartyCookies only exists from API 21.
            CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);
        }
        H5ThemeHelper.initTheme(mWebView, false);
        // Starts with forced dark off. initDarkMode may switch it on for each navigation, based on
        // the URL query.
        setForceDark(false);
    }

    private void setForceDark(boolean useDark) {
        // Does nothing below Android Q or before the WebView exists. On Q and later the background
        // becomes transparent, and useDark selects FORCE_DARK_AUTO, otherwise FORCE_DARK_OFF.
        if (Version.hasQ() && mWebView != null) {
            mWebView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && mWebSettings != null) {
                mWebView.setForceDarkAllowed(useDark);
                mWebSettings.setForceDark(useDark ? WebSettings.FORCE_DARK_AUTO : WebSettings.FORCE_DARK_OFF);
            }
        }
    }

    public void clearCacheIfNeed() {
        long curTime = System.currentTimeMillis();
        File file = getDir("cache", Context.MODE_PRIVATE);
        // The lastModified time of the app-private "cache" directory serves as the cache's
        // creation time. getDir creates the directory if it is missing.
        long creatTime = file.lastModified();
        // 时间异常，或缓存过期且当前只打开了一个页面时清除缓存
        if (curTime <= creatTime || (curTime - creatTime) >= CACHE_TIME && openCount <= 1) {
            UCLogUtil.e("", "clear web cache = " + "");
            File databaseFile = getApplicationContext().getDir("database", Context.MODE_PRIVATE);
            File webviewFile = getApplicationContext().getDir("webview", Context.MODE_PRIVATE);
            // Deletes the cache, database and webview directories plus getCacheDir. It then also
            // clears the WebView cache, form data, history, find matches, SSL decisions and all
            // cookies.
            FileUtils.deleteDir(file);
            FileUtils.deleteDir(databaseFile);
            FileUtils.deleteDir(webviewFile);
            FileUtils.deleteDir(getCacheDir());
            mWebView.clearCache(true);
            mWebView.clearFormData();
            mWebView.clearHistory();
            mWebView.clearMatches();
            mWebView.clearSslPreferences();
            CookieManager.getInstance().removeSessionCookie();
            CookieManager.getInstance().removeAllCookie();
        }
    }

    /**
     * Retries the start URL, not the page that failed.
     */
    private void refreshCurPage() {
        mWebView.checkAndLoadUrl(mUrl, openCount, mCustomClient);
    }

    @Override
    public void handlerServerMessage(Message msg) {
        super.handlerServerMessage(msg);
        // What 1 is the delayed message posted by shouldOverrideUrlLoading, which carries the
        // target URL under msg_key_next_page_url.
        if (msg.what == 1) {
            String url = msg.getData().getString("msg_key_next_page_url");
            if (!TextUtils.isEmpty(url)) {
                jumpToNextTask(url);
            }
        }
    }

    private void jumpToNextTask(String url) {
        // A redirect that starts before the first page finishes loads in this WebView. A
        // navigation after that opens a new screen, which repeats the whole setup. Nothing shown
        // clears mPageRedirect once it is set, so later links keep loading in place.
        if (mRedirectEntity.mPageRedirect) {
            UCLogUtil.e("", "url = " + url);
            mWebView.loadUrl(url);
        } else {
            UCLogUtil.e("", "url = " + url);
            Intent intent = new Intent(getSelfContext(), UCActivityShowActivity.class);
            intent.putExtra(EXTRA_URL, url);
            startActivity(intent);
        }
    }

    /**
     * 无网络时显示错误页
     *
     * @return 是否显示了错误页
     */
    private boolean showErrorPageIfNeed() {
        // 检查网络
        if (!NetInfoHelper.isConnectNet(this)) {
            this.mNetStatusErrorView.endLoading(false, 3);
            return true;
        }
        return false;
    }

    private void showWebView() {
        mNetStatusErrorView.endLoading();
    }

    private final WebChromeClient mCustomChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            UCLogUtil.e("onReceivedTitle = " + title);
            // The toolbar gets the HTML-decoded title through setWebTitle.
            setWebTitle(title);
            super.onReceivedTitle(view, title);
        }
    };
    private final TimeoutCheckWebView.NetCheckWebViewClient mCustomClient = new TimeoutCheckWebView.NetCheckWebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            setTitle(view.getTitle());
            // Marks that a page has finished loading. From then on, navigations that are not
            // already flagged as redirects open new screens.
            mRedirectEntity.mPageFinish = true;
            // This only changes anything on pre-KitKat devices, where initWebView turned automatic
            // image loading off.
            if (mWebSettings != null && !mWebSettings.getLoadsImagesAutomatically()) {
                mWebSettings.setLoadsImagesAutomatically(true);
            }
            if (!mNetStatusErrorView.getFinishTag()) {
                mNetStatusErrorView.endLoading();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mRedirectEntity.mPageStart = true;
            // 检查网络
            if (showErrorPageIfNeed()) {
                return;
            }
            showWebView();
            mNetStatusErrorView.startLoading();
        }

        @Override
        public void onReceiveNetError(int errorCode, String errDesc) {
            // Stops the load and passes the network error code straight to the error view, unlike
            // onReceivedError, which reduces codes to 2 or 3.
            if (mWebView != null) {
                mWebView.stopLoading();
            }
            if (mNetStatusErrorView != null) {
                mNetStatusErrorView.endLoading(false, errorCode);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (mWebView != null) {
                // Records the URL currently on screen in the custom WebView before the navigation
                // is decided.
                mWebView.setmCurShowUrl(view.getUrl());
            }
            initDarkMode(url);
            // Each http or https navigation is cancelled and re-posted after 300 ms.
            // removeMessages drops any earlier pending one, so two redirects 100 ms apart load
            // only the second URL. Other schemes return false and the WebView handles them itself.
            if (URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)) {
                if (!mRedirectEntity.mPageFinish) {
                    mRedirectEntity.mPageRedirect = true;
                }
                mHandler.removeMessages(1);
                Message msg = mHandler.obtainMessage(1);
                msg.getData().putString("msg_key_next_page_url", url);
                mHandler.sendMessageDelayed(msg, 300L);
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            UCLogUtil.e("", "errorCode = " + errorCode);
            if (!URLUtil.isHttpsUrl(failingUrl) && !URLUtil.isHttpUrl(failingUrl)) {
                return;
            }
            switch (errorCode) {
                case WebViewClient.ERROR_TIMEOUT:
                case WebViewClient.ERROR_HOST_LOOKUP:
                    mWebView.stopLoading();
                    break;
            }
            // Only a timeout on the start URL gets status 2. Timeouts on other URLs, host lookup
            // failures and every other http or https error get status 3.
            if (errorCode == WebViewClient.ERROR_TIMEOUT && TextUtils.equals(failingUrl, mUrl)) {
                mNetStatusErrorView.endLoading(false, 2);
            } else {
                mNetStatusErrorView.endLoading(false, 3);
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            // super's default handling cancels the request. The page is then stopped, and the
            // error view shows status 4 for an invalid certificate date or 3 for any other SSL
            // error.
            super.onReceivedSslError(webView, sslErrorHandler, sslError);
            UCLogUtil.d("onReceivedSslError error = " + sslError.toString());
            int statusError;
            if (SslError.SSL_DATE_INVALID == sslError.getPrimaryError()) {
                statusError = 4;
            } else {
                statusError = 3;
            }
            if (webView != null) {
                webView.stopLoading();
            }
            mNetStatusErrorView.endLoading(false, statusError);
        }

    };

    private void statisticsStartPage() {
        // Re-read on every resume, so the stored title always follows the current intent.
        mStatisticsPageTitle = getIntent().getStringExtra(EXTRA_PAGE_TITLE);
        getIntent().getStringExtra(EXTRA_SOURCE_PAGE_ID);
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and leaves the screen only once there is none left.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return;
        }
        super.onBackPressed();
    }

    /** A login completed while the page was open (the base registers this page on EventBus): it loads again on resume. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginSuccess(UserLoginSuccessEvent event) {
        mIsReqLogin = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        statisticsStartPage();
        // The reload uses the start URL rather than the page on screen. Clearing the flag stops
        // later resumes from reloading again.
        if (mIsReqLogin) {
            mWebView.loadUrl(mUrl);
            mIsReqLogin = false;
        }
    }

    @Override
    public void onDestroy() {
        // Cancels requests tagged with openCount before autoReduce lowers it. Because the counter
        // is static, the value used here is the count at this moment, not the value this screen
        // started with.
        super.onDestroy();
        //取消已开启的请求
        RequestManager.getRequestProtocol().cancle(openCount);
        // The WebView is detached from its parent before destroy, and the chrome client is
        // dropped, so no title callback reaches the finished screen.
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.stopLoading();
            mWebView.setWebChromeClient(null);
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        if (mHandler != null) {
            // Drops any pending delayed navigation message, so jumpToNextTask cannot run after
            // destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
        autoReduce();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        H5ThemeHelper.notifyThemeChanged(this, newConfig);
    }

    /**
     * mPageFinish records the first finished load, and mPageRedirect switches jumpToNextTask to
     * loading in place. mPageStart is written but nothing shown reads it.
     */
    public class RedirectEntity {
        public int mRedirectProcess;
        public boolean mPageStart;
        public boolean mPageFinish;
        public boolean mPageRedirect;

        /**
         * The private constructor allows only the enclosing activity to create the entity.
         */
        private RedirectEntity() {
        }
    }

    private boolean initDarkMode(String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                // For a URL ending "?isHTSystemDarkMode=TRUE" the value matches "true"
                // case-insensitively, so dark is on. If the parameter is missing, getValue gives
                // null, the comparison is false, and dark is turned off. A parse exception returns
                // false without calling setForceDark.
                UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer(url);
                String darkModeValue = urlQuerySanitizer.getValue(KEY_IS_DARKMODE_KEY);
                boolean useDark = "true".equalsIgnoreCase(darkModeValue);
                setForceDark(useDark);
                return useDark;
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    private void setWebTitle(String title) {
        UCLogUtil.e("setWebTitle = " + title);
        // Html.fromHtml decodes markup and entities, so a page title "A &amp; B" appears as "A &
        // B".
        mToolbar.setTitle(Html.fromHtml(title));
    }
}
