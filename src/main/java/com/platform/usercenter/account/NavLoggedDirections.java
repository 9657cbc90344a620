/*
 * Builds the navigation directions that the login screens hand to a NavController. Each static
 * factory returns either a library action-only direction that carries just an action id, or one of
 * the nested classes. A nested class stores its arguments in a private map when it is constructed
 * and copies them into a fresh Bundle whenever getArguments is called. Null strings are refused at
 * construction, so every instance holds all of its argument keys from then on. Instances behave as
 * values: equals and hashCode cover the arguments and the action id, and toString prints both.
 */
package com.platform.usercenter.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Safe Args directions of nav_logged's global actions, in the generator's form, with the actions that
 * the login screens' Directions call. Only the more-login dialog's destination is in the tree; the
 * set-password, register and verify-code screens are absent, so the graph does not hold their actions.
 */
public class NavLoggedDirections {
  /**
   * Private, so the class is reached only through its static factories.
   */
  private NavLoggedDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalPasswordLoginToMoreLoginDialog() {
    // This action takes no arguments, so the library's action-only direction is enough; it carries
    // only the action id.
    return new ActionOnlyNavDirections(R.id.action_global_password_login_to_more_login_dialog);
  }

  @NonNull
  public static ActionGlobalFullLoginSetPwd actionGlobalFullLoginSetPwd(boolean isNewRegister, @NonNull String task) {
    // A null task is not checked here; the constructor rejects it with IllegalArgumentException.
    return new ActionGlobalFullLoginSetPwd(isNewRegister, task);
  }

  @NonNull
  public static NavDirections actionFragmentLoginToRegisterSmsFragment() {
    return new ActionOnlyNavDirections(R.id.action_fragment_login_to_register_sms_fragment);
  }

  @NonNull
  public static ActionFragmentLoginToFragmentVerifyCodeLogin actionFragmentLoginToFragmentVerifyCodeLogin(@NonNull String page) {
    // The constructor checks page for null, so a null here throws instead of returning a
    // direction.
    return new ActionFragmentLoginToFragmentVerifyCodeLogin(page);
  }

  @NonNull
  public static ActionGlobalRegisterAgeAreaPassFragment actionGlobalRegisterAgeAreaPassFragment(boolean isNewRegister) {
    // The only argument is a primitive boolean, so this factory cannot throw.
    return new ActionGlobalRegisterAgeAreaPassFragment(isNewRegister);
  }

