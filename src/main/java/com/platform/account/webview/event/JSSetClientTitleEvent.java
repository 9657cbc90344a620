/*
 * Turns the JSON of a page's title bar call into one object of public fields, which callers read
 * directly. parseJSONObject2Entity fills every field from the key of the same name. The static
 * helpers map the page's strings for the right icon and the status bar tint to what the app uses.
 */
package com.platform.account.webview.event;

import android.webkit.WebView;

import com.platform.account.webview.R;

import org.json.JSONObject;

/**
 * A page's title bar settings (its vip.setClientTitle call), read from the call's JSON under the
 * field names below; colours are "#RRGGBB" or "RRGGBB".
 */
public class JSSetClientTitleEvent {
    public String title;
    public String titleColor;
    public String titleSize;
    public boolean hideToolbarTitle;
    public int toolbarType;
    public boolean isCloseIcon;
    public String backColor;
    public boolean isNeedBackIcon;
    public String backText;
    public String toolBarBackColor;
    public String rightIconID;
    public String rightIconColor;
    public boolean isNeedRightIcon;
    public String nextText;
    public String nextTextColor;
    public String menuTextColor;
    public String statusbarTint;
    public String statusBarModel;
    public String statusBarBackColor;
    public String navigationBarColor;
    public boolean isImmerseNavigation;

    /** Null without JSON; the title defaults to the page's own, and the back icon shows unless the page hides it. */
    public static JSSetClientTitleEvent parseJSONObject2Entity(WebView webView, JSONObject json) {
        if (json == null) {
            return null;
        }
        JSSetClientTitleEvent event = new JSSetClientTitleEvent();
        // The page's current title is read only as the fallback for a missing "title"; with no
        // WebView, or a WebView without a title, the fallback is empty.
        String pageTitle = webView == null ? null : webView.getTitle();
        event.title = json.optString("title", pageTitle == null ? "" : pageTitle);
        // optString gives "" for a missing key, so each string field below is empty rather than
        // null when the page leaves it out.
        event.titleColor = json.optString("titleColor");
        event.titleSize = json.optString("titleSize");
        // A missing boolean reads as false, and a missing toolbarType reads as 0.
        event.hideToolbarTitle = json.optBoolean("hideToolbarTitle");
        event.toolbarType = json.optInt("toolbarType");
        event.isCloseIcon = json.optBoolean("isCloseIcon");
        event.backColor = json.optString("backColor");
        // The one boolean that defaults to true: the back icon shows unless the page sends false.
        event.isNeedBackIcon = json.optBoolean("isNeedBackIcon", true);
        event.backText = json.optString("backText");
        event.toolBarBackColor = json.optString("toolBarBackColor");
        event.rightIconID = json.optString("rightIconID");
        event.rightIconColor = json.optString("rightIconColor");
        event.isNeedRightIcon = json.optBoolean("isNeedRightIcon");
        event.nextText = json.optString("nextText");
        event.nextTextColor = json.optString("nextTextColor");
        event.menuTextColor = json.optString("menuTextColor");
        event.statusbarTint = json.optString("statusbarTint");
        event.statusBarModel = json.optString("statusBarModel");
        event.statusBarBackColor = json.optString("statusBarBackColor");
        event.navigationBarColor = json.optString("navigationBarColor");
        event.isImmerseNavigation = json.optBoolean("isImmerseNavigation");
        return event;
    }

    /** The icon a page names for the right-hand menu item ("close" or "back"); 0, no icon, for others. */
    public static int getRigitIconResId(String iconId) {
        // Both checks are exact and case-sensitive: "back" gives the arrow, while "Back", null or
        // "" give 0, which callers read as no icon.
        if ("close".equals(iconId)) {
            return R.drawable.ac_back_close;
        }
        return "back".equals(iconId) ? R.drawable.coui_back_arrow : 0;
    }

    /**
     * Both tint checks ignore case, so "DARK" counts as dark; a tint that is neither, or null,
     * makes both checks false.
     */
    public static boolean statusbarToDark(String tint) {
        return "dark".equalsIgnoreCase(tint);
    }

    public static boolean statusbarToLight(String tint) {
        return "light".equalsIgnoreCase(tint);
    }
}
