/*
 * Builds the directions used by the half-screen login flows. One factory returns an action-only
 * direction with no arguments; the others return nested classes that keep their arguments in a
 * private map and turn them into a Bundle on demand. Each constructor checks its string arguments
 * for null in parameter order and throws IllegalArgumentException on the first null, so any
 * instance that exists holds every key. Two instances of the same class are equal exactly when
 * their arguments and action id match, and hashCode folds the same fields in the same order.
 */
package com.platform.usercenter.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Safe Args directions of nav_mul_login's global actions, in the generator's form, with the actions
 * that the half-screen login's Directions call. Their destinations (set password, birthday) are
 * absent from the tree, so the graph does not hold these actions.
 */
public class NavMulLoginDirections {
  /**
   * Private, so the directions come only from the static factories below.
   */
  private NavMulLoginDirections() {
  }

  @NonNull
  public static ActionGlobalOnekeyHalfLoginSetPwd actionGlobalOnekeyHalfLoginSetPwd(boolean newRegister, @NonNull String processToken) {
    // A null processToken is refused by the constructor, not here.
    return new ActionGlobalOnekeyHalfLoginSetPwd(newRegister, processToken);
  }

  @NonNull
  public static ActionGlobalToHalfAccountSetPasswordFragment actionGlobalToHalfAccountSetPasswordFragment(@NonNull String account, @NonNull String processToken) {
    // Both strings are required; account is checked first, so a call with both null reports
    // account.
    return new ActionGlobalToHalfAccountSetPasswordFragment(account, processToken);
  }

  @NonNull
  public static NavDirections actionGlobalSetPass() {
    // No arguments, so the library's action-only direction carries just the action id.
    return new ActionOnlyNavDirections(R.id.action_global_set_pass);
  }

  @NonNull
  public static ActionFragmentLoginSetPdBirthday actionFragmentLoginSetPdBirthday(@NonNull String from, @NonNull String processToken, @NonNull String uiType, boolean newRegister) {
    // Parameters go in the order from, processToken, uiType, newRegister, which is also the order
    // of the null checks. With several nulls, the message names from before process_token, and
    // process_token before ui_type.
    return new ActionFragmentLoginSetPdBirthday(from, processToken, uiType, newRegister);
  }

