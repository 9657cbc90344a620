/*
 * Shows the registration terms in a web view and reports what the user does on that page through
 * EventBus. The fragment posts RegisterTermPageMsg events for the page view, button taps and the
 * dialog, and it posts a RegisterTermAgreeEvent with the final agree or disagree answer. When the
 * fragment is created with the menu flag, a bottom bar with two buttons is added under the page
 * and made visible once the page finishes loading. The page's scripts can reach a small interface
 * that opens a link in an external app or starts the privacy page. Each of these calls only works
 * while the web view reports an available domain.
 */
package com.platform.usercenter.support.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.heytap.nearx.uikit.widget.dialog.AlertDialog;
import com.platform.usercenter.account.support.R;
import com.platform.usercenter.basic.annotation.Keep;
import com.platform.usercenter.data.net.RegisterConfigurationsProtocol;
import com.platform.usercenter.support.dialog.DialogCreator;
import com.platform.usercenter.support.webview.FragmentWebLoadingBase;
import com.platform.usercenter.tools.log.UCLogUtil;
import com.platform.usercenter.tools.ui.Views;

import org.greenrobot.eventbus.EventBus;

public class RegitserTermWebFragment extends FragmentWebLoadingBase implements View.OnClickListener {

    private static final String TAG = "RegitserTermWebFragment";

    //内部浏览器菜单容器
    private RelativeLayout mMenuContainer;

    //是否显示菜单
    private boolean mShowMenu;

    private AlertDialog dialog;

