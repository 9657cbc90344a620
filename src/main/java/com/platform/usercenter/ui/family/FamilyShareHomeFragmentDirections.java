/*
 * Builds the navigation directions that lead away from the family-sharing home screen. Each static
 * factory returns a NavDirections, and the Navigation library reads its action id and argument
 * Bundle when it navigates with it. Actions without arguments are plain ActionOnlyNavDirections.
 * The member-info and invite-list actions keep their single argument in a private map, and
 * getArguments copies it into a fresh Bundle under the key the destination reads. Setters return
 * the same object so a caller can change the argument after creation, and equals, hashCode and
 * toString all read the argument through the typed getters.
 */
package com.platform.usercenter.ui.family;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.platform.usercenter.account.userinfo.R;

import java.util.HashMap;

@SuppressWarnings("unused")
public class FamilyShareHomeFragmentDirections {
  /**
   * Private, so the class is never instantiated and is used only through its static factories.
   */
  private FamilyShareHomeFragmentDirections() {
  }

  @NonNull
  public static ActionFragmentMemberInfo actionFragmentMemberInfo(int index) {
    return new ActionFragmentMemberInfo(index);
  }

  @NonNull
  public static NavDirections actionFragmentInvite() {
    return new ActionOnlyNavDirections(R.id.action_fragment_invite);
  }

  @NonNull
  public static ActionFragmentInviteList actionFragmentInviteList(boolean isSupportUp) {
    return new ActionFragmentInviteList(isSupportUp);
  }

  @NonNull
  public static NavDirections actionFragmentHomeToFragmentSendInvite() {
    return new ActionOnlyNavDirections(R.id.action_fragment_home_to_fragment_send_invite);
  }

  @SuppressWarnings("unused")
  public static class ActionFragmentMemberInfo implements NavDirections {
    /**
     * Raw map from argument name to boxed value; the constructor always stores the index key and
     * nothing removes it, so getIndex and getArguments always find it.
     */
    private final HashMap arguments = new HashMap();

    private ActionFragmentMemberInfo(int index) {
      this.arguments.put("index", index);
    }

    @NonNull
    public ActionFragmentMemberInfo setIndex(int index) {
      this.arguments.put("index", index);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a later setIndex changes what the next call
      // returns but not Bundles already handed out.
      Bundle __result = new Bundle();
      if (arguments.containsKey("index")) {
        int index = (Integer) arguments.get("index");
        __result.putInt("index", index);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_member_info;
    }

    @SuppressWarnings("unchecked")
    public int getIndex() {
      // Unboxes the stored Integer, which is always present because the constructor puts it.
      return (int) arguments.get("index");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentMemberInfo that = (ActionFragmentMemberInfo) object;
      if (arguments.containsKey("index") != that.arguments.containsKey("index")) {
        return false;
      }
      if (getIndex() != that.getIndex()) {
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
      // Example: index 2 gives 31 * 1 + 2 = 33, and the result is then 33 * 31 plus the action id.
      result = 31 * result + getIndex();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFragmentMemberInfo(actionId=" + getActionId() + "){"
          + "index=" + getIndex()
          + "}";
    }
  }

  @SuppressWarnings("unused")
  public static class ActionFragmentInviteList implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFragmentInviteList(boolean isSupportUp) {
      this.arguments.put("is_support_up", isSupportUp);
    }

    @NonNull
    public ActionFragmentInviteList setIsSupportUp(boolean isSupportUp) {
      this.arguments.put("is_support_up", isSupportUp);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("is_support_up")) {
        // The value sits in the raw map as a Boolean, so this cast unboxes it before putBoolean.
        boolean isSupportUp = (Boolean) arguments.get("is_support_up");
        __result.putBoolean("is_support_up", isSupportUp);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fragment_invite_list;
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSupportUp() {
      return (boolean) arguments.get("is_support_up");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFragmentInviteList that = (ActionFragmentInviteList) object;
      if (arguments.containsKey("is_support_up") != that.arguments.containsKey("is_support_up")) {
        return false;
      }
      if (getIsSupportUp() != that.getIsSupportUp()) {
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
      // true contributes 1 and false 0, so this step yields 32 or 31 before the action id is mixed
      // in.
      result = 31 * result + (getIsSupportUp() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFragmentInviteList(actionId=" + getActionId() + "){"
          + "isSupportUp=" + getIsSupportUp()
          + "}";
    }
  }
}
