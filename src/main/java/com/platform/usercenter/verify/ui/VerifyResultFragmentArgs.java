/*
 * Reads the result screen's two required navigation arguments, an AuthResultType and an error
 * string, from a Bundle, and exposes them through typed getters with value equality. Both keys
 * must be present and non-null. Unlike the verify screen's args, neither has a default, so a
 * missing authError throws just as a missing type does.
 */
package com.platform.usercenter.verify.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.platform.usercenter.verify.data.AuthResultType;

import java.io.Serializable;
import java.util.HashMap;

public class VerifyResultFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private VerifyResultFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VerifyResultFragmentArgs fromBundle(@NonNull Bundle bundle) {
    VerifyResultFragmentArgs __result = new VerifyResultFragmentArgs();
    bundle.setClassLoader(VerifyResultFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("type")) {
      AuthResultType type;
      // The type is fetched with the untyped Bundle.get and then cast, which works only for a
      // value stored as Parcelable or Serializable; this class check rejects any other
      // AuthResultType before reading.
      if (Parcelable.class.isAssignableFrom(AuthResultType.class) || Serializable.class.isAssignableFrom(AuthResultType.class)) {
        // A value of another class stored under "type" throws ClassCastException here, not
        // IllegalArgumentException.
        type = (AuthResultType) bundle.get("type");
      } else {
        throw new UnsupportedOperationException(AuthResultType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (type == null) {
        throw new IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("type", type);
    } else {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("authError")) {
      String authError;
      // authError must be present even when there is no error to show; any non-null string passes,
      // and null throws.
      authError = bundle.getString("authError");
      if (authError == null) {
        throw new IllegalArgumentException("Argument \"authError\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("authError", authError);
    } else {
      throw new IllegalArgumentException("Required argument \"authError\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public AuthResultType getType() {
    return (AuthResultType) arguments.get("type");
  }

  @NonNull
  public String getAuthError() {
    return (String) arguments.get("authError");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VerifyResultFragmentArgs that = (VerifyResultFragmentArgs) object;
    if (arguments.containsKey("type") != that.arguments.containsKey("type")) {
      return false;
    }
    // type is compared with AuthResultType's own equals, after both sides have been checked for
    // holding the key.
    if (getType() != null ? !getType().equals(that.getType()) : that.getType() != null) {
      return false;
    }
    if (arguments.containsKey("authError") != that.arguments.containsKey("authError")) {
      return false;
    }
    if (getAuthError() != null ? !getAuthError().equals(that.getAuthError()) : that.getAuthError() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same two values as equals, combined as 31 * (31 + type hash) + error hash; for
    // example, hashes 2 and 5 give 31 * 33 + 5 = 1028.
    result = 31 * result + (getType() != null ? getType().hashCode() : 0);
    result = 31 * result + (getAuthError() != null ? getAuthError().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VerifyResultFragmentArgs{"
        + "type=" + getType()
        + ", authError=" + getAuthError()
        + "}";
  }
}
