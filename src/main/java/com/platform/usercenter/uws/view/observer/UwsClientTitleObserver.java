/*
 * Applies the title bar, status bar and navigation bar settings that a web page asks for through
 * UwsJSSetClientTitleEvent to the toolbar of a hosting UwsWebExtFragment. The constructor takes
 * the fragment's views and flags once and registers for its lifecycle. initToolBarType then sets
 * the starting layout, a WebView scroll listener and a one-shot layout listener for the URL title.
 * Each later event goes through setClientTitleEvent into updateActionBar, which applies title,
 * back navigation, menu items, bar layout and colours in a fixed order. mToolBarType is shared
 * state: events change it, setToolBarType(boolean) lays the bar out from it, and scroll callbacks
 * read it to fade type-3 bars.
 */
package com.platform.usercenter.uws.view.observer;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwner;

import com.coui.appcompat.toolbar.COUIToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.platform.usercenter.bizuws.R;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.DisplayUtil;
import com.platform.usercenter.uws.util.UwsNavigationUtils;
import com.platform.usercenter.uws.util.UwsTranslucentBarUtil;
import com.platform.usercenter.uws.view.UwsCheckWebView;
import com.platform.usercenter.uws.view.UwsJSSetClientTitleEvent;
import com.platform.usercenter.uws.view.UwsWebExtFragment;

import java.lang.ref.SoftReference;

import compat.ResourceColors;
import theme.DarkModeUtil;
import tint.DrawableTint;

public class UwsClientTitleObserver extends UwsBaseObserver {

    private static final String TAG = "UwsClientTitleObserver";

    public UwsWebExtFragment mFragment;

    /**
     * default to toolbar mode
     */
    public int mToolBarType = 2;

    private final Activity mActivity;

    private final COUIToolbar mToolbar;

    private final AppBarLayout mColorAppBarLayout;

    private final UwsCheckWebView mWebView;

    private final boolean mCanGoBack;

    private final boolean mHideStatusBarHeight;

    /**
     * Title taken from the fragment at construction; when it is non-empty it wins over event
     * titles and is applied by TitleGlobalLayoutListener.
     */
    private String mUrlHtTitle;

    private final View mToolbarDivider;

    /**
     * Navigation icon captured in initToolBarType before it can be cleared, so setBack can restore
     * it after a close icon was shown.
     */
    private Drawable mOriginBackArrow;

    /**
     * Last fade alpha (0 to 255) computed on scroll; it stays 0 until a type-3 scroll and is
     * reused when the layout switches to type 3.
     */
    private int mNewToolbarAlpha;

    /**
     * Event held back while the fragment was hidden; setLastStatusBarEvent applies it once and
     * then clears it.
     */
    private UwsJSSetClientTitleEvent lastStatusBarEvent;

    /**
     * The fields are read from the fragment before initToolBarType runs, because that method uses
     * mActivity, mToolbar, mWebView and the flags; later changes to the fragment's fields are not
     * seen here.
     */
    public UwsClientTitleObserver(UwsWebExtFragment fragment, int toolBarType) {
        this.mFragment = fragment;
        fragment.addLifecycleObserver(this);
        this.mActivity = this.mFragment.getActivity();
        this.mToolbar = this.mFragment.mToolbar;
        this.mColorAppBarLayout = this.mFragment.mColorAppBarLayout;
        this.mWebView = this.mFragment.mWebView;
        this.mCanGoBack = this.mFragment.mCanGoBack;
        this.mHideStatusBarHeight = this.mFragment.mHideStatusBarHeight;
        this.mUrlHtTitle = this.mFragment.mUrlHtTitle;
        this.mToolbarDivider = this.mFragment.mToolbarDivider;
        initToolBarType(toolBarType);
    }

