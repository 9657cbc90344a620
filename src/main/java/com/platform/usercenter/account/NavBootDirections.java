/*
 * Builds NavDirections for two boot actions. The static factories call private constructors that
 * check the non-null strings and store every argument in a raw HashMap under its graph key.
 * getArguments copies that map into a new Bundle, and the getters, equals, hashCode and toString
 * read the same map, so two instances with equal arguments compare equal and hash alike. Keys are
 * snake_case ("phone_code", "has_bind"), while the getters use camelCase.
 */
package com.platform.usercenter.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

/**
 * Safe Args directions of nav_boot's global actions, in the generator's form, with the actions that
 * the boot screens' Directions call. Their destinations (set password, verify-code login) are absent
 * from the tree, so the graph does not hold these actions.
 */
public class NavBootDirections {
  /**
   * Private, so the class only holds the static factories.
   */
  private NavBootDirections() {
  }

  /**
   * Passes the values straight to the constructor, which throws IllegalArgumentException if
   * account or phoneCode is null.
   */
  @NonNull
  public static ActionGlobalToFragmentBootSetPd actionGlobalToFragmentBootSetPd(@NonNull String account, @NonNull String phoneCode, boolean hasBind) {
    return new ActionGlobalToFragmentBootSetPd(account, phoneCode, hasBind);
  }

  @NonNull
  public static ActionGlobalToFragmentBootVerifyCodeLogin actionGlobalToFragmentBootVerifyCodeLogin(@NonNull String account, @NonNull String phoneCode) {
    return new ActionGlobalToFragmentBootVerifyCodeLogin(account, phoneCode);
  }

  public static class ActionGlobalToFragmentBootSetPd implements NavDirections {
    /**
     * Untyped map from argument key to value; hasBind is stored as a boxed Boolean and cast back
     * on each read.
     */
    private final HashMap arguments = new HashMap();

    private ActionGlobalToFragmentBootSetPd(@NonNull String account, @NonNull String phoneCode, boolean hasBind) {
      // account is checked and stored before phoneCode, so when both are null the error names
      // "account".
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
      if (phoneCode == null) {
        throw new IllegalArgumentException("Argument \"phone_code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone_code", phoneCode);
      // hasBind is a primitive, so it needs no null check and is present after every construction.
      this.arguments.put("has_bind", hasBind);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so changes to the returned Bundle do not reach this
      // object's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("account")) {
        String account = (String) arguments.get("account");
        __result.putString("account", account);
      }
      if (arguments.containsKey("phone_code")) {
        String phoneCode = (String) arguments.get("phone_code");
        __result.putString("phone_code", phoneCode);
      }
      // The constructor always stores has_bind, so this branch always runs; the cast unboxes the
      // stored Boolean.
      if (arguments.containsKey("has_bind")) {
        boolean hasBind = (boolean) arguments.get("has_bind");
        __result.putBoolean("has_bind", hasBind);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_to_fragment_boot_set_pd;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAccount() {
      return (String) arguments.get("account");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhoneCode() {
      return (String) arguments.get("phone_code");
    }

    @SuppressWarnings("unchecked")
    public boolean getHasBind() {
      // Unboxes the stored value, which the constructor always puts, so it is never null here.
      return (boolean) arguments.get("has_bind");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalToFragmentBootSetPd that = (ActionGlobalToFragmentBootSetPd) object;
      // Each argument compares key presence before its value, so a missing key and a key mapped to
      // null are told apart.
      if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
        return false;
      }
      if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
        return false;
      }
      if (arguments.containsKey("phone_code") != that.arguments.containsKey("phone_code")) {
        return false;
      }
      if (getPhoneCode() != null ? !getPhoneCode().equals(that.getPhoneCode()) : that.getPhoneCode() != null) {
        return false;
      }
      if (arguments.containsKey("has_bind") != that.arguments.containsKey("has_bind")) {
        return false;
      }
      // The booleans are compared by value.
      if (getHasBind() != that.getHasBind()) {
        return false;
      }
      // Both objects are of this class here, and getActionId returns one fixed id, so this check
      // always passes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Folds each field with factor 31: ((31 + h(account)) * 31 + h(phoneCode)) * 31 + (hasBind ?
      // 1 : 0), then times 31 plus the action id. A null string counts as 0, and int overflow
      // wraps.
      int result = 1;
      result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
      result = 31 * result + (getPhoneCode() != null ? getPhoneCode().hashCode() : 0);
      result = 31 * result + (getHasBind() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Renders as "ActionGlobalToFragmentBootSetPd(actionId=<id>){account=..., phoneCode=...,
      // hasBind=true}".
      return "ActionGlobalToFragmentBootSetPd(actionId=" + getActionId() + "){"
          + "account=" + getAccount()
          + ", phoneCode=" + getPhoneCode()
          + ", hasBind=" + getHasBind()
          + "}";
    }
  }

  /**
   * Follows the same pattern as ActionGlobalToFragmentBootSetPd but holds only account and
   * phone_code, so getArguments gives a two-entry Bundle.
   */
  public static class ActionGlobalToFragmentBootVerifyCodeLogin implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * As in the other action, account is checked first, so a call with both values null reports
     * "account".
     */
    private ActionGlobalToFragmentBootVerifyCodeLogin(@NonNull String account, @NonNull String phoneCode) {
      if (account == null) {
        throw new IllegalArgumentException("Argument \"account\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("account", account);
      if (phoneCode == null) {
        throw new IllegalArgumentException("Argument \"phone_code\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("phone_code", phoneCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("account")) {
        String account = (String) arguments.get("account");
        __result.putString("account", account);
      }
      if (arguments.containsKey("phone_code")) {
        String phoneCode = (String) arguments.get("phone_code");
        __result.putString("phone_code", phoneCode);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_global_to_fragment_boot_verify_code_login;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAccount() {
      return (String) arguments.get("account");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPhoneCode() {
      return (String) arguments.get("phone_code");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionGlobalToFragmentBootVerifyCodeLogin that = (ActionGlobalToFragmentBootVerifyCodeLogin) object;
      if (arguments.containsKey("account") != that.arguments.containsKey("account")) {
        return false;
      }
      if (getAccount() != null ? !getAccount().equals(that.getAccount()) : that.getAccount() != null) {
        return false;
      }
      if (arguments.containsKey("phone_code") != that.arguments.containsKey("phone_code")) {
        return false;
      }
      if (getPhoneCode() != null ? !getPhoneCode().equals(that.getPhoneCode()) : that.getPhoneCode() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Same scheme without the boolean: ((31 + h(account)) * 31 + h(phoneCode)) * 31 + actionId,
      // where a null string counts as 0.
      int result = 1;
      result = 31 * result + (getAccount() != null ? getAccount().hashCode() : 0);
      result = 31 * result + (getPhoneCode() != null ? getPhoneCode().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionGlobalToFragmentBootVerifyCodeLogin(actionId=" + getActionId() + "){"
          + "account=" + getAccount()
          + ", phoneCode=" + getPhoneCode()
          + "}";
    }
  }
}
