/*
 * Rebuilds a fragment's navigation arguments from a Bundle. fromBundle checks that both keys are
 * present, rejects a null account type, and copies the values into a private map that the two
 * getters read back. The constructor is private, so fromBundle is the only way to get an instance.
 */
package com.platform.usercenter.ui.refreshtoken;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/** The arguments of RefreshTokenVerifyLoginFragment (nav_refresh_token), in Safe Args' form. */
public class RefreshTokenVerifyLoginFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private RefreshTokenVerifyLoginFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static RefreshTokenVerifyLoginFragmentArgs fromBundle(@NonNull Bundle bundle) {
    RefreshTokenVerifyLoginFragmentArgs __result = new RefreshTokenVerifyLoginFragmentArgs();
    bundle.setClassLoader(RefreshTokenVerifyLoginFragmentArgs.class.getClassLoader());
    if (!bundle.containsKey("from_one_key")) {
      throw new IllegalArgumentException("Required argument \"from_one_key\" is missing and does not have an android:defaultValue");
    }
    // If the key holds a value that isn't a boolean, getBoolean reads it as false instead of
    // failing.
    __result.arguments.put("from_one_key", bundle.getBoolean("from_one_key"));
    if (!bundle.containsKey("account_type")) {
      throw new IllegalArgumentException("Required argument \"account_type\" is missing and does not have an android:defaultValue");
    }
    String accountType = bundle.getString("account_type");
    // A key that is present but set to null still passes containsKey, so null needs its own check.
    if (accountType == null) {
      throw new IllegalArgumentException("Argument \"account_type\" is marked as non-null but was passed a null value.");
    }
    __result.arguments.put("account_type", accountType);
    return __result;
  }

  public boolean getFromOneKey() {
    // Unboxing never meets null here, because fromBundle always stores this key.
    return (boolean) arguments.get("from_one_key");
  }

  @NonNull
  public String getAccountType() {
    return (String) arguments.get("account_type");
  }
}