    private void changeDivide(int verticalOffset) {
        // Maps scroll position to divider opacity: scrollY 250 gives alpha 50 and opacity 0.5.
        // Past 504 px the value exceeds 100, so the divider keeps the last opacity set.
        int alpha = (int) ((double) verticalOffset * 0.2);
        if (0 <= alpha && alpha <= 100) {
            mToolbarDivider.setAlpha(alpha / 100f);
        }
    }

    private void setBack(UwsJSSetClientTitleEvent clientTitleEvent, ActionBar ab, AppCompatActivity activity) {
        // The toolbar is installed as the support action bar only when home-as-up is being turned
        // off and no bar exists yet.
        if (!clientTitleEvent.isDisplayHomeAsUpEnabled && ab == null) {
            activity.setSupportActionBar(mToolbar);
            ab = activity.getSupportActionBar();
        }
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(clientTitleEvent.isDisplayHomeAsUpEnabled);
        }
        // With home-as-up off, no icon, tint or toolbar background change from this event is
        // applied.
        if (!clientTitleEvent.isDisplayHomeAsUpEnabled) {
            UCLogUtil.i(TAG, "isDisplayHomeAsUpEnabled:   " + clientTitleEvent.isDisplayHomeAsUpEnabled);
            return;
        }

        if (ab != null && UwsJSSetClientTitleEvent.needResetHomeAsUpIndicator(clientTitleEvent.homeAsUpIndicator)) {
            ab.setHomeAsUpIndicator(UwsJSSetClientTitleEvent.getHomeAsUpIndicator(clientTitleEvent.homeAsUpIndicator));
        }

        // The icon is chosen before tinting because the tint below goes on whichever navigation
        // icon is current.
        if (clientTitleEvent.isCloseIcon) {
            mToolbar.setNavigationIcon(R.drawable.uws_ic_back_close);
        } else if (mOriginBackArrow != null) {
            mToolbar.setNavigationIcon(mOriginBackArrow);
        }

        if (!TextUtils.isEmpty(clientTitleEvent.backColor)) {
            // The event's colour fields are prefixed in place, so a repeated pass over the same
            // event sees an already-prefixed value and leaves it as is.
            if (!clientTitleEvent.backColor.startsWith("#")) {
                clientTitleEvent.backColor = "#" + clientTitleEvent.backColor;
            }
            // This parse is not inside a try, so a malformed back colour throws out to the caller;
            // the toolbar colour below is guarded and only logged.
            int backColor = Color.parseColor(clientTitleEvent.backColor);
            Drawable drawable = mToolbar.getNavigationIcon();
            DrawableTint.setTint(drawable, backColor);
        }

