/*
 * Builds the NavDirections objects the navigation component uses to leave the multi-choice login
 * screen. Two actions are local to this screen and carry one string argument each. Two more local
 * actions carry no arguments, and the four global actions are taken from NavMulLoginDirections.
 * Argument-carrying actions keep their values in a raw HashMap keyed by the navigation argument
 * names, and copy them into a fresh Bundle whenever getArguments is called. Equality and hashing
 * cover both the stored argument and the action id. Every instance comes from a static factory,
 * because each constructor here is private.
 */
package com.platform.usercenter.ui.onkey.login;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.platform.usercenter.account.NavMulLoginDirections;
import com.platform.usercenter.account.R;

import java.util.HashMap;

public class MulChooseLoginMainFragmentDirections {
  /**
   * Private and empty, so the class is only used through its static factory methods.
   */
  private MulChooseLoginMainFragmentDirections() {
  }

  @NonNull
  public static ActionFragmentChooseLogin actionFragmentChooseLogin(@NonNull String typeBusiness) {
    return new ActionFragmentChooseLogin(typeBusiness);
  }

  @NonNull
  public static NavMulLoginDirections.ActionGlobalToHalfAccountSetPasswordFragment actionGlobalToHalfAccountSetPasswordFragment(
      @NonNull String mobile, @NonNull String processToken) {
    // Delegates to the global action, so callers from this screen get the NavMulLoginDirections
    // type with its own argument handling.
    return NavMulLoginDirections.actionGlobalToHalfAccountSetPasswordFragment(mobile, processToken);
  }

  @NonNull
  public static NavDirections actionGlobalSetPass() {
    return NavMulLoginDirections.actionGlobalSetPass();
  }

  @NonNull
  public static NavMulLoginDirections.ActionGlobalOnekeyHalfLoginSetPwd actionGlobalOnekeyHalfLoginSetPwd(
      boolean isSet, @NonNull String accountId) {
    return NavMulLoginDirections.actionGlobalOnekeyHalfLoginSetPwd(isSet, accountId);
  }

  @NonNull
  public static NavMulLoginDirections.ActionFragmentLoginSetPdBirthday actionFragmentLoginSetPdBirthday(
      @NonNull String email, @NonNull String userName, @NonNull String ticketToken,
      boolean forceSetBirthday) {
    return NavMulLoginDirections.actionFragmentLoginSetPdBirthday(email, userName, ticketToken, forceSetBirthday);
  }

  @NonNull
  public static NavDirections actionFragmentMulLoginMainToFragmentOnekeyLogin() {
    // ActionOnlyNavDirections carries no arguments, so the destination receives an empty bundle.
    return new ActionOnlyNavDirections(R.id.action_fragment_mul_login_main_to_fragment_onekey_login);
  }

  @NonNull
  public static ActionFragmentOnekeyHalfLogin actionFragmentOnekeyHalfLogin(
      @NonNull String uiType) {
    return new ActionFragmentOnekeyHalfLogin(uiType);
  }

  @NonNull
  public static NavDirections actionFragmentMulLoginMainToFragmentBiometricLogin() {
    return new ActionOnlyNavDirections(R.id.action_fragment_mul_login_main_to_fragment_biometric_login);
  }

  public static class ActionFragmentChooseLogin implements NavDirections {
    /**
     * Raw map keyed by navigation argument names; the key text must match the name the destination
     * reads back from its bundle.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentChooseLogin(@NonNull String typeBusiness) {
      // @NonNull is only an annotation, so null is rejected here at runtime instead of surfacing
      // later in the destination.
      if (typeBusiness == null) {
        throw new IllegalArgumentException("Argument \"type_business\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type_business", typeBusiness);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentChooseLogin setTypeBusiness(@NonNull String typeBusiness) {
      if (typeBusiness == null) {
        throw new IllegalArgumentException("Argument \"type_business\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("type_business", typeBusiness);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The constructor always stores this key, so the check passes for every instance; an absent
      // key would simply produce an empty bundle.
      if (arguments.containsKey("type_business")) {
        String typeBusiness = (String) arguments.get("type_business");
        __outBundle.putString("type_business", typeBusiness);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      // Fixed per class, so two instances differ only by their argument.
      return R.id.action_fragment_choose_login;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getTypeBusiness() {
      return (String) arguments.get("type_business");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentChooseLogin that = (ActionFragmentChooseLogin) object;
      // Key presence is compared before the values, so a missing key is not treated the same as a
      // stored null.
      if (arguments.containsKey("type_business") != that.arguments.containsKey("type_business")) {
        return false;
      }
      // Null-safe value comparison: two nulls are equal, and a null against a non-null is not.
      if (getTypeBusiness() != null ? !getTypeBusiness().equals(that.getTypeBusiness()) : that.getTypeBusiness() != null) {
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
      // Uses the same fields as equals, so equal actions give equal hash codes; for example, the
      // same typeBusiness always gives the same result.
      result = 31 * result + (getTypeBusiness() != null ? getTypeBusiness().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFragmentChooseLogin(actionId=" + getActionId() + "){"
          + "typeBusiness=" + getTypeBusiness()
          + "}";
    }
  }

  /**
   * Same pattern as ActionFragmentChooseLogin, but with the single argument "ui_type".
   */
  public static class ActionFragmentOnekeyHalfLogin implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFragmentOnekeyHalfLogin(@NonNull String uiType) {
      // Rejects null at runtime, because the annotation alone does not stop a null caller.
      if (uiType == null) {
        throw new IllegalArgumentException("Argument \"ui_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ui_type", uiType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFragmentOnekeyHalfLogin setUiType(@NonNull String uiType) {
      if (uiType == null) {
        throw new IllegalArgumentException("Argument \"ui_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ui_type", uiType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Always true for instances built by the factory, because the constructor stores "ui_type".
      if (arguments.containsKey("ui_type")) {
        String uiType = (String) arguments.get("ui_type");
        __outBundle.putString("ui_type", uiType);
      }
      return __outBundle;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_fragment_onekey_half_login;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getUiType() {
      return (String) arguments.get("ui_type");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentOnekeyHalfLogin that = (ActionFragmentOnekeyHalfLogin) object;
      // Key presence is checked first, then the values are compared null-safely, then the action
      // id.
      if (arguments.containsKey("ui_type") != that.arguments.containsKey("ui_type")) {
        return false;
      }
      if (getUiType() != null ? !getUiType().equals(that.getUiType()) : that.getUiType() != null) {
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
      // Hashes the same two fields that equals compares.
      result = 31 * result + (getUiType() != null ? getUiType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFragmentOnekeyHalfLogin(actionId=" + getActionId() + "){"
          + "uiType=" + getUiType()
          + "}";
    }
  }
}
