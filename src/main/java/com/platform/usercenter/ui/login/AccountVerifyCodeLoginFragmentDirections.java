/*
 * Builds the navigation directions that leave the verify-code login screen. Two actions carry only
 * an id and no arguments. ActionFragmentLoginSetPdBirthday holds from, process_token and
 * new_register in a map and turns them into a Bundle when navigation asks for it. The remaining
 * factories forward to NavLoggedDirections, so the shared global actions keep their ids and
 * argument types. A caller picks a factory, can chain setters on the result, and then passes it to
 * the navigation controller.
 */
package com.platform.usercenter.ui.login;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.platform.usercenter.account.NavLoggedDirections;
import com.platform.usercenter.account.R;

import java.util.HashMap;

public class AccountVerifyCodeLoginFragmentDirections {
  private AccountVerifyCodeLoginFragmentDirections() {
  }

  /**
   * ActionOnlyNavDirections holds just the action id, so the destination receives an empty Bundle.
   */
  @NonNull
  public static NavDirections actionFragmentVerifyCodeLoginToRegisterSetPasswordFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragment_verify_code_login_to_register_set_password_fragment);
  }

  @NonNull
  public static NavDirections actionFragmentLoginToRegisterSmsFragment() {
    return NavLoggedDirections.actionFragmentLoginToRegisterSmsFragment();
  }

  @NonNull
  public static NavDirections actionGlobalVerifyCodeToResetVerifyCodeDialog() {
    return new ActionOnlyNavDirections(R.id.action_global_verify_code_to_reset_verify_code_dialog);
  }

  /**
   * Each argument is checked in the constructor; a null from or processToken throws
   * IllegalArgumentException before the action is returned.
   */
  @NonNull
  public static ActionFragmentLoginSetPdBirthday actionFragmentLoginSetPdBirthday(
      @NonNull String from, @NonNull String processToken, boolean newRegister) {
    return new ActionFragmentLoginSetPdBirthday(from, processToken, newRegister);
  }

  @NonNull
  public static NavLoggedDirections.ActionFragmentLoginToFragmentVerifyCodeLogin actionFragmentLoginToFragmentVerifyCodeLogin(
      @NonNull String page) {
    return NavLoggedDirections.actionFragmentLoginToFragmentVerifyCodeLogin(page);
  }

  @NonNull
  public static NavDirections actionGlobalPasswordLoginToMoreLoginDialog() {
    return NavLoggedDirections.actionGlobalPasswordLoginToMoreLoginDialog();
  }

  @NonNull
  public static NavLoggedDirections.ActionGlobalFullLoginSetPwd actionGlobalFullLoginSetPwd(
      boolean isNewRegister, @NonNull String task) {
    return NavLoggedDirections.actionGlobalFullLoginSetPwd(isNewRegister, task);
  }

  @NonNull
  public static NavLoggedDirections.ActionGlobalRegisterAgeAreaPassFragment actionGlobalRegisterAgeAreaPassFragment(
      boolean isNewRegister) {
    return NavLoggedDirections.actionGlobalRegisterAgeAreaPassFragment(isNewRegister);
  }

  /**
   * Action to the birthday step that carries two String arguments and one boolean; equality and
   * the hash use all three values plus the action id.
   */
  public static class ActionFragmentLoginSetPdBirthday implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFragmentLoginSetPdBirthday(@NonNull String from, @NonNull String processToken,
        boolean newRegister) {
      // from is checked before processToken is, so when both are null the error names from.
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      if (processToken == null) {
        // The message uses the Bundle key process_token rather than the Java parameter name.
        throw new IllegalArgumentException("Argument \"process_token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("process_token", processToken);
      // The boolean is autoboxed to Boolean; because the constructor always stores it, the
      // unboxing in getNewRegister and getArguments never sees null.
      this.arguments.put("new_register", newRegister);
    }

    @NonNull
    public ActionFragmentLoginSetPdBirthday setFrom(@NonNull String from) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      return this;
    }

    @NonNull
    public ActionFragmentLoginSetPdBirthday setProcessToken(@NonNull String processToken) {
      if (processToken == null) {
        throw new IllegalArgumentException("Argument \"process_token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("process_token", processToken);
      return this;
    }

    @NonNull
    public ActionFragmentLoginSetPdBirthday setNewRegister(boolean newRegister) {
      // The parameter is a primitive, so no null check is needed, unlike the String setters.
      this.arguments.put("new_register", newRegister);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only keys present in the map are copied; after construction all three are present, so the
      // Bundle always holds from, process_token and new_register.
      Bundle __result = new Bundle();
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __result.putString("from", from);
      }
      if (arguments.containsKey("process_token")) {
        String processToken = (String) arguments.get("process_token");
        __result.putString("process_token", processToken);
      }
      if (arguments.containsKey("new_register")) {
        // Unboxes the stored Boolean before putBoolean; the value cannot be null because only
        // boxed primitives are ever stored under this key.
        boolean newRegister = (Boolean) arguments.get("new_register");
        __result.putBoolean("new_register", newRegister);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_login_set_pd_birthday;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFrom() {
      return (String) arguments.get("from");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getProcessToken() {
      return (String) arguments.get("process_token");
    }

    @SuppressWarnings("unchecked")
    public boolean getNewRegister() {
      // Unboxing cannot hit null here, because both the constructor and setNewRegister always
      // store a value under new_register.
      return (Boolean) arguments.get("new_register");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentLoginSetPdBirthday that = (ActionFragmentLoginSetPdBirthday) object;
      // For each key, presence is compared before the value, so a missing argument never equals a
      // stored one, even a stored null.
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      if (getFrom() != null ? !getFrom().equals(that.getFrom()) : that.getFrom() != null) {
        return false;
      }
      if (arguments.containsKey("process_token") != that.arguments.containsKey("process_token")) {
        return false;
      }
      if (getProcessToken() != null ? !getProcessToken().equals(that.getProcessToken()) : that.getProcessToken() != null) {
        return false;
      }
      if (arguments.containsKey("new_register") != that.arguments.containsKey("new_register")) {
        return false;
      }
      // Plain primitive comparison; the earlier presence check already ensures both sides stored a
      // value.
      if (getNewRegister() != that.getNewRegister()) {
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
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + (getProcessToken() != null ? getProcessToken().hashCode() : 0);
      // true adds 1 and false adds 0; with from hash f, token hash p, newRegister true and action
      // id a, the result is 31*(31*(31*(31+f)+p)+1)+a.
      result = 31 * result + (getNewRegister() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id and then every argument, for log output.
      return "ActionFragmentLoginSetPdBirthday(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + ", processToken=" + getProcessToken()
          + ", newRegister=" + getNewRegister()
          + "}";
    }
  }
}