  /**
   * Direction carrying the new_register flag and the required process_token string.
   */
  public static class ActionGlobalOnekeyHalfLoginSetPwd implements NavDirections {
    /**
     * Raw map from Bundle key to boxed value, written only by the constructor, so every getter
     * finds its key.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalOnekeyHalfLoginSetPwd(boolean newRegister, @NonNull String processToken) {
      // The flag is stored before the token is checked; a null token throws before the object is
      // returned, so a half-filled map is never seen.
      this.arguments.put("new_register", newRegister);
      if (processToken == null) {
        // The message names the Bundle key process_token rather than the Java parameter name.
        throw new IllegalArgumentException("Argument \"process_token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("process_token", processToken);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle on each call; changing it does not affect the stored arguments.
      Bundle __result = new Bundle();
      // Both keys are always present, so the Bundle always holds new_register and process_token.
      if (arguments.containsKey("new_register")) {
        boolean newRegister = (boolean) arguments.get("new_register");
        __result.putBoolean("new_register", newRegister);
      }
      if (arguments.containsKey("process_token")) {
        String processToken = (String) arguments.get("process_token");
        __result.putString("process_token", processToken);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_onekey_half_login_set_pwd;
    }

    @SuppressWarnings("unchecked")
    public boolean getNewRegister() {
      // Unboxes the stored Boolean; the key is set in the constructor, so this never meets a null.
      return (boolean) arguments.get("new_register");
    }

    @SuppressWarnings("unchecked")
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
      ActionGlobalOnekeyHalfLoginSetPwd that = (ActionGlobalOnekeyHalfLoginSetPwd) object;
      // Key presence is compared before values so the result matches what getArguments would write
      // for each side.
      if (arguments.containsKey("new_register") != that.arguments.containsKey("new_register")) {
        return false;
      }
      if (getNewRegister() != that.getNewRegister()) {
        return false;
      }
      if (arguments.containsKey("process_token") != that.arguments.containsKey("process_token")) {
        return false;
      }
      // Null-tolerant string comparison; the constructor's check means both tokens are non-null
      // here.
      if (getProcessToken() != null ? !getProcessToken().equals(that.getProcessToken()) : that.getProcessToken() != null) {
        return false;
      }
      // Each class has a single fixed action id, so this only decides equality between instances
      // already of the same class.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Example: newRegister false and a token hashing to t give 31*1+0 = 31, then 31*31+t =
      // 961+t, then 31*(961+t) plus the action id.
      int result = 1;
      result = 31 * result + (getNewRegister() ? 1 : 0);
      result = 31 * result + (getProcessToken() != null ? getProcessToken().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the raw action id and both arguments, including the process token in full.
      return "ActionGlobalOnekeyHalfLoginSetPwd(actionId=" + getActionId() + "){"
          + "newRegister=" + getNewRegister()
          + ", processToken=" + getProcessToken()
          + "}";
    }
  }

  /**
   * Direction with two required strings, account and process_token.
   */
  public static class ActionGlobalToHalfAccountSetPasswordFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * account is checked and stored before process_token is checked; a null token throws after
     * that store, but the object is then discarded.
     */
    private ActionGlobalToHalfAccountSetPasswordFragment(@NonNull String account, @NonNull String processToken) {
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
      if (processToken == null) {
        throw new IllegalArgumentException("Argument \"process_token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("process_token", processToken);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Both keys are always present, so the Bundle always carries account and process_token.
      Bundle __result = new Bundle();
      if (arguments.containsKey("account")) {
        String account = (String) arguments.get("account");
        __result.putString("account", account);
      }
      if (arguments.containsKey("process_token")) {
        String processToken = (String) arguments.get("process_token");
        __result.putString("process_token", processToken);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_to_half_account_set_password_fragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAccount() {
      return (String) arguments.get("account");
    }

    @SuppressWarnings("unchecked")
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
      ActionGlobalToHalfAccountSetPasswordFragment that = (ActionGlobalToHalfAccountSetPasswordFragment) object;
      // Fields are compared in the same order the constructor stores them, and the first mismatch
      // returns false.
      if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
        return false;
      }
      if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
        return false;
      }
      if (arguments.containsKey("process_token") != that.arguments.containsKey("process_token")) {
        return false;
      }
      if (getProcessToken() != null ? !getProcessToken().equals(that.getProcessToken()) : that.getProcessToken() != null) {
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
      // Example: an account hashing to a and a token hashing to t give 31+a, then 31*(31+a)+t =
      // 961+31a+t, then that times 31 plus the action id.
      result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
      result = 31 * result + (getProcessToken() != null ? getProcessToken().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalToHalfAccountSetPasswordFragment(actionId=" + getActionId() + "){"
          + "account=" + getAccount()
          + ", processToken=" + getProcessToken()
          + "}";
    }
  }

  /**
   * Direction with three required strings, from, process_token and ui_type, plus the new_register
   * flag.
   */
  public static class ActionFragmentLoginSetPdBirthday implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The three strings are checked in parameter order and stored as each check passes. The
     * boolean is stored last and needs no check.
     */
    private ActionFragmentLoginSetPdBirthday(@NonNull String from, @NonNull String processToken, @NonNull String uiType, boolean newRegister) {
      if (from == null) {
        throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("from", from);
      if (processToken == null) {
        throw new IllegalArgumentException("Argument \"process_token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("process_token", processToken);
      if (uiType == null) {
        throw new IllegalArgumentException("Argument \"ui_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ui_type", uiType);
      this.arguments.put("new_register", newRegister);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // All four keys are always present, so each branch runs; the keys are the same names the
      // constructor used.
      Bundle __result = new Bundle();
      if (arguments.containsKey("from")) {
        String from = (String) arguments.get("from");
        __result.putString("from", from);
      }
      if (arguments.containsKey("process_token")) {
        String processToken = (String) arguments.get("process_token");
        __result.putString("process_token", processToken);
      }
      if (arguments.containsKey("ui_type")) {
        String uiType = (String) arguments.get("ui_type");
        __result.putString("ui_type", uiType);
      }
      if (arguments.containsKey("new_register")) {
        // Unboxes the Boolean the constructor stored, then puts it back as a primitive boolean.
        boolean newRegister = (boolean) arguments.get("new_register");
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
    @NonNull
    public String getUiType() {
      return (String) arguments.get("ui_type");
    }

    @SuppressWarnings("unchecked")
    public boolean getNewRegister() {
      return (boolean) arguments.get("new_register");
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
      // Compares key presence and then the value for each field in declaration order, then the
      // action id; the first mismatch ends the check.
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
      if (arguments.containsKey("ui_type") != that.arguments.containsKey("ui_type")) {
        return false;
      }
      if (getUiType() != null ? !getUiType().equals(that.getUiType()) : that.getUiType() != null) {
        return false;
      }
      if (arguments.containsKey("new_register") != that.arguments.containsKey("new_register")) {
        return false;
      }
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
      // Folds from, process_token, ui_type and new_register in that order. Example: string hashes
      // f, p, u with the flag true give 31+f, then 31*(31+f)+p, then 31 times that plus u, then 31
      // times that plus 1, then 31 times that plus the action id.
      int result = 1;
      result = 31 * result + (getFrom() != null ? getFrom().hashCode() : 0);
      result = 31 * result + (getProcessToken() != null ? getProcessToken().hashCode() : 0);
      result = 31 * result + (getUiType() != null ? getUiType().hashCode() : 0);
      result = 31 * result + (getNewRegister() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the raw action id and all four arguments in declaration order, the process token
      // included.
      return "ActionFragmentLoginSetPdBirthday(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + ", processToken=" + getProcessToken()
          + ", uiType=" + getUiType()
          + ", newRegister=" + getNewRegister()
          + "}";
    }
  }
}
