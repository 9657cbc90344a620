/*
 * Builds the navigation action action_fragment_onekey_login_to_fragment_show_login_goto_register
 * with three string arguments. The static factory creates an action object that checks the masked
 * mobile, the country calling code and the process token and keeps them in a map. NavController
 * reads getActionId and getArguments when the action is navigated. The same map backs equality,
 * hashing and the text form.
 */
package com.platform.usercenter.ui.onkey.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.platform.usercenter.account.R;

import java.util.HashMap;

public class OneKeyLoginFragmentDirections {
  /**
   * Private because only the static factory method creates actions.
   */
  private OneKeyLoginFragmentDirections() {
  }

  @NonNull
  public static ActionFragmentOnekeyLoginToFragmentShowLoginGotoRegister actionFragmentOnekeyLoginToFragmentShowLoginGotoRegister(
      @NonNull String maskMobile, @NonNull String countryCallingCode, @NonNull String processToken) {
    return new ActionFragmentOnekeyLoginToFragmentShowLoginGotoRegister(maskMobile, countryCallingCode, processToken);
  }

  public static class ActionFragmentOnekeyLoginToFragmentShowLoginGotoRegister implements NavDirections {
    /**
     * A raw map keyed by the argument names, each holding the String the constructor put there.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentOnekeyLoginToFragmentShowLoginGotoRegister(@NonNull String maskMobile,
        @NonNull String countryCallingCode, @NonNull String processToken) {
      // The null checks run at run time because @NonNull only informs tools. A null from a Java
      // caller stops here with the argument's name in the message.
      if (maskMobile == null) {
        throw new IllegalArgumentException("Argument \"mask_mobile\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("mask_mobile", maskMobile);
      if (countryCallingCode == null) {
        throw new IllegalArgumentException("Argument \"country_calling_code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("country_calling_code", countryCallingCode);
      if (processToken == null) {
        throw new IllegalArgumentException("Argument \"process_token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("process_token", processToken);
    }

    @Override
    public int getActionId() {
      // Every instance has the same id, so equality between instances comes down to their
      // arguments.
      return R.id.action_fragment_onekey_login_to_fragment_show_login_goto_register;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
      // A new Bundle is built on each call with the map's key names, so later changes to it do not
      // reach this object.
      Bundle __result = new Bundle();
      __result.putString("mask_mobile", getMaskMobile());
      __result.putString("country_calling_code", getCountryCallingCode());
      __result.putString("process_token", getProcessToken());
      return __result;
    }

    @NonNull
    public String getMaskMobile() {
      // Cast from the raw map; the constructor put a non-null String under each key.
      return (String) arguments.get("mask_mobile");
    }

    @NonNull
    public String getCountryCallingCode() {
      return (String) arguments.get("country_calling_code");
    }

    @NonNull
    public String getProcessToken() {
      return (String) arguments.get("process_token");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionFragmentOnekeyLoginToFragmentShowLoginGotoRegister that = (ActionFragmentOnekeyLoginToFragmentShowLoginGotoRegister) object;
      // Two actions are equal when all three arguments are equal. For example, two actions built
      // from the same mobile, code and token compare equal and have the same hash code.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      // Combines the map's hash with the action id using the 31 multiplier, consistent with
      // equals.
      return 31 * arguments.hashCode() + getActionId();
    }

    @Override
    public String toString() {
      // Lists the action id and all three arguments.
      return "ActionFragmentOnekeyLoginToFragmentShowLoginGotoRegister(actionId=" + getActionId() + "){"
          + "maskMobile=" + getMaskMobile()
          + ", countryCallingCode=" + getCountryCallingCode()
          + ", processToken=" + getProcessToken()
          + "}";
    }
  }
}
