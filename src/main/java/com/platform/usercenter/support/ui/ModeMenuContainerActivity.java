/*
 * Activity, reached through an ARouter route or the static start methods, that shows one web page
 * in a RegitserTermWebFragment chosen by the intent action. The user-terms action and the
 * privacy-policy action each pick their own page, and the custom action shows the credit-market
 * privacy page only when the int extra is 1. Each page sets the toolbar title and a completion
 * menu whose click closes the activity, and every finish plays a custom exit animation.
 */
package com.platform.usercenter.support.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.platform.usercenter.ac.support.protocol.ProtocolManager;
import com.platform.usercenter.ac.support.ui.BaseModToolbarActivity;
import com.platform.usercenter.account.support.R;
import com.platform.usercenter.basic.provider.UCCommonXor8Provider;
import com.platform.usercenter.tools.algorithm.XORUtils;
import com.platform.usercenter.tools.device.UCDeviceInfoUtil;

import java.util.Locale;

/**
 * Container activity that shows the user term and privacy policy web pages.
 */
@Route(path = "/account_support/account_mode_menu", name = "")
public class ModeMenuContainerActivity extends BaseModToolbarActivity {

    /**
     * Key passed with the privacy-policy URL template to XORUtils.encrypt before the language tag
     * is filled in.
     */
    private static final int XOR_KEY = 8;
    private static final String DEFAULT_PRIVACY_POLICY_TERM_URL = "";
    /**
     * Action strings are produced once at class load by the XOR8 provider; the start methods set
     * them and onCreate matches them with equals.
     */
    private static final String KEY_CONTAINER_USER_TERM = UCCommonXor8Provider.getNormalStrByDecryptXOR8("");
    private static final String KEY_CONTAINER_PRIVACY_POLICY_TERM = UCCommonXor8Provider.getNormalStrByDecryptXOR8("");
    private static final String KEY_ACTION_MODE_CONTAINER = UCCommonXor8Provider.getNormalStrByDecryptXOR8("");

    private static final String DEFAULT_COLOR_DIALOG_KEY = "";

    /**
     * start the User Term Web Page
     *
     * @param context
     */
    public static void startUserTermPage(Context context) {
        Intent intent = new Intent(context, ModeMenuContainerActivity.class);
        intent.setAction(KEY_CONTAINER_USER_TERM);
        // Starting an activity from a non-Activity context such as an Application or Service needs
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * start the Privacy Policy Term Web Page
     *
     * @param context
     */
    public static void startPrivacyTermPage(Context context) {
        Intent intent = new Intent(context, ModeMenuContainerActivity.class);
        intent.setAction(KEY_CONTAINER_PRIVACY_POLICY_TERM);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }


    /**
     * start the Custom Term Web Page
     *
     * @param context
     */
    public static void startCustomTermPage(Context context, int pageFlag) {
        Intent intent = new Intent(context, ModeMenuContainerActivity.class);
        intent.setAction(KEY_ACTION_MODE_CONTAINER);
        // pageFlag travels as an int extra; onCreate acts only when it is 1.
        intent.putExtra(DEFAULT_COLOR_DIALOG_KEY, pageFlag);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Any menu item click closes the activity; it returns false, so the click is reported as not
     * consumed.
     */
    private Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            ModeMenuContainerActivity.this.finish();
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without an intent there is nothing to show, so the activity closes at once.
        if (intent == null) {
            ModeMenuContainerActivity.this.finish();
            return;
        }
        String intentAction = intent.getAction();
        // A missing extra reads as 0, so the custom action without pageFlag 1 falls through and no
        // fragment is added.
        int customTermPage = intent.getIntExtra(DEFAULT_COLOR_DIALOG_KEY, 0);
        // An action that matches none of the three leaves the activity open without a fragment or
        // toolbar update.
        if (KEY_CONTAINER_USER_TERM.equals(intentAction)) {
            showUserTermFragment();
        } else if (KEY_CONTAINER_PRIVACY_POLICY_TERM.equals(intentAction)) {
            showPrivacyPolicyTermFragment();
        } else if (KEY_ACTION_MODE_CONTAINER.equals(intentAction) && customTermPage == 1) {
            showCreditMarketPrivacy();
        }
    }

    private void showCreditMarketPrivacy() {
        int titleResId = R.string.ac_uc_guide_privacy_policy_title;
        updateToolBar(getSelfContext().getString(titleResId), true, R.menu.toolbar_ac_complete, onMenuItemClickListener);
        //add fragment
        RegitserTermWebFragment fragment = RegitserTermWebFragment.newInstance(ProtocolManager.getInstance().getCreditMarketPrivacy(), false);
        showNewFragment(fragment, R.id.container, null, false);
    }

    /**
     * show the Privacy Policy Term Fragment
     */
    private void showPrivacyPolicyTermFragment() {
        int titleResId = R.string.ac_uc_guide_privacy_policy_title;
        updateToolBar(getSelfContext().getString(titleResId), true, R.menu.toolbar_ac_complete, onMenuItemClickListener);
        //add fragment
        String url = String.format(Locale.US,
                XORUtils.encrypt(DEFAULT_PRIVACY_POLICY_TERM_URL, XOR_KEY), UCDeviceInfoUtil.getLanguageTag());
        RegitserTermWebFragment fragment = RegitserTermWebFragment.newInstance(url, false);
        showNewFragment(fragment, R.id.container, null, false);
    }

    /**
     * show the User Term Web Fragment
     */
    private void showUserTermFragment() {
        int titleResId = R.string.ac_activity_registration_title;
        updateToolBar(getSelfContext().getString(titleResId), true, R.menu.toolbar_ac_complete, onMenuItemClickListener);
        setTitle(getSelfContext().getString(titleResId));
        RegitserTermWebFragment fragment = RegitserTermWebFragment.newInstance(ProtocolManager.getInstance().getUserTerm(), false);
        showNewFragment(fragment, R.id.container, null, false);
    }

    @Override
    public void finish() {
        super.finish();
        // activity关闭动画
        overridePendingTransition(R.anim.nx_zoom_fade_enter, R.anim.nx_push_down_exit_activitydialog);
    }
}
