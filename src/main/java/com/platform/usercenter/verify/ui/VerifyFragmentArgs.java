/*
 * Reads the verify screen's navigation arguments from a Bundle into a private map and exposes them
 * as typed getters, with value-based equals, hashCode and toString. authType is required and must
 * be non-null. ticketNo may be absent, in which case an empty string is stored, but an explicit
 * null is rejected.
 */
package com.platform.usercenter.verify.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VerifyFragmentArgs implements NavArgs {
  /**
   * A raw map filled only by fromBundle, so after a successful call both keys are present.
   */
  private final HashMap arguments = new HashMap();

  private VerifyFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VerifyFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VerifyFragmentArgs __result = new VerifyFragmentArgs();
    // Setting the class loader before the first read lets the bundle unmarshal values of this
    // module's classes.
    bundle.setClassLoader(VerifyFragmentArgs.class.getClassLoader());
    // A missing or null authType throws IllegalArgumentException, so a screen started without it
    // fails as soon as it parses its arguments.
    if (bundle.containsKey("authType")) {
      String authType;
      authType = bundle.getString("authType");
      if (authType == null) {
        throw new IllegalArgumentException("Argument \"authType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("authType", authType);
    } else {
      throw new IllegalArgumentException("Required argument \"authType\" is missing and does not have an android:defaultValue");
    }
    // For example, a bundle holding only authType yields a stored empty string, so getTicketNo
    // never returns null after fromBundle.
    if (bundle.containsKey("ticketNo")) {
      String ticketNo;
      ticketNo = bundle.getString("ticketNo");
      if (ticketNo == null) {
        throw new IllegalArgumentException("Argument \"ticketNo\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("ticketNo", ticketNo);
    } else {
      __result.arguments.put("ticketNo", "");
    }
    return __result;
  }

  @NonNull
  public String getAuthType() {
    return (String) arguments.get("authType");
  }

  @NonNull
  public String getTicketNo() {
    return (String) arguments.get("ticketNo");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VerifyFragmentArgs that = (VerifyFragmentArgs) object;
    // Key presence is compared before values, which keeps an absent key distinct from one holding
    // null.
    if (arguments.containsKey("authType") != that.arguments.containsKey("authType")) {
      return false;
    }
    if (getAuthType() != null ? !getAuthType().equals(that.getAuthType()) : that.getAuthType() != null) {
      return false;
    }
    if (arguments.containsKey("ticketNo") != that.arguments.containsKey("ticketNo")) {
      return false;
    }
    if (getTicketNo() != null ? !getTicketNo().equals(that.getTicketNo()) : that.getTicketNo() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines the two strings with factor 31, so equal args give equal hashes, as equals
    // requires.
    int result = 1;
    result = 31 * result + (getAuthType() != null ? getAuthType().hashCode() : 0);
    result = 31 * result + (getTicketNo() != null ? getTicketNo().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VerifyFragmentArgs{"
        + "authType=" + getAuthType()
        + ", ticketNo=" + getTicketNo()
        + "}";
  }
}
