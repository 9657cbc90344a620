package com.platform.usercenter.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.platform.usercenter.tools.log.UCLogUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Facts about installed packages, the app's own version among them. */
public final class ApkInfoHelper {
    private ApkInfoHelper() {
    }

    /**
     * The MD5 digest (lower-case hex) of the package's first signing certificate, or "" when the
     * package is not installed or has no signature.
     */
    @SuppressWarnings("deprecation")
    public static String getSignatureDigest(String packageName, Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return "";
            }
            Signature signature = info.signatures[0];
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(signature.toByteArray())) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            UCLogUtil.e("ApkInfoHelper", e);
            return "";
        }
    }

    /** The installed package's version code, or 0 when it is not installed. */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The app's own version code. */
    public static int getVersionCode(Context context) {
        return getVersionCode(context, context.getPackageName());
    }

    /** The app's own version name, or "". */
    public static String getVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The version as pages are told it: the version name. */
    public static String getAppFormatVersion(Context context) {
        return getVersionName(context);
    }

    /** Whether a package of that name is installed. */
    public static boolean isExistPackage(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The package of the app this code runs in. */
    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The usercenter's package: the usercenter runs inside this app, so it is the app's own. */
    public static String getUcPackage(Context context) {
        return context.getPackageName();
    }
}
