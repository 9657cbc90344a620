/*
 * Keeps a fragment's toolbar, app bar, divider, content padding, status bar and navigation bar in
 * step with builder settings and with JSSetClientTitleEvent values. The builder collects views and
 * flags, and the constructor copies them, registers on the fragment's lifecycle and calls
 * setupViews. setupViews applies the toolbar mode and links web view scrolling to divider and app
 * bar fading. Each event passes from applyClientTitle to applyEvent, which runs title, icon, menu,
 * mode and color steps in a fixed order and may hold the title style in pendingEvent for
 * applyPendingEvent. toolbarMode and toolbarAlpha are shared by the scroll path and
 * applyToolbarMode.
 */
package com.platform.account.webview.observer;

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

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;
import com.platform.account.webview.R;
import com.platform.account.webview.event.JSSetClientTitleEvent;
import com.platform.account.webview.webview.AccountWebView;

import java.lang.ref.SoftReference;

import darkmode.DarkModeUtils;

import util.DrawableUtil;
import split.window.Logger;
import util.ReflectUtil;
import util.StatusBarUtil;

public class ClientTitleObserver extends BaseObserver {
    private static final String LOG_TAG_IS = "ClientTitleObserver";
    public final AppBarLayout appBarLayout;
    /**
     * Background alpha from 0 to 255, written by updateToolbarAlpha while scrolling in mode 3 and
     * reused when applyToolbarMode redraws mode 3. It starts at 0, so mode 3 begins with a fully
     * transparent app bar background.
     */
    public int toolbarAlpha;
    public final AccountWebView webView;
    public String titleText;
    /**
     * The toolbar's icon as found in setupViews, captured before it may be cleared so that
     * applyToolbarStyle can put it back when an event asks for no close icon.
     */
    public Drawable navigationIcon;
    public final Activity activity;
    /**
     * Builder flag. When false, setupViews and applyBackItem remove the navigation icon whatever
     * the event asks.
     */
    public final boolean backIconEnabled;
    public NavigationCallback callback;
    public Fragment fragment;
    public final Toolbar toolbar;
    public final View divider;
    /**
     * Event whose title style waits until applyPendingEvent runs. applyEvent sets it, and
     * applyPendingEvent clears it once applied.
     */
    public JSSetClientTitleEvent pendingEvent;
    public boolean fixedPadding;
    /**
     * Mode read by applyToolbarMode: 0 leaves the bar alone, 1 hides it, 2 pads it below the
     * status bar and the content below it, 3 fades its background with scrolling, and 4 overlays a
     * transparent bar. Other values do nothing. The constructor replaces this default with the
     * builder's value.
     */
    public int toolbarMode = 2;
    public ViewGroup contentContainer;

    /**
     * Receives back and close clicks. Both click handlers skip the call when no callback was set.
     */
    public interface NavigationCallback {
        public void onBack();
        public void onClose();
    }
    /**
     * The fragment must be read first because its lifecycle and activity are used next, and
     * setupViews runs last since it uses every field copied above. Registering here means
     * onDestroy is delivered without the caller adding the observer.
     */
    public ClientTitleObserver(ClientTitleBuilder clientTitleBuilder) {
        this.fragment = ClientTitleBuilder.getFragment(clientTitleBuilder);
        this.fragment.getLifecycle().addObserver(this);
        this.activity = this.fragment.getActivity();
        this.toolbar = ClientTitleBuilder.getToolbar(clientTitleBuilder);
        this.appBarLayout = ClientTitleBuilder.getAppBarLayout(clientTitleBuilder);
        this.webView = ClientTitleBuilder.getWebView(clientTitleBuilder);
        this.backIconEnabled = ClientTitleBuilder.isBackIconEnabled(clientTitleBuilder);
        this.titleText = ClientTitleBuilder.getTitleText(clientTitleBuilder);
        this.divider = ClientTitleBuilder.getDivider(clientTitleBuilder);
        this.fixedPadding = ClientTitleBuilder.isFixedPadding(clientTitleBuilder);
        this.toolbarMode = ClientTitleBuilder.getToolbarType(clientTitleBuilder);
        this.contentContainer = ClientTitleBuilder.getContentContainer(clientTitleBuilder);
        this.callback = ClientTitleBuilder.getCallback(clientTitleBuilder);
        setupViews();
    }