    /**
     * The URL goes under the base class's key and the menu flag under "KEY_NEED_SHOW_MENU".
     * onCreateView reads the flag back from the arguments, so build the fragment through this
     * method.
     */
    public static RegitserTermWebFragment newInstance(String url, boolean needShowMenu) {
        Bundle args = new Bundle();
        args.putString(WEB_VIEW_INIT_URL, url);
        args.putBoolean("KEY_NEED_SHOW_MENU", needShowMenu);
        RegitserTermWebFragment fragment = new RegitserTermWebFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Handles the agree path. In the Western Europe region, a confirmation dialog is built on
     * first use and reused afterwards. Continue posts "confirm_state_btn" and then agree(true),
     * while cancel posts only "cancel_state_btn" and sends no agree event. In every other region,
     * agree(true) is posted at once.
     */
    private void showTermDialog() {
        if (RegisterConfigurationsProtocol.checkIsWesternEurope()) {
            if (dialog == null) {
                dialog = DialogCreator.createColorAlerDialog(getActivity(), R.string.ac_cord_dialog_title_regitser_term,
                        null, R.string.ac_cord_dialog_message_regitser_term, false, true, Gravity.CENTER,
                        R.string.ac_cord_dialog_regitser_term_btn_continue,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                EventBus.getDefault().post(new RegisterTermPageMsg("confirm_state_btn"));
                                EventBus.getDefault().post(new RegisterTermAgreeEvent(true));
                            }
                        }, R.string.cancel,
                        (dialog, which) -> {
                            EventBus.getDefault().post(new RegisterTermPageMsg("cancel_state_btn"));
                            dialog.dismiss();
                        });
            }

            // The dialog is shown only while the hosting activity is alive and not finishing. The
            // "register_state_dialog" message is posted in the same guard, so it is sent only when
            // the dialog is actually shown.
            if(getActivity() != null && !getActivity().isFinishing()){
                EventBus.getDefault().post(new RegisterTermPageMsg("register_state_dialog"));
                dialog.show();
            }

        } else {
            RegisterTermAgreeEvent msg = new RegisterTermAgreeEvent(true);
            EventBus.getDefault().post(msg);
        }
    }


    @Override
    public void customPageFinished(WebView view, String url) {
        // The menu container is set in onCreateView, and the bottom bar is revealed only after the
        // page has loaded.
        if (mShowMenu) {
            mMenuContainer.setVisibility(View.VISIBLE);
        }
        super.customPageFinished(view, url);
    }

    @Override
    public void customPageStart(WebView view, String url) {
        super.customPageStart(view, url);
    }

    @Override
    public void customReceivedError(WebView view, int errorCode, String description) {
        super.customReceivedError(view, errorCode, description);
    }

    @Override
    public void customReceivedNetError(int errorCode, String description) {
        super.customReceivedNetError(errorCode, description);
    }

    @Override
    public Object getJsInterface() {
        return new RegitserTermWebFragment.JSInterface();
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setHasOptionsMenu(true);
    }

    @Override
    public void onClick(View v) {
        // The right button means agree and may go through the dialog. The left button means
        // disagree and posts agree(false) at once, with no dialog.
        if (v.getId() == R.id.menu_right) {
            EventBus.getDefault().post(new RegisterTermPageMsg("privacy_agree_btn"));
            showTermDialog();
        } else if (v.getId() == R.id.menu_left) {
            EventBus.getDefault().post(new RegisterTermPageMsg("privacy_disagree_btn"));
            EventBus.getDefault().post(new RegisterTermAgreeEvent(false));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View baseView = super.onCreateView(inflater,container,savedInstanceState);
        mMenuContainer = Views.findViewById(baseView, R.id.wv_bottom_menu);
        Bundle args = getArguments();
        mShowMenu = args.getBoolean("KEY_NEED_SHOW_MENU");
        if (mShowMenu) {
            // The bar is inflated with attachToRoot set to false and then added by hand, so the
            // container's layout params are used without attaching the view twice.
            ConstraintLayout menuView = (ConstraintLayout) LayoutInflater.from(container.getContext()).inflate(R.layout.widget_double_button_bottom_menu, mMenuContainer, false);
            Views.setViewClickListener(menuView, R.id.menu_left, this);
            Views.setViewClickListener(menuView, R.id.menu_right, this);
            mMenuContainer.addView(menuView);
        }
        // This message is posted every time the view is created, including when the view is
        // recreated.
        EventBus.getDefault().post(new RegisterTermPageMsg("page"));
        return baseView;
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed and its reference cleared only when it is on screen at destroy
        // time.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        }
        super.onDestroy();
    }

    /**
     * Its methods are exposed to page scripts under the name from getJsInterfaceName, and the
     * WebView calls them on a background thread. Each call first checks that the web view exists
     * and that its domain is available, then checks that the fragment is still attached before
     * using the activity.
     */
    @Keep
    public class JSInterface {
        private JSInterface() {
        }

        @JavascriptInterface
        public void jump2NativeBrowser(String url) {
            if (mWebView != null && mWebView.isAvailableDomain()) {
                if (!TextUtils.isEmpty(url)) {
                    // Any failure from parsing the URL or starting the activity, such as having no
                    // app to handle the link, is logged and ignored.
                    try {
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        if (isAdded()) {
                            getActivity().startActivity(intent);
                        }
                    } catch (Exception e) {
                        UCLogUtil.e(TAG, e);
                    }
                }
            }
        }

        @JavascriptInterface
        public void jump2PrivacyPage() {
            if (mWebView != null && mWebView.isAvailableDomain()) {
                if (isAdded()) {
                    // 跳转到隐私政策
                    ModeMenuContainerActivity.startPrivacyTermPage(RegitserTermWebFragment.this.getActivity());
                    // The transition is set right after the start call so that it applies to the
                    // privacy page's entry.
                    RegitserTermWebFragment.this.getActivity().overridePendingTransition(R.anim.nx_push_up_enter_activitydialog, R.anim.heytap_zoom_fade_exit);
                }
            }
        }

    }

    @Override
    public String getJsInterfaceName() {
        return "termIntf";
    }

    /**
     * eventId is one of "page", "privacy_agree_btn", "privacy_disagree_btn",
     * "register_state_dialog", "confirm_state_btn" or "cancel_state_btn".
     */
    @Keep
    public static class RegisterTermPageMsg {
        public String eventId;

        public RegisterTermPageMsg(String eventId) {
            this.eventId = eventId;
        }
    }

    @Keep
    public static class RegisterTermAgreeEvent {
        public boolean agree; // true 同意、 false 不同意

        public RegisterTermAgreeEvent(boolean agree) {
            this.agree = agree;
        }
    }
}
