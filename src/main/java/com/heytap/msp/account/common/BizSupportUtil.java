package com.heytap.msp.account.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.heytap.msp.sdk.base.common.util.DigestUtil;
import com.heytap.msp.sdk.base.common.util.SystemUtil;
import com.heytap.msp.sdk.base.common.util.VersionUtil;
import com.heytap.usercenter.accountsdk.utils.UCAccountXor8Provider;
import com.platform.usercenter.basic.provider.UCCommonXor8Provider;

import java.io.IOException;

@Keep
public class BizSupportUtil {

    private static final String HEYTAP_VIP_ACCOUNT_PACKAGE_NAME = "kge&`mq|ix&~ax";
    public static final String OP_ACCOUNT_PACKAGE_NAME = "kge&gfmxd}{&ikkg}f|";
    /**
     * Compared against a digest of the upper-cased brand in isHeytapBrand.
     */
    private static final String OP_BRAND = "5836b6c1f251363d1ebc8e1c2e1fb9b9";

    /**
     * If the first package is installed, the result is settled there: either that package or an
     * empty string, and the later candidates are not tried.
     */
    public static String getSupportUCPackageName(Context context) {
        String supportPackage = UCCommonXor8Provider.getUCPackageName();
        if (SystemUtil.isPackageInstalled(context, supportPackage)) {
            String euVersion = "EU_7.3.1";
            // The version name match ignores case, so "eu_7.3.1" is caught as well.
            if (euVersion.equalsIgnoreCase(VersionUtil.getVersionName(context, supportPackage))) {
                // Versions of this release built within this date range are not supported
                int versionDate = getUCVersionDate(context, supportPackage);
                // Both bounds are excluded: 21070000 returns an empty string, while 21060419,
                // 21090710 or -1 from a failed read keep the package.
                if (versionDate > 21060419 && versionDate < 21090710) {
                    return "";
                }
            }
            return supportPackage;
        }
        String ucPackage = UCCommonXor8Provider.getPkgnameUcHtXor8();
        if (SystemUtil.isPackageInstalled(context, ucPackage)) {
            return ucPackage;
        }
        ucPackage = UCCommonXor8Provider.getNormalStrByDecryptXOR8(HEYTAP_VIP_ACCOUNT_PACKAGE_NAME);
        if (SystemUtil.isPackageInstalled(context, ucPackage)) {
            return ucPackage;
        }
        ucPackage = UCAccountXor8Provider.getPackageNameNewUserCenterXor8();
        if (SystemUtil.isPackageInstalled(context, ucPackage)) {
            return ucPackage;
        }
        // An empty string means no supported package, which isSupportUC treats as not supported.
        return "";
    }

    public static boolean isHeytapBrand() {
        try {
            // The brand is upper-cased before hashing, so brands that differ only in case give the
            // same digest.
            String hashBrand = DigestUtil.digest(Build.BRAND.toUpperCase());
            if (TextUtils.equals("67843bc0e7e7b09cc369beabf05e9d30", hashBrand)
            || TextUtils.equals("60c89617499cd5202c71062b5f22087d", hashBrand)
            || TextUtils.equals(OP_BRAND, hashBrand)) {
                return true;
            }
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean hasComponentEnabled(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        int state = packageManager.getApplicationEnabledSetting(packageName);
        // Only the default and enabled states count, so any disabled state returns false.
        return state == PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
                || state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    }

    public static boolean isSupport(Context context) {
        // The OP check runs first, and the user-center chain runs only when it returns false.
        return isSupportOP(context) || isSupportUC(context);
    }

    public static boolean isSupportUC(Context context) {
        String supportUCPackageName = getSupportUCPackageName(context);
        return !TextUtils.isEmpty(supportUCPackageName);
    }

    public static boolean isSupportOP(Context context) {
        String packageName = UCCommonXor8Provider.getNormalStrByDecryptXOR8(OP_ACCOUNT_PACKAGE_NAME);
        return SystemUtil.isPackageInstalled(context, packageName);
    }

    /**
     * Reads the versionDate meta-data of pkg. Any failure, including a missing package, missing
     * meta-data or a non-Integer value, returns -1.
     */
    public static int getUCVersionDate(Context context, String pkg) {
        try {
            return (Integer) context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_META_DATA).applicationInfo.metaData.get("versionDate");
        } catch (Exception ex) {
            ex.printStackTrace();
            return -1;
        }
    }
}
