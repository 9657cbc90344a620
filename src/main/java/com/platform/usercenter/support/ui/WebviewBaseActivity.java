/*
 * Base activity for web view screens. It colors the system bars, forwards messages from a weak
 * handler to handlerServerMessage, and registers with EventBus in onStart and unregisters in
 * onDestroy. When the screen was opened from a push with the matching extras, finish can send the
 * user back to the main page. On each resume it records a page visit, unless the user is logged
 * out and the startup tip is still pending. setToolBar sets the toolbar as the action bar and
 * either overlaps the content with it or pads the content below it.
 */
package com.platform.usercenter.support.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.heytap.nearx.uikit.utils.NearThemeOverlay;
import com.heytap.nearx.uikit.widget.NearAppBarLayout;
import com.heytap.nearx.uikit.widget.NearToolbar;
import com.calrario.usercenter.webview.R;
import com.torlevex.usercenter.api.provider.IPublicAccountProvider;
import com.platform.usercenter.support.statistics.WBStatisticsHelper;
import com.platform.usercenter.tools.ApkInfoHelper;
import com.platform.usercenter.tools.handler.WeakHandler;
import com.platform.usercenter.tools.handler.WeakHandlerHelper;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.os.Version;
import com.platform.usercenter.tools.ui.DisplayUtil;
import com.platform.usercenter.tools.ui.KeyboardUtils;
import com.platform.usercenter.tools.ui.Views;
import com.platform.usercenter.ac.utils.UcNavigationUtils;
import com.platform.usercenter.ac.webview.util.TranslucentBarUtil;
import com.platform.usercenter.utils.WebViewSpHelper;

