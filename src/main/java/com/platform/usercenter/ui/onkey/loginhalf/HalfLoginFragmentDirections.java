/*
 * Builds the navigation actions that lead away from the half-screen login fragment, each as a
 * NavDirections that pairs an action id with an argument Bundle. Four factory methods pass their
 * arguments to NavMulLoginDirections and return what it builds. Two build this class's own nested
 * types, and one wraps a bare action id. Each nested class keeps its arguments in a private map
 * under the same keys it later writes to the Bundle. A caller gets an instance from a factory
 * method, may change values through the chained setters, and then hands it to navigation, which
 * reads getActionId and getArguments.
 */
package com.platform.usercenter.ui.onkey.loginhalf;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.platform.usercenter.account.NavMulLoginDirections;
import com.platform.usercenter.account.R;

import java.util.HashMap;

public class HalfLoginFragmentDirections {
  /**
   * Private, so the class cannot be instantiated and is used only through its static methods.
   */
  private HalfLoginFragmentDirections() {
  }

  /**
   * Passes both arguments unchanged to NavMulLoginDirections, so the returned type, its action id
   * and any null checks come from there.
   */
  @NonNull
  public static NavMulLoginDirections.ActionGlobalOnekeyHalfLoginSetPwd actionGlobalOnekeyHalfLoginSetPwd(
      boolean newRegister, @NonNull String processToken) {
    return NavMulLoginDirections.actionGlobalOnekeyHalfLoginSetPwd(newRegister, processToken);
  }

  /**
   * Also delegates, passing account and processToken in that order; the result is built entirely
   * by NavMulLoginDirections.
   */
  @NonNull
  public static NavMulLoginDirections.ActionGlobalToHalfAccountSetPasswordFragment actionGlobalToHalfAccountSetPasswordFragment(
      @NonNull String account, @NonNull String processToken) {
    return NavMulLoginDirections.actionGlobalToHalfAccountSetPasswordFragment(account, processToken);
  }

  /**
   * Builds the nested birthday action; a null for any String argument makes the constructor throw
   * IllegalArgumentException, so no partly filled action is ever returned.
   */
  @NonNull
  public static ActionFragmentLoginSetPdBirthday actionFragmentLoginSetPdBirthday(
      @NonNull String from, @NonNull String processToken, @NonNull String uiType, boolean newRegister) {
    return new ActionFragmentLoginSetPdBirthday(from, processToken, uiType, newRegister);
  }

  /**
   * Takes no arguments and returns whatever NavMulLoginDirections builds for the global
   * set-password action.
   */
  @NonNull
  public static NavDirections actionGlobalSetPass() {
    return NavMulLoginDirections.actionGlobalSetPass();
  }

  /**
   * The int length is stored exactly as given, with no range check, so zero or a negative value
   * reaches the Bundle unchanged.
   */
  @NonNull
  public static ActionFragmentOnekeyHalfLoginInputCode actionFragmentOnekeyHalfLoginInputCode(
      @NonNull String nextStep, @NonNull String thirdToken, @NonNull String account, int length) {
    return new ActionFragmentOnekeyHalfLoginInputCode(nextStep, thirdToken, account, length);
  }

  @NonNull
  public static NavDirections actionFragmentOnekeyHalfLoginSims() {
    // ActionOnlyNavDirections carries only the action id, so the destination receives no arguments
    // from this action.
    return new ActionOnlyNavDirections(R.id.action_fragment_onekey_half_login_sims);
  }

