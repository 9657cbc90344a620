/*
 * Reads the required, non-null "gender" string from a navigation bundle and exposes it through
 * getGender.
 */
package com.platform.usercenter.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/** The arguments of SelectGenderFragment (nav_setting_guild), in Safe Args' form. */
public class SelectGenderFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; only "gender" is ever stored.
   */
  private final HashMap arguments = new HashMap();

  private SelectGenderFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectGenderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectGenderFragmentArgs __result = new SelectGenderFragmentArgs();
    bundle.setClassLoader(SelectGenderFragmentArgs.class.getClassLoader());
    // A missing key and a null value both throw IllegalArgumentException, so getGender always
    // finds a string.
    if (!bundle.containsKey("gender")) {
      throw new IllegalArgumentException("Required argument \"gender\" is missing and does not have an android:defaultValue");
    }
    String gender = bundle.getString("gender");
    if (gender == null) {
      throw new IllegalArgumentException("Argument \"gender\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("gender", gender);
    return __result;
  }

  @NonNull
  public String getGender() {
    // The unchecked cast holds because fromBundle stores only a String under this key.
    return (String) arguments.get("gender");
  }
}
