/*
 * Reads the required "type" string from a navigation bundle; unlike the date and gender argument
 * classes, it accepts a null value.
 */
package com.platform.usercenter.dialog;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/** The arguments of UnbindFragment (the account type to unbind), in Safe Args' form. */
public class UnbindFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private UnbindFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UnbindFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UnbindFragmentArgs __result = new UnbindFragmentArgs();
    bundle.setClassLoader(UnbindFragmentArgs.class.getClassLoader());
    // Only the key has to be present; a key mapped to null is stored as null.
    if (!bundle.containsKey("type")) {
      throw new IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue");
    }
    __result.arguments.put("type", bundle.getString("type"));
    return __result;
  }

  @Nullable
  public String getType() {
    // Returns null when the bundle held null under "type".
    return (String) arguments.get("type");
  }
}
