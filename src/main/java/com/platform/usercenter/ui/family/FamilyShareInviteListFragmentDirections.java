/*
 * Builds the navigation direction from the family-sharing invite list to the join-success
 * destination, carrying a user name and an account name. The static factory passes both strings to
 * a private constructor, which rejects null and stores them in a map. The setters apply the same
 * check and return the same object for chaining. getArguments copies both strings into a new
 * Bundle under the keys userName and accountName, and getActionId names the action that the
 * Navigation library follows.
 */
package com.platform.usercenter.ui.family;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.platform.usercenter.account.userinfo.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public class FamilyShareInviteListFragmentDirections {
  private FamilyShareInviteListFragmentDirections() {
  }

  @NonNull
  public static ActionFragmentJoinSuccess actionFragmentJoinSuccess(@NonNull String userName,
      @NonNull String accountName) {
    return new ActionFragmentJoinSuccess(userName, accountName);
  }

  @SuppressWarnings("unused")
  public static class ActionFragmentJoinSuccess implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFragmentJoinSuccess(@NonNull String userName, @NonNull String accountName) {
      // @NonNull is only a hint at run time, so a null is caught here with
      // IllegalArgumentException; userName is checked and stored before accountName is checked.
      if (userName == null) {
        throw new IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userName", userName);
      if (accountName == null) {
        throw new IllegalArgumentException("Argument \"accountName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountName", accountName);
    }

    @NonNull
    public ActionFragmentJoinSuccess setUserName(@NonNull String userName) {
      // Applies the same null rule as the constructor, so the map never holds a null string.
      if (userName == null) {
        throw new IllegalArgumentException("Argument \"userName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("userName", userName);
      return this;
    }

    @NonNull
    public ActionFragmentJoinSuccess setAccountName(@NonNull String accountName) {
      if (accountName == null) {
        throw new IllegalArgumentException("Argument \"accountName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("accountName", accountName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Both keys are always present because the constructor puts them and nothing removes them,
      // so the Bundle always carries both strings.
      Bundle __result = new Bundle();
      if (arguments.containsKey("userName")) {
        String userName = (String) arguments.get("userName");
        __result.putString("userName", userName);
      }
      if (arguments.containsKey("accountName")) {
        String accountName = (String) arguments.get("accountName");
        __result.putString("accountName", accountName);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_join_success;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUserName() {
      return (String) arguments.get("userName");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAccountName() {
      return (String) arguments.get("accountName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentJoinSuccess that = (ActionFragmentJoinSuccess) object;
      if (arguments.containsKey("userName") != that.arguments.containsKey("userName")) {
        return false;
      }
      // Compares the string contents with equals rather than comparing references.
      if (getUserName() != null ? !getUserName().equals(that.getUserName()) : that.getUserName() != null) {
        return false;
      }
      if (arguments.containsKey("accountName") != that.arguments.containsKey("accountName")) {
        return false;
      }
      if (getAccountName() != null ? !getAccountName().equals(that.getAccountName()) : that.getAccountName() != null) {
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
      // Each string hash is folded in as 31 * result + hash, starting from 1, and the action id
      // comes last, so two objects with equal names get equal hash codes.
      result = 31 * result + (getUserName() != null ? getUserName().hashCode() : 0);
      result = 31 * result + (getAccountName() != null ? getAccountName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFragmentJoinSuccess(actionId=" + getActionId() + "){"
          + "userName=" + getUserName()
          + ", accountName=" + getAccountName()
          + "}";
    }
  }
}
