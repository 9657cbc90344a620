/*
 * Builds the navigation actions that leave the success screen: one to the result page, taken from
 * VerifyFragmentDirections, and one back into the verify flow carrying authType and an optional
 * ticketNo. The second is a NavDirections whose map holds the arguments until the navigation
 * library asks for a Bundle and an action id.
 */
package com.platform.usercenter.verify.ui;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.platform.usercenter.verify.R;
import com.platform.usercenter.verify.data.AuthResultType;

import java.util.HashMap;

public class VerifySuccessFragmentDirections {
  private VerifySuccessFragmentDirections() {
  }

  /** The same action (and id) as the verify screen's: the result page. */
  @NonNull
  public static VerifyFragmentDirections.ActionFragmentVerifyRealNameResult actionFragmentVerifyRealNameResult(
      @NonNull AuthResultType type, @NonNull String authError) {
    return VerifyFragmentDirections.actionFragmentVerifyRealNameResult(type, authError);
  }

  /**
   * authType is required up front; ticketNo is added afterwards through setTicketNo, which returns
   * the same object for chaining.
   */
  @NonNull
  public static VerifyActionFragmentVerifySuccessToNavigationVerify verifyActionFragmentVerifySuccessToNavigationVerify(
      @NonNull String authType) {
    return new VerifyActionFragmentVerifySuccessToNavigationVerify(authType);
  }

  public static class VerifyActionFragmentVerifySuccessToNavigationVerify implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private VerifyActionFragmentVerifySuccessToNavigationVerify(@NonNull String authType) {
      // Java callers can pass null despite @NonNull, so this check throws IllegalArgumentException
      // at creation rather than at navigation.
      if (authType == null) {
        throw new IllegalArgumentException("Argument \"authType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("authType", authType);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public VerifyActionFragmentVerifySuccessToNavigationVerify setTicketNo(@NonNull String ticketNo) {
      if (ticketNo == null) {
        throw new IllegalArgumentException("Argument \"ticketNo\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("ticketNo", ticketNo);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outResult = new Bundle();
      // authType is always in the map, set by the constructor, and a missing ticketNo is written
      // as an empty string, so the bundle always holds both keys, the same keys
      // VerifyFragmentArgs.fromBundle reads.
      if (arguments.containsKey("authType")) {
        String authType = (String) arguments.get("authType");
        __outResult.putString("authType", authType);
      }
      if (arguments.containsKey("ticketNo")) {
        String ticketNo = (String) arguments.get("ticketNo");
        __outResult.putString("ticketNo", ticketNo);
      } else {
        __outResult.putString("ticketNo", "");
      }
      return __outResult;
    }

    @Override
    public int getActionId() {
      // Identifies this action in the navigation graph; equals and hashCode both include it.
      return R.id.verify_action_fragment_verify_success_to_navigation_verify;
    }

    @NonNull
    public String getAuthType() {
      return (String) arguments.get("authType");
    }

    @NonNull
    public String getTicketNo() {
      return (String) arguments.get("ticketNo");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      VerifyActionFragmentVerifySuccessToNavigationVerify that = (VerifyActionFragmentVerifySuccessToNavigationVerify) object;
      // Equal only with the same action id and the same map, so an object without ticketNo differs
      // from one whose ticketNo was set.
      return arguments.equals(that.arguments) && getActionId() == that.getActionId();
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hashes authType, ticketNo and the action id in that order; a ticketNo that was never set
      // counts as 0.
      result = 31 * result + (getAuthType() != null ? getAuthType().hashCode() : 0);
      result = 31 * result + (getTicketNo() != null ? getTicketNo().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "VerifyActionFragmentVerifySuccessToNavigationVerify(actionId=" + getActionId() + "){"
          + "authType=" + getAuthType()
          + ", ticketNo=" + getTicketNo()
          + "}";
    }
  }
}