  /**
   * Action to the birthday step that carries four arguments: from, process_token, ui_type and
   * new_register.
   */
  public static class ActionFragmentLoginSetPdBirthday implements NavDirections {
    /**
     * Raw map from argument key to value. The only constructor fills all four keys and the setters
     * only overwrite them, so every key stays present for the object's whole life and the unboxing
     * getters never meet a missing entry.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from actionFragmentLoginSetPdBirthday. The Strings are
     * checked and stored one after another, so a null uiType throws after from and process_token
     * were already put, but the object is never handed out.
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
      // The primitive is autoboxed to Boolean in the map and unboxed again by getNewRegister and
      // getArguments.
      this.arguments.put("new_register", newRegister);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies each entry into a fresh Bundle under the same key, using the typed put that matches
      // the stored type. The keys must match what the receiving fragment reads, and because a new
      // Bundle is built on each call, changing the result does not change this action.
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
        // The cast unboxes the stored Boolean; the constructor always puts this key, so it is
        // never null here.
        boolean newRegister = (boolean) arguments.get("new_register");
        __result.putBoolean("new_register", newRegister);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this navigation action; it also takes part in equals and hashCode.
      return R.id.action_fragment_login_set_pd_birthday;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFrom() {
      // Returns the stored value as is; the @NonNull holds because both the constructor and
      // setFrom reject null.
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
      // The unboxing cast relies on the constructor having filled new_register.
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
      // No null check is needed because a primitive boolean cannot be null.
      this.arguments.put("new_register", newRegister);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      // Two actions are equal only when they are of the same class, hold the same keys with equal
      // values and share the action id. Using getClass rather than instanceof keeps a subclass
      // from matching.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentLoginSetPdBirthday that = (ActionFragmentLoginSetPdBirthday) object;
      // Key presence is compared before the value, so a missing key and a key mapped to null count
      // as different. Since all four keys are always filled, only the value checks can decide the
      // result.
      if (arguments.containsKey("from") != that.arguments.containsKey("from")) {
        return false;
      }
      // Null-tolerant comparison: two nulls match, otherwise String.equals decides.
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
      // Folds the same fields equals compares, in the same order, so equal actions give equal
      // hashes. Starting at 1, after from the result is 31 + from.hashCode(), and each later field
      // multiplies the running value by 31 before adding its own. new_register adds 1 for true and
      // 0 for false, and int overflow simply wraps.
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

  /**
   * Action to the code-input step, carrying next_step, third_token, account and the int length.
   */
  public static class ActionFragmentOnekeyHalfLoginInputCode implements NavDirections {
    /**
     * Same map scheme as the birthday action: the constructor fills all four keys and the setters
     * only replace them.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Checks and stores the three Strings in order, throwing IllegalArgumentException at the first
     * null. length is boxed to Integer without any range check.
     */
    private ActionFragmentOnekeyHalfLoginInputCode(@NonNull String nextStep,
        @NonNull String thirdToken, @NonNull String account, int length) {
      if (nextStep == null) {
        throw new IllegalArgumentException("Argument \"next_step\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("next_step", nextStep);
      if (thirdToken == null) {
        throw new IllegalArgumentException("Argument \"third_token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("third_token", thirdToken);
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
      this.arguments.put("length", length);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a new Bundle on each call; length goes in through putInt, and the three Strings
      // through putString under their own keys.
      Bundle __result = new Bundle();
      if (arguments.containsKey("next_step")) {
        String nextStep = (String) arguments.get("next_step");
        __result.putString("next_step", nextStep);
      }
      if (arguments.containsKey("third_token")) {
        String thirdToken = (String) arguments.get("third_token");
        __result.putString("third_token", thirdToken);
      }
      if (arguments.containsKey("account")) {
        String account = (String) arguments.get("account");
        __result.putString("account", account);
      }
      if (arguments.containsKey("length")) {
        int length = (int) arguments.get("length");
        __result.putInt("length", length);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id of this navigation action; it is also compared in equals and folded into
      // hashCode.
      return R.id.action_fragment_onekey_half_login_input_code;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getNextStep() {
      return (String) arguments.get("next_step");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getThirdToken() {
      return (String) arguments.get("third_token");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAccount() {
      return (String) arguments.get("account");
    }

    @SuppressWarnings("unchecked")
    public int getLength() {
      // Unboxes the stored Integer; the key is always present, so this never meets a null.
      return (int) arguments.get("length");
    }

    @NonNull
    public ActionFragmentOnekeyHalfLoginInputCode setNextStep(@NonNull String nextStep) {
      if (nextStep == null) {
        throw new IllegalArgumentException("Argument \"next_step\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("next_step", nextStep);
      return this;
    }

    @NonNull
    public ActionFragmentOnekeyHalfLoginInputCode setThirdToken(@NonNull String thirdToken) {
      if (thirdToken == null) {
        throw new IllegalArgumentException("Argument \"third_token\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("third_token", thirdToken);
      return this;
    }

    @NonNull
    public ActionFragmentOnekeyHalfLoginInputCode setAccount(@NonNull String account) {
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
      return this;
    }

    @NonNull
    public ActionFragmentOnekeyHalfLoginInputCode setLength(int length) {
      // Any int is accepted, including zero and negative values.
      this.arguments.put("length", length);
      return this;
    }

    @Override
    public boolean equals(Object object) {
      // Same rule as the birthday action: same class, same key set, equal values and the same
      // action id.
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentOnekeyHalfLoginInputCode that = (ActionFragmentOnekeyHalfLoginInputCode) object;
      if (arguments.containsKey("next_step") != that.arguments.containsKey("next_step")) {
        return false;
      }
      if (getNextStep() != null ? !getNextStep().equals(that.getNextStep()) : that.getNextStep() != null) {
        return false;
      }
      if (arguments.containsKey("third_token") != that.arguments.containsKey("third_token")) {
        return false;
      }
      if (getThirdToken() != null ? !getThirdToken().equals(that.getThirdToken()) : that.getThirdToken() != null) {
        return false;
      }
      if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
        return false;
      }
      if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
        return false;
      }
      if (arguments.containsKey("length") != that.arguments.containsKey("length")) {
        return false;
      }
      if (getLength() != that.getLength()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // The same 31-based fold, with length added as its raw int. For example, two actions that
      // differ only in length, 4 against 6, give hashes that differ by 2 × 31 = 62, because the
      // action id is folded in after length.
      int result = 1;
      result = 31 * result + (getNextStep() != null ? getNextStep().hashCode() : 0);
      result = 31 * result + (getThirdToken() != null ? getThirdToken().hashCode() : 0);
      result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
      result = 31 * result + getLength();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists the action id followed by all four argument values.
      return "ActionFragmentOnekeyHalfLoginInputCode(actionId=" + getActionId() + "){"
          + "nextStep=" + getNextStep()
          + ", thirdToken=" + getThirdToken()
          + ", account=" + getAccount()
          + ", length=" + getLength()
          + "}";
    }
  }
}
