/*
 * Reads the required, non-null "birthday" string from a navigation bundle and exposes it through
 * getBirthday.
 */
package com.platform.usercenter.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/** The arguments of SelectDateFragment (nav_setting_guild), in Safe Args' form. */
public class SelectDateFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; fromBundle stores only "birthday" in it.
   */
  private final HashMap arguments = new HashMap();

  private SelectDateFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectDateFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectDateFragmentArgs __result = new SelectDateFragmentArgs();
    // Sets this class's loader on the bundle before any value is read from it.
    bundle.setClassLoader(SelectDateFragmentArgs.class.getClassLoader());
    // A missing key throws here and a null value throws at the next check, so getBirthday never
    // returns null.
    if (!bundle.containsKey("birthday")) {
      throw new IllegalArgumentException("Required argument \"birthday\" is missing and does not have an android:defaultValue");
    }
    String birthday = bundle.getString("birthday");
    if (birthday == null) {
      throw new IllegalArgumentException("Argument \"birthday\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("birthday", birthday);
    return __result;
  }

  @NonNull
  public String getBirthday() {
    return (String) arguments.get("birthday");
  }
}
