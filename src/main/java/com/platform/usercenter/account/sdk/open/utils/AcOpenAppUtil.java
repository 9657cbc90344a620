package com.platform.usercenter.account.sdk.open.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import com.platform.usercenter.account.ams.AcAccountManager;
import com.platform.usercenter.account.ams.AcOpenAccountConfig;
import com.platform.usercenter.account.ams.trace.AcChainManager;
import com.platform.usercenter.common.util.AcLogUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class AcOpenAppUtil {

  private static final String TAG = "AcOpenAppUtil";
  private static final String HOME_COUNTRY = "CN";

  private AcOpenAppUtil() {
  }

  /**
   * Closes the chain of traceId and queues it for upload; uploadNow (a failed call) sends the
   * queue at once.
   */
  public static void closeChain(String traceId, Context context, boolean uploadNow) {
    if (traceId == null || context == null) {
      return;
    }
    AcChainManager.closeChain(context, AcOpenNetworkUtil.getInstance(context), traceId, uploadNow);
  }

  /**
   * True on a device of the configured brand when the app signs in for a country other than the
   * home one; such devices use the other environment by default.
   */
  public static boolean isOverseaOnePlus() {
    AcOpenAccountConfig config = AcAccountManager.getConfig(null);
    if (config == null || config.getBrand() == null || config.getCountry() == null) {
      return false;
    }
    return config.getBrand().equalsIgnoreCase(Build.BRAND)
        && !HOME_COUNTRY.equalsIgnoreCase(config.getCountry());
  }

  /** The SHA-256 of the app's first signing certificate, as hex, or "" when it has none. */
  @SuppressWarnings("deprecation")
  public static String getPkgSign(Context context) {
    try {
      PackageInfo info = context.getPackageManager()
          .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
      Signature[] signatures = info.signatures;
      if (signatures == null || signatures.length == 0) {
        return "";
      }
      byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
      StringBuilder hex = new StringBuilder();
      for (byte b : digest) {
        hex.append(String.format("%02x", b));
      }
      return hex.toString();
    } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
      AcLogUtil.e(TAG, "getPkgSign " + e.getMessage());
      return "";
    }
  }
}
