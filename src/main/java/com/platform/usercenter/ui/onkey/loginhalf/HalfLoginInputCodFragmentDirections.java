/*
 * Builds the navigation actions that lead away from the code-input fragment of the half-screen
 * login. Three factory methods pass their arguments to NavMulLoginDirections and return its
 * result, and one builds the nested birthday action. That action's argument map, Bundle copy, null
 * checks and equality work the same way as in the same-named class in HalfLoginFragmentDirections.
 * The two nested types are still different classes, so because of the getClass check, equals
 * between them returns false even when the arguments are identical.
 */
package com.platform.usercenter.ui.onkey.loginhalf;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.platform.usercenter.account.NavMulLoginDirections;
import com.platform.usercenter.account.R;

import java.util.HashMap;

public class HalfLoginInputCodFragmentDirections {
  /**
   * Private, so the class cannot be instantiated and is used only through its static methods.
   */
  private HalfLoginInputCodFragmentDirections() {
  }

  /**
   * Passes both arguments unchanged to NavMulLoginDirections and returns its action.
   */
  @NonNull
  public static NavMulLoginDirections.ActionGlobalOnekeyHalfLoginSetPwd actionGlobalOnekeyHalfLoginSetPwd(
      boolean newRegister, @NonNull String processToken) {
    return NavMulLoginDirections.actionGlobalOnekeyHalfLoginSetPwd(newRegister, processToken);
  }

  /**
   * Delegates with account first and processToken second, matching the NavMulLoginDirections
   * method.
   */
  @NonNull
  public static NavMulLoginDirections.ActionGlobalToHalfAccountSetPasswordFragment actionGlobalToHalfAccountSetPasswordFragment(
      @NonNull String account, @NonNull String processToken) {
    return NavMulLoginDirections.actionGlobalToHalfAccountSetPasswordFragment(account, processToken);
  }

  /**
   * Any null String argument makes the constructor throw IllegalArgumentException before an action
   * is returned.
   */
  @NonNull
  public static ActionFragmentLoginSetPdBirthday actionFragmentLoginSetPdBirthday(
      @NonNull String from, @NonNull String processToken, @NonNull String uiType, boolean newRegister) {
    return new ActionFragmentLoginSetPdBirthday(from, processToken, uiType, newRegister);
  }

  /**
   * Takes no arguments and returns the global set-password action from NavMulLoginDirections.
   */
  @NonNull
  public static NavDirections actionGlobalSetPass() {
    return NavMulLoginDirections.actionGlobalSetPass();
  }

  public static class ActionFragmentLoginSetPdBirthday implements NavDirections {
    /**
     * Raw map from argument key to value. The constructor fills all four keys and the setters only
     * overwrite them, so the unboxing getters always find an entry.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionFragmentLoginSetPdBirthday. Each String is
     * checked before it is put, and new_register is autoboxed.
     */
    private ActionFragmentLoginSetPdBirthday(@NonNull String from, @NonNull String processToken,
        @NonNull String uiType, boolean newRegister) {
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
      // Copies each entry into a new Bundle under its own key, so callers may change the Bundle
      // without touching this action.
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
        boolean newRegister = (boolean) arguments.get("new_register");
        __result.putBoolean("new_register", newRegister);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Uses the same resource id as the birthday action in HalfLoginFragmentDirections.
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
      // Unboxes the stored Boolean; the key is always filled, so no null reaches the cast.
      return (boolean) arguments.get("new_register");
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
    public ActionFragmentLoginSetPdBirthday setUiType(@NonNull String uiType) {
      if (uiType == null) {
        throw new IllegalArgumentException("Argument \"ui_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ui_type", uiType);
      return this;
    }

    @NonNull
    public ActionFragmentLoginSetPdBirthday setNewRegister(boolean newRegister) {
      this.arguments.put("new_register", newRegister);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      // Equal only for the same class with the same key set, equal argument values and the same
      // action id.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentLoginSetPdBirthday that = (ActionFragmentLoginSetPdBirthday) object;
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
      // Example: with every String null the fold would give ((((1·31)·31)·31 + b)·31 + id), where
      // b is 1 for true and 0 for false. Here the Strings are never null, so their hashCode values
      // are added at each step.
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
      // Lists the action id followed by all four argument values.
      return "ActionFragmentLoginSetPdBirthday(actionId=" + getActionId() + "){"
          + "from=" + getFrom()
          + ", processToken=" + getProcessToken()
          + ", uiType=" + getUiType()
          + ", newRegister=" + getNewRegister()
          + "}";
    }
  }
}