  /**
   * Direction with two arguments, the is_new_register flag and the task string, under a fixed
   * action id.
   */
  public static class ActionGlobalFullLoginSetPwd implements NavDirections {
    /**
     * Raw map from Bundle key to boxed value. Only the constructor writes to it, so every later
     * read finds both keys.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalFullLoginSetPwd(boolean isNewRegister, @NonNull String task) {
      // The flag is stored before task is checked. If task is null the throw leaves this object
      // unreachable, so no caller ever sees an instance missing a key.
      this.arguments.put("is_new_register", isNewRegister);
      if (task == null) {
        throw new IllegalArgumentException("Argument \"task\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("task", task);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so a caller that edits it does not change this
      // object's map.
      Bundle __result = new Bundle();
      // Both keys are always present after construction, so both branches run and the Bundle
      // always holds is_new_register and task.
      if (arguments.containsKey("is_new_register")) {
        boolean isNewRegister = (boolean) arguments.get("is_new_register");
        __result.putBoolean("is_new_register", isNewRegister);
      }
      if (arguments.containsKey("task")) {
        String task = (String) arguments.get("task");
        __result.putString("task", task);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_full_login_set_pwd;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNewRegister() {
      // The cast unboxes the stored Boolean; the constructor guarantees the key, so this never
      // unboxes a null.
      return (boolean) arguments.get("is_new_register");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTask() {
      return (String) arguments.get("task");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalFullLoginSetPwd that = (ActionGlobalFullLoginSetPwd) object;
      // Key presence is compared before the values, matching getArguments, which writes only the
      // keys that are present.
      if (arguments.containsKey("is_new_register") != that.arguments.containsKey("is_new_register")) {
        return false;
      }
      if (getIsNewRegister() != that.getIsNewRegister()) {
        return false;
      }
      if (arguments.containsKey("task") != that.arguments.containsKey("task")) {
        return false;
      }
      // Null-tolerant string comparison; given the constructor's check, both tasks are non-null by
      // this point.
      if (getTask() != null ? !getTask().equals(that.getTask()) : that.getTask() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds the fields with multiplier 31 in the same order as equals. Example: with
      // isNewRegister true and a task hashing to h, the steps give 31*1+1 = 32, then 31*32+h =
      // 992+h, then 31*(992+h) plus the action id.
      int result = 1;
      result = 31 * result + (getIsNewRegister() ? 1 : 0);
      result = 31 * result + (getTask() != null ? getTask().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the action id as its raw int, followed by both arguments by name.
      return "ActionGlobalFullLoginSetPwd(actionId=" + getActionId() + "){"
          + "isNewRegister=" + getIsNewRegister()
          + ", task=" + getTask()
          + "}";
    }
  }

  /**
   * Direction with one required string argument, page.
   */
  public static class ActionFragmentLoginToFragmentVerifyCodeLogin implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFragmentLoginToFragmentVerifyCodeLogin(@NonNull String page) {
      if (page == null) {
        throw new IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("page", page);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true after construction, so the Bundle always carries page.
      if (arguments.containsKey("page")) {
        String page = (String) arguments.get("page");
        __result.putString("page", page);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_login_to_fragment_verify_code_login;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPage() {
      return (String) arguments.get("page");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionFragmentLoginToFragmentVerifyCodeLogin that = (ActionFragmentLoginToFragmentVerifyCodeLogin) object;
      if (arguments.containsKey("page") != that.arguments.containsKey("page")) {
        return false;
      }
      if (getPage() != null ? !getPage().equals(that.getPage()) : that.getPage() != null) {
        return false;
      }
      // The action id is fixed per class, so this check passes whenever the class check above has
      // passed.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: a page hashing to p gives 31*1+p = 31+p, then 31*(31+p) plus the action id.
      result = 31 * result + (getPage() != null ? getPage().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFragmentLoginToFragmentVerifyCodeLogin(actionId=" + getActionId() + "){"
          + "page=" + getPage()
          + "}";
    }
  }

  /**
   * Direction whose only argument is the primitive is_new_register flag, so construction cannot
   * fail.
   */
  public static class ActionGlobalRegisterAgeAreaPassFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionGlobalRegisterAgeAreaPassFragment(boolean isNewRegister) {
      this.arguments.put("is_new_register", isNewRegister);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Always true after construction, so the flag always reaches the Bundle.
      if (arguments.containsKey("is_new_register")) {
        boolean isNewRegister = (boolean) arguments.get("is_new_register");
        __result.putBoolean("is_new_register", isNewRegister);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_register_age_area_pass_fragment;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsNewRegister() {
      return (boolean) arguments.get("is_new_register");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalRegisterAgeAreaPassFragment that = (ActionGlobalRegisterAgeAreaPassFragment) object;
      if (arguments.containsKey("is_new_register") != that.arguments.containsKey("is_new_register")) {
        return false;
      }
      if (getIsNewRegister() != that.getIsNewRegister()) {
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
      // Example: true gives 31+1 = 32, then 31*32 = 992 plus the action id; false gives 31*1+0 =
      // 31, then 31*31 = 961 plus the id.
      result = 31 * result + (getIsNewRegister() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalRegisterAgeAreaPassFragment(actionId=" + getActionId() + "){"
          + "isNewRegister=" + getIsNewRegister()
          + "}";
    }
  }
}