    /**
     * Static accessors used by TitleLayoutListener, which holds the observer only through a soft
     * reference.
     */
    public static AppBarLayout getAppBarLayout(ClientTitleObserver clientTitleObserver) {
        return clientTitleObserver.appBarLayout;
    }

    public static Toolbar getToolbar(ClientTitleObserver clientTitleObserver) {
        return clientTitleObserver.toolbar;
    }

    public static String getTitleText(ClientTitleObserver clientTitleObserver) {
        return clientTitleObserver.titleText;
    }

    /**
     * Only the new vertical offset is used; the horizontal and old offsets are ignored.
     */
    private void onScroll(int left, int top, int oldLeft, int oldTop) {
        applyDividerAlpha(top);
        updateToolbarAlpha(this.toolbarMode, top);
    }

    private void onBackClick(View v) {
        if (this.callback != null) {
            this.callback.onBack();
        }
    }

    private void onCloseClick(View v) {
        if (this.callback != null) {
            this.callback.onClose();
        }
    }

    /**
     * The scroll offset times 0.2 gives a percent that becomes the divider alpha: 250 px gives 50
     * and alpha 0.5, and 500 px gives 100 and full opacity. Past 504 px, or for offsets giving a
     * percent below 0, the alpha is left as last set.
     */
    public final void applyDividerAlpha(int scrollY) {
        int percent = (int)((double)scrollY * 0.2d);
        if (percent >= 0 && percent <= 100) {
            this.divider.setAlpha(((float)percent) / 100.0f);
        }
    }

    /**
     * Only mode 3 fades. The offset is clamped to the range 0 through the app bar's measured
     * height and scaled to 0–255, so with a 200 px bar, 100 px gives 127 and 200 px or more gives
     * 255. A measured height of 0 makes the division 0/0, and the NaN casts to alpha 0.
     */
    public final void updateToolbarAlpha(int mode, int scrollY) {
        if (mode != 3) {
            return;
        }
        int measuredHeight = this.appBarLayout.getMeasuredHeight();
        this.toolbarAlpha = (int)(((float)Math.min(Math.max(scrollY, 0), measuredHeight) / ((float)measuredHeight)) * 255.0f);
        // Expects the background to be a ColorDrawable. Its RGB is kept and only the alpha is
        // replaced, so repeated scrolls keep the same color.
        int color = ((ColorDrawable)this.appBarLayout.getBackground()).getColor();
        this.appBarLayout.setBackgroundColor(Color.argb(this.toolbarAlpha, Color.red(color), Color.green(color), Color.blue(color)));
    }

    /**
     * The status bar tint is set from night mode before any other check, so this happens even
     * without a toolbar. With no toolbar the method stops before the mode is applied.
     */
    public final void setupViews() {
        StatusBarUtil.setStatusBarLight(this.activity.getWindow(), DarkModeUtils.isNightMode(this.activity));
        if (this.toolbar == null) {
            return;
        }
        // Captured before the icon can be cleared just below.
        this.navigationIcon = this.toolbar.getNavigationIcon();
        // Without an AppCompatActivity no scroll or layout listener is attached, but the toolbar
        // mode and immersive navigation are still applied.
        if (this.activity instanceof AppCompatActivity) {
            if (!this.backIconEnabled) {
                this.toolbar.setNavigationIcon(null);
            }
            this.webView.setOnScrollListener(this::onScroll);
            // The listener sets the builder's title after the first layout pass and then
            // unregisters itself.
            this.appBarLayout.getViewTreeObserver().addOnGlobalLayoutListener(new TitleLayoutListener(this));
        } else {
            Logger.log(LOG_TAG_IS, "UcWebExtFragment's container mActivity must be AppCompatActivity");
        }
        applyToolbarMode();
        StatusBarUtil.applyImmersiveNavigation(this.activity);
    }

