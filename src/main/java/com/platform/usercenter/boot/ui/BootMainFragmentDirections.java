/*
 * Supplies the navigation directions that leave BootMainFragment. The login success, one-key and
 * oversea main actions carry no arguments and wrap their action ids in ActionOnlyNavDirections.
 * The two global actions delegate to NavBootDirections. The verify main login action collects
 * optional arguments through chained setters into a map, and getArguments converts that map into a
 * Bundle, filling defaults for any value that was not set. Callers build the action, optionally
 * chain setters, and pass the result to a NavController.
 */
package com.platform.usercenter.boot.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.platform.usercenter.account.NavBootDirections;
import com.platform.usercenter.account.R;

import java.util.HashMap;

public class BootMainFragmentDirections {
  private BootMainFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionToFragmentBootLoginSuccess() {
    return new ActionOnlyNavDirections(R.id.action_to_fragment_boot_login_success);
  }

  @NonNull
  public static NavDirections actionToFragmentBootOneKey() {
    return new ActionOnlyNavDirections(R.id.action_to_fragment_boot_one_key);
  }

  @NonNull
  public static NavDirections actionToFragmentBootOverseaMain() {
    return new ActionOnlyNavDirections(R.id.action_to_fragment_boot_oversea_main);
  }

  @NonNull
  public static NavBootDirections.ActionGlobalToFragmentBootSetPd actionGlobalToFragmentBootSetPd(
      @NonNull String first, @NonNull String second, boolean flag) {
    return NavBootDirections.actionGlobalToFragmentBootSetPd(first, second, flag);
  }

  @NonNull
  public static NavBootDirections.ActionGlobalToFragmentBootVerifyCodeLogin actionGlobalToFragmentBootVerifyCodeLogin(
      @NonNull String first, @NonNull String second) {
    return NavBootDirections.actionGlobalToFragmentBootVerifyCodeLogin(first, second);
  }

  @NonNull
  public static ActionToFragmentBootVerifyMainLogin actionToFragmentBootVerifyMainLogin() {
    return new ActionToFragmentBootVerifyMainLogin();
  }

  /**
   * Holds countryCode, userName and is_show_keyboard for the verify main login action. Only the
   * keys that were set are stored, so "never set" stays distinguishable from a default value.
   */
  public static class ActionToFragmentBootVerifyMainLogin implements NavDirections {
    /**
     * The raw map stores both String and Boolean values, which is why the getters cast on each
     * read.
     */
    private final HashMap arguments = new HashMap();

    private ActionToFragmentBootVerifyMainLogin() {
    }

    @NonNull
    public ActionToFragmentBootVerifyMainLogin setCountryCode(@NonNull String countryCode) {
      // @NonNull is only an annotation, so this runtime check is what rejects null.
      if (countryCode == null) {
        throw new IllegalArgumentException("Argument \"countryCode\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("countryCode", countryCode);
      return this;
    }

    @NonNull
    public ActionToFragmentBootVerifyMainLogin setUserName(@NonNull String userName) {
      if (userName == null) {
        throw new IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userName", userName);
      return this;
    }

    @NonNull
    public ActionToFragmentBootVerifyMainLogin setIsShowKeyboard(boolean isShowKeyboard) {
      // The map key is "is_show_keyboard", not the setter's name, and the receiving side has to
      // read that key.
      this.arguments.put("is_show_keyboard", isShowKeyboard);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Every key is always written to the Bundle. For example, after only setUserName("x") the
      // Bundle holds countryCode "", userName "x" and is_show_keyboard false.
      Bundle __result = new Bundle();
      if (arguments.containsKey("countryCode")) {
        String countryCode = (String) arguments.get("countryCode");
        __result.putString("countryCode", countryCode);
      } else {
        __result.putString("countryCode", "");
      }
      if (arguments.containsKey("userName")) {
        String userName = (String) arguments.get("userName");
        __result.putString("userName", userName);
      } else {
        __result.putString("userName", "");
      }
      if (arguments.containsKey("is_show_keyboard")) {
        boolean isShowKeyboard = (boolean) arguments.get("is_show_keyboard");
        __result.putBoolean("is_show_keyboard", isShowKeyboard);
      } else {
        __result.putBoolean("is_show_keyboard", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_to_fragment_boot_verify_main_login;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCountryCode() {
      // Returns null when setCountryCode was never called, whereas getArguments puts "" in that
      // case.
      return (String) arguments.get("countryCode");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserName() {
      return (String) arguments.get("userName");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsShowKeyboard() {
      // Returns false when the flag was never set, which matches the default that getArguments
      // writes.
      return arguments.containsKey("is_show_keyboard") && (boolean) arguments.get("is_show_keyboard");
    }

    /**
     * Two actions are equal only if each key has the same presence and the same value, and the
     * action ids match. So an action whose userName was explicitly set to "" is not equal to one
     * whose userName was never set, even though both produce the same Bundle.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionToFragmentBootVerifyMainLogin that = (ActionToFragmentBootVerifyMainLogin) object;
      if (arguments.containsKey("countryCode") != that.arguments.containsKey("countryCode")) {
        return false;
      }
      if (getCountryCode() != null ? !getCountryCode().equals(that.getCountryCode()) : that.getCountryCode() != null) {
        return false;
      }
      if (arguments.containsKey("userName") != that.arguments.containsKey("userName")) {
        return false;
      }
      if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
        return false;
      }
      if (arguments.containsKey("is_show_keyboard") != that.arguments.containsKey("is_show_keyboard")) {
        return false;
      }
      if (getIsShowKeyboard() != that.getIsShowKeyboard()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
          return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Only values and the action id are hashed, not key presence, so objects that equals()
      // separates by presence alone may share a hash. That is permitted, because equal objects
      // still always hash equally.
      int result = 1;
      result = 31 * result + (getCountryCode() != null ? getCountryCode().hashCode() : 0);
      result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
      // The boolean flag contributes 1 or 0 before the next multiplication by 31.
      result = 31 * result + (getIsShowKeyboard() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Unset strings print as null, because the getters return null for keys that are missing
      // from the map.
      return "ActionToFragmentBootVerifyMainLogin(actionId=" + getActionId() + "){"
          + "countryCode=" + getCountryCode()
          + ", userName=" + getUserName()
          + ", isShowKeyboard=" + getIsShowKeyboard()
          + "}";
    }
  }
}