import org.greenrobot.eventbus.EventBus;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebviewBaseActivity extends AppCompatActivity {
    public boolean mIsFromPush = false;
    public boolean mIsNeedRedrawTranslucentBar = false;
    public NearToolbar mToolbar;
    public NearAppBarLayout mColorAppBarLayout;
    public View mDivider;
    public int mStatusBarBkgColor = 0;
    /**
     * The handler holds the activity weakly and passes each message to handlerServerMessage on the
     * activity that owns it.
     */
    public WeakHandler<WebviewBaseActivity> mHandler = WeakHandlerHelper.getWeakHandler(this,
            (msg, target) -> target.handlerServerMessage(msg));

    private void initFromPush() {
        // The screen counts as opened from a push if the boolean extra is true or if the intent
        // action equals that same string.
        mIsFromPush = getIntent().getBooleanExtra("com.usercenter.action.activity.FROM_PUSH", false) || "com.usercenter.action.activity.FROM_PUSH".equals(getIntent().getAction());
    }

    @Override
    public void finish() {
        // The keyboard is hidden, and the main page may be started, before the activity finishes.
        KeyboardUtils.hideSoftInput(this);
        finishIfFromPush();
        super.finish();
    }

    /**
     * 从推送结束当前页面 跳转到用户中心首页
     */
    public void finishIfFromPush() {
        // The main page is started only when this app's version code is at least 300, the screen
        // came from a push and the "needBackMain" extra is true. FLAG_ACTIVITY_CLEAR_TOP brings
        // back an existing instance of the main page.
        if (ApkInfoHelper.getVersionCode(this) >= 300) {
            if (mIsFromPush && getIntent().getBooleanExtra("needBackMain", false)) {
                Intent intent = new Intent("com.usercenter.action.activity.vip_main");
                intent.putExtra("com.usercenter.action.activity.FROM_PUSH", false);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        }
    }

    /**
     * handler处理消息函数
     */
    public void handlerServerMessage(Message msg) {
    }

    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public Resources getResources() {
        return DisplayUtil.getFontNoScaleResource(this, super.getResources());
    }

    @Override
    public void onBackPressed() {
        // Back goes through finish, so the push redirect also runs when the user presses back.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Version.hasL_MR1()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setNavigationBarColor(getResources().getColor(R.color.webview_navigation_bar_color));
            }
        }

        // This flag is read here, after super.onCreate, so a subclass must set it before this
        // method runs for it to take effect.
        if (mIsNeedRedrawTranslucentBar) {
            TranslucentBarUtil.generateTranslucentBar(this);
        } else {
            TranslucentBarUtil.generateTintBar(this, R.color.webview_toolbar_back);
        }
        NearThemeOverlay.getInstance().applyThemeOverlays(this);
        // mIsFromPush stays false until the end of onCreate.
        initFromPush();
    }

    @Override
    public void onDestroy() {
        // 页面销毁时，清空 handler 任务
        if (getHandler() != null) {
            // All pending callbacks and messages are cleared, and after that getHandler returns
            // null.
            getHandler().removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item finishes the activity, and the item is still passed on to the
            // superclass.
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        statisticsStartPage();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is guarded so that returning to onStart does not register twice. The
        // activity stays registered while stopped until onDestroy. EventBus requires this class or
        // a subclass to declare @Subscribe methods for registration to succeed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 是否将contentlayout布局和tootbar重叠
     *
     * @param isOverlap    true contentlayout将和toolbar重叠并显示水波纹效果 false  不重叠 默认状态下显示toolbar的下分割线，不显示水波纹效果
     * @param contentLayout 内容布局
     */
    public void setToolBar(boolean isOverlap, ViewGroup contentLayout) {
        // The content layout is also used as the view that scrolls.
        setToolBar(isOverlap, contentLayout, contentLayout);
    }

    public void setToolBarColor(int color) {
        mColorAppBarLayout.setBackgroundColor(color);
    }

    private void statisticsStartPage() {
        // The account provider is looked up by route path. When the lookup returns null, no
        // statistics are recorded.
        IPublicAccountProvider publicAccountProvider = (IPublicAccountProvider) ARouter
                .getInstance()
                .build("/PublicService/AccountProvider")
                .navigation();
        if (null != publicAccountProvider) {
            publicAccountProvider.isLogin(this)
                    .observe(this, isLogin -> {
                        // A logged-out user with the startup tip still pending is only logged.
                        // Otherwise the visit is recorded with currentPageId, the class name and
                        // the title.
                        if (!isLogin && WebViewSpHelper.shouldShowStartupTipDialog(getApplicationContext())) {
                            UCLogUtil.i("CTA not done");
                        } else {
                            //统计页面
                            WBStatisticsHelper.onStatisticsPageVisit(currentPageId(), this.getClass().getName(), "" + getTitle(), null);
                        }
                    });
        }
    }

    /**
     * 是否将contentlayout布局和tootbar重叠
     *
     * @param isOverlap     true contentlayout将和toolbar重叠并显示水波纹效果 false  不重叠 默认状态下显示toolbar的下分割线，不显示水波纹效果
     * @param contentLayout 内容布局
     * @param listView      可滚动布局
     */
    public void setToolBar(boolean isOverlap, ViewGroup contentLayout, View listView) {
        // The layout must contain the tb, divider_line and abl ids.
        mToolbar = findViewById(R.id.tb);
        mDivider = Views.findViewById(this, R.id.divider_line);
        mColorAppBarLayout = findViewById(R.id.abl);

        setSupportActionBar(mToolbar);

        // 设置是否显示回退按钮
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // 设置不显示标题，默认显示应用名称
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        mToolbar.hideDivider();

        Window window = getWindow();
        // When navigation adaptation is needed, that branch wins and the overlap flags on the
        // window are not set.
        if (UcNavigationUtils.isNeedAdapterNavigation()) {
            UcNavigationUtils.scrollPageNoNeedPadding(this);
        } else {
            if (isOverlap) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }

        ViewCompat.setNestedScrollingEnabled(listView, true);

        mColorAppBarLayout.addOnScaleRangeChangedListener(new NearAppBarLayout.OnScaleRangeChangedListener() {
            @Override
            public void onScaleRangeChanged(NearAppBarLayout layout, float scale) {

            }
        });

        // Without overlap, the listener removes itself on the first layout and pads the content by
        // the app bar's measured height, so a 168px bar gives a top padding of 168px. With
        // overlap, the listener stays attached and does nothing on each layout.
        mColorAppBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isOverlap) {
                    if (Version.hasJellyBean()) {
                        mColorAppBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    final int topHeight = mColorAppBarLayout.getMeasuredHeight();
                    if (Version.hasJellyBean()) {
                        contentLayout.setPadding(0, topHeight, 0, 0);
                        contentLayout.setClipToPadding(false);
                    }
                }
            }
        });

        if (isOverlap) {
            mToolbar.hideDivider();
            mColorAppBarLayout.setBackgroundColor(getResources().getColor(R.color.webview_transparent));

        }

        if (isOverlap || UcNavigationUtils.isNeedAdapterNavigation()) {
            // When the content draws behind the status bar, the app bar is pushed down by the
            // status bar height.
            mColorAppBarLayout.setPadding(0, TranslucentBarUtil.getStatusBarHeight(this), 0, 0);
        }
        /* Add the status bar elements algorithm refresh */
        TranslucentBarUtil.setStatusBarTextColor(window, DisplayUtil.getDarkLightStatus(this));
    }

    /**
     * 统计id
     */
    public String currentPageId() {
        // The default is null, and that value is passed to the page-visit statistics. Subclasses
        // return their own id.
        return null;
    }

    public WebviewBaseActivity getSelfContext() {
        return this;
    }
}