    /**
     * Icon choice comes before tinting, because the tint applies to whatever icon the toolbar
     * holds at that point. If the event wants no close icon and no icon was captured, the icon and
     * click handler stay as they were. Color strings get a leading # written back into the event,
     * and unparsable colors are only logged.
     */
    public final void applyToolbarStyle( JSSetClientTitleEvent jSSetClientTitleEvent) {
        if (jSSetClientTitleEvent.isCloseIcon) {
            this.toolbar.setNavigationIcon(R.drawable.ac_back_close);
            this.toolbar.setNavigationOnClickListener(this::onCloseClick);
        } else if (this.navigationIcon != null) {
            this.toolbar.setNavigationIcon(this.navigationIcon);
            this.toolbar.setNavigationOnClickListener(this::onBackClick);
        }
        if (!TextUtils.isEmpty(jSSetClientTitleEvent.backColor)) {
            if (!jSSetClientTitleEvent.backColor.startsWith("#")) {
                jSSetClientTitleEvent.backColor = "#" + jSSetClientTitleEvent.backColor;
            }
            try {
                DrawableUtil.tint(this.toolbar.getNavigationIcon(), Color.parseColor(jSSetClientTitleEvent.backColor));
            } catch (Exception e) {
                Logger.log(LOG_TAG_IS, "setBackColor error! " + e.getMessage());
            }
        }
        if (!TextUtils.isEmpty(jSSetClientTitleEvent.toolBarBackColor)) {
            if (!jSSetClientTitleEvent.toolBarBackColor.startsWith("#")) {
                jSSetClientTitleEvent.toolBarBackColor = "#" + jSSetClientTitleEvent.toolBarBackColor;
            }
            try {
                this.appBarLayout.setBackgroundColor(Color.parseColor(jSSetClientTitleEvent.toolBarBackColor));
            } catch (Exception e) {
                Logger.log(LOG_TAG_IS, "setBack error! " + e.getMessage());
            }
        }
    }
    /**
     * Applied only on Lollipop and later. A color missing its # gets one written back into the
     * event, and a parse failure is logged and the bar left unchanged.
     */
    public final void applyNavigationBarColor(JSSetClientTitleEvent jSSetClientTitleEvent, AppCompatActivity appCompatActivity) {
        if (!TextUtils.isEmpty(jSSetClientTitleEvent.navigationBarColor)) {
            if (!jSSetClientTitleEvent.navigationBarColor.startsWith("#")) {
                jSSetClientTitleEvent.navigationBarColor = "#" + jSSetClientTitleEvent.navigationBarColor;
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    appCompatActivity.getWindow().setNavigationBarColor(Color.parseColor(jSSetClientTitleEvent.navigationBarColor));
                }
            } catch (Exception e) {
                Logger.log(LOG_TAG_IS, "setBottomNavigateBarColor failed! " + e.getMessage());
            }
        }
    }

    /**
     * Does nothing without an event, a fragment, an AppCompatActivity or a toolbar. When
     * fragmentHidden is true, applyEvent defers the title style to applyPendingEvent.
     */
    public void applyClientTitle(JSSetClientTitleEvent jSSetClientTitleEvent, Menu menu, MenuItem backItem, MenuItem nextItem, boolean fragmentHidden) {
        if (jSSetClientTitleEvent == null) {
            return;
        }
        if (this.fragment == null) {
            return;
        }
        if (!(this.fragment.getActivity() instanceof AppCompatActivity)) {
            Logger.log(LOG_TAG_IS, "activity of web must be AppCompatActivity");
            return;
        }
        if (this.toolbar == null) {
            return;
        }
        // The cast holds because the activity type was checked just above.
        applyEvent((AppCompatActivity) this.fragment.getActivity(), jSSetClientTitleEvent, backItem, nextItem, menu, fragmentHidden);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // The scroll listener, set only with a toolbar and its web view, is detached before the
        // fragment is released. With the fragment null, applyClientTitle and applyPendingEvent do
        // nothing.
        if (this.webView != null) {
            this.webView.setOnScrollListener(null);
        }
        super.onDestroy(owner);
        this.fragment = null;
    }

    /**
     * With belowBar, the app bar is measured with unspecified 0 specs so it reports its natural
     * height, and the content gets that much top padding; a 168 px bar gives 168 px of padding.
     * Otherwise all padding is cleared so content runs under the bar.
     */
    public final void setContentPadding(boolean belowBar) {
        if (belowBar) {
            this.appBarLayout.measure(0, 0);
            this.contentContainer.setPadding(0, this.appBarLayout.getMeasuredHeight(), 0, 0);
            return;
        }
        this.contentContainer.setPadding(0, 0, 0, 0);
    }

    /**
     * Runs the held title style once and clears it, so a second call does nothing. If the fragment
     * is gone or detached, the event stays held. The toolbar argument is only checked for null,
     * and the cast relies on the activity type check in applyClientTitle.
     */
    public void applyPendingEvent(Toolbar toolbar) {
        if (this.fragment != null && this.fragment.getActivity() != null) {
            if (toolbar == null) {
                return;
            }
            if (this.pendingEvent != null) {
                applyTitleStyle((AppCompatActivity) this.fragment.getActivity(), this.pendingEvent);
                this.pendingEvent = null;
            }
        }
    }

    /**
     * The navigation icon is removed when the event does not need it or the builder disabled it.
     * The back menu item is shown exactly when the event does not ask for the navigation back
     * icon, and it carries backText.
     */
    public final void applyBackItem( JSSetClientTitleEvent jSSetClientTitleEvent,  MenuItem backItem,  MenuItem nextItem,  Menu menu) {
        if (!jSSetClientTitleEvent.isNeedBackIcon || !this.backIconEnabled) {
            this.toolbar.setNavigationIcon(null);
        }
        if (backItem != null) {
            backItem.setVisible(!jSSetClientTitleEvent.isNeedBackIcon);
            backItem.setTitle(jSSetClientTitleEvent.backText);
        }
        applyRightIcon(jSSetClientTitleEvent, nextItem, menu);
    }

    /**
     * The item is made visible before choosing what it shows, and applyNextText may hide it again.
     * A non-empty rightIconID picks the icon directly and may tint it; otherwise applyNextIcon
     * decides. A null item leaves the menu as is.
     */
    public final void applyRightIcon( JSSetClientTitleEvent jSSetClientTitleEvent,  MenuItem menuItem,  Menu menu) {
        if (menuItem == null) {
            return;
        }
        menuItem.setVisible(true);
        if (TextUtils.isEmpty(jSSetClientTitleEvent.rightIconID)) {
            applyNextIcon(jSSetClientTitleEvent, menuItem, menu);
            return;
        }
        menuItem.setIcon(JSSetClientTitleEvent.getRigitIconResId(jSSetClientTitleEvent.rightIconID));
        if (TextUtils.isEmpty(jSSetClientTitleEvent.rightIconColor)) {
            return;
        }
        if (!jSSetClientTitleEvent.rightIconColor.startsWith("#")) {
            jSSetClientTitleEvent.rightIconColor = "#" + jSSetClientTitleEvent.rightIconColor;
        }
        try {
            DrawableUtil.tint(menuItem.getIcon(), Color.parseColor(jSSetClientTitleEvent.rightIconColor));
        } catch (Exception e) {
            Logger.log(LOG_TAG_IS, "setRightIconColor error! " + e.getMessage());
        }
    }

    /**
     * With isNeedRightIcon, the icon is looked up from nextText through the same lookup as
     * rightIconID and tinted with rightIconColor if given. Otherwise the item shows text.
     */
    public final void applyNextIcon( JSSetClientTitleEvent jSSetClientTitleEvent,  MenuItem menuItem,  Menu menu) {
        if (jSSetClientTitleEvent.isNeedRightIcon) {
            menuItem.setIcon(JSSetClientTitleEvent.getRigitIconResId(jSSetClientTitleEvent.nextText));
            if (TextUtils.isEmpty(jSSetClientTitleEvent.rightIconColor)) {
                return;
            }
            if (!jSSetClientTitleEvent.rightIconColor.startsWith("#")) {
                jSSetClientTitleEvent.rightIconColor = "#" + jSSetClientTitleEvent.rightIconColor;
            }
            try {
                DrawableUtil.tint(menuItem.getIcon(), Color.parseColor(jSSetClientTitleEvent.rightIconColor));
            } catch (Exception e) {
                Logger.log(LOG_TAG_IS, "setRightIconColor error! " + e.getMessage());
            }
            return;
        }
        applyNextText(jSSetClientTitleEvent, menuItem, menu);
    }

    /**
     * menuTextColor comes first and colors the title of the menu_next item found in menu, not of
     * menuItem. Next, nextTextColor colors menuItem's title. Failing both, an empty nextText hides
     * menuItem and a non-empty one becomes its plain title. The icon is cleared in every case so
     * the title is what shows.
     */
    public final void applyNextText( JSSetClientTitleEvent jSSetClientTitleEvent,  MenuItem menuItem,  Menu menu) {
        String nextText;
        if (!TextUtils.isEmpty(jSSetClientTitleEvent.menuTextColor)) {
            MenuItem findItem = menu.findItem(R.id.menu_next);
            nextText = jSSetClientTitleEvent.nextText;
            SpannableString spannableString = new SpannableString(nextText);
            // Unlike the other colors, the prefixed value stays local and the event's
            // menuTextColor is left unchanged.
            String menuTextColor = jSSetClientTitleEvent.menuTextColor.startsWith("#")
                    ? jSSetClientTitleEvent.menuTextColor : "#" + jSSetClientTitleEvent.menuTextColor;
            try {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(menuTextColor)), 0, spannableString.length(), 0);
                findItem.setTitle(spannableString);
            } catch (Exception e) {
                Logger.log(LOG_TAG_IS, "setMenuTextColor error! " + e.getMessage());
            }
        } else if (!TextUtils.isEmpty(jSSetClientTitleEvent.nextTextColor)) {
            if (!jSSetClientTitleEvent.nextTextColor.startsWith("#")) {
                jSSetClientTitleEvent.nextTextColor = "#" + jSSetClientTitleEvent.nextTextColor;
            }
            try {
                int parseColor = Color.parseColor(jSSetClientTitleEvent.nextTextColor);
                nextText = jSSetClientTitleEvent.nextText;
                SpannableString spannableString = new SpannableString(nextText);
                spannableString.setSpan(new ForegroundColorSpan(parseColor), 0, spannableString.length(), 0);
                menuItem.setTitle(spannableString);
            } catch (Exception e) {
                Logger.log(LOG_TAG_IS, "setMenuTextColor error! " + e.getMessage());
            }
        } else if (TextUtils.isEmpty(jSSetClientTitleEvent.nextText)) {
            menuItem.setVisible(false);
        } else {
            menuItem.setTitle(jSSetClientTitleEvent.nextText);
        }
        menuItem.setIcon(null);
    }

    /**
     * The title color falls back to the uws_toolbar_title_text_color resource when the event has
     * none. statusbarTint only changes the status bar when it matches dark or light.
     * applyStatusBarMode then runs whatever statusBarModel holds, with anything but "light"
     * treated as dark.
     */
    public final void applyTitleStyle( AppCompatActivity appCompatActivity,  JSSetClientTitleEvent jSSetClientTitleEvent) {
        if (!TextUtils.isEmpty(jSSetClientTitleEvent.titleColor)) {
            if (!jSSetClientTitleEvent.titleColor.startsWith("#")) {
                jSSetClientTitleEvent.titleColor = "#" + jSSetClientTitleEvent.titleColor;
            }
            try {
                this.toolbar.setTitleTextColor(Color.parseColor(jSSetClientTitleEvent.titleColor));
            } catch (Exception e) {
                Logger.log(LOG_TAG_IS, "setTitleColor error! " + e.getMessage());
            }
        } else {
            this.toolbar.setTitleTextColor(appCompatActivity.getResources().getColor(R.color.uws_toolbar_title_text_color));
        }
        if (JSSetClientTitleEvent.statusbarToDark(jSSetClientTitleEvent.statusbarTint)) {
            StatusBarUtil.setStatusBarLight(appCompatActivity.getWindow(), false);
        } else if (JSSetClientTitleEvent.statusbarToLight(jSSetClientTitleEvent.statusbarTint)) {
            StatusBarUtil.setStatusBarLight(appCompatActivity.getWindow(), true);
        }
        if (TextUtils.equals("light", jSSetClientTitleEvent.statusBarModel)) {
            applyStatusBarMode(appCompatActivity, true);
        } else {
            applyStatusBarMode(appCompatActivity, false);
        }
        // The status bar color is set only on Lollipop and later, and parse failures are logged.
        if (!TextUtils.isEmpty(jSSetClientTitleEvent.statusBarBackColor)) {
            if (!jSSetClientTitleEvent.statusBarBackColor.startsWith("#")) {
                jSSetClientTitleEvent.statusBarBackColor = "#" + jSSetClientTitleEvent.statusBarBackColor;
            }
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    appCompatActivity.getWindow().setStatusBarColor(Color.parseColor(jSSetClientTitleEvent.statusBarBackColor));
                }
            } catch (Exception e) {
                Logger.log(LOG_TAG_IS, "setStatusBarColor failed! " + e.getMessage());
            }
        }
    }

    /**
     * Outside dark mode the status bar is always light, whatever light is. light only decides the
     * mode when dark mode is on.
     */
    public final void applyStatusBarMode( AppCompatActivity appCompatActivity, boolean light) {

        boolean notNightMode = !DarkModeUtils.isNightMode(appCompatActivity);
        Window window = appCompatActivity.getWindow();
        if (notNightMode) {
            StatusBarUtil.setLightStatusBarMode(window);
        } else if (light) {
            StatusBarUtil.setLightStatusBarMode(window);
        } else {
            StatusBarUtil.setDarkStatusBarMode(window);
        }
    }

    public final void applyTitle( JSSetClientTitleEvent jSSetClientTitleEvent) {
        // Starts from the toolbar's current title, or an empty string when it has none. The
        // event's title is used only when the builder gave no titleText, because that text is set
        // by TitleLayoutListener. hideToolbarTitle blanks the title in every case. A titleSize
        // that fails to parse is caught and logged like a failed invocation.
        String string = this.toolbar.getTitle() == null ? "" : this.toolbar.getTitle().toString();
        if (TextUtils.isEmpty(this.titleText) && !TextUtils.isEmpty(jSSetClientTitleEvent.title)) {
            string = jSSetClientTitleEvent.title;
        }
        if (jSSetClientTitleEvent.hideToolbarTitle) {
            string = "";
        }
        this.toolbar.setTitle(string);
        if (!TextUtils.isEmpty(jSSetClientTitleEvent.titleSize)) {
            try {
                // Toolbar has no public title size setter, so it is invoked by reflection
                ReflectUtil.invoke(this.toolbar, "setTitleTextSize", new Class[]{Float.class}, new Object[]{Float.parseFloat(jSSetClientTitleEvent.titleSize)});
            } catch (Exception e) {
                Logger.log(LOG_TAG_IS, "setTitleText failed! " + e.getMessage());
            }
        }
    }

    /**
     * Nothing happens without an app bar or in mode 0. Modes 3 and 4 show the bar over a
     * transparent status bar with status bar height padding and no content padding; mode 3 keeps
     * the scroll alpha and mode 4 uses a transparent background. Only mode 2 reaches the last two
     * lines, which show the bar and pad the content below it.
     */
    public void applyToolbarMode() {
        if (this.appBarLayout == null) {
            return;
        }
        int mode = this.toolbarMode;
        if (mode == 0) {
            return;
        }
        if (mode == 1) {
            this.appBarLayout.setVisibility(View.GONE);
            setContentPadding(false);
            // The light state is read before the status bar is made transparent and restored
            // afterwards if it was light.
            boolean statusBarLight = StatusBarUtil.isStatusBarLight(this.activity.getWindow());
            StatusBarUtil.makeStatusBarTransparent(this.activity);
            if (statusBarLight) {
                StatusBarUtil.setStatusBarLight(this.activity.getWindow(), true);
                return;
            }
            return;
        }
        if (mode == 2) {
            StatusBarUtil.makeStatusBarTransparent(this.activity);
            boolean nightMode = DarkModeUtils.isNightMode(this.activity);
            StatusBarUtil.setStatusBarLight(this.activity.getWindow(), nightMode);
            int height = StatusBarUtil.getStatusBarHeight(this.activity);
            // fixedPadding uses the uc_10_dp dimension instead of the status bar height.
            if (this.fixedPadding) {
                this.appBarLayout.setPadding(0, (int)this.activity.getResources().getDimension(R.dimen.uc_10_dp), 0, 0);
            } else {
                this.appBarLayout.setPadding(0, height, 0, 0);
            }
        } else {
            if (mode != 3) {
                if (mode != 4) {
                    return;
                }
                StatusBarUtil.makeStatusBarTransparent(this.activity);
                this.appBarLayout.setVisibility(View.VISIBLE);
                int statusBarHeight = StatusBarUtil.getStatusBarHeight(this.activity);
                this.appBarLayout.setPadding(0, statusBarHeight, 0, 0);
                this.appBarLayout.setBackgroundColor(this.activity.getResources().getColor(android.R.color.transparent));
                setContentPadding(false);
                return;
            }
            StatusBarUtil.makeStatusBarTransparent(this.activity);
            this.appBarLayout.setVisibility(View.VISIBLE);
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(this.activity);
            this.appBarLayout.setPadding(0, statusBarHeight, 0, 0);
            int color = ((ColorDrawable)this.appBarLayout.getBackground()).getColor();
            this.appBarLayout.setBackgroundColor(Color.argb(this.toolbarAlpha, Color.red(color), Color.green(color), Color.blue(color)));
            setContentPadding(false);
            return;
        }
        this.appBarLayout.setVisibility(View.VISIBLE);
        setContentPadding(true);
    }

    /**
     * The steps run in this order, so later ones win where they overlap. applyBackItem can remove
     * the icon applyToolbarStyle just set, and applyToolbarMode sees the mode taken from this
     * event.
     */
    public final void applyEvent( AppCompatActivity appCompatActivity,  JSSetClientTitleEvent jSSetClientTitleEvent,  MenuItem backItem,
                             MenuItem nextItem,  Menu menu,  boolean fragmentHidden) {
        // A toolbarType of 0 keeps the current mode, so an event can restyle the bar without
        // changing its layout.
        if (jSSetClientTitleEvent.toolbarType != 0) {
            this.toolbarMode = jSSetClientTitleEvent.toolbarType;
        }
        applyTitle(jSSetClientTitleEvent);
        applyToolbarStyle(jSSetClientTitleEvent);
        applyBackItem(jSSetClientTitleEvent, backItem, nextItem, menu);
        applyToolbarMode();
        // The divider color is reset from the uws_toolbar_divide_color resource on each event.
        this.divider.setBackgroundColor(ContextCompat.getColor(appCompatActivity, R.color.uws_toolbar_divide_color));
        if (jSSetClientTitleEvent.isImmerseNavigation) {
            StatusBarUtil.applyImmersiveNavigation(appCompatActivity);
        }
        // If there is no fragment, or fragmentHidden is true, the title style waits for
        // applyPendingEvent. The navigation bar color is applied either way.
        if (this.fragment == null || fragmentHidden) {
            this.pendingEvent = jSSetClientTitleEvent;
        } else {
            applyTitleStyle(appCompatActivity, jSSetClientTitleEvent);
        }
        applyNavigationBarColor(jSSetClientTitleEvent, appCompatActivity);
    }

    /**
     * Collects views and flags through chained setters. build creates the observer, which
     * registers on the fragment and sets up views at once, so every setter must be called before
     * build. The fragment is required, toolbarType defaults to 2, and the static getters are what
     * the observer's constructor reads.
     */
    public static class ClientTitleBuilder {
        public AppBarLayout appBarLayout;
        public Fragment fragment;
        public boolean backIconEnabled;
        public String titleText;
        public AccountWebView webView;
        public View divider;
        public Toolbar toolbar;
        public boolean fixedPadding;
        public int toolbarType = 2;
        public ViewGroup contentContainer;
        public NavigationCallback callback;
        public ClientTitleBuilder(Fragment fragment){
            this.fragment = fragment;
        }

        public static Fragment getFragment(ClientTitleBuilder clientTitleBuilder) {
            return clientTitleBuilder.fragment;
        }

        public static Toolbar getToolbar(ClientTitleBuilder clientTitleBuilder) {
            return clientTitleBuilder.toolbar;
        }

        public static NavigationCallback getCallback(ClientTitleBuilder clientTitleBuilder) {
            return clientTitleBuilder.callback;
        }

        public static AppBarLayout getAppBarLayout(ClientTitleBuilder clientTitleBuilder) {
            return clientTitleBuilder.appBarLayout;
        }

        public static AccountWebView getWebView(ClientTitleBuilder clientTitleBuilder) {
            return clientTitleBuilder.webView;
        }

        public static boolean isBackIconEnabled(ClientTitleBuilder clientTitleBuilder) {
            return clientTitleBuilder.backIconEnabled;
        }
        public static String getTitleText(ClientTitleBuilder clientTitleBuilder) {
            return clientTitleBuilder.titleText;
        }

        public static View getDivider(ClientTitleBuilder clientTitleBuilder) {
            return clientTitleBuilder.divider;
        }

        public static boolean isFixedPadding(ClientTitleBuilder clientTitleBuilder) {
            return clientTitleBuilder.fixedPadding;
        }

        public static int getToolbarType(ClientTitleBuilder clientTitleBuilder) {
            return clientTitleBuilder.toolbarType;
        }

        public static ViewGroup getContentContainer(ClientTitleBuilder clientTitleBuilder) {
            return clientTitleBuilder.contentContainer;
        }

        public ClientTitleObserver build() {
            return new ClientTitleObserver(this);
        }

        public ClientTitleBuilder setBackIconEnabled(boolean enabled) {
            this.backIconEnabled = enabled;
            return this;
        }

        public ClientTitleBuilder setCallback(NavigationCallback navigationCallback) {
            this.callback = navigationCallback;
            return this;
        }

        public ClientTitleBuilder setAppBarLayout(AppBarLayout appBarLayout) {
            this.appBarLayout = appBarLayout;
            return this;
        }

        public ClientTitleBuilder setContentContainer(ViewGroup viewGroup) {
            this.contentContainer = viewGroup;
            return this;
        }

        public ClientTitleBuilder setFixedPadding(boolean isEnabled) {
            this.fixedPadding = isEnabled;
            return this;
        }

        public ClientTitleBuilder setToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
            return this;
        }

        public ClientTitleBuilder setDivider(View view) {
            this.divider = view;
            return this;
        }

        public ClientTitleBuilder setToolbarType(int type) {
            this.toolbarType = type;
            return this;
        }

        public ClientTitleBuilder setTitleText(String title) {
            this.titleText = title;
            return this;
        }

        public ClientTitleBuilder setWebView(AccountWebView webView) {
            this.webView = webView;
            return this;
        }

    }

    /**
     * Holds the observer through a soft reference. On its first layout callback it unregisters
     * itself and sets the builder's titleText on the toolbar if that text is non-empty. Once the
     * observer has been cleared, it does nothing and stays registered.
     */
    public static class TitleLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public SoftReference<ClientTitleObserver> observerRef;

        public TitleLayoutListener(ClientTitleObserver observer) {
            this.observerRef = new SoftReference<>(observer);
        }

        @Override
        public void onGlobalLayout() {
            if (observerRef != null && observerRef.get() != null) {
                ClientTitleObserver observer = observerRef.get();
                ClientTitleObserver.getAppBarLayout(observer).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!TextUtils.isEmpty(ClientTitleObserver.getTitleText(observer))) {
                    ClientTitleObserver.getToolbar(observer).setTitle(ClientTitleObserver.getTitleText(observer));
                }
            }
        }
    }
}
