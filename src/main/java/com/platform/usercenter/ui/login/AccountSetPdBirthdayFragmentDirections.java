/*
 * Builds the navigation directions that leave the set-password birthday screen. A caller gets a
 * NavDirections from a static factory and hands it to a navigation controller, which reads
 * getActionId and getArguments. Only the date-dialog action is defined here: it keeps its single
 * birthday argument in a map and copies it into a Bundle on demand. The other factories forward to
 * NavLoggedDirections, so this screen can fire the same shared actions with the same ids and
 * argument types.
 */
package com.platform.usercenter.ui.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.platform.usercenter.account.NavLoggedDirections;
import com.platform.usercenter.account.R;

import java.util.HashMap;

public class AccountSetPdBirthdayFragmentDirections {
  /**
   * Private constructor: the class is only a holder for static factories and is never
   * instantiated.
   */
  private AccountSetPdBirthdayFragmentDirections() {
  }

  /**
   * Returns a new action object on each call, with the birthday already validated; a null birthday
   * makes the constructor throw IllegalArgumentException.
   */
  @NonNull
  public static ActionSetPwdBirthdayToDialogSelectDate actionSetPwdBirthdayToDialogSelectDate(
      @NonNull String birthday) {
    return new ActionSetPwdBirthdayToDialogSelectDate(birthday);
  }

  /**
   * Forwards to the shared directions, so the action id matches whatever NavLoggedDirections
   * defines for this global action.
   */
  @NonNull
  public static NavDirections actionGlobalPasswordLoginToMoreLoginDialog() {
    return NavLoggedDirections.actionGlobalPasswordLoginToMoreLoginDialog();
  }

  @NonNull
  public static NavLoggedDirections.ActionGlobalFullLoginSetPwd actionGlobalFullLoginSetPwd(boolean isNewRegister,
      @NonNull String task) {
    return NavLoggedDirections.actionGlobalFullLoginSetPwd(isNewRegister, task);
  }

  @NonNull
  public static NavDirections actionFragmentLoginToRegisterSmsFragment() {
    return NavLoggedDirections.actionFragmentLoginToRegisterSmsFragment();
  }

  @NonNull
  public static NavLoggedDirections.ActionFragmentLoginToFragmentVerifyCodeLogin actionFragmentLoginToFragmentVerifyCodeLogin(
      @NonNull String page) {
    return NavLoggedDirections.actionFragmentLoginToFragmentVerifyCodeLogin(page);
  }

  @NonNull
  public static NavLoggedDirections.ActionGlobalRegisterAgeAreaPassFragment actionGlobalRegisterAgeAreaPassFragment(
      boolean isNewRegister) {
    return NavLoggedDirections.actionGlobalRegisterAgeAreaPassFragment(isNewRegister);
  }

  /**
   * Navigation action to the date dialog that carries one String argument under the key
   * "birthday"; two instances are equal when the birthday and action id match.
   */
  public static class ActionSetPwdBirthdayToDialogSelectDate implements NavDirections {
    /**
     * Raw map from argument name to value; whether a key is present decides whether getArguments
     * writes that argument.
     */
    private final HashMap arguments = new HashMap();

    private ActionSetPwdBirthdayToDialogSelectDate(@NonNull String birthday) {
      // The @NonNull annotation is not enforced at runtime, so null is rejected here before it can
      // reach the map.
      if (birthday == null) {
        throw new IllegalArgumentException("Argument \"birthday\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("birthday", birthday);
    }

    @NonNull
    public ActionSetPwdBirthdayToDialogSelectDate setBirthday(@NonNull String birthday) {
      if (birthday == null) {
        throw new IllegalArgumentException("Argument \"birthday\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored value and returns this, so setter calls can be chained onto the
      // factory result.
      this.arguments.put("birthday", birthday);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changing the returned Bundle does not change the
      // stored arguments.
      Bundle __result = new Bundle();
      if (arguments.containsKey("birthday")) {
        String birthday = (String) arguments.get("birthday");
        __result.putString("birthday", birthday);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_set_pwd_birthday_to_dialog_select_date;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getBirthday() {
      return (String) arguments.get("birthday");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSetPwdBirthdayToDialogSelectDate that = (ActionSetPwdBirthdayToDialogSelectDate) object;
      // Key presence is compared first, so an action with no birthday stored is never equal to one
      // that stores a birthday.
      if (arguments.containsKey("birthday") != that.arguments.containsKey("birthday")) {
        return false;
      }
      // Null-aware comparison of the birthday values: two nulls count as equal, and a single null
      // counts as different.
      if (getBirthday() != null ? !getBirthday().equals(that.getBirthday()) : that.getBirthday() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Combines the fields with multiplier 31: for a birthday hash h and action id a, the result
      // is 31*(31*1 + h) + a = 961 + 31h + a, or 961 + a when the birthday is null.
      result = 31 * result + (getBirthday() != null ? getBirthday().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionSetPwdBirthdayToDialogSelectDate(actionId=" + getActionId() + "){"
          + "birthday=" + getBirthday()
          + "}";
    }
  }
}
