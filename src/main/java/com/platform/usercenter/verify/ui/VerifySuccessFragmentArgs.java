/*
 * Reads the success screen's three required string arguments, certificateStatus, realName and
 * idNumber, from a Bundle, and exposes them through getters with map-based equality.
 */
package com.platform.usercenter.verify.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VerifySuccessFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private VerifySuccessFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VerifySuccessFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VerifySuccessFragmentArgs __result = new VerifySuccessFragmentArgs();
    bundle.setClassLoader(VerifySuccessFragmentArgs.class.getClassLoader());
    // One loop applies the same rule to each key: a missing or null value throws
    // IllegalArgumentException naming that key, and the first failure ends the loop, so later keys
    // go unchecked.
    for (String key : new String[] {"certificateStatus", "realName", "idNumber"}) {
      if (!bundle.containsKey(key)) {
        throw new IllegalArgumentException("Required argument \"" + key + "\" is missing and does not have an android:defaultValue");
      }
      String value = bundle.getString(key);
      if (value == null) {
        throw new IllegalArgumentException("Argument \"" + key + "\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put(key, value);
    }
    return __result;
  }

  @NonNull
  public String getCertificateStatus() {
    return (String) arguments.get("certificateStatus");
  }

  @NonNull
  public String getRealName() {
    return (String) arguments.get("realName");
  }

  @NonNull
  public String getIdNumber() {
    return (String) arguments.get("idNumber");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    // Compares the whole map; since fromBundle always fills all three keys, this matches comparing
    // the three getters.
    return arguments.equals(((VerifySuccessFragmentArgs) object).arguments);
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Hashes the three values in key order, so two args that are equal by map also share a hash.
    result = 31 * result + (getCertificateStatus() != null ? getCertificateStatus().hashCode() : 0);
    result = 31 * result + (getRealName() != null ? getRealName().hashCode() : 0);
    result = 31 * result + (getIdNumber() != null ? getIdNumber().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VerifySuccessFragmentArgs{"
        + "certificateStatus=" + getCertificateStatus()
        + ", realName=" + getRealName()
        + ", idNumber=" + getIdNumber()
        + "}";
  }
}