        if (!TextUtils.isEmpty(clientTitleEvent.toolBarBackColor)) {
            if (!clientTitleEvent.toolBarBackColor.startsWith("#")) {
                clientTitleEvent.toolBarBackColor = "#" + clientTitleEvent.toolBarBackColor;
            }

            try {
                int backColor = Color.parseColor(clientTitleEvent.toolBarBackColor);
                mColorAppBarLayout.setBackgroundColor(backColor);
            } catch (Exception e) {
                UCLogUtil.e(TAG, "setBack error! " + e.getMessage());
            }
        }
    }

    /**
     * 设置底部导航栏颜色
     *
     * @param clientTitleEvent 导航栏颜色参数.
     * @param activity         容器
     */
    private void setBottomNavigateBarColor(UwsJSSetClientTitleEvent clientTitleEvent, AppCompatActivity activity) {
        // Same prefixing as setBack; a colour that fails to parse is logged, and on versions below
        // Lollipop nothing is set.
        if (!TextUtils.isEmpty(clientTitleEvent.navigationBarColor)) {
            if (!clientTitleEvent.navigationBarColor.startsWith("#")) {
                clientTitleEvent.navigationBarColor = "#" + clientTitleEvent.navigationBarColor;
            }

            // 兼容5.0以下手机
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    activity.getWindow().setNavigationBarColor(Color.parseColor(clientTitleEvent.navigationBarColor));
                }
            } catch (Exception e) {
                UCLogUtil.e(TAG, "setBottomNavigateBarColor failed! " + e.getMessage());
            }
        }
    }

    private void setMenu(UwsJSSetClientTitleEvent clientTitleEvent, MenuItem menuBack, MenuItem menuNext, Menu menu, ActionBar ab) {
        // Runs after setBack, so clearing the icon here wins over any icon setBack chose.
        if (!clientTitleEvent.isNeedBackIcon || !mCanGoBack) {
            mToolbar.setNavigationIcon(null);
        }

        if (menuBack != null) {
            // The text back item is shown only when the page asked for no back icon, so the two
            // never appear together.
            menuBack.setVisible(!clientTitleEvent.isNeedBackIcon);
            menuBack.setTitle(clientTitleEvent.backText);
        }

        setMenuItemNext(clientTitleEvent, menuNext, menu);

    }

    private void setMenuItemNext(UwsJSSetClientTitleEvent clientTitleEvent, MenuItem menuNext, Menu menu) {
        if (menuNext == null) {
            return;
        }

        // Made visible first; setMenuTextColor may hide it again when there is no text.
        menuNext.setVisible(true);
        if (TextUtils.isEmpty(clientTitleEvent.rightIconID)) {
            setMenuRightIcon(clientTitleEvent, menuNext, menu);
        } else {
            // An explicit rightIconID takes precedence over the nextText-based icon and text
            // handling in setMenuRightIcon.
            int iconResID = UwsJSSetClientTitleEvent.getRigitIconResId(clientTitleEvent.rightIconID);
            menuNext.setIcon(iconResID);

            if (TextUtils.isEmpty(clientTitleEvent.rightIconColor)) {
                return;
            }

            if (!clientTitleEvent.rightIconColor.startsWith("#")) {
                clientTitleEvent.rightIconColor = "#" + clientTitleEvent.rightIconColor;
            }

            int backColor = Color.parseColor(clientTitleEvent.rightIconColor);
            Drawable drawable = menuNext.getIcon();
            DrawableTint.setTint(drawable, backColor);
        }
    }

    private void setMenuRightIcon(UwsJSSetClientTitleEvent clientTitleEvent, MenuItem menuNext, Menu menu) {
        if (clientTitleEvent.isNeedRightIcon) {
            // When an icon is wanted, nextText serves as the key for the icon resource.
            int iconResID = UwsJSSetClientTitleEvent.getRigitIconResId(clientTitleEvent.nextText);
            menuNext.setIcon(iconResID);

            if (TextUtils.isEmpty(clientTitleEvent.rightIconColor)) {
                return;
            }

            if (!clientTitleEvent.rightIconColor.startsWith("#")) {
                clientTitleEvent.rightIconColor = "#" + clientTitleEvent.rightIconColor;
            }

            int backColor = Color.parseColor(clientTitleEvent.rightIconColor);
            Drawable drawable = menuNext.getIcon();
            DrawableTint.setTint(drawable, backColor);
        } else {
            setMenuTextColor(clientTitleEvent, menuNext, menu);

        }
    }

    private void setMenuTextColor(UwsJSSetClientTitleEvent clientTitleEvent, MenuItem menuNext, Menu menu) {
        // menuTextColor takes precedence over nextTextColor and always gets a "#" prepended
        // without a check, and its parse is unguarded, so the value is expected without the
        // leading "#".
        if (!TextUtils.isEmpty(clientTitleEvent.menuTextColor)) {
            MenuItem menuItem = menu.findItem(R.id.menu_next);
            String title = clientTitleEvent.nextText;
            SpannableString spannableTitle = new SpannableString(title);
            spannableTitle.setSpan(new ForegroundColorSpan(Color.parseColor("#" + clientTitleEvent.menuTextColor)), 0, spannableTitle.length(), 0);
            menuItem.setTitle(spannableTitle);
        } else if (!TextUtils.isEmpty(clientTitleEvent.nextTextColor)) {
            if (!clientTitleEvent.nextTextColor.startsWith("#")) {
                clientTitleEvent.nextTextColor = "#" + clientTitleEvent.nextTextColor;
            }

            try {
                int backColor = Color.parseColor(clientTitleEvent.nextTextColor);
                String title = clientTitleEvent.nextText;
                SpannableString spannableTitle = new SpannableString(title);
                spannableTitle.setSpan(new ForegroundColorSpan(backColor), 0, spannableTitle.length(), 0);
                menuNext.setTitle(spannableTitle);
            } catch (Exception e) {
                UCLogUtil.e(TAG, "setMenuTextColor error! " + e.getMessage());
            }
        } else if (TextUtils.isEmpty(clientTitleEvent.nextText)) {
            menuNext.setVisible(false);
        } else {
            menuNext.setTitle(clientTitleEvent.nextText);
        }

        // The icon is cleared on every branch so the item shows as text.
        menuNext.setIcon(null);
    }

    private void setStatusBarModel(AppCompatActivity activity, boolean isLight) {
        // When DarkModeUtil reports no dark mode, the status bar always goes light; otherwise
        // isLight picks light or dark.
        boolean isNightMode = !DarkModeUtil.isDarkMode(activity);
        Window window = activity.getWindow();
        if (isNightMode) {
            UwsTranslucentBarUtil.toStatusbarLight(window);
        } else {
            if (isLight) {
                UwsTranslucentBarUtil.toStatusbarLight(window);
            } else {
                UwsTranslucentBarUtil.toStatusbarDark(window);
            }
        }
    }

    private void setTitleText(UwsJSSetClientTitleEvent clientTitleEvent) {
        // An event title is used only when there is no URL title, so the URL title is never
        // overwritten.
        if (TextUtils.isEmpty(mUrlHtTitle) && !TextUtils.isEmpty(clientTitleEvent.title)) {
            mToolbar.setTitle(clientTitleEvent.title);
        }

        if (!TextUtils.isEmpty(clientTitleEvent.titleSize)) {
            try {
                // The size must be an integer string; a value such as "18.5" fails and is only
                // logged.
                int titleSize = Integer.parseInt(clientTitleEvent.titleSize);
                mToolbar.setTitleTextSize(titleSize);
            } catch (Exception e) {
                UCLogUtil.e(TAG, "setTitleText failed! " + e.getMessage());
            }
        }
    }

    public void changeToolbarByScroll(int appwebToolbarType, int verticalOffset) {
        // only the transparent toolbar type fades in with scrolling
        if (appwebToolbarType != 3) {
            return;
        }
        // Alpha grows with scroll up to the bar height: with height 200 and scrollY 100, alpha is
        // (100/200)*255 = 127; a negative offset clamps to 0 and one beyond 200 to 255. A height
        // of 0 yields 0/0 = NaN, which casts to alpha 0.
        float appBarHeight = mColorAppBarLayout.getMeasuredHeight();
        float minOffset = Math.min(Math.max(verticalOffset, 0), appBarHeight);
        mNewToolbarAlpha = (int) ((minOffset / appBarHeight) * 255);
        // Assumes a ColorDrawable background, which initToolBarType sets; only the alpha is
        // replaced and the RGB is kept.
        int color = ((ColorDrawable) mColorAppBarLayout.getBackground()).getColor();
        int red = Color.red(color);
        int blue = Color.blue(color);
        int green = Color.green(color);

        mColorAppBarLayout.setBackgroundColor(Color.argb(mNewToolbarAlpha, red, green, blue));
    }

    public int getToolBarType() {
        return mToolBarType;
    }

    public void initToolBarType(int toolBarType) {
        // Status bar text colour is set from dark mode first, so it has a starting value even when
        // there is no toolbar.
        UwsTranslucentBarUtil.setStatusBarTextColor(mActivity.getWindow(), DarkModeUtil.isDarkMode(mActivity));
        setToolBarType(toolBarType);
        if (mToolbar == null) {
            return;
        }

        mOriginBackArrow = mToolbar.getNavigationIcon();
        if (mActivity instanceof AppCompatActivity) {
            if (!mCanGoBack) {
                mToolbar.setNavigationIcon(null);
            }

            // The listener reads mToolBarType on each scroll, so a type changed by a later event
            // takes effect without re-registering.
            mWebView.setOnScrollListener((scrollX, scrollY, oldScrollX, oldScrollY) -> {
                changeDivide(scrollY);
                changeToolbarByScroll(mToolBarType, scrollY);
            });
            // A plain colour background is set here, which the ColorDrawable casts in
            // changeToolbarByScroll and type 3 rely on.
            mColorAppBarLayout.setBackgroundColor(mActivity.getResources().getColor(R.color.uws_f3f4f6_ffffff));
            // Listens until the first layout so the URL title is set once the bar is laid out; the
            // listener holds the observer only softly.
            mColorAppBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new TitleGlobalLayoutListener(UwsClientTitleObserver.this));
        } else {
            UCLogUtil.e(TAG, "UcWebExtFragment's container mActivity must be AppCompatActivity");
        }

        // Lays out the bar for the type set above, using the fragment's flag for status bar
        // height.
        setToolBarType(mHideStatusBarHeight);

        UwsNavigationUtils.scrollPageNoNeedPadding(mActivity);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Detaches the scroll callback so the WebView stops driving this observer; clearing
        // mFragment then turns setClientTitleEvent and setLastStatusBarEvent into no-ops.
        mWebView.setOnScrollListener(null);

        super.onDestroy(owner);
        mFragment = null;
    }

    public void setClientTitleEvent(UwsJSSetClientTitleEvent clientTitleEvent) {
        // Each guard ends quietly: no event, a destroyed observer, a non-AppCompat activity, or no
        // toolbar.
        if (clientTitleEvent == null) {
            return;
        }

        if (mFragment == null) {
            return;
        }

        if (!(mFragment.getActivity() instanceof AppCompatActivity)) {
            UCLogUtil.e(TAG, "activity of web must be AppCompatActivity");
            return;
        }

        AppCompatActivity activity = (AppCompatActivity) mFragment.getActivity();

        MenuItem mMenuItemBack = mFragment.mMenuItemBack;
        MenuItem mMenuItemNext = mFragment.mMenuItemNext;
        Menu mMenu = mFragment.mMenu;
        if (mToolbar == null) {
            return;
        }

        updateActionBar(activity, clientTitleEvent, mMenuItemBack, mMenuItemNext, mMenu);
    }

    public void setContainerPadding(boolean havePadding) {
        ViewGroup mContentView = mFragment.mContentLayout;
        if (havePadding) {
            // Measuring with UNSPECIFIED gives the bar's height even before a layout pass, so the
            // content can be pushed below it at once.
            mColorAppBarLayout.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mContentView.setPadding(0, mColorAppBarLayout.getMeasuredHeight(), 0, 0);
        } else {
            mContentView.setPadding(0, 0, 0, 0);
        }
    }

    public void setLastStatusBarEvent() {
        if (mFragment == null || mFragment.getActivity() == null) {
            return;
        }

        // Replays the held event only once; the cast assumes the activity is an AppCompatActivity,
        // which updateActionBar already required.
        if (mFragment.mToolbar != null && lastStatusBarEvent != null) {
            setStatusBarColor((AppCompatActivity) mFragment.getActivity(), lastStatusBarEvent);
            lastStatusBarEvent = null;
        }
    }

    public void setStatusBarColor(AppCompatActivity appCompatActivity, UwsJSSetClientTitleEvent clientTitleEvent) {
        // Without a titleColor, the title falls back to the default resource colour, so a colour
        // from an earlier event does not remain.
        mToolbar.setIsTitleCenterStyle(clientTitleEvent.isTitleCenter);
        if (!TextUtils.isEmpty(clientTitleEvent.titleColor)) {
            if (!clientTitleEvent.titleColor.startsWith("#")) {
                clientTitleEvent.titleColor = "#" + clientTitleEvent.titleColor;
            }

            int backColor = Color.parseColor(clientTitleEvent.titleColor);
            mToolbar.setTitleTextColor(backColor);
        } else {
            mToolbar.setTitleTextColor(appCompatActivity.getResources().getColor(R.color.uws_toolbar_title_text_color));
        }

        // Tint runs before statusBarModel, and both act on the same window; any value other than
        // "light" counts as dark here.
        if (UwsJSSetClientTitleEvent.statusbarToDark(clientTitleEvent.statusbarTint)) {
            UwsTranslucentBarUtil.setStatusBarTextColor(appCompatActivity.getWindow(), false);
        } else if (UwsJSSetClientTitleEvent.statusbarToLight(clientTitleEvent.statusbarTint)) {
            UwsTranslucentBarUtil.setStatusBarTextColor(appCompatActivity.getWindow(), true);
        }

        if (TextUtils.equals("light", clientTitleEvent.statusBarModel)) {
            setStatusBarModel(appCompatActivity, true);
        } else {
            setStatusBarModel(appCompatActivity, false);
        }

        // Unparseable colours are logged, and below Lollipop the status bar colour is not changed.
        if (!TextUtils.isEmpty(clientTitleEvent.statusBarBackColor)) {
            if (!clientTitleEvent.statusBarBackColor.startsWith("#")) {
                clientTitleEvent.statusBarBackColor = "#" + clientTitleEvent.statusBarBackColor;
            }

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    appCompatActivity.getWindow().setStatusBarColor(Color.parseColor(clientTitleEvent.statusBarBackColor));
                }
            } catch (Exception e) {
                UCLogUtil.e(TAG, "setStatusBarColor failed! " + e.getMessage());
            }
        }
    }

    public void setToolBarType(int toolBarType) {
        this.mToolBarType = toolBarType;
    }

    public void updateActionBar(AppCompatActivity activity, UwsJSSetClientTitleEvent clientTitleEvent, MenuItem backMenuItem, MenuItem nextMenuItem, Menu menu) {
        ActionBar actionBar = activity.getSupportActionBar();

        // A toolbarType of 0 in the event means keep the current type rather than switch to hidden
        // mode.
        if (clientTitleEvent.toolbarType != 0) {
            mToolBarType = clientTitleEvent.toolbarType;
        }

        // Order matters: setMenu runs after setBack so its icon clearing wins, and the layout is
        // redone after the type above may have changed.
        setTitleText(clientTitleEvent);

        setBack(clientTitleEvent, actionBar, activity);

        setMenu(clientTitleEvent, backMenuItem, nextMenuItem, menu, actionBar);

        setToolBarType(clientTitleEvent.isHideStatusBarHeight);

        mToolbarDivider.setBackgroundColor(ResourceColors.getColor(activity, R.color.uws_toolbar_divide_color));

        if (clientTitleEvent.isImmerseNavigation) {
            UwsNavigationUtils.scrollPageNoNeedPadding(activity);
        }

        // A null fragment also stores the event, but only a live fragment can replay it.
        if (mFragment == null || mFragment.isFragmentHide) {
            // 页面隐藏时保存最后一次状态栏属性
            lastStatusBarEvent = clientTitleEvent;
        } else {
            setStatusBarColor(activity, clientTitleEvent);
        }
        setBottomNavigateBarColor(clientTitleEvent, activity);
    }

    public void setToolBarType(boolean isHideStatusBarHeight) {
        if (mColorAppBarLayout == null) {
            return;
        }
        if (mToolBarType == 0) {
            // 隐藏标题栏类型，不做特殊处理
        } else if (mToolBarType == 1) {
            mColorAppBarLayout.setVisibility(View.GONE);
            setContainerPadding(false);

            // Full-screen mode: whether status text is light is read before generateTranslucentBar
            // and reapplied after, so it follows the page.
            boolean isLight = UwsTranslucentBarUtil.isStatusBarTextColorLight(mActivity.getWindow());
            // 全屏模式实际无标题栏，需要透明状态和导航栏，但是状态栏字体需跟随页面字体变化
            UwsTranslucentBarUtil.generateTranslucentBar(mActivity);
            if (isLight) {
                UwsTranslucentBarUtil.setStatusBarTextColor(mActivity.getWindow(), true);
            }
        } else if (mToolBarType == 2) {

            UwsTranslucentBarUtil.generateTranslucentBar(mActivity);

            // 实体标题栏模式下，状态栏颜色文字设置为黑色，深色模式为白色
            boolean isNightMode = DarkModeUtil.isDarkMode(mActivity);
            UwsTranslucentBarUtil.setStatusBarTextColor(mActivity.getWindow(), isNightMode);
            // When the status bar height is to be hidden, a fixed 16 dp top padding replaces the
            // real status bar height.
            int statusHeight = isHideStatusBarHeight ? DisplayUtil.dip2px(mActivity, 16f) : UwsTranslucentBarUtil.getStatusBarHeight(mActivity);
            mColorAppBarLayout.setPadding(0, statusHeight, 0, 0);
            mColorAppBarLayout.setVisibility(View.VISIBLE);

            // Only the solid-bar type pads the content below the bar; types 1, 3 and 4 let the
            // page run under it.
            setContainerPadding(true);
        } else if (mToolBarType == 3) {
            UwsTranslucentBarUtil.generateTranslucentBar(mActivity);

            mColorAppBarLayout.setVisibility(View.VISIBLE);

            // 需考虑到状态栏高度
            int statusBarHeight = UwsTranslucentBarUtil.getStatusBarHeight(mActivity);
            mColorAppBarLayout.setPadding(0, statusBarHeight, 0, 0);

            int color = ((ColorDrawable) mColorAppBarLayout.getBackground()).getColor();
            int red = Color.red(color);
            int blue = Color.blue(color);
            int green = Color.green(color);

            // Reapplies the current fade alpha so switching to type 3 keeps the scroll-based
            // opacity instead of a fully opaque bar.
            mColorAppBarLayout.setBackgroundColor(Color.argb(mNewToolbarAlpha, red, green, blue));
            setContainerPadding(false);
        } else if (mToolBarType == 4) {
            UwsTranslucentBarUtil.generateTranslucentBar(mActivity);

            mColorAppBarLayout.setVisibility(View.VISIBLE);

            // 透明标题栏
            int statusHeight = isHideStatusBarHeight ? DisplayUtil.dip2px(mActivity, 16f) : UwsTranslucentBarUtil.getStatusBarHeight(mActivity);
            mColorAppBarLayout.setPadding(0, statusHeight, 0, 0);

            mColorAppBarLayout.setBackgroundColor(Color.TRANSPARENT);
            setContainerPadding(false);
        }
    }

    public static class TitleGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * A soft reference, so this listener does not keep the observer strongly reachable while
         * it stays registered.
         */
        public SoftReference<UwsClientTitleObserver> mSoftReference;

        public TitleGlobalLayoutListener(UwsClientTitleObserver observer) {
            mSoftReference = new SoftReference<>(observer);
        }

        @Override
        public void onGlobalLayout() {
            if (mSoftReference == null || mSoftReference.get() == null) {
                return;
            }

            // Removes itself on the first layout, so the URL title is set only once.
            mSoftReference.get().mColorAppBarLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            if (!TextUtils.isEmpty(mSoftReference.get().mUrlHtTitle)) {
                mSoftReference.get().mToolbar.setTitle(mSoftReference.get().mUrlHtTitle);
            }
        }
    }
}
