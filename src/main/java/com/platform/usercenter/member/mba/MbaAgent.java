/*
 * Checks a requested package step by step and reports the outcome through IResultCallback. An
 * empty name, a missing install or a version below minVersion fails at once with its own code. An
 * enabled app succeeds, and is first launched if autoOpen is set and it has a launch intent. For a
 * disabled app, either a snack bar offers an action that reports onLoading with CODE_GUIDE, or the
 * system's app details page opens and onFail reports CODE_DISABLED.
 */
package com.platform.usercenter.member.mba;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.google.android.material.snackbar.Snackbar;
import com.platform.usercenter.account.R;
import com.platform.usercenter.mbaforceenabled.OutsideApk;
import com.platform.usercenter.member.mba.entity.RecoverParam;
import com.platform.usercenter.member.mba.entity.RecoverTypeEnum;

/**
 * Brings back an app that a page needs: installed in the version asked for and turned on. An app
 * that is turned off is turned on by the user: its settings page opens, or a snack bar over the
 * page offers the page's guide (its action answers onLoading with CODE_GUIDE).
 */
public final class MbaAgent {
    public static final int CODE_NO_PACKAGE = 5400;
    public static final int CODE_NOT_INSTALLED = 5404;
    public static final int CODE_VERSION_LOW = 5405;
    public static final int CODE_DISABLED = 5500;
    public static final int CODE_GUIDE = 5501;

    private MbaAgent() {
    }

    public static void recover(Activity activity, RecoverParam param, IResultCallback callback) {
        if (param.pkg == null || param.pkg.isEmpty()) {
            callback.onFail(CODE_NO_PACKAGE, "pkg is empty");
            return;
        }
        PackageManager packageManager = activity.getPackageManager();
        PackageInfo info;
        try {
            info = packageManager.getPackageInfo(param.pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            callback.onFail(CODE_NOT_INSTALLED, param.pkg + " is not installed");
            return;
        }
        // Example: a minVersion of 300 against an installed versionCode of 250 fails with
        // CODE_VERSION_LOW.
        if (info.versionCode < param.minVersion) {
            callback.onFail(CODE_VERSION_LOW, param.pkg + " is older than " + param.minVersion);
            return;
        }
        if (OutsideApk.isEnabled(activity, param.pkg)) {
            Intent launch = packageManager.getLaunchIntentForPackage(param.pkg);
            // Without autoOpen or a launch intent the app is not opened, but success is still
            // reported.
            if (param.autoOpen && launch != null) {
                activity.startActivity(launch);
            }
            callback.onSuccess();
            return;
        }
        String label = String.valueOf(info.applicationInfo.loadLabel(packageManager));
        String message = activity.getString(R.string.mba_recover_disabled, label);
        // The snack bar needs both the guide type and a root view; if either is missing, the
        // settings page is used instead.
        if (param.recoverTypeEnum == RecoverTypeEnum.SNACK_BAR_GUIDE && param.rootView != null) {
            // On this path no callback runs until the user taps the action, so a snack bar left
            // untapped reports nothing.
            Snackbar.make(param.rootView, message, param.recoverDuration)
                    .setAction(R.string.mba_recover_turn_on, v -> callback.onLoading(CODE_GUIDE, message))
                    .show();
        } else {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", param.pkg, null)));
            callback.onFail(CODE_DISABLED, message);
        }
    }
}
